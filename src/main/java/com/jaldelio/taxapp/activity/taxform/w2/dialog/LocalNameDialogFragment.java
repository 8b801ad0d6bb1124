/*
 * A dialog that edits the locality name of the state entry selected within the W-2 being edited.
 * The field is filled from that state entry's mLocality when the dialog is created and again on
 * every resume. updateModel writes the text back to the same place and posts
 * DataUpdateSuccessfulEvent, and onEvent dismisses the dialog. validate accepts any text.
 */
package com.jaldelio.taxapp.activity.taxform.w2.dialog;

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

public class LocalNameDialogFragment extends TSLiveDialogFragment {

	@InjectView(R.id.textEntry) EditText mLocalName;

	public static TSBaseDialogFragment newInstance(String title, EntryType entryType) {
		LocalNameDialogFragment frag = new LocalNameDialogFragment();
		Bundle args = TSBaseDialogFragment.setupFragmentBundle(title, entryType);
		frag.setArguments(args);
		
		return frag;
	}

	@Override
	public void updateDisplayFromApplicationState() {
		// The value is reached through getW2DataToEdit and then getStateToEdit, so both must
		// return an object while the dialog is shown.
		String locality = getApplicationStateDAO().getW2DataToEdit().getStateToEdit().mLocality;
		mLocalName.setText(locality);
	}

	@Override public int getViewResourceId() { return R.layout.text_entry_dialog_fragment; }

	@Override public void onResume()
	{
		super.onResume();
		// Each resume replaces the field's text with the stored locality, so typing that has not
		// been submitted is lost.
		updateDisplayFromApplicationState();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		Dialog dialog = super.onCreateDialog(savedInstanceState);

		mLocalName.setHint(getString(R.string.locality_name));
		AppUtil.delayOpenKeyboard(getActivity(), mLocalName, 200);
		updateDisplayFromApplicationState();
		return dialog;
	}

	@Override
	public void updateModel() {
		// The text is written to the same state entry that was displayed, and empty text is stored
		// as an empty string.
		getApplicationStateDAO().getW2DataToEdit().getStateToEdit().mLocality = mLocalName.getText().toString();
		getEventBus().post(new DataUpdateSuccessfulEvent());
	}

	@Override
	public boolean validate() {
		return true;
	}

	@Override
	public void onEvent(DataUpdateSuccessfulEvent event) {
		dismiss();
	}

}
