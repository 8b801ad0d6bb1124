/*
 * Tests the sign-in screen. A freshly registered and then signed-out account is refused with a
 * wrong password and admitted with the right one. A later 401 on the home screen's record call
 * signs the user out again and clears the saved and in-memory authorization. Other tests check
 * that AuthManager replaces a trial authorization on login, that empty fields are refused before
 * any request and that the username filter drops spaces and symbols. The last test checks that the
 * forgot and contact buttons hand off to the browser and to an email chooser.
 */
package com.jaldelio.taxapp.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.activity.summary.SummaryActivity;
import com.jaldelio.taxapp.model.ApplicationState;
import com.jaldelio.taxapp.model.AuthManager;
import com.jaldelio.taxapp.model.TSSharedPreference;
import com.jaldelio.taxapp.model.restclient.valueobject.AuthorizationResponse;
import com.jaldelio.taxapp.util.AppUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class LoginTest extends AccountTestBase {

    @Test
    public void wrongPasswordStaysSignedOutRightOneReachesHomeUntilTheSessionEnds() throws Exception {
        String username = newUsername();
        // Registering and then logging out leaves an account the server knows, with no
        // authorization saved on the device.
        SplashActivity splash = logOut(register(username));
        LoginActivity login = okToSignIn(splash);
        assertEquals(View.VISIBLE, login.mLoginForm.getVisibility());

        login.mUsername.setText(username);
        login.mPassword.setText("wrong");
        login.mLoginButton.performClick();
        assertEquals(login.getString(R.string.alert), alertTitle(login).toString());
        TextView message = dialog(login, ALERT).findViewById(R.id.text);
        assertTrue(message.getText().toString().contains("The username or password is incorrect."));
        assertFalse(login.isFinishing());
        // A refused login must not save any authorization.
        assertNull(new TSSharedPreference(login).getSavedAuthorization());

        ((AlertDialog) dialog(login, ALERT)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        login.mPassword.setText(PASSWORD);
        login.mLoginButton.performClick();
        waitUntil("the login", login::isFinishing);
        assertNotNull(new TSSharedPreference(login).getSavedAuthorization());
        assertFalse(new TSSharedPreference(login).isTrialAccount());
        // The login screen finishes back to the launcher. Resuming the launcher lets it route with
        // the newly saved authorization, which leads home.
        resume(splash);
        SummaryActivity home = (SummaryActivity) next(splash);

        // The server no longer knows the key, as when the session has ended: a 401 on the call
        // home makes on every resume signs out.
        home.getAuthManager().getAuthorizationResponse().mApiKey = "ended";
        home.getTSClientManager().getAuthRecAsync();
        waitUntil("the restart", () -> shadowOf(home).peekNextStartedActivity() != null);
        SplashActivity restarted = (SplashActivity) next(home);
        assertEquals(restarted.getString(R.string.signed_out), alertTitle(restarted).toString());
        // Signing out clears both the stored copy and the one AuthManager holds.
        assertNull(new TSSharedPreference(home).getSavedAuthorization());
        assertNull(home.getAuthManager().getAuthorizationResponse());
    }

    @Test
    public void loginReplacesAnAuthorizationStillHeld() {
        // This builds the AuthManager directly on the Robolectric application, with no screens
        // involved.
        AuthManager auth = new AuthManager(new ApplicationState(RuntimeEnvironment.getApplication()));
        auth.loginTrial(new AuthorizationResponse("trial;1", "old"));
        AuthorizationResponse account = new AuthorizationResponse("account;2", "new");
        // A trial authorization is already held here, so this checks that `login` replaces it
        // rather than keeping the older one.
        auth.login(account);
        assertSame(account, auth.getAuthorizationResponse());
    }

    @Test
    public void emptyFieldsAreRefusedAndUsernameIsFiltered() throws Exception {
        LoginActivity login = signInScreen();
        // The input filter removes spaces and the characters ?!#|<>'" as they are typed, which
        // leaves only "abc".
        login.mUsername.setText("a b?!#|<>'\"c");
        assertEquals("abc", login.mUsername.getText().toString());

        login.mUsername.setText("");
        login.mLoginButton.performClick();
        assertNotNull(login.mUsername.getError());

        login.mUsername.setText("someone");
        login.mLoginButton.performClick();
        assertNull(login.mUsername.getError());
        // Once the username is filled, validation moves on to the empty password, so the username
        // error clears and the password error appears.
        assertNotNull(login.mPassword.getError());
        // Idling lets any queued request finish. Seeing no alert afterwards shows that the refusal
        // happened locally, before any server call.
        idle();
        assertNull(dialog(login, ALERT));
        assertFalse(login.isFinishing());
    }

    @Test
    public void forgotLinksOpenTheBrowserAndContactOpensEmail() throws Exception {
        LoginActivity login = signInScreen();
        login.mForgotButton.performClick();
        // The positive button of the forgot dialog opens the lost-username page, and the negative
        // button opens the lost-password page.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // `getNextStartedActivity` removes the intent from the queue, so the next check sees only
        // the intent from the second tap.
        Intent username = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, username.getAction());
        assertTrue(username.getDataString().endsWith("/LostUsername"));

        login.mForgotButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(shadowOf(login).getNextStartedActivity().getDataString().endsWith("/LostPassword"));

        login.mContactButton.performClick();
        Intent chooser = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // The scheme-specific part of the mailto data is the address itself, which must equal the
        // app's feedback address.
        assertEquals(AppUtil.feedbackEmail, email.getData().getSchemeSpecificPart());
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("App version"));
    }
}
