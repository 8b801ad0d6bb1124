/*
 * Hosts ChildCareProviderFragment, keeps the base class's defaults for the refund and save-button
 * fragments, and sets the child care providers title on every resume.
 */
package com.jaldelio.taxapp.activity.aboutyou.childcare;

import android.support.v4.app.Fragment;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TaxStatusActivity;
import com.jaldelio.taxapp.event.SetupActionBarEvent;

public class ChildCareProviderActivity extends TaxStatusActivity {

    @Override
    public Fragment getFragmentInstance() {
        return new ChildCareProviderFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();

        getEventBus().post(new SetupActionBarEvent(R.string.childcare_providers_title));
    }
}
