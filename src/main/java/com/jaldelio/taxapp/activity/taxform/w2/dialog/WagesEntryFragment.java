/*
 * Dialog for editing the federal wages amount of the W2 being edited. The text box is filled from
 * the application state, limited by the shared input filters and focus listener, and checked by
 * validate as a number. updateModel parses the text into mFederalWages and posts
 * DataUpdateSuccessfulEvent, and this dialog's own handler then dismisses it.
 */
package com.jaldelio.taxapp.activity.taxform.w2.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.InjectView;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.EntryType;
import com.jaldelio.taxapp.base.TSBaseDialogFragment;
import com.jaldelio.taxapp.base.TSLiveDialogFragment;
import com.jaldelio.taxapp.event.DataUpdateSuccessfulEvent;
import com.jaldelio.taxapp.util.AppUtil;

import org.apache.commons.lang.math.NumberUtils;

public class WagesEntryFragment extends TSLiveDialogFragment {

    @InjectView(R.id.textEntry)
    EditText mWagesEntryTextEdit;

    public WagesEntryFragment() {
    }

    public static TSBaseDialogFragment newInstance(String title, EntryType entryType) {
        WagesEntryFragment frag = new WagesEntryFragment();
        Bundle args = setupFragmentBundle(title, entryType);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void updateDisplayFromApplicationState() {
        // Concatenating with "" turns the stored double into its text form, so 1234.5 shows as
        // "1234.5" and 0 shows as "0.0".
        mWagesEntryTextEdit.setText("" + getApplicationStateDAO().getW2DataToEdit().mFederalWages);
    }

    @Override
    public int getViewResourceId() {
        return R.layout.text_entry_dialog_fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        mWagesEntryTextEdit.setHint("Wages");
        mWagesEntryTextEdit.setFilters(AppUtil.FILTERS);
        mWagesEntryTextEdit.setOnFocusChangeListener(AppUtil.ON_FOCUS);
        return dialog;
    }

    @Override
    public void updateModel() {
        // The text is parsed with no check of its own, so it relies on validate having accepted
        // it; an empty field would throw NumberFormatException here.
        getApplicationStateDAO().getW2DataToEdit().mFederalWages = Double.parseDouble(mWagesEntryTextEdit.getText().toString());
        getEventBus().post(new DataUpdateSuccessfulEvent());
    }

    @Override
    public boolean validate() {
        boolean isValid = false;
        // Text that NumberUtils.isNumber rejects, such as "" or "12a", sets an error on the field
        // and returns false.
        if (NumberUtils.isNumber(mWagesEntryTextEdit.getText().toString())) {
            isValid = true;
        } else {
            mWagesEntryTextEdit.setError(getString(R.string.numeric_dollar_amt_validation_error));
        }
        return isValid;
    }

    @Override
    public void onEvent(DataUpdateSuccessfulEvent event) {
        dismiss();
    }

}
