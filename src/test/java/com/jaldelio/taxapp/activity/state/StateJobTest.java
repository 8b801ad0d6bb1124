/*
 * Drives the state section end to end on Robolectric. A new trial user signs in, opens the State
 * card, picks a state and a residency type, fills the generated question form, saves it, reopens
 * it and deletes it. The helpers chain in that order: openStates reaches the empty grid, addState
 * goes through the add list and the residency dialog to the form, save returns to the grid and
 * waits for its list, and reopen taps a listed row. Form rows are found by their label text, so
 * the tests depend on the question wording each state definition supplies. mChoices carries the
 * residency dialog's items from addState to the assertions that follow it.
 */
package com.jaldelio.taxapp.activity.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.jaldelio.taxapp.JobTestBase;
import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.activity.overview.AddStateActivity;
import com.jaldelio.taxapp.activity.overview.StatesActivity;
import com.jaldelio.taxapp.activity.summary.SummaryActivity;
import com.jaldelio.taxapp.model.restclient.valueobject.states.LookupItem;
import com.jaldelio.taxapp.model.restclient.valueobject.states.StateTaxReturn;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class StateJobTest extends JobTestBase {

    /** The residency types the last state offered. */
    private String mChoices;

    /** The row the list's adapter builds for the state, with its listeners. */
    private static View row(ListView list, String stid) {
        // Matches each adapter item by StID and asks the adapter for a fresh row with a null
        // convertView, so the returned view carries the click listeners the adapter sets. A state
        // that is not listed fails the test with an AssertionError instead of returning null.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((StateTaxReturn) list.getAdapter().getItem(i)).StID.equals(stid)) {
                return list.getAdapter().getView(i, null, list);
            }
        }
        throw new AssertionError(stid + " not listed");
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The input of the form row with the given label. */
    private static View input(StatesActivity form, String label) {
        // Only direct children of the root layout are scanned. A child without an mDescription
        // view is skipped, and the first row whose label text equals the given label wins.
        ViewGroup root = (ViewGroup) form.findViewById(R.id.stateLinearLayoutRoot);
        for (int i = 0; i < root.getChildCount(); i++) {
            View description = root.getChildAt(i).findViewById(R.id.mDescription);
            if (description != null && text(description, R.id.mDescription).equals(label)) {
                return root.getChildAt(i).findViewById(R.id.mValue);
            }
        }
        throw new AssertionError("no row " + label);
    }

    /** The answer the row holds: a lookup's value, or the typed text. */
    private static String answer(StatesActivity form, String label) {
        View input = input(form, label);
        // A spinner's answer is the Value of its selected LookupItem, not the text it shows. That
        // is why the Georgia yes/no question reads back as Y after index 1 is selected.
        return input instanceof Spinner ? ((LookupItem) ((Spinner) input).getSelectedItem()).Value
                : ((EditText) input).getText().toString();
    }

    private static void type(StatesActivity form, String label, String text) {
        ((EditText) input(form, label)).setText(text);
    }

    /** Home, then the State card. */
    private StateDisplayGridActivity openStates(boolean jointly) throws Exception {
        SummaryActivity home = signInAsNewTrial();
        saveNameAddressAndPhone(home);
        if (jointly) {
            fileJointly(home);
        }
        home.findViewById(R.id.StateCardView).performClick();
        StateDisplayGridActivity grid = (StateDisplayGridActivity) next(home);
        // A new trial user starts with no states, so the grid is ready once its empty-state view
        // is visible.
        waitUntil("the state list", () -> grid.findViewById(R.id.mNoStates).getVisibility() == View.VISIBLE);
        return grid;
    }

    private ListView openAddList(StateDisplayGridActivity grid) {
        grid.findViewById(R.id.mAddStateButton).performClick();
        ListView states = (ListView) next(grid).findViewById(R.id.stateListView);
        // The add screen's list gets its adapter only once the states are loaded, so an adapter
        // being set is the ready signal.
        waitUntil("the states", () -> states.getAdapter() != null);
        return states;
    }

    /** "+", then a tap on the state, then the residency type. */
    private StatesActivity addState(StateDisplayGridActivity grid, String stid, String type) {
        ListView states = openAddList(grid);
        AddStateActivity add = (AddStateActivity) states.getContext();
        // Clearing the recorded dialogs makes the wait below see only a dialog raised by this tap.
        ShadowAlertDialog.reset();
        row(states, stid).performClick();
        // A ProgressDialog is also an AlertDialog, so without this check a progress dialog shown
        // first would be taken for the residency choice.
        waitUntil("the residency choice", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        ShadowAlertDialog choice = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // Recorded in Arrays.toString form, for example [Resident, Part Year], so the tests can
        // compare it as one string.
        mChoices = Arrays.toString(choice.getItems());
        // The item is picked by its text; a type the state does not offer gives index -1.
        choice.clickOnItem(Arrays.asList(choice.getItems()).indexOf(type));
        StatesActivity form = (StatesActivity) next(add);
        // Choosing the type finishes the add screen, so the grid is the screen the form goes back
        // to.
        assertTrue(add.isFinishing());
        waitUntil("the form", () -> form.findViewById(R.id.stateSaveCardView).getVisibility() == View.VISIBLE);
        return form;
    }

    /** Saves the form and waits for the list to show the state. */
    private ListView save(StatesActivity form, StateDisplayGridActivity grid) {
        form.findViewById(R.id.stateSaveButton).performClick();
        // The form finishes only after a save that passes validation. A failing validator keeps
        // the form open, as the Virginia case shows, so this wait would then time out.
        waitUntil("the save", form::isFinishing);
        // The grid is resumed by hand, as a device would resume it when the form closes, before
        // its list is awaited.
        resume(grid);
        ListView list = (ListView) grid.findViewById(R.id.mStateListView);
        waitUntil("the state listed", () -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null);
        return list;
    }

    private StatesActivity reopen(StateDisplayGridActivity grid, ListView list, String stid) {
        // Tapping a listed row opens the same form with the stored answers, started from the grid
        // rather than from the add screen.
        row(list, stid).performClick();
        StatesActivity form = (StatesActivity) next(grid);
        waitUntil("the form", () -> form.findViewById(R.id.stateSaveCardView).getVisibility() == View.VISIBLE);
        return form;
    }

    @Test
    public void addFillReopenAndDeleteAState() throws Exception {
        StateDisplayGridActivity grid = openStates(false);

        // A state that does not take web returns says so.
        ListView states = openAddList(grid);
        View alabama = row(states, "AL");
        assertEquals("Unavailable", text(alabama, R.id.mStMessage));
        alabama.performClick();
        assertEquals("Alabama is currently unavailable.", ShadowToast.getTextOfLatestToast());
        ((AddStateActivity) states.getContext()).finish();
        // The add screen is closed by hand and the grid resumed, so the next step starts from the
        // grid again.
        resume(grid);

        StatesActivity form = addState(grid, "GA", "Resident");
        form.findViewById(R.id.moreButton).performClick();
        assertEquals("Special Circumstances", alertTitle(form).toString());
        // The Special Circumstances alert raised by the more button is dismissed so the lookups
        // that follow act on the form.
        dialog(form, ALERT).dismiss();
        ((Spinner) input(form, "Were you a Georgia resident for all of the year?")).setSelection(1);
        // A money answer takes a decimal number only: the validator parses it as one.
        assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,
                ((EditText) input(form, "Income from sources outside Georgia")).getInputType());
        type(form, "Income from sources outside Georgia", "5000");
        type(form, "Number of dependents claimed on the Georgia return", "2");
        ListView list = save(form, grid);
        // The saved row shows the full state name and, as its message, the residency type chosen
        // in the dialog.
        assertEquals("Georgia", text(row(list, "GA"), R.id.mStIDText));
        assertEquals("Resident", text(row(list, "GA"), R.id.mStMessage));

        // Reopening shows the saved answers.
        StatesActivity reopened = reopen(grid, list, "GA");
        // Index 1 of the yes/no spinner holds the Y lookup, and index 0 is the Select entry that
        // reads back as empty in the Virginia test.
        assertEquals("Y", answer(reopened, "Were you a Georgia resident for all of the year?"));
        assertEquals("5000", answer(reopened, "Income from sources outside Georgia"));
        assertEquals("2", answer(reopened, "Number of dependents claimed on the Georgia return"));
        reopened.finish();
        resume(grid);

        // Only one state.
        grid.findViewById(R.id.mAddStateButton).performClick();
        // With one state saved, the add button raises a Not Available alert instead of opening the
        // add list.
        assertEquals("Not Available", alertTitle(grid).toString());

        row(list, "GA").findViewById(R.id.mStDeleteButton).performClick();
        // The delete button asks for confirmation, and only the positive button removes the state,
        // after which the grid falls back to its empty view.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil("no states", () -> grid.findViewById(R.id.mNoStates).getVisibility() == View.VISIBLE);
    }

    @Test
    public void marriedJointlyKeepsTaxpayerAndSpouseAnswersApart() throws Exception {
        StateDisplayGridActivity grid = openStates(true);
        // Filing jointly gives the question a taxpayer row and a Spouse row, told apart only by
        // their labels.
        String taxpayer = "Virginia529 contributions";
        String spouse = "Spouse Virginia529 contributions";
        String city = "City or county where you lived on December 31";

        // A spouse-only answer first, then a taxpayer-only one on the same question.
        StatesActivity form = addState(grid, "VA", "Resident");
        type(form, spouse, "300");
        type(form, city, "Richmond");
        ListView list = save(form, grid);
        form = reopen(grid, list, "VA");
        // An answer saved for the spouse does not show in the taxpayer's row of the same question.
        assertEquals("", answer(form, taxpayer));
        assertEquals("300", answer(form, spouse));
        type(form, taxpayer, "700");
        // Saving the spouse's field as empty text removes the stored spouse answer instead of
        // keeping the earlier 300.
        type(form, spouse, "");
        save(form, grid);
        form = reopen(grid, list, "VA");
        assertEquals("700", answer(form, taxpayer));
        assertEquals("", answer(form, spouse));
        // The city answer, left untouched in the second pass, survives the second save.
        assertEquals("Richmond", answer(form, city));
    }

    @Test
    public void residencyChoicesAndFormFollowTheDefinition() throws Exception {
        StateDisplayGridActivity grid = openStates(false);

        // Virginia offers all three; its two yes/no questions share one lookup, each with one "Select".
        StatesActivity form = addState(grid, "VA", "Resident");
        // Virginia's dialog offers the types in this order.
        assertEquals("[Resident, Part Year, Non-Resident]", mChoices);
        for (String question : new String[]{"Did you contribute to a Virginia529 account?", "Did you pay income tax to another state?"}) {
            // Three entries: Select followed by the two answers, and no answer is chosen until the
            // user picks one.
            assertEquals(question, 3, ((Spinner) input(form, question)).getAdapter().getCount());
            assertEquals("", answer(form, question));
        }
        assertEquals(View.GONE, form.findViewById(R.id.uniqueSituationCardView).getVisibility());
        // An answer that breaks its validator keeps the form open with the error shown.
        EditText city = (EditText) input(form, "City or county where you lived on December 31");
        // This text is 36 characters long, over the city's 30-character limit.
        city.setText("Virginia Beach and Chesapeake County");
        form.findViewById(R.id.stateSaveButton).performClick();
        assertEquals("Can't Complete State Taxes", alertTitle(form).toString());
        assertEquals("Max Length is 30", city.getError().toString());
        // A failed validation keeps the form open, so the test finishes it by hand before the next
        // state is added.
        assertFalse(form.isFinishing());
        form.finish();
        resume(grid);

        // North Carolina has no non-resident return and no unique situations; a part-year return
        // asks for the moving date, picked in the date dialog.
        form = addState(grid, "NC", "Part Year");
        // There is no non-resident entry, so the dialog holds two items.
        assertEquals("[Resident, Part Year]", mChoices);
        assertEquals(View.GONE, form.findViewById(R.id.uniqueSituationCardView).getVisibility());
        EditText date = (EditText) input(form, "Date you moved into or out of North Carolina");
        // The date field opens its picker on a touch release rather than on a click, so an
        // ACTION_UP event is dispatched.
        date.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 5 shows as 06 in the field.
        picker.updateDate(2014, 5, 1);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Pending UI work is run before the field is read.
        idle();
        // The field holds the date as a two-digit month, a two-digit day and a four-digit year,
        // with no separators.
        assertEquals("06012014", date.getText().toString());
        assertEquals("Part Year", text(row(save(form, grid), "NC"), R.id.mStMessage));
    }
}
