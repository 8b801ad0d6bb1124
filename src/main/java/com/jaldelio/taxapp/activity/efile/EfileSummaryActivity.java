package com.jaldelio.taxapp.activity.efile;

import android.support.v4.app.Fragment;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TaxStatusActivity;
import com.jaldelio.taxapp.event.SetupActionBarEvent;

/**
 * Last e-file step before submission, opened once the summary and charge data are loaded. The
 * fragment pays and submits on the save button.
 */
public class EfileSummaryActivity extends TaxStatusActivity {

	@Override
	public Fragment getFragmentInstance() {
		return new EfileSummaryFragment();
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
		return getString(R.string.pay_and_efile);
	}

	@Override
	protected void onResume() {
		super.onResume();
		getEventBus().post(new SetupActionBarEvent(getString(R.string.review_and_efile)));
	}
}
