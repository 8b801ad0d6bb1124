/*
 * Hosts a W2DisplayGridFragment. Each time it resumes, it asks the client manager to load the
 * abbreviated W2s and sets the action bar title to the W2 label.
 */
package com.jaldelio.taxapp.activity.taxform.w2;

import android.support.v4.app.Fragment;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TaxStatusActivity;
import com.jaldelio.taxapp.event.SetupActionBarEvent;

public class W2DisplayGridActivity extends TaxStatusActivity {
    @Override
    public Fragment getFragmentInstance() {
        return new W2DisplayGridFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the W2 list is requested again after returning from
        // another screen.
        getTSClientManager().loadAllAbbreviatedW2s(this);
        getEventBus().post(new SetupActionBarEvent(R.string.w2_label));
    }
}
