/*
 * Hosts Box14ListFragment as this screen's content inside the TaxStatusActivity frame, with a save
 * button but no refund amount panel. On each resume it posts the Box 14 section title for the
 * action bar and reports the screen name through AppUtil.sendScreen.
 */
package com.jaldelio.taxapp.activity.taxform.w2;

import android.support.v4.app.Fragment;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TaxStatusActivity;
import com.jaldelio.taxapp.event.SetupActionBarEvent;
import com.jaldelio.taxapp.util.AppUtil;

public class Box14ListActivity extends TaxStatusActivity {
    @Override
    public Fragment getFragmentInstance() {
        return new Box14ListFragment();
    }

    @Override
    public boolean hasRefundAmountFragment() { return false; }

    @Override
    public boolean hasSaveButtonFragment() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getEventBus().post(new SetupActionBarEvent(getString(R.string.box_14_section_title)));
        AppUtil.sendScreen(this, "Box14ListActivity");
    }

}
