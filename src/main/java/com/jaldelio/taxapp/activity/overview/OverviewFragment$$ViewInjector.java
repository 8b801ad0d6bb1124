/*
 * Binds the thirteen view fields of OverviewFragment from source, and clears them again. inject
 * looks up each id through the finder in a fixed order. When a view is missing it throws an
 * IllegalStateException naming the field; otherwise it casts the view to the field's widget type.
 * reset sets all thirteen fields back to null.
 */
package com.jaldelio.taxapp.activity.overview;

import android.view.View;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class OverviewFragment$$ViewInjector {
  public static void inject(final Views.Finder finder, final com.jaldelio.taxapp.activity.overview.OverviewFragment target, Object source) {
    // One local is reused for every lookup. Each field is assigned right after its check, so if a
    // later lookup throws, the fields bound before it stay set.
    View view;
    // Lookups follow the fragment's field order: the W2 views first, then the 1099 views, then the
    // button.
    view = finder.findById(source, R.id.mTaxFormsSection);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427603' for field 'mTaxFormsSection' was not found. If this field binding is optional add '@Optional'.");
    }
    // The cast throws ClassCastException if the layout puts a different widget type under this id,
    // and no null check catches that.
    target.mTaxFormsSection = (android.widget.LinearLayout) view;
    view = finder.findById(source, R.id.w2DetailLayout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427606' for field 'w2DetailLayout' was not found. If this field binding is optional add '@Optional'.");
    }
    target.w2DetailLayout = (android.widget.LinearLayout) view;
    view = finder.findById(source, R.id.w2Indicator);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427604' for field 'w2Indicator' was not found. If this field binding is optional add '@Optional'.");
    }
    // The indicator stays a plain View, so any widget under this id binds without a cast; the
    // fragment only changes its background.
    target.w2Indicator = view;
    view = finder.findById(source, R.id.w2NoInfoAvailable);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427605' for field 'w2NoInfoAvailable' was not found. If this field binding is optional add '@Optional'.");
    }
    target.w2NoInfoAvailable = (android.widget.TextView) view;
    view = finder.findById(source, R.id.w2Number);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427608' for field 'w2Number' was not found. If this field binding is optional add '@Optional'.");
    }
    target.w2Number = (android.widget.TextView) view;
    view = finder.findById(source, R.id.w2Section);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427607' for field 'w2Section' was not found. If this field binding is optional add '@Optional'.");
    }
    target.w2Section = (android.widget.LinearLayout) view;
    // The 1099 block mirrors the W2 block, with each ten99 field taking the role of its w2
    // counterpart.
    view = finder.findById(source, R.id.m1099FormsSection);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427610' for field 'm1099FormsSection' was not found. If this field binding is optional add '@Optional'.");
    }
    target.m1099FormsSection = (android.widget.LinearLayout) view;
    view = finder.findById(source, R.id.ten99DetailLayout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427613' for field 'ten99DetailLayout' was not found. If this field binding is optional add '@Optional'.");
    }
    target.ten99DetailLayout = (android.widget.LinearLayout) view;
    view = finder.findById(source, R.id.ten99Indicator);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427611' for field 'ten99Indicator' was not found. If this field binding is optional add '@Optional'.");
    }
    target.ten99Indicator = view;
    view = finder.findById(source, R.id.ten99NoInfoAvailable);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427612' for field 'ten99NoInfoAvailable' was not found. If this field binding is optional add '@Optional'.");
    }
    target.ten99NoInfoAvailable = (android.widget.TextView) view;
    view = finder.findById(source, R.id.ten99Number);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427615' for field 'ten99Number' was not found. If this field binding is optional add '@Optional'.");
    }
    target.ten99Number = (android.widget.TextView) view;
    view = finder.findById(source, R.id.ten99Section);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427614' for field 'ten99Section' was not found. If this field binding is optional add '@Optional'.");
    }
    target.ten99Section = (android.widget.LinearLayout) view;
    view = finder.findById(source, R.id.mMoreFormsButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427617' for field 'mMoreFormsButton' was not found. If this field binding is optional add '@Optional'.");
    }
    // Only a Button or a subclass of it passes this cast.
    target.mMoreFormsButton = (android.widget.Button) view;
  }

  /**
   * Clears the fields in the same order inject sets them and touches no other state in the
   * fragment.
   */
  public static void reset(com.jaldelio.taxapp.activity.overview.OverviewFragment target) {
    target.mTaxFormsSection = null;
    target.w2DetailLayout = null;
    target.w2Indicator = null;
    target.w2NoInfoAvailable = null;
    target.w2Number = null;
    target.w2Section = null;
    target.m1099FormsSection = null;
    target.ten99DetailLayout = null;
    target.ten99Indicator = null;
    target.ten99NoInfoAvailable = null;
    target.ten99Number = null;
    target.ten99Section = null;
    target.mMoreFormsButton = null;
  }
}
