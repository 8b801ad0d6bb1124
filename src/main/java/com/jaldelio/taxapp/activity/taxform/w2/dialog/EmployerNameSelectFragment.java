/*
 * A dialog that edits the employer name of the W-2 being edited. It extends TSBaseDialogFragment
 * directly, unlike the other entry dialogs here, and supplies its own submit listener built around
 * itself as a ValidatedDialog. onCreateDialog sets the hint, asks for the keyboard and fills the
 * field once. There is no onResume refresh. updateModel stores the text as typed and posts
 * DataUpdateSuccessfulEvent, which leads onEvent to dismiss the dialog.
 */
package com.jaldelio.taxapp.activity.taxform.w2.dialog;

import android.app.Dialog;
import android.os.Bundle;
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

public class EmployerNameSelectFragment extends TSBaseDialogFragment implements ValidatedDialog {

	@InjectView(R.id.textEntry) EditText mEmployerNameEntry;


	public static TSBaseDialogFragment newInstance(String title, EntryType entryType) {

		EmployerNameSelectFragment frag = new EmployerNameSelectFragment();
		Bundle args = TSBaseDialogFragment.setupFragmentBundle(title, entryType);
		frag.setArguments(args);

		return frag;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		Dialog dialog = super.onCreateDialog(savedInstanceState);

		mEmployerNameEntry.setHint(getString(R.string.employer_name));
		AppUtil.delayOpenKeyboard(getActivity(), mEmployerNameEntry, 200);
		// This is the only place the field is filled from the model, because this class has no
		// onResume override.
		updateDisplayFromApplicationState();

		return dialog;
	}

	@Override
	protected View.OnClickListener getSubmitButtonListener() {
		// Each call creates a new listener that is given this fragment as the ValidatedDialog to
		// work with.
		return new ValidatedDialogSubmitClickListener(this);
	}
	
	@Override
	public void updateModel() {
		// Because validate always returns true, any text is stored here, including an empty
		// string.
		getApplicationStateDAO().getW2DataToEdit().mEName = mEmployerNameEntry.getText().toString();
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

	@Override
	public void updateDisplayFromApplicationState() {
		mEmployerNameEntry.setText( getApplicationStateDAO().getW2DataToEdit().mEName);
	}

	@Override public int getViewResourceId() { return R.layout.text_entry_dialog_fragment; }
}
