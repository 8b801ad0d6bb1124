/*
 * Hosts a SaveProgressFragment as its content, shows no refund amount fragment, and on each resume
 * posts the save_progress_title string as the action bar title.
 */
package com.jaldelio.taxapp.activity.login;

import android.support.v4.app.Fragment;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TaxStatusActivity;
import com.jaldelio.taxapp.event.SetupActionBarEvent;

public class SaveProgressActivity extends TaxStatusActivity {
    @Override
    public Fragment getFragmentInstance() {
        return new SaveProgressFragment();
    }

    @Override
    public boolean hasRefundAmountFragment() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getEventBus().post(new SetupActionBarEvent(getString(R.string.save_progress_title)));
    }
}
