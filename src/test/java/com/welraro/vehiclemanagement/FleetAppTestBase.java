package com.welraro.vehiclemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welraro.vehiclemanagement.presenter.activity.MainActivity;
import com.welraro.vehiclemanagement.presenter.activity.start.LoginActivity;
import com.welraro.vehiclemanagement.widget.view.InfoEditLayout;
import com.welraro.vehiclemanagement.widget.view.TitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import fleetserver.FleetServer;

/**
 * Runs the app under Robolectric against the fleet server's stand-in, which the JVM proxy settings
 * put in place of the app's fixed hosts; a new server with the seed data serves each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class FleetAppTestBase {
    /**
     * Phones of seeded users, who log in with PASSWORD.
     */
    protected static final String CAPTAIN = "13800000001";
    protected static final String DRIVER = "13800000002";
    protected static final String NEW_DRIVER = "13800000003";
    protected static final String PASSWORD = "123456";

    protected FleetServer server;

    @Before
    public void startServer() {
        server = FleetServer.start(0);
        // Set before each test because each server has its own port. Only plain http goes through
        // this proxy, and the next test's values replace these.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        // The user's answer to LauncherActivity's permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main thread until the condition holds; the server's answers come from other threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        // Measured by the wall clock, not Robolectric's paused clock, because the server answers
        // in real time.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // idle runs the callbacks the server's answers posted to the main thread.
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                // Short sleeps give the server's threads time without busy spinning.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits until the screen shows what is expected with none of the app's requests still out (a
     * late answer to an earlier one would redraw the screen), and otherwise fails showing both.
     */
    protected static <T> void shows(T expected, Supplier<T> actual) {
        try {
            waitUntil(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0
                    && expected.equals(actual.get()));
        } catch (AssertionError timedOut) {
            // On timeout, assertEquals fails first and shows both values; the timeout is rethrown
            // only if the values match by then.
            assertEquals(expected, actual.get());
            throw timedOut;
        }
    }

    /** Runs what the main thread has due now, without letting the clock run. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's clock run, as its timers wait. */
    protected static void pass(long millis) {
        // idleFor advances the paused clock and runs delayed tasks as they fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup runs create, start, postCreate, resume and visible, as for a screen shown to the
        // user.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for the screen `from` starts next, checks it is `screen` and starts it. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        return opened(from, screen).get();
    }

    /** Like next, keeping the screen's controller to drive its lifecycle as the system would. */
    protected static <T extends Activity> ActivityController<T> opened(Activity from, Class<T> screen) {
        // peek leaves the intent queued and the next line takes it off, so each started screen is
        // checked once.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // A new activity built from the same intent, so it reads the extras the app put there.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** The intent the screen started for a result, taken off both started-activity queues; checks its request code. */
    protected static Intent startedForResult(Activity screen, int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        // Comparing the intents confirms that both queues held the same start.
        assertEquals(started.intent, shadowOf(screen).getNextStartedActivity());
        return started.intent;
    }

    /** Logs in through the login screen and opens the main screen it leads to. */
    protected static MainActivity loginAs(String phone) {
        return loginAs(phone, PASSWORD);
    }

    /** Logs in with that password through the login screen and opens the main screen it leads to. */
    protected static MainActivity loginAs(String phone, String password) {
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.user_phone, phone);
        type(login, R.id.user_pwd, password);
        click(login, R.id.bt_login);
        return next(login, MainActivity.class);
    }

    /** A tab of the main screen's bottom bar (the home tab's map/list bar reuses its ids; rb_main_mine is its own). */
    protected static void tab(MainActivity main, int id) {
        ((View) main.findViewById(R.id.rb_main_mine).getParent()).findViewById(id).performClick();
        idle();
    }

    /** Shows the Mine tab (its profile loads then), taps an entry and opens the screen it starts. */
    protected static <T extends Activity> T openFromMine(MainActivity main, int entry, Class<T> screen) {
        return openedFromMine(main, entry, screen).get();
    }

    /** Like openFromMine, keeping the screen's controller to drive its lifecycle as the system would. */
    protected static <T extends Activity> ActivityController<T> openedFromMine(MainActivity main, int entry, Class<T> screen) {
        tab(main, R.id.rb_main_mine);
        // The user name fills in when the profile arrives, so the entries are ready to tap.
        waitUntil(() -> !text(main, R.id.user_name).isEmpty());
        click(main, entry);
        return opened(main, screen);
    }

    /** The main screen's fragment of that type. */
    protected static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                // The first fragment of the type wins when several have been added.
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not on the main screen");
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    protected static void click(Activity screen, int id) {
        View view = screen.findViewById(id);
        // performClick runs the listener directly and skips touch handling. idle then runs
        // whatever the click posted.
        view.performClick();
        idle();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text shown in the view with that id under root (a row, a page, a popup). */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Types into a form row (an InfoEditLayout). */
    protected static void fill(Activity screen, int id, String text) {
        ((InfoEditLayout) screen.findViewById(id)).setEditString(text);
    }

    /** What a form row (an InfoEditLayout) holds. */
    protected static String field(Activity screen, int id) {
        return ((InfoEditLayout) screen.findViewById(id)).getEditString();
    }

    /** What each of the form rows holds. */
    protected static List<String> fields(Activity screen, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) out.add(field(screen, id));
        return out;
    }

    /** The screen's title bar: its back image, title and actions are its three children. */
    protected static TitleBar titleBar(Activity screen) {
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // The content view's root must have the TitleBar as its first child; otherwise the cast
        // throws ClassCastException.
        return (TitleBar) root.getChildAt(0);
    }

    protected static String title(Activity screen) {
        // Child 1 is the title, in the order TitleBar's constructor adds its views.
        return ((TextView) titleBar(screen).getChildAt(1)).getText().toString();
    }

    protected static void back(Activity screen) {
        // Child 0 is the back image.
        titleBar(screen).getChildAt(0).performClick();
        idle();
    }

    /** Taps the title bar's action at the given index from the left. */
    protected static void action(Activity screen, int index) {
        ((ViewGroup) titleBar(screen).getChildAt(2)).getChildAt(index).performClick();
        idle();
    }

    protected static String toast() {
        // Only the latest toast is read, so an earlier toast's text stays until a new toast shows.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The list's row at an adapter position, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        // Scrolling first lays the row out, because findViewHolderForAdapterPosition returns null
        // for a row not on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** What each of the list's rows shows in the given view, as the list's adapter fills the rows. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected static List<String> rowTexts(RecyclerView list, int id) {
        idle();
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each item is bound into a fresh holder outside the list, so items off screen are
            // read without scrolling.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            out.add(text(row.itemView, id));
        }
        return out;
    }

    /** Scrolls the row showing text in the given view into view and taps it; returns what each row shows there. */
    protected static List<String> clickRow(RecyclerView list, int id, String text) {
        List<String> shown = rowTexts(list, id);
        assertTrue(text + " in " + shown, shown.contains(text));
        // indexOf picks the first row showing that text.
        row(list, shown.indexOf(text)).performClick();
        idle();
        return shown;
    }

    /** The app's popup list (popup_car_choose) once it shows: at once, or on the server's answer. */
    private static Dialog popup() {
        // Requiring car_list keeps a date picker or any other dialog from being taken for the
        // popup.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.car_list) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the popup list's row at the position; the popup closes. */
    protected static void choose(int position) {
        Dialog popup = popup();
        row((RecyclerView) popup.findViewById(R.id.car_list), position).performClick();
        // The popup closing shows that the choice was taken.
        waitUntil(() -> !popup.isShowing());
    }

    /** Taps the popup list's row showing text in the given view; returns what each row shows there. */
    protected static List<String> choose(int id, String text) {
        Dialog popup = popup();
        List<String> shown = clickRow((RecyclerView) popup.findViewById(R.id.car_list), id, text);
        waitUntil(() -> !popup.isShowing());
        return shown;
    }

    /** Taps a date field and sets the date (month 1 to 12) on the DatePickerDialog it opens. */
    protected static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing());
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so month 3 (March) is set as 2.
        picker.updateDate(year, month - 1, day);
        // Tapping the positive button delivers the date to the app's listener.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !picker.isShowing());
    }

    /** A file with that name and content in the app's cache, as the photo picker hands one back. */
    protected static Uri photo(String name, byte[] content) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try {
            // This overwrites a file of the same name written earlier in the test.
            Files.write(file.toPath(), content);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return Uri.fromFile(file);
    }

    /**
     * A finger's drag on a refresh layout, once what is due has run (a scroll laid out): down from near its
     * top (a refresh) or up from near its end (load more), most of its height. The main looper is not run
     * after it, so the server's answer is not in yet and the refreshing state can be checked at once.
     */
    protected static void pull(View layout, boolean down) {
        idle();
        float x = layout.getWidth() / 2f;
        // The drag runs from 10% to 90% of the height, or the other way. On an 800px layout, a
        // refresh drags from 80 to 720.
        float from = layout.getHeight() * (down ? 0.1f : 0.9f);
        float to = layout.getHeight() * (down ? 0.9f : 0.1f);
        // All three events share down time t; the move and the up come 50 and 100 ms after it.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, to, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, to, 0));
    }

    /** Pulls the layout down: it refreshes at once, and the server's answer ends that. */
    protected static void pullToRefresh(SmartRefreshLayout layout) {
        pull(layout, true);
        // Checked before the main looper runs, while the request is still out.
        assertTrue(layout.isRefreshing());
        waitUntil(() -> !layout.isRefreshing());
    }

    /** Scrolls the list to its end and pulls the layout up: it loads more at once, and the server's answer ends that. */
    protected static void pullToLoadMore(SmartRefreshLayout layout, RecyclerView list) {
        // The last row must be in view for the layout to load more; an empty list gives position
        // -1 and row fails.
        row(list, list.getAdapter().getItemCount() - 1);
        pull(layout, false);
        assertTrue(layout.isLoading());
        waitUntil(() -> !layout.isLoading());
    }

    /** A copy of the stand-in's record of that kind whose key holds the value. */
    protected Map<String, Object> record(String kind, String key, Object value) {
        for (Map<String, Object> r : server.records(kind)) {
            // Types must match, so an Integer value does not equal a record's Long. A null value
            // throws NullPointerException.
            if (value.equals(r.get(key))) {
                return r;
            }
        }
        throw new AssertionError("no " + kind + " with " + key + " " + value);
    }
}
