package com.jaldelio.taxapp.activity.summary;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TaxStatusActivity;
import com.jaldelio.taxapp.event.SetupActionBarEvent;

/**
 * This is Summary Activity
 * 
 */
public class SummaryActivity extends TaxStatusActivity {

	@Override
	public Fragment getFragmentInstance() {

		// returns the SummaryFragment
		return new SummaryFragment();
	}

	@Override
	public boolean hasSaveButtonFragment() {

		// has no save button fragment
		return false;
	}

	@Override
	protected void onResume() {

		// resumes the tax activity

		super.onResume();
		// The action bar title is passed as a resource id here, not as a resolved string.
		getEventBus().post(new SetupActionBarEvent(R.string.home_label, false));

		// Reset on every resume, after super.onResume() has run, so the value set in the
		// superclass does not stay.
		hideSummary = false;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
