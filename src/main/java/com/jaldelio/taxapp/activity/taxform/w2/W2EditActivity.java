package com.jaldelio.taxapp.activity.taxform.w2;

import android.support.v4.app.Fragment;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TaxStatusActivity;
import com.jaldelio.taxapp.event.SetupActionBarEvent;

/**
 * Hosts W2EditFragment, which edits ApplicationState's W2 to edit and handles the save button. Up
 * and a successful save go to the declared parent (W2DisplayGridActivity in the manifest). The
 * fragment reads the "isOCRW2" extra of this activity's intent.
 */
public class W2EditActivity extends TaxStatusActivity {

	@Override
	public Fragment getFragmentInstance() {
		return new W2EditFragment();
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
		getEventBus().post(new SetupActionBarEvent(R.string.w2_add_edit));
	}
}
