package com.jaldelio.taxapp.activity.taxform;

import android.support.v4.app.Fragment;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TaxStatusActivity;
import com.jaldelio.taxapp.event.SetupActionBarEvent;

/**
 * Screen host whose fragment is the tax form; the action bar title is reset on every resume, not
 * only on first creation.
 */
public class TaxFormActivity extends TaxStatusActivity {
    @Override
    public Fragment getFragmentInstance() {
        // Each call returns a new fragment; no instance is kept here.
        return new TaxFormFragment();
    }

    /**
     * When this activity becomes the topmost activity in the foreground, post an {@link com.jaldelio.taxapp.event.SetupActionBarEvent}.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //Set the title when we resume
        getEventBus().post(new SetupActionBarEvent(getString(R.string.w2_add_edit)));
    }
}
