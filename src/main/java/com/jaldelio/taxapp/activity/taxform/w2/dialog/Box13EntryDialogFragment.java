/*
 * A dialog that shows the Box 13 flags of the W-2 being edited as a multiple-choice checked list
 * and copies the checked state back into the model. onCreateDialog loads the list items from an
 * array resource and finds each flag's row by its label. Both updateDisplayFromApplicationState
 * and updateModel depend on those row positions, so both need onCreateDialog to have run.
 * updateModel posts DataUpdateSuccessfulEvent, and onEvent then dismisses the dialog.
 */
package com.jaldelio.taxapp.activity.taxform.w2.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.InjectView;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.EntryType;
import com.jaldelio.taxapp.base.TSBaseDialogFragment;
import com.jaldelio.taxapp.base.TSLiveDialogFragment;
import com.jaldelio.taxapp.event.DataUpdateSuccessfulEvent;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.W2Data;

public class Box13EntryDialogFragment extends TSLiveDialogFragment {

	@InjectView(R.id.mBox13ListView) ListView mBox13ListView;
	/**
	 * These labels must match entries in R.array.box_13_items exactly, because rows are located by
	 * text. ArrayAdapter.getPosition returns -1 for a label that is not in the array.
	 */
	public static final String STATUTORY_EMPLOYEE = "Statutory Employee";
	public static final String RETIREMENT_PLAN = "Retirement Plan";
	public static final String THIRD_PARTY_SICK = "Third-Party Sick Pay";
	private ArrayAdapter<CharSequence> mBox13Items;

	/**
	 * These are row indices resolved in onCreateDialog, and they are 0 until then.
	 */
	private int mStatutoryEmployeePosition;
	private int mRetirementPlanPosition;
	private int mThirdPartySickPosition;

	public static TSBaseDialogFragment newInstance(String title, EntryType entryType) {
		Box13EntryDialogFragment frag = new Box13EntryDialogFragment();
		Bundle args = TSBaseDialogFragment.setupFragmentBundle(title, entryType);
		frag.setArguments(args);

		return frag;
	}

	@Override
	public void updateDisplayFromApplicationState() {
		W2Data w2DataToEdit = getApplicationState().getW2DataToEdit();
		// Each flag is tied to its own looked-up row, so the order of items in the array resource
		// does not matter.
		mBox13ListView.setItemChecked(mStatutoryEmployeePosition, w2DataToEdit.mIsStatutory);
		mBox13ListView.setItemChecked(mRetirementPlanPosition, w2DataToEdit.mIsPensionPlan);
		mBox13ListView.setItemChecked(mThirdPartySickPosition, w2DataToEdit.mIsThirdPartyPay);
	}

	@Override public int getViewResourceId() { return R.layout.box_13_entry_dialog; }

	@Override public void onResume()
	{
		super.onResume();
		this.updateDisplayFromApplicationState();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		Dialog dialog = super.onCreateDialog(savedInstanceState);

		mBox13Items = ArrayAdapter.createFromResource(getActivity(), R.array.box_13_items, android.R.layout.simple_list_item_checked);
		mStatutoryEmployeePosition = mBox13Items.getPosition(STATUTORY_EMPLOYEE);
		mRetirementPlanPosition = mBox13Items.getPosition(RETIREMENT_PLAN);
		mThirdPartySickPosition = mBox13Items.getPosition(THIRD_PARTY_SICK);

		mBox13ListView.setAdapter(mBox13Items);
		// Multiple choice lets any combination of the three rows be checked at once, and
		// getCheckedItemPositions in updateModel depends on a choice mode being set.
		mBox13ListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		this.updateDisplayFromApplicationState();
		return dialog;

	}

	@Override
	public void updateModel() {

		W2Data w2DataToEdit = getApplicationState().getW2DataToEdit();
		SparseBooleanArray checkedItemPositions = mBox13ListView.getCheckedItemPositions();
		// All three flags are cleared first, so a row that is now unchecked ends up false even if
		// it was true before. For example, if only "Retirement Plan" is checked, mIsPensionPlan
		// becomes true and the other two become false.
		w2DataToEdit.mIsThirdPartyPay = false;
		w2DataToEdit.mIsPensionPlan = false;
		w2DataToEdit.mIsStatutory = false;
		// SparseBooleanArray.get returns false for a position that has no recorded entry.
		if( checkedItemPositions.get( mStatutoryEmployeePosition ))
		{
			w2DataToEdit.mIsStatutory = true;
		}
		if( checkedItemPositions.get( mRetirementPlanPosition ))
		{
			w2DataToEdit.mIsPensionPlan = true;
		}
		if( checkedItemPositions.get( mThirdPartySickPosition ))
		{
			w2DataToEdit.mIsThirdPartyPay = true;
		}


		getEventBus().post(new DataUpdateSuccessfulEvent());
	}

	@Override
	public boolean validate() {
		// Any combination of flags, including none, is accepted.
		return true;
	}

	@Override
	public void onEvent(DataUpdateSuccessfulEvent event) {
		dismiss();
	}

}
