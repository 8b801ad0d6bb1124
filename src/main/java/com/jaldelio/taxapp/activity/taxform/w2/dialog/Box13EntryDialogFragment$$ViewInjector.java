/*
 * Finds the Box 13 list view in the given source and assigns it, cast to ListView, to the
 * fragment's mBox13ListView. A missing view throws IllegalStateException, and reset sets the field
 * back to null.
 */
package com.jaldelio.taxapp.activity.taxform.w2.dialog;

import android.view.View;
import android.widget.ListView;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class Box13EntryDialogFragment$$ViewInjector {
  public static void inject(Views.Finder finder, com.jaldelio.taxapp.activity.taxform.w2.dialog.Box13EntryDialogFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.mBox13ListView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.mBox13ListView + "' "
          + "for field 'mBox13ListView' was not found. If this field binding is optional add "
          + "'@Optional'.");
    }
    // A view of another type with this id makes the cast throw ClassCastException.
    target.mBox13ListView = (ListView) view;
  }

  public static void reset(com.jaldelio.taxapp.activity.taxform.w2.dialog.Box13EntryDialogFragment target) {
    target.mBox13ListView = null;
  }
}
