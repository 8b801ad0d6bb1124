/*
 * Hosts TaxFormsUnsupportedFragment with no refund-amount fragment. On every resume it posts an
 * event that asks for the action bar to show the tax forms label.
 */
package com.jaldelio.taxapp.activity.overview;

import android.support.v4.app.Fragment;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TaxStatusActivity;
import com.jaldelio.taxapp.event.SetupActionBarEvent;

public class TaxFormsUnsupportedActivity extends TaxStatusActivity {

    @Override
    protected void onResume() {
        super.onResume();
        getEventBus().post(new SetupActionBarEvent(R.string.tax_forms_label));
    }

    @Override
    public boolean hasRefundAmountFragment() {
        return false;
    }

    @Override
    public Fragment getFragmentInstance() {
        return new TaxFormsUnsupportedFragment();
    }

}
