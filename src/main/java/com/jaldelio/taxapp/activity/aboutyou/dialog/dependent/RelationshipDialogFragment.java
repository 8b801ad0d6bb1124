/*
 * Lets the user choose the edited dependent's relationship in a spinner filled from the
 * relationship_options array. updateDisplayFromApplicationState builds and attaches the adapter
 * and selects the stored mRelationship. updateModel converts the selected text with
 * Relationship.fromString, stores it and posts DataUpdateSuccessfulEvent, and onEvent dismisses
 * the dialog on that event.
 */
package com.jaldelio.taxapp.activity.aboutyou.dialog.dependent;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.InjectView;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.EntryType;
import com.jaldelio.taxapp.base.TSLiveDialogFragment;
import com.jaldelio.taxapp.event.DataUpdateSuccessfulEvent;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.Dependent;
import com.jaldelio.taxapp.util.AppUtil;

public class RelationshipDialogFragment extends TSLiveDialogFragment {

	@InjectView(R.id.relationshipSelect)
	Spinner mRelationshipSelect;
	private ArrayAdapter<CharSequence> mAdapter;

	public static RelationshipDialogFragment newInstance(String title,
			EntryType entryType) {
		RelationshipDialogFragment relationshipDialogFragment = new RelationshipDialogFragment();
		Bundle bundle = setupFragmentBundle(title, entryType);
		relationshipDialogFragment.setArguments(bundle);
		return relationshipDialogFragment;
	}

	@Override
	public int getViewResourceId() {
		return R.layout.relationship_fragment;
	}

	@Override
	public boolean validate() {
		return true;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		// Adds nothing to the base dialog; the adapter is attached in
		// updateDisplayFromApplicationState, so the spinner has no items until that method runs.
		Dialog dialog = super.onCreateDialog(savedInstanceState);

		return dialog;
	}

	@Override
	public void updateModel() {
		// Requires updateDisplayFromApplicationState to have attached the adapter first, since the
		// selected item's text is what fromString maps.
		String relationshipString = mRelationshipSelect.getSelectedItem()
				.toString();
		Dependent.Relationship relationship = Dependent.Relationship.fromString(relationshipString);
		getApplicationStateDAO().getDependentToEdit().mRelationship = relationship;

		getEventBus().post(new DataUpdateSuccessfulEvent());
	}

	@Override
	public void updateDisplayFromApplicationState() {

		// A new adapter is created on every call, replacing any earlier one along with its
		// selection; the stored relationship is then selected again below.
		mAdapter = ArrayAdapter.createFromResource(this.getActivity(),
				R.array.relationship_options,
				android.R.layout.simple_spinner_dropdown_item);

		// Apply the adapter to the spinner
		mRelationshipSelect.setAdapter(mAdapter);
		mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		int spinnerElementIndex = AppUtil.getSpinnerElementIndex(
				mRelationshipSelect, getApplicationStateDAO()
						.getDependentToEdit().mRelationship.toString());

		mRelationshipSelect.setSelection(spinnerElementIndex);
	}

	@Override
	public void onEvent(DataUpdateSuccessfulEvent event) {
		this.dismiss();

	}

}
