/*
 * Tests the rating prompt that each splash launch may show, by relaunching the app and editing the
 * "apprater" preferences directly between launches. launch() finishes the previous splash, starts
 * a new one, and returns the plain AlertDialog this launch showed, or null. The tests show three
 * things. The third launch asks, and Rate opens the store and silences the prompt. A first-launch
 * date two days back makes a launch ask early, and Later resets the count. No, Thanks silences the
 * prompt until the stored version code changes.
 */
package com.jaldelio.taxapp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.jaldelio.taxapp.JobTestBase;
import com.jaldelio.taxapp.activity.login.SplashActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The rating prompt that SplashActivity runs on each launch of the app. */
public class AppRaterTest extends JobTestBase {

    /**
     * Kept so the next launch() can finish it before starting the app again.
     */
    private SplashActivity mSplash;

    @Before
    public void server() throws Exception {
        useServer();
    }

    /** Launches the app from the launcher and answers the rating prompt it showed, if any. */
    private AlertDialog launch() {
        if (mSplash != null) {
            mSplash.finish();
            closeFinished();
        }
        // ShadowDialog keeps every dialog shown in the test, so only those added after this count
        // belong to this launch.
        int before = ShadowDialog.getShownDialogs().size();
        mSplash = launchApp();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (Dialog dialog : shown.subList(before, shown.size())) {
            // The splash screen's own progress dialog is an AlertDialog too.
            if (dialog.getClass() == AlertDialog.class && dialog.isShowing()) {
                return (AlertDialog) dialog;
            }
        }
        // Null means this launch showed no prompt.
        return null;
    }

    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE);
    }

    @Test
    public void thirdLaunchOffersRatingAndRateOpensTheStore() {
        assertNull(launch());
        assertNull(launch());
        AlertDialog prompt = launch();
        assertNotNull(prompt);
        assertEquals("Rate JaldeLio GO", shadowOf(prompt).getTitle().toString());
        assertEquals("Later", prompt.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        assertEquals("No, Thanks", prompt.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());

        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = null;
        // The splash may start other screens as well, so every recorded start is drained and the
        // last view intent kept. If there is none, store stays null and the next assertion throws.
        for (Intent started; (started = shadowOf(mSplash).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_VIEW.equals(started.getAction())) {
                store = started;
            }
        }
        assertEquals("market://details?id=com.jaldelio.taxapp", store.getDataString());
        // After Rate, later launches never ask.
        assertNull(launch());
        assertNull(launch());
    }

    @Test
    public void laterCountsAgainNoThanksKeepsQuietAndDaysAndUpdatesCount() {
        assertNull(launch());
        // Two days after the first launch the second one already asks.
        prefs().edit().putLong("date_firstlaunch", System.currentTimeMillis() - 2 * 24 * 3600 * 1000L - 60000).commit();
        AlertDialog prompt = launch();
        assertNotNull(prompt);
        prompt.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        // Later resets the launch count to 0.
        assertEquals(0, prefs().getLong("launch_count", -1));

        // A fresh first-launch date: Later restarts the launch count.
        prefs().edit().putLong("date_firstlaunch", System.currentTimeMillis()).commit();
        assertNull(launch());
        assertNull(launch());
        prompt = launch();
        assertNotNull(prompt);
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // After No, Thanks, launches stay silent.
        assertNull(launch());
        assertNull(launch());

        // An update of the app starts over.
        prefs().edit().putInt("versioncode", 0).commit();
        assertNull(launch());
        assertNull(launch());
        assertNotNull(launch());
    }
}
