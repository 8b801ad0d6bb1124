/*
 * Hosts UnemploymentGridFragment. On every resume it requests a new load of all 1099-G entries and
 * posts an action bar setup titled with the unemployment string.
 */
package com.jaldelio.taxapp.activity.taxform.Unemployment;

import android.support.v4.app.Fragment;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TaxStatusActivity;
import com.jaldelio.taxapp.event.SetupActionBarEvent;

public class UnemploymentGridActivity extends TaxStatusActivity {

    @Override
    public Fragment getFragmentInstance() {
        return new UnemploymentGridFragment();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        getTSClientManager().getAll1099GAsync();
        getEventBus().post(new SetupActionBarEvent(R.string.unemployment));
    }
}
