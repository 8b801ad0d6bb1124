/*
 * Yes/no dialog for the tax-exempt flag of the provider being edited. On creation it sets the
 * label from getEntryLabel and the toggle from mIsTaxExempt. Its submit button gets a
 * ValidatedDialogSubmitClickListener built around this dialog. updateModel copies the toggle back
 * into the provider and posts a DataUpdateSuccessfulEvent, and the dialog's own handler dismisses
 * it on that event.
 */
package com.jaldelio.taxapp.activity.aboutyou.childcare.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.InjectView;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.activity.aboutyou.dialog.ValidatedDialog;
import com.jaldelio.taxapp.activity.aboutyou.dialog.ValidatedDialogSubmitClickListener;
import com.jaldelio.taxapp.base.EntryType;
import com.jaldelio.taxapp.base.TSBaseDialogFragment;
import com.jaldelio.taxapp.event.DataUpdateSuccessfulEvent;

public class ChildCareTaxExemptSelectDialogFragment extends TSBaseDialogFragment implements
		ValidatedDialog {

	@InjectView(R.id.mYesNoSelect)
	ToggleButton	mYesNoEntrySelectToggle;
	@InjectView(R.id.selectFragmentText)
	TextView		mYesNoDialogLabel;

	/**
	 * Fixes the entry type to EntryType.DEPENDENT. Callers needing another type use newInstance.
	 */
	public static TSBaseDialogFragment getInstance(String title) {

		return newInstance(title, EntryType.DEPENDENT);
	}

	public static TSBaseDialogFragment newInstance(String title, EntryType entryType) {

		TSBaseDialogFragment frag = getFragment();

		Bundle args = setupFragmentBundle(title, entryType);

		frag.setArguments(args);

		return frag;
	}

	private static TSBaseDialogFragment getFragment() {
		return new ChildCareTaxExemptSelectDialogFragment();
	}

	@Override
	public int getViewResourceId() {
		return R.layout.yes_no_entry_select_dialog;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		Dialog dialog = super.onCreateDialog(savedInstanceState);

		mYesNoDialogLabel.setText(getEntryLabel());

		// Fills the toggle from the provider to edit once the dialog exists. That provider must
		// already be set in the DAO.
		updateDisplayFromApplicationState();

		return dialog;
	}

	@Override
	public void updateDisplayFromApplicationState() {
		mYesNoEntrySelectToggle.setChecked(getApplicationStateDAO().getF2441ProviderToEdit().mIsTaxExempt);
	}

	@Override
	protected View.OnClickListener getSubmitButtonListener() {
		return new ValidatedDialogSubmitClickListener(this);
	}

	@Override
	public boolean validate() {
		// Any toggle state is acceptable, so submission is never stopped here.
		return true;
	}

	@Override
	public void updateModel() {
		getApplicationStateDAO().getF2441ProviderToEdit().mIsTaxExempt = mYesNoEntrySelectToggle.isChecked();
		getEventBus().post(new DataUpdateSuccessfulEvent());
	}

	@Override
	public void onEvent(DataUpdateSuccessfulEvent event) {
		dismiss();
	}

	public String getEntryLabel() {
		return "Is Tax Exempt?";
	}
}
