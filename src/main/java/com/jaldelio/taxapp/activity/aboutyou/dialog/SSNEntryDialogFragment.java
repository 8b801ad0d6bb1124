/*
 * Shows a dialog for entering an SSN for the taxpayer, the spouse or the dependent being edited,
 * chosen by the entry type. The field is displayed through a ###-##-#### mask, validate checks the
 * unmasked text, and updateModel stores it in the application state DAO. updateModel then posts a
 * DataUpdateSuccessfulEvent, and onEvent dismisses the dialog when that event is delivered.
 */
package com.jaldelio.taxapp.activity.aboutyou.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import butterknife.InjectView;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.EntryType;
import com.jaldelio.taxapp.base.TSBaseDialogFragment;
import com.jaldelio.taxapp.base.TSLiveDialogFragment;
import com.jaldelio.taxapp.event.DataUpdateSuccessfulEvent;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.SSNObject;
import com.jaldelio.taxapp.util.AppUtil;
import com.jaldelio.taxapp.util.format.MaskedWatcher;

import java.text.ParseException;
import java.util.ArrayList;

import org.apache.commons.lang.math.NumberUtils;

public class SSNEntryDialogFragment extends TSLiveDialogFragment {
	@InjectView(R.id.mSSNInput)
	EditText mSSNInput;

	/**
	 * Holds the mask watcher attached in onCreateDialog; validate and updateModel read the
	 * unmasked text from it rather than from the field.
	 */
	MaskedWatcher mWatcher;

	public static TSBaseDialogFragment newInstance(String title,
			EntryType entryType) {
		SSNEntryDialogFragment frag = new SSNEntryDialogFragment();
		Bundle args = setupFragmentBundle(title, entryType);
		frag.setArguments(args);
		return frag;
	}

	@Override
	public void updateDisplayFromApplicationState() {
		SSNObject ssnObject = null;
		// Spouse and dependent are checked before falling back to the taxpayer, so any other entry
		// type loads the taxpayer's SSN.
		if (getEntryType().isSpouse()) {
			ssnObject = getApplicationStateDAO().getSpouseSSN();
		} else if (getEntryType().isDependent()) {
			ssnObject = getApplicationStateDAO().getDependentToEdit().mSSNObject;
		} else {
			ssnObject = getApplicationStateDAO().getTaxPayerSSN();
		}

		mSSNInput.setText(ssnObject.getWholeSSN());
	}

	@Override
	public int getViewResourceId() {
		return R.layout.ssn_entry_fragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		Dialog dialog = super.onCreateDialog(savedInstanceState);

		ArrayList<String> masks = new ArrayList<String>();
		masks.add("###-##-####");
		try {
			mWatcher = new MaskedWatcher(masks, false);

			mSSNInput.addTextChangedListener(mWatcher);
		} catch (ParseException e) {

			Log.e(TAG, "An exception occured", e);
		}

		AppUtil.delayOpenKeyboard(getActivity(), mSSNInput, 200);
		return dialog;
	}

	@Override
	public boolean validate() {

		// Valid only if NumberUtils.isNumber accepts the unmasked text and it is exactly nine
		// characters long; an unmasked value of 12345678 fails on length and shows the format
		// error on the field.
		boolean valid = true;
		if (!NumberUtils.isNumber(mWatcher.getUnmaskedValue())
				|| mWatcher.getUnmaskedValue().length() != 9) {
			valid = false;
			mSSNInput
					.setError("SSN must be of the format ###-##-####, without entering the dashes");
		}

		return valid;
	}

	@Override
	public void updateModel() {
		String wholeSSN = mWatcher.getUnmaskedValue();
		SSNObject ssnObject = SSNObject.fromWholeSSN(wholeSSN);
		// This switch writes only for SPOUSE, DEPENDENT and TAXPAYER; any other type stores
		// nothing but still posts the event below.
		switch (getEntryType()) {
		case SPOUSE:
			getApplicationStateDAO().setSpouseSSN(ssnObject);
			break;
		case DEPENDENT:
			getApplicationStateDAO().getDependentToEdit().setSSN(ssnObject);
			break;
		case TAXPAYER:
			getApplicationStateDAO().setTaxPayerSSN(ssnObject);
			break;
		default:
			break;

		}
		getEventBus().post(new DataUpdateSuccessfulEvent());
	}

	@Override
	public void onEvent(DataUpdateSuccessfulEvent event) {
		dismiss();
	}

}
