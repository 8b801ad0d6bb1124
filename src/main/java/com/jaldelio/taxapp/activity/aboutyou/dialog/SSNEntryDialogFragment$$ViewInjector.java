/*
 * Binds the SSN input view found in a source to the dialog fragment's mSSNInput field, and clears
 * that field again in reset.
 */
package com.jaldelio.taxapp.activity.aboutyou.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class SSNEntryDialogFragment$$ViewInjector {
  public static void inject(Views.Finder finder, final com.jaldelio.taxapp.activity.aboutyou.dialog.SSNEntryDialogFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.mSSNInput);
    // Fails at bind time with IllegalStateException when the layout lacks the view, instead of
    // leaving the field null.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427668' for field 'mSSNInput' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mSSNInput = (EditText) view;
  }

  public static void reset(com.jaldelio.taxapp.activity.aboutyou.dialog.SSNEntryDialogFragment target) {
    target.mSSNInput = null;
  }
}
