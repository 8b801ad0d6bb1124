/*
 * Binds the three views that W2DisplayGridFragment uses, looking each one up by resource id
 * through the Finder and casting it to the field's widget type. reset clears the same three
 * fields.
 */
package com.jaldelio.taxapp.activity.taxform.w2;

import android.view.View;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class W2DisplayGridFragment$$ViewInjector {
  public static void inject(Views.Finder finder, final com.jaldelio.taxapp.activity.taxform.w2.W2DisplayGridFragment target, Object source) {
    View view;
    // Each lookup throws IllegalStateException when the view is missing. Fields bound before the
    // failing one stay assigned, and the later ones stay unset.
    view = finder.findById(source, R.id.mW2ListView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427784' for field 'mW2ListView' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mW2ListView = (android.widget.ListView) view;
    view = finder.findById(source, R.id.mAddW2Button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427785' for field 'mAddW2Button' was not found. If this field binding is optional add '@Optional'.");
    }
    // The casts throw ClassCastException if the layout uses another widget type for that id.
    target.mAddW2Button = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.mNoW2s);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427783' for field 'mNoW2s' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mNoW2s = (android.widget.TextView) view;
  }

  /**
   * Drops the view references that inject set. inject must run again before the fragment touches
   * these fields.
   */
  public static void reset(com.jaldelio.taxapp.activity.taxform.w2.W2DisplayGridFragment target) {
    target.mW2ListView = null;
    target.mAddW2Button = null;
    target.mNoW2s = null;
  }
}
