/*
 * Binds the three views that UnemploymentGridFragment's annotated fields name. Each view is looked
 * up by resource id in source through the Butter Knife finder and cast to the field's type. inject
 * throws IllegalStateException at the first view it can't find, which leaves the fields after it
 * unset. reset nulls all three fields so the fragment keeps no views once its layout is gone.
 */
package com.jaldelio.taxapp.activity.taxform.Unemployment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class UnemploymentGridFragment$$ViewInjector {
  public static void inject(Views.Finder finder, UnemploymentGridFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.m1099GListView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427781' for field 'm1099GListView' was not found. If this field binding is optional add '@Optional'.");
    }
    target.m1099GListView = (ListView) view;
    view = finder.findById(source, R.id.mAdd1099GButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427782' for field 'mAdd1099Button' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mAdd1099Button = (ImageView) view;
    view = finder.findById(source, R.id.mNo1099);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427780' for field 'mNo1099s' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mNo1099s = (TextView) view;
  }

  /**
   * After reset, any use of these fields before the next inject throws NullPointerException.
   */
  public static void reset(UnemploymentGridFragment target) {
    target.m1099GListView = null;
    target.mAdd1099Button = null;
    target.mNo1099s = null;
  }
}
