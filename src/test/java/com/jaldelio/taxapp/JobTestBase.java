package com.jaldelio.taxapp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Drives the app's screens the way the program joins them: an activity is built from the intent
 * the previous one started, the screen below is paused (so only the front screen listens on the
 * bus), and the main looper is pumped while the app waits for the server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

    public static final String ALERT = "ALERT_DIALOG_FRAGMENT";

    private final List<ActivityController<? extends Activity>> mControllers = new ArrayList<>();

    /** Points the app at a loopback port where nothing listens. */
    protected void useNoServer() {
        System.setProperty("taxapp.api.url", "http://127.0.0.1:1/2014/api/v1");
    }

    protected <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        mControllers.add(controller);
        idle();
        return controller.get();
    }

    /** Opens the activity that {@code from} started last, pausing {@code from} like the system does. */
    @SuppressWarnings("unchecked")
    protected Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        for (ActivityController<? extends Activity> controller : mControllers) {
            if (controller.get() == from && !from.isFinishing()) {
                controller.pause();
            }
        }
        try {
            Class<? extends Activity> target =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return launch(target, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Pumps the main looper (and the clock that background loopers wait on) until the condition holds. */
    protected void waitUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Dialog dialog(FragmentActivity activity, String tag) {
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment == null ? null : fragment.getDialog();
    }

    /** Waits for the activity's alert and answers the title it shows. */
    protected CharSequence alertTitle(FragmentActivity activity) {
        waitUntil("an alert", () -> dialog(activity, ALERT) != null && dialog(activity, ALERT).isShowing());
        AlertDialog alert = (AlertDialog) dialog(activity, ALERT);
        TextView title = alert.findViewById(android.R.id.title);
        return title != null ? title.getText() : shadowOf(alert).getTitle();
    }

    @After
    public void closeScreens() {
        // The bus is static: a screen left resumed would still get the next test's events.
        for (ActivityController<? extends Activity> controller : mControllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already paused or destroyed
            }
        }
    }
}
