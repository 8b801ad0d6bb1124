/*
 * Binds the owner-select dialog's spinner and label onto its fields. inject looks up each view by
 * id in the given source through the finder, casts it and stores it on the target. reset nulls
 * both fields again. If either view is missing, inject throws IllegalStateException before setting
 * that field, so the layout holding both ids must already exist.
 */
package com.jaldelio.taxapp.activity.taxform.w2.dialog;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class W2OwnerSelectFragment$$ViewInjector {
  public static void inject(Views.Finder finder, final W2OwnerSelectFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.mSelectSpinner);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427560' for field 'mSelectSpinner' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mSelectSpinner = (Spinner) view;
    view = finder.findById(source, R.id.mSelectFragmentText);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427663' for field 'mSelectFragmentText' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mSelectFragmentText = (TextView) view;
  }

  public static void reset(W2OwnerSelectFragment target) {
    target.mSelectSpinner = null;
    target.mSelectFragmentText = null;
  }
}
