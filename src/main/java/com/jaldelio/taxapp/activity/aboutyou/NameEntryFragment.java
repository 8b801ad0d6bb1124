/*
 * Edits a person's name: a title, first name, middle initial, last name and suffix. Dependents see
 * only the three name fields. Depending on the entry type, the form loads from and saves to either
 * the dependent being edited or the taxpayer or spouse data. A dependent save closes the activity
 * at once. A taxpayer or spouse save posts a DataUpdateSuccessfulEvent, and this fragment's
 * handler for that event closes the activity.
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
import com.jaldelio.taxapp.model.restclient.valueobject.w2.Dependent;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo.TaxPayerData;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo.TaxPayerDataBuilder;
import com.jaldelio.taxapp.util.AppUtil;

public class NameEntryFragment extends TSBaseFragment {

  @InjectView(R.id.mTitleSelect) Spinner mTitleSelect;
  @InjectView(R.id.mFirstName) EditText mFirstName;
  @InjectView(R.id.mMiddleInitial) EditText mMiddleInitial;
  @InjectView(R.id.mLastName) EditText mLastName;
  @InjectView(R.id.mSuffix) EditText mSuffix;
  private ArrayAdapter<CharSequence> mAdapter;

  /**
   * The entry type stored here drives which fields are visible, which record is loaded and where a
   * save goes.
   */
  public static NameEntryFragment newInstance(EntryType entryType) {
    NameEntryFragment fragment = new NameEntryFragment();
    Bundle args = setupFragmentBundle(entryType);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.name_entry_fragment, container, false);
    Views.inject(this, view);
    mAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.title_list, android.R.layout.simple_spinner_dropdown_item);
    mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    mTitleSelect.setAdapter(mAdapter);
    // Visibility is set before the inputs are filled. Hidden title and suffix views still exist,
    // so filling them never fails.
    setInputVisibility();
    setInputsFromApplicationState();
    return view;
  }

  /**
   * Only dependents lose the title spinner and the suffix field. Taxpayer and spouse entries keep
   * every input.
   */
  private void setInputVisibility() {
    if (getEntryType().isDependent()) {
      mTitleSelect.setVisibility(View.GONE);
      mSuffix.setVisibility(View.GONE);
    }
  }

  private void setInputsFromApplicationState() {
    TaxPayerData taxPayerData;
    // If no dependent is being edited yet, the fields stay blank. A new dependent is created only
    // on save.
    if (getEntryType().isDependent()) {
      Dependent dependent = getApplicationStateDAO().getDependentToEdit();
      if (dependent != null) {
        mFirstName.setText(dependent.mFirstname);
        mMiddleInitial.setText(dependent.mMiddleInitial);
        mLastName.setText(dependent.mLastname);
      }
    } else {
      taxPayerData = getApplicationStateDAO().getTaxPayerOrSpouseData(getEntryType().isSpouse());
      if (taxPayerData != null) {
        int indexOfTitle = AppUtil.getSpinnerElementIndex(mTitleSelect, taxPayerData.mPrefix);
        // A saved prefix that is not in the title list is ignored, and the spinner keeps its
        // default position.
        if (indexOfTitle > -1) {
          mTitleSelect.setSelection(indexOfTitle);
        }
        mFirstName.setText(taxPayerData.mFirstname);
        mMiddleInitial.setText(taxPayerData.mMiddleInitial);
        mLastName.setText(taxPayerData.mLastname);
        mSuffix.setText(taxPayerData.mSuffix);
      }
    }
  }


  public void onEvent(SaveButtonPressedEvent ev) {
    if (validate()) {
      // Dependents store only the first name, middle initial and last name. The title and suffix
      // are hidden for them and are not read.
      if (getEntryType().isDependent()) {
        // A dependent is created on first save, so the fetch on the next line returns a record to
        // fill.
        if (getApplicationStateDAO().getDependentToEdit() == null) {
          getApplicationStateDAO().createNewEditableDependent();
        }
        Dependent d = getApplicationStateDAO().getDependentToEdit();
        d.mFirstname = mFirstName.getText().toString();
        d.mLastname = mLastName.getText().toString();
        d.mMiddleInitial = mMiddleInitial.getText().toString();
        getApplicationStateDAO().setDependentToEdit(d);
        // The dependent path finishes directly instead of posting DataUpdateSuccessfulEvent.
        getActivity().finish();
      } else {
        // The title is read from the spinner's current position, so the default entry is saved if
        // the user never changes it.
        String selectedTitle = getTitleSelection();
        TaxPayerData objectToUpdate = getApplicationStateDAO().getTaxPayerOrSpouseData(getEntryType().isSpouse());
        // A taxpayer or spouse with no stored data gets a new TaxPayerData, which is then stored
        // through setTaxPayerOrSpouseData.
        if (objectToUpdate == null) {
          objectToUpdate = new TaxPayerDataBuilder().build();
        }
        objectToUpdate.setNameInformation(selectedTitle, mFirstName.getText().toString(), mMiddleInitial.getText().toString(), mLastName.getText().toString(), mSuffix.getText().toString());
        // The same isSpouse flag picks both the record that is read and the one that is written,
        // so a spouse edit never touches the taxpayer data.
        getApplicationStateDAO().setTaxPayerOrSpouseData(getEntryType().isSpouse(), objectToUpdate);
        getEventBus().post(new DataUpdateSuccessfulEvent());
      }
    }
  }

  /**
   * Only the first and last names are required, checked in that order, and only the first empty
   * one gets an error. The middle initial and suffix may stay empty.
   */
  private boolean validate() {
    boolean result = false;
    if (mFirstName.getText().length() == 0) {
      mFirstName.setError("enter a first name!");
    } else if (mLastName.getText().length() == 0) {
      mLastName.setError("enter a last name!");
    } else {
      result = true;
    }
    return result;
  }



  private String getTitleSelection() {
    return mAdapter.getItem(mTitleSelect.getSelectedItemPosition()).toString();
  }


  /**
   * Receives the event posted at the end of a taxpayer or spouse save and closes the host
   * activity.
   */
  public void onEventMainThread(DataUpdateSuccessfulEvent ev) {
    getActivity().finish();
  }
}
