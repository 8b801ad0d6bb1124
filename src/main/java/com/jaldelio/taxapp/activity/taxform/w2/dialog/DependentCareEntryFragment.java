/*
 * A dialog that edits the dependent-care benefits amount of the W-2 currently being edited.
 * onCreateDialog configures the entry field and fills it from the model, and onResume refills it
 * each time. validate rejects non-numeric text by showing an error on the field. updateModel
 * parses the text into the W-2 and posts DataUpdateSuccessfulEvent, and onEvent dismisses the
 * dialog when that event arrives.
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

import org.apache.commons.lang.math.NumberUtils;

public class DependentCareEntryFragment extends TSLiveDialogFragment {

	@InjectView(R.id.textEntry) EditText mDependentCareTextEdit;

	public static TSBaseDialogFragment newInstance(String title, EntryType entryType) {
		DependentCareEntryFragment frag = new DependentCareEntryFragment();
		Bundle args = TSBaseDialogFragment.setupFragmentBundle(title, entryType);
		frag.setArguments(args);

		return frag;
	}

	@Override
	public void updateDisplayFromApplicationState() {
		// Concatenating the number into a string uses Java's default formatting, so 250 appears as
		// "250.0".
		mDependentCareTextEdit.setText("" + getApplicationStateDAO().getW2DataToEdit().mDependentCareBenefits);
	}

	@Override public int getViewResourceId() { return R.layout.text_entry_dialog_fragment; }

	@Override public void onResume()
	{
		super.onResume();
		// Refreshing on resume overwrites the field with the stored amount and discards any
		// unsubmitted edits.
		updateDisplayFromApplicationState();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// The field is bound by the time super.onCreateDialog returns, which is why it is set up
		// only after that call.
		mDependentCareTextEdit.setHint(getString(R.string.dependent_care));
		mDependentCareTextEdit.setFilters(AppUtil.FILTERS);
		mDependentCareTextEdit.setOnFocusChangeListener(AppUtil.ON_FOCUS);
		updateDisplayFromApplicationState();
		return dialog;
	}

	@Override
	public void updateModel() {
		// This assumes validate succeeded, because Double.parseDouble throws NumberFormatException
		// for text such as "" or "abc".
		getApplicationStateDAO().getW2DataToEdit().mDependentCareBenefits = Double.parseDouble( mDependentCareTextEdit.getText().toString());
		getEventBus().post(new DataUpdateSuccessfulEvent());

	}

	@Override
	public boolean validate() {
		// The check uses NumberUtils.isNumber. Failure puts the error message on the field and
		// returns false.
		if (NumberUtils.isNumber(mDependentCareTextEdit.getText().toString()))
		{
			return true;
		}
		mDependentCareTextEdit.setError("must be a numeric dollar amount");
		return false;
	}

	@Override
	public void onEvent(DataUpdateSuccessfulEvent event) {
		dismiss();
	}

}
