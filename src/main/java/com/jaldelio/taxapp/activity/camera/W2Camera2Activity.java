package com.jaldelio.taxapp.activity.camera;

import android.support.v4.app.Fragment;

import com.jaldelio.taxapp.activity.taxform.w2.W2CameraFragment;
import com.jaldelio.taxapp.base.TaxCameraActivity;
import com.jaldelio.taxapp.event.SetupActionBarEvent;

/**
 * W2 camera screen started on Lollipop and later. No Camera2 fragment exists, so it hosts the same
 * W2CameraFragment as W2CameraActivity; the old camera API still works on these devices.
 */
public class W2Camera2Activity extends TaxCameraActivity {

    @Override
    public Fragment getFragmentInstance() {
        return new W2CameraFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getEventBus().post(new SetupActionBarEvent("W2 Camera"));
    }
}
