/*
 * Tests the driver's data tab, the captain's report tab and the track replay by driving
 * Robolectric screens and recomputing each expected figure from the records held by the test
 * server. Each test logs in, clicks period buttons, tabs or picker rows, then compares what a
 * chart, list or map shows with strings built by the helpers at the bottom. Because both sides use
 * the same "label=value" or "plate value 第n名" form, each check is a list comparison. The server's
 * record store is shared state: the cost check first writes two records through command and then
 * expects the report to reflect them.
 */
package com.welraro.vehiclemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welraro.vehiclemanagement.presenter.activity.MainActivity;
import com.welraro.vehiclemanagement.presenter.activity.date.OilConsumptionActivity;
import com.welraro.vehiclemanagement.presenter.activity.mine.DateSelectActivity;
import com.welraro.vehiclemanagement.presenter.activity.mine.TrackReplayActivity;
import com.welraro.vehiclemanagement.presenter.fragment.main.MainDataFragment;
import com.welraro.vehiclemanagement.presenter.fragment.main.MainReportFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.Predicate;

/** The data tab (driver), the report tab (captain) and the track replay, against the seed data. */
public class ReportJobsTest extends FleetAppTestBase {
    /**
     * Both arrays are indexed by period p (0 day, 1 month, 2 year). The key pattern groups
     * timestamps and sorts chronologically as a TreeMap string key, and the label pattern gives
     * the chart's axis text. For example, 3 June 2025 gives key "20250603" and label "6-3".
     */
    private static final String[] PERIOD_KEY = {"yyyyMMdd", "yyyyMM", "yyyy"}, PERIOD_LABEL = {"M-d", "yyyy-M", "yyyy"};
    /**
     * Listed in the same period order, so clicking PERIOD_IDS[p] selects the period that sums(...,
     * p) models.
     */
    private static final int[] PERIOD_IDS = {R.id.rb_report_day, R.id.rb_report_month, R.id.rb_report_year};

    @Test
    public void dataTabChartsTheOwnCarsMileagePerPeriod() {
        Fragment data = reportTab(loginAs(DRIVER), MainDataFragment.class);
        // Only the driver's own plate; each entry is {trip start ms, mileage}.
        List<double[]> km = values("trips", "startMs", "mileage", r -> "京A10001".equals(r.get("plate")));
        for (int p = 0; p < 3; p++) {
            click(data, PERIOD_IDS[p]);
            shows(sums(km, p), () -> bars(find(data, R.id.report_insurance_com), 0));
        }
        assertEquals("里程（KM）", ((Chart<?>) find(data, R.id.report_insurance_com)).getData().getDataSets().get(0).getLabel());
    }

    @Test
    public void dataTabRanksMileageWithRefreshAndLoadMore() {
        Fragment data = reportTab(loginAs(DRIVER), MainDataFragment.class);
        click(data, R.id.rb_one);
        RecyclerView list = find(data, R.id.recycler_one);
        // Total mileage per fleet car, highest first. For example, 123.456 rounds to 123.5, giving
        // "123.5KM", and 120.04 rounds to 120.0, which stripTrailingZeros and toPlainString turn
        // into "120KM" rather than "1.2E+2".
        List<String> expected = ranking(car -> {
            double km = 0;
            for (double[] t : values("trips", "startMs", "mileage", r -> car.equals(r.get("plate")))) km += t[1];
            return km;
        }, true, v -> new BigDecimal(String.valueOf(Math.round(v * 10) / 10.0)).stripTrailingZeros().toPlainString() + "KM");
        shows(expected, () -> rows(list));
        // Row 0 holds the column titles; rows() leaves it out, so it is checked separately here.
        ViewGroup header = (ViewGroup) ((ViewGroup) row(list, 0)).getChildAt(0);
        assertEquals("车牌号 里程 排名", shown(header.getChildAt(0)) + " " + shown(header.getChildAt(1)) + " " + shown(header.getChildAt(2)));

        // After a refresh and a load more, the list must hold exactly the same rows, with none
        // lost or repeated.
        refreshAndLoadMore(find(data, R.id.refresh_layout), list);
        assertEquals(expected, rows(list));
    }

