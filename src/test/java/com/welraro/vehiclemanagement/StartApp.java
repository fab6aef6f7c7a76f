/*
 * Starts the app twice under Robolectric and prints the text of each screen it reaches. On the
 * first start the launcher leads to the guide page, whose join button opens login. On the second
 * start, after the same wait, the launcher goes straight to login. print walks each screen's view
 * tree through collect, so the output lists what a user would read, in layout order.
 */
package com.welraro.vehiclemanagement;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.welraro.vehiclemanagement.presenter.activity.start.GuidePageActivity;
import com.welraro.vehiclemanagement.presenter.activity.start.LauncherActivity;
import com.welraro.vehiclemanagement.presenter.activity.start.LoginActivity;

import org.junit.Test;

/**
 * Starts the app as its host does (README: `mvn -q test -Dtest=StartApp`): the fleet server's
 * stand-in, then VMApplication and LauncherActivity under Robolectric, letting time pass as the app
 * waits, and prints each screen it opens with what the screen shows.
 */
public class StartApp extends FleetAppTestBase {

    @Test
    public void start() {
        System.out.println("fleet server stand-in on port " + server.port());
        LauncherActivity launcher = start(LauncherActivity.class, new Intent());
        print(launcher);
        // Lets 2000 ms of time pass so the launcher can move on; next then finds the guide page it
        // opened.
        pass(2000);
        GuidePageActivity guide = next(launcher, GuidePageActivity.class);
        print(guide);
        click(guide, R.id.join_btn);
        print(next(guide, LoginActivity.class));

        System.out.println("-- started again --");
        LauncherActivity again = start(LauncherActivity.class, new Intent());
        print(again);
        pass(2000);
        // After the same 2000 ms the second start expects LoginActivity, not the guide page the
        // first run reached.
        print(next(again, LoginActivity.class));
    }

    private static void print(Activity screen) {
        StringBuilder shown = new StringBuilder();
        collect(screen.getWindow().getDecorView(), shown);
        System.out.println("== " + screen.getClass().getSimpleName() + ":" + shown);
    }

    private static void collect(View view, StringBuilder shown) {
        // Returns for GONE and INVISIBLE alike, so a hidden container drops its whole subtree from
        // the output.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Prefers the view's own text; only an empty EditText falls back to its hint. An empty
            // plain TextView gives null and is skipped, so an empty field with hint "password"
            // prints as [password].
            CharSequence words = text.length() > 0 ? text.getText() : text instanceof EditText ? text.getHint() : null;
            if (words != null && words.length() > 0) {
                shown.append(" [").append(words).append(']');
            }
        } else if (view instanceof ViewGroup) {
            // Depth first in child order, so the printed words follow the layout's order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
