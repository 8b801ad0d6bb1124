package com.jaldelio.taxapp.activity.aboutyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.activity.summary.SummaryActivity;
import com.jaldelio.taxapp.model.ApplicationStateDAO;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo.TaxPayerData.FilingStatus;

import org.junit.Test;

public class AboutYouJobTest extends AboutYouTestBase {

    @Test
    public void aboutYouRowsSaveToServerAndHome() throws Exception {
        SummaryActivity home = signInAsNewTrial();
        AboutYouActivity about = openAboutYou(home);

        enterName(about, R.id.mNameEntrySelect, "Pat", "Payer");
        assertEquals(" Pat  Payer ", text(about, R.id.mTaxPayerNameDisplay));

        // single -> married filing jointly asks first
        AlertDialog status = open(about, R.id.mMaritalStatusSelect);
        ((ToggleButton) status.findViewById(R.id.mMarriedToggleButton)).setChecked(true);
        ok(status);
        assertEquals("Changing the filing status results in States being deleted. Continue?",
                ((TextView) dialog(about, ALERT).findViewById(R.id.text)).getText().toString());
        ((AlertDialog) dialog(about, ALERT)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Married Filing Jointly", text(about, R.id.mMaritalStatusDisplay));

        enterName(about, R.id.mSpouseNameEntrySelect, "Sam", "Payer");
        assertEquals(" Sam  Payer ", text(about, R.id.mSpouseTaxPayerNameDisplay));

        typeInto(about, R.id.mSSNEntrySelect, R.id.mSSNInput, "123456789");
        assertEquals("###-##-6789", text(about, R.id.mSSNEntryDisplay));
        typeInto(about, R.id.mSpouseSSNEntrySelect, R.id.mSSNInput, "987654321");
        assertEquals("###-##-4321", text(about, R.id.mSpouseSSNEntryDisplay));
        typeInto(about, R.id.mPhoneNumberEntrySelect, R.id.mPhoneNumberEntry, "4045550100");
        assertEquals("404-555-0100", text(about, R.id.mPhoneNumberEntryDisplay));
        typeInto(about, R.id.mOccupationEntrySelect, R.id.mOccupationEntry, "Teacher");
        assertEquals("Teacher", text(about, R.id.mOccupationEntryDisplay));
        typeInto(about, R.id.mSpouseOccupationEntrySelect, R.id.mOccupationEntry, "Nurse");
        assertEquals("Nurse", text(about, R.id.mSpouseOccupationEntryDisplay));

        pickDate(about, R.id.mDOBSelect, 1980, 4, 9);
        assertEquals("05/09/1980", text(about, R.id.mDOBSelectDisplay));
        pickDate(about, R.id.mSpouseDOBSelect, 1982, 11, 31);
        assertEquals("12/31/1982", text(about, R.id.mSpouseDOBSelectDisplay));

        int[][] yesNo = {
                {R.id.mClaimedByParentsSelect, R.id.mClaimedByParentsDisplay},
                {R.id.mStudentSelect, R.id.mStudentDisplay},
                {R.id.mPresidentialCampaignSelect, R.id.mPresidentialCampaignDisplay},
                {R.id.mSpouseClaimedByParentsSelect, R.id.mSpouseClaimedByParentsDisplay},
                {R.id.mSpouseStudentSelect, R.id.mSpouseStudentDisplay},
                {R.id.mSpousePresidentialCampaignSelect, R.id.mSpousePresidentialCampaignDisplay}};
        for (int[] row : yesNo) {
            answerYes(about, row[0]);
            assertEquals("Yes", text(about, row[1]));
        }

        about.findViewById(R.id.mAddressEntrySelect).performClick();
        AddressActivity address = (AddressActivity) next(about);
        type(address, R.id.mAddressInput, "1 Main St");
        type(address, R.id.mCityInput, "Atlanta");
        Spinner state = (Spinner) address.findViewById(R.id.mStateSelect);
        state.setSelection(com.jaldelio.taxapp.util.AppUtil.getSpinnerElementIndex(state, "GA"));
        type(address, R.id.mZipInput, "30301");
        address.findViewById(R.id.mSaveButton).performClick();
        idle();
        assertTrue(address.isFinishing());
        resume(about);
        assertEquals("1 Main St", text(about, R.id.mAddressDisplayRow1));
        assertEquals("Atlanta, GA 30301", text(about, R.id.mAddressDisplayRow2));

        about.findViewById(R.id.mSaveButton).performClick();
        waitUntil("the save", about::isFinishing);
        ApplicationStateDAO dao = about.getApplicationStateDAO();
        assertTrue(dao.canDoCalc());
        assertEquals(FilingStatus.MARRIED_FILING_JOINTLY, dao.getTaxPayerFilingStatus());
        assertEquals("987654321", dao.getSpouseData().mSSN);
        resume(home);
        waitUntil("the About card", () -> text(home, R.id.aboutTPName).contains("Pat"));
        assertEquals("Married Filing Jointly", text(home, R.id.aboutMaritalStatus));

        // opened again, the rows show what the server stored
        AboutYouActivity again = openAboutYou(home);
        assertEquals(" Sam  Payer ", text(again, R.id.mSpouseTaxPayerNameDisplay));
        assertEquals("###-##-4321", text(again, R.id.mSpouseSSNEntryDisplay));
        assertEquals("404-555-0100", text(again, R.id.mPhoneNumberEntryDisplay));
        assertEquals("05/09/1980", text(again, R.id.mDOBSelectDisplay));
        assertEquals("12/31/1982", text(again, R.id.mSpouseDOBSelectDisplay));
        assertEquals("Nurse", text(again, R.id.mSpouseOccupationEntryDisplay));
        assertEquals("Yes", text(again, R.id.mSpousePresidentialCampaignDisplay));
        assertEquals("Atlanta, GA 30301", text(again, R.id.mAddressDisplayRow2));
    }
}
