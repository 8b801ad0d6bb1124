/*
 * Edits the social security tips amount on the W2 record returned by getW2DataToEdit, using a
 * one-field text dialog. The field is filled from that record when the dialog is created and again
 * on every resume. validate checks that the text is numeric. updateModel then writes the parsed
 * value back and posts a DataUpdateSuccessfulEvent, and this fragment's handler for that event
 * dismisses the dialog.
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

public class SocialSecurityTipsEntryFragment extends TSLiveDialogFragment {

    @InjectView(R.id.textEntry)
    EditText mSocialSecurityTipsTextEdit;

    /**
     * Puts the title and entry type into the arguments Bundle, which Android keeps when it
     * recreates the fragment.
     */
    public static TSBaseDialogFragment newInstance(final String title, final EntryType entryType) {
        final SocialSecurityTipsEntryFragment frag = new SocialSecurityTipsEntryFragment();
        final Bundle args = setupFragmentBundle(title, entryType);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void updateDisplayFromApplicationState() {
        // Concatenating with an empty string goes through Double.toString, so 0 shows as "0.0" and
        // 12345678 shows as "1.2345678E7". Both forms pass the numeric check in validate.
        final String text = "" + getApplicationStateDAO().getW2DataToEdit().mSocialSecurityTips;
        mSocialSecurityTipsTextEdit.setText(text);
    }

    @Override
    public int getViewResourceId() {
        return R.layout.text_entry_dialog_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading here replaces any unsaved text in the field with the stored value each time
        // the fragment resumes.
        updateDisplayFromApplicationState();
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The field is used straight after the superclass call, so that call must already have
        // bound it. If it has not, this line throws NullPointerException.
        mSocialSecurityTipsTextEdit.setHint(getString(R.string.social_security_tips));
        mSocialSecurityTipsTextEdit.setFilters(AppUtil.FILTERS);
        mSocialSecurityTipsTextEdit.setOnFocusChangeListener(AppUtil.ON_FOCUS);
        updateDisplayFromApplicationState();
        return dialog;
    }

    @Override
    public void updateModel() {
        // Double.parseDouble throws NumberFormatException on text it cannot read, such as an empty
        // field, so validate must pass before this runs. The value is stored before the event is
        // posted, so handlers of the event see it.
        getApplicationStateDAO().getW2DataToEdit().mSocialSecurityTips = Double.parseDouble(mSocialSecurityTipsTextEdit.getText().toString());
        getEventBus().post(new DataUpdateSuccessfulEvent());
    }

    @Override
    public boolean validate() {
        final boolean isValid;

        if (NumberUtils.isNumber(mSocialSecurityTipsTextEdit.getText().toString())) {
            isValid = true;
        } else {
            mSocialSecurityTipsTextEdit.setError("must be a numeric dollar amount");
            isValid = false;
        }

        return isValid;
    }

    @Override
    public void onEvent(final DataUpdateSuccessfulEvent event) {
        dismiss();
    }

}
