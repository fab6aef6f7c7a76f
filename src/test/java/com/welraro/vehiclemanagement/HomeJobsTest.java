/*
 * Robolectric tests of the home tab as a fleet captain uses it. They cover the car markers on the
 * map page and their timed reload, the search by plate, a marker's popup card and the screens its
 * buttons open, and the list page sorted by car state. Each test finds a page's view through the
 * home parent fragment's child fragments. Cars are read back out of the Baidu map's overlays, and
 * each marker's extras carry the car record under the key "info".
 */
package com.welraro.vehiclemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welraro.vehiclemanagement.presenter.activity.MainActivity;
import com.welraro.vehiclemanagement.presenter.activity.mine.TrackReplayActivity;
import com.welraro.vehiclemanagement.presenter.activity.mine.VehicleDetailActivity;
import com.welraro.vehiclemanagement.presenter.activity.mine.VehicleTripActivity;
import com.welraro.vehiclemanagement.presenter.entity.CarLocationEntity;
import com.welraro.vehiclemanagement.presenter.fragment.main.MainHomeFragment;
import com.welraro.vehiclemanagement.presenter.fragment.main.MainHomeParentFragment;
import com.welraro.vehiclemanagement.presenter.fragment.main.MainListFragment;
import com.welraro.vehiclemanagement.widget.view.InfoEditLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class HomeJobsTest extends FleetAppTestBase {

    @Test
    public void showsTheFleetsCarsOnTheMapAndReloadsThemEvery15s() {
        MainActivity main = loginAs(CAPTAIN);
        View home = page(main, MainHomeFragment.class);
        // Markers arrive after an asynchronous load, so every test waits for the captain's six
        // cars before reading them.
        waitUntil(() -> markers(main).size() == 6);
        List<String> plates = new ArrayList<>();
        for (Marker marker : markers(main)) {
            plates.add(car(marker).carNumber);
        }
        // The markers' order follows the plates in ascending order, and the card test below relies
        // on index 0 being the first plate.
        assertEquals("[京A10001, 京A10002, 京A10003, 京A10004, 京A10005, 京A10006]", plates.toString());
        assertEquals("李师傅", car(markers(main).get(0)).drivername);
        // The label counts down to the next reload, and right after a load it reads fourteen
        // seconds.
        assertEquals("14秒后更新", text(home, R.id.car_location_time));

        // The first marker object is kept so that identity shows whether the overlays were
        // rebuilt.
        Marker first = markers(main).get(0);
        pass(13000);
        assertEquals("1秒后更新", text(home, R.id.car_location_time));
        // After thirteen seconds the overlays must still be the same objects, which shows that no
        // reload happens during the countdown.
        assertSame(first, markers(main).get(0));
        pass(1000);
        // At the fifteenth second the label switches to the "updating" text instead of reading
        // zero.
        assertEquals("车辆信息更新中", text(home, R.id.car_location_time));
        // A different object at index 0 shows that the reload replaced the overlays rather than
        // leaving them in place.
        waitUntil(() -> markers(main).size() == 6 && markers(main).get(0) != first);
        pass(1000);
        // One second after the reload the countdown starts again from fourteen.
        assertEquals("14秒后更新", text(home, R.id.car_location_time));
    }

    @Test
    public void findsACarByPlate() {
        MainActivity main = loginAs(CAPTAIN);
        View home = page(main, MainHomeFragment.class);
        waitUntil(() -> markers(main).size() == 6);
        // The Enter key, not typing alone, starts the search, and the map then narrows to the one
        // matching marker.
        enter(home, "京A10006");
        waitUntil(() -> markers(main).size() == 1);
        assertEquals("京A10006", car(markers(main).get(0)).carNumber);
        assertEquals(39.9, map(main).getMapStatus().target.latitude, 1e-4);
        assertEquals(116.47, map(main).getMapStatus().target.longitude, 1e-4);
        // The camera must centre on the found car at zoom 17. The tolerance of zero means the zoom
        // must match exactly.
        assertEquals(17f, map(main).getMapStatus().zoom, 0);

        // A plate with no match gives a toast and clears the field, and it leaves the earlier
        // single marker on the map.
        enter(home, "京X");
        waitUntil(() -> "未搜索到相关结果".equals(toast()));
        assertEquals("", text(home, R.id.home_edit));
        assertEquals(1, markers(main).size());
    }

    @Test
    public void aMarkerTapOpensTheCarsCardAndItsButtons() {
        MainActivity main = loginAs(CAPTAIN);
        waitUntil(() -> markers(main).size() == 6);
        map(main).performMarkerClick(markers(main).get(0));
        // The card is a popup that shows asynchronously, so card() is polled until it returns
        // non-null.
        waitUntil(() -> card(main) != null);
        View card = card(main).getContentView();
        assertEquals("车牌号：京A10001", text(card, R.id.car_number));
        assertEquals("行驶", text(card, R.id.car_status));
        assertEquals("司机：李师傅", text(card, R.id.driver_name));
        assertEquals("手机号：13800000002", text(card, R.id.driver_phone));
        assertEquals("车速：56km/h", text(card, R.id.car_speed));
        // Coordinates appear with four decimals, for example a latitude of 39.915 shows as
        // 39.9150.
        assertEquals("地理位置：lat 39.9150, lng 116.4040", text(card, R.id.car_location));

        card.findViewById(R.id.track_replay).performClick();
        // Track replay is only checked as the intent it starts: its target class and the "carNum"
        // extra.
        Intent track = shadowOf(main).getNextStartedActivity();
        assertEquals(TrackReplayActivity.class.getName(), track.getComponent().getClassName());
        assertEquals("京A10001", track.getStringExtra("carNum"));

        card.findViewById(R.id.car_info).performClick();
        VehicleDetailActivity detail = next(main, VehicleDetailActivity.class);
        InfoEditLayout plate = (InfoEditLayout) detail.findViewById(R.id.license_plate_number);
        waitUntil(() -> "京A10001".equals(plate.getEditString()));
        assertEquals("车辆信息", title(detail));
        // Opened from the card, the vehicle detail is read-only, so its submit button is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.vehicle_submit).getVisibility());

        card.findViewById(R.id.car_trip).performClick();
        VehicleTripActivity trips = next(main, VehicleTripActivity.class);
        RecyclerView rows = (RecyclerView) trips.findViewById(R.id.trip_list);
        // Trip rows are listed newest first. waitShown is used because rows only exist after the
        // app has laid them out.
        waitShown(() -> texts(rows, R.id.one).startsWith("[开始时间2025-06-05 09:30, 开始时间2025-06-03 18:00"));
        assertEquals(9, rows.getAdapter().getItemCount());
        pullToRefresh((SmartRefreshLayout) trips.findViewById(R.id.trip_refresh));
        // The count stays at nine after a pull-to-refresh, so a refresh replaces the rows rather
        // than appending to them.
        assertEquals(9, rows.getAdapter().getItemCount());
    }

    @Test
    public void listsTheCarsByStateAndShowsAPickedOneOnTheMap() {
        MainActivity main = loginAs(CAPTAIN);
        waitUntil(() -> markers(main).size() == 6);
        View parent = fragment(main, MainHomeParentFragment.class).getView();
        // The button is used by its id as it stands, and clicking it here moves the home pager to
        // the list page.
        parent.findViewById(R.id.rb_main_message).performClick();
        View list = page(main, MainListFragment.class);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.car_list);
        // The list opens on the first state button, which shows the two driving cars.
        waitShown(() -> "[车牌号：京A10001, 车牌号：京A10005]".equals(texts(rows, R.id.car_number)));
        // The state buttons carry their counts. Two plus one plus two plus one adds up to the six
        // markers.
        assertEquals("[行驶(2), 怠速(1), 闲置(2), 离线(1)]", "[" + text(list, R.id.rb_one) + ", "
                + text(list, R.id.rb_two) + ", " + text(list, R.id.rb_three) + ", " + text(list, R.id.rb_four) + "]");

        list.findViewById(R.id.rb_three).performClick();
        waitShown(() -> "[车牌号：京A10003, 车牌号：京A10006]".equals(texts(rows, R.id.car_number)));
        assertEquals("[闲置, 闲置]", texts(rows, R.id.car_status));

        // The text is only typed here, because this page searches through its search button, not
        // the Enter key.
        type(list, "10006");
        list.findViewById(R.id.search_button).performClick();
        waitShown(() -> "[车牌号：京A10006]".equals(texts(rows, R.id.car_number)));
        rows.getChildAt(0).performClick();
        waitUntil(() -> card(main) != null);
        // Tapping a row sends the pager back to page 0, the map, and opens that car's card there.
        assertEquals(0, ((ViewPager) parent.findViewById(R.id.vp_main)).getCurrentItem());
        assertEquals("车牌号：京A10006", text(card(main).getContentView(), R.id.car_number));
    }

    private static BaiduMap map(MainActivity main) {
        // The map is looked up again on each call, so the tests never hold a stale map.
        return ((MapView) page(main, MainHomeFragment.class).findViewById(R.id.bmap_view)).getMap();
    }

    private static List<Marker> markers(MainActivity main) {
        List<Marker> markers = new ArrayList<>();
        for (Overlay overlay : map(main).getOverlays()) {
            // Every overlay is cast to Marker, so the helper assumes the map carries markers only.
            markers.add((Marker) overlay);
        }
        return markers;
    }

    private static CarLocationEntity.ResultList car(Marker marker) {
        return (CarLocationEntity.ResultList) marker.getExtraInfo().getSerializable("info");
    }

    /** The view of a page of the home tab (its map or list). */
    private static View page(MainActivity main, Class<? extends Fragment> type) {
        // Returns null when no child fragment of that type exists yet, for example before the
        // pager has created it.
        for (Fragment f : fragment(main, MainHomeParentFragment.class).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    /** Waits until the screen shows what the condition reads, letting the app's frames run. */
    private static void waitShown(BooleanSupplier shown) {
        waitUntil(() -> {
            // Time is advanced inside the condition, so each poll moves the clock forward before
            // it reads the screen.
            pass(16);
            return shown.getAsBoolean();
        });
    }

    /** The texts of the list's laid-out rows in the view with the given id. */
    private static String texts(RecyclerView rows, int id) {
        // Only the children that are laid out are read, so rows scrolled out of view are missing.
        // List.toString gives the "[a, b]" form that the assertions compare against.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(text(rows.getChildAt(i), id));
        }
        return texts.toString();
    }

    private static void type(View page, String plate) {
        ((TextView) page.findViewById(R.id.home_edit)).setText(plate);
    }

    private static void enter(View page, String plate) {
        type(page, plate);
        TextView edit = (TextView) page.findViewById(R.id.home_edit);
        // Only a key-down event is sent, and that is enough for the search field to act on Enter.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** The car's card shown on this main screen, if any. */
    private static PopupWindow card(MainActivity main) {
        // The latest popup is taken from the whole application. The context check ignores popups
        // belonging to other activities, and a popup that is no longer showing counts as no card.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() && popup.getContentView().getContext() == main ? popup : null;
    }
}
