/*
 * Edits the social security withheld amount on the W2 record returned by getW2DataToEdit, in a
 * single text-field dialog. The field is loaded from the record when the dialog is built and on
 * each resume. validate accepts only numeric text. updateModel stores the parsed number and posts
 * a DataUpdateSuccessfulEvent, which reaches onEvent here and closes the dialog.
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

public class SocialSecurityWithheldFragment extends TSLiveDialogFragment {

    @InjectView(R.id.textEntry)
    EditText mSocialSecurityWithheldTextEdit;

    /**
     * Stores the title and entry type in the fragment arguments, so a recreated fragment gets the
     * same values.
     */
    public static TSBaseDialogFragment newInstance(final String title, final EntryType entryType) {
        final SocialSecurityWithheldFragment frag = new SocialSecurityWithheldFragment();
        final Bundle args = setupFragmentBundle(title, entryType);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void updateDisplayFromApplicationState() {
        // The stored number is shown through Double.toString. For example, 1500 appears as
        // "1500.0", and values of ten million or more appear in exponent form, such as "1.0E7".
        final String text = "" + getApplicationStateDAO().getW2DataToEdit().mSocialSecurityWithheld;
        mSocialSecurityWithheldTextEdit.setText(text);
    }

    @Override
    public int getViewResourceId() {
        return R.layout.text_entry_dialog_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so text typed but not saved is overwritten with the model value.
        updateDisplayFromApplicationState();
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // This depends on super.onCreateDialog having bound the EditText. Called any earlier, the
        // field would still be null.
        mSocialSecurityWithheldTextEdit.setHint(getString(R.string.social_security_withheld));
        mSocialSecurityWithheldTextEdit.setFilters(AppUtil.FILTERS);
        mSocialSecurityWithheldTextEdit.setOnFocusChangeListener(AppUtil.ON_FOCUS);
        updateDisplayFromApplicationState();
        return dialog;
    }

    @Override
    public void updateModel() {
        // Empty or non-numeric text makes Double.parseDouble throw NumberFormatException, so this
        // must follow a passing validate. The model is written before the event is posted, so
        // event handlers read the new amount.
        getApplicationStateDAO().getW2DataToEdit().mSocialSecurityWithheld = Double.parseDouble(mSocialSecurityWithheldTextEdit.getText().toString());
        getEventBus().post(new DataUpdateSuccessfulEvent());
    }

    @Override
    public boolean validate() {
        final boolean isValid;

        // NumberUtils.isNumber returns false for empty text, so an empty field is refused and gets
        // the error message.
        if (NumberUtils.isNumber(mSocialSecurityWithheldTextEdit.getText().toString())) {
            isValid = true;
        } else {
            mSocialSecurityWithheldTextEdit.setError("must be a numeric dollar amount");
            isValid = false;
        }

        return isValid;
    }

    @Override
    public void onEvent(final DataUpdateSuccessfulEvent event) {
        dismiss();
    }

}
