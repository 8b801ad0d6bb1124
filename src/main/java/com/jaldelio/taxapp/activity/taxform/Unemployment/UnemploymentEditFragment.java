/*
 * Lets the user edit one unemployment entry held in the application state and send it to be saved.
 * onCreateView sets up the widgets: a spinner of states, masked input for the phone and payer id,
 * a length limit on the state id, and currency focus handling. A click on the address row saves
 * the typed fields and opens AddressActivity. updateDisplayFromApplicationState copies the stored
 * entry into the widgets, and saveData copies the widgets back into that same stored entry, so the
 * entry held by the DAO is the state shared with the address and owner screens. A save button
 * event runs validate, then saveData, then asks the client manager to update the entry.
 */
package com.jaldelio.taxapp.activity.taxform.Unemployment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.InjectView;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.activity.aboutyou.AddressActivity;
import com.jaldelio.taxapp.activity.taxform.w2.dialog.W2OwnerSelectFragment;
import com.jaldelio.taxapp.base.EntryType;
import com.jaldelio.taxapp.base.TSLiveFragment;
import com.jaldelio.taxapp.event.DataUpdateSuccessfulEvent;
import com.jaldelio.taxapp.event.SaveButtonPressedEvent;
import com.jaldelio.taxapp.event.ShowAlertDialogEvent;
import com.jaldelio.taxapp.event.UnemploymentSavedEvent;
import com.jaldelio.taxapp.event.UpdateCalculationEvent;
import com.jaldelio.taxapp.model.restclient.valueobject.unemployment.Unemployment;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.AddressEntryData;
import com.jaldelio.taxapp.util.AppUtil;
import com.jaldelio.taxapp.util.UIDecorator;
import com.jaldelio.taxapp.util.format.MaskedWatcher;

import java.text.ParseException;
import java.util.ArrayList;

import org.apache.commons.lang.math.NumberUtils;

public class UnemploymentEditFragment extends TSLiveFragment {


    /**
     * In this class, only mBelongsToSelect and mPayerAddressSelect get click handling; the other
     * select rows are only bound.
     */
    @InjectView(R.id.mBelongsToSelect)
    RelativeLayout  mBelongsToSelect;

    @InjectView(R.id.mBelongsToDisplay)
    TextView        mBelongsToDisplay;

    @InjectView(R.id.mPayerIdSelect)
    RelativeLayout  mPayerIdSelect;

    @InjectView(R.id.mPayerIdEdittext)
    EditText        mPayerIdEdittext;

    @InjectView(R.id.mPayerNameSelect)
    RelativeLayout  mPayerNameSelect;

    @InjectView(R.id.mPayerNameEdittext)
    EditText        mPayerNameEdittext;

    @InjectView(R.id.mPayerAddressSelect)
    RelativeLayout  mPayerAddressSelect;

    @InjectView(R.id.mPayerAddressDisplayRow1)
    TextView        mPayerAddressDisplayRow1;

    @InjectView(R.id.mPayerAddressDisplayRow2)
    TextView        mPayerAddressDisplayRow2;

    @InjectView(R.id.mPayerPhoneSelect)
    RelativeLayout  mPayerPhoneSelect;

    @InjectView(R.id.mPayerPhoneEdittext)
    EditText        mPayerPhoneEdittext;

    @InjectView(R.id.mCompensationSelect)
    RelativeLayout  mCompensationSelect;

    @InjectView(R.id.mCompensationEdittext)
    EditText        mCompensationEdittext;

    
    @InjectView(R.id.mTaxWithheldSelect)
    RelativeLayout  mTaxWithheldSelect;

    @InjectView(R.id.mTaxWithheldEdittext)
    EditText        mTaxWithheldEdittext;

    
    @InjectView(R.id.mStateSelect)
    RelativeLayout  mStateSelect;
    
    @InjectView(R.id.mStateIdSelect)
    RelativeLayout  mStateIdSelect;

    @InjectView(R.id.mStateIdEdittext)
    EditText        mStateIdEdittext;

