/*
 * Binds the six views that StatesFragment uses from its inflated layout, and clears them again.
 * inject looks up each id on the source object through the given finder. If an id is absent, it
 * stops at once with an IllegalStateException that names the field. Otherwise it casts the view to
 * the field's widget type before assigning it. Views are bound in a fixed order, so a missing view
 * leaves every later field unassigned.
 */
package com.jaldelio.taxapp.activity.overview;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class StatesFragment$$ViewInjector {
  public static void inject(Views.Finder finder, StatesFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.stateLinearLayoutRoot);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131427699" + "' for field 'root' was not found. If this field binding is optional add '@Optional'.");
    }
    // The cast throws ClassCastException if the layout uses a different widget type for this id,
    // and the later fields then stay unassigned.
    target.root = (LinearLayout) view;

    view = finder.findById(source, R.id.stateScrollView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131427698" + "' for field 'scrollView' was not found. If this field binding is optional add '@Optional'.");
    }
    target.scrollView = (ScrollView) view;

    view = finder.findById(source, R.id.uniqueSituationCardView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131427700" + "' for field 'uniqueSituationCardView' was not found. If this field binding is optional add '@Optional'.");
    }
    target.uniqueSituationCardView = (CardView) view;

    view = finder.findById(source, R.id.stateSaveButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131427703" + "' for field 'stateSaveButton' was not found. If this field binding is optional add '@Optional'.");
    }
    target.stateSaveButton = (Button) view;

    view = finder.findById(source, R.id.stateSaveCardView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131427702" + "' for field 'stateSaveCardView' was not found. If this field binding is optional add '@Optional'.");
    }
    target.stateSaveCardView = (CardView) view;

    view = finder.findById(source, R.id.moreButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131427701" + "' for field 'moreButton' was not found. If this field binding is optional add '@Optional'.");
    }
    target.moreButton = (Button) view;
  }

  /**
   * Nulls the same six fields that inject assigns, so the fragment no longer holds views from a
   * layout it has discarded.
   */
  public static void reset(StatesFragment target) {
    target.root = null;
    target.scrollView = null;
    target.uniqueSituationCardView = null;
    target.stateSaveButton = null;
    target.stateSaveCardView = null;
    target.moreButton = null;
  }
}
