/*
 * Stands in for the fleet server the app talks to: the JSON commands at
 * http://api.fleet.example/app_api/... (routed by head.cmd, see FleetCommands) and the multipart
 * upload at http://res.fleet.example/upload_user/file/upload, whose files are served back at
 * http://res.fleet.example/files/<n>.<ext> (and <n>_thumb.<ext>, the same bytes). The app reaches
 * it through the JVM proxy settings (http.proxyHost/http.proxyPort), so only the path matters.
 *
 * State lives in memory (FleetStore). At start it reads fleet-data.json, which holds what no
 * command creates: "registerRole" (role of registered users), "fleets", "users" (plain passwords,
 * stored as md5), "brands"/"series"/"models" (catalogue), "cars" (with GPS position and state,
 * displacement, idleRpm), "devices" (hardware by SN, carId when bound, online flag), "trips",
 * "track" (points), "events" (fault / speeding / fatigue), "messages". Dates there are
 * "yyyy-MM-dd HH:mm" text (local time). Record kinds the app adds: "users", "cars", "costs",
 * "repairs", "insurances", "accidents", "dispatches", "feedback", "files"; bindings change
 * "devices", profile edits change "users".
 */
package fleetserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FleetServer {
    private static final Logger LOG = Logger.getLogger("fleetserver");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern FILE_PATH = Pattern.compile("/files/(\\d+)(_thumb)?\\.(\\w+)");
    private static final String RES = "http://res.fleet.example/files/";

    private final FleetStore db;
    private final FleetCommands commands;
    private final HttpServer http;

    private FleetServer(FleetStore db, int port) throws IOException {
        this.db = db;
        this.commands = new FleetCommands(db);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static FleetServer start(int port) { return start(port, "stubs/fleetserver/fleet-data.json"); }

    public static FleetServer start(int port, String dataFile) {
        try {
            return new FleetServer(FleetStore.load(Paths.get(dataFile)), port);
        } catch (Exception e) {
            throw new IllegalStateException("fleet server did not start: " + e, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
    }

    /** The last verification code made for that phone (what the SMS log shows), or null. */
    public String lastCode(String phone) {
        synchronized (db) { return db.lastCodes.get(phone); }
    }

    /** A copy of the records of a kind (see the top comment for the kinds). */
    public List<Map<String, Object>> records(String kind) {
        synchronized (db) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : db.list(kind)) out.add(new LinkedHashMap<>(r));
            return out;
        }
    }

    public static void main(String[] args) {
        FleetServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089, args.length > 1 ? args[1] : "stubs/fleetserver/fleet-data.json");
        System.out.println("fleet server on port " + s.port());
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            Matcher file = FILE_PATH.matcher(path);
            if (method.equals("POST") && path.endsWith("/upload_user/file/upload")) upload(ex);
            else if (method.equals("POST") && path.startsWith("/app_api/")) command(ex);
            else if (method.equals("GET") && file.matches()) serveFile(ex, Integer.parseInt(file.group(1)), file.group(3));
            else send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            LOG.log(Level.WARNING, "request failed", e);
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Body {"head":"<json>","con":"<json>"} (double-encoded; objects accepted too) → {"head":{st,cmd,msg},"body":{...}}. */
    private void command(HttpExchange ex) throws IOException {
        int cmd = 0;
        FleetCommands.Reply reply;
        try {
            JsonObject req = new JsonParser().parse(new String(read(ex.getRequestBody()), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject head = inner(req.get("head"));
            cmd = head.has("cmd") ? head.get("cmd").getAsInt() : 0;
            @SuppressWarnings("unchecked")
            Map<String, Object> con = (Map<String, Object>) FleetStore.java(inner(req.get("con")));
            synchronized (db) { reply = commands.run(cmd, con); }
        } catch (RuntimeException e) {
            reply = FleetCommands.fail("请求格式错误");
        }
        LOG.fine("cmd " + cmd + " -> " + reply.st + " " + reply.msg);
        Map<String, Object> out = FleetCommands.m("head", FleetCommands.m("st", reply.st, "cmd", cmd, "msg", reply.msg), "body", reply.body);
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject inner(JsonElement el) {
        if (el == null || el.isJsonNull()) return new JsonObject();
        if (el.isJsonPrimitive()) el = new JsonParser().parse(el.getAsString());
        return el.isJsonObject() ? el.getAsJsonObject() : new JsonObject();
    }

    /** multipart/form-data with parts fileType, userId, file → stored; answers UploadModel. */
    private void upload(HttpExchange ex) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        Map<String, Object> answer;
        Map<String, Object[]> parts = b.find() ? multipart(read(ex.getRequestBody()), b.group(1)) : new LinkedHashMap<String, Object[]>();
        Object[] file = parts.get("file");
        if (file == null || file[1] == null) {
            answer = FleetCommands.m("status", 1, "fileUrl", "", "thumbUrl", "", "msg", "没有文件");
        } else {
            String name = (String) file[1], ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
            if (!ext.matches("\\w{1,8}")) ext = "jpg";
            synchronized (db) {
                Map<String, Object> rec = db.add("files", "id", FleetCommands.m("fileName", name, "ext", ext, "size", ((byte[]) file[0]).length,
                        "fileType", text(parts.get("fileType")), "userId", text(parts.get("userId")), "time", System.currentTimeMillis()));
                int n = (Integer) rec.get("id");
                rec.put("fileUrl", RES + n + "." + ext);
                rec.put("thumbUrl", RES + n + "_thumb." + ext);
                db.fileBytes.put(n, (byte[]) file[0]);
                answer = FleetCommands.m("status", 0, "fileUrl", rec.get("fileUrl"), "thumbUrl", rec.get("thumbUrl"));
            }
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static String text(Object[] part) { return part == null ? "" : new String((byte[]) part[0], StandardCharsets.UTF_8); }

    /** Parts by name → {bytes, filename or null}. */
    private static Map<String, Object[]> multipart(byte[] body, String boundary) {
        Map<String, Object[]> parts = new LinkedHashMap<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, blank, start), next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            String headers = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int end = next - 2 >= headEnd + 4 ? next - 2 : headEnd + 4; // drop the CRLF before the delimiter
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, end);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers), fname = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) parts.put(name.group(1), new Object[]{content, fname.find() ? fname.group(1) : null});
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    private void serveFile(HttpExchange ex, int n, String ext) throws IOException {
        byte[] bytes;
        Map<String, Object> rec;
        synchronized (db) {
            rec = db.find("files", "id", n);
            bytes = db.fileBytes.get(n);
        }
        if (rec == null || bytes == null || !ext.equalsIgnoreCase(String.valueOf(rec.get("ext")))) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String e = ext.toLowerCase();
        String type = e.equals("jpg") || e.equals("jpeg") ? "image/jpeg" : e.equals("png") ? "image/png" : e.equals("gif") ? "image/gif"
                : e.equals("webp") ? "image/webp" : e.equals("bmp") ? "image/bmp" : e.equals("txt") ? "text/plain" : "application/octet-stream";
        send(ex, 200, type, bytes);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }
}
