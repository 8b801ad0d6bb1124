/*
 * Hosts W2PhotoFragment without the save button or refund amount panels, and on each resume posts
 * an event that sets the action bar title to "W2 Photo".
 */
package com.jaldelio.taxapp.activity.taxform.w2;

import android.support.v4.app.Fragment;

import com.jaldelio.taxapp.base.TaxStatusActivity;
import com.jaldelio.taxapp.event.SetupActionBarEvent;

public class W2PhotoActivity extends TaxStatusActivity {

	@Override
	public Fragment getFragmentInstance() {
		return new W2PhotoFragment();
	}

	@Override
	public boolean hasSaveButtonFragment() {
		return false;
	}

	@Override
	public boolean hasRefundAmountFragment(){
		return false;
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		getEventBus().post(new SetupActionBarEvent("W2 Photo"));
	}

}
