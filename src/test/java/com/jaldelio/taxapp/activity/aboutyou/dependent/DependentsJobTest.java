/*
 * Covers the dependents flow from the About-you screen: a dependent is added on the entry screen
 * through its name, SSN, date, picker and yes/no rows, then found in the list and in the
 * application state. It is reopened, its relationship is changed, and it is deleted after a
 * confirmation. The second test leaves the entry screen right after tapping save, then waits for
 * the calculation event to show that the save still completes. Each test signs in as a new trial,
 * so each starts with an empty list.
 */
package com.jaldelio.taxapp.activity.aboutyou.dependent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.activity.aboutyou.AboutYouActivity;
import com.jaldelio.taxapp.activity.aboutyou.AboutYouTestBase;
import com.jaldelio.taxapp.event.UpdateCalculationEvent;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.Dependent;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class DependentsJobTest extends AboutYouTestBase {

    @Test
    public void addListEditAndDeleteADependent() throws Exception {
        AboutYouActivity about = openAboutYou(signInAsNewTrial());
        about.findViewById(R.id.mDependentsButton).performClick();
        DependentsActivity list = (DependentsActivity) next(about);
        waitUntil("the empty list", () -> list.findViewById(R.id.mNoDependents).getVisibility() == View.VISIBLE);

        list.findViewById(R.id.mAddDependentButton).performClick();
        DependentEntryActivity entry = (DependentEntryActivity) next(list);
        enterName(entry, R.id.mNameEntrySelect, "Kim", "Payer");
        // The SSN is stored whole, but the screen later masks it and shows only the last four
        // digits.
        typeInto(entry, R.id.mSSNSelect, R.id.mSSNInput, "111223333");
        // DatePicker months count from zero, so month 0 is January, and the screen later shows it
        // as month 01.
        pickDate(entry, R.id.mDOBSelect, 2010, 0, 15);
        // Position 2 in the relationship picker shows as "Son" and is stored as SON; position 1,
        // used in the edit step below, is stored as DAUGHTER.
        pick(entry, R.id.mRelationshipSelect, R.id.relationshipSelect, 2);
        // Position 12 of the months-in-home spinner shows as "Twelve" and is stored as TWELVE.
        pick(entry, R.id.mSelectSpinner, R.id.mSelectSpinner, 12);
        // only a married dependent is asked about filing a return
        assertEquals(View.GONE, entry.findViewById(R.id.mDependentFilingTaxReturnSelect).getVisibility());
        int[] yesNo = {R.id.mFulltimeStudentSelect, R.id.mIsDisabledSelect, R.id.mQualifyingChildNotDependentSelect,
                R.id.mDoNotClaimForEarnedIncomeCreditSelect, R.id.mDependentIsMarriedSelect};
        // Married is answered last, so the filing-return row appears only after the loop has run.
        for (int row : yesNo) {
            answerYes(entry, row);
        }
        assertEquals(View.VISIBLE, entry.findViewById(R.id.mDependentFilingTaxReturnSelect).getVisibility());
        answerYes(entry, R.id.mDependentFilingTaxReturnSelect);
        assertTexts(entry, R.id.mNameDisplay, "Kim Payer", R.id.mSSNDisplay, "###-##-3333",
                R.id.mDOBDisplay, "01/15/2010", R.id.mRelationshipDisplay, "Son", R.id.mMonthsInHomeDisplay, "Twelve",
                R.id.mFulltimeStudentDisplay, "Yes", R.id.mIsDisabledDisplay, "Yes",
                R.id.mQualifyingChildNotDependentDisplay, "Yes", R.id.mDoNotClaimForEarnedIncomeCreditDisplay, "Yes",
                R.id.mDependentIsMarriedDisplay, "Yes", R.id.mDependentFilingTaxReturnDisplay, "Yes");

        // the save's own progress dialog is checked before the list below reloads and shows its own
        entry.findViewById(R.id.mSaveButton).performClick();
        // The save button is tapped directly rather than through save(), so the save's progress
        // dialog can be checked before the list screen resumes and opens its own.
        waitUntil("the save", entry::isFinishing);
        assertFalse("progress dialog left open", ShadowDialog.getLatestDialog().isShowing());
        resume(list);
        ListView rows = (ListView) list.findViewById(R.id.mAddedDependentsList);
        // The list fills from an asynchronous load, so the test waits for an adapter that holds
        // exactly one row.
        waitUntil("the listed dependent", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        Dependent saved = list.getApplicationStateDAO().getDependents().get(0);
        // A positive id means the server reply gave the new dependent its id.
        assertTrue(saved.mDependentID > 0);
        assertEquals("111223333 SON TWELVE", saved.mSSN + " " + saved.mRelationship.name() + " " + saved.mMonthsInHome.name());
        assertTrue(saved.mIsStudent && saved.mIsDisabled && saved.mIsNotDependent && saved.mIsRemoveEIC
                && saved.mIsMarried && saved.mIsFilingReturn);

        // a row opens the same dependent; a change is saved over it
        shadowOf(rows).populateItems();
        assertEquals("Kim Payer", text(list, R.id.listTitle));
        rows.getChildAt(0).performClick();
        entry = (DependentEntryActivity) next(list);
        assertEquals("Son", text(entry, R.id.mRelationshipDisplay));
        pick(entry, R.id.mRelationshipSelect, R.id.relationshipSelect, 1);
        save(entry, list);
        // Waiting for both a size of one and the new relationship proves the edit replaced the
        // stored dependent rather than adding a second one.
        waitUntil("the edited dependent", () -> list.getApplicationStateDAO().getDependents().size() == 1
                && list.getApplicationStateDAO().getDependents().get(0).mRelationship == Dependent.Relationship.DAUGHTER);

        // delete asks first
        shadowOf(rows).populateItems();
        rows.getChildAt(0).findViewById(R.id.mDeleteButton).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete Dependent?", shadowOf(confirm).getTitle().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil("the empty list", () -> list.findViewById(R.id.mNoDependents).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aSaveThatAnswersAfterTheScreenIsLeftIsKept() throws Exception {
        AboutYouActivity about = openAboutYou(signInAsNewTrial());
        about.findViewById(R.id.mDependentsButton).performClick();
        DependentsActivity list = (DependentsActivity) next(about);
        list.findViewById(R.id.mAddDependentButton).performClick();
        DependentEntryActivity entry = (DependentEntryActivity) next(list);
        enterName(entry, R.id.mNameEntrySelect, "Kim", "Payer");
        // Seen is created before save is tapped, so the event that the save posts later can be
        // recorded.
        Seen seen = new Seen();
        entry.findViewById(R.id.mSaveButton).performClick();
        // The entry screen is finished before any reply can come back, so the save's answer
        // arrives after its screen is gone.
        entry.finish();
        resume(list);
        waitUntil("the saved dependent", () -> seen.saw(UpdateCalculationEvent.class));
        // Unregistering stops the default bus from delivering later events to this test's
        // recorder.
        EventBus.getDefault().unregister(seen);
    }
}
