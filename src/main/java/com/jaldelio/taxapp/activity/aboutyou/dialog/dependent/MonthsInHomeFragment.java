/*
 * Lets the user pick how many months the dependent being edited lived in the home, from the
 * months_in_home_options array. The spinner is filled and set from the dependent's current
 * mMonthsInHome when the dialog is created. updateModel maps the chosen text back through
 * MonthsInHome.fromString and posts DataUpdateSuccessfulEvent, which onEvent answers by
 * dismissing.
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

public class MonthsInHomeFragment extends TSLiveDialogFragment {

	@InjectView(R.id.mSelectSpinner)
	Spinner mMonthsInHomeSelect;
	private ArrayAdapter<CharSequence> mAdapter;

	public static MonthsInHomeFragment newInstance(String title, EntryType entryType) {
		MonthsInHomeFragment monthsInHomeFragment = new MonthsInHomeFragment();
		Bundle bundle = setupFragmentBundle(title, entryType);
		monthsInHomeFragment.setArguments(bundle);
		return monthsInHomeFragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		// The adapter is built before the super call but attached to the spinner only after
		// super.onCreateDialog returns.
		mAdapter = ArrayAdapter.createFromResource(this.getActivity(),
				R.array.months_in_home_options, android.R.layout.simple_spinner_dropdown_item);

		Dialog dialog = super.onCreateDialog(savedInstanceState);

		// Apply the adapter to the spinner
		mMonthsInHomeSelect.setAdapter(mAdapter);
		mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Selection must come after setAdapter, or there are no items for the index lookup to
		// match.
		updateDisplayFromApplicationState();
		return dialog;
	}


	@Override
	public int getViewResourceId() {
		return R.layout.spinner_select_fragment;
	}

	@Override
	public void onEvent(DataUpdateSuccessfulEvent event) {
		dismiss();
	}

	@Override
	public boolean validate() {
		return true;
	}

	@Override
	public void updateModel() {
		String monthsInHomeString = mMonthsInHomeSelect.getSelectedItem().toString();
		Dependent.MonthsInHome monthsInHome = Dependent.MonthsInHome.fromString(monthsInHomeString);
		getApplicationStateDAO().getDependentToEdit().mMonthsInHome = monthsInHome;

		getEventBus().post(new DataUpdateSuccessfulEvent());
	}

	@Override
	public void updateDisplayFromApplicationState() {
		// The index is found by matching mMonthsInHome.toString() against the spinner items, so
		// that text and the array entries must agree for a saved value to reappear selected.
		int spinnerElementIndex = AppUtil.getSpinnerElementIndex(mMonthsInHomeSelect,
				getApplicationStateDAO().getDependentToEdit().mMonthsInHome.toString());

		mMonthsInHomeSelect.setSelection(spinnerElementIndex);
	}
}
