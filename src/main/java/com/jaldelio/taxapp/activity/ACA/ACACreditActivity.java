/*
 * Screen shell hosting ACACreditFragment, which the coverage screen opens for marketplace plans;
 * it shows no save-button fragment and reposts the healthcare action-bar setup event on each
 * resume.
 */
package com.jaldelio.taxapp.activity.ACA;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TaxStatusActivity;
import com.jaldelio.taxapp.event.SetupActionBarEvent;

public class ACACreditActivity extends TaxStatusActivity
{
	@Override
	public Fragment getFragmentInstance()
	{
		return new ACACreditFragment();
	}

    @Override
    public boolean hasSaveButtonFragment()
    {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        getEventBus().post(new SetupActionBarEvent(R.string.aca_healthcare_label, true));
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
}
