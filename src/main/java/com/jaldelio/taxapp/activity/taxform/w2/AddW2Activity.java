/*
 * Hosts AddW2Fragment as a tax-status screen without the save-button or refund-amount fragments.
 * Each resume posts a SetupActionBarEvent so the "Add a W2" title is set again after returning
 * from another screen.
 */
package com.jaldelio.taxapp.activity.taxform.w2;

import android.support.v4.app.Fragment;

import com.jaldelio.taxapp.base.TaxStatusActivity;
import com.jaldelio.taxapp.event.SetupActionBarEvent;

public class AddW2Activity extends TaxStatusActivity {
    @Override
    public Fragment getFragmentInstance() {
        return new AddW2Fragment();
    }

    @Override
    public boolean hasSaveButtonFragment() {
        return false;
    }

    @Override
    public boolean hasRefundAmountFragment() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        getEventBus().post(new SetupActionBarEvent("Add a W2"));
    }
}
