/*
 * Edits the wage amount of the state entry being edited on the W2 record, in a one-field dialog.
 * onCreateDialog sets up a decimal number keyboard, opens it after a delay, loads the stored wage,
 * and moves the cursor to the end. onResume reloads the wage. validate checks the text with
 * AppUtil.isDollarAmount. updateModel stores the parsed value and posts a
 * DataUpdateSuccessfulEvent, which makes onEvent dismiss the dialog.
 */
package com.jaldelio.taxapp.activity.taxform.w2.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import butterknife.InjectView;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.EntryType;
import com.jaldelio.taxapp.base.TSBaseDialogFragment;
import com.jaldelio.taxapp.base.TSLiveDialogFragment;
import com.jaldelio.taxapp.event.DataUpdateSuccessfulEvent;
import com.jaldelio.taxapp.util.AppUtil;


public class StateWagesEntryDialogFragment extends TSLiveDialogFragment {

    @InjectView(R.id.textEntry)
    EditText mStateWagesEntry;

    /**
     * Keeps the title and entry type in the fragment arguments, so they are still there if the
     * fragment is recreated.
     */
    public static TSBaseDialogFragment newInstance(final String title, final EntryType entryType) {
        final StateWagesEntryDialogFragment frag = new StateWagesEntryDialogFragment();
        final Bundle args = setupFragmentBundle(title, entryType);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void updateDisplayFromApplicationState() {
        // The wage goes through Double.toString, so 52000 is displayed as "52000.0".
        final String text = "" + getApplicationStateDAO().getW2DataToEdit().getStateToEdit().mWage;
        mStateWagesEntry.setText(text);
    }

    @Override
    public int getViewResourceId() {
        return R.layout.text_entry_dialog_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The field is reloaded on every resume, discarding unsaved edits.
        updateDisplayFromApplicationState();
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        mStateWagesEntry.setHint(getString(R.string.state_wages));
        // Allows only digits and a decimal point from the keyboard.
        mStateWagesEntry.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mStateWagesEntry.setOnFocusChangeListener(AppUtil.ON_FOCUS);
        AppUtil.delayOpenKeyboard(getActivity(), mStateWagesEntry, 200);
        updateDisplayFromApplicationState();
        // Must follow updateDisplayFromApplicationState so the length is that of the loaded text.
        // For "52000.0", the cursor goes to position 7, after the last character.
        mStateWagesEntry.setSelection(mStateWagesEntry.getText().length());

        return dialog;
    }

    @Override
    public void updateModel() {
        // Parsed with AppUtil's currency parser. The value is stored before the event is posted,
        // so handlers read the new wage.
        getApplicationStateDAO().getW2DataToEdit().getStateToEdit().mWage = AppUtil.parseDoubleFromCurrencyFormattedString(mStateWagesEntry.getText().toString());
        getEventBus().post(new DataUpdateSuccessfulEvent());
    }

    @Override
    public boolean validate() {
        final boolean isValid;

        // The parsed value is tested, not the raw text, so the rule matches what updateModel
        // saves. Empty text, which would parse as 0, is refused.
        if (AppUtil.isDollarAmount(mStateWagesEntry.getText().toString())) {
            isValid = true;
        } else {
            // Uses a string resource for the message, so the error text follows the app's
            // resources.
            mStateWagesEntry.setError(getString(R.string.numeric_dollar_amt_validation_error));
            isValid = false;
        }

        return isValid;
    }

    @Override
    public void onEvent(final DataUpdateSuccessfulEvent event) {
        // Any DataUpdateSuccessfulEvent delivered here, including the one updateModel posts,
        // dismisses the dialog.
        dismiss();
    }

}
