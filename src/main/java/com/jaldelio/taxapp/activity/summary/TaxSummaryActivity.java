package com.jaldelio.taxapp.activity.summary;

import android.support.v4.app.Fragment;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TaxStatusActivity;
import com.jaldelio.taxapp.event.SetupActionBarEvent;

/**
 * This is Tax Summary Activity
 * 
 */
public class TaxSummaryActivity extends TaxStatusActivity {

	@Override
	public Fragment getFragmentInstance() {

		// gets the TaxSummaryFragment instance
		return new TaxSummaryFragment();
	}

	@Override
	protected void onResume() {

		// resume tax summary activity
		super.onResume();
		// Uses the one-argument SetupActionBarEvent, unlike the sibling screens, which pass false.
		getEventBus().post(new SetupActionBarEvent(getString(R.string.tax_summary)));
	}

	/**
	 * Only the refund-amount fragment is turned off; save-button handling is left to
	 * TaxStatusActivity.
	 */
	@Override
	public boolean hasRefundAmountFragment() {

		// fragment for refund amount doesnt exist
		return false;
	}
}
