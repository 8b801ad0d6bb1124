package com.jaldelio.taxapp.activity.login;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import com.jaldelio.taxapp.activity.summary.SummaryActivity;
import com.jaldelio.taxapp.base.TSBaseActivity;
import com.jaldelio.taxapp.event.ApplicationStatusLoadedEvent;
import com.jaldelio.taxapp.event.DefaultAlertOkEvent;
import com.jaldelio.taxapp.event.NoNetworkConnectionNoticeDismissedEvent;
import com.jaldelio.taxapp.util.AppRater;

/**
 * Launcher and restart screen. It loads the application status, then sends an authenticated user
 * to the forms and everyone else to LoginActivity, staying beneath the login screen so that a
 * successful login (LoginActivity only finishes) comes back here and moves on to the forms.
 *
 * Restarts land here with the NO_NETWORK, LOGOUT or TIMEOUT extra. TSBaseActivity.onResume shows
 * the matching alert, and this screen waits until that alert is answered: after the no-network
 * notice it tries to load the status again (a still missing network restarts it through here with
 * the notice once more); after the signed-out or expired notice it moves on.
 */
public class SplashActivity extends TSBaseActivity {

    private static final String LOGIN_STARTED = "LOGIN_STARTED";
    private static final String AWAITING_NOTICE = "AWAITING_NOTICE";

    // Set once LoginActivity is started; on the next resume the user has either logged in or
    // backed out of the login.
    private boolean mLoginStarted;
    // Set while a NO_NETWORK, LOGOUT or TIMEOUT alert is showing.
    private boolean mAwaitingNotice;
    // Set when the route had to wait for this window to get the focus back.
    private boolean mRoutePending;

    /**
     * Hides TSBaseActivity.buildIntent (same erasure, so the signature must stay exactly this): the
     * restart always goes to this screen, which starts over at the forms or the login.
     */
    public static <T extends Activity> Intent buildIntent(Activity caller, Class<T> target) {
        return new Intent(caller, SplashActivity.class);
    }

    /**
     * After a trial or a registration LoginActivity opens the forms itself, above this screen. This
     * screen then finishes, so that Back on the forms leaves the app instead of coming back here.
     */
    private final Application.ActivityLifecycleCallbacks mFormsWatcher = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (mLoginStarted && activity instanceof SummaryActivity && !isFinishing()) {
                finish();
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    // Always hide the menu from this activity
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No layout: the window background is all this screen shows.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        if (savedInstanceState != null) {
            mLoginStarted = savedInstanceState.getBoolean(LOGIN_STARTED);
            mAwaitingNotice = savedInstanceState.getBoolean(AWAITING_NOTICE);
        } else if (!hasNotice(getIntent())) {
            // Counts real launches only, not the restarts that carry a notice.
            AppRater.app_launched(this);
        }
        getApplication().registerActivityLifecycleCallbacks(mFormsWatcher);
    }

    @Override
    protected void onDestroy() {
        getApplication().unregisterActivityLifecycleCallbacks(mFormsWatcher);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(LOGIN_STARTED, mLoginStarted);
        outState.putBoolean(AWAITING_NOTICE, mAwaitingNotice);
    }

    @Override
    protected void onResume() {
        // Read before super.onResume, whose handleStateChanges shows the alerts and clears the
        // extras.
        if (hasNotice(getIntent())) {
            mAwaitingNotice = true;
        }
        super.onResume();

        if (mLoginStarted) {
            // Back from LoginActivity: on to the forms after a login, otherwise the user backed
            // out and the app closes.
            mLoginStarted = false;
            if (getAuthManager().checkAuthenticated()) {
                startFormsActivity();
            } else {
                finish();
            }
        } else if (!mAwaitingNotice) {
            getTSClientManager().getApplicationStatusAsync();
        }
    }

    /**
     * The status is stored in the ApplicationState, where LoginActivity reads it.
     */
    public void onEvent(ApplicationStatusLoadedEvent event) {
        route();
    }

    /**
     * OK on the no-network notice: the base class clears the displayed flag and closes the dialog,
     * then the status is asked for again.
     */
    @Override
    public void onEvent(NoNetworkConnectionNoticeDismissedEvent event) {
        super.onEvent(event);
        mAwaitingNotice = false;
        getTSClientManager().getApplicationStatusAsync();
    }

    /**
     * OK on the signed-out or session-expired notice, or on a server error alert while the status
     * loaded: move on with the status held so far.
     */
    public void onEvent(DefaultAlertOkEvent event) {
        mAwaitingNotice = false;
        route();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && mRoutePending) {
            route();
        }
    }

    /**
     * Waits while a dialog (the AppRater prompt or an alert) has the focus, so it is not cut off
     * by leaving this screen.
     */
    private void route() {
        if (isFinishing()) {
            return;
        }
        if (!hasWindowFocus()) {
            mRoutePending = true;
            return;
        }
        mRoutePending = false;

        if (getAuthManager().checkAuthenticated()) {
            startFormsActivity();
        } else if (!mLoginStarted) {
            mLoginStarted = true;
            startActivity(TSBaseActivity.buildIntent(this, LoginActivity.class));
        }
    }

    private static boolean hasNotice(Intent intent) {
        return intent.getBooleanExtra(NO_NETWORK, false)
                || intent.getBooleanExtra(LOGOUT, false)
                || intent.getBooleanExtra(TIMEOUT, false);
    }
}