    @Test
    public void dataTabListsDisplacementBandsAndABandsFuelRanking() {
        MainActivity main = loginAs(DRIVER);
        Fragment data = reportTab(main, MainDataFragment.class);
        click(data, R.id.rb_two);
        RecyclerView bands = find(data, R.id.recycler_two);
        // Band titles in list order; row 1, the 1.8~2.0 band, is opened next.
        assertEquals(Arrays.asList("1.7升以下", "1.8~2.0升", "2.1~2.5升", "2.6以上"), rowTexts(bands, R.id.text));

        row(bands, 1).performClick();
        OilConsumptionActivity oil = next(main, OilConsumptionActivity.class);
        assertEquals("1.8~2.0升排行", title(oil));
        // Fuel per 100 km for cars with displacement from 1.8 to 2.0 inclusive, lowest first.
        // Returning null drops a car, including one with no mileage, which would otherwise divide
        // by zero. For example, 9 L over 120 km gives "7.5".
        List<String> expected = ranking(car -> {
            double displacement = ((Number) record("cars", "licensePlateNumber", car).get("displacement")).doubleValue(), km = 0, fuel = 0;
            for (double[] t : values("trips", "startMs", "mileage", r -> car.equals(r.get("plate")))) km += t[1];
            for (double[] t : values("trips", "startMs", "fuel", r -> car.equals(r.get("plate")))) fuel += t[1];
            return displacement >= 1.8 && displacement <= 2.0 && km > 0 ? fuel * 100 / km : null;
        }, false, v -> String.format(Locale.ROOT, "%.1f", v));
        RecyclerView list = (RecyclerView) oil.findViewById(R.id.recycler_view);
        shows(expected, () -> rows(list));

        refreshAndLoadMore((SmartRefreshLayout) oil.findViewById(R.id.refresh_layout), list);
        assertEquals(expected, rows(list));
    }

    @Test
    public void dataTabRanksDrivingScores() {
        Fragment data = reportTab(loginAs(DRIVER), MainDataFragment.class);
        click(data, R.id.rb_three);
        // Every event of any type on the car costs two points from 100, so three events give
        // "94分". The int cast drops the ".0", and higher scores rank first.
        List<String> expected = ranking(car -> 100.0 - 2 * server.records("events").stream().filter(e -> car.equals(e.get("plate"))).count(),
                true, v -> (int) (double) v + "分");
        shows(expected, () -> rows(find(data, R.id.recycler_three)));
    }

