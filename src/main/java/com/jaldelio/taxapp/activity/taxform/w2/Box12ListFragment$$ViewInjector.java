/*
 * Binds Box12ListFragment's eight Box 12 views through the Butter Knife finder: a code Spinner and
 * an amount EditText for each of rows a to d. Lookups run in the order a code, a amount, b code
 * and so on. inject throws IllegalStateException at the first missing view, which leaves the later
 * fields unset. reset clears all eight fields.
 */
package com.jaldelio.taxapp.activity.taxform.w2;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class Box12ListFragment$$ViewInjector {
  public static void inject(Views.Finder finder, Box12ListFragment target, Object source) {
    View view;
    // Each Spinner and EditText pair forms one row. Box12ListFragment builds exactly four entry
    // rows from them, so all four pairs must exist in the layout.
    view = finder.findById(source, R.id.m12aCode);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427459' for field 'm12aCode' was not found. If this field binding is optional add '@Optional'.");
    }
    target.m12aCode = (Spinner) view;
    view = finder.findById(source, R.id.m12aAmount);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427460' for field 'm12aAmount' was not found. If this field binding is optional add '@Optional'.");
    }
    target.m12aAmount = (EditText) view;
    view = finder.findById(source, R.id.m12bCode);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427461' for field 'm12bCode' was not found. If this field binding is optional add '@Optional'.");
    }
    target.m12bCode = (Spinner) view;
    view = finder.findById(source, R.id.m12bAmount);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427462' for field 'm12bAmount' was not found. If this field binding is optional add '@Optional'.");
    }
    target.m12bAmount = (EditText) view;
    view = finder.findById(source, R.id.m12cCode);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427463' for field 'm12cCode' was not found. If this field binding is optional add '@Optional'.");
    }
    target.m12cCode = (Spinner) view;
    view = finder.findById(source, R.id.m12cAmount);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427464' for field 'm12cAmount' was not found. If this field binding is optional add '@Optional'.");
    }
    target.m12cAmount = (EditText) view;
    view = finder.findById(source, R.id.m12dCode);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427465' for field 'm12dCode' was not found. If this field binding is optional add '@Optional'.");
    }
    target.m12dCode = (Spinner) view;
    view = finder.findById(source, R.id.m12dAmount);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427466' for field 'm12dAmount' was not found. If this field binding is optional add '@Optional'.");
    }
    target.m12dAmount = (EditText) view;
  }

  /**
   * After reset, Box12ListFragment's display update throws NullPointerException at the first
   * amount field until inject runs again.
   */
  public static void reset(Box12ListFragment target) {
    target.m12aCode = null;
    target.m12aAmount = null;
    target.m12bCode = null;
    target.m12bAmount = null;
    target.m12cCode = null;
    target.m12cAmount = null;
    target.m12dCode = null;
    target.m12dAmount = null;
  }
}
