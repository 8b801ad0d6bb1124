/*
 * Supplies ACAHealthcareFragment through getFragmentInstance, reports that it has no save-button
 * fragment, and sets the action bar to the healthcare label on resume.
 */
package com.jaldelio.taxapp.activity.ACA;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TaxStatusActivity;
import com.jaldelio.taxapp.event.SetupActionBarEvent;

public class ACAHealthcareActivity extends TaxStatusActivity {

	@Override
	public Fragment getFragmentInstance() {
		return new ACAHealthcareFragment();
	}

	protected void onResume() {
		super.onResume();
		// Posting from onResume instead of onCreate re-applies the title each time the screen
		// returns to the front.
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
