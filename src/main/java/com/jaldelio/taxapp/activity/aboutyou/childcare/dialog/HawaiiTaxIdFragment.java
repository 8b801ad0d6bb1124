/*
 * Dialog that edits the state tax ID (mStTaxId) of the provider being edited. onCreateDialog sets
 * a numeric input type and a ten-character limit, opens the keyboard and fills the field from the
 * provider. updateModel writes the text back unchanged and posts DataUpdateSuccessfulEvent, which
 * the dialog's own handler answers by dismissing.
 */
package com.jaldelio.taxapp.activity.aboutyou.childcare.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import butterknife.InjectView;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.activity.aboutyou.dialog.ValidatedDialog;
import com.jaldelio.taxapp.activity.aboutyou.dialog.ValidatedDialogSubmitClickListener;
import com.jaldelio.taxapp.base.EntryType;
import com.jaldelio.taxapp.base.TSBaseDialogFragment;
import com.jaldelio.taxapp.event.DataUpdateSuccessfulEvent;
import com.jaldelio.taxapp.util.AppUtil;

public class HawaiiTaxIdFragment extends TSBaseDialogFragment implements ValidatedDialog {

	@InjectView(R.id.textEntry)
	EditText	mHawaiiTaxIdEntry;

	public static TSBaseDialogFragment newInstance(String title, EntryType entryType) {

		HawaiiTaxIdFragment frag = new HawaiiTaxIdFragment();

		Bundle args = setupFragmentBundle(title, entryType);

		frag.setArguments(args);

		return frag;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		Dialog dialog = super.onCreateDialog(savedInstanceState);

		mHawaiiTaxIdEntry.setHint(getString(R.string.hawaii_tax_id));
		mHawaiiTaxIdEntry.setInputType(InputType.TYPE_CLASS_NUMBER);
		
		// This filter is set before the fill below, and filters also apply to setText. So a stored
		// 12-character ID shows only its first 10 characters, and saving then stores those 10.
		mHawaiiTaxIdEntry.setFilters( new InputFilter[] {
			    new InputFilter.LengthFilter(10)
			});
		

		AppUtil.delayOpenKeyboard(getActivity(), mHawaiiTaxIdEntry, 200);

		updateDisplayFromApplicationState();

		return dialog;
	}

	@Override
	protected View.OnClickListener getSubmitButtonListener() {
		return new ValidatedDialogSubmitClickListener(this);
	}

	@Override
	public void updateModel() {

		// The text is stored as typed, with no trimming. An empty field stores an empty string.
		getApplicationStateDAO().getF2441ProviderToEdit().mStTaxId = mHawaiiTaxIdEntry.getText().toString();

		getEventBus().post(new DataUpdateSuccessfulEvent());

	}

	@Override
	public boolean validate() {
		// No check is made here; the input type and the length filter are the only limits on the
		// value.
		return true;
	}

	@Override
	public void onEvent(DataUpdateSuccessfulEvent event) {
		dismiss();
	}

	@Override
	public void updateDisplayFromApplicationState() {
		mHawaiiTaxIdEntry.setText(getApplicationStateDAO().getF2441ProviderToEdit().mStTaxId);
	}

	@Override
	public int getViewResourceId() {
		return R.layout.text_entry_dialog_fragment;
	}
}
