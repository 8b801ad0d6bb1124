/*
 * Shows a date picker for one payment date. The picker starts from the date passed in and does not
 * allow days before today. Instead of writing to the application state, it reports the picked date
 * by event. newInstance stores the item index and date in the arguments. updateModel posts a
 * PaymentDateSelectedEvent carrying that index so receivers can tell which payment it belongs to,
 * then posts DataUpdateSuccessfulEvent, which makes this dialog dismiss itself.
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
import com.jaldelio.taxapp.event.PaymentDateSelectedEvent;
import com.jaldelio.taxapp.util.AppUtil;
import com.jaldelio.taxapp.util.CalendarUtil;

import java.util.Calendar;
import java.util.Date;

public class PaymentDateDialogFragment extends TSLiveDialogFragment
{
    public static final String ITEM_INDEX = "ITEM_INDEX";

    private Date mDate;
    private static final String DATE_TO_EDIT = "DATE_TO_EDIT";

    @InjectView(R.id.mDOBInput)
    DatePicker mDOBInput;

    /**
     * setArguments runs first, so the following getArguments calls add ITEM_INDEX and DATE_TO_EDIT
     * to the bundle built by setupFragmentBundle.
     */
    public static TSBaseDialogFragment newInstance(String msgText, EntryType entryType, int itemIndex, Date date)
    {
        PaymentDateDialogFragment f = new PaymentDateDialogFragment();
        f.setArguments(setupFragmentBundle(msgText, entryType));
        f.getArguments().putInt(ITEM_INDEX, itemIndex);
        f.getArguments().putSerializable(DATE_TO_EDIT, date);
        return f;
    }

    @Override
    public void updateDisplayFromApplicationState()
    {
        // The starting date comes from the arguments, not from the application state.
        CalendarUtil.setDateOnDatePicker(mDOBInput, (Date) getArguments().getSerializable(DATE_TO_EDIT));
    }

    @Override
    public int getViewResourceId()
    {
        return R.layout.dob_entry_fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // On HONEYCOMB and later, the DatePicker's own minimum date and spinner mode are used.
        // Earlier releases go through CalendarUtil with the current time cut back to midnight;
        // hour, minute and second are zeroed, while milliseconds are left as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            mDOBInput.setMinDate(AppUtil.getToday().getTime());
            mDOBInput.setCalendarViewShown(false);
            mDOBInput.setSpinnersShown(true);
        }
        else
        {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            CalendarUtil.setMinDate(calendar, mDOBInput);
        }

        // Fills the picker only after the minimum date has been applied.
        updateDisplayFromApplicationState();
        return dialog;
    }

    /**
     * Validate the inputs on the screen
     *
     * @return true if valid, else false
     */
    @Override
    public boolean validate()
    {
        return true;
    }

    /**
     * Updates the model from the input screen values
     */
    @Override
    public void updateModel()
    {
        // newInstance always stores ITEM_INDEX. getInt would give 0 if it were absent.
        int itemIndex = getArguments().getInt(ITEM_INDEX);
        getEventBus().post(new PaymentDateSelectedEvent(getCalendarDate(), itemIndex));
        getEventBus().post(new DataUpdateSuccessfulEvent());
    }


    private Date getCalendarDate()
    {
        return CalendarUtil.getDateFromDatePicker(mDOBInput);
    }

    @Override
    public void onEvent(DataUpdateSuccessfulEvent event)
    {
        dismiss();
    }



}
