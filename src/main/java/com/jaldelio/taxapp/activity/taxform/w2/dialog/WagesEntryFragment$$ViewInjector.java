/*
 * Binds the wages dialog's EditText, found by the id textEntry, onto mWagesEntryTextEdit. If the
 * view is missing, inject throws IllegalStateException before setting the field. reset clears the
 * field to null.
 */
package com.jaldelio.taxapp.activity.taxform.w2.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class WagesEntryFragment$$ViewInjector {
  public static void inject(Views.Finder finder, final WagesEntryFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.textEntry);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427755' for field 'mWagesEntryTextEdit' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mWagesEntryTextEdit = (EditText) view;
  }

  public static void reset(WagesEntryFragment target) {
    target.mWagesEntryTextEdit = null;
  }
}
