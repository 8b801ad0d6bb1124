/*
 * Binds the marketplace and work Button fields of ACAPurchaseFragment to views found in a source
 * object, and nulls both in reset. A lookup that returns null throws IllegalStateException naming
 * the field, so the fragment never sees a half-filled pair past a missing first view.
 */
package com.jaldelio.taxapp.activity.ACA;

import android.view.View;
import android.widget.Button;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class ACAPurchaseFragment$$ViewInjector {
  public static void inject(Views.Finder finder, final com.jaldelio.taxapp.activity.ACA.ACAPurchaseFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.acaMarketPlaceBtn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427442' for field 'acaMarketPlaceBtn' was not found. If this field binding is optional add '@Optional'.");
    }
    target.acaMarketPlaceBtn = (Button) view;
    // Reached only when the first lookup succeeded; this one fails the same way if its view is
    // absent.
    view = finder.findById(source, R.id.acaWorkBtn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427443' for field 'acaWorkBtn' was not found. If this field binding is optional add '@Optional'.");
    }
    target.acaWorkBtn = (Button) view;
  }

  public static void reset(com.jaldelio.taxapp.activity.ACA.ACAPurchaseFragment target) {
    target.acaMarketPlaceBtn = null;
    target.acaWorkBtn = null;
  }
}
