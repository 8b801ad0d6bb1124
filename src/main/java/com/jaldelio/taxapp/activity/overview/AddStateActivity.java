/*
 * Hosts the screen for adding a state return: it supplies an AddStateFragment as its content and,
 * each time it resumes, posts a fixed action bar title.
 */
package com.jaldelio.taxapp.activity.overview;

import android.support.v4.app.Fragment;

import com.jaldelio.taxapp.base.ListActivity;
import com.jaldelio.taxapp.event.SetupActionBarEvent;

public class AddStateActivity extends ListActivity {

    @Override
    public void onResume() {
        super.onResume();
        getEventBus().post(new SetupActionBarEvent("State Filing - New State"));
    }

    @Override
    public Fragment getFragmentInstance() {
        return new AddStateFragment();
    }
}
