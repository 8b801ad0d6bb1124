/*
 * Robolectric tests cover the rules the About-you screen enforces before data is kept. The first
 * test has name, SSN, phone and address entries refused on bad input, plus a short ZIP that only
 * the server rejects on save. The second shows how the filing status picks which spouse rows are
 * visible and when a change asks for confirmation. The third saves names for a spouse and a
 * dependent when no record exists for either. The helpers refused and visible check a rejected
 * dialog entry and count the visible rows.
 */
package com.jaldelio.taxapp.activity.aboutyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.EntryType;
import com.jaldelio.taxapp.model.ApplicationStateDAO;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo.TaxPayerData.FilingStatus;

import org.junit.Test;

public class AboutYouRulesTest extends AboutYouTestBase {

    @Test
    public void entriesAreCheckedBeforeTheyAreKept() throws Exception {
        AboutYouActivity about = openAboutYou(signInAsNewTrial());

        about.findViewById(R.id.mNameEntrySelect).performClick();
        NameEntryActivity name = (NameEntryActivity) next(about);
        type(name, R.id.mFirstName, "Pat");
        // With the last name empty, saving must leave the entry screen open and put the error on
        // the last-name field; idle() first runs whatever the click posted.
        name.findViewById(R.id.mSaveButton).performClick();
        idle();
        assertFalse(name.isFinishing());
        assertNotNull(((EditText) name.findViewById(R.id.mLastName)).getError());
        // The screen is finished by hand because the invalid save never closes it.
        name.finish();
        resume(about);

        // 8 digits are refused; dashes typed with the digits are the mask's own
        AlertDialog ssn = open(about, R.id.mSSNEntrySelect);
        // Eight digits are refused, and the stored SSN is left as it was before the dialog opened.
        EditText ssnInput = refused(ssn, R.id.mSSNInput, "12345678");
        assertEquals("", about.getApplicationStateDAO().getTaxPayerData().mSSN);
        // Non-digits are dropped and digits past the mask's nine slots are cut off, so this input
        // settles as 123-45-6789.
        ssnInput.setText("123-45-67890");
        assertEquals("123-45-6789", ssnInput.getText().toString());
        ok(ssn);
        assertFalse(ssn.isShowing());
        // The model keeps the nine digits without dashes.
        assertEquals("123456789", about.getApplicationStateDAO().getTaxPayerData().mSSN);

        AlertDialog phone = open(about, R.id.mPhoneNumberEntrySelect);
        // Nine phone digits are refused, and the field still shows them masked as far as they go.
        assertEquals("404-555-010", refused(phone, R.id.mPhoneNumberEntry, "404555010").getText().toString());
        // Cancel closes the phone dialog without keeping the refused number.
        phone.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();

        about.findViewById(R.id.mAddressEntrySelect).performClick();
        AddressActivity address = (AddressActivity) next(about);
        type(address, R.id.mAddressInput, "1 Main St");
        type(address, R.id.mCityInput, "Atlanta");
        address.findViewById(R.id.mSaveButton).performClick();
        idle();
        assertFalse(address.isFinishing());
        // The ZIP field, left empty, carries the error that keeps the address screen open.
        assertNotNull(((EditText) address.findViewById(R.id.mZipInput)).getError());
        // a short ZIP passes here, and the server refuses it on save
        type(address, R.id.mZipInput, "303");
        // Three digits are enough to pass the address screen's own check, which only catches the
        // empty ZIP.
        save(address, about);
        // The screen-level save goes to the server, whose rejection shows up as an alert; the
        // screen stays open and the model still cannot run the calculation.
        about.findViewById(R.id.mSaveButton).performClick();
        alertTitle(about);
        assertTrue(((TextView) dialog(about, ALERT).findViewById(R.id.text)).getText().toString()
                .contains("Enter a 5-digit ZIP code"));
        assertFalse(about.isFinishing());
        assertFalse(about.getApplicationStateDAO().canDoCalc());
    }

