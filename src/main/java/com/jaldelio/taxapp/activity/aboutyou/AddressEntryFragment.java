/*
 * Collects a street line, city, state and zip code, and stores them on the record chosen by the
 * fragment's entry type. On creation it fills the state spinner from a resource array and copies
 * the saved address into the inputs. A save button press validates the form and writes one
 * AddressEntryData to the matching W-2, child care provider, unemployment or taxpayer record. It
 * then posts a DataUpdateSuccessfulEvent, and this fragment's handler for that event closes the
 * host activity.
 */
package com.jaldelio.taxapp.activity.aboutyou;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.InjectView;
import butterknife.Views;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.EntryType;
import com.jaldelio.taxapp.base.TSBaseFragment;
import com.jaldelio.taxapp.event.DataUpdateSuccessfulEvent;
import com.jaldelio.taxapp.event.SaveButtonPressedEvent;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.AddressEntryData;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.AddressObject;
import com.jaldelio.taxapp.util.AppUtil;

public class AddressEntryFragment extends TSBaseFragment implements FormEntry {

  @InjectView(R.id.mAddressInput) EditText mAddressInput;
  @InjectView(R.id.mCityInput) EditText mCityInput;
  @InjectView(R.id.mStateSelect) Spinner mStateSelect;
  @InjectView(R.id.mZipInput) EditText mZipInput;
  private ArrayAdapter<CharSequence> mStateSelectAdapter;

  /**
   * The entry type goes into the fragment arguments so that getEntryType() can route both loading
   * and saving.
   */
  public static AddressEntryFragment newInstance(EntryType entryType) {
    AddressEntryFragment fragment = new AddressEntryFragment();
    Bundle fragmentBundle = setupFragmentBundle(entryType);
    fragment.setArguments(fragmentBundle);
    return fragment;
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.address_entry_fragment, container, false);
    Views.inject(this, view);
    // The adapter is attached before setInputsFromApplicationState runs, so the spinner already
    // holds the state list when the saved state is looked up and selected.
    mStateSelectAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.states, android.R.layout.simple_spinner_dropdown_item);
    mStateSelectAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    mStateSelect.setAdapter(mStateSelectAdapter);
    setInputsFromApplicationState();
    return view;
  }

  /**
   * Nothing is saved and the screen stays open unless validate() passes.
   */
  public void onEvent(SaveButtonPressedEvent ev) {
    if (validate()) {
      AddressEntryData data = new AddressEntryData(mAddressInput.getText().toString(), mCityInput.getText().toString(), getStateSelection(), mZipInput.getText().toString());
      // W2_EMPLOYEE and W2_EMPLOYER write to different parts of the same W-2 being edited. Any
      // entry type not listed falls through to the DAO's own address.
      switch (getEntryType()) {
        case W2_EMPLOYEE:
          getApplicationStateDAO().getW2DataToEdit().setEmployeeAddressInfo(data);
          break;
        case W2_EMPLOYER:
          getApplicationStateDAO().getW2DataToEdit().setEmployerAddressInfo(data);
          break;
        case CHILD_CARE:
          getApplicationStateDAO().getF2441ProviderToEdit().setAddressInfo(data);
          break;
        case UNEMPLOYMENT:
          // The false flag matches the getAddressInfo(false) read in
          // setInputsFromApplicationState, so a save and a later load use the same address slot.
          getApplicationStateDAO().getUnemploymentDataToEdit().setAddressInfo(data, false);
          break;
        default:
          getApplicationStateDAO().setAddressInfo(data);
      }
      // The success event is posted only after the data has been stored. Its handler below then
      // finishes the activity.
      getEventBus().post(new DataUpdateSuccessfulEvent());
    }
  }

  /**
   * Returns the adapter's text at the spinner's current position, so the stored state is the label
   * shown in the list.
   */
  private String getStateSelection() {
    return mStateSelectAdapter.getItem(mStateSelect.getSelectedItemPosition()).toString();
  }

  public void onEvent(DataUpdateSuccessfulEvent ev) {
    getActivity().finish();
  }


  /**
   * Unemployment data is read as an AddressEntryData (mAddressLine1). Every other entry type is
   * read as an AddressObject (mLine1) from getAddressObjectToEdit.
   */
  public void setInputsFromApplicationState() {
    if (getEntryType() == EntryType.UNEMPLOYMENT) {
      AddressEntryData addressData = getApplicationStateDAO().getUnemploymentDataToEdit().getAddressInfo(false);
      int pos = AppUtil.getSpinnerElementIndex(mStateSelect,  addressData.mState);
      mAddressInput.setText(addressData.mAddressLine1);
      mCityInput.setText(addressData.mCity);
      mStateSelect.setSelection(pos);
      mZipInput.setText(addressData.mZip);
    } else {
      AddressObject addressObject = getApplicationStateDAO().getAddressObjectToEdit(getEntryType()).mAddressObject;
      int pos = AppUtil.getSpinnerElementIndex(mStateSelect,  addressObject.mState);
      mAddressInput.setText(addressObject.mLine1);
      mCityInput.setText(addressObject.mCity);
      mStateSelect.setSelection(pos);
      mZipInput.setText(addressObject.mZip);
    }
  }

  /**
   * Fields are checked in order: address, then city, then zip. Only the first empty one gets an
   * error. For example, with the address filled and both city and zip empty, only the city is
   * flagged and the result is false. The state spinner is not checked.
   */
  public boolean validate() {
    boolean result = false;
    if (mAddressInput.getText().length() == 0) {
      mAddressInput.setError("Enter an address!");
    } else if (mCityInput.getText().length() == 0) {
      mCityInput.setError("Enter a city!");
    } else if (mZipInput.getText().length() == 0) {
      mZipInput.setError("Enter a zipcode!");
    } else {
      result = true;
    }
    return result;
  }
}
