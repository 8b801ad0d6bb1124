/*
 * Binds and clears the single list view field of AddStateFragment: inject looks the view up in
 * source through the finder, and reset sets it back to null.
 */
package com.jaldelio.taxapp.activity.overview;

import android.view.View;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class AddStateFragment$$ViewInjector {
  public static void inject(final Views.Finder finder, final com.jaldelio.taxapp.activity.overview.AddStateFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.stateListView);
    // A missing view fails right away with an exception naming the field, instead of leaving
    // stateListView null.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427447' for field 'stateListView' was not found. If this field binding is optional add '@Optional'.");
    }
    target.stateListView = (android.widget.ListView) view;
  }

  public static void reset(com.jaldelio.taxapp.activity.overview.AddStateFragment target) {
    target.stateListView = null;
  }
}
