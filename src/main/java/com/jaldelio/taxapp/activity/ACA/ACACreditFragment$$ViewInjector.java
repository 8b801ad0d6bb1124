/*
 * Binds the two Button fields of ACACreditFragment to views looked up through a finder in a source
 * object, and clears them again in reset. inject must have run before the fragment touches the
 * fields, and reset nulls both so the fragment no longer holds the views.
 */
package com.jaldelio.taxapp.activity.ACA;

import android.view.View;
import android.widget.Button;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class ACACreditFragment$$ViewInjector {
  /**
   * Each lookup throws IllegalStateException as soon as its id is absent, so a layout missing the
   * first button stops injection before the second field is set.
   */
  public static void inject(Views.Finder finder, final com.jaldelio.taxapp.activity.ACA.ACACreditFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.acaYesCreditBtn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427436' for field 'acaYesCreditBtn' was not found. If this field binding is optional add '@Optional'.");
    }
    target.acaYesCreditBtn = (Button) view;
    view = finder.findById(source, R.id.acaNoCreditBtn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427437' for field 'acaNoCreditBtn' was not found. If this field binding is optional add '@Optional'.");
    }
    target.acaNoCreditBtn = (Button) view;
  }

  public static void reset(com.jaldelio.taxapp.activity.ACA.ACACreditFragment target) {
    target.acaYesCreditBtn = null;
    target.acaNoCreditBtn = null;
  }
}
