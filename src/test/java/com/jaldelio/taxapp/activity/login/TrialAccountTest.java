/*
 * Tests trial accounts. A new trial arrives home marked as a trial, with the "create trial" item
 * visible, and Back leaves the app. A trial can be converted into a full account from the menu or
 * from the offer shown when filing begins. Conversion keeps the same access key, and the new
 * credentials later sign in to the same return. Another test checks the dependents screen's title
 * and that its logout button returns to the launcher with the signed-out notice.
 */
package com.jaldelio.taxapp.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.activity.summary.SummaryActivity;
import com.jaldelio.taxapp.model.TSSharedPreference;
import com.jaldelio.taxapp.model.restclient.valueobject.AuthorizationResponse;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

public class TrialAccountTest extends AccountTestBase {

    @Test
    public void newTrialAccountReachesHome() throws Exception {
        SummaryActivity home = signInAsNewTrial();
        assertTrue(new TSSharedPreference(home).isTrialAccount());
        assertTrue(optionsMenu(home).findItem(R.id.menu_create_trial).isVisible());
        // `back` returning null means pressing Back started no other screen.
        assertNull("Back on home leaves the app", back(home));
    }

    @Test
    public void saveProgressFromTheMenuMakesAFullAccount() throws Exception {
        SummaryActivity home = signInAsNewTrial();
        AuthorizationResponse trialKey = home.getAuthManager().getAuthorizationResponse();
        // Opened from the menu, the form appears at once, without the "try us out" card that the
        // sign-in route shows first.
        RegisterAccountActivity register = (RegisterAccountActivity) pick(home, R.id.menu_create_trial);
        assertEquals(View.VISIBLE, register.mCreateAccountForm.getVisibility());
        assertEquals(View.GONE, register.tryUsOutCard.getVisibility());

        String username = newUsername();
        fill(register, username + "@example.com", username, PASSWORD, PASSWORD, "Rex");
        register.mCreateButton.performClick();
        waitUntil("the saved progress", register::isFinishing);
        resume(home);
        assertFalse(new TSSharedPreference(home).isTrialAccount());
        // After conversion the access key is unchanged, so the trial's return now belongs to the
        // new account.
        assertEquals(trialKey.mAccessKey, home.getAuthManager().getAuthorizationResponse().mAccessKey);
        assertFalse(optionsMenu(home).findItem(R.id.menu_create_trial).isVisible());

        // The new credentials sign in to the same return.
        LoginActivity login = okToSignIn(logOut(home));
        login.mUsername.setText(username);
        login.mPassword.setText(PASSWORD);
        login.mLoginButton.performClick();
        waitUntil("the login", login::isFinishing);
        // Only the part after the first semicolon is compared, since a fresh login may change the
        // part before it while still naming the same return.
        assertEquals(trialKey.mAccessKey.split(";")[1],
                login.getAuthManager().getAuthorizationResponse().mAccessKey.split(";")[1]);
    }

    @Test
    public void beginFilingAsATrialOffersToSaveProgress() throws Exception {
        SummaryActivity home = signInAsNewTrial();
        // Name, address and phone are saved before the filing button is tapped, and only then does
        // the test expect the offer.
        saveNameAddressAndPhone(home);

        home.findViewById(R.id.mFileTaxesButton).performClick();
        SaveProgressActivity offer = (SaveProgressActivity) next(home);
        offer.findViewById(R.id.mNotRightNowButton).performClick();
        // "Not right now" only closes the offer. Tapping the filing button again after resuming
        // home shows the offer once more.
        assertTrue(offer.isFinishing());
        resume(home);

        home.findViewById(R.id.mFileTaxesButton).performClick();
        offer = (SaveProgressActivity) next(home);
        offer.findViewById(R.id.mConvertTrialButton).performClick();
        RegisterAccountActivity register = (RegisterAccountActivity) next(offer);
        String username = newUsername();
        fill(register, username + "@example.com", username, PASSWORD, PASSWORD, "Rex");
        register.mCreateButton.performClick();
        waitUntil("the saved progress", register::isFinishing);
        // Finishing the form from the offer converts the trial just as the menu route does.
        assertFalse(new TSSharedPreference(home).isTrialAccount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // text measured as drawn, so a squeezed title wraps
    public void titleMenuLogoutOnTheDependentsScreenSignsOut() throws Exception {
        SummaryActivity home = signInAsNewTrial();
        home.findViewById(R.id.AboutYouCardView).performClick();
        waitUntil("about you", () -> shadowOf(home).peekNextStartedActivity() != null);
        Activity aboutYou = next(home);
        aboutYou.findViewById(R.id.mDependentsButton).performClick();
        Activity dependents = next(aboutYou);
        assertEquals("Dependents", text(dependents, R.id.sectionTitle));
        // Under native graphics the title is laid out with real text measurement, so a line count
        // of 1 shows it did not wrap.
        assertEquals("one line", 1, ((TextView) dependents.findViewById(R.id.sectionTitle)).getLineCount());

        // This logout button is part of the screen's title bar, not the options menu.
        dependents.findViewById(R.id.mLogoutButton).performClick();
        idle();
        SplashActivity splash = (SplashActivity) next(dependents);
        assertEquals(splash.getString(R.string.signed_out), alertTitle(splash).toString());
        assertNull(new TSSharedPreference(splash).getSavedAuthorization());
    }
}
