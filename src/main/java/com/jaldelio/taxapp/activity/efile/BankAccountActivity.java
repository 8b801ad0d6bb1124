package com.jaldelio.taxapp.activity.efile;

import android.support.v4.app.Fragment;

import com.jaldelio.taxapp.base.TaxStatusActivity;
import com.jaldelio.taxapp.event.SetupActionBarEvent;

/**
 * E-file step for the bank account of a direct deposit or debit. For now it only opens; the entry
 * form is still to be written.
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
	protected void onResume() {
		super.onResume();
		getEventBus().post(new SetupActionBarEvent("Bank Account"));
	}
}
