/*
 * Date-of-birth dialog that edits the dependent being edited, the spouse or the taxpayer, as
 * getEntryType() selects. onCreateDialog switches the picker to spinner mode on Honeycomb and
 * later, then presets it from stored state. updateModel reads the picker back into the same record
 * and posts DataUpdateSuccessfulEvent, which onEvent answers with dismiss.
 */
package com.jaldelio.taxapp.activity.aboutyou.dialog;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.widget.DatePicker;

import butterknife.InjectView;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.EntryType;
import com.jaldelio.taxapp.base.TSBaseDialogFragment;
import com.jaldelio.taxapp.base.TSLiveDialogFragment;
import com.jaldelio.taxapp.event.DataUpdateSuccessfulEvent;
import com.jaldelio.taxapp.util.CalendarUtil;

import java.util.Date;

public class BirthdayEntryDialogFragment extends TSLiveDialogFragment {

    @InjectView(R.id.mDOBInput)
    DatePicker mDOBInput;

    public static TSBaseDialogFragment newInstance(String title, EntryType entryType) {
        BirthdayEntryDialogFragment frag = new BirthdayEntryDialogFragment();
        frag.setArguments(setupFragmentBundle(title, entryType));
        return frag;
    }

    @Override
    public void updateDisplayFromApplicationState() {

        Date dob;
        // isDependent is tested first; otherwise isSpouse picks the spouse's date (true) or the
        // taxpayer's (false).
        if (getEntryType().isDependent()) {
            dob = getApplicationStateDAO().getDependentToEdit().mDOB;
        } else {
            dob = getApplicationStateDAO().getTaxPayerOrSpouseDOB(getEntryType().isSpouse());
        }
        // The picker keeps its default date when the stored value is null or the epoch (getTime()
        // == 0), so a zero timestamp counts as unset. Below Honeycomb it is never preset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && dob != null && dob.getTime() != 0) {

            CalendarUtil.setDateOnDatePicker(mDOBInput, dob);

        }

    }

    @Override
    public int getViewResourceId() {
        return R.layout.dob_entry_fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        // setCalendarViewShown and setSpinnersShown exist only from API 11 (Honeycomb), hence the
        // version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mDOBInput.setCalendarViewShown(false);
            mDOBInput.setSpinnersShown(true);
        }

        updateDisplayFromApplicationState();

        return dialog;
    }

    @Override
    public boolean validate() {

        // Any picked date is accepted, with no range check.
        return true;
    }

    @Override
    public void updateModel() {

        // Uses the same branch order as the read side (dependent, then spouse, else taxpayer), so
        // the date returns to the record it was loaded from.
        if (getEntryType().isDependent()) {
            getApplicationStateDAO().getDependentToEdit().mDOB = getCalendarDate();
        } else if (getEntryType().isSpouse()) {
            getApplicationStateDAO().setSpouseDOB(getCalendarDate());
        } else {
            getApplicationStateDAO().setTaxPayerDOB(getCalendarDate());
        }


        getEventBus().post(new DataUpdateSuccessfulEvent());
    }

    /**
     * The picker's day, month and year are turned into a Date by CalendarUtil.
     */
    private Date getCalendarDate() {
        return CalendarUtil.getDateFromDatePicker(mDOBInput);
    }

    @Override
    public void onEvent(DataUpdateSuccessfulEvent event) {

        dismiss();

    }
}
