/*
 * Shows a dialog with one text field for the occupation of the taxpayer or spouse. The field is
 * filled from the stored data, the keyboard opens after a delay, and on update the text is written
 * back. Success is then signalled through a DataUpdateSuccessfulEvent, which dismisses the dialog.
 * validate() always passes, so every update reaches updateModel.
 */
package com.jaldelio.taxapp.activity.aboutyou;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.InjectView;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.EntryType;
import com.jaldelio.taxapp.base.TSBaseDialogFragment;
import com.jaldelio.taxapp.base.TSLiveDialogFragment;
import com.jaldelio.taxapp.event.DataUpdateSuccessfulEvent;
import com.jaldelio.taxapp.util.AppUtil;

public class OccupationEntryFragment extends TSLiveDialogFragment {

  @InjectView(R.id.mOccupationEntry) EditText mOccupationEntry;
  EntryType mEntryType;

  /**
   * The title and entry type are stored as arguments, and the entry type later picks spouse or
   * taxpayer data.
   */
  public static TSBaseDialogFragment newInstance(String title, EntryType entryType) {
    OccupationEntryFragment frag = new OccupationEntryFragment();
    Bundle args = setupFragmentBundle(title, entryType);
    frag.setArguments(args);
    return frag;
  }

  /**
   * Any entry type that is not a spouse reads the taxpayer's occupation.
   */
  @Override
  public void updateDisplayFromApplicationState() {
    String occupation;
    if (getEntryType().isSpouse()) {
      occupation = getApplicationStateDAO().getSpouseData().mOccupation;
    } else {
      occupation = getApplicationStateDAO().getTaxPayerData().mOccupation;
    }
    mOccupationEntry.setText(occupation);
  }

  @Override
  public int getViewResourceId() {
    return R.layout.occupation_fragment;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The entry type is read from the "ENTRY_TYPE" argument before the base dialog is built.
    mEntryType = (EntryType) getArguments().getSerializable("ENTRY_TYPE");
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // The keyboard request on the occupation field is delayed by 200 through AppUtil rather than
    // made at once.
    AppUtil.delayOpenKeyboard(getActivity(), mOccupationEntry, 200);
    return dialog;
  }

  @Override
  public void updateModel() {
    // Only TAXPAYER and SPOUSE store the text. Any other entry type changes nothing but still
    // posts the success event.
    switch(getEntryType()) {
      case TAXPAYER:
        getApplicationStateDAO().getTaxPayerData().mOccupation = mOccupationEntry.getText().toString();
        break;
      case SPOUSE:
        getApplicationStateDAO().getSpouseData().mOccupation = mOccupationEntry.getText().toString();
        break;
    }
    getEventBus().post(new DataUpdateSuccessfulEvent());
  }

  @Override
  public boolean validate() {
    return true;
  }


  @Override
  public void onEvent(DataUpdateSuccessfulEvent ev) {
    // Closes the dialog once the occupation has been written.
    dismiss();
  }
}
