/*
 * Hosts ACAHelpFragment and reports no save-button fragment. On every resume it posts a
 * SetupActionBarEvent with the help label and a flag of true, so the title is set again each time
 * the screen comes back.
 */
package com.jaldelio.taxapp.activity.ACA;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TaxStatusActivity;
import com.jaldelio.taxapp.event.SetupActionBarEvent;

public class ACAHelpActivity extends TaxStatusActivity {

	@Override
	public Fragment getFragmentInstance() {
		return new ACAHelpFragment();
	}

	protected void onResume() {
		super.onResume();
		getEventBus().post(new SetupActionBarEvent(R.string.aca_help_label, true));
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
