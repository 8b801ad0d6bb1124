/*
 * Binds the months-in-home spinner found in a source to the fragment's mMonthsInHomeSelect field,
 * and clears it in reset.
 */
package com.jaldelio.taxapp.activity.aboutyou.dialog.dependent;

import android.view.View;
import android.widget.Spinner;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class MonthsInHomeFragment$$ViewInjector {
  public static void inject(Views.Finder finder, final com.jaldelio.taxapp.activity.aboutyou.dialog.dependent.MonthsInHomeFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.mSelectSpinner);
    // A missing spinner throws IllegalStateException at bind time, rather than a null field
    // failing later in onCreateDialog.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427560' for field 'mMonthsInHomeSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mMonthsInHomeSelect = (Spinner) view;
  }

  public static void reset(com.jaldelio.taxapp.activity.aboutyou.dialog.dependent.MonthsInHomeFragment target) {
    target.mMonthsInHomeSelect = null;
  }
}