    @Test
    public void filingStatusDecidesTheSpouseRowsAndAChangeAsksFirst() throws Exception {
        AboutYouActivity about = openAboutYou(signInAsNewTrial());
        int[] spouseRows = {R.id.mSpouseNameEntrySelect, R.id.mSpouseSSNEntrySelect, R.id.mSpouseDOBSelect,
                R.id.mSpouseClaimedByParentsSelect, R.id.mSpouseStudentSelect,
                R.id.mSpousePresidentialCampaignSelect, R.id.mSpouseOccupationEntrySelect};
        assertEquals("Single", text(about, R.id.mMaritalStatusDisplay));
        // A new trial starts as Single, with none of the seven spouse rows shown.
        assertEquals(0, visible(about, spouseRows));

        // the same status again is kept without a question
        AlertDialog status = open(about, R.id.mMaritalStatusSelect);
        ok(status);
        assertFalse(status.isShowing());
        // Confirming the status that is already set closes the dialog and raises no alert.
        assertNull(dialog(about, ALERT));

        // a change asks; Cancel keeps the old status
        status = open(about, R.id.mMaritalStatusSelect);
        ((Spinner) status.findViewById(R.id.mSingleOptionsSelect)).setSelection(1);
        // Position 1 of the single list differs from the current status, so OK raises the alert
        // instead of closing.
        ok(status);
        // Cancel on the alert leaves the status Single, and the status dialog stays open for the
        // next OK.
        answerAlert(about, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(FilingStatus.SINGLE, about.getApplicationStateDAO().getTaxPayerFilingStatus());
        ok(status);
        answerAlert(about, AlertDialog.BUTTON_POSITIVE);
        // Position 1 of the single list is Head of Household, which also shows no spouse rows.
        assertEquals("Head of Household", text(about, R.id.mMaritalStatusDisplay));
        assertEquals(0, visible(about, spouseRows));

        // married filing separately: spouse name and SSN only
        status = open(about, R.id.mMaritalStatusSelect);
        ToggleButton married = (ToggleButton) status.findViewById(R.id.mMarriedToggleButton);
        Spinner marriedList = (Spinner) status.findViewById(R.id.mMarriedOptionsSelect);
        married.setChecked(true);
        marriedList.setSelection(1);
        // toggled off and on again, the married list starts over like the single one does
        married.setChecked(false);
        married.setChecked(true);
        assertEquals(0, marriedList.getSelectedItemPosition());
        marriedList.setSelection(1);
        ok(status);
        answerAlert(about, AlertDialog.BUTTON_POSITIVE);
        assertEquals(FilingStatus.MARRIED_FILING_SEPERATE, about.getApplicationStateDAO().getTaxPayerFilingStatus());
        // Married filing separately shows only two of the seven spouse rows: name and SSN.
        assertEquals(2, visible(about, spouseRows));
        assertEquals(View.VISIBLE, about.findViewById(R.id.mSpouseSSNEntrySelect).getVisibility());
    }

    @Test
    public void aNameIsKeptWhereNoRecordIsHeldYet() throws Exception {
        AboutYouActivity about = openAboutYou(signInAsNewTrial());
        ApplicationStateDAO dao = about.getApplicationStateDAO();
        // Both records are cleared, so the name screen has nothing to fill and must keep the name
        // anyway.
        dao.setSpousePayerData(null);
        dao.setDependentToEdit(null);
        for (EntryType entry : new EntryType[] {EntryType.SPOUSE, EntryType.DEPENDENT}) {
            // The name screen is started directly with the ENTRY_TYPE extra, once for a spouse and
            // once for a dependent.
            about.startActivity(NameEntryActivity.buildIntent(about, NameEntryActivity.class).putExtra("ENTRY_TYPE", entry));
            NameEntryActivity name = (NameEntryActivity) next(about);
            type(name, R.id.mFirstName, "Kim");
            type(name, R.id.mLastName, "Payer");
            save(name, about);
        }
        // Each saved name must now sit in a spouse or dependent record, even though none was held
        // before.
        assertEquals("Kim Payer", dao.getSpouseData().mFirstname + " " + dao.getSpouseData().mLastname);
        assertEquals("Kim Payer", dao.getDependentToEdit().mFirstname + " " + dao.getDependentToEdit().mLastname);
    }

    /**
     * Types into a dialog field and presses OK, then asserts the dialog stayed open with an error
     * on the field; it returns the field for further checks.
     */
    private EditText refused(AlertDialog d, int field, String typed) {
        EditText input = (EditText) d.findViewById(field);
        input.setText(typed);
        ok(d);
        assertTrue(d.isShowing());
        assertNotNull(input.getError());
        return input;
    }

    /**
     * Counts how many of the given rows are VISIBLE; rows that are GONE or INVISIBLE are not
     * counted.
     */
    private static int visible(AboutYouActivity about, int[] rows) {
        int n = 0;
        for (int row : rows) {
            n += about.findViewById(row).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return n;
    }
}
