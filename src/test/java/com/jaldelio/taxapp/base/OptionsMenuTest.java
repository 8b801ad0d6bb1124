/*
 * Robolectric tests of the action-bar options menu on the screens a user passes through. The
 * helpers read the menu from the support Toolbar and run items as taps would, then the tests check
 * three things. First, which items are visible on sign-in, registration, home and the federal
 * overview. Second, what refresh, legal, help and rate do, through the intents they start and the
 * calculations they log. Third, how Up behaves on the two W-2 screens. Calculation progress is
 * tracked only by counting exact log messages in ShadowLog, so changing those messages in the app
 * breaks these tests.
 */
package com.jaldelio.taxapp.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NavUtils;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import com.jaldelio.taxapp.JobTestBase;
import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.activity.login.LoginActivity;
import com.jaldelio.taxapp.activity.login.RegisterAccountActivity;
import com.jaldelio.taxapp.activity.login.SplashActivity;
import com.jaldelio.taxapp.activity.overview.OverviewActivity;
import com.jaldelio.taxapp.activity.summary.SummaryActivity;
import com.jaldelio.taxapp.activity.taxform.w2.W2DisplayGridActivity;
import com.jaldelio.taxapp.activity.taxform.w2.W2EditActivity;
import com.jaldelio.taxapp.util.AppUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** The options menu of every signed-in screen. */
public class OptionsMenuTest extends JobTestBase {

    /** The menu the action bar holds, as the screen built it. */
    private Menu menu(Activity activity) {
        // The menu is fetched again on every call, after idle(), so each check sees the menu as it
        // stands at that moment.
        idle();
        // Found by the appcompat action_bar id, so this works only where that Toolbar exists;
        // elsewhere bar is null and getMenu throws a NullPointerException.
        Toolbar bar = activity.findViewById(android.support.v7.appcompat.R.id.action_bar);
        return bar.getMenu();
    }

    private void select(Activity activity, int itemId) {
        // Checking visibility first makes select() also assert that the item is offered on that
        // screen. An item the menu lacks makes findItem return null and fails here.
        assertTrue(menu(activity).findItem(itemId).isVisible());
        // Flags 0 run the item's action as a tap would; the idle() after it lets that action's
        // work finish before the caller looks at started activities.
        menu(activity).performIdentifierAction(itemId, 0);
        idle();
    }

    private OverviewActivity openFederalOverview(SummaryActivity home) {
        home.findViewById(R.id.FederalCardView).performClick();
        // The start may be recorded some time after the click returns, hence the wait. The cast in
        // next line fails if the screen started is not an OverviewActivity.
        waitUntil("the federal overview", () -> shadowOf(home).peekNextStartedActivity() != null);
        return (OverviewActivity) next(home);
    }

