/*
 * Yes/no dialog for whether the dependent files their own return. When created, it sets its label
 * and sets the toggle from the dependent in the application state. The submit listener wraps this
 * dialog as a ValidatedDialog, and validate always accepts. updateModel writes the toggle back to
 * that dependent and posts DataUpdateSuccessfulEvent. The same event repaints
 * DependentEntryFragment and, when received here, dismisses the dialog.
 */
package com.jaldelio.taxapp.activity.aboutyou.dependent;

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

public class DependentFilingTaxReturnFragment extends TSBaseDialogFragment implements ValidatedDialog {

	@InjectView(R.id.mYesNoSelect)
	ToggleButton mYesNoEntrySelectToggle;
	@InjectView(R.id.selectFragmentText)
	TextView mYesNoDialogLabel;

	/**
	 * Shorthand for newInstance with EntryType.DEPENDENT, so callers need only pass the title.
	 */
	public static TSBaseDialogFragment getInstance(String title) {
		return newInstance(title, EntryType.DEPENDENT);
	}

	public static TSBaseDialogFragment newInstance(String title, EntryType entryType) {
		TSBaseDialogFragment frag = getFragment();
		frag.setArguments(setupFragmentBundle(title, entryType));
		return frag;
	}

	private static TSBaseDialogFragment getFragment() {
		return new DependentFilingTaxReturnFragment();
	}

	@Override
	public void updateDisplayFromApplicationState() {
		mYesNoEntrySelectToggle.setChecked(getApplicationStateDAO().getDependentToEdit().mIsFilingReturn);
	}

	@Override
	public int getViewResourceId() {
		return R.layout.yes_no_entry_select_dialog;
	}

	/**
	 * The label and toggle must already be injected when super.onCreateDialog returns, since both
	 * are used right after it.
	 */
	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		mYesNoDialogLabel.setText(getEntryLabel());
		updateDisplayFromApplicationState();
		return dialog;
	}

	@Override
	protected View.OnClickListener getSubmitButtonListener() {
		return new ValidatedDialogSubmitClickListener(this);
	}

	@Override
	public boolean validate() {
		return true;
	}

	/**
	 * Fixed English text rather than a string resource; it is the text set on mYesNoDialogLabel.
	 */
	public String getEntryLabel() {
		return "Dependent is filing their own tax return to receive a refund because of no tax liability";
	}

	/**
	 * Writes the toggle into the dependent first, so listeners of the event see the new value when
	 * they repaint.
	 */
	@Override
	public void updateModel() {
		getApplicationStateDAO().getDependentToEdit().mIsFilingReturn = mYesNoEntrySelectToggle.isChecked();
		getEventBus().post(new DataUpdateSuccessfulEvent());
	}

	/**
	 * When registered on the event bus, this dismisses the dialog once the event posted by
	 * updateModel comes back.
	 */
	@Override
	public void onEvent(DataUpdateSuccessfulEvent event) {
		dismiss();
	}
}