    @Test
    public void reportTabDrawsTheSixReportsPerPeriodAndChoice() {
        Fragment report = reportTab(loginAs(CAPTAIN), MainReportFragment.class);
        // Keeps records whose plate belongs to a fleet 1 car.
        Predicate<Map<String, Object>> fleet1 = r -> fleetPlates().contains(r.get("plate"));

        // Asset use: minutes driven (bars) and share of the fleet's cars that drove (line).
        for (int p = 0; p < 3; p++) {
            click(report, PERIOD_IDS[p]);
            // Data set 1 holds the minutes driven and data set 0 the share of cars that drove.
            shows(sums(tripMinutes(fleet1), p), () -> bars(find(report, R.id.report_asset_com), 1));
            shows(carShare(fleet1, p, false), () -> bars(find(report, R.id.report_asset_com), 0));
        }
        // This switches the line to the idle share, 100 minus the driving share. It is checked
        // only for the year period, which is still selected after the loop.
        click(report, R.id.report_not_use_time);
        shows(carShare(fleet1, 2, true), () -> bars(find(report, R.id.report_asset_com), 0));

        // Mileage, then fuel.
        click(report, R.id.rb_vehicle_insurance);
        periods(report, R.id.report_insurance_com, values("trips", "startMs", "mileage", fleet1));
        click(report, R.id.report_oil);
        periods(report, R.id.report_insurance_com, values("trips", "startMs", "fuel", fleet1));
        assertEquals("油耗（L）", ((Chart<?>) find(report, R.id.report_insurance_com)).getData().getDataSets().get(0).getLabel());

        // Costs: none stored yet, then two of two types; the type picker narrows them.
        ShadowToast.reset();
        click(report, R.id.rb_vehicle_cost);
        // With no cost records stored, the cost report shows this toast instead of a chart.
        waitUntil(() -> "暂无数据".equals(toast()));
        // Two cost records of different types for car 1, posted through the same API the app uses.
        command(40009, "userId", 2, "carId", 1, "payTime", time("2025-06-03 09:00"), "costType", 2, "costMoney", "35");
        command(40009, "userId", 2, "carId", 1, "payTime", time("2025-06-05 10:00"), "costType", 1, "costMoney", "260");
        click(report, R.id.cost_type);
        // "合计" shows all cost types together, so every cost record counts.
        choose(R.id.car_num, "合计");
        periods(report, R.id.report_cost_com, values("costs", "costTime", "costMoney", r -> true));
        click(report, R.id.cost_type);
        choose(R.id.car_num, "过路费");
        assertEquals("过路费", shown(find(report, R.id.cost_type)));
        // "过路费" narrows the chart to the records with costType 2.
        periods(report, R.id.report_cost_com, values("costs", "costTime", "costMoney", r -> Integer.valueOf(2).equals(r.get("costType"))));

        // Faults.
        click(report, R.id.rb_exception_al);
        // A null value key counts each matching event as 1, so the bars show events per period.
        periods(report, R.id.report_exception_com, values("events", "time", null, fleet1.and(r -> "fault".equals(r.get("type")))));

        // Speeding: at least 120 km/h by default, then at least 80 km/h, then also 10 % over the limit.
        click(report, R.id.rb_speeding);
        // With 0 percent required, an event must still be at or above its own limit, as well as at
        // least 120 km/h.
        periods(report, R.id.report_speeding, values("events", "time", null, fleet1.and(speeding(120, 0))));
        click(report, R.id.speeding_threshold);
        choose(R.id.car_num, "80KM/H");
        periods(report, R.id.report_speeding, values("events", "time", null, fleet1.and(speeding(80, 0))));
        click(report, R.id.speeding_range);
        choose(R.id.car_num, "10%");
        // For example, 90 km/h at a limit of 80 is 12.5% over and counts, while 86 km/h at that
        // limit is 7.5% over and does not.
        periods(report, R.id.report_speeding, values("events", "time", null, fleet1.and(speeding(80, 10))));
        click(report, R.id.speeding_range);
        ShadowToast.reset();
        choose(R.id.car_num, "50%");
        // Choosing 50% leaves the report empty, which the app shows with the same toast.
        waitUntil(() -> "暂无数据".equals(toast()));

        // Fatigue: 5 hours and more by default, then 8 hours and more.
        click(report, R.id.rb_fatigue);
        // Fatigue events of 5 or more hours count.
        periods(report, R.id.report_fatigue, values("events", "time", null, fleet1.and(fatigue(5))));
        click(report, R.id.fatigue_range);
        choose(R.id.car_num, "8h");
        periods(report, R.id.report_fatigue, values("events", "time", null, fleet1.and(fatigue(8))));
    }

    @Test
    public void reportTabFiltersTheCurrentReportByCar() {
        Fragment report = reportTab(loginAs(CAPTAIN), MainReportFragment.class);
        click(report, R.id.rb_report_year);
        click(report, R.id.rb_vehicle_insurance);
        Predicate<Map<String, Object>> fleet1 = r -> fleetPlates().contains(r.get("plate"));
        shows(sums(values("trips", "startMs", "mileage", fleet1), 2), () -> bars(find(report, R.id.report_insurance_com), 0));

        click(report, R.id.car_license);
        // choose picks one option and returns everything the picker offered, in order: "全部" first,
        // then the fleet's plates.
        List<String> offered = choose(R.id.car_num, "京A10002");
        assertEquals(Arrays.asList("全部", "京A10001", "京A10002", "京A10003", "京A10004", "京A10005", "京A10006"), offered);
        assertEquals("京A10002", shown(find(report, R.id.car_license)));
        shows(sums(values("trips", "startMs", "mileage", r -> "京A10002".equals(r.get("plate"))), 2),
                () -> bars(find(report, R.id.report_insurance_com), 0));

        click(report, R.id.car_license);
        choose(R.id.car_num, "全部");
        assertEquals("全部", shown(find(report, R.id.car_license)));
        // Choosing "全部" again restores the whole-fleet totals.
        shows(sums(values("trips", "startMs", "mileage", fleet1), 2), () -> bars(find(report, R.id.report_insurance_com), 0));
    }

