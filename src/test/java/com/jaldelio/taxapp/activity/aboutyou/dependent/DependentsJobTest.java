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
import com.jaldelio.taxapp.model.restclient.valueobject.w2.Dependent;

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
        assertEquals("Kim Payer", text(entry, R.id.mNameDisplay));
        typeInto(entry, R.id.mSSNSelect, R.id.mSSNInput, "111223333");
        assertEquals("###-##-3333", text(entry, R.id.mSSNDisplay));
        pickDate(entry, R.id.mDOBSelect, 2010, 0, 15);
        assertEquals("01/15/2010", text(entry, R.id.mDOBDisplay));
        pick(entry, R.id.mRelationshipSelect, R.id.relationshipSelect, 2);
        assertEquals("Son", text(entry, R.id.mRelationshipDisplay));
        pick(entry, R.id.mSelectSpinner, R.id.mSelectSpinner, 12);
        assertEquals("Twelve", text(entry, R.id.mMonthsInHomeDisplay));
        int[][] yesNo = {
                {R.id.mFulltimeStudentSelect, R.id.mFulltimeStudentDisplay},
                {R.id.mIsDisabledSelect, R.id.mIsDisabledDisplay},
                {R.id.mQualifyingChildNotDependentSelect, R.id.mQualifyingChildNotDependentDisplay},
                {R.id.mDoNotClaimForEarnedIncomeCreditSelect, R.id.mDoNotClaimForEarnedIncomeCreditDisplay},
                {R.id.mDependentIsMarriedSelect, R.id.mDependentIsMarriedDisplay}};
        assertEquals(View.GONE, entry.findViewById(R.id.mDependentFilingTaxReturnSelect).getVisibility());
        for (int[] row : yesNo) {
            answerYes(entry, row[0]);
            assertEquals("Yes", text(entry, row[1]));
        }
        // only a married dependent is asked about filing a return
        assertEquals(View.VISIBLE, entry.findViewById(R.id.mDependentFilingTaxReturnSelect).getVisibility());
        answerYes(entry, R.id.mDependentFilingTaxReturnSelect);
        assertEquals("Yes", text(entry, R.id.mDependentFilingTaxReturnDisplay));

        entry.findViewById(R.id.mSaveButton).performClick();
        waitUntil("the save", entry::isFinishing);
        assertFalse("progress dialog left open", ShadowDialog.getLatestDialog().isShowing());
        resume(list);
        ListView rows = (ListView) list.findViewById(R.id.mAddedDependentsList);
        waitUntil("the listed dependent", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        Dependent saved = list.getApplicationStateDAO().getDependents().get(0);
        assertTrue(saved.mDependentID > 0);
        assertEquals("111223333", saved.mSSN);
        assertEquals(Dependent.Relationship.SON, saved.mRelationship);
        assertEquals(Dependent.MonthsInHome.TWELVE, saved.mMonthsInHome);
        assertTrue(saved.mIsStudent && saved.mIsDisabled && saved.mIsNotDependent && saved.mIsRemoveEIC
                && saved.mIsMarried && saved.mIsFilingReturn);

        // a row opens the same dependent; a change is saved over it
        shadowOf(rows).populateItems();
        assertEquals("Kim Payer", text(list, R.id.listTitle));
        rows.getChildAt(0).performClick();
        entry = (DependentEntryActivity) next(list);
        assertEquals("Son", text(entry, R.id.mRelationshipDisplay));
        pick(entry, R.id.mRelationshipSelect, R.id.relationshipSelect, 1);
        entry.findViewById(R.id.mSaveButton).performClick();
        waitUntil("the save", entry::isFinishing);
        resume(list);
        waitUntil("the edited dependent", () -> list.getApplicationStateDAO().getDependents().size() == 1
                && list.getApplicationStateDAO().getDependents().get(0).mRelationship == Dependent.Relationship.DAUGHTER);

        // delete asks first
        shadowOf(rows).populateItems();
        rows.getChildAt(0).findViewById(R.id.mDeleteButton).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete Dependent?", shadowOf(confirm).getTitle().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil("the empty list", () -> list.findViewById(R.id.mNoDependents).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getApplicationStateDAO().getDependents().size());
    }
}
