/*
 * Binds the two buttons of SaveProgressFragment from a source view, throwing IllegalStateException
 * when either id is missing, and nulls both again in reset.
 */
package com.jaldelio.taxapp.activity.login;

import android.view.View;
import android.widget.Button;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class SaveProgressFragment$$ViewInjector {
  /**
   * mConvertTrialButton is bound before mNotRightNowButton, so a missing second button leaves the
   * first one already set.
   */
  public static void inject(Views.Finder finder, final SaveProgressFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.mConvertTrialButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427661' for field 'mConvertTrialButton' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mConvertTrialButton = (Button) view;
    view = finder.findById(source, R.id.mNotRightNowButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427662' for field 'mNotRightNowButton' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mNotRightNowButton = (Button) view;
  }

  public static void reset(SaveProgressFragment target) {
    target.mConvertTrialButton = null;
    target.mNotRightNowButton = null;
  }
}
