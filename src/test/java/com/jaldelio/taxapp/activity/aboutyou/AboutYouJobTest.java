/*
 * An end-to-end test of the About-you screen. It fills every row through its dialog or entry
 * screen, switching to a joint return first so the spouse rows can be filled. It then checks each
 * row's shown text, saves to the stub server, and checks the stored data, the home About card, and
 * a fresh About-you screen.
 */
package com.jaldelio.taxapp.activity.aboutyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.activity.summary.SummaryActivity;
import com.jaldelio.taxapp.model.ApplicationStateDAO;

import org.junit.Test;

public class AboutYouJobTest extends AboutYouTestBase {

    @Test
    public void everyRowShowsItsEntryAndSaveReachesServerAndHome() throws Exception {
        SummaryActivity home = signInAsNewTrial();
        AboutYouActivity about = openAboutYou(home);
        enterName(about, R.id.mNameEntrySelect, "Pat", "Payer");

        // single -> married filing jointly asks first
        AlertDialog status = open(about, R.id.mMaritalStatusSelect);
        ((ToggleButton) status.findViewById(R.id.mMarriedToggleButton)).setChecked(true);
        // Moving from the starting single status to married filing jointly raises a confirmation
        // alert before the new status is kept.
        ok(status);
        assertEquals("Changing the filing status results in States being deleted. Continue?",
                ((TextView) dialog(about, ALERT).findViewById(R.id.text)).getText().toString());
        // Accepting the change makes the status joint, which the spouse entries below depend on.
        answerAlert(about, AlertDialog.BUTTON_POSITIVE);

        enterName(about, R.id.mSpouseNameEntrySelect, "Sam", "Payer");
        // Only digits are typed, and the display rows below show the shape the app gives them.
        typeInto(about, R.id.mSSNEntrySelect, R.id.mSSNInput, "123456789");
        typeInto(about, R.id.mSpouseSSNEntrySelect, R.id.mSSNInput, "987654321");
        typeInto(about, R.id.mPhoneNumberEntrySelect, R.id.mPhoneNumberEntry, "4045550100");
        typeInto(about, R.id.mOccupationEntrySelect, R.id.mOccupationEntry, "Teacher");
        typeInto(about, R.id.mSpouseOccupationEntrySelect, R.id.mOccupationEntry, "Nurse");
        // The month is passed zero-based: 4 shows as 05 and 11 as 12 in the rows below.
        pickDate(about, R.id.mDOBSelect, 1980, 4, 9);
        pickDate(about, R.id.mSpouseDOBSelect, 1982, 11, 31);
        int[] yesNo = {R.id.mClaimedByParentsSelect, R.id.mStudentSelect, R.id.mPresidentialCampaignSelect,
                R.id.mSpouseClaimedByParentsSelect, R.id.mSpouseStudentSelect, R.id.mSpousePresidentialCampaignSelect};
        for (int row : yesNo) {
            answerYes(about, row);
        }
        enterAddress(about, R.id.mAddressEntrySelect, "1 Main St", "Atlanta", "GA", "30301");

        // Ids and expected texts alternate. Names keep the padding spaces the display adds, and
        // SSNs show only their last four digits behind '#' marks.
        Object[] rows = {
                R.id.mTaxPayerNameDisplay, " Pat  Payer ", R.id.mMaritalStatusDisplay, "Married Filing Jointly",
                R.id.mSpouseTaxPayerNameDisplay, " Sam  Payer ", R.id.mSSNEntryDisplay, "###-##-6789",
                R.id.mSpouseSSNEntryDisplay, "###-##-4321", R.id.mPhoneNumberEntryDisplay, "404-555-0100",
                R.id.mOccupationEntryDisplay, "Teacher", R.id.mSpouseOccupationEntryDisplay, "Nurse",
                R.id.mDOBSelectDisplay, "05/09/1980", R.id.mSpouseDOBSelectDisplay, "12/31/1982",
                R.id.mClaimedByParentsDisplay, "Yes", R.id.mStudentDisplay, "Yes",
                R.id.mPresidentialCampaignDisplay, "Yes", R.id.mSpouseClaimedByParentsDisplay, "Yes",
                R.id.mSpouseStudentDisplay, "Yes", R.id.mSpousePresidentialCampaignDisplay, "Yes",
                R.id.mAddressDisplayRow1, "1 Main St", R.id.mAddressDisplayRow2, "Atlanta, GA 30301"};
        assertTexts(about, rows);

        // Saving sends the data to the server and brings home back to the front.
        save(about, home);
        ApplicationStateDAO dao = about.getApplicationStateDAO();
        assertTrue(dao.canDoCalc());
        // The spouse SSN is kept as bare digits, without the display mask.
        assertEquals("987654321", dao.getSpouseData().mSSN);
        // The home card is filled once the save completes, so the test pumps the looper until it
        // shows the name.
        waitUntil("the About card", () -> text(home, R.id.aboutTPName).contains("Pat"));
        assertEquals("Married Filing Jointly", text(home, R.id.aboutMaritalStatus));

        // opened again, the rows show what the server stored
        assertTexts(openAboutYou(home), rows);
    }
}
