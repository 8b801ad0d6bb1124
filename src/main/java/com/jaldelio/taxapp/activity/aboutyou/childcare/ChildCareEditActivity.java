/*
 * Hosts ChildCareEditFragment for editing one child care provider, with a save button and no
 * refund amount, and sets the action bar title on every resume.
 */
package com.jaldelio.taxapp.activity.aboutyou.childcare;

import android.support.v4.app.Fragment;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TaxStatusActivity;
import com.jaldelio.taxapp.event.SetupActionBarEvent;

public class ChildCareEditActivity extends TaxStatusActivity {

    @Override
    public boolean hasRefundAmountFragment() {
        return false;
    }

    @Override
    public boolean hasSaveButtonFragment() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Posted again on each resume, so returning from a screen opened here restores this title.
        getEventBus().post(new SetupActionBarEvent(R.string.edit_child_care));
    }

    @Override
    public Fragment getFragmentInstance() {
        return new ChildCareEditFragment();
    }
}
