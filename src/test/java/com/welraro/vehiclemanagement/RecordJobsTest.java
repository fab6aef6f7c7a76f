/*
 * Robolectric tests of five record screens opened from the mine tab: costs, repairs, annual
 * inspections, accidents and vehicle dispatch. Each test fills the add form as a driver and checks
 * one required-field toast. It submits the form, in most cases first with the record host
 * unreachable and then normally, and then finds the new row in the list. The row is filtered out
 * and back in through the filter screen, the detail is opened, and a captain's login must show the
 * same row without an add button. Rows are compared as the visible texts of each row, joined by
 * spaces, after a forced layout at a fixed size.
 */
package com.welraro.vehiclemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welraro.vehiclemanagement.presenter.activity.mine.AccidentRecordActivity;
import com.welraro.vehiclemanagement.presenter.activity.mine.AddAccidentActivity;
import com.welraro.vehiclemanagement.presenter.activity.mine.AddCostInfoActivity;
import com.welraro.vehiclemanagement.presenter.activity.mine.AddInsuranceLimitedActivity;
import com.welraro.vehiclemanagement.presenter.activity.mine.AddRepairActivity;
import com.welraro.vehiclemanagement.presenter.activity.mine.DepartureManagementActivity;
import com.welraro.vehiclemanagement.presenter.activity.mine.DepartureManagementAddActivity;
import com.welraro.vehiclemanagement.presenter.activity.mine.InsuranceChiefActivity;
import com.welraro.vehiclemanagement.presenter.activity.mine.RepairMaintainActivity;
import com.welraro.vehiclemanagement.presenter.activity.mine.CostManageActivity;
import com.welraro.vehiclemanagement.presenter.activity.mine.ScreenActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class RecordJobsTest extends FleetAppTestBase {

    @Test
    public void costAddedThroughTheFormIsListedFilteredAndShown() {
        CostManageActivity list = openFromMine(loginAs(DRIVER), R.id.tv_cost, CostManageActivity.class);
        click(list, R.id.tv_add_cost);
        AddCostInfoActivity add = next(list, AddCostInfoActivity.class);
        click(add, R.id.car_num);
        // choose(0) takes the first entry of the picker that opened, here the first car plate.
        choose(0);
        pickDate(add.findViewById(R.id.cast_date), 2025, 6, 3);
        click(add, R.id.cast_name);
        choose(1);
        fill(add, R.id.charge_party, "京通高速");
        click(add, R.id.charge_type);
        choose(1);
        fill(add, R.id.remarks, "往返");
        click(add, R.id.tv_submit);
        // Validation stops at the first missing required field. The amount was left empty, so its
        // toast appears and nothing is sent.
        assertEquals("请输入费用金额", toast());
        fill(add, R.id.cost_money, "120");
        // The photo is attached before the failing submit, so the upload step runs before the
        // record request fails.
        attachPhoto(add, R.id.cost_recycle);
        submitUnreached(add);
        submit(add);
        // Record 0 is read, and the failed attempt must have stored nothing before it. For the
        // name and the pay type, choose(1) gave the second option of each.
        Map<String, Object> stored = server.records("costs").get(0);
        assertEquals(Arrays.asList("京A10001", "过路费", "现金"),
                Arrays.asList(stored.get("licensePlateNumber"), stored.get("costName"), stored.get("payType")));

        // A cost row shows its name, amount, date and driver, in that order.
        String row = "过路费 120 2025-06-03 李师傅";
        pull(list.findViewById(R.id.refresh_layout), true);
        waitForRows(list, row);
        // A minimum of 200 is above the amount of 120, so the list must be empty.
        filter(list, "2025/6/1", "2025/6/30", "200", "", "");
        waitForRows(list);
        // The range 100 to 150 contains 120, and the driver text "李" matches part of the name, so
        // the row returns.
        filter(list, "2025/6/1", "2025/6/30", "100", "150", "李");
        waitForRows(list, row);
        // The list shows the filter it applied as three labels.
        assertEquals(Arrays.asList("时间：2025/6/1-2025/6/30", "费用：100-150元", "司机：李"),
                texts(list, R.id.screen_date, R.id.screen_money, R.id.screen_driver));

        AddCostInfoActivity detail = openRow(list, AddCostInfoActivity.class);
        // The detail fills its fields asynchronously, so the test waits until the plate is set.
        waitUntil(() -> !field(detail, R.id.car_num).isEmpty());
        assertEquals("费用详情", title(detail));
        assertEquals(Arrays.asList("京A10001", "2025-06-03", "过路费", "120", "京通高速", "现金", "往返"),
                fields(detail, R.id.car_num, R.id.cast_date, R.id.cast_name, R.id.cost_money, R.id.charge_party,
                        R.id.charge_type, R.id.remarks));
        // The detail's photo grid holds a single item for the one photo uploaded.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.cost_recycle)).getAdapter().getItemCount());

        captainSees(R.id.tv_cost, CostManageActivity.class, R.id.tv_add_cost, row);
    }

    @Test
    public void repairAddedThroughTheFormIsListedFilteredAndShown() {
        ActivityController<RepairMaintainActivity> screen = openedFromMine(loginAs(DRIVER), R.id.tv_repair, RepairMaintainActivity.class);
        RepairMaintainActivity list = screen.get();
        // One load-more pull runs before the add. The list must still show exactly the new row
        // after the screen resumes.
        loadMore(list);
        click(list, R.id.tv_add_repair);
        AddRepairActivity add = next(list, AddRepairActivity.class);
        assertEquals("新增维保信息", title(add));
        click(add, R.id.car_num);
        choose(0);
        click(add, R.id.repair_type);
        choose(0);
        fill(add, R.id.repair_money, "800");
        pickDate(add.findViewById(R.id.repair_date), 2025, 6, 3);
        pickDate(add.findViewById(R.id.expected_date), 2025, 6, 5);
        pickDate(add.findViewById(R.id.actual_date), 2025, 6, 6);
        click(add, R.id.tv_submit);
        assertEquals("请输入维保原因", toast());
        fill(add, R.id.repair_reason, "更换机油");
        attachPhoto(add, R.id.repair_recycle);
        submitUnreached(add);
        submit(add);
        // The stored record lists one image, even though photos were also uploaded during the
        // failed attempt.
        assertEquals(1, ((List<?>) server.records("repairs").get(0).get("imgList")).size());

        // A new repair is listed with its review status first, then the amount with "元", the date
        // and the driver.
        String row = "待审核 800元 2025-06-03 李师傅";
        // Pausing and resuming the screen reloads the list, and this alone must bring in the new
        // row.
        screen.pause().resume();
        waitForRows(list, row);
        pull(list.findViewById(R.id.refresh_layout), true);
        waitForRows(list, row);
        // A start one day after the repair's day filters the row out.
        filter(list, "2025/6/4", "2025/6/30", "", "", "");
        waitForRows(list);
        // The end day equal to the repair's day still includes it, so the date range counts its
        // end day.
        filter(list, "2025/6/1", "2025/6/3", "500", "1000", "李师傅");
        waitForRows(list, row);
        assertEquals(Arrays.asList("时间：2025/6/1-2025/6/3", "费用：500-1000元", "司机：李师傅"),
                texts(list, R.id.screen_date, R.id.screen_money, R.id.screen_driver));

        AddRepairActivity detail = openRow(list, AddRepairActivity.class);
        waitUntil(() -> !field(detail, R.id.car_num).isEmpty());
        assertEquals("维保详情", title(detail));
        assertEquals(Arrays.asList("京A10001", "常规保养", "800", "2025-06-03", "2025-06-05", "2025-06-06", "更换机油"),
                fields(detail, R.id.car_num, R.id.repair_type, R.id.repair_money, R.id.repair_date, R.id.expected_date,
                        R.id.actual_date, R.id.repair_reason));

        captainSees(R.id.tv_repair, RepairMaintainActivity.class, R.id.tv_add_repair, row);
    }

    @Test
    public void insuranceAddedThroughTheFormIsListedFilteredAndShown() {
        ActivityController<InsuranceChiefActivity> screen = openedFromMine(loginAs(DRIVER), R.id.tv_limited, InsuranceChiefActivity.class);
        InsuranceChiefActivity list = screen.get();
        loadMore(list);
        click(list, R.id.add_insurance);
        AddInsuranceLimitedActivity add = next(list, AddInsuranceLimitedActivity.class);
        click(add, R.id.info_car_num);
        choose(0);
        pickDate(add.findViewById(R.id.info_inspection_date), 2025, 6, 3);
        fill(add, R.id.info_inspection_cast, "1500");
        pickDate(add.findViewById(R.id.info_end_date), 2026, 6, 2);
        fill(add, R.id.info_vehicle_office, "北京市车管所");
        click(add, R.id.tv_submit);
        assertEquals("请输入年检号", toast());
        fill(add, R.id.info_inspection_num, "PDAA2025001");
        attachPhoto(add, R.id.picture_recycle_view);
        submitUnreached(add);
        submit(add);

        // The list prints the amount with one decimal, so 1500 becomes 1500.0, while the detail
        // below shows 1500.
        String row = "京A10001 1500.0元 2025-06-03 李师傅";
        screen.pause().resume();
        waitForRows(list, row);
        pull(list.findViewById(R.id.refresh_layout), true);
        waitForRows(list, row);
        // A driver text that matches no name empties the list.
        filter(list, "2025/6/1", "2025/6/30", "", "", "赵");
        waitForRows(list);
        // With every filter field blank except the dates, the row returns, and the driver label
        // then reads empty.
        filter(list, "2025/6/1", "2025/6/30", "", "", "");
        waitForRows(list, row);
        assertEquals(Arrays.asList("时间：2025/6/1-2025/6/30", "司机："), texts(list, R.id.screen_date, R.id.screen_driver));

        AddInsuranceLimitedActivity detail = openRow(list, AddInsuranceLimitedActivity.class);
        waitUntil(() -> !field(detail, R.id.info_car_num).isEmpty());
        assertEquals("年审详情", title(detail));
        assertEquals(Arrays.asList("京A10001", "2025-06-03", "1500", "PDAA2025001", "2026-06-02", "北京市车管所"),
                fields(detail, R.id.info_car_num, R.id.info_inspection_date, R.id.info_inspection_cast,
                        R.id.info_inspection_num, R.id.info_end_date, R.id.info_vehicle_office));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.picture_recycle_view)).getAdapter().getItemCount());

        captainSees(R.id.tv_limited, InsuranceChiefActivity.class, R.id.add_insurance, row);
    }

    @Test
    public void accidentAddedThroughTheFormIsListedFilteredAndShown() {
        AccidentRecordActivity list = openFromMine(loginAs(DRIVER), R.id.tv_record, AccidentRecordActivity.class);
        click(list, R.id.tv_add_accident);
        AddAccidentActivity add = next(list, AddAccidentActivity.class);
        click(add, R.id.car_num);
        choose(0);
        pickDate(add.findViewById(R.id.accident_date), 2025, 6, 3);
        fill(add, R.id.accident_address, "东三环");
        fill(add, R.id.accident_explain, "追尾");
        fill(add, R.id.accident_handle, "已报保险");
        fill(add, R.id.repair_depot, "朝阳修理厂");
        fill(add, R.id.accident_responsibility, "对方");
        fill(add, R.id.loss_of_detail, "后保险杠");
        fill(add, R.id.remarks, "无人受伤");
        click(add, R.id.tv_submit);
        assertEquals("请输入理赔金额", toast());
        fill(add, R.id.claim_amount, "3000");
        attachPhoto(add, R.id.record_recycle);
        submitUnreached(add);
        submit(add);
        assertEquals(1, ((List<?>) server.records("accidents").get(0).get("imgList")).size());

        String row = "2025-06-03 3000元 李师傅";
        pull(list.findViewById(R.id.refresh_layout), true);
        waitForRows(list, row);
        // Null dates leave the date pickers untouched. A minimum of 3001 is one above the claim of
        // 3000, so the list empties.
        filter(list, null, null, "3001", "", "");
        waitForRows(list);
        // Equal bounds on both the day and the amount still include the row, so both bounds are
        // inclusive.
        filter(list, "2025/6/3", "2025/6/3", "3000", "3000", "");
        waitForRows(list, row);

        AddAccidentActivity detail = openRow(list, AddAccidentActivity.class);
        waitUntil(() -> !field(detail, R.id.car_num).isEmpty());
        assertEquals("事故详情", title(detail));
        assertEquals(Arrays.asList("京A10001", "2025-06-03", "东三环", "追尾", "已报保险", "朝阳修理厂", "对方", "3000", "后保险杠", "无人受伤"),
                fields(detail, R.id.car_num, R.id.accident_date, R.id.accident_address, R.id.accident_explain,
                        R.id.accident_handle, R.id.repair_depot, R.id.accident_responsibility, R.id.claim_amount,
                        R.id.loss_of_detail, R.id.remarks));

        captainSees(R.id.tv_record, AccidentRecordActivity.class, R.id.tv_add_accident, row);
    }

    @Test
    public void dispatchAddedThroughTheFormIsListedFilteredAndShownToDriverAndCaptain() {
        DepartureManagementActivity list = openFromMine(loginAs(DRIVER), R.id.departure_management, DepartureManagementActivity.class);
        click(list, R.id.bt_add_departure);
        DepartureManagementAddActivity add = next(list, DepartureManagementAddActivity.class);
        click(add, R.id.info_car_num);
        choose(0);
        pickDate(add.findViewById(R.id.info_start_date), 2025, 6, 3);
        pickDate(add.findViewById(R.id.info_end_date), 2025, 6, 5);
        fill(add, R.id.info_address, "天津");
        fill(add, R.id.info_use_party, "销售部");
        fill(add, R.id.info_people, "王经理");
        fill(add, R.id.info_reason, "送货");
        fill(add, R.id.info_tips, "当天返回");
        click(add, R.id.tv_submit);
        assertEquals("请输入总费用", toast());
        fill(add, R.id.info_cost, "300");
        // The dispatch form has no photo grid, so the unreachable-host submit is skipped.
        submit(add);

        // Dispatch rows print their dates with slashes and zero-padded months, unlike the dashes
        // in the detail.
        String row = "京A10001 2025/06/03 300元 2025/06/05";
        pull(list.findViewById(R.id.refresh_layout), true);
        waitForRows(list, row);
        filter(list, "2025/6/4", "2025/6/30", "", "", "");
        waitForRows(list);
        filter(list, "2025/6/1", "2025/6/30", "200", "400", "");
        waitForRows(list, row);
        assertEquals(Arrays.asList("时间：2025/6/1-2025/6/30", "费用：200-400元"), texts(list, R.id.screen_date, R.id.screen_money));

        DepartureManagementAddActivity detail = openRow(list, DepartureManagementAddActivity.class);
        waitUntil(() -> !field(detail, R.id.info_car_num).isEmpty());
        assertEquals("出车详情", title(detail));
        List<String> shown = Arrays.asList("京A10001", "2025-06-03", "2025-06-05", "天津", "销售部", "300", "王经理", "送货", "当天返回");
        int[] ids = {R.id.info_car_num, R.id.info_start_date, R.id.info_end_date, R.id.info_address, R.id.info_use_party,
                R.id.info_cost, R.id.info_people, R.id.info_reason, R.id.info_tips};
        assertEquals(shown, fields(detail, ids));

        // The captain first sees a summary per car and driver, with a count of 1. Opening that row
        // leads to the driver's list, and from there to the same detail the driver saw.
        DepartureManagementActivity summary = captainSees(R.id.departure_management, DepartureManagementActivity.class,
                R.id.bt_add_departure, "京A10001 300元 李师傅 1");
        // A minimum of 301 is one above the cost of 300, so the summary must empty too.
        filter(summary, null, null, "301", "", "");
        waitForRows(summary);
        filter(summary, null, null, "", "", "李");
        waitForRows(summary, "京A10001 300元 李师傅 1");
        DepartureManagementActivity drivers = openRow(summary, DepartureManagementActivity.class);
        waitForRows(drivers, row);
        DepartureManagementAddActivity captainDetail = openRow(drivers, DepartureManagementAddActivity.class);
        waitUntil(() -> !field(captainDetail, R.id.info_car_num).isEmpty());
        assertEquals(shown, fields(captainDetail, ids));
    }

    // ---- helpers: the screens as a user works them ----

    /** The captain opens the same list: no add button, and the fleet's records. */
    private static <T extends Activity> T captainSees(int entry, Class<T> screen, int addButton, String... rows) {
        // This logs in again as the captain, so it works on a new main screen.
        T list = openFromMine(loginAs(CAPTAIN), entry, screen);
        assertEquals(View.GONE, list.findViewById(addButton).getVisibility());
        waitForRows(list, rows);
        return list;
    }

    private static List<String> texts(Activity screen, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) out.add(text(screen, id));
        return out;
    }

    /** Taps the photo grid's add tile and answers the picker with one small file. */
    private static void attachPhoto(Activity screen, int grid) {
        RecyclerView photos = (RecyclerView) screen.findViewById(grid);
        // The grid is laid out first, so child 0, which holds the add tile's view, exists.
        layOut(photos);
        photos.getChildAt(0).findViewById(R.id.fiv).performClick();
        Intent picker = startedForResult(screen, 188);
        // The picker must be a GET_CONTENT request, and it is answered with a small file Uri.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Uri photo = photo("photo.jpg", new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(2, photos.getAdapter().getItemCount());
    }

    /** Presses 提交 and waits for the server's answer to close the form. */
    private static void submit(Activity form) {
        click(form, R.id.tv_submit);
        // The form is expected to close only after the server answers, and then the success toast
        // is checked.
        waitUntil(form::isFinishing);
        assertEquals("添加成功", toast());
    }

    /**
     * Presses 提交 while the record's host cannot be reached (the upload host can): the photos upload, the
     * record's request fails and the form stays open.
     */
    private static void submitUnreached(Activity form) {
        // Pooled connections are evicted, so a new connection must be opened, and opening it reads
        // the proxy settings changed next.
        OkGo.getInstance().getOkHttpClient().connectionPool().evictAll();
        // The record host is named as not proxied, so its request fails to connect while the
        // upload host is still reached.
        System.setProperty("http.nonProxyHosts", "api.fleet.example");
        try {
            click(form, R.id.tv_submit);
            waitUntil(() -> "网络请求失败！".equals(toast()));
        } finally {
            // The property is cleared in finally, so later requests reach the host again even if
            // the wait throws.
            System.clearProperty("http.nonProxyHosts");
        }
        assertFalse(form.isFinishing());
    }

    /** Pulls the list up to load its next page and waits for the answer. */
    private static void loadMore(Activity list) {
        SmartRefreshLayout layout = (SmartRefreshLayout) list.findViewById(R.id.refresh_layout);
        pull(layout, false);
        // The helper returns only when the layout has stopped loading, so the next page is in
        // before the test goes on.
        waitUntil(() -> !layout.isLoading());
    }

    /** Opens the filter from the title bar's search icon, fills what it shows, presses 确定 and hands the result back. */
    private static void filter(Activity list, String from, String to, String min, String max, String driver) {
        action(list, 0);
        // The filter screen is started for a result. The test starts it itself with that same
        // intent.
        Intent started = startedForResult(list, 257);
        assertEquals(ScreenActivity.class.getName(), started.getComponent().getClassName());
        ScreenActivity screen = start(ScreenActivity.class, started);
        // Both dates are set or neither is: when from is given, to must be given too.
        if (from != null) {
            pickDate(screen.findViewById(R.id.start_date), from);
            pickDate(screen.findViewById(R.id.end_date), to);
        }
        type(screen, R.id.start_money, min);
        type(screen, R.id.end_money, max);
        type(screen, R.id.driver_name, driver);
        click(screen, R.id.bt_sure);
        // Pressing 确定 must close the filter screen. Its result code and intent are then delivered
        // to the list.
        assertTrue(screen.isFinishing());
        shadowOf(list).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static void pickDate(View field, String yearSlashMonthSlashDay) {
        // The text is split on slashes into year, month and day numbers. parseInt accepts months
        // and days that are not zero-padded.
        String[] p = yearSlashMonthSlashDay.split("/");
        pickDate(field, Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
    }

    /** Waits until the list's rows (each its shown texts, joined by spaces) are the given ones. */
    private static void waitForRows(Activity list, String... expected) {
        RecyclerView rows = recycler(list.findViewById(R.id.refresh_layout));
        // With no expected rows given, the list must become empty.
        shows(Arrays.asList(expected), () -> rows(rows));
    }

    /** Taps the list's first row and starts the screen it opens. */
    private static <T extends Activity> T openRow(Activity list, Class<T> screen) {
        RecyclerView rows = recycler(list.findViewById(R.id.refresh_layout));
        // The list is laid out before child 0 is read. Otherwise it may have no children yet.
        layOut(rows);
        rows.getChildAt(0).performClick();
        return next(list, screen);
    }

    private static RecyclerView recycler(View view) {
        // The search is depth first and returns the first RecyclerView in child order, or null
        // when there is none.
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<String> rows(RecyclerView list) {
        // The list is laid out on every call, so rows that have just arrived become children
        // before they are read.
        layOut(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> shown = new ArrayList<>();
            collectTexts(list.getChildAt(i), shown);
            out.add(String.join(" ", shown));
        }
        return out;
    }

    private static void collectTexts(View view, List<String> out) {
        // Views that are invisible or gone, with all their children, add nothing, so hidden labels
        // never appear in a row's text.
        if (view.getVisibility() != View.VISIBLE) return;
        // Any TextView subclass, such as a button or an edit field, adds its text, and ViewGroups
        // are searched in child order.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void layOut(View view) {
        // A fixed exact size of 480 by 1600 gives every row helper the same set of laid-out rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 1600);
    }
}
