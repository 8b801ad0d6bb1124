/*
 * Hosts the dependent add/edit screen. It tells the base activity a save button is wanted and
 * supplies a new DependentEntryFragment as its content. On every resume, not just on create, it
 * posts an action-bar setup event with the dependent add/edit title.
 */
package com.jaldelio.taxapp.activity.aboutyou.dependent;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TaxStatusActivity;
import com.jaldelio.taxapp.event.SetupActionBarEvent;

public class DependentEntryActivity extends TaxStatusActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean hasSaveButtonFragment() {
		return true;
	}

	@Override
	public Fragment getFragmentInstance() {
		return new DependentEntryFragment();
	}

	@Override
	protected void onResume() {
		super.onResume();
		getEventBus().post(new SetupActionBarEvent(R.string.dependent_add_edit));
	}
}