    @Test
    public void replaysACarsTrackOnTheMap() {
        // The controller is kept so that the screen's lifecycle can be ended at the close of the
        // test.
        ActivityController<TrackReplayActivity> screen = openedFromMine(loginAs(DRIVER), R.id.tv_track_replay, TrackReplayActivity.class);
        TrackReplayActivity replay = screen.get();
        BaiduMap map = ((MapView) replay.findViewById(R.id.bmapView)).getMap();

        click(replay, R.id.car_search);
        // The driver is offered only the driver's own car.
        assertEquals(Arrays.asList("京A10001"), choose(R.id.car_num, "京A10001"));
        assertEquals("京A10001", text(replay, R.id.car_search));

        click(replay, R.id.car_date);
        // The started intent is kept so that the date screen's result can be handed back to the
        // replay screen by hand with receiveResult.
        Intent asked = shadowOf(replay).peekNextStartedActivity();
        DateSelectActivity dates = next(replay, DateSelectActivity.class);
        pickDate(dates.findViewById(R.id.date), 2025, 6, 3);
        setTime(dates, R.id.start_time, 8, 0);
        setTime(dates, R.id.end_time, 8, 45);
        click(dates, R.id.sure_button);
        // Confirming closes the date screen, leaving its result intent behind.
        assertTrue(dates.isFinishing());
        shadowOf(replay).receiveResult(asked, Activity.RESULT_OK, shadowOf(dates).getResultIntent());
        assertEquals("开始时间：2025-6-3 08:00", text(replay, R.id.start_time));
        assertEquals("结束时间：2025-6-3 08:45", text(replay, R.id.end_time));

        click(replay, R.id.car_color);
        // Picks colour index 5, which lineColors[5] is checked against later.
        choose(5);
        assertTrue(map.getOverlays().isEmpty()); // no route yet to colour
        click(replay, R.id.car_sure);
        // A query draws two overlays: the route polyline at index 0 and one marker.
        waitUntil(() -> map.getOverlays().size() == 2);
        List<LatLng> track = new ArrayList<>();
        // Expected route: this plate's points from 08:00 to 08:45 inclusive, in stored order.
        long from = time("2025-06-03 08:00"), to = time("2025-06-03 08:45");
        for (Map<String, Object> p : server.records("track")) {
            long t = ((Number) p.get("time")).longValue();
            if ("京A10001".equals(p.get("plate")) && t >= from && t <= to) {
                track.add(new LatLng(((Number) p.get("lat")).doubleValue(), ((Number) p.get("lng")).doubleValue()));
            }
        }
        assertEquals(10, track.size());
        Polyline line = (Polyline) map.getOverlays().get(0);
        // Both sides are formatted to seven decimals, so differences below that are ignored.
        assertEquals(at(track), at(line.getPoints()));
        assertEquals(TrackReplayActivity.lineColors[5], line.getColor());
        assertEquals(at(track.get(0)), at(marker(map).getPosition()));

        // The marker's path: the first point, then 1/10 .. 9/10 of the way along each segment; one
        // frame each 160 ms at 1X, 80 ms at 2X.
        click(replay, R.id.car_start);
        // Five 160 ms frames take the marker from the first point to 1/10 through 5/10 of the
        // first segment.
        pass(5 * 160);
        assertEquals(at(between(track, 0, 5)), at(marker(map).getPosition()));
        click(replay, R.id.car_suspend);
        // While suspended, the marker stays where it stopped.
        pass(2000);
        assertEquals(at(between(track, 0, 5)), at(marker(map).getPosition()));
        click(replay, R.id.fast_forward);
        assertEquals("2X", toast());
        click(replay, R.id.car_start);
        pass(4 * 80); // 6/10 at once, then 7/10 .. 9/10 and 1/10 along the second segment
        assertEquals(at(between(track, 1, 1)), at(marker(map).getPosition()));
        click(replay, R.id.fast_back);
        assertEquals("1X", toast());
        pass(80 + 2 * 160); // the frame due at 2X, then two at 1X
        // At 2X the next frame reaches 2/10, then two 1X frames reach 3/10 and 4/10 of the second
        // segment.
        assertEquals(at(between(track, 1, 4)), at(marker(map).getPosition()));
        click(replay, R.id.car_stop);
        pass(2000);
        // Stop returns the marker to the first point, and it stays there.
        assertEquals(at(track.get(0)), at(marker(map).getPosition()));

        click(replay, R.id.car_start);
        // Destroying the screen during playback clears the map, and nothing is drawn afterwards.
        screen.pause().stop().destroy();
        pass(2000);
        assertTrue(map.getOverlays().isEmpty());
    }

