/*
 * Hosts StateInfoFragment inside the TaxStatusActivity frame with a save button and no refund
 * amount panel, and on each resume posts the state information title, as a string resource id, for
 * the action bar.
 */
package com.jaldelio.taxapp.activity.taxform.w2;

import android.support.v4.app.Fragment;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TaxStatusActivity;
import com.jaldelio.taxapp.event.SetupActionBarEvent;

public class StateInfoActivity extends TaxStatusActivity {

    @Override
    public Fragment getFragmentInstance() {
        return new StateInfoFragment();
    }

    @Override
    public boolean hasSaveButtonFragment() {
        return true;
    }

    @Override
    public boolean hasRefundAmountFragment() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getEventBus().post(new SetupActionBarEvent(R.string.state_information));
    }
}
