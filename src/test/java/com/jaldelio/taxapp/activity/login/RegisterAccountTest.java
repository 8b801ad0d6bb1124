/*
 * Tests account registration from start to finish. A new full account arrives home with a saved,
 * non-trial authorization and no "create trial" menu item, and logging out clears both stored and
 * in-memory authorization. The form's local checks refuse fields in order, each before any
 * request. A username already taken reaches the server and is refused with an alert that leaves
 * the form open and nothing saved.
 */
package com.jaldelio.taxapp.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.activity.summary.SummaryActivity;
import com.jaldelio.taxapp.model.TSSharedPreference;

import org.junit.Test;

public class RegisterAccountTest extends AccountTestBase {

    @Test
    public void newAccountReachesHomeAndLogoutForgetsIt() throws Exception {
        SummaryActivity home = register(newUsername());
        TSSharedPreference prefs = new TSSharedPreference(home);
        assertNotNull(prefs.getSavedAuthorization());
        assertFalse(prefs.isTrialAccount());
        assertFalse(optionsMenu(home).findItem(R.id.menu_create_trial).isVisible());
        // Waits until the DAO holds the auth record for the new return before logging out.
        waitUntil("the new return's status", () -> home.getApplicationStateDAO().getAuthRecord() != null);

        logOut(home);
        assertNull(prefs.getSavedAuthorization());
        assertNull(home.getAuthManager().getAuthorizationResponse());
    }

    @Test
    public void formRefusesBadFieldsAndATakenUsername() throws Exception {
        String taken = newUsername();
        // This registers the `taken` account, logs out, dismisses the notice and reopens the form,
        // so the username really exists on the server.
        RegisterAccountActivity register = accountForm(okToSignIn(logOut(register(taken))));

        // Each fill below fixes the fault from the previous step and adds the next one. The checks
        // run in the order email, username, password, confirm and answer.
        fill(register, "not-an-email", "someone", "pw", "pw", "Rex");
        register.mCreateButton.performClick();
        assertNotNull(register.mEmailAddress.getError());

        fill(register, "a@example.com", "", "pw", "pw", "Rex");
        register.mCreateButton.performClick();
        assertNull(register.mEmailAddress.getError());
        assertNotNull(register.mUsername.getError());

        fill(register, "a@example.com", "someone", "", "", "Rex");
        register.mCreateButton.performClick();
        assertNotNull(register.mPassword.getError());

        // The confirmation is compared with case in mind, so "pW" does not match "pw".
        fill(register, "a@example.com", "someone", "pw", "pW", "Rex");
        register.mCreateButton.performClick();
        assertNotNull(register.mPasswordConfirm.getError());

        // An answer made only of a space counts as empty.
        fill(register, "a@example.com", "someone", "pw", "pw", " ");
        register.mCreateButton.performClick();
        assertNotNull(register.mSecurityQuestionAnswer.getError());
        idle();
        // No alert after idling means none of the refusals above sent a request.
        assertNull(dialog(register, ALERT));

        fill(register, "b@example.com", taken, "pw", "pw", "Rex");
        register.mCreateButton.performClick();
        assertEquals(register.getString(R.string.alert), alertTitle(register).toString());
        TextView message = dialog(register, ALERT).findViewById(R.id.text);
        assertTrue(message.getText().toString().contains("already in use"));
        idle();
        assertFalse(register.isFinishing());
        // The refusal leaves the form open, starts no screen and saves no authorization.
        assertNull(shadowOf(register).peekNextStartedActivity());
        assertNull(new TSSharedPreference(register).getSavedAuthorization());
    }
}
