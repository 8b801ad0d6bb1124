/*
 * Lets the user choose the state of the state entry being edited on the W2 record, using a spinner
 * filled from R.array.states. onCreateDialog loads the list and selects the stored state.
 * updateModel copies the chosen item's text into mStateID and posts a DataUpdateSuccessfulEvent,
 * after which onEvent dismisses the dialog. validate accepts every choice, because the spinner can
 * only hold entries from that list.
 */
package com.jaldelio.taxapp.activity.taxform.w2.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.InjectView;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.EntryType;
import com.jaldelio.taxapp.base.TSLiveDialogFragment;
import com.jaldelio.taxapp.event.DataUpdateSuccessfulEvent;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.W2Data;
import com.jaldelio.taxapp.util.AppUtil;

public class StateEntryDialogFragment extends TSLiveDialogFragment {

    @InjectView(R.id.mSelectSpinner)
    Spinner mStateSelectSpinner;

    /**
     * Created in onCreateDialog. It holds the state strings the spinner shows.
     */
    private ArrayAdapter<CharSequence> mAdapter;

    public static StateEntryDialogFragment newInstance(String title, EntryType entryType) {
        final StateEntryDialogFragment stateEntry = new StateEntryDialogFragment();

        stateEntry.setArguments(setupFragmentBundle(title, entryType));
        return stateEntry;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The same platform layout serves the closed spinner here and, through
        // setDropDownViewResource, its open list.
        mAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.states,
                android.R.layout.simple_spinner_dropdown_item);

        mStateSelectSpinner.setAdapter(mAdapter);
        mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Must come after setAdapter, so the spinner already holds the states to search and
        // select.
        updateDisplayFromApplicationState();

        return dialog;
    }

    @Override
    public int getViewResourceId() {
        return R.layout.spinner_select_fragment;
    }

    @Override
    public void onEvent(DataUpdateSuccessfulEvent event) {
        dismiss();
    }

    @Override
    public boolean validate() {
        return true;
    }

    @Override
    public void updateModel() {
        // The item's text itself is stored, so mStateID ends up as the exact string listed in the
        // states array.
        String stateSelection = mStateSelectSpinner.getSelectedItem().toString();
        W2Data w2DataToEdit = getApplicationStateDAO().getW2DataToEdit();
        w2DataToEdit.getStateToEdit().mStateID = stateSelection;
        getEventBus().post(new DataUpdateSuccessfulEvent());
    }

    @Override
    public void updateDisplayFromApplicationState() {
        final W2Data w2DataToEdit = getApplicationStateDAO().getW2DataToEdit();
        final String stateToEdit = w2DataToEdit.getStateToEdit().mStateID;

        // The stored ID text is matched against the spinner's items. There is no onResume override
        // here, so the selection is set only when the dialog is created.
        final int spinnerElementIndex = AppUtil.getSpinnerElementIndex(mStateSelectSpinner, stateToEdit);
        mStateSelectSpinner.setSelection(spinnerElementIndex);
    }

}
