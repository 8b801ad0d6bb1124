/*
 * Edits the provider's type, name and ID number on the F2441Provider held by the application state
 * DAO. updateDisplayFromApplicationState fills the spinner and the name fields. It then calls
 * setInputVisibility, which shows either the individual or the business inputs and selects the
 * matching spinner entry. Picking a spinner entry writes mIsSSN back to the DAO's provider and
 * runs setInputVisibility again. Saving copies the visible name fields and the watcher's unmasked
 * ID into that provider and closes the screen without calling the client manager.
 */
package com.jaldelio.taxapp.activity.aboutyou.childcare;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.InjectView;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TSLiveFragment;
import com.jaldelio.taxapp.event.SaveButtonPressedEvent;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo.F2441Provider;
import com.jaldelio.taxapp.util.AppUtil;
import com.jaldelio.taxapp.util.format.MaskedWatcher;

import java.text.ParseException;
import java.util.ArrayList;

/**
 * Edits the provider's name and ID. An individual gets first and last name with an ###-##-####
 * ID; a business gets a business name with a ##-####### ID.
 */
public class ChildCareIdentificationFragment extends TSLiveFragment {

    /**
     * These are compared against the spinner items and used to find spinner positions, so they
     * must match the entries of R.array.business_select.
     */
    public static final String INDIVIDUAL = "Individual";
    public static final String BUSINESS = "Business";

    @InjectView(R.id.mFirstName) EditText mFirstName;
    @InjectView(R.id.mLastName) EditText mLastName;
    @InjectView(R.id.mBusinessSpinnerSelect) Spinner mBusinessSpinnerSelect;
    @InjectView(R.id.mIdNumberIndividual) EditText mIdNumberIndividual;
    @InjectView(R.id.mIdNumberBusiness) EditText mIdNumberBusiness;

    private ArrayAdapter<CharSequence> mAdapter;
    private F2441Provider mF2441ProviderToEdit;
    /**
     * Kept so that saving can read the ID without its mask punctuation.
     */
    private MaskedWatcher mWatcherIndividual;
    private MaskedWatcher mWatcherBusiness;

    @Override
    public int getViewResourceId() {
        return R.layout.child_care_entry_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Runs once for each created view, because each call adds another listener to the two ID
        // fields.
        setupTextWatchers();
        AppUtil.sendScreen( getActivity(), "ChildCareIdentificationFragment" );

        return view;
    }

    @Override
    public void updateDisplayFromApplicationState() {
        mF2441ProviderToEdit = getApplicationStateDAO().getF2441ProviderToEdit();

        // Initialize spinner
        mAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.business_select, android.R.layout.simple_spinner_dropdown_item);
        mBusinessSpinnerSelect.setAdapter(mAdapter);
        mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        mFirstName.setText(mF2441ProviderToEdit.mProviderFirstName);
        mLastName.setText(mF2441ProviderToEdit.mProviderLastName);

        // Sets the ID text and the spinner position from the stored provider type before the
        // listener below is attached.
        setInputVisibility();

        mBusinessSpinnerSelect.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The chosen label is compared with INDIVIDUAL, so any other entry, such as
                // BUSINESS, means the business inputs.
                boolean isSSN = mAdapter.getItem(position).equals(INDIVIDUAL);

                // Only clear last Name if provider type changed
                if(providerTypeChanged(isSSN)) {
                    // Individuals and businesses share mLastName, as last name or business name,
                    // so switching type empties it.
                    mLastName.setText("");
                }

                getApplicationStateDAO().getF2441ProviderToEdit().mIsSSN = isSSN;

                setInputVisibility();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
    }

    /**
     * True when the spinner's choice differs from what isIndividual() on the DAO's current
     * provider reports.
     */
    private boolean providerTypeChanged(boolean isIndividual) {
        return isIndividual != getApplicationStateDAO().getF2441ProviderToEdit().isIndividual();
    }

    /**
     * A ParseException from either mask is printed and leaves only that field without a watcher.
     * The other field still gets its own.
     */
    private void setupTextWatchers() {
        try {
            ArrayList<String> masks = new ArrayList<String>();
            masks.add("###-##-####");
            mWatcherIndividual = new MaskedWatcher(masks, false);
            mIdNumberIndividual.addTextChangedListener(mWatcherIndividual);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            ArrayList<String> masks = new ArrayList<String>();
            masks.add("##-#######");
            mWatcherBusiness = new MaskedWatcher(masks, false);
            mIdNumberBusiness.addTextChangedListener(mWatcherBusiness);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills only the ID field that matches the current type. For example, a business with ID
     * 123456789 gets "123456789" in mIdNumberBusiness, while the branch below empties
     * mIdNumberIndividual.
     */
    private void setInputVisibility() {
        if(mF2441ProviderToEdit.isIndividual()) {
            mIdNumberIndividual.setText(mF2441ProviderToEdit.mIDNum + "");
        }
        else {
            mIdNumberBusiness.setText(mF2441ProviderToEdit.mIDNum + "");
        }

        if(!mF2441ProviderToEdit.isIndividual()) {    // Business
            mIdNumberBusiness.setVisibility(View.VISIBLE);
            mIdNumberIndividual.setVisibility(View.GONE);
            mFirstName.setVisibility(View.GONE);
            // The last-name field doubles as the business name, so only its hint changes.
            mLastName.setHint(getString(R.string.business_name));
            mIdNumberIndividual.setText("");
            // Keeps the spinner on the entry that matches the stored type, found by its label.
            mBusinessSpinnerSelect.setSelection(AppUtil.getSpinnerElementIndex(mBusinessSpinnerSelect, BUSINESS));
        }
        else {  // Individual
            mIdNumberBusiness.setVisibility(View.GONE);
            mIdNumberIndividual.setVisibility(View.VISIBLE);
            mFirstName.setVisibility(View.VISIBLE);
            mLastName.setHint(getString(R.string.last_name));
            mIdNumberBusiness.setText("");
            mBusinessSpinnerSelect.setSelection(AppUtil.getSpinnerElementIndex(mBusinessSpinnerSelect, INDIVIDUAL));
        }
    }

    /**
     * Decides the branch from the cached mF2441ProviderToEdit but writes into the provider the DAO
     * returns now. A business gets an empty first name and takes its name from mLastName. No
     * update is sent from here, because only the DAO's provider changes.
     */
    public void onEvent(SaveButtonPressedEvent event) {
        F2441Provider f2441Provider = getApplicationStateDAO().getF2441ProviderToEdit();
        if (mF2441ProviderToEdit.isIndividual()) {
            f2441Provider.mProviderFirstName = mFirstName.getText().toString();
            f2441Provider.mProviderLastName = mLastName.getText().toString();
            f2441Provider.mIDNum = mWatcherIndividual.getUnmaskedValue();
        }
        else {
            f2441Provider.mProviderFirstName = "";
            f2441Provider.mProviderLastName = mLastName.getText().toString();
            f2441Provider.mIDNum = mWatcherBusiness.getUnmaskedValue();
        }
        getActivity().finish();
    }
}