    @Test
    public void menuIsHiddenOnSignInAndRegisterAndSummaryShowsOnlyOnHome() throws Exception {
        useServer();
        SplashActivity splash = launchApp();
        waitUntil("the sign-in screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        LoginActivity login = (LoginActivity) next(splash);
        // No item at all may be visible on sign-in, not just the signed-in ones.
        assertFalse(menu(login).hasVisibleItems());
        login.findViewById(R.id.mCreateTrialButton).performClick();
        RegisterAccountActivity register = (RegisterAccountActivity) next(login);
        assertFalse(menu(register).hasVisibleItems());
        register.findViewById(R.id.mBtnCreateTrialAccount).performClick();
        waitUntil("the trial account", register::isFinishing);
        // Once registration has finished, the sign-in screen is brought back, and it is that
        // screen which goes on to start home.
        resume(login);
        SummaryActivity home = (SummaryActivity) next(login);

        // Items expected on every signed-in screen. menu_summary is checked apart from them
        // because it must show on home and be hidden on the overview.
        int[] always = {R.id.menu_refresh, R.id.menu_calculator, R.id.legal_disclosure, R.id.menu_help,
                R.id.menu_rate, R.id.menu_logout};
        for (int id : always) {
            assertTrue(menu(home).findItem(id).isVisible());
        }
        assertTrue(menu(home).findItem(R.id.menu_summary).isVisible());

        OverviewActivity overview = openFederalOverview(home);
        for (int id : always) {
            assertTrue(menu(overview).findItem(id).isVisible());
        }
        assertFalse(menu(overview).findItem(R.id.menu_summary).isVisible());
    }

    @Test
    public void refreshLegalHelpAndRateDoTheirJobs() throws Exception {
        // ShadowLog is shared by the whole process, so earlier lines are cleared to make started()
        // and completed() count only this test.
        ShadowLog.clear();
        SummaryActivity home = signInAsNewTrial();
        // The calculations started on the way in have all come back.
        waitUntil("the first calculations", () -> completed() > 0 && completed() == started());
        // Refresh must add exactly one start and one completion. For example, if signing in logged
        // 2 of each, the test waits for completed to reach 3 and then asserts started is 3, so
        // refresh began no second calculation.
        int before = completed();
        select(home, R.id.menu_refresh);
        waitUntil("the refreshed calculation", () -> completed() == before + 1);
        assertEquals(before + 1, started());

        select(home, R.id.legal_disclosure);
        // getNextStartedActivity removes the intent it returns, so each later call sees only
        // starts made after it.
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.vendor.example/policies/privacy", browser.getDataString());

        select(home, R.id.menu_help);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Help wraps the e-mail in a chooser; the e-mail intent itself travels in EXTRA_INTENT.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // Decoded first so that an address written percent-encoded in the URI still compares
        // equal.
        assertEquals("mailto:" + AppUtil.feedbackEmail, Uri.decode(email.getDataString()));
        assertEquals("Android JaldeLio GO Feedback", email.getStringExtra(Intent.EXTRA_SUBJECT));
        // The return id is the second ';'-separated field of the access key. A key with no ';'
        // throws ArrayIndexOutOfBoundsException here.
        String returnId = home.getAuthManager().getAuthorizationResponse().mAccessKey.split(";")[1];
        String text = email.getStringExtra(Intent.EXTRA_TEXT);
        // The body is passed as the failure message, so a failed check prints the whole feedback
        // text.
        assertTrue(text, text.contains("App version: 1.0 (1)\n"));
        assertTrue(text, text.contains("Return id: " + returnId + "\n"));

        select(home, R.id.menu_rate);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.jaldelio.taxapp", store.getDataString());
    }

    private static int started() {
        return count("buildIntent realtime calculation!");
    }

    private static int completed() {
        return count("Realtimecalculation COMPLETE, update application state!");
    }

    /**
     * Matches the whole message exactly and ignores the tag. A line that only contains the text is
     * not counted, and an empty log gives 0.
     */
    private static int count(String message) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (message.equals(item.msg)) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void upFinishesAndTheW2EditorGoesToItsParent() throws Exception {
        SummaryActivity home = signInAsNewTrial();
        OverviewActivity overview = openFederalOverview(home);
        overview.findViewById(R.id.mTaxFormsSection).performClick();
        W2DisplayGridActivity w2List = (W2DisplayGridActivity) next(overview);
        w2List.findViewById(R.id.mAddW2Button).performClick();
        Activity addW2 = next(w2List);
        // Up on the add-W2 screen must finish it without starting anything, not even its parent.
        shadowOf(addW2).clickMenuItem(android.R.id.home);
        assertTrue(addW2.isFinishing());
        assertNull(shadowOf(addW2).getNextStartedActivity());

        // The list is brought back to the front so its add button can open a fresh add screen.
        resume(w2List);
        w2List.findViewById(R.id.mAddW2Button).performClick();
        addW2 = next(w2List);
        addW2.findViewById(R.id.btnEnterMyself).performClick();
        idle();
        W2EditActivity w2Edit = (W2EditActivity) next(addW2);
        // The editor hands Up to navigateUpTo with the parent the manifest declares. Robolectric
        // does not play the system's part of navigateUpTo, so the editor stays open here (on a
        // device it is finished); a plain finish() would have finished it.
        shadowOf(w2Edit).clickMenuItem(android.R.id.home);
        // Reads the parent the manifest gives W2EditActivity, which the Up handling hands to
        // navigateUpTo.
        assertEquals(W2DisplayGridActivity.class.getName(),
                NavUtils.getParentActivityIntent(w2Edit).getComponent().getClassName());
        assertFalse(w2Edit.isFinishing());
    }
}
