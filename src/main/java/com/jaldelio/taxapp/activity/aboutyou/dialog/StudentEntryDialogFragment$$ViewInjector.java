/*
 * Binds the yes/no toggle and its label text view from a source into the student dialog's fields,
 * and nulls both in reset.
 */
package com.jaldelio.taxapp.activity.aboutyou.dialog;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class StudentEntryDialogFragment$$ViewInjector {
  public static void inject(Views.Finder finder, final com.jaldelio.taxapp.activity.aboutyou.dialog.StudentEntryDialogFragment target, Object source) {
    View view;
    // The views are looked up in turn; the first missing one throws IllegalStateException, so the
    // label is never bound if the toggle is absent.
    view = finder.findById(source, R.id.mYesNoSelect);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427841' for field 'mYesNoEntrySelectToggle' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mYesNoEntrySelectToggle = (ToggleButton) view;

    view = finder.findById(source, R.id.selectFragmentText);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427840' for field 'mYesNoDialogLabel' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mYesNoDialogLabel = (TextView) view;
  }

  /**
   * Clearing both fields drops the fragment's references to the views.
   */
  public static void reset(com.jaldelio.taxapp.activity.aboutyou.dialog.StudentEntryDialogFragment target) {
    target.mYesNoEntrySelectToggle = null;
    target.mYesNoDialogLabel = null;
  }
}
