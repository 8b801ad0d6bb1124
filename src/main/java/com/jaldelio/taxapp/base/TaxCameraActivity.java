/*
 * Activity base that puts the fragment returned by getFragmentInstance into the camera slot of the
 * tax_camera_activity layout, creating it only when the slot is still empty.
 */
package com.jaldelio.taxapp.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.jaldelio.taxapp.R;

public abstract class TaxCameraActivity extends TSBaseActivity
{
    abstract public Fragment getFragmentInstance();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tax_camera_activity);

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.cameraFragmentSlot);

        // A fragment restored after recreation is already in cameraFragmentSlot, so
        // getFragmentInstance is called only on first creation, and the slot never holds two
        // copies.
        if (fragment == null)
        {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            fragment = getFragmentInstance();
            transaction.add(R.id.cameraFragmentSlot, fragment);
            transaction.commit();
        }
    }
}
