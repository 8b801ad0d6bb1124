/*
 * Binds the two buttons of TaxFormsUnsupportedFragment by id through the finder. It throws
 * IllegalStateException naming the field when either id is missing, and reset nulls both fields.
 */
package com.jaldelio.taxapp.activity.overview;

import android.view.View;
import android.widget.Button;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class TaxFormsUnsupportedFragment$$ViewInjector {
  public static void inject(Views.Finder finder, TaxFormsUnsupportedFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.mAppliesButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131427713" + "' for field 'mAppliesButton' was not found. If this field binding is optional add '@Optional'.");
    }
    // The cast throws ClassCastException if the id belongs to a view that is not a Button.
    target.mAppliesButton = (Button) view;

    view = finder.findById(source, R.id.mDoesntApplyButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131427714" + "' for field 'mDoesntApplyButton' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mDoesntApplyButton = (Button) view;
  }

  public static void reset(TaxFormsUnsupportedFragment target) {
    target.mAppliesButton = null;
    target.mDoesntApplyButton = null;
  }
}
