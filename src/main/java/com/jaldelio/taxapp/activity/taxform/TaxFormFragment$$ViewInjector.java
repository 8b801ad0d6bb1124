/*
 * Binds the three views that TaxFormFragment uses to its fields, looking each one up by id in a
 * given source and failing fast if any is absent; reset undoes the binding.
 */
package com.jaldelio.taxapp.activity.taxform;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class TaxFormFragment$$ViewInjector {
  /**
   * Each view is found in source through the finder and cast to the field's type, so a view of
   * another type throws ClassCastException; a missing view throws before any later field is
   * assigned.
   */
  public static void inject(Views.Finder finder, final com.jaldelio.taxapp.activity.taxform.TaxFormFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.mWagesEntrySelect);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
        + R.id.mWagesEntrySelect + "' for field 'mWagesEntrySelect' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.mWagesEntrySelect = (RelativeLayout) view;
    }
    view = finder.findById(source, R.id.mWagesEntryDisplay);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
        + R.id.mWagesEntryDisplay + "' for field 'mWagesEntryDisplay' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.mWagesEntryDisplay = (TextView) view;
    }
    view = finder.findById(source, R.id.mW2sCountDisplay);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
        + R.id.mW2sCountDisplay + "' for field 'mW2sCountDisplay' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.mW2sCountDisplay = (TextView) view;
    }
  }

  /**
   * Clears every reference that inject sets, so no view stays reachable through the fragment.
   */
  public static void reset(com.jaldelio.taxapp.activity.taxform.TaxFormFragment target) {
    target.mWagesEntrySelect = null;
    target.mWagesEntryDisplay = null;
    target.mW2sCountDisplay = null;
  }
}
