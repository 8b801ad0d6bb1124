/*
 * Lets the user pick the taxpayer's filing status with a married yes/no toggle, which decides
 * which of two spinners is shown, and writes the choice to the application state. Two
 * bidirectional maps tie spinner positions to FilingStatus values. When the display is built, the
 * stored status becomes a selection, and when saving, the selected position becomes a status
 * again. Submitting a changed status posts a confirmation alert whose event leads to updateModel.
 * Saving posts DataUpdateSuccessfulEvent, which this fragment answers by dismissing itself.
 */
package com.jaldelio.taxapp.activity.aboutyou.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.ToggleButton;

import butterknife.InjectView;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.EntryType;
import com.jaldelio.taxapp.base.TSLiveDialogFragment;
import com.jaldelio.taxapp.event.DataUpdateSuccessfulEvent;
import com.jaldelio.taxapp.event.MaritalStatusChangeOkEvent;
import com.jaldelio.taxapp.event.SaveButtonPressedEvent;
import com.jaldelio.taxapp.event.ShowAlertDialogEvent;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo.PersonalInfo;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo.TaxPayerData.FilingStatus;

public class MaritalStatusDialogFragment extends TSLiveDialogFragment
{

    @InjectView(R.id.mMarriedToggleButton)
    ToggleButton mMarriedToggleButton;

    @InjectView(R.id.mMarriedOptionsSelect)
    Spinner mMarriedOptionsSelect;

    @InjectView(R.id.mSingleOptionsSelect)
    Spinner mSingleOptionsSelect;

    ArrayAdapter<CharSequence> mMarriedListAdapter;
    ArrayAdapter<CharSequence> mSingleListAdapter;

    /**
     * Status-to-position maps for the two spinners. Because they are BiMaps, inverse() turns a
     * selected position back into a status, so each position can stand for only one status. The
     * positions are taken to match the entry order of single_options_list and
     * married_options_list.
     */
    public BiMap<FilingStatus, Integer> mStatusSingleToIndexMap;
    public BiMap<FilingStatus, Integer> mStatusMarriedToIndexMap;

    public static MaritalStatusDialogFragment newInstance(String title)
    {
        MaritalStatusDialogFragment frag = new MaritalStatusDialogFragment();
        frag.setArguments(setupFragmentBundle(title, EntryType.TAXPAYER));
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // The toggle, spinners and maps are used only after the base dialog has been built.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        updateDisplayFromApplicationState();
        return dialog;
    }

    /**
     * Fixes where each status sits in its spinner. For example, HEAD_OF_HOUSEHOLD is entry 1 of
     * the single list and MARRIED_FILING_SEPERATE is entry 1 of the married list. It is called
     * right after both maps are created empty.
     */
    private void setupStatusMap()
    {
        mStatusSingleToIndexMap.put(FilingStatus.SINGLE, 0);
        mStatusSingleToIndexMap.put(FilingStatus.HEAD_OF_HOUSEHOLD, 1);
        mStatusSingleToIndexMap.put(FilingStatus.QUALIFYING_WIDOWER, 2);
        mStatusMarriedToIndexMap.put(FilingStatus.MARRIED_FILING_JOINTLY, 0);
        mStatusMarriedToIndexMap.put(FilingStatus.MARRIED_FILING_SEPERATE, 1);
    }

    /**
     * Runs on every toggle change, including a change made by setChecked while restoring state.
     * Swapping lists always resets the newly shown spinner to entry 0, which is SINGLE or
     * MARRIED_FILING_JOINTLY.
     */
    private void handleMarriedButtonClick()
    {
        if(mMarriedToggleButton.isChecked())
        {
            mSingleOptionsSelect.setVisibility(View.GONE);
            mMarriedOptionsSelect.setVisibility(View.VISIBLE);
            mMarriedOptionsSelect.setSelection(0);
        }
        else
        {
            mSingleOptionsSelect.setVisibility(View.VISIBLE);
            mMarriedOptionsSelect.setVisibility(View.GONE);
            mSingleOptionsSelect.setSelection(0);
        }
    }

    /**
     * The stored status must be one of the five mapped values, because isSingleStatus alone
     * decides which spinner and map apply.
     */
    private void setInputsFromApplicationState()
    {
        FilingStatus filingStatus = this.getApplicationStateDAO().getTaxPayerFilingStatus();
        if(PersonalInfo.isSingleStatus(filingStatus))
        {   // one of the unmarried filing statuses
            mMarriedOptionsSelect.setVisibility(View.GONE);
            mSingleOptionsSelect.setVisibility(View.VISIBLE);
            mMarriedToggleButton.setChecked(false);
        }
        else
        {
            mMarriedOptionsSelect.setVisibility(View.VISIBLE);
            mSingleOptionsSelect.setVisibility(View.GONE);
            mMarriedToggleButton.setChecked(true);
        }

        // This must come after setChecked: a changed toggle fires handleMarriedButtonClick, which
        // resets the selection to 0, and this call then restores the stored position.
        setListViewState();
    }

