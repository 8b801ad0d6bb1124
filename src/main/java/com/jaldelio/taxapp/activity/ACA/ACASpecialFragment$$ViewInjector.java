package com.jaldelio.taxapp.activity.ACA;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Views;

import com.jaldelio.taxapp.R;

/**
 * Binds the yes and no certificate buttons and an example TextView of ACASpecialFragment to views
 * found in a source object, and nulls all three in reset. Any lookup that returns null throws
 * IllegalStateException, so a missing view stops injection and leaves the fields after it unset.
 */
public class ACASpecialFragment$$ViewInjector {
  public static void inject(Views.Finder finder, final com.jaldelio.taxapp.activity.ACA.ACASpecialFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.acaYesCertBtn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427445' for field 'acaYesCertBtn' was not found. If this field binding is optional add '@Optional'.");
    }
    target.acaYesCertBtn = (Button) view;
    view = finder.findById(source, R.id.acaNoCertBtn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427446' for field 'acaNoCertBtn' was not found. If this field binding is optional add '@Optional'.");
    }
    target.acaNoCertBtn = (Button) view;
    // The third binding is a TextView, so a view of another type under this id makes the cast
    // throw ClassCastException.
    view = finder.findById(source, R.id.exampleTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427444' for field 'exampleTextView' was not found. If this field binding is optional add '@Optional'.");
    }
    target.exampleTextView = (TextView) view;
  }

  /**
   * Clears every field inject sets; a field added to inject needs a matching line here so the
   * fragment drops that view too.
   */
  public static void reset(com.jaldelio.taxapp.activity.ACA.ACASpecialFragment target) {
    target.acaYesCertBtn = null;
    target.acaNoCertBtn = null;
    target.exampleTextView = null;
  }
}
