package com.jaldelio.taxapp.activity.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo.TaxPayerData;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class StateJobTest extends JobTestBase {

    /** The row the list's adapter builds for the state, with its listeners. */
    static View row(ListView list, String stid) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((StateTaxReturn) list.getAdapter().getItem(i)).StID.equals(stid)) {
                return list.getAdapter().getView(i, null, list);
            }
        }
        throw new AssertionError(stid + " not listed");
    }

    /** The form row whose label is the given text. */
    static View formRow(StatesActivity screen, String label) {
        ViewGroup root = (ViewGroup) screen.findViewById(R.id.stateLinearLayoutRoot);
        for (int i = 0; i < root.getChildCount(); i++) {
            TextView description = (TextView) root.getChildAt(i).findViewById(R.id.mDescription);
            if (description != null && description.getText().toString().equals(label)) {
                return root.getChildAt(i).findViewById(R.id.mValue);
            }
        }
        throw new AssertionError("no row " + label);
    }

    static void select(Spinner spinner, String display) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (spinner.getAdapter().getItem(i).toString().equals(display)) {
                spinner.setSelection(i);
                return;
            }
        }
        throw new AssertionError("no choice " + display);
    }

    static String value(Spinner spinner) {
        return ((LookupItem) spinner.getSelectedItem()).Value;
    }

    /** Home, then the State card. */
    StateDisplayGridActivity openStates() throws Exception {
        SummaryActivity home = signInAsNewTrial();
        saveNameAddressAndPhone(home);
        home.findViewById(R.id.StateCardView).performClick();
        StateDisplayGridActivity grid = (StateDisplayGridActivity) next(home);
        waitUntil("the state list", () -> grid.findViewById(R.id.mNoStates).getVisibility() == View.VISIBLE);
        return grid;
    }

    /** The residency types the last state offered. */
    String mChoices;

    /** "+", then a tap on the state, then the residency type. */
    StatesActivity addState(StateDisplayGridActivity grid, String stid, String type) {
        grid.findViewById(R.id.mAddStateButton).performClick();
        AddStateActivity add = (AddStateActivity) next(grid);
        ListView states = (ListView) add.findViewById(R.id.stateListView);
        waitUntil("the states", () -> states.getAdapter() != null);
        ShadowAlertDialog.reset();
        row(states, stid).performClick();
        waitUntil("the residency choice", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        ShadowAlertDialog shadow = shadowOf(choice);
        mChoices = java.util.Arrays.toString(shadow.getItems());
        for (int i = 0; i < shadow.getItems().length; i++) {
            if (shadow.getItems()[i].toString().equals(type)) {
                shadow.clickOnItem(i);
                StatesActivity form = (StatesActivity) next(add);
                assertTrue(add.isFinishing());
                waitUntil("the form", () -> form.findViewById(R.id.stateSaveCardView).getVisibility() == View.VISIBLE);
                return form;
            }
        }
        throw new AssertionError("no choice " + type);
    }

    /** Saves the form and waits for the list to show the state. */
    ListView save(StatesActivity form, StateDisplayGridActivity grid) {
        form.findViewById(R.id.stateSaveButton).performClick();
        waitUntil("the save", form::isFinishing);
        resume(grid);
        ListView list = (ListView) grid.findViewById(R.id.mStateListView);
        waitUntil("the state listed", () -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null);
        return list;
    }

    StatesActivity reopen(StateDisplayGridActivity grid, ListView list, String stid) {
        row(list, stid).performClick();
        StatesActivity form = (StatesActivity) next(grid);
        waitUntil("the form", () -> form.findViewById(R.id.stateSaveCardView).getVisibility() == View.VISIBLE);
        return form;
    }

    @Test
    public void addFillReopenAndDeleteAState() throws Exception {
        StateDisplayGridActivity grid = openStates();

        // A state that does not take web returns says so.
        grid.findViewById(R.id.mAddStateButton).performClick();
        AddStateActivity add = (AddStateActivity) next(grid);
        ListView states = (ListView) add.findViewById(R.id.stateListView);
        waitUntil("the states", () -> states.getAdapter() != null);
        View alabama = row(states, "AL");
        assertEquals("Unavailable", ((TextView) alabama.findViewById(R.id.mStMessage)).getText().toString());
        alabama.performClick();
        assertEquals("Alabama is currently unavailable.", ShadowToast.getTextOfLatestToast());
        add.finish();
        resume(grid);

        StatesActivity form = addState(grid, "GA", "Resident");
        assertEquals(View.VISIBLE, form.findViewById(R.id.uniqueSituationCardView).getVisibility());
        form.findViewById(R.id.moreButton).performClick();
        assertEquals("Special Circumstances", alertTitle(form).toString());
        dialog(form, ALERT).dismiss();
        select((Spinner) formRow(form, "Were you a Georgia resident for all of the year?"), "Yes");
        ((EditText) formRow(form, "Income from sources outside Georgia")).setText("5000");
        ((EditText) formRow(form, "Number of dependents claimed on the Georgia return")).setText("2");
        ListView list = save(form, grid);
        View georgia = row(list, "GA");
        assertEquals("Georgia", ((TextView) georgia.findViewById(R.id.mStIDText)).getText().toString());
        assertEquals("Resident", ((TextView) georgia.findViewById(R.id.mStMessage)).getText().toString());

        // Reopening shows the saved answers.
        StatesActivity reopened = reopen(grid, list, "GA");
        assertEquals("Y", value((Spinner) formRow(reopened, "Were you a Georgia resident for all of the year?")));
        assertEquals("5000", ((EditText) formRow(reopened, "Income from sources outside Georgia")).getText().toString());
        assertEquals("2", ((EditText) formRow(reopened, "Number of dependents claimed on the Georgia return")).getText().toString());
        reopened.finish();
        resume(grid);

        // Only one state.
        grid.findViewById(R.id.mAddStateButton).performClick();
        assertEquals("Not Available", alertTitle(grid).toString());

        // Delete it.
        row(list, "GA").findViewById(R.id.mStDeleteButton).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil("no states", () -> grid.findViewById(R.id.mNoStates).getVisibility() == View.VISIBLE);
    }

    @Test
    public void marriedJointlyKeepsTaxpayerAndSpouseAnswersApart() throws Exception {
        SummaryActivity home = signInAsNewTrial();
        saveNameAddressAndPhone(home);
        home.getApplicationStateDAO().getPersonalInfo().mTaxPayerData.mFilingStatus = TaxPayerData.FilingStatus.MARRIED_FILING_JOINTLY;
        home.getTSClientManager().updatePersonalInfo(home);
        waitUntil("joint filing", () -> home.getApplicationStateDAO().getPersonalInfo().mSpousePayerData != null);
        home.findViewById(R.id.StateCardView).performClick();
        StateDisplayGridActivity grid = (StateDisplayGridActivity) next(home);
        waitUntil("the state list", () -> grid.findViewById(R.id.mNoStates).getVisibility() == View.VISIBLE);

        // A spouse-only answer first, then a taxpayer-only one on the same question.
        StatesActivity form = addState(grid, "VA", "Resident");
        ((EditText) formRow(form, "Spouse Virginia529 contributions")).setText("300");
        ((EditText) formRow(form, "City or county where you lived on December 31")).setText("Richmond");
        ListView list = save(form, grid);
        StatesActivity reopened = reopen(grid, list, "VA");
        assertEquals("", ((EditText) formRow(reopened, "Virginia529 contributions")).getText().toString());
        assertEquals("300", ((EditText) formRow(reopened, "Spouse Virginia529 contributions")).getText().toString());
        ((EditText) formRow(reopened, "Virginia529 contributions")).setText("700");
        ((EditText) formRow(reopened, "Spouse Virginia529 contributions")).setText("");
        save(reopened, grid);
        StatesActivity again = reopen(grid, list, "VA");
        assertEquals("700", ((EditText) formRow(again, "Virginia529 contributions")).getText().toString());
        assertEquals("", ((EditText) formRow(again, "Spouse Virginia529 contributions")).getText().toString());
        assertEquals("Richmond", ((EditText) formRow(again, "City or county where you lived on December 31")).getText().toString());
    }

    @Test
    public void residencyChoicesAndFormFollowTheDefinition() throws Exception {
        StateDisplayGridActivity grid = openStates();

        // Virginia offers all three; its two yes/no questions share one lookup, each with one "Select".
        StatesActivity form = addState(grid, "VA", "Resident");
        assertEquals("[Resident, Part Year, Non-Resident]", mChoices);
        for (String question : new String[]{"Did you contribute to a Virginia529 account?", "Did you pay income tax to another state?"}) {
            Spinner spinner = (Spinner) formRow(form, question);
            assertEquals(question, 3, spinner.getAdapter().getCount());
            assertEquals("", value(spinner));
        }
        assertEquals(View.GONE, form.findViewById(R.id.uniqueSituationCardView).getVisibility());
        // An answer that breaks its validator keeps the form open with the error shown.
        EditText city = (EditText) formRow(form, "City or county where you lived on December 31");
        city.setText("Virginia Beach and Chesapeake County");
        form.findViewById(R.id.stateSaveButton).performClick();
        assertEquals("Can't Complete State Taxes", alertTitle(form).toString());
        assertEquals("Max Length is 30", city.getError().toString());
        assertFalse(form.isFinishing());
        form.finish();
        resume(grid);

        // North Carolina has no non-resident return and no unique situations; a part-year return
        // asks for the moving date, picked in the date dialog.
        form = addState(grid, "NC", "Part Year");
        assertEquals("[Resident, Part Year]", mChoices);
        assertEquals(View.GONE, form.findViewById(R.id.uniqueSituationCardView).getVisibility());
        EditText date = (EditText) formRow(form, "Date you moved into or out of North Carolina");
        date.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateDate(2014, 5, 1);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("06012014", date.getText().toString());
        ListView list = save(form, grid);
        assertEquals("Part Year", ((TextView) row(list, "NC").findViewById(R.id.mStMessage)).getText().toString());
    }
}
