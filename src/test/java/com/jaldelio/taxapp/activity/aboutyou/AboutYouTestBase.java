package com.jaldelio.taxapp.activity.aboutyou;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v4.app.FragmentActivity;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.jaldelio.taxapp.JobTestBase;
import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.activity.summary.SummaryActivity;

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
        name.findViewById(R.id.mSaveButton).performClick();
        idle();
        assertTrue(name.isFinishing());
        resume(screen);
    }

    /** Taps a row and answers the dialog it opened. */
    protected AlertDialog open(FragmentActivity screen, int row) {
        screen.findViewById(row).performClick();
        idle();
        return (AlertDialog) dialog(screen, DIALOG);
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

    protected static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
