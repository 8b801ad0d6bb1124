/*
 * Yes/no dialog that records whether the taxpayer is claimed by parents, or the spouse when the
 * entry type is a spouse. The label text and the target record are both chosen by
 * getEntryType().isSpouse(). onCreateDialog sets only the label text. updateModel writes the
 * toggle into mIsClaimed on the matching record and posts DataUpdateSuccessfulEvent, and onEvent
 * here dismisses the dialog.
 */
package com.jaldelio.taxapp.activity.aboutyou.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.InjectView;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.EntryType;
import com.jaldelio.taxapp.base.TSBaseDialogFragment;
import com.jaldelio.taxapp.event.DataUpdateSuccessfulEvent;

public class ClaimedByParentsEntryDialogFragment extends TSBaseDialogFragment implements ValidatedDialog {

    @InjectView(R.id.selectFragmentText)
    TextView mYesNoDialogLabel;

    @InjectView(R.id.mYesNoSelect)
    ToggleButton mYesNoEntrySelectToggle;

    /**
     * Defaults to the taxpayer; pass an EntryType to ask about the spouse.
     */
    public static TSBaseDialogFragment newInstance(String title) {
        return newInstance(title, EntryType.TAXPAYER);
    }

    public static TSBaseDialogFragment newInstance(String title, EntryType entryType) {
        TSBaseDialogFragment frag = getFragment();
        frag.setArguments(setupFragmentBundle(title, entryType));
        return frag;
    }

    private static TSBaseDialogFragment getFragment() {
        return new ClaimedByParentsEntryDialogFragment();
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

        return dialog;
    }

    @Override
    public void updateDisplayFromApplicationState()
    {
        // true selects the spouse's data and false the taxpayer's. It uses the same selector as
        // updateModel, so the read and the write reach one record.
        mYesNoEntrySelectToggle.setChecked(getApplicationStateDAO().getTaxPayerOrSpouseData(getEntryType().isSpouse()).mIsClaimed);
    }

    @Override
    protected View.OnClickListener getSubmitButtonListener()
    {
        return new ValidatedDialogSubmitClickListener(this);
    }

    @Override
    public boolean validate()
    {
        // everything here is true, this class doesn't require
        // any extra validation
        return true;
    }

    @Override
    public void updateModel()
    {
        // Overwrites mIsClaimed in place on that record before announcing the update.
        getApplicationStateDAO().getTaxPayerOrSpouseData(getEntryType().isSpouse()).mIsClaimed = mYesNoEntrySelectToggle.isChecked();
        getEventBus().post(new DataUpdateSuccessfulEvent());
    }

    @Override
    public void onEvent(DataUpdateSuccessfulEvent event)
    {
        // Closes on any DataUpdateSuccessfulEvent delivered to this fragment.
        dismiss();
    }

    public String getEntryLabel()
    {
        // For example, a spouse entry type gives "Is your spouse claimed by parents?" and every
        // other type gives "Are you claimed by parents?".
        return getEntryType().isSpouse() ? "Is your spouse claimed by parents?" : "Are you claimed by parents?";
    }
}
