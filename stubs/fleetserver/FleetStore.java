// Stands in for the fleet server's database: the in-memory store (records per kind, loaded from
// fleet-data.json and added by the app's commands), who sees what, and the value helpers.
package fleetserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

final class FleetStore {
    static final String DRIVER = "FC006", CAPTAIN = "FC003";
    private static final Pattern DATE_TEXT = Pattern.compile("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}");

    /** Records per kind; each record is a map with the app's field names. */
    final Map<String, List<Map<String, Object>>> kinds = new LinkedHashMap<>();
    String registerRole = DRIVER;
    /** Verification codes by "phone#codeType", and the last code sent to each phone. */
    final Map<String, String> codes = new HashMap<>(), lastCodes = new HashMap<>();
    /** Uploaded bytes by file id (the metadata is the "files" kind). */
    final Map<Integer, byte[]> fileBytes = new HashMap<>();

    /**
     * Reads the data file: top-level "registerRole" and one array per kind. A text value
     * "yyyy-MM-dd HH:mm" becomes epoch ms (local time), except in trips, whose startTime/endTime
     * stay text (the app shows them) and gain startMs/endMs. Users' plain "password" is stored as
     * its lowercase md5 under "passWord", as the app sends it.
     */
    static FleetStore load(Path file) throws Exception {
        FleetStore db = new FleetStore();
        JsonObject root = new JsonParser().parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (!e.getValue().isJsonArray()) {
                if (e.getKey().equals("registerRole")) db.registerRole = e.getValue().getAsString();
                continue;
            }
            boolean trips = e.getKey().equals("trips");
            List<Map<String, Object>> list = db.list(e.getKey());
            for (JsonElement el : e.getValue().getAsJsonArray()) {
                @SuppressWarnings("unchecked")
                Map<String, Object> r = (Map<String, Object>) java(el);
                for (Map.Entry<String, Object> f : new ArrayList<>(r.entrySet())) {
                    if (f.getValue() instanceof String && DATE_TEXT.matcher((String) f.getValue()).matches()) {
                        long ms = parseTime((String) f.getValue());
                        if (trips) r.put(f.getKey().replace("Time", "Ms"), ms); else r.put(f.getKey(), ms);
                    }
                }
                if (r.containsKey("password")) r.put("passWord", md5(s(r.remove("password"))));
                list.add(r);
            }
        }
        return db;
    }

    // ---- records ----

    List<Map<String, Object>> list(String kind) {
        return kinds.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    Map<String, Object> find(String kind, String key, Object value) {
        String v = s(value);
        for (Map<String, Object> r : list(kind)) if (s(r.get(key)).equals(v)) return r;
        return null;
    }

    Map<String, Object> add(String kind, String idKey, Map<String, Object> r) {
        int max = 0;
        for (Map<String, Object> x : list(kind)) max = Math.max(max, i(x.get(idKey)));
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put(idKey, max + 1);
        rec.putAll(r);
        list(kind).add(rec);
        return rec;
    }

    Map<String, Object> user(Object id) { return i(id) <= 0 ? null : find("users", "userId", i(id)); }
    Map<String, Object> car(Object id) { return i(id) <= 0 ? null : find("cars", "carId", i(id)); }
    Map<String, Object> carByPlate(String plate) { return plate.isEmpty() ? null : find("cars", "licensePlateNumber", plate); }
    Map<String, Object> fleet(Object id) { return i(id) <= 0 ? null : find("fleets", "fleetId", i(id)); }
    String userName(Object id) { Map<String, Object> u = user(id); return u == null ? "" : s(u.get("userName")); }
    static String role(Map<String, Object> u) { return u == null ? "" : s(u.get("roleCode")); }

    // ---- who sees what ----

    /** Fleets a captain leads (fleet.captainId) plus his own fleetId. */
    Set<Integer> captainFleets(Map<String, Object> u) {
        Set<Integer> out = new LinkedHashSet<>();
        for (Map<String, Object> f : list("fleets")) if (i(f.get("captainId")) == i(u.get("userId"))) out.add(i(f.get("fleetId")));
        if (i(u.get("fleetId")) > 0) out.add(i(u.get("fleetId")));
        return out;
    }

    /** The user's fleets: a captain's fleets, or a driver's fleetId plus the fleets of his cars. */
    Set<Integer> fleetsOf(Map<String, Object> u) {
        if (u == null) return Collections.emptySet();
        if (CAPTAIN.equals(role(u))) return captainFleets(u);
        Set<Integer> out = new LinkedHashSet<>();
        if (i(u.get("fleetId")) > 0) out.add(i(u.get("fleetId")));
        for (Map<String, Object> c : list("cars")) if (i(c.get("userId")) == i(u.get("userId"))) out.add(i(c.get("fleetId")));
        return out;
    }

    /** Cars a user sees: a driver his own (car.userId), a captain those of his fleets, other roles none. */
    List<Map<String, Object>> visibleCars(Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (u == null) return out;
        Set<Integer> fleets = CAPTAIN.equals(role(u)) ? captainFleets(u) : null;
        for (Map<String, Object> c : list("cars")) {
            if (DRIVER.equals(role(u)) && i(c.get("userId")) == i(u.get("userId"))) out.add(c);
            else if (fleets != null && fleets.contains(i(c.get("fleetId")))) out.add(c);
        }
        return out;
    }

    /** Records a user sees: a driver his own (record.userId), a captain those of his fleets. */
    boolean sees(Map<String, Object> u, Map<String, Object> rec) {
        if (u == null) return false;
        if (DRIVER.equals(role(u))) return i(rec.get("userId")) == i(u.get("userId"));
        return CAPTAIN.equals(role(u)) && captainFleets(u).contains(i(rec.get("fleetId")));
    }

    // ---- value helpers (records hold Integer/Long/Double/String/List/Map) ----

    static String s(Object o) {
        if (o == null) return "";
        if (o instanceof Double || o instanceof Float) {
            double d = ((Number) o).doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 1e15 ? String.valueOf((long) d) : String.valueOf(d);
        }
        return o.toString();
    }

    static double d(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        try { return Double.parseDouble(s(o).trim()); } catch (NumberFormatException e) { return 0; }
    }

    static long l(Object o) { return o instanceof Number ? ((Number) o).longValue() : (long) d(o); }
    static int i(Object o) { return (int) l(o); }

    /** Number as text with at most one decimal ("12", "12.5"). */
    static String fmt(double v) {
        return new BigDecimal(String.valueOf(Math.round(v * 10) / 10.0)).stripTrailingZeros().toPlainString();
    }

    static long parseTime(String text) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(text).getTime();
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Gson tree → plain Java: objects → LinkedHashMap, arrays → ArrayList, integral numbers → Integer/Long. */
    static Object java(JsonElement el) {
        if (el == null || el.isJsonNull()) return null;
        if (el.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : el.getAsJsonObject().entrySet()) m.put(e.getKey(), java(e.getValue()));
            return m;
        }
        if (el.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : (JsonArray) el) l.add(java(x));
            return l;
        }
        JsonPrimitive p = el.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isString()) return p.getAsString();
        BigDecimal n = p.getAsBigDecimal();
        if (n.scale() <= 0 || n.stripTrailingZeros().scale() <= 0) {
            long v = n.longValue();
            return v == (int) v ? (Object) (int) v : (Object) v;
        }
        return n.doubleValue();
    }
}
