/*
 * Asks whether the taxpayer or spouse is a student with a single toggle, reading and writing the
 * mIsStudent flag of the record getTaxPayerOrSpouseData returns. onCreateDialog fills the label
 * and toggle from state, updateModel copies the toggle back and posts DataUpdateSuccessfulEvent,
 * and onEvent dismisses the dialog when that event arrives.
 */
package com.jaldelio.taxapp.activity.aboutyou.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.InjectView;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.EntryType;
import com.jaldelio.taxapp.base.TSBaseDialogFragment;
import com.jaldelio.taxapp.base.TSLiveDialogFragment;
import com.jaldelio.taxapp.event.DataUpdateSuccessfulEvent;

public class StudentEntryDialogFragment extends TSLiveDialogFragment {

	@InjectView(R.id.mYesNoSelect)
	ToggleButton mYesNoEntrySelectToggle;

	@InjectView(R.id.selectFragmentText)
	TextView mYesNoDialogLabel;

	/**
	 * Shortcut that always targets the taxpayer.
	 */
	public static TSBaseDialogFragment getInstance(String title) {
		return newInstance(title, EntryType.TAXPAYER);
	}

	public static TSBaseDialogFragment newInstance(String title,
			EntryType entryType) {

		TSBaseDialogFragment frag = getFragment();
		Bundle bundle = setupFragmentBundle(title, entryType);

		frag.setArguments(bundle);
		return frag;
	}

	private static TSBaseDialogFragment getFragment() {
		return new StudentEntryDialogFragment();
	}

	@Override
	public int getViewResourceId() {
		return R.layout.yes_no_entry_select_dialog;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		Dialog dialog = super.onCreateDialog(savedInstanceState);

		mYesNoDialogLabel.setText(getEntryLabel());
		updateDisplayFromApplicationState();

		return dialog;
	}

	@Override
	public void updateDisplayFromApplicationState() {
		Log.d(TAG, "mEntryType: " + getEntryType().isSpouse());
		// Only isSpouse is passed, so a dependent or any other non-spouse entry type reads and
		// writes the taxpayer's record.
		mYesNoEntrySelectToggle.setChecked(getApplicationStateDAO()
				.getTaxPayerOrSpouseData(getEntryType().isSpouse()).mIsStudent);

	}

	@Override
	public boolean validate() {

		return true;
	}

	@Override
	public void updateModel() {
		Log.d(TAG, "mEntryType: " + getEntryType());
		getApplicationStateDAO().getTaxPayerOrSpouseData(
				getEntryType().isSpouse()).mIsStudent = mYesNoEntrySelectToggle
				.isChecked();
		getEventBus().post(new DataUpdateSuccessfulEvent());

	}

	@Override
	public void onEvent(DataUpdateSuccessfulEvent event) {
		dismiss();
	}

	/**
	 * The label follows the same spouse test as the state lookup.
	 */
	public String getEntryLabel() {

		return getEntryType().isSpouse() ? "Is your spouse a student?"
				: "Are you a student?";
	}

}
