/*
 * Edits the tax amount of the state entry being edited on the W2 record, in a one-field text
 * dialog. The field uses a decimal number keyboard, and AppUtil opens the keyboard after a delay.
 * The field is refreshed from the model on creation and each resume. updateModel parses the text
 * with AppUtil's currency parser, stores it, and posts a DataUpdateSuccessfulEvent. Handling that
 * event dismisses the dialog.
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


public class StateTaxDialogFragment extends TSLiveDialogFragment {

    @InjectView(R.id.textEntry)
    EditText mStateTaxEntry;

    /**
     * Packs the title and entry type into the arguments Bundle, which survives recreation of the
     * fragment.
     */
    public static TSBaseDialogFragment newInstance(final String title, final EntryType entryType) {
        final StateTaxDialogFragment frag = new StateTaxDialogFragment();
        final Bundle args = setupFragmentBundle(title, entryType);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void updateDisplayFromApplicationState() {
        // Shown through Double.toString, so a stored 250 appears as "250.0".
        mStateTaxEntry.setText("" + getApplicationStateDAO().getW2DataToEdit().getStateToEdit().mTax);
    }

    @Override
    public int getViewResourceId() {
        return R.layout.text_entry_dialog_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume overwrites whatever is in the field with the stored tax.
        updateDisplayFromApplicationState();
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        mStateTaxEntry.setHint(getString(R.string.state_tax));
        // Limits the keyboard to digits and a decimal point. No input filters are set, unlike the
        // dialogs that use AppUtil.FILTERS.
        mStateTaxEntry.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mStateTaxEntry.setOnFocusChangeListener(AppUtil.ON_FOCUS);
        // The field must already be bound by super.onCreateDialog, because it is passed here and
        // used just before.
        AppUtil.delayOpenKeyboard(getActivity(), mStateTaxEntry, 200);
        updateDisplayFromApplicationState();

        return dialog;
    }

    @Override
    public void updateModel() {
        // The currency parser is used rather than Double.parseDouble. The model is written before
        // the event is posted, so handlers see the new tax.
        getApplicationStateDAO().getW2DataToEdit().getStateToEdit().mTax = AppUtil.parseDoubleFromCurrencyFormattedString(mStateTaxEntry.getText().toString());
        getEventBus().post(new DataUpdateSuccessfulEvent());
    }

    @Override
    public boolean validate() {
        final boolean isValid;

        // The check runs on the parsed result, not on the raw text, which matches what updateModel
        // stores. Empty text, which would parse as 0, is refused.
        if (AppUtil.isDollarAmount(mStateTaxEntry.getText().toString())) {
            isValid = true;
        } else {
            // A refused amount leaves the dialog open, with this message on the field.
            mStateTaxEntry.setError("must be a numeric dollar amount");
            isValid = false;
        }

        return isValid;
    }

    @Override
    public void onEvent(final DataUpdateSuccessfulEvent event) {
        // Any DataUpdateSuccessfulEvent delivered to this fragment closes it, including the one
        // its own updateModel posts.
        dismiss();
    }

}
