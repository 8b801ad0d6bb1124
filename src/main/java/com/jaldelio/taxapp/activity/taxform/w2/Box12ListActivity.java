/*
 * Hosts Box12ListFragment with the save-button fragment shown and the refund-amount fragment
 * hidden. Each resume posts the edit_box_12_info title and records a screen view. The fragment's
 * save handler finishes this activity.
 */
package com.jaldelio.taxapp.activity.taxform.w2;

import android.support.v4.app.Fragment;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TaxStatusActivity;
import com.jaldelio.taxapp.event.SetupActionBarEvent;
import com.jaldelio.taxapp.util.AppUtil;

public class Box12ListActivity extends TaxStatusActivity {

	@Override
	public Fragment getFragmentInstance() {
		return new Box12ListFragment();
	}

	@Override
	public boolean hasSaveButtonFragment() {
		return true;
	}

	@Override
	public boolean hasRefundAmountFragment() {
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();

		getEventBus().post(new SetupActionBarEvent(getString(R.string.edit_box_12_info)));
        AppUtil.sendScreen(this, "Box12ListActivity");
	}
}
