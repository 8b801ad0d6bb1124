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
import android.widget.EditText;
import android.widget.TextView;

import com.jaldelio.taxapp.activity.login.LoginActivity;
import com.jaldelio.taxapp.activity.login.RegisterAccountActivity;
import com.jaldelio.taxapp.activity.login.SplashActivity;
import com.jaldelio.taxapp.activity.summary.SummaryActivity;
import com.jaldelio.taxapp.base.TSBaseActivity;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo.PersonalInfo;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo.TaxPayerData;
import com.jaldelio.taxapp.stubserver.StubServer;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Drives the app's screens the way the program joins them: an activity is built from the intent
 * the previous one started, the screen below is paused (so only the front screen listens on the
 * bus), and the main looper is pumped while the app waits for the server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

    public static final String ALERT = "ALERT_DIALOG_FRAGMENT";

    private static StubServer sServer;

    private final List<ActivityController<? extends Activity>> mControllers = new ArrayList<>();

    /** Starts the stand-in backend once for the whole run and points the app at it. */
    protected static StubServer useServer() throws java.io.IOException {
        if (sServer == null) {
            sServer = StubServer.start(0);
        }
        System.setProperty("taxapp.api.url", sServer.getBaseUrl());
        return sServer;
    }

    /** Starts the app from its launcher intent. */
    protected SplashActivity launchApp() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return launch(SplashActivity.class, launch);
    }

    /**
     * A new user's way in: launcher, sign-in screen, "create trial", the trial card's button, and
     * back on the sign-in screen on to home.
     */
    protected SummaryActivity signInAsNewTrial() throws java.io.IOException {
        useServer();
        SplashActivity splash = launchApp();
        waitUntil("the sign-in screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        LoginActivity login = (LoginActivity) next(splash);
        login.findViewById(R.id.mCreateTrialButton).performClick();
        RegisterAccountActivity register = (RegisterAccountActivity) next(login);
        register.findViewById(R.id.mBtnCreateTrialAccount).performClick();
        waitUntil("the trial account", register::isFinishing);
        resume(login);
        return (SummaryActivity) next(login);
    }

    /**
     * Saves a single taxpayer's name, address and phone through the app's own save call (the one
     * the About-you screen uses), so that canDoCalc() holds.
     */
    protected void saveNameAddressAndPhone(TSBaseActivity screen) {
        waitUntil("the personal info", () -> screen.getApplicationStateDAO().getPersonalInfo() != null
                && screen.getApplicationStateDAO().getPersonalInfo().mTaxPayerData != null);
        PersonalInfo info = screen.getApplicationStateDAO().getPersonalInfo();
        info.mTaxPayerData.mFirstname = "Pat";
        info.mTaxPayerData.mLastname = "Payer";
        info.mTaxPayerData.mFilingStatus = TaxPayerData.FilingStatus.SINGLE;
        info.mLoginAddress.mAddressObject.mLine1 = "1 Main St";
        info.mLoginAddress.mAddressObject.mCity = "Atlanta";
        info.mLoginAddress.mAddressObject.mState = "GA";
        info.mLoginAddress.mAddressObject.mZip = "30301";
        info.mHomePhone.mPhoneNumber = "4045550100";
        screen.getTSClientManager().updatePersonalInfo(screen);
        waitUntil("canDoCalc", () -> screen.getApplicationStateDAO().canDoCalc());
    }

    /** Changes the saved filing status to married filing jointly, through the same save call. */
    protected void fileJointly(TSBaseActivity screen) {
        screen.getApplicationStateDAO().getPersonalInfo().mTaxPayerData.mFilingStatus =
                TaxPayerData.FilingStatus.MARRIED_FILING_JOINTLY;
        screen.getTSClientManager().updatePersonalInfo(screen);
        waitUntil("joint filing", () -> screen.getApplicationStateDAO().getPersonalInfo().mSpousePayerData != null);
    }

    /** Brings a screen back to the front, as when the one above it finished. */
    protected void resume(Activity activity) {
        closeFinished();
        for (ActivityController<? extends Activity> controller : mControllers) {
            if (controller.get() == activity) {
                controller.resume();
            }
        }
        idle();
    }

    /** Turns the device: the screen is built again from its saved state, dialogs included. */
    protected Activity rotate(Activity screen) {
        for (ActivityController<? extends Activity> controller : mControllers) {
            if (controller.get() == screen) {
                controller.recreate();
                idle();
                return controller.get();
            }
        }
        throw new AssertionError("not open: " + screen.getClass().getSimpleName());
    }

    /** Back on the screen, as a user presses it: answers the screen that comes to the front, or null. */
    protected Activity back(Activity screen) {
        screen.onBackPressed();
        closeFinished();
        if (mControllers.isEmpty()) {
            return null;
        }
        Activity below = mControllers.get(mControllers.size() - 1).get();
        resume(below);
        return below;
    }

    /** Points the app at a loopback port where nothing listens. */
    protected void useNoServer() {
        System.setProperty("taxapp.api.url", "http://127.0.0.1:1/2014/api/v1");
    }

    protected <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        // A test never lets the app reach the host name compiled into it.
        if (System.getProperty("taxapp.api.url") == null) {
            useNoServer();
        }
        // setup() leaves the window without focus; on a device the front screen has it.
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup().windowFocusChanged(true);
        mControllers.add(controller);
        idle();
        return controller.get();
    }

    /** Opens the activity that {@code from} started last, pausing {@code from} like the system does. */
    @SuppressWarnings("unchecked")
    protected Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        closeFinished();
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

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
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

    /** Runs the rest of the lifecycle of finished screens, as the system would, so they leave the bus. */
    protected void closeFinished() {
        for (ActivityController<? extends Activity> controller : new ArrayList<>(mControllers)) {
            if (controller.get().isFinishing()) {
                close(controller);
            }
        }
    }

    private void close(ActivityController<? extends Activity> controller) {
        mControllers.remove(controller);
        try {
            controller.pause().stop().destroy();
        } catch (RuntimeException ignored) {
            // already paused
        }
    }

    @After
    public void closeScreens() {
        // The bus is static: a screen left resumed would still get the next test's events.
        for (ActivityController<? extends Activity> controller : new ArrayList<>(mControllers)) {
            close(controller);
        }
    }

    /** Notes the events the app posts while it is registered on the bus. */
    public static class Seen {
        private final List<Class<?>> mSeen = new CopyOnWriteArrayList<>();

        public Seen() {
            EventBus.getDefault().register(this);
        }

        public void onEvent(Object event) {
            mSeen.add(event.getClass());
        }

        public boolean saw(Class<?> type) {
            return mSeen.contains(type);
        }
    }
}
