/*
 * Binds the fragment's stateEINEntry field to the view with id textEntry, throwing
 * IllegalStateException if the layout lacks it; reset sets the field back to null.
 */
package com.jaldelio.taxapp.activity.taxform.w2;

import android.view.View;
import android.widget.EditText;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class StateEINEntryFragment$$ViewInjector {
  public static void inject(Views.Finder finder, StateEINEntryFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.textEntry);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427755' for field 'stateEINEntry' was not found. If this field binding is optional add '@Optional'.");
    }
    target.stateEINEntry = (EditText) view;
  }

  public static void reset(StateEINEntryFragment target) {
    target.stateEINEntry = null;
  }
}
