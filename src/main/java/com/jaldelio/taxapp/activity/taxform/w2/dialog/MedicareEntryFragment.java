/*
 * Edits the Medicare wages amount on the current W2 data through a one-field dialog whose text is
 * limited by AppUtil.FILTERS. The model value is shown when the dialog is built and again on each
 * resume. validate uses NumberUtils.isNumber to accept or refuse the text. updateModel parses the
 * text with Double.parseDouble and posts DataUpdateSuccessfulEvent, and onEvent dismisses the
 * dialog on that event.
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

public class MedicareEntryFragment extends TSLiveDialogFragment {

    @InjectView(R.id.textEntry) EditText mMedicareWagesTextEdit;

    public static TSBaseDialogFragment newInstance(String title, EntryType entryType) {
        TSBaseDialogFragment frag = new MedicareEntryFragment();
        Bundle args = setupFragmentBundle(title, entryType);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void updateDisplayFromApplicationState() {
        String text = "" + getApplicationStateDAO().getW2DataToEdit().mMedicareWages;
        mMedicareWagesTextEdit.setText(text);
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

        mMedicareWagesTextEdit.setHint(getString(R.string.medicare));
        mMedicareWagesTextEdit.setFilters(AppUtil.FILTERS);
        mMedicareWagesTextEdit.setOnFocusChangeListener(AppUtil.ON_FOCUS);

        updateDisplayFromApplicationState();
        return dialog;
    }

    @Override
    public void updateModel() {
        // Double.parseDouble throws NumberFormatException on text it cannot read, so this write
        // expects text that validate has already accepted.
        getApplicationStateDAO().getW2DataToEdit().mMedicareWages = Double.parseDouble(mMedicareWagesTextEdit.getText().toString());

        getEventBus().post(new DataUpdateSuccessfulEvent());
    }

    @Override
    public boolean validate() {
        String input = mMedicareWagesTextEdit.getText().toString();
        // isNumber refuses empty text and text with a dollar sign or comma, such as "$1,500";
        // "1500.50" passes and is later stored as 1500.5.
        boolean theInputTextIsNumber = NumberUtils.isNumber(input);
        if (!theInputTextIsNumber) {
            mMedicareWagesTextEdit.setError("must be a numeric dollar amount");
        }

        return theInputTextIsNumber;
    }

    @Override
    public void onEvent(DataUpdateSuccessfulEvent event) {
        dismiss();
    }
}
