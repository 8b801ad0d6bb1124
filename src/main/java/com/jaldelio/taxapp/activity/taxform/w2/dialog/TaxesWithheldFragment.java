/*
 * Edits the federal tax withheld on the W2 record returned by getW2DataToEdit, through one text
 * field. The field is loaded from mFederalWithheld when the dialog is built and on each resume,
 * and it is restricted by AppUtil.FILTERS. validate requires numeric text. updateModel parses and
 * stores it, then posts a DataUpdateSuccessfulEvent that this fragment answers by dismissing
 * itself.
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

public class TaxesWithheldFragment extends TSLiveDialogFragment {

    @InjectView(R.id.textEntry)
    EditText mTaxesWithheldTextEdit;

    /**
     * Title and entry type go into the arguments Bundle, which Android restores when recreating
     * the fragment.
     */
    public static TSBaseDialogFragment newInstance(final String title, final EntryType entryType) {
        final TaxesWithheldFragment frag = new TaxesWithheldFragment();
        final Bundle args = setupFragmentBundle(title, entryType);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void updateDisplayFromApplicationState() {
        // Double.toString formatting applies, so 0 shows as "0.0" and large values such as
        // 12345678 show as "1.2345678E7".
        final String text = "" + getApplicationStateDAO().getW2DataToEdit().mFederalWithheld;
        mTaxesWithheldTextEdit.setText(text);
    }

    @Override
    public int getViewResourceId() {
        return R.layout.text_entry_dialog_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Overwrites the field with the stored amount on every resume, dropping unsaved input.
        updateDisplayFromApplicationState();
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Needs the binding done by super.onCreateDialog. Without it the field is null and this
        // throws NullPointerException.
        mTaxesWithheldTextEdit.setHint(getString(R.string.taxes_withheld));
        mTaxesWithheldTextEdit.setFilters(AppUtil.FILTERS);
        mTaxesWithheldTextEdit.setOnFocusChangeListener(AppUtil.ON_FOCUS);
        updateDisplayFromApplicationState();
        return dialog;
    }

    @Override
    public void updateModel() {
        // Double.parseDouble throws NumberFormatException on empty or unreadable text, so this
        // must only run after validate succeeds. Storing first and posting second lets event
        // handlers see the new amount.
        getApplicationStateDAO().getW2DataToEdit().mFederalWithheld = Double.parseDouble(mTaxesWithheldTextEdit.getText().toString());
        getEventBus().post(new DataUpdateSuccessfulEvent());
    }

    @Override
    public boolean validate() {
        final boolean isValid;

        // Empty text fails NumberUtils.isNumber, so a cleared field is refused.
        if (NumberUtils.isNumber(mTaxesWithheldTextEdit.getText().toString())) {
            isValid = true;
        } else {
            mTaxesWithheldTextEdit.setError(getString(R.string.numeric_dollar_amt_validation_error));
            isValid = false;
        }

        return isValid;
    }

    @Override
    public void onEvent(final DataUpdateSuccessfulEvent event) {
        dismiss();
    }

}
