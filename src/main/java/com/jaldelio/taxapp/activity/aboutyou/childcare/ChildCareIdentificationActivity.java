/*
 * Hosts ChildCareIdentificationFragment with a save button and no refund amount, and on each
 * resume sets the action bar title from a fixed string instead of a string resource.
 */
package com.jaldelio.taxapp.activity.aboutyou.childcare;

import android.support.v4.app.Fragment;

import com.jaldelio.taxapp.base.TaxStatusActivity;
import com.jaldelio.taxapp.event.SetupActionBarEvent;

public class ChildCareIdentificationActivity extends TaxStatusActivity {

    @Override
    public boolean hasRefundAmountFragment() {
        return false;
    }

    @Override
    public boolean hasSaveButtonFragment() {
        return true;
    }

    @Override
    public Fragment getFragmentInstance() {
        return new ChildCareIdentificationFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();

        getEventBus().post(new SetupActionBarEvent("Add/Edit Childcare Provider"));
    }
}
