package com.welraro.vehiclemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welraro.vehiclemanagement.presenter.activity.MainActivity;
import com.welraro.vehiclemanagement.presenter.activity.start.LoginActivity;
import com.welraro.vehiclemanagement.widget.view.TitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import fleetserver.FleetServer;

/**
 * Runs the app under Robolectric against the fleet server's stand-in, which the JVM proxy settings
 * put in place of the app's fixed hosts; a new server with the seed data serves each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class FleetAppTestBase {
    protected static final String CAPTAIN = "13800000001";
    protected static final String DRIVER = "13800000002";
    protected static final String NEW_DRIVER = "13800000003";
    protected static final String PASSWORD = "123456";

    protected FleetServer server;

    @Before
    public void startServer() {
        server = FleetServer.start(0);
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
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the app's clock run, as its timers wait. */
    protected static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for the screen `from` starts next, checks it is `screen` and starts it. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    /** Logs in through the login screen and opens the main screen it leads to. */
    protected MainActivity loginAs(String phone) {
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.user_phone, phone);
        type(login, R.id.user_pwd, PASSWORD);
        click(login, R.id.bt_login);
        return next(login, MainActivity.class);
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    protected static void click(Activity screen, int id) {
        View view = screen.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The screen's title bar: its back image, title and actions are its three children. */
    protected static TitleBar titleBar(Activity screen) {
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        return (TitleBar) root.getChildAt(0);
    }

    protected static String title(Activity screen) {
        return ((TextView) titleBar(screen).getChildAt(1)).getText().toString();
    }

    protected static void back(Activity screen) {
        titleBar(screen).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the title bar's action at the given index from the left. */
    protected static void action(Activity screen, int index) {
        ((ViewGroup) titleBar(screen).getChildAt(2)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
