/*
 * A dialog that edits the employer identification number. onCreateDialog attaches a MaskedWatcher
 * with the single mask ##-####### to the entry field and then fills the field with the whole EIN
 * from application state. validate and updateModel both read the watcher's unmasked value, so they
 * need onCreateDialog to have created the watcher. Accepted input becomes an EINData through
 * fromWholeEIN and is stored with setEINData. The posted DataUpdateSuccessfulEvent then makes the
 * dialog dismiss itself.
 */
package com.jaldelio.taxapp.activity.taxform.w2.dialog;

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
import com.jaldelio.taxapp.model.restclient.valueobject.w2.EINData;
import com.jaldelio.taxapp.util.AppUtil;
import com.jaldelio.taxapp.util.format.MaskedWatcher;

import java.text.ParseException;
import java.util.ArrayList;

import org.apache.commons.lang.math.NumberUtils;

public class EmployerIDSelectFragment extends TSLiveDialogFragment {

	/**
	 * This is assigned in onCreateDialog and is null before that.
	 */
	MaskedWatcher mWatcher;
	@InjectView(R.id.textEntry) EditText mEmployerIDSelectEntry;

	public static TSBaseDialogFragment newInstance(String title, EntryType entryType) {
		EmployerIDSelectFragment frag = new EmployerIDSelectFragment();
		Bundle args = TSBaseDialogFragment.setupFragmentBundle(title, entryType);
		frag.setArguments(args);

		return frag;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		Dialog dialog = super.onCreateDialog(savedInstanceState);
		try {

			ArrayList<String> masks = new ArrayList<String>();
			masks.add("##-#######");
			mWatcher = new MaskedWatcher(masks, false);
			// Registering the watcher as a text listener lets it observe every change to the
			// field, including the setText in updateDisplayFromApplicationState.
			mEmployerIDSelectEntry.addTextChangedListener(mWatcher);

		} catch (ParseException e) {
			// A ParseException from building the watcher is only logged, and the rest of the
			// dialog setup continues.
			Log.e(TAG, "An exception occured", e);
		}

		mEmployerIDSelectEntry.setHint(getString(R.string.employer_id));
		AppUtil.delayOpenKeyboard(getActivity(), mEmployerIDSelectEntry, 200);
		// The field is filled after the watcher is attached, so the stored EIN passes through the
		// mask as well.
		updateDisplayFromApplicationState();
		return dialog;
	}

	@Override
	public void updateModel() {
		// The unmasked value handed to fromWholeEIN is the same string that validate checked.
		EINData einData = EINData.fromWholeEIN(mWatcher.getUnmaskedValue());
		getApplicationStateDAO().setEINData(einData);
		getEventBus().post(new DataUpdateSuccessfulEvent());
	}

	@Override
	public boolean validate() {

		// The unmasked value must be accepted by NumberUtils.isNumber and be exactly nine
		// characters long. For example, 123456789 passes, while 12345678 fails on length.
		if (!NumberUtils.isNumber(mWatcher.getUnmaskedValue()) || mWatcher.getUnmaskedValue().length() != 9) {
			mEmployerIDSelectEntry.setError("EIN must be of the format ##-#######, without entering the dashes");
			return false;
		}
		return true;
	}

	@Override
	public void onEvent(DataUpdateSuccessfulEvent event) {
		dismiss();
	}

	@Override
	public void updateDisplayFromApplicationState() {
		// The whole EIN string goes into the field through setText, so the attached watcher sees
		// it.
		mEmployerIDSelectEntry.setText(getApplicationStateDAO().getEINData().getWholeEIN());
	}

	@Override
	public int getViewResourceId() {
		return R.layout.text_entry_dialog_fragment;
	}

}
