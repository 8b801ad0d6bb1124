/*
 * Edits the local wage amount stored on the state entry being edited inside the current W2 data,
 * using a one-field dialog. The field is filled from the model when the dialog is built and again
 * on every resume. validate checks the text and shows an error on the field when it is refused.
 * updateModel parses the text into mLocalityWage and posts DataUpdateSuccessfulEvent, and this
 * fragment's onEvent dismisses the dialog when that event arrives.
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


public class LocalWagesDialogFragment extends TSLiveDialogFragment {

    @InjectView(R.id.textEntry) EditText mLocalWagesEntry;

    public static TSBaseDialogFragment newInstance(String title, EntryType entryType) {
        TSBaseDialogFragment frag = new LocalWagesDialogFragment();
        Bundle args = setupFragmentBundle(title, entryType);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void updateDisplayFromApplicationState() {
        String text = "" + getApplicationStateDAO().getW2DataToEdit().getStateToEdit().mLocalityWage;
        mLocalWagesEntry.setText(text);
    }

    @Override
    public int getViewResourceId() {
        return R.layout.text_entry_dialog_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateDisplayFromApplicationState();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog =  super.onCreateDialog(savedInstanceState);

        mLocalWagesEntry.setHint(getString(R.string.local_wage));
        // Requests a number keyboard that allows a decimal point but no sign, unlike the Medicare
        // and other dialogs in this package that set AppUtil.FILTERS instead.
        mLocalWagesEntry.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mLocalWagesEntry.setOnFocusChangeListener(AppUtil.ON_FOCUS);
        AppUtil.delayOpenKeyboard(getActivity(), mLocalWagesEntry, 200);

        updateDisplayFromApplicationState();
        return dialog;
    }

    @Override
    public void updateModel() {
        // validate and this line read the same text through two different AppUtil helpers, so both
        // have to accept the same strings for the saved value to match what passed validation.
        getApplicationStateDAO().getW2DataToEdit().getStateToEdit().mLocalityWage = AppUtil.parseDoubleFromCurrencyFormattedString(mLocalWagesEntry.getText().toString());

        getEventBus().post(new DataUpdateSuccessfulEvent());
    }

    @Override
    public boolean validate() {
        String input = mLocalWagesEntry.getText().toString();
        // The check runs on the parsed Double's string form, not on the raw text. "NaN" and
        // "Infinity" fail isNumber. Empty text, which would parse as 0, is refused.
        boolean theInputTextIsNumber = AppUtil.isDollarAmount(input);
        if (!theInputTextIsNumber) {
            mLocalWagesEntry.setError(getString(R.string.numeric_dollar_amt_validation_error));
        }

        return theInputTextIsNumber;
    }

    @Override
    public void onEvent(DataUpdateSuccessfulEvent event) {
        dismiss();
    }
}
