/*
 * Tests the 1099-G screens reached from home through the Federal card and the overview's 1099
 * section. It covers adding a form in UnemploymentEditActivity, editing and deleting it from
 * UnemploymentGridActivity, and the checks that refuse a save. openGrid signs in a new trial user
 * with name, address and phone saved, optionally filing jointly. saveAndReturn saves the editor,
 * waits for the data-update event, finishes the editor and resumes the grid. Saved values are read
 * back from the application state DAO as well as from the list.
 */
package com.jaldelio.taxapp.activity.taxform.Unemployment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.jaldelio.taxapp.JobTestBase;
import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.activity.aboutyou.AddressActivity;
import com.jaldelio.taxapp.activity.overview.OverviewActivity;
import com.jaldelio.taxapp.activity.summary.SummaryActivity;
import com.jaldelio.taxapp.event.DataUpdateSuccessfulEvent;
import com.jaldelio.taxapp.model.restclient.valueobject.unemployment.Unemployment;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class UnemploymentJobTest extends JobTestBase {

    /** Saves the edit screen and comes back to the list, as navigating up does. */
    private void saveAndReturn(UnemploymentEditActivity edit, UnemploymentGridActivity grid) {
        // The watcher is registered before the click, so the update event cannot fire unseen.
        Seen seen = new Seen();
        edit.findViewById(R.id.mSaveButton).performClick();
        // The reloaded list is where the editor navigates up. Robolectric does not play the
        // system's part of navigateUpTo, so the test finishes the editor as a device would.
        waitUntil("the reloaded list", () -> seen.saw(DataUpdateSuccessfulEvent.class));
        EventBus.getDefault().unregister(seen);
        edit.finish();
        resume(grid);
        // The list counts as settled when it has rows or shows its empty view, whichever the last
        // change left.
        waitUntil("the list", () -> ((ListView) grid.findViewById(R.id.m1099GListView)).getChildCount() > 0
                || grid.findViewById(R.id.mNo1099).getVisibility() == View.VISIBLE);
    }

    /** Home, Federal card, Overview, 1099-G section. */
    private UnemploymentGridActivity openGrid(boolean jointly) throws Exception {
        SummaryActivity home = signInAsNewTrial();
        saveNameAddressAndPhone(home);
        if (jointly) {
            fileJointly(home);
        }
        home.findViewById(R.id.FederalCardView).performClick();
        waitUntil("the overview", () -> shadowOf(home).peekNextStartedActivity() != null);
        OverviewActivity overview = (OverviewActivity) next(home);
        overview.findViewById(R.id.m1099FormsSection).performClick();
        return (UnemploymentGridActivity) next(overview);
    }

    @Test
    public void addEditAndDeleteA1099G() throws Exception {
        UnemploymentGridActivity grid = openGrid(true);

        // Add: one edit screen, the spouse's, filled in, with the payer's address from the address screen.
        grid.findViewById(R.id.mAdd1099GButton).performClick();
        UnemploymentEditActivity edit = (UnemploymentEditActivity) next(grid);
        // getNextStartedActivity consumes the pending start, so null means the add button started
        // exactly one editor.
        assertEquals("one edit screen", null, shadowOf(grid).getNextStartedActivity());
        type(edit, R.id.mPayerNameEdittext, "Georgia DOL");
        edit.findViewById(R.id.mBelongsToSelect).performClick();
        idle();
        // The owner picker is a dialog fragment shown under this tag, and idle lets it appear
        // first.
        AlertDialog owner = (AlertDialog) dialog(edit, "DIALOG_FRAGMENT_TAG");
        ((Spinner) owner.findViewById(R.id.mSelectSpinner)).setSelection(1);
        // Index 1 of the picker is the spouse, as the display below confirms.
        owner.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Spouse", text(edit, R.id.mBelongsToDisplay));
        // Choosing the owner leaves the payer name typed earlier in place.
        assertEquals("typed before the owner", "Georgia DOL", text(edit, R.id.mPayerNameEdittext));
        type(edit, R.id.mPayerIdEdittext, "581234567");
        type(edit, R.id.mPayerPhoneEdittext, "4042324000");
        type(edit, R.id.mCompensationEdittext, "4200");
        type(edit, R.id.mTaxWithheldEdittext, "420");
        Spinner state = (Spinner) edit.findViewById(R.id.mStateSelectSpinner);
        for (int i = 0; i < state.getCount(); i++) {
            // The position of GA is found by its text rather than assumed.
            if (state.getItemAtPosition(i).toString().equals("GA")) state.setSelection(i);
        }
        type(edit, R.id.mStateIdEdittext, "GA-77");
        type(edit, R.id.mStateWithheldEdittext, "126");
        edit.findViewById(R.id.mPayerAddressSelect).performClick();
        AddressActivity address = (AddressActivity) next(edit);
        type(address, R.id.mAddressInput, "148 Andrew Young Blvd");
        type(address, R.id.mCityInput, "Atlanta");
        type(address, R.id.mZipInput, "30303");
        address.findViewById(R.id.mSaveButton).performClick();
        // The editor is resumed by hand to show the address the address screen saved.
        resume(edit);
        assertEquals("148 Andrew Young Blvd", text(edit, R.id.mPayerAddressDisplayRow1));
        // The payer name survives the trip to the address screen and back.
        assertEquals("Georgia DOL", text(edit, R.id.mPayerNameEdittext));
        saveAndReturn(edit, grid);
        ListView list = (ListView) grid.findViewById(R.id.m1099GListView);
        assertEquals("Georgia DOL", ((TextView) list.getChildAt(0).findViewById(R.id.listTitle)).getText().toString());
        Unemployment saved = grid.getApplicationStateDAO().getUnemploymentList().get(0);
        assertTrue(saved.IsSpouse);
        // The EIN is stored as the nine digits typed, without the dash the mask shows on
        // reopening.
        assertEquals("581234567", saved.EIN);
        assertEquals("4042324000", saved.PayerPhone);
        assertEquals(4200.0, saved.Compensation, 0.001);
        assertEquals(420.0, saved.FederalTaxWithheld, 0.001);
        assertEquals("GA", saved.StateId);
        assertEquals("GA-77", saved.StateIdNumber);
        assertEquals(126.0, saved.StateTaxWithheld, 0.001);
        assertEquals("30303", saved.PayerAddressZip);
        // The payee's address comes from the name-and-address save in openGrid, not from this
        // screen.
        assertEquals("1 Main St", saved.PayeeAddressLine1);

        // Edit the listed one.
        list.getChildAt(0).performClick();
        waitUntil("the edit screen", () -> shadowOf(grid).peekNextStartedActivity() != null);
        edit = (UnemploymentEditActivity) next(grid);
        // On reopening, the stored EIN is shown through the mask, with a dash after two digits.
        assertEquals("58-1234567", text(edit, R.id.mPayerIdEdittext));
        type(edit, R.id.mCompensationEdittext, "5000");
        saveAndReturn(edit, grid);
        // Saving an edited form updates it in place, so the list still holds one entry.
        assertEquals(1, grid.getApplicationStateDAO().getUnemploymentList().size());
        assertEquals(5000.0, grid.getApplicationStateDAO().getUnemploymentList().get(0).Compensation, 0.001);

        // Delete it.
        ((ListView) grid.findViewById(R.id.m1099GListView)).getChildAt(0).findViewById(R.id.mDeleteButton).performClick();
        // The form is deleted only through the confirmation's positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil("the empty list", () -> grid.findViewById(R.id.mNo1099).getVisibility() == View.VISIBLE);
    }

    @Test
    public void saveRefusesMissingFieldsAndAShortEin() throws Exception {
        UnemploymentGridActivity grid = openGrid(false);
        grid.findViewById(R.id.mAdd1099GButton).performClick();
        UnemploymentEditActivity edit = (UnemploymentEditActivity) next(grid);
        // Eight digits and a letter: the mask drops the letter, which leaves too few digits.
        type(edit, R.id.mPayerIdEdittext, "12-345678x");
        // A blank compensation counts as missing.
        type(edit, R.id.mCompensationEdittext, " ");
        edit.findViewById(R.id.mSaveButton).performClick();
        // The save is refused with an Error alert, and the payer name, never typed, is flagged
        // along with the EIN and the compensation.
        assertEquals("Error", alertTitle(edit).toString());
        assertNotNull(((EditText) edit.findViewById(R.id.mPayerIdEdittext)).getError());
        assertNotNull(((EditText) edit.findViewById(R.id.mPayerNameEdittext)).getError());
        assertNotNull(((EditText) edit.findViewById(R.id.mCompensationEdittext)).getError());

        // The mask takes the digits only; nine of them pass whether or not the dash is typed.
        type(edit, R.id.mPayerIdEdittext, "12-3456789");
        assertEquals("12-3456789", text(edit, R.id.mPayerIdEdittext));
        // A tenth digit is dropped, because the mask holds nine.
        type(edit, R.id.mPayerIdEdittext, "1234567890");
        assertEquals("12-3456789", text(edit, R.id.mPayerIdEdittext));
        ((EditText) edit.findViewById(R.id.mPayerIdEdittext)).setError(null);
        // The old EIN error was cleared by hand, since an EditText keeps its error until it is
        // replaced, so the next save shows whether the EIN check now passes.
        type(edit, R.id.mPayerNameEdittext, "Payer");
        type(edit, R.id.mCompensationEdittext, "10");
        edit.findViewById(R.id.mSaveButton).performClick();
        idle();
        // The nine-digit EIN raises no error this time.
        assertNull(((EditText) edit.findViewById(R.id.mPayerIdEdittext)).getError());
        assertFalse("no address, no save", edit.isFinishing());
        // Nothing reached the DAO, because the save was refused.
        assertEquals(0, grid.getApplicationStateDAO().getUnemploymentList().size());
    }
}
