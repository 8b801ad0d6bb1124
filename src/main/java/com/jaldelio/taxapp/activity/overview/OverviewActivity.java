/*
 * Shows the federal overview screen: it supplies an OverviewFragment as its content and posts the
 * overview string resource as the action bar title on every resume.
 */
package com.jaldelio.taxapp.activity.overview;

import android.support.v4.app.Fragment;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TaxStatusActivity;
import com.jaldelio.taxapp.event.SetupActionBarEvent;

public class OverviewActivity extends TaxStatusActivity {

    @Override
    protected void onResume() {
        super.onResume();
        getEventBus().post(new SetupActionBarEvent(R.string.overview));
    }

    @Override
    public Fragment getFragmentInstance() {
        return new OverviewFragment();
    }
}