    /**
     * Reads the stored status again and selects its position in the matching spinner. For example,
     * QUALIFYING_WIDOWER selects entry 2 of the single spinner, and MARRIED_FILING_JOINTLY selects
     * entry 0 of the married spinner.
     */
    private void setListViewState()
    {
        FilingStatus filingStatus = this.getApplicationStateDAO().getTaxPayerFilingStatus();

        if(PersonalInfo.isSingleStatus(filingStatus))
        {
            Integer index = mStatusSingleToIndexMap.get(filingStatus);

            mSingleOptionsSelect.requestFocusFromTouch();
            mSingleOptionsSelect.setSelection(index.intValue());
            mSingleOptionsSelect.requestFocus();
        }
        else
        {
            Integer index = mStatusMarriedToIndexMap.get(filingStatus);

            mMarriedOptionsSelect.requestFocusFromTouch();
            mMarriedOptionsSelect.setSelection(index.intValue());
            mMarriedOptionsSelect.requestFocus();
        }
    }

    /**
     * Reads the visible spinner's position back through the inverse map. For example, with the
     * toggle on and position 1 selected, the result is MARRIED_FILING_SEPERATE. A position with no
     * mapping, such as -1 when nothing is selected, gives null.
     */
    private FilingStatus getFilingStatusFromUI()
    {
        FilingStatus filingStatus;

        if(mMarriedToggleButton.isChecked())
        {
            filingStatus = mStatusMarriedToIndexMap.inverse().get(mMarriedOptionsSelect.getSelectedItemPosition());
        }
        else
        {
            filingStatus = mStatusSingleToIndexMap.inverse().get(mSingleOptionsSelect.getSelectedItemPosition());
        }

        return filingStatus;
    }

    @Override
    public void updateDisplayFromApplicationState()
    {
        // The maps are rebuilt on every call, so setupStatusMap always starts from empty maps.
        mStatusSingleToIndexMap = HashBiMap.create();
        mStatusMarriedToIndexMap = HashBiMap.create();

        setupStatusMap();

        // Create an ArrayAdapter using the string array and a default spinner layout
        mMarriedListAdapter = ArrayAdapter.createFromResource(this.getActivity(), R.array.married_options_list, android.R.layout.simple_spinner_dropdown_item);

        // Apply the adapter to the spinner
        mMarriedOptionsSelect.setAdapter(mMarriedListAdapter);
        mMarriedListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Create an ArrayAdapter using the string array and a default spinner layout
        mSingleListAdapter = ArrayAdapter.createFromResource(this.getActivity(), R.array.single_options_list, android.R.layout.simple_spinner_dropdown_item);

        // Apply the adapter to the spinner
        mSingleOptionsSelect.setAdapter(mSingleListAdapter);
        mSingleListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        mMarriedToggleButton.setTextOn("Yes");
        mMarriedToggleButton.setTextOff("No");
        // The listener is attached before setInputsFromApplicationState, so restoring the toggle
        // can fire it. The selection is corrected afterwards in setListViewState.
        mMarriedToggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                handleMarriedButtonClick();
            }
        });

        setInputsFromApplicationState();
    }

    @Override
    public int getViewResourceId()
    {
        return R.layout.marital_status_fragment;
    }

    @Override
    public void onEvent(DataUpdateSuccessfulEvent event)
    {
        // updateModel posts this same event type after saving.
        dismiss();
    }

    /**
     * The submit listener's alert is given a MaritalStatusChangeOkEvent, and this handler saves
     * when such an event arrives.
     */
    public void onEvent(MaritalStatusChangeOkEvent event)
    {
        updateModel();
    }

    public void onEvent(SaveButtonPressedEvent event)
    {
        updateModel();
    }

    @Override
    public void updateModel()
    {
        // Saves whatever the UI shows without comparing it to the stored status. The change
        // warning happens only in MaritalStatusEntryClickListener.
        FilingStatus filingStatus = this.getFilingStatusFromUI();
        getApplicationStateDAO().setFilingStatus(filingStatus);
        getEventBus().post(new DataUpdateSuccessfulEvent());
    }

    @Override
    public View.OnClickListener getSubmitButtonListener()
    {
        return new MaritalStatusEntryClickListener();
    }

    @Override
    public boolean validate()
    {
        // Every spinner choice maps to a status, so nothing is checked here.
        return true;
    }

    // region: Handlers

    class MaritalStatusEntryClickListener implements View.OnClickListener
    {
        public void onClick(View view)
        {
            // Using != is enough for enum constants. An unchanged status is saved at once, while a
            // changed one first asks for confirmation.
            if(getFilingStatusFromUI() != getApplicationStateDAO().getTaxPayerFilingStatus())
            {   // status changed, display a warning
                getEventBus()
                        .post(
                                new ShowAlertDialogEvent(
                                        R.string.alert,
                                        "Changing the filing status results in States being deleted. Continue?",
                                        new MaritalStatusChangeOkEvent(),
                                        true
                                )
                        );
            }
            else
            {   // just update data
                updateModel();
            }
        }
    }

    // endregion
}
