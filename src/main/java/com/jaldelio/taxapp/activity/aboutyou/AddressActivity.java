/*
 * Hosts an AddressEntryFragment for the current entry type, with a save button and no refund
 * amount panel, and titles the action bar "address" on each resume.
 */
package com.jaldelio.taxapp.activity.aboutyou;

import android.support.v4.app.Fragment;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TaxStatusActivity;
import com.jaldelio.taxapp.event.SetupActionBarEvent;

public class AddressActivity extends TaxStatusActivity {

  @Override
  public Fragment getFragmentInstance() {
    // The activity's entry type is passed on so the fragment knows which stored address to show
    // and overwrite.
    return AddressEntryFragment.newInstance(mEntryType);
  }

  @Override
  public boolean hasRefundAmountFragment() {
    return false;
  }

  @Override
  public boolean hasSaveButtonFragment() {
    return true;
  }

  @Override
  protected void onResume() {
    super.onResume();
    getEventBus().post(new SetupActionBarEvent(R.string.address));
  }
}
