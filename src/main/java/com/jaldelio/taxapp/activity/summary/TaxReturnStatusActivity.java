package com.jaldelio.taxapp.activity.summary;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TaxStatusActivity;
import com.jaldelio.taxapp.event.SetupActionBarEvent;
import com.jaldelio.taxapp.ui.LogoutEvent;

/**
 * This is Tax Return Status Activity
 * 
 */
public class TaxReturnStatusActivity extends TaxStatusActivity {

	@Override
	public Fragment getFragmentInstance() {

		// gets the TaxReturnStatusFragment instance
		return new TaxReturnStatusFragment();
	}

	@Override
	public boolean hasSaveButtonFragment() {

		// fragment with savebutton does not exist for tax return
		return false;
	}

	@Override
	protected void onResume() {

		// resume tax return status activity
		super.onResume();
		// The title is resolved to a String before posting, unlike SummaryActivity, which passes
		// the resource id.
		getEventBus().post(new SetupActionBarEvent(getString(R.string.tax_return_status), false));
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Both the save-button fragment and the refund-amount fragment are turned off for this screen.
	 */
	@Override
	public boolean hasRefundAmountFragment() {

		// fragment for refund amount doesnt exist
		return false;
	}
	
	/**
	 * super is not called, so Back never just finishes this activity; it posts LogoutEvent
	 * instead.
	 */
	@Override
	public void onBackPressed(){
		// going back logs the user out
		getEventBus().post(new LogoutEvent());
	}
}
