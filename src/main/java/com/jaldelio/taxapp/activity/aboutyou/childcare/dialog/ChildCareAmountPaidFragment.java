/*
 * Dialog for the amount paid to the provider being edited. It shows the current mAmount and
 * accepts only text that AppUtil reads as a dollar amount. It then parses that text back into
 * mAmount and posts a DataUpdateSuccessfulEvent, which its own handler answers by dismissing. A
 * SaveButtonPressedEvent sends the provider to the client manager through updateF2441Provider.
 */
package com.jaldelio.taxapp.activity.aboutyou.childcare.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.InjectView;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.EntryType;
import com.jaldelio.taxapp.base.TSBaseDialogFragment;
import com.jaldelio.taxapp.base.TSLiveDialogFragment;
import com.jaldelio.taxapp.event.DataUpdateSuccessfulEvent;
import com.jaldelio.taxapp.event.SaveButtonPressedEvent;
import com.jaldelio.taxapp.util.AppUtil;


public class ChildCareAmountPaidFragment extends TSLiveDialogFragment {

	@InjectView(R.id.textEntry)
	EditText	mAmountPaidEntry;

	public static TSBaseDialogFragment newInstance(String title, EntryType entryType) {

		ChildCareAmountPaidFragment frag = new ChildCareAmountPaidFragment();
		Bundle args = setupFragmentBundle(title, entryType);

		frag.setArguments(args);
		return frag;
	}

	@Override
	public void updateDisplayFromApplicationState() {
		// The provider to edit must already be set, since its amount is read here without a null
		// check. Concatenation with an empty string turns the number into text for the field.
		mAmountPaidEntry.setText("" + getApplicationState().getF2441ProviderToEdit().mAmount);

	}

	@Override
	public int getViewResourceId() {
		return R.layout.text_entry_dialog_fragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		Dialog dialog = super.onCreateDialog(savedInstanceState);

		mAmountPaidEntry.setHint(getString(R.string.amount_paid));
		mAmountPaidEntry.setOnFocusChangeListener(AppUtil.ON_FOCUS);
		// The keyboard is opened through AppUtil with a delay of 200, after the hint and focus
		// listener are in place.
		AppUtil.delayOpenKeyboard(getActivity(), mAmountPaidEntry, 200);

		return dialog;
	}

	@Override
	public void updateModel() {
		// The parsed value is written into the shared provider-to-edit object itself, so anything
		// else reading that object sees the new amount at once.
		getApplicationStateDAO().getF2441ProviderToEdit().mAmount = AppUtil
				.parseDoubleFromCurrencyFormattedString(mAmountPaidEntry.getText().toString());

		getEventBus().post(new DataUpdateSuccessfulEvent());
	}

	@Override
	public boolean validate() {

		boolean isValid = false;

		String value = mAmountPaidEntry.getText().toString();

		// The field shows "$1,234.50" once focus leaves it, so the currency form is read too. Empty
		// text is refused, with the error shown on the field.
		if (AppUtil.isDollarAmount(value)) {
			isValid = true;
		} else {
			mAmountPaidEntry.setError("must be a numeric dollar amount");
		}

		return isValid;
	}

	@Override
	public void onEvent(DataUpdateSuccessfulEvent event) {
		dismiss();
	}

	public void onEvent(SaveButtonPressedEvent event) {
		getTSClientManager().updateF2441Provider(getActivity());
	}
}
