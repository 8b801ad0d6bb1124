/*
 * Opens the federal overview from a fresh trial's home screen. Both income sections show their
 * no-info views, since nothing has been entered. "More forms" leads to the unsupported-forms
 * screen, where "Applies" shows a dialog whose positive button opens the filing portal in the
 * browser, and "Doesn't apply" simply finishes that screen.
 */
package com.jaldelio.taxapp.activity.overview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.jaldelio.taxapp.JobTestBase;
import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.activity.summary.SummaryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class FederalOverviewTest extends JobTestBase {

    @Test
    public void federalCardShowsCountsAndOtherFormsOffersThePortal() throws Exception {
        SummaryActivity home = signInAsNewTrial();
        home.findViewById(R.id.FederalCardView).performClick();
        waitUntil("the federal overview", () -> shadowOf(home).peekNextStartedActivity() != null);
        OverviewActivity overview = (OverviewActivity) next(home);
        assertEquals(View.VISIBLE, overview.findViewById(R.id.w2NoInfoAvailable).getVisibility());
        assertEquals(View.VISIBLE, overview.findViewById(R.id.ten99NoInfoAvailable).getVisibility());

        overview.findViewById(R.id.mMoreFormsButton).performClick();
        TaxFormsUnsupportedActivity other = (TaxFormsUnsupportedActivity) next(overview);
        other.findViewById(R.id.mAppliesButton).performClick();
        idle();
        // The dialog is fetched after idling, so it is the one the "Applies" tap created.
        AlertDialog portal = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Unsupported Forms", shadowOf(portal).getTitle().toString());
        portal.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent browser = shadowOf(other).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The positive button starts a view intent for the portal address, not a screen of the
        // app.
        assertEquals("https://www.filing-portal.example", browser.getDataString());

        other.findViewById(R.id.mDoesntApplyButton).performClick();
        // "Doesn't apply" finishes the screen without starting anything else.
        assertTrue(other.isFinishing());
    }
}
