/*
 * Binds the six Box 14 views of a Box14ListFragment. inject looks up each view by id through the
 * given finder, casts it to the field's widget type and stores it on the target, and reset sets
 * the same fields back to null. The fields are package-private on the fragment, so this class in
 * the same package can assign them directly.
 */
package com.jaldelio.taxapp.activity.taxform.w2;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class Box14ListFragment$$ViewInjector {
  public static void inject(Views.Finder finder, Box14ListFragment target, Object source) {
    View view;
    // Lookups run in field order and stop at the first missing id with an IllegalStateException,
    // so fields bound before that point stay set; a view of the wrong widget type fails at the
    // cast instead.
    view = finder.findById(source, R.id.m14aCode);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427468' for field 'm14aCode' was not found. If this field binding is optional add '@Optional'.");
    }
    target.m14aCode = (Spinner) view;
    view = finder.findById(source, R.id.m14aAmount);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427469' for field 'm14aAmount' was not found. If this field binding is optional add '@Optional'.");
    }
    target.m14aAmount = (EditText) view;
    view = finder.findById(source, R.id.m14bCode);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427470' for field 'm14bCode' was not found. If this field binding is optional add '@Optional'.");
    }
    target.m14bCode = (Spinner) view;
    view = finder.findById(source, R.id.m14bAmount);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427471' for field 'm14bAmount' was not found. If this field binding is optional add '@Optional'.");
    }
    target.m14bAmount = (EditText) view;
    view = finder.findById(source, R.id.m14cCode);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427472' for field 'm14cCode' was not found. If this field binding is optional add '@Optional'.");
    }
    target.m14cCode = (Spinner) view;
    view = finder.findById(source, R.id.m14cAmount);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427473' for field 'm14cAmount' was not found. If this field binding is optional add '@Optional'.");
    }
    target.m14cAmount = (EditText) view;
  }

  /**
   * Nulls every field that inject sets, so the target no longer refers to the views inject found.
   */
  public static void reset(Box14ListFragment target) {
    target.m14aCode = null;
    target.m14aAmount = null;
    target.m14bCode = null;
    target.m14bAmount = null;
    target.m14cCode = null;
    target.m14cAmount = null;
  }
}
