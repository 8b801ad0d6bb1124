/*
 * Hosts ACASpecialFragment, reports no save-button fragment, and on every resume posts a
 * SetupActionBarEvent with the healthcare label, the same title the earlier health screens use.
 */
package com.jaldelio.taxapp.activity.ACA;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TaxStatusActivity;
import com.jaldelio.taxapp.event.SetupActionBarEvent;

public class ACASpecialActivity extends TaxStatusActivity {

	@Override
	public Fragment getFragmentInstance() {
		return new ACASpecialFragment();
	}

	protected void onResume() {
		super.onResume();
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
