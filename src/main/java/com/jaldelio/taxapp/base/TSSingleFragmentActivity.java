/*
 * Activity base that shows the single fragment returned by getFragmentInstance in the main area of
 * the single_fragment_activity layout.
 */
package com.jaldelio.taxapp.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.jaldelio.taxapp.R;

abstract public class TSSingleFragmentActivity extends TSBaseActivity
{
    public abstract Fragment getFragmentInstance();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_fragment_activity);

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.mMainFragmentArea);

        // After a configuration change the fragment manager restores the earlier fragment into
        // mMainFragmentArea, so a new one is created and added only on first launch; without this
        // check the area would get a duplicate.
        if (fragment == null)
        {
            fragment = getFragmentInstance();
            fragmentManager.beginTransaction()
                .add(R.id.mMainFragmentArea, fragment)
                .commit();
        }
    }
}
