/*
 * Binds the three required views of the state list fragment through the Butterknife finder, which
 * looks them up in the given source. Each lookup is checked for null and throws
 * IllegalStateException at once, so any field after a missing view is left unassigned. reset nulls
 * the same three fields on the target.
 */
package com.jaldelio.taxapp.activity.state;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class StateDisplayGridFragment$$ViewInjector {
  public static void inject(Views.Finder finder, final StateDisplayGridFragment target, Object source) {
    // One local is reused for every lookup, and a field is assigned only after its own null check
    // passes.
    View view;
    view = finder.findById(source, R.id.mNoStates);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427669' for field 'mNoStates' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mNoStates = (TextView) view;
    view = finder.findById(source, R.id.mStateListView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427670' for field 'mStateListView' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mStateListView = (ListView) view;
    view = finder.findById(source, R.id.mAddStateButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427671' for field 'mAddStateButton' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mAddStateButton = (ImageView) view;
  }

  public static void reset(StateDisplayGridFragment target) {
    target.mNoStates = null;
    target.mStateListView = null;
    target.mAddStateButton = null;
  }
}
