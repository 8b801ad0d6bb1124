/*
 * Dialog for entering the state EIN of the state record being edited on the current W-2.
 * onCreateDialog caps the field at 16 characters and shows the stored value. validate checks the
 * text and updateModel writes it to that state record, then posts a DataUpdateSuccessfulEvent, and
 * this fragment's handler for that event dismisses the dialog.
 */
package com.jaldelio.taxapp.activity.taxform.w2;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;

import butterknife.InjectView;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.EntryType;
import com.jaldelio.taxapp.base.TSLiveDialogFragment;
import com.jaldelio.taxapp.event.DataUpdateSuccessfulEvent;

public class StateEINEntryFragment extends TSLiveDialogFragment {

    public static StateEINEntryFragment newInstance(String title, EntryType entryType) {
        StateEINEntryFragment stateEntry = new StateEINEntryFragment();

        // Title and entry type travel in the arguments bundle, so they survive the fragment being
        // recreated.
        stateEntry.setArguments(TSLiveDialogFragment.setupFragmentBundle(title, entryType));

        return stateEntry;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        stateEINEntry.setFilters(new InputFilter[] {new InputFilter.LengthFilter(EXPECTED_LENGTH)});

        // Runs after the length filter is installed, and TextView applies filters to setText too,
        // so a stored value longer than 16 characters is shown cut to 16.
        updateDisplayFromApplicationState();

        return dialog;
    }

    @Override
    public int getViewResourceId() {
        return R.layout.text_entry_dialog_fragment;
    }

    @Override
    public void onEvent(DataUpdateSuccessfulEvent event) {
        dismiss();
    }

    private static final int EXPECTED_LENGTH = 16;
    @InjectView(R.id.textEntry) EditText stateEINEntry;

    @Override
    public boolean validate() {
        if(stateEINEntry.getText().length() > EXPECTED_LENGTH)
        {
            stateEINEntry.setError(getString(R.string.validation_error_state_id));
            return false;
        }
        return true;
    }

    @Override
    public void updateModel() {
        String stateEIN = stateEINEntry.getText().toString();
        // An empty field is stored as an empty string, not null.
        getApplicationStateDAO().getW2DataToEdit().getStateToEdit().mStateEIN = stateEIN;
        getEventBus().post(new DataUpdateSuccessfulEvent());
    }

    @Override
    public void updateDisplayFromApplicationState() {
        String stateEIN = getApplicationStateDAO().getW2DataToEdit().getStateToEdit().mStateEIN;
        stateEINEntry.setText(stateEIN != null ? stateEIN : "");
    }
}
