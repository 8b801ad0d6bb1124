/*
 * Dialog that asks whether a W2 or unemployment entry belongs to the taxpayer or the spouse.
 * onCreateDialog sets the label, builds the spinner choices along with a BiMap from each label to
 * its owner, and preselects the owner already stored in the application state. updateModel maps
 * the chosen label back through that BiMap and writes the result into the unemployment or W2 data
 * being edited, depending on the entry type. It then posts DataUpdateSuccessfulEvent, and this
 * dialog's own handler dismisses it. setupAdapter must run before any lookup, because mOwnerMap
 * and mAdapter are only created there.
 */
package com.jaldelio.taxapp.activity.taxform.w2.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.InjectView;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.EntryType;
import com.jaldelio.taxapp.base.TSBaseDialogFragment;
import com.jaldelio.taxapp.base.TSLiveDialogFragment;
import com.jaldelio.taxapp.event.DataUpdateSuccessfulEvent;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.W2Data;
import com.jaldelio.taxapp.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class W2OwnerSelectFragment extends TSLiveDialogFragment {

	@InjectView(R.id.mSelectSpinner)
	Spinner mSelectSpinner;

	@InjectView(R.id.mSelectFragmentText)
	TextView mSelectFragmentText;

	/**
	 * Kept as a BiMap so the same entries work both ways: label to owner when saving, and owner to
	 * label when preselecting.
	 */
	private BiMap<String, W2Data.Owner> mOwnerMap;

	private ArrayAdapter<CharSequence> mAdapter;

	/**
	 * The one-argument form always uses EntryType.TAXPAYER as the entry type.
	 */
	public static TSBaseDialogFragment newInstance(String title) {
		return newInstance(title, EntryType.TAXPAYER);
	}

	public static TSBaseDialogFragment newInstance(String title, EntryType entryType) {
		TSBaseDialogFragment frag = getFragment();
		frag.setArguments(setupFragmentBundle(title, entryType));
		return frag;
	}

	private static TSBaseDialogFragment getFragment() {
		return new W2OwnerSelectFragment();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The superclass builds the dialog first; the injected views are used only after it
		// returns.
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		mSelectFragmentText.setText(getEntryLabel());
		setupAdapter();
		mSelectSpinner.setAdapter(mAdapter);
		updateDisplayFromApplicationState();
		return dialog;
	}

	private void setupAdapter() {
		List<CharSequence> strings = new ArrayList<CharSequence>();
		mOwnerMap = HashBiMap.create();
		strings.add("Taxpayer");
		mOwnerMap.put("Taxpayer", W2Data.Owner.TAXPAYER);
		// Spouse is offered only when personal info is not single, so a single filer sees just
		// "Taxpayer" at position 0.
		boolean isSingle = getApplicationStateDAO().getPersonalInfo().isSingleStatus();
		if (!isSingle) {
			strings.add("Spouse");
			mOwnerMap.put("Spouse", W2Data.Owner.SPOUSE);
		}
		mAdapter = new ArrayAdapter<CharSequence>(getActivity(), android.R.layout.simple_spinner_dropdown_item, strings);
		mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}

	private String stringFromOwner() {
		// For UNEMPLOYMENT the stored owner comes from the unemployment data, otherwise from the
		// W2 data's mOwnerTS. inverse() turns that owner back into its spinner label, and gives
		// null when the owner has no label in the map.
		return getEntryType() == EntryType.UNEMPLOYMENT ?
				mOwnerMap.inverse().get(getApplicationStateDAO().getUnemploymentDataToEdit().getOwner()) :
				mOwnerMap.inverse().get(getApplicationStateDAO().getW2DataToEdit().mOwnerTS);
	}

	private W2Data.Owner getOwnerFromSelection() {
		return mOwnerMap.get(getSpinnerSelection());
	}

	private CharSequence getSpinnerSelection() {
		return mAdapter.getItem(mSelectSpinner.getSelectedItemPosition());
	}

	@Override
	public boolean validate() {
		return true;
	}

	@Override
	public void updateModel() {
		if (getEntryType() == EntryType.UNEMPLOYMENT) {
			// Unemployment data stores a boolean instead of an owner: any choice other than
			// TAXPAYER, which here means "Spouse", sets IsSpouse to true.
			getApplicationStateDAO().getUnemploymentDataToEdit().IsSpouse = !getOwnerFromSelection().equals(W2Data.Owner.TAXPAYER);
		} else {
			getApplicationStateDAO().getW2DataToEdit().mOwnerTS = getOwnerFromSelection();
		}
		getEventBus().post(new DataUpdateSuccessfulEvent());
	}

	@Override
	public void onEvent(DataUpdateSuccessfulEvent event) {
		dismiss();
	}

	public String getEntryLabel() {
		return "Who owns this W2 form?";
	}

	@Override
	public void updateDisplayFromApplicationState() {
		// Only an index above -1 is applied; otherwise the spinner keeps its current selection.
		int i = AppUtil.getSpinnerElementIndex(mSelectSpinner, stringFromOwner());
		if (i > -1) mSelectSpinner.setSelection(i);
	}

	@Override
	public int getViewResourceId() {
		return R.layout.spinner_select_fragment;
	}

}
