/*
 * Runs the driver, vehicle and tracker screens end to end as a new driver, a driver with a car, or
 * a captain. Each test clicks through the Mine tab, then uses waitUntil until the server's
 * asynchronous reply shows as a toast, a field or list rows. It checks both what the screen shows
 * and the records the server stored. driverAddsAVehicleOnceInAFleet relies on order: the driver
 * must submit his file and join a fleet before a vehicle can be added. fillDriverFile and
 * fillVehicle fill forms without submitting, and pickFromPopup chooses popup rows.
 */
package com.welraro.vehiclemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welraro.vehiclemanagement.application.VMApplication;
import com.welraro.vehiclemanagement.presenter.activity.MainActivity;
import com.welraro.vehiclemanagement.presenter.activity.mine.DriverFilesActivity;
import com.welraro.vehiclemanagement.presenter.activity.mine.DriverListActivity;
import com.welraro.vehiclemanagement.presenter.activity.mine.HardwareBindActivity;
import com.welraro.vehiclemanagement.presenter.activity.mine.HardwareListActivity;
import com.welraro.vehiclemanagement.presenter.activity.mine.VehicleDetailActivity;
import com.welraro.vehiclemanagement.presenter.activity.mine.VehicleManaChiefActivity;
import com.welraro.vehiclemanagement.presenter.activity.mine.VehicleManagementActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class VehicleDriverJobsTest extends FleetAppTestBase {

    @Test
    public void driverFillsHisFileAndJoinsAFleet() throws Exception {
        MainActivity main = loginAs(NEW_DRIVER);
        DriverFilesActivity file = fillDriverFile(main);
        assertEquals("司机档案", title(file));
        assertEquals("2015-6-1", field(file, R.id.info_start_date));
        assertEquals("示例物流一队", field(file, R.id.info_caption));
        click(file, R.id.tv_submit);
        // The reply comes back asynchronously, so the toast is awaited; only then is the screen
        // expected to be finishing.
        waitUntil(() -> "修改成功".equals(toast()));
        assertTrue(file.isFinishing());

        // The new driver is stored as userId 3. His license dates must equal day(...) values, so
        // they are millis of local midnight.
        Map<String, Object> me = record("users", "userId", 3);
        assertEquals(Arrays.asList("王新民", "110101199001011234", "河北", "C1", "河北省公安厅交通管理局"), Arrays.asList(me.get("userName"),
                me.get("idCard"), me.get("nativePlace"), me.get("modes"), me.get("issuingOrgan")));
        assertEquals(day("2015-06-01"), me.get("licensingTime"));
        assertEquals(day("2031-06-01"), me.get("effective"));
        // drivingExperience is the number 9 from the typed "9". fleetId 1 comes from picking
        // 示例物流一队.
        assertEquals(Arrays.asList(9, 1), Arrays.asList(me.get("drivingExperience"), me.get("fleetId")));

        click(main, R.id.tv_archives);
        DriverFilesActivity again = next(main, DriverFilesActivity.class);
        // Reopening reloads the file from the server, so the caption is awaited before the end
        // date is checked.
        waitUntil(() -> field(again, R.id.info_caption).equals("示例物流一队"));
        assertEquals("2031-06-01", field(again, R.id.info_end_date));
    }

    @Test
    public void driverSeesHisCarSummary() {
        VehicleManagementActivity summary = openFromMine(loginAs(DRIVER), R.id.tv_car_mana, VehicleManagementActivity.class);
        assertEquals("车辆管理", title(summary));
        // The summary fills in only after its reply arrives. With a car on record, the add button
        // is hidden and the check button shown.
        waitUntil(() -> text(summary, R.id.tv_mileage).equals("12298.7KM"));
        assertEquals("8.8L/百公里", text(summary, R.id.oil_wear));
        assertEquals("750rpm", text(summary, R.id.tv_idling));
        assertEquals("P0171", text(summary, R.id.fault_code));
        assertEquals(View.GONE, summary.findViewById(R.id.add_vehicle).getVisibility());
        assertEquals(View.VISIBLE, summary.findViewById(R.id.check_vehicle).getVisibility());
    }

    @Test
    public void driverAddsAVehicleOnceInAFleet() throws Exception {
        MainActivity main = loginAs(NEW_DRIVER);
        VehicleManagementActivity noCar = openFromMine(main, R.id.tv_car_mana, VehicleManagementActivity.class);
        // A driver without a car gets the toast "暂无车辆", and the check button stays hidden.
        waitUntil(() -> "暂无车辆".equals(toast()));
        assertEquals(View.GONE, noCar.findViewById(R.id.check_vehicle).getVisibility());
        click(noCar, R.id.add_vehicle);
        VehicleDetailActivity form = next(noCar, VehicleDetailActivity.class);
        assertEquals("新增车辆信息", title(form));
        click(form, R.id.vehicle_submit);
        // No waitUntil here: the empty plate number is rejected at once, before any request.
        assertEquals("请输入车牌号", toast());
        fillVehicle(form);
        click(form, R.id.vehicle_submit);
        // The driver is not in a fleet yet, so the submit is refused. The server still holding its
        // 8 cars shows nothing was stored.
        waitUntil(() -> "还为加入车队，请先完善司机信息。".equals(toast()));
        assertEquals(8, server.records("cars").size());

        click(fillDriverFile(main), R.id.tv_submit);
        waitUntil(() -> "修改成功".equals(toast()));
        // Shown again, the Mine tab reloads the profile with the fleet the driver joined.
        tab(main, R.id.rb_main_report);
        ActivityController<VehicleManagementActivity> inFleet = openedFromMine(main, R.id.tv_car_mana, VehicleManagementActivity.class);
        // Waits until the reloaded profile has set the fleet id to "1"; adding a car before that
        // would be refused again.
        waitUntil(() -> "1".equals(VMApplication.getFleetId()));
        click(inFleet.get(), R.id.add_vehicle);
        VehicleDetailActivity added = next(inFleet.get(), VehicleDetailActivity.class);
        fillVehicle(added);
        click(added, R.id.vehicle_submit);
        waitUntil(() -> "添加成功".equals(toast()));
        assertTrue(added.isFinishing());
        // Resuming the summary reloads it. Now that a car exists, the check button turns visible.
        inFleet.pause().resume();
        shows(View.VISIBLE, () -> inFleet.get().findViewById(R.id.check_vehicle).getVisibility());
        Map<String, Object> car = record("cars", "licensePlateNumber", "京A10009");
        // The ids 2, 3, 6, 6 and userProperty 2 are the popup choices made in fillVehicle.
        // seatNumber "5" comes from the car_state field. Seat, load, mileage and price stay
        // strings, while the ids are numbers.
        assertEquals(Arrays.asList("LSVAA4180E2100009", 2, 3, 6, 6, "白色", "5", "0.5", "5000", "运输部", 2, "150000", 1, 3),
                Arrays.asList(car.get("frameNumber"), car.get("brandId"), car.get("systemId"), car.get("modesId"), car.get("carTypeId"),
                        car.get("carColor"), car.get("seatNumber"), car.get("carLoad"), car.get("initialMileage"), car.get("compartmentName"),
                        car.get("userProperty"), car.get("carPrice"), car.get("fleetId"), car.get("userId")));
        assertEquals(day("2024-03-05"), car.get("buyTime"));
        List<?> images = (List<?>) car.get("images");
        assertEquals(2, images.size());
        // The second stored image is the URL the server kept as its fourth file record.
        assertEquals(images.get(1), server.records("files").get(3).get("fileUrl"));

        VehicleManagementActivity summary = openFromMine(main, R.id.tv_car_mana, VehicleManagementActivity.class);
        // With no readings yet, the mileage shown is the initial 5000 typed in the form.
        waitUntil(() -> text(summary, R.id.tv_mileage).equals("5000KM"));
        assertEquals(View.GONE, summary.findViewById(R.id.add_vehicle).getVisibility());
        click(summary, R.id.check_vehicle);
        VehicleDetailActivity check = next(summary, VehicleDetailActivity.class);
        waitUntil(() -> field(check, R.id.license_plate_number).equals("京A10009"));
        assertEquals(Arrays.asList("卡罗拉 1.8L 双擎版", "运输部"), fields(check, R.id.car_modes, R.id.compartment_name));
        assertEquals(2, ((RecyclerView) check.findViewById(R.id.car_img_recycle)).getAdapter().getItemCount());

        VehicleManaChiefActivity fleet = openFromMine(loginAs(CAPTAIN), R.id.tv_car_mana, VehicleManaChiefActivity.class);
        RecyclerView list = (RecyclerView) fleet.findViewById(R.id.recycler_view);
        // The captain's list grows from 6 to 7 rows, and the new car is last with its driver's
        // name.
        waitUntil(() -> rowTexts(list, R.id.plate_number_vehicle).size() == 7);
        assertEquals(Arrays.asList("京A10009", "王新民"), Arrays.asList(rowTexts(list, R.id.plate_number_vehicle).get(6),
                rowTexts(list, R.id.vehicle_driver).get(6)));
    }

    @Test
    public void driverChecksHisOwnVehicle() {
        VehicleManagementActivity summary = openFromMine(loginAs(DRIVER), R.id.tv_car_mana, VehicleManagementActivity.class);
        click(summary, R.id.check_vehicle);
        VehicleDetailActivity detail = next(summary, VehicleDetailActivity.class);
        assertEquals("车辆信息", title(detail));
        waitUntil(() -> field(detail, R.id.license_plate_number).equals("京A10001"));
        assertEquals(Arrays.asList("LSVAA4180E2100001", "大众", "朗逸", "朗逸 1.5L 自动舒适版", "小型汽车", "2021-03-15", "非营业客车"),
                fields(detail, R.id.frame_number, R.id.car_band, R.id.car_system, R.id.car_modes, R.id.car_type, R.id.buy_time, R.id.user_reason));
        assertReadOnly(detail, R.id.license_plate_number);
        assertEquals(View.GONE, detail.findViewById(R.id.vehicle_submit).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.car_img_recycle).getVisibility());
    }

    @Test
    public void captainBrowsesTheFleetVehicles() {
        VehicleManaChiefActivity cars = openFromMine(loginAs(CAPTAIN), R.id.tv_car_mana, VehicleManaChiefActivity.class);
        assertEquals("车辆管理", title(cars));
        RecyclerView list = (RecyclerView) cars.findViewById(R.id.recycler_view);
        waitUntil(() -> rowTexts(list, R.id.plate_number_vehicle).size() == 6);
        // Cars without a driver show an empty driver text; only the first two have drivers.
        assertEquals(Arrays.asList("李师傅", "赵师傅", "", "", "", ""), rowTexts(list, R.id.vehicle_driver));
        click(cars, R.id.rb_assigned);
        // The assigned filter keeps exactly the two cars that have drivers; the unassigned filter
        // keeps the other four.
        waitUntil(() -> rowTexts(list, R.id.plate_number_vehicle).equals(Arrays.asList("京A10001", "京A10002")));
        click(cars, R.id.rb_unassigned);
        List<String> unassigned = Arrays.asList("京A10003", "京A10004", "京A10005", "京A10006");
        waitUntil(() -> rowTexts(list, R.id.plate_number_vehicle).equals(unassigned));

        SmartRefreshLayout refresh = (SmartRefreshLayout) cars.findViewById(R.id.refresh_layout);
        // Neither pull changes the filtered rows: a refresh keeps the unassigned filter, and
        // loading more adds no row.
        pullToRefresh(refresh);
        assertEquals(unassigned, rowTexts(list, R.id.plate_number_vehicle));
        pullToLoadMore(refresh, list);
        assertEquals(unassigned, rowTexts(list, R.id.plate_number_vehicle));

        clickRow(list, R.id.plate_number_vehicle, "京A10004");
        VehicleDetailActivity detail = next(cars, VehicleDetailActivity.class);
        waitUntil(() -> field(detail, R.id.license_plate_number).equals("京A10004"));
        assertEquals(Arrays.asList("福特", "全顺", "大型货车", "非营业货车"),
                fields(detail, R.id.car_band, R.id.car_system, R.id.car_type, R.id.user_reason));
        // Opened from the captain's list, the detail cannot be edited.
        assertReadOnly(detail, R.id.car_band);
    }

    @Test
    public void captainBrowsesTheDrivers() {
        DriverListActivity drivers = openFromMine(loginAs(CAPTAIN), R.id.tv_archives, DriverListActivity.class);
        assertEquals("司机管理", title(drivers));
        waitUntil(() -> text(drivers, R.id.driver_num).equals("共3人"));
        RecyclerView list = (RecyclerView) drivers.findViewById(R.id.driver_recycler);
        assertEquals(Arrays.asList("李师傅", "赵师傅", "钱师傅"), rowTexts(list, R.id.user_name));
        // A driver without a car shows an empty plate.
        assertEquals(Arrays.asList("京A10001", "京A10002", ""), rowTexts(list, R.id.user_car_num));

        SmartRefreshLayout refresh = (SmartRefreshLayout) drivers.findViewById(R.id.refresh_layout);
        pullToRefresh(refresh);
        pullToLoadMore(refresh, list);
        // After refresh and load-more the count is still 3, so no duplicates were added.
        assertEquals("共3人", text(drivers, R.id.driver_num));

        clickRow(list, R.id.user_name, "赵师傅");
        DriverFilesActivity file = next(drivers, DriverFilesActivity.class);
        waitUntil(() -> field(file, R.id.info_name).equals("赵师傅"));
        assertEquals(Arrays.asList("13800000004", "C1", "2019-08-15", "6", "示例物流一队"),
                fields(file, R.id.info_phone, R.id.info_models, R.id.info_start_date, R.id.info_driver_age, R.id.info_caption));
        // Another driver's file opens read-only, with no submit button.
        assertReadOnly(file, R.id.info_name);
        assertEquals(View.GONE, file.findViewById(R.id.tv_submit).getVisibility());
    }

    @Test
    public void trackersAreListedAndBound() {
        ActivityController<HardwareListActivity> ownScreen = openedFromMine(loginAs(DRIVER), R.id.tv_binding, HardwareListActivity.class);
        HardwareListActivity own = ownScreen.get();
        assertEquals("硬件绑定", title(own));
        RecyclerView list = (RecyclerView) own.findViewById(R.id.hardware_list);
        // The driver's own list first shows a single GT06N row.
        waitUntil(() -> rowTexts(list, R.id.dvn_num).equals(Collections.singletonList("GT06N")));
        pullToLoadMore((SmartRefreshLayout) own.findViewById(R.id.refresh_layout), list);
        click(own, R.id.bt_hardware);
        HardwareBindActivity bind = next(own, HardwareBindActivity.class);
        pickFromPopup(bind, R.id.info_car_id, R.id.car_num, "京A10001");
        // Picking the car fills its frame number from that car, so only the SN is typed.
        assertEquals("LSVAA4180E2100001", field(bind, R.id.info_frame_number));
        fill(bind, R.id.info_sn_num, "SN10006");
        click(bind, R.id.send_info);
        waitUntil(() -> "绑定成功".equals(toast()));
        assertTrue(bind.isFinishing());
        // The server now stores device SN10006 against carId 1, the car 京A10001.
        assertEquals(1, record("devices", "id", "SN10006").get("carId"));
        ownScreen.pause().resume();
        waitUntil(() -> rowTexts(list, R.id.dvn_num).equals(Collections.singletonList("VT600")));
        pull(own.findViewById(R.id.refresh_layout), true);
        waitUntil(() -> rowTexts(list, R.id.dvn_num).equals(Collections.singletonList("VT600")));
        assertEquals(Arrays.asList("京A10001", "已分配"), Arrays.asList(rowTexts(list, R.id.card_num).get(0), rowTexts(list, R.id.state).get(0)));

        HardwareListActivity fleet = openFromMine(loginAs(CAPTAIN), R.id.tv_binding, HardwareListActivity.class);
        // The captain has no bind button and sees all 6 trackers, filtered by state.
        assertEquals(View.GONE, fleet.findViewById(R.id.bt_hardware).getVisibility());
        RecyclerView all = (RecyclerView) fleet.findViewById(R.id.hardware_list);
        waitUntil(() -> rowTexts(all, R.id.state).size() == 6);
        click(fleet, R.id.rb_unassigned);
        waitUntil(() -> rowTexts(all, R.id.state).equals(Arrays.asList("未分配", "未分配")));
        click(fleet, R.id.rb_off_line);
        waitUntil(() -> rowTexts(all, R.id.card_num).equals(Collections.singletonList("京A10004")));
        click(fleet, R.id.rb_assigned);
        // The assigned filter lists 京A10001, bound above, after the two cars already assigned.
        waitUntil(() -> rowTexts(all, R.id.card_num).equals(Arrays.asList("京A10002", "京A10003", "京A10001")));
        assertEquals(Arrays.asList("GT06N", "VT600", "VT600"), rowTexts(all, R.id.dvn_num));
    }

    // ---- helpers ----

    /** Opens the driver file from the Mine tab and fills it in, joining 示例物流一队; not submitted. */
    private DriverFilesActivity fillDriverFile(MainActivity main) {
        // The phone field showing NEW_DRIVER marks the profile as loaded. Filling earlier could be
        // overwritten when it arrives.
        DriverFilesActivity file = openFromMine(main, R.id.tv_archives, DriverFilesActivity.class);
        waitUntil(() -> field(file, R.id.info_phone).equals(NEW_DRIVER));
        fill(file, R.id.info_name, "王新民");
        fill(file, R.id.info_id_card, "110101199001011234");
        fill(file, R.id.info_origin, "河北");
        fill(file, R.id.info_driver_card, "110101199001011234");
        pickDate(file.findViewById(R.id.info_start_date), 2015, 6, 1);
        pickDate(file.findViewById(R.id.info_end_date), 2031, 6, 1);
        fill(file, R.id.info_models, "C1");
        fill(file, R.id.info_office, "河北省公安厅交通管理局");
        fill(file, R.id.info_driver_age, "9");
        pickFromPopup(file, R.id.info_caption, R.id.car_num, "示例物流一队");
        return file;
    }

    private static void fillVehicle(VehicleDetailActivity form) {
        fill(form, R.id.license_plate_number, "京A10009");
        fill(form, R.id.frame_number, "LSVAA4180E2100009");
        // The brand popup's rows use band_name for their text; the other popups use car_num.
        pickFromPopup(form, R.id.car_band, R.id.band_name, "丰田");
        pickFromPopup(form, R.id.car_system, R.id.car_num, "卡罗拉");
        pickFromPopup(form, R.id.car_modes, R.id.car_num, "卡罗拉 1.8L 双擎版");
        pickFromPopup(form, R.id.car_type, R.id.car_num, "小型汽车");
        fill(form, R.id.car_color, "白色");
        fill(form, R.id.car_state, "5");
        fill(form, R.id.car_load, "0.5");
        fill(form, R.id.initial_mileage, "5000");
        pickDate(form.findViewById(R.id.buy_time), 2024, 3, 5);
        fill(form, R.id.compartment_name, "运输部");
        pickFromPopup(form, R.id.user_reason, R.id.car_num, "家庭自用");
        fill(form, R.id.carCast, "150000");
        // two photos through the picker
        RecyclerView photos = (RecyclerView) form.findViewById(R.id.vehicle_recycle);
        // Lets the photo list lay out so that child 0 exists before it is clicked.
        idle();
        photos.getChildAt(0).findViewById(R.id.fiv).performClick();
        // Clicking the first photo cell starts a content picker for result with request code 188.
        Intent picker = startedForResult(form, 188);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Two URIs in one ClipData stand for a multi-select result of two photos.
        ClipData picked = ClipData.newRawUri("photos", photo("front.jpg", "jpeg front.jpg".getBytes()));
        picked.addItem(new ClipData.Item(photo("side.jpg", "jpeg side.jpg".getBytes())));
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, result);
        idle();
        // The adapter then holds 3 items, though 2 photos were picked and 2 images are stored.
        assertEquals(3, photos.getAdapter().getItemCount());
    }

    /**
     * Clicks the field to open its popup, chooses the row whose rowText view reads choice, and
     * checks that the field now shows it.
     */
    private static void pickFromPopup(Activity screen, int field, int rowText, String choice) {
        click(screen, field);
        choose(rowText, choice);
        assertEquals(choice, field(screen, field));
    }

    /**
     * Parses in the default time zone and returns millis of local midnight. It is boxed as Long,
     * so assertEquals only matches a stored Long.
     */
    private static Long day(String date) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
    }

    /**
     * The field is a ViewGroup whose child at index 1 is checked: not focusable means it cannot be
     * typed into. A view that is not a ViewGroup fails with ClassCastException.
     */
    private static void assertReadOnly(Activity screen, int id) {
        assertFalse(((ViewGroup) screen.findViewById(id)).getChildAt(1).isFocusable());
    }
}
