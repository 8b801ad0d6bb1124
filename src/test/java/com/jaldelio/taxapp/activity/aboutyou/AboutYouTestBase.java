package com.jaldelio.taxapp.activity.aboutyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v4.app.FragmentActivity;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.ToggleButton;

import com.jaldelio.taxapp.JobTestBase;
import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.activity.summary.SummaryActivity;
import com.jaldelio.taxapp.util.AppUtil;

/** Row and dialog steps shared by the About-you, dependents and child-care tests. */
public abstract class AboutYouTestBase extends JobTestBase {

    /** The tag AppUtil.setupFragmentClick shows every row's dialog under. */
    protected static final String DIALOG = "DIALOG_FRAGMENT_TAG";

    protected AboutYouActivity openAboutYou(SummaryActivity home) {
        home.findViewById(R.id.AboutYouCardView).performClick();
        waitUntil("the About-you screen", () -> shadowOf(home).peekNextStartedActivity() != null);
        return (AboutYouActivity) next(home);
    }

    /** Name row: NameEntryActivity, first and last name, its save button, back to the screen. */
    protected void enterName(FragmentActivity screen, int row, String first, String last) {
        screen.findViewById(row).performClick();
        NameEntryActivity name = (NameEntryActivity) next(screen);
        type(name, R.id.mFirstName, first);
        type(name, R.id.mLastName, last);
        save(name, screen);
    }

    /** Address row: AddressActivity, its fields and state spinner, its save button, back. */
    protected void enterAddress(FragmentActivity screen, int row, String line1, String city, String state, String zip) {
        screen.findViewById(row).performClick();
        AddressActivity address = (AddressActivity) next(screen);
        type(address, R.id.mAddressInput, line1);
        type(address, R.id.mCityInput, city);
        Spinner states = (Spinner) address.findViewById(R.id.mStateSelect);
        states.setSelection(AppUtil.getSpinnerElementIndex(states, state));
        type(address, R.id.mZipInput, zip);
        save(address, screen);
    }

    /** The screen's save button; the screen closes and the one below comes back. */
    protected void save(Activity screen, Activity below) {
        screen.findViewById(R.id.mSaveButton).performClick();
        waitUntil("the save", screen::isFinishing);
        resume(below);
    }

    /** Taps a row and answers the dialog it opened. */
    protected AlertDialog open(FragmentActivity screen, int row) {
        screen.findViewById(row).performClick();
        idle();
        return (AlertDialog) dialog(screen, DIALOG);
    }

    /** Answers the screen's alert with BUTTON_POSITIVE or BUTTON_NEGATIVE. */
    protected void answerAlert(FragmentActivity screen, int button) {
        ((AlertDialog) dialog(screen, ALERT)).getButton(button).performClick();
        idle();
    }

    protected void ok(AlertDialog d) {
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    protected void typeInto(FragmentActivity screen, int row, int field, String typed) {
        AlertDialog d = open(screen, row);
        ((EditText) d.findViewById(field)).setText(typed);
        ok(d);
        assertFalse("dialog still open after " + typed, d.isShowing());
    }

    protected void pickDate(FragmentActivity screen, int row, int year, int month, int day) {
        AlertDialog d = open(screen, row);
        ((DatePicker) d.findViewById(R.id.mDOBInput)).updateDate(year, month, day);
        ok(d);
    }

    protected void answerYes(FragmentActivity screen, int row) {
        AlertDialog d = open(screen, row);
        ((ToggleButton) d.findViewById(R.id.mYesNoSelect)).setChecked(true);
        ok(d);
    }

    protected void pick(FragmentActivity screen, int row, int spinner, int position) {
        AlertDialog d = open(screen, row);
        ((Spinner) d.findViewById(spinner)).setSelection(position);
        ok(d);
    }

    /** Pairs of view id and the text it shows. */
    protected static void assertTexts(Activity screen, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            assertEquals(idsAndTexts[i + 1], text(screen, (Integer) idsAndTexts[i]));
        }
    }
}
