package com.jaldelio.taxapp.activity.efile;

import android.support.v4.app.Fragment;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TaxStatusActivity;
import com.jaldelio.taxapp.event.SetupActionBarEvent;

/**
 * E-file step for the bank account of a direct deposit or debit, between the filing options and the
 * signature. The fragment saves on the save button.
 */
public class BankAccountActivity extends TaxStatusActivity {

	@Override
	public Fragment getFragmentInstance() {
		return new BankAccountFragment();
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
		getEventBus().post(new SetupActionBarEvent("Bank Account"));
	}
}
