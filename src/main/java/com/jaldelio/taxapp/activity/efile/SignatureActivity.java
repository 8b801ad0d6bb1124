package com.jaldelio.taxapp.activity.efile;

import android.support.v4.app.Fragment;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TaxStatusActivity;
import com.jaldelio.taxapp.event.SetupActionBarEvent;

/**
 * This class is used for the basic activity controller for the signature
 * creation activity.
 * 
 */
public class SignatureActivity extends TaxStatusActivity {

	/**
	 * A new SignatureFragment is returned on each call, and it keeps no state between calls.
	 */
	@Override
	public Fragment getFragmentInstance() {
		return new SignatureFragment();
	}

	@Override
	public boolean hasRefundAmountFragment() {
		return false;
	}

	/**
	 * This screen shows the save button, and it is labelled save_and_continue.
	 */
	@Override
	public boolean hasSaveButtonFragment() {
		return true;
	}

	@Override
	public String getSaveButtonText() {
		return getString(R.string.save_and_continue);
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		getEventBus().post(new SetupActionBarEvent(getString(R.string.create_signature)));
	}
}
