package com.jaldelio.taxapp.activity.taxform.Unemployment;

import android.support.v4.app.Fragment;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TaxStatusActivity;
import com.jaldelio.taxapp.event.SetupActionBarEvent;

/**
 * Hosts UnemploymentEditFragment, which edits ApplicationState's 1099-G to edit and handles the
 * save button. A successful save goes up to the declared parent (UnemploymentGridActivity in the
 * manifest).
 */
public class UnemploymentEditActivity extends TaxStatusActivity {

	@Override
	public Fragment getFragmentInstance() {
		return new UnemploymentEditFragment();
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
		getEventBus().post(new SetupActionBarEvent(R.string.unemployment));
	}
}
