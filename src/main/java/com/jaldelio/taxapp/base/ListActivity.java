/*
 * Base activity that shows one fragment in mMainFragmentArea of the list_status_activity layout,
 * with subclasses supplying that fragment through getFragmentInstance.
 */
package com.jaldelio.taxapp.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.jaldelio.taxapp.R;

public abstract class ListActivity extends TSBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_status_activity);

        FragmentManager fm = getSupportFragmentManager();
        Fragment statusFragment = fm.findFragmentById(R.id.mMainFragmentArea);

        // The fragment is added only when the area is empty, so a fragment the manager already
        // restored, for example after a rotation, is kept and no duplicate is stacked on top of
        // it.
        if (statusFragment == null) {
            FragmentTransaction trans = fm.beginTransaction();
            trans.add(R.id.mMainFragmentArea, getFragmentInstance());
            trans.commit();
        }
    }

    public abstract Fragment getFragmentInstance();
}
