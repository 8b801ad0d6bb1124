/*
 * Hosts a NameEntryFragment for the current entry type, with a save button and no refund amount
 * panel. On each resume it titles the action bar for the person whose name is being entered.
 */
package com.jaldelio.taxapp.activity.aboutyou;

import android.support.v4.app.Fragment;

import com.jaldelio.taxapp.base.TaxStatusActivity;
import com.jaldelio.taxapp.event.SetupActionBarEvent;

public class NameEntryActivity extends TaxStatusActivity {

  @Override
  public boolean hasRefundAmountFragment() {
    return false;
  }
  
  @Override
  public Fragment getFragmentInstance() {
    return NameEntryFragment.newInstance(mEntryType);
  }
  
  @Override
  public boolean hasSaveButtonFragment() {
    return true;
  }
  
  @Override
  protected void onResume() {
    super.onResume();
    getEventBus().post(new SetupActionBarEvent(getTitleString()));
  }
  
  private String getTitleString() {
    // The spouse check comes first. A spouse entry gives "Spouse's Name", a dependent gives
    // "Dependent's Name", and any other type gives "Name".
    return mEntryType.isSpouse() ? "Spouse's Name" : (mEntryType.isDependent() ? "Dependent's Name" : "Name");
  }
}