    // ---- screens ----

    /** Opens page 2 of the main screen (数据 or 报表) and returns its fragment. */
    private static <F extends Fragment> F reportTab(MainActivity main, Class<F> type) {
        // Both roles reach the data and report pages through the same tab.
        tab(main, R.id.rb_main_report);
        return fragment(main, type);
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V find(Fragment fragment, int id) {
        // The cast is unchecked, so a view of the wrong type fails with ClassCastException where
        // the caller uses it.
        return (V) fragment.getView().findViewById(id);
    }

    private static void click(Fragment fragment, int id) {
        find(fragment, id).performClick();
        // Idling lets work queued by the click run before the next check.
        idle();
    }

    private static String shown(View view) {
        return ((TextView) view).getText().toString();
    }

    /** A ranking list's rows (its header left out): "plate value rank". */
    private static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // Only rows with a text1 view count, which leaves out the header row.
            if (row.findViewById(R.id.text1) != null) out.add(text(row, R.id.text1) + " " + text(row, R.id.text2) + " " + text(row, R.id.text3));
        }
        return out;
    }

    private static void setTime(Activity screen, int id, int hour, int minute) {
        click(screen, id);
        // The time picker opened by the click is the latest dialog shown.
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The user's pull down at the list's top (refresh), then up at its end (load more); each waits for its answer. */
    private static void refreshAndLoadMore(SmartRefreshLayout layout, RecyclerView list) {
        row(list, 0);
        pullToRefresh(layout);
        pullToLoadMore(layout, list);
    }

    /** Clicks 日, 月, 年 in turn; each time the chart shows the per-period sums of the entries. */
    private static void periods(Fragment report, int chartId, List<double[]> entries) {
        for (int p = 0; p < 3; p++) {
            click(report, PERIOD_IDS[p]);
            shows(sums(entries, p), () -> bars(find(report, chartId), 0));
        }
    }

    /** A chart data set as "x label=value" pairs. */
    private static List<String> bars(Chart<?> chart, int set) {
        List<String> out = new ArrayList<>();
        if (chart.getData() != null) {
            IDataSet<?> data = chart.getData().getDataSets().get(set);
            for (int i = 0; i < data.getEntryCount(); i++) {
                // Each pair is the axis label at index i and the bar's y truncated to an int, for
                // example "6-3=42". A chart without data gives an empty list instead of failing.
                out.add(chart.getXAxis().getValueFormatter().getFormattedValue(i, chart.getXAxis()) + "=" + (int) data.getEntryForIndex(i).getY());
            }
        }
        return out;
    }

    private static Marker marker(BaiduMap map) {
        Marker marker = null;
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof Marker) {
                // A second marker fails the test; when there is no marker, the result is null.
                assertEquals(null, marker);
                marker = (Marker) overlay;
            }
        }
        return marker;
    }

    private static String at(LatLng point) {
        return at(Arrays.asList(point));
    }

    private static String at(List<LatLng> points) {
        StringBuilder out = new StringBuilder();
        for (LatLng p : points) {
            // Locale.ROOT keeps the decimal point fixed whatever the default locale is.
            out.append(String.format(Locale.ROOT, "(%.7f,%.7f)", p.latitude, p.longitude));
        }
        return out.toString();
    }

    /** The point tenths/10 of the way from track point i to the next. */
    private static LatLng between(List<LatLng> track, int i, int tenths) {
        LatLng a = track.get(i), b = track.get(i + 1);
        // Linear interpolation, so i must be below size - 1. For example, latitudes 39.0 and 39.1
        // with 5 tenths give 39.05.
        return new LatLng(a.latitude + tenths / 10.0 * (b.latitude - a.latitude), a.longitude + tenths / 10.0 * (b.longitude - a.longitude));
    }

    // ---- what the seed data implies ----

    private List<String> fleetPlates() {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> car : server.records("cars")) {
            // Plates stay in stored order, which ranking relies on for ties.
            if (Integer.valueOf(1).equals(car.get("fleetId"))) {
                out.add((String) car.get("licensePlateNumber"));
            }
        }
        return out;
    }

    /**
     * Fleet 1's cars ranked by value (cars with none left out): best first, as "plate shown-value 第n名";
     * ties keep the cars' order.
     */
    private List<String> ranking(Function<String, Double> value, boolean highFirst, Function<Double, String> shown) {
        List<Object[]> cars = new ArrayList<>();
        for (String plate : fleetPlates()) {
            Double v = value.apply(plate);
            if (v != null) {
                cars.add(new Object[]{plate, v});
            }
        }
        // List.sort is stable, also with the reversed comparator, so tied cars keep the
        // fleetPlates order but still get different ranks.
        Comparator<Object[]> order = Comparator.comparingDouble(o -> (Double) o[1]);
        cars.sort(highFirst ? order.reversed() : order);
        List<String> out = new ArrayList<>();
        for (Object[] car : cars) {
            // A car's rank is its position: the count of rows already added, plus one.
            out.add(car[0] + " " + shown.apply((Double) car[1]) + " 第" + (out.size() + 1) + "名");
        }
        return out;
    }

    /** {time ms, value} of the stored records of a kind that pass the filter (value 1 when valueKey is null). */
    private List<double[]> values(String kind, String timeKey, String valueKey, Predicate<Map<String, Object>> filter) {
        List<double[]> out = new ArrayList<>();
        for (Map<String, Object> r : server.records(kind)) {
            if (filter.test(r)) {
                // Going through String.valueOf accepts both stored numbers and numeric strings
                // such as the "35" sent for costMoney.
                out.add(new double[]{((Number) r.get(timeKey)).doubleValue(),
                        valueKey == null ? 1 : Double.parseDouble(String.valueOf(r.get(valueKey)))});
            }
        }
        return out;
    }

    private List<double[]> tripMinutes(Predicate<Map<String, Object>> filter) {
        List<double[]> out = new ArrayList<>();
        for (Map<String, Object> t : server.records("trips")) {
            if (filter.test(t)) {
                long start = ((Number) t.get("startMs")).longValue(), end = ((Number) t.get("endMs")).longValue();
                // Whole minutes by long division; for example, 90 seconds gives 1.
                out.add(new double[]{start, (end - start) / 60000});
            }
        }
        return out;
    }

    /** Per period, the % of fleet 1's cars with a trip (or 100 minus it), as "label=%". */
    private List<String> carShare(Predicate<Map<String, Object>> filter, int p, boolean idle) {
        TreeMap<String, List<Object>> groups = new TreeMap<>();
        for (Map<String, Object> t : server.records("trips")) {
            if (filter.test(t)) {
                long start = ((Number) t.get("startMs")).longValue();
                // A group's list starts with the start ms of the first trip seen in that period,
                // used only for the label, followed by the period's distinct plates.
                List<Object> g = groups.computeIfAbsent(new SimpleDateFormat(PERIOD_KEY[p]).format(new Date(start)), k -> new ArrayList<>(Arrays.asList((Object) start)));
                if (!g.contains(t.get("plate"))) {
                    g.add(t.get("plate"));
                }
            }
        }
        // Keeps the latest 7 days, 6 months or 3 years. The dropped keys are the smallest because
        // zero-padded digit keys sort chronologically.
        while (groups.size() > new int[]{7, 6, 3}[p]) {
            groups.pollFirstEntry();
        }
        List<String> out = new ArrayList<>();
        for (List<Object> g : groups.values()) {
            // size - 1 leaves out the timestamp. For example, 4 of 6 cars is 66.7, which rounds to
            // 67, and the idle view shows 33.
            long share = Math.round((g.size() - 1) * 100.0 / fleetPlates().size());
            out.add(new SimpleDateFormat(PERIOD_LABEL[p]).format(new Date((Long) g.get(0))) + "=" + (idle ? 100 - share : share));
        }
        return out;
    }

    /** The entries summed per day (p 0, "M-d"), month (1, "yyyy-M") or year (2, "yyyy"), the last 7/6/3 that have any, as "label=rounded sum". */
    private static List<String> sums(List<double[]> entries, int p) {
        TreeMap<String, double[]> groups = new TreeMap<>();
        for (double[] e : entries) {
            // Each period's total is seeded with that period's first entry time, which only feeds
            // the label.
            groups.computeIfAbsent(new SimpleDateFormat(PERIOD_KEY[p]).format(new Date((long) e[0])), k -> new double[]{e[0], 0})[1] += e[1];
        }
        while (groups.size() > new int[]{7, 6, 3}[p]) {
            groups.pollFirstEntry();
        }
        List<String> out = new ArrayList<>();
        for (double[] g : groups.values()) {
            // Math.round gives whole numbers; for example, a total of 12.5 shows as 13.
            out.add(new SimpleDateFormat(PERIOD_LABEL[p]).format(new Date((long) g[0])) + "=" + Math.round(g[1]));
        }
        return out;
    }

    private static Predicate<Map<String, Object>> speeding(double atLeast, double percentOver) {
        return e -> {
            if (!"speeding".equals(e.get("type"))) {
                return false;
            }
            double speed = ((Number) e.get("speed")).doubleValue(), limit = ((Number) e.get("limit")).doubleValue();
            // The excess is a percentage of the limit: (speed - limit) * 100 / limit.
            return speed >= atLeast && (speed - limit) * 100 / limit >= percentOver;
        };
    }

    private static Predicate<Map<String, Object>> fatigue(double hours) {
        return e -> "fatigue".equals(e.get("type")) && ((Number) e.get("hours")).doubleValue() >= hours;
    }

    private static long time(String text) {
        try {
            // Parsed in the default time zone, the same zone the SimpleDateFormat calls in sums
            // and carShare use to group and label times.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(text).getTime();
        } catch (ParseException e) {
            // A malformed literal fails the test instead of returning a wrong time.
            throw new AssertionError(e);
        }
    }

    /** Sends one command to the stand-in as the app would (e.g. a driver's cost record, which the seed has none of). */
    private void command(int cmd, Object... con) {
        // The body is {"head":{"cmd":N},"con":{...}} with con given as alternating keys and
        // values. Strings are quoted and other values are written as they print, so "carId", 1,
        // "costMoney", "35" gives "carId":1,"costMoney":"35"; nothing is escaped.
        StringBuilder json = new StringBuilder("{\"head\":{\"cmd\":" + cmd + "},\"con\":{");
        for (int i = 0; i < con.length; i += 2) {
            json.append(i == 0 ? "" : ",").append('"').append(con[i]).append("\":")
                    .append(con[i + 1] instanceof String ? "\"" + con[i + 1] + "\"" : con[i + 1]);
        }
        try {
            // NO_PROXY keeps any system proxy out of the loopback request.
            HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/app_api/userInfo").openConnection(Proxy.NO_PROXY);
            http.setDoOutput(true);
            try (OutputStream out = http.getOutputStream()) {
                // The closing braces of con and of the whole object are appended here, just before
                // sending.
                out.write(json.append("}}").toString().getBytes(StandardCharsets.UTF_8));
            }
            try (Scanner answer = new Scanner(http.getInputStream(), "UTF-8")) {
                // The \A delimiter reads the whole reply as one token, and the test fails unless
                // that reply contains "st":0.
                assertTrue(answer.useDelimiter("\\A").next().contains("\"st\":0"));
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
