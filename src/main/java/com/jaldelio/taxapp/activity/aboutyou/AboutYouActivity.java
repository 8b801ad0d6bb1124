/*
 * Starts the About You section by hosting an AboutYouFragment under a save button of type
 * ABOUT_YOU labelled "Save and Continue". It also sets the action bar title each time the screen
 * resumes.
 */
package com.jaldelio.taxapp.activity.aboutyou;

import android.support.v4.app.Fragment;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TaxStatusActivity;
import com.jaldelio.taxapp.event.SetupActionBarEvent;
import com.jaldelio.taxapp.ui.SaveButtonFragment;

/**
 * The entry point to the About You section of the app.
 */
public class AboutYouActivity extends TaxStatusActivity {

  @Override
  public Fragment getFragmentInstance() {
    return new AboutYouFragment();
  }

  @Override
  public boolean hasSaveButtonFragment() {
    return true;
  }

  @Override
  public Fragment getSaveButtonFragment() {
    return SaveButtonFragment.newInstance(SaveButtonType.ABOUT_YOU, "Save and Continue");
  }

  @Override
  protected void onResume() {
    super.onResume();
    // This is posted on every resume rather than once at creation, so the About You title is set
    // again whenever this activity comes back to the foreground.
    getEventBus().post(new SetupActionBarEvent(R.string.about_you_label));
  }
}
