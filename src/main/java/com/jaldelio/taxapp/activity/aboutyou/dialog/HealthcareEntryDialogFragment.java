/*
 * Spinner dialog that records the health-insurance answer in the application state. The options
 * come from the healthcare_options string array. The stored HealthInsuranceOption is shown by
 * matching its toString() text against the spinner items, and on submit the selected item's text
 * is turned back into an option with HealthInsuranceOption.fromString. updateModel then posts
 * DataUpdateSuccessfulEvent, and onEvent dismisses the dialog. The entry type does not affect
 * which value is read or written.
 */
package com.jaldelio.taxapp.activity.aboutyou.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.InjectView;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.EntryType;
import com.jaldelio.taxapp.base.TSBaseDialogFragment;
import com.jaldelio.taxapp.base.TSLiveDialogFragment;
import com.jaldelio.taxapp.event.DataUpdateSuccessfulEvent;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo.PersonalInfo;
import com.jaldelio.taxapp.util.AppUtil;

public class HealthcareEntryDialogFragment extends TSLiveDialogFragment {

    @InjectView(R.id.mSelectSpinner)
    Spinner mHasHealthInsuranceSpinner;

    private ArrayAdapter<CharSequence> mAdapter;

    public static TSBaseDialogFragment newInstance(String title)
    {
        return newInstance(title, EntryType.TAXPAYER);
    }

    public static TSBaseDialogFragment newInstance(String title, EntryType entryType)
    {
        HealthcareEntryDialogFragment frag = new HealthcareEntryDialogFragment();
        frag.setArguments(setupFragmentBundle(title, entryType));

        return frag;
    }

    @Override
    public int getViewResourceId()
    {
        return R.layout.spinner_select_fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {

        // The adapter needs only the activity, so it is built before super.onCreateDialog and
        // attached to the spinner after that call returns.
        mAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.healthcare_options,
                android.R.layout.simple_spinner_dropdown_item);

        Dialog dialog = super.onCreateDialog(savedInstanceState);

        mHasHealthInsuranceSpinner.setAdapter(mAdapter);
        // Drop-down rows use the same simple_spinner_dropdown_item layout that was given to
        // createFromResource.
        mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // This runs after the adapter is attached, so the spinner already holds the items that the
        // stored option's text is matched against.
        updateDisplayFromApplicationState();

        return dialog;
    }

    @Override
    public boolean validate()
    {
        // Any selection is accepted.
        return true;
    }

    @Override
    public void updateModel()
    {
        // The selected row's text is the only link back to the enum, so each healthcare_options
        // entry must be a string that fromString parses and that the enum's toString produces.
        String healthInsuranceString = mHasHealthInsuranceSpinner.getSelectedItem().toString();
        PersonalInfo.HealthInsuranceOption healthInsuranceOption = PersonalInfo.HealthInsuranceOption.fromString(healthInsuranceString);
        getApplicationStateDAO().setHasHealthInsurance(healthInsuranceOption);
        getEventBus().post(new DataUpdateSuccessfulEvent());
    }

    @Override
    public void updateDisplayFromApplicationState() {
        // AppUtil.getSpinnerElementIndex finds the stored option's toString() text among the
        // spinner's items. Its result goes straight to setSelection.
        int spinnerElementIndex = AppUtil.getSpinnerElementIndex(mHasHealthInsuranceSpinner, getApplicationStateDAO()
                .getHasHealthInsurance()
                .toString());
        mHasHealthInsuranceSpinner.setSelection(spinnerElementIndex);

    }

    @Override
    public void onEvent(DataUpdateSuccessfulEvent event) {
        // Closes on any DataUpdateSuccessfulEvent delivered to this fragment, not only the one its
        // own updateModel posted.
        dismiss();

    }
}
