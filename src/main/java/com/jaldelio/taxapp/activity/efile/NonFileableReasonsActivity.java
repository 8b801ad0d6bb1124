package com.jaldelio.taxapp.activity.efile;

import android.support.v4.app.Fragment;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TaxStatusActivity;
import com.jaldelio.taxapp.event.SetupActionBarEvent;

/**
 * This class is used for the activity that shows why a state return can't be
 * e-filed.
 *
 */
public class NonFileableReasonsActivity extends TaxStatusActivity {

	/**
	 * The state id held in mStID is passed into the fragment's arguments.
	 */
	@Override
	public Fragment getFragmentInstance() {
		return NonFileableReasonsFragment.newInstance(mStID);
	}

	@Override
	public boolean hasRefundAmountFragment() {
		return false;
	}

	@Override
	public boolean hasSaveButtonFragment() {
		return false;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		getEventBus().post(
				new SetupActionBarEvent(getString(R.string.filing_options)));
	}

}
