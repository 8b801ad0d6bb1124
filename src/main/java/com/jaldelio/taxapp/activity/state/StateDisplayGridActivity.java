/*
 * Hosts the state list screen: the base activity takes its content from getFragmentInstance, and
 * each resume posts an event that sets the action bar title to the state string.
 */
package com.jaldelio.taxapp.activity.state;

import android.support.v4.app.Fragment;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TaxStatusActivity;
import com.jaldelio.taxapp.event.SetupActionBarEvent;

public class StateDisplayGridActivity extends TaxStatusActivity {
    public StateDisplayGridActivity() {
        super();
    }

    @Override
    public Fragment getFragmentInstance() {
        return new StateDisplayGridFragment();
    }

    protected void onResume() {
        super.onResume();
        getEventBus().post(new SetupActionBarEvent(R.string.state_nocaps));
    }
}
