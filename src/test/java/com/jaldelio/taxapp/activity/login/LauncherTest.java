/*
 * Tests how the launcher routes a user. With no backend, the launcher restarts itself carrying the
 * NO_NETWORK extra and shows a notice, and it keeps doing so until the network returns. With an
 * authorization saved from an earlier sign-in, it goes straight to the home screen. Two tests
 * change the application status that the launcher has just fetched, before `next(splash)` creates
 * the sign-in screen, so that screen reads the changed flags and shows the status message or the
 * update section instead of the form.
 */
package com.jaldelio.taxapp.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.activity.summary.SummaryActivity;
import com.jaldelio.taxapp.base.TSBaseActivity;
import com.jaldelio.taxapp.model.restclient.valueobject.ApplicationStatus;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.SubscriberExceptionEvent;

import org.junit.Test;

public class LauncherTest extends AccountTestBase {

    @Test
    public void launcherWithoutBackendShowsNoNetworkNoticeEachTime() throws Exception {
        useNoServer();
        SplashActivity splash = launchApp();

        // The launcher does not show the notice itself; it starts a fresh launcher, so the test
        // waits for that start before checking the extra and the alert title.
        waitUntil("the restart through the launcher", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity restarted = next(splash);
        assertTrue(restarted instanceof SplashActivity);
        assertTrue(restarted.getIntent().hasExtra(TSBaseActivity.NO_NETWORK));
        assertEquals(restarted.getString(R.string.no_network_connection),
                alertTitle((SplashActivity) restarted).toString());

        // Turned, the screen shows the notice it restored. Dismissing it tries again; the network
        // is still missing, so the notice returns.
        SplashActivity turned = (SplashActivity) rotate(restarted);
        // Seen is unregistered from the default EventBus right after the tap. The assertion fails
        // if it saw a SubscriberExceptionEvent, which the bus posts when a subscriber throws while
        // handling the OK.
        Seen seen = new Seen();
        ok(turned);
        EventBus.getDefault().unregister(seen);
        assertFalse("a handler failed", seen.saw(SubscriberExceptionEvent.class));
        waitUntil("the second restart", () -> shadowOf(turned).peekNextStartedActivity() != null);
        SplashActivity again = (SplashActivity) next(turned);
        assertEquals(again.getString(R.string.no_network_connection), alertTitle(again).toString());

        // With the network back, dismissing it reaches the sign-in screen.
        useServer();
        assertTrue(okToSignIn(again) instanceof LoginActivity);
    }

    @Test
    public void savedAuthorizationGoesStraightHome() throws Exception {
        // Signing in as a trial leaves an authorization saved in preferences. Closing the screens
        // and launching again then tests only the saved route, with no sign-in step.
        signInAsNewTrial();
        closeScreens();
        SplashActivity splash = launchApp();
        waitUntil("the route", () -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(next(splash) instanceof SummaryActivity);
    }

    @Test
    public void loginUnavailableShowsTheStatusMessage() throws Exception {
        useServer();
        SplashActivity splash = launchApp();
        waitUntil("the sign-in screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        // This is the status object the DAO holds. Changing it before `next(splash)` creates the
        // sign-in screen means that screen reads `LoginAvailable` as false when the button is
        // tapped.
        ApplicationStatus status = splash.getApplicationStateDAO().getApplicationStatus();
        status.LoginAvailable = false;
        status.LoginMessage = "Sign-in is closed for maintenance.";
        LoginActivity login = (LoginActivity) next(splash);
        login.mUsername.setText("someone");
        login.mPassword.setText("pw");
        login.mLoginButton.performClick();
        assertEquals(login.getString(R.string.login), alertTitle(login).toString());
        TextView message = dialog(login, ALERT).findViewById(R.id.text);
        assertEquals("Sign-in is closed for maintenance.", message.getText().toString());

        // No status held, as the sign-in screen allows: the tap goes on to the server.
        dialog(login, ALERT).dismiss();
        // With a null status the screen skips its availability check. The made-up credentials then
        // reach the server, whose refusal shows the generic alert title rather than the login one.
        login.getApplicationStateDAO().setApplicationStatus(null);
        login.mLoginButton.performClick();
        assertEquals(login.getString(R.string.alert), alertTitle(login).toString());
    }

    @Test
    public void requiredNewerVersionShowsTheUpdateNotice() throws Exception {
        useServer();
        SplashActivity splash = launchApp();
        waitUntil("the sign-in screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        ApplicationStatus status = splash.getApplicationStateDAO().getApplicationStatus();
        status.RequireLatestVersion = true;
        // One above the installed version code, so the required version is always newer. For
        // example, an installed code of 7 gives "8".
        status.LatestVersion = String.valueOf(versionCode(splash) + 1);
        status.RequireUpdateMessage = "Please update the app.";
        LoginActivity login = (LoginActivity) next(splash);
        assertEquals(View.GONE, login.mLoginSection.getVisibility());
        assertEquals(View.VISIBLE, login.mUpdateSection.getVisibility());
        assertEquals("Please update the app.", login.mUpdateMessage.getText().toString());
    }

    /**
     * Reads the version code of the running package with no extra flags. It throws only if the
     * package name is unknown to the package manager.
     */
    private static int versionCode(Activity activity) throws PackageManager.NameNotFoundException {
        return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
    }

    /**
     * Gives this class a local `shadowOf` that returns the activity shadow, so calls such as
     * `peekNextStartedActivity` compile without a static import.
     */
    private static org.robolectric.shadows.ShadowActivity shadowOf(Activity activity) {
        return org.robolectric.Shadows.shadowOf(activity);
    }
}
