package com.jaldelio.taxapp.activity.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.Menu;

import com.jaldelio.taxapp.JobTestBase;
import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.activity.summary.SummaryActivity;
import com.jaldelio.taxapp.base.TSBaseActivity;

import org.robolectric.fakes.RoboMenu;

/** Ways through the account screens that several account jobs start from. */
abstract class AccountTestBase extends JobTestBase {

    static final String PASSWORD = "secret1";

    /** A username no other test uses (the stand-in server lives for the whole run). */
    static String newUsername() {
        return "user" + System.nanoTime();
    }

    /** Launcher, application status, sign-in screen. */
    LoginActivity signInScreen() throws java.io.IOException {
        useServer();
        SplashActivity splash = launchApp();
        waitUntil("the sign-in screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        return (LoginActivity) next(splash);
    }

    /** The sign-in screen's "Try it out", then the create-account button that reveals the form. */
    RegisterAccountActivity accountForm(LoginActivity login) {
        login.findViewById(R.id.mCreateTrialButton).performClick();
        RegisterAccountActivity register = (RegisterAccountActivity) next(login);
        register.findViewById(R.id.mBtnShowCreateAccount).performClick();
        return register;
    }

    void fill(RegisterAccountActivity register, String email, String username, String password,
              String confirm, String answer) {
        register.mEmailAddress.setText(email);
        register.mUsername.setText(username);
        register.mPassword.setText(password);
        register.mPasswordConfirm.setText(confirm);
        register.mSecurityQuestionSelect.setSelection(2);
        register.mSecurityQuestionAnswer.setText(answer);
    }

    /** Registers a full account through the form and arrives home. */
    SummaryActivity register(String username) throws java.io.IOException {
        LoginActivity login = signInScreen();
        RegisterAccountActivity register = accountForm(login);
        fill(register, username + "@example.com", username, PASSWORD, PASSWORD, "Rex");
        register.mCreateButton.performClick();
        waitUntil("the new account", register::isFinishing);
        resume(login);
        return (SummaryActivity) next(login);
    }

    /** The options menu as the screen builds it. */
    Menu optionsMenu(Activity screen) {
        RoboMenu menu = new RoboMenu(screen);
        screen.onCreateOptionsMenu(menu);
        return menu;
    }

    /** Picks an options-menu item and opens the screen it starts. */
    Activity pick(TSBaseActivity screen, int itemId) {
        screen.onOptionsItemSelected(optionsMenu(screen).findItem(itemId));
        idle();
        return next(screen);
    }

    /** Logs out through the menu: the launcher comes back with the signed-out notice. */
    SplashActivity logOut(TSBaseActivity screen) {
        // As a user would, stay a moment: the calculation started on arrival polls with this key.
        waitUntil("the calculation", () -> screen.getTSApplicationState().getRealtimeCalculation() != null);
        long later = SystemClock.uptimeMillis() + 2000;
        waitUntil("a moment", () -> SystemClock.uptimeMillis() >= later);
        SplashActivity splash = (SplashActivity) pick(screen, R.id.menu_logout);
        assertEquals(splash.getString(R.string.signed_out), alertTitle(splash).toString());
        return splash;
    }

    /** OK on the launcher's notice, then on to the sign-in screen. */
    LoginActivity okToSignIn(SplashActivity splash) {
        ok(splash);
        waitUntil("the sign-in screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        return (LoginActivity) next(splash);
    }

    void ok(TSBaseActivity screen) {
        ((AlertDialog) dialog(screen, ALERT)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }
}
