/*
 * Hosts a single state's filing screen: the title shows mStID, the content fragment is built from
 * mStID, mNewState and mStType, and hasRefundAmountFragment returns false.
 */
package com.jaldelio.taxapp.activity.overview;

import android.support.v4.app.Fragment;

import com.jaldelio.taxapp.base.TaxStatusActivity;
import com.jaldelio.taxapp.event.SetupActionBarEvent;

public class StatesActivity extends TaxStatusActivity {

    public boolean hasRefundAmountFragment() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        getEventBus().post(new SetupActionBarEvent("State Filing - " + mStID));
    }

    @Override
    public Fragment getFragmentInstance() {
        return StatesFragment.newInstance(mStID, mNewState, mStType);
    }
}
