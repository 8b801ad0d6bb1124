/*
 * Edits one phone number, chosen by entry type: the child-care provider's, the unemployment
 * payer's or the home phone. The number is shown through a ###-###-#### input mask. Both
 * updateDisplayFromApplicationState and updateModel switch on the entry type read in
 * onCreateDialog. The mask watcher removes the dashes, so validation and saving work on the bare
 * digits. Saving posts DataUpdateSuccessfulEvent, which dismisses the dialog.
 */
package com.jaldelio.taxapp.activity.aboutyou.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import butterknife.InjectView;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.EntryType;
import com.jaldelio.taxapp.base.TSBaseDialogFragment;
import com.jaldelio.taxapp.base.TSLiveDialogFragment;
import com.jaldelio.taxapp.event.DataUpdateSuccessfulEvent;
import com.jaldelio.taxapp.util.AppUtil;
import com.jaldelio.taxapp.util.format.MaskedWatcher;

import java.text.ParseException;
import java.util.ArrayList;

import org.apache.commons.lang.math.NumberUtils;

public class PhoneNumberEntryDialogFragment extends TSLiveDialogFragment
{
    MaskedWatcher mWatcher;

    /**
     * This is null until onCreateDialog runs, and a switch on a null enum throws
     * NullPointerException.
     */
    EntryType mEntryType;

    @InjectView(R.id.mPhoneNumberEntry)
    EditText mPhoneNumberEntry;

    public static TSBaseDialogFragment newInstance(String msgText, EntryType entryType)
    {
        PhoneNumberEntryDialogFragment f = new PhoneNumberEntryDialogFragment();
        Bundle args = setupFragmentBundle(msgText, entryType);
        f.setArguments(args);
        return f;
    }

    @Override
    public void updateDisplayFromApplicationState()
    {
        String phoneNumber;
        switch (mEntryType)
        {
            case CHILD_CARE:
                phoneNumber = getApplicationStateDAO().getF2441ProviderToEdit().getPhoneNumber();
                break;
            case UNEMPLOYMENT:
                phoneNumber = getApplicationStateDAO().getUnemploymentDataToEdit().PayerPhone;
                break;
            default:
                phoneNumber = getApplicationStateDAO().getHomePhoneString();
                break;
        }
        mPhoneNumberEntry.setText(phoneNumber);
    }

    @Override
    public int getViewResourceId()
    {
        return R.layout.phone_number_fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Read first, so the entry type is set before anything else in the dialog setup.
        mEntryType = (EntryType) getArguments().getSerializable("ENTRY_TYPE");

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        ArrayList<String> masks = new ArrayList<String>();
        masks.add("###-###-####");
        try
        {
            // On ParseException the error is only logged and no watcher is attached. validate and
            // updateModel both read from mWatcher.
            mWatcher = new MaskedWatcher(masks, false);
            mPhoneNumberEntry.addTextChangedListener(mWatcher);
        } catch (ParseException e)
        {
            Log.e(TAG, "An exception occured", e);
        }
        AppUtil.delayOpenKeyboard(getActivity(), mPhoneNumberEntry, 200);

        return dialog;
    }


    /**
     * Updates the model from the input screen values
     */
    @Override
    public void updateModel()
    {
        // Writes to the same target that updateDisplayFromApplicationState read from, with
        // CHILD_CARE and UNEMPLOYMENT handled separately and every other type going to the home
        // phone.
        switch (mEntryType)
        {
            case CHILD_CARE:
                getApplicationStateDAO().getF2441ProviderToEdit().setPhoneNumber(mWatcher.getUnmaskedValue());
                break;
            case UNEMPLOYMENT:
                getApplicationStateDAO().getUnemploymentDataToEdit().PayerPhone = mWatcher.getUnmaskedValue();
                break;
            default:
                getApplicationStateDAO().setHomePhone(mWatcher.getUnmaskedValue());
                break;
        }

        getEventBus().post(new DataUpdateSuccessfulEvent());

    }

    @Override
    public boolean validate()
    {
        boolean isValid;
        // The unmasked value must parse as a number and be exactly 10 characters. A full
        // ###-###-#### entry unmasks to ten digits and passes, nine digits fail the length check,
        // and an empty or null value fails NumberUtils.isNumber before length() is reached.
        if (!NumberUtils.isNumber(mWatcher.getUnmaskedValue()) || mWatcher.getUnmaskedValue().length() != 10)
        {
            isValid = false;
            mPhoneNumberEntry.setError("Phone Number must be of the format ###-###-####, without entering the dashes");
        }
        else
            isValid = true;
        return isValid;
    }

    @Override
    public void onEvent(DataUpdateSuccessfulEvent event)
    {
        dismiss();
    }
}
