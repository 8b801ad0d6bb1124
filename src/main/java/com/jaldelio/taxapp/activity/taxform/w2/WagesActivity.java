/*
 * Hosts WagesFragment with the save button panel but no refund amount panel. On each resume it
 * posts an event that titles the action bar with the wages and withholdings string resource.
 */
package com.jaldelio.taxapp.activity.taxform.w2;

import android.support.v4.app.Fragment;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TaxStatusActivity;
import com.jaldelio.taxapp.event.SetupActionBarEvent;

public class WagesActivity extends TaxStatusActivity {

	@Override
	public Fragment getFragmentInstance() {
		return new WagesFragment();
	}
	
	@Override
	public boolean hasSaveButtonFragment() {
		return true;
	}

	@Override
	public boolean hasRefundAmountFragment(){
		return false;
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		getEventBus().post(new SetupActionBarEvent(R.string.wages_and_withholdings));
	}
}