    @InjectView(R.id.mStateWithheldSelect)
    RelativeLayout  mStateWithheldSelect;

    @InjectView(R.id.mStateWithheldEdittext)
    EditText        mStateWithheldEdittext;

    @InjectView(R.id.mStateSelectSpinner)
    Spinner         mStateSelectSpinner;

    /**
     * Built in onCreateView from R.array.states; saveData reads the selected state from it, so it
     * must exist before any save.
     */
    private ArrayAdapter<CharSequence> mStateSelectAdapter;

    /**
     * Reassigned from the DAO in AddPayeeData and updateDisplayFromApplicationState; saveData and
     * validate read the entry from the DAO instead of this field.
     */
    private Unemployment mUnemploymentDataToEdit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The same adapter order is used to show a stored state and to read back the chosen one,
        // so a spinner position always maps to one item of this adapter.
        mStateSelectAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.states, android.R.layout.simple_spinner_dropdown_item);
        mStateSelectAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mStateSelectSpinner.setAdapter(mStateSelectAdapter);

        // The phone shows as ###-###-####, but saveData stores the watcher's unmasked value, not
        // the text shown.
        ArrayList<String> masks = new ArrayList<String>();
        masks.add("###-###-####");
        
        try {
            // If the mask cannot be parsed, only a log entry is written and no listener is added.
            mPhoneWatcher = new MaskedWatcher(masks, false);
            mPayerPhoneEdittext.addTextChangedListener(mPhoneWatcher);
        } catch (ParseException e) {
            Log.e(TAG, "An exception occured", e);
        }
        
        ArrayList<String> maskEin = new ArrayList<String>();
        // The payer id mask is two digits, a dash, then seven digits; validate then needs the
        // unmasked value to be exactly 9 characters long.
        maskEin.add("##-#######");
        
        try {
            mEinWatcher = new MaskedWatcher(maskEin, false);
            mPayerIdEdittext.addTextChangedListener(mEinWatcher);
        } catch (ParseException e) {
            Log.e(TAG, "An exception occured", e);
        }        

        // Caps the state id at 16 characters; setFilters replaces any filters already set on the
        // view.
        mStateIdEdittext.setFilters( new InputFilter[] { new InputFilter.LengthFilter(16) });

        mPayerAddressSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExecutePayerAddress();
            }
        });

        setupEditTextCurrencyFilters();
        
        // Attaches the stored address to the entry here, before onResume displays that entry.
        AddPayeeData();
        
        AppUtil.sendScreen(getActivity(), "UnemploymentEditFragment");
        
        return view;

    }
    
    // Copies the stored address data into the address info of the
    // unemployment entry being edited.
    private void AddPayeeData()
    {
        mUnemploymentDataToEdit = getApplicationStateDAO().getUnemploymentDataToEdit();
        mUnemploymentDataToEdit.setAddressInfo(getApplicationStateDAO().getAddressData(), true);
    }
    
    MaskedWatcher mPhoneWatcher;
    MaskedWatcher mEinWatcher;
    
    /**
     * Gives the three amount fields the shared AppUtil.ON_FOCUS listener; no other listener or
     * filter is added to them here.
     */
    private void setupEditTextCurrencyFilters(){
        mCompensationEdittext.setOnFocusChangeListener(AppUtil.ON_FOCUS);
        mTaxWithheldEdittext.setOnFocusChangeListener(AppUtil.ON_FOCUS);
        mStateWithheldEdittext.setOnFocusChangeListener(AppUtil.ON_FOCUS);        
    }
    
    /**
     * saveData runs before startActivity so the typed values are kept in the stored entry while
     * AddressActivity is shown; onResume then writes them back into the widgets.
     */
    private void ExecutePayerAddress() {
        Intent intent = AddressActivity.buildIntent(getActivity(), AddressActivity.class);
        intent.putExtra("ENTRY_TYPE", EntryType.UNEMPLOYMENT);
        saveData();
        startActivity(intent);
    }
    
    /**
     * Leaves the widgets alone; the list reload is left to the client manager, and the
     * recalculation to whatever handles UpdateCalculationEvent.
     */
    public void onEvent(UnemploymentSavedEvent ev) {
        getTSClientManager().getAll1099GAsync();
        getEventBus().post(new UpdateCalculationEvent());
    }

    public void onEvent(DataUpdateSuccessfulEvent ev) {
        // Every data update refreshes the fields, but only an UNEMPLOYMENT update leaves this
        // screen for its parent. saveData runs first, as before the address screen, so that the
        // owner choice keeps what was typed.
        saveData();
        updateDisplayFromApplicationState();
        if (ev.getUpdateType().equals(DataUpdateSuccessfulEvent.UpdateType.UNEMPLOYMENT)) {
            NavUtils.navigateUpFromSameTask(getActivity());
        }
    }

    /**
     * Writes each editable widget into the entry, getting the entry from the DAO again for each
     * field. The owner and address are not written here. The amounts are turned from
     * currency-formatted text back into doubles. The phone and payer id are stored without their
     * masks. The state name is taken from the adapter item at the spinner's selected position.
     */
    public void saveData() {
        getApplicationStateDAO().getUnemploymentDataToEdit().EIN = mEinWatcher.getUnmaskedValue();
        getApplicationStateDAO().getUnemploymentDataToEdit().PayerName = mPayerNameEdittext.getText().toString();
        getApplicationStateDAO().getUnemploymentDataToEdit().PayerPhone = mPhoneWatcher.getUnmaskedValue();

        getApplicationStateDAO().getUnemploymentDataToEdit().Compensation = AppUtil.parseDoubleFromCurrencyFormattedString(mCompensationEdittext.getText().toString());

        getApplicationStateDAO().getUnemploymentDataToEdit().FederalTaxWithheld = AppUtil.parseDoubleFromCurrencyFormattedString(mTaxWithheldEdittext.getText().toString());
        
        getApplicationStateDAO().getUnemploymentDataToEdit().StateId = mStateSelectAdapter.getItem(mStateSelectSpinner.getSelectedItemPosition()).toString();
        
        getApplicationStateDAO().getUnemploymentDataToEdit().StateIdNumber = mStateIdEdittext.getText().toString();
        
        getApplicationStateDAO().getUnemploymentDataToEdit().StateTaxWithheld = AppUtil.parseDoubleFromCurrencyFormattedString(mStateWithheldEdittext.getText().toString());
    }

    /**
     * Nothing is copied or sent unless validate passes; the widgets are copied into the entry
     * before that entry is passed to updateUnemployment.
     */
    public void onEvent(SaveButtonPressedEvent ev) {
        if (validate()) {
            saveData();
            getTSClientManager().updateUnemployment(getApplicationState().getUnemploymentDataToEdit());
        }

    }

    /**
     * Runs every check instead of stopping at the first failure, so each bad field shows its error
     * at once. The address is checked in the stored entry, not in widgets. The phone, tax withheld
     * and state fields are not checked.
     */
    private boolean validate() {
        boolean isValid = true;

        // Example: an unmasked value of 123456789 passes, while 12345678 fails on length.
        if(!NumberUtils.isNumber(mEinWatcher.getUnmaskedValue()) || mEinWatcher.getUnmaskedValue().length() != 9)
        {
            mPayerIdEdittext.setError("EIN must be of the format ###-#######, without entering the dashes");
            isValid = false;
        }
        // Because of trim, a name made only of spaces counts as empty.
        if (mPayerNameEdittext.getText().toString().trim().equals("")) {
            mPayerNameEdittext.setError("Payer Name is required");
            isValid = false;
        }

        AddressEntryData addressEntryData = getApplicationStateDAO().getUnemploymentDataToEdit().getAddressInfo(false);
        // One flag collects all four address checks, so the alert below is posted at most once
        // even when several parts are empty.
        boolean showAddressRequired = false;
        if (addressEntryData.mAddressLine1.equals("")) {
            isValid = false;
            showAddressRequired = true;
        }
        if (addressEntryData.mCity.equals("")) {
            isValid = false;
            showAddressRequired = true;
        }
        if (addressEntryData.mState.equals("")) {
            isValid = false;
            showAddressRequired = true;
        }
        if (addressEntryData.mZip.equals("")) {
            isValid = false;
            showAddressRequired = true;
        }
        
        if(showAddressRequired)
        {
            getEventBus().post(new ShowAlertDialogEvent(R.string.error, "Payer Address is required"));
        }
        // Compensation only has to be non-blank; its amount is not range-checked.
        if (mCompensationEdittext.getText().toString().trim().equals("")) {
            mCompensationEdittext.setError("Compensation is required");
            isValid = false;
        }

        return isValid;
    }
    
    /**
     * Overwrites every field from the stored entry. This runs on resume and after each data
     * update (which saves the typed fields first).
     */
    @Override
    public void updateDisplayFromApplicationState() {
        
        mUnemploymentDataToEdit = getApplicationStateDAO().getUnemploymentDataToEdit();
        // The owner row shows the entry's owner and, when tapped, opens W2OwnerSelectFragment for
        // EntryType.UNEMPLOYMENT; this click setup is repeated on every refresh.
        mBelongsToDisplay.setText(mUnemploymentDataToEdit.getOwner().toString());
        AppUtil.setupFragmentClick(getActivity(), mBelongsToSelect, W2OwnerSelectFragment.newInstance(getString(R.string.owner_1099), EntryType.UNEMPLOYMENT));
        
        // saveData stores the adapter's text for the chosen state, so the StateId it saved maps
        // back to the same spinner position here.
        int index = AppUtil.getSpinnerElementIndex(mStateSelectSpinner, mUnemploymentDataToEdit.StateId);
        mStateSelectSpinner.setSelection(index);

        // Amounts are shown currency-formatted, which is the format saveData parses back.
        mCompensationEdittext.setText(UIDecorator.formatAsCurrency(mUnemploymentDataToEdit.Compensation));
        mTaxWithheldEdittext.setText(UIDecorator.formatAsCurrency(mUnemploymentDataToEdit.FederalTaxWithheld));
        mStateWithheldEdittext.setText(UIDecorator.formatAsCurrency(mUnemploymentDataToEdit.StateTaxWithheld));
        mStateIdEdittext.setText(mUnemploymentDataToEdit.StateIdNumber);
        mPayerNameEdittext.setText(mUnemploymentDataToEdit.PayerName);
        mPayerIdEdittext.setText(mUnemploymentDataToEdit.EIN);
        // The phone is written only when exactly 10 characters are stored; otherwise the field
        // keeps whatever text it already had.
        if(mUnemploymentDataToEdit.PayerPhone.length() == 10)
        {
            mPayerPhoneEdittext.setText(UIDecorator.phoneNumberDisplay(mUnemploymentDataToEdit.PayerPhone));
        }

        if (getApplicationStateDAO().getUnemploymentDataToEdit().getAddressInfo(false) != null) {
            AddressEntryData addressEntryData = getApplicationStateDAO().getUnemploymentDataToEdit().getAddressInfo(false);
            if (addressEntryData.mAddressLine1.length() > 0) {
                mPayerAddressDisplayRow1.setVisibility(View.VISIBLE);
                mPayerAddressDisplayRow2.setVisibility(View.VISIBLE); 

                mPayerAddressDisplayRow1.setText(UIDecorator.addressDisplayLine1(addressEntryData));
                mPayerAddressDisplayRow2.setText(UIDecorator.addressDisplayLine2(addressEntryData));

            } else {
                mPayerAddressDisplayRow1.setVisibility(View.GONE);
                mPayerAddressDisplayRow2.setVisibility(View.GONE);
            }
        }

        
    }
    
    @Override
    public int getViewResourceId() {
        return R.layout.unemployment_edit_fragment;
    }

   /**
    * Runs on every resume, including the return from AddressActivity after ExecutePayerAddress
    * saved the typed fields.
    */
   @Override
   public void onResume() {
       super.onResume();
       updateDisplayFromApplicationState();
   }
}
