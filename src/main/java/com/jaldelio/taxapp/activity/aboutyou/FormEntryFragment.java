package com.jaldelio.taxapp.activity.aboutyou;

import com.jaldelio.taxapp.base.TSBaseFragment;
import com.jaldelio.taxapp.event.SaveButtonPressedEvent;

/**
 * A fragment for use in the FormEntryActivity
 */
public abstract class FormEntryFragment extends TSBaseFragment {
  
  /**
   * Supplies the title returned by FormEntryActivity.getFragmentTitle.
   */
  public abstract String getFormTitle();
  
  /**
   * Each form decides how to save when the save button is pressed.
   */
  public abstract void onEvent(SaveButtonPressedEvent event);
  
}
