/*
 * Hosts a W2CameraFragment and titles the action bar "W2 Camera".
 */
package com.jaldelio.taxapp.activity.taxform.w2;

import android.support.v4.app.Fragment;

import com.jaldelio.taxapp.base.TaxCameraActivity;
import com.jaldelio.taxapp.event.SetupActionBarEvent;

public class W2CameraActivity extends TaxCameraActivity {

    @Override
    public Fragment getFragmentInstance() {
        return new W2CameraFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title is posted on every resume, not once, so it is set again whenever the screen
        // returns.
        getEventBus().post(new SetupActionBarEvent("W2 Camera"));
    }
}
