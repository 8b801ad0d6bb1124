package com.jaldelio.taxapp.activity.efile;

import android.support.v4.app.Fragment;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TaxStatusActivity;
import com.jaldelio.taxapp.event.SetupActionBarEvent;

/**
 * First e-file step: refund and payment options for the federal and state returns. The fragment
 * saves on the save button and moves on to the bank account or the signature.
 */
public class EfilingOptionsActivity extends TaxStatusActivity {

	@Override
	public Fragment getFragmentInstance() {
		return new EfilingOptionsFragment();
	}

	@Override
	public boolean hasRefundAmountFragment() {
		return false;
	}

	@Override
	public boolean hasSaveButtonFragment() {
		return true;
	}

	@Override
	public String getSaveButtonText() {
		return getString(R.string.save_and_continue);
	}

	@Override
	protected void onResume() {
		super.onResume();
		getEventBus().post(new SetupActionBarEvent(getString(R.string.filing_options)));
	}
}
