/*
 * Hosts ACAPurchaseFragment, reports no save-button fragment, and posts a SetupActionBarEvent on
 * every resume.
 */
package com.jaldelio.taxapp.activity.ACA;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TaxStatusActivity;
import com.jaldelio.taxapp.event.SetupActionBarEvent;

public class ACAPurchaseActivity extends TaxStatusActivity {

	@Override
	public Fragment getFragmentInstance() {
		return new ACAPurchaseFragment();
	}

	protected void onResume() {
		super.onResume();
		// This uses the same title resource as ACAHealthcareActivity, so the purchase question
		// appears under the healthcare heading.
		getEventBus().post(new SetupActionBarEvent(R.string.aca_healthcare_label, true));
	}
	
    @Override
    public boolean hasSaveButtonFragment() {
        return false;
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}
}
