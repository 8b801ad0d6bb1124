/*
 * Hosts the dependents list screen. The base activity places the fragment returned by
 * getFragmentInstance, and this class puts a title menu fragment into titleMenuArea when the
 * screen is created fresh. Every resume posts an action-bar event titled Dependents.
 */
package com.jaldelio.taxapp.activity.aboutyou.dependent;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TaxStatusActivity;
import com.jaldelio.taxapp.event.SetupActionBarEvent;
import com.jaldelio.taxapp.ui.TitleMenuFragment;

public class DependentsActivity extends TaxStatusActivity {

    public Fragment getTitleMenuFragment() {
        return TitleMenuFragment.newInstance("Dependents", true, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added once, like the other fragments; a recreated screen gets it back from the manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.titleMenuArea, getTitleMenuFragment())
                    .commit();
        }
    }

    @Override
    public Fragment getFragmentInstance() {
        return new DependentsGridFragment();
    }

    @Override
    public boolean hasSaveButtonFragment() {
        // False tells the base activity that this screen has no save button fragment.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted on each resume, so the action bar is set again after the user returns from
        // another screen.
        getEventBus().post(new SetupActionBarEvent("Dependents"));
    }

}
