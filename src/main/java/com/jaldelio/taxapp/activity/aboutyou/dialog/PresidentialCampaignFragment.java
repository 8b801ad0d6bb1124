/*
 * Asks whether the taxpayer, or the spouse when the entry type says so, wants to give $3 to a
 * presidential campaign, and keeps the answer in that person's mIsPEC flag. onCreateDialog labels
 * the question for the right person and sets the toggle from the flag. updateModel writes the
 * toggle back and posts DataUpdateSuccessfulEvent, which dismisses the dialog.
 */
package com.jaldelio.taxapp.activity.aboutyou.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.InjectView;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.EntryType;
import com.jaldelio.taxapp.base.TSBaseDialogFragment;
import com.jaldelio.taxapp.base.TSLiveDialogFragment;
import com.jaldelio.taxapp.event.DataUpdateSuccessfulEvent;

public class PresidentialCampaignFragment extends TSLiveDialogFragment
{
    @InjectView(R.id.selectFragmentText)
    TextView mYesNoDialogLabel;

    @InjectView(R.id.mYesNoSelect)
    ToggleButton mYesNoEntrySelectToggle;


    public static TSBaseDialogFragment newInstance(String msgText)
    {
        // With no entry type given, the question is about the taxpayer.
        return newInstance(msgText, EntryType.TAXPAYER);
    }

    public static TSBaseDialogFragment newInstance(String msgText, EntryType entryType)
    {
        TSBaseDialogFragment f = getFragment();
        Bundle args = setupFragmentBundle(msgText, entryType);
        f.setArguments(args);
        return f;
    }

    private static TSBaseDialogFragment getFragment()
    {
        return new PresidentialCampaignFragment();
    }

    @Override
    public int getViewResourceId()
    {
        return R.layout.yes_no_entry_select_dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        mYesNoDialogLabel.setText(getEntryLabel());
        updateDisplayFromApplicationState();
        return dialog;
    }

    @Override
    public void updateDisplayFromApplicationState()
    {
        // getEntryType().isSpouse() picks whose record is read, so one dialog serves both people.
        mYesNoEntrySelectToggle.setChecked(getApplicationStateDAO().getTaxPayerOrSpouseData(getEntryType().isSpouse()).mIsPEC);
    }

    @Override
    public boolean validate()
    {
        return true;
    }

    @Override
    public void updateModel()
    {
        // Writes into the same record that updateDisplayFromApplicationState read from.
        getApplicationStateDAO().getTaxPayerOrSpouseData(getEntryType().isSpouse()).mIsPEC = mYesNoEntrySelectToggle.isChecked();
        getEventBus().post(new DataUpdateSuccessfulEvent());
    }

    @Override
    public void onEvent(DataUpdateSuccessfulEvent event)
    {
        dismiss();
    }

    public String getEntryLabel()
    {
        // Only the spouse case changes the wording; every other entry type gets the taxpayer
        // question.
        return getEntryType().isSpouse() ? "Spouse contribute $3 to a presidential campaign?" : "Contribute $3 to a presidential campaign?";
    }
}
