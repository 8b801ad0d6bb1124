/*
 * Binds three Button fields and one TextView of ACAHealthcareFragment to views found in a source
 * object, in a fixed order, and clears all four in reset. Any lookup that returns null throws
 * IllegalStateException, so a missing view aborts injection and leaves the fields after it unset.
 */
package com.jaldelio.taxapp.activity.ACA;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class ACAHealthcareFragment$$ViewInjector {
  public static void inject(Views.Finder finder, final com.jaldelio.taxapp.activity.ACA.ACAHealthcareFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.acaEntireYearBtn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427438' for field 'acaEntireYearBtn' was not found. If this field binding is optional add '@Optional'.");
    }
    target.acaEntireYearBtn = (Button) view;
    view = finder.findById(source, R.id.acaPartBtn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427439' for field 'acaPartBtn' was not found. If this field binding is optional add '@Optional'.");
    }
    target.acaPartBtn = (Button) view;
    view = finder.findById(source, R.id.acaNoneBtn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427440' for field 'acaNoneBtn' was not found. If this field binding is optional add '@Optional'.");
    }
    target.acaNoneBtn = (Button) view;
    // This field is cast to TextView, not Button, so the view under this id must be a TextView or
    // the cast throws ClassCastException.
    view = finder.findById(source, R.id.helpTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427441' for field 'helpTextView' was not found. If this field binding is optional add '@Optional'.");
    }
    target.helpTextView = (TextView) view;
  }

  /**
   * Nulls every field that inject sets, so the fragment drops its view references; a field added
   * to inject needs a matching line here.
   */
  public static void reset(com.jaldelio.taxapp.activity.ACA.ACAHealthcareFragment target) {
    target.acaEntireYearBtn = null;
    target.acaPartBtn = null;
    target.acaNoneBtn = null;
    target.helpTextView = null;
  }
}
