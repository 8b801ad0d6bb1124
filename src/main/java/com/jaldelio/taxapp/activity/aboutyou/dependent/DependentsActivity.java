package com.jaldelio.taxapp.activity.aboutyou.dependent;

import android.support.v4.app.Fragment;

import com.jaldelio.taxapp.base.TaxStatusActivity;
import com.jaldelio.taxapp.event.SetupActionBarEvent;
import com.jaldelio.taxapp.ui.TitleMenuFragment;

public class DependentsActivity extends TaxStatusActivity {

    /**
     * Title text for this screen's title menu.
     */
    public Fragment getTitleMenuFragment() {
        return TitleMenuFragment.newInstance("Dependents", true, true);
    }

    @Override
    public Fragment getFragmentInstance() {
        return new DependentsGridFragment();
    }

    @Override
    public boolean hasSaveButtonFragment() {
        return false;
    }

    @Override
    protected void onResume() {
        // Posts the action bar title on every resume, after the base class has resumed.
        super.onResume();
        getEventBus().post(new SetupActionBarEvent("Dependents"));
    }

}
