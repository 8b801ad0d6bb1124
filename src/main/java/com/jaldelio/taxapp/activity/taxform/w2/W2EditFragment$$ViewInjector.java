/*
 * Binds the W2 edit screen's widgets onto a W2EditFragment. inject looks up seventeen view ids
 * through the given finder, stops with an exception when one is absent, and casts each view into
 * its field; reset sets the same fields back to null. The two methods mirror each other, so a
 * field added to one must also be added to the other. inject must run once the layout holding
 * these ids exists in source, and before the fragment touches any of the fields.
 */
package com.jaldelio.taxapp.activity.taxform.w2;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class W2EditFragment$$ViewInjector {
  /**
   * source is whatever the finder searches, such as an inflated view. Every lookup follows the
   * same three steps: find, null check, cast. Fields are assigned one after another, so if a
   * lookup fails partway, the fields before it stay set and the rest stay null.
   */
  public static void inject(Views.Finder finder, final W2EditFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.mEmployeeSelect);
    if (view == null) {
      // A missing id stops injection with IllegalStateException right here, instead of leaving a
      // null field that would fail later when the fragment attaches its listeners.
      throw new IllegalStateException("Required view with id '2131427786' for field 'mEmployeeSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    // Each cast must match the widget type in the layout. If an id that holds a RelativeLayout
    // came to hold another view type, injection would fail here with ClassCastException rather
    // than with the message above.
    target.mEmployeeSelect = (RelativeLayout) view;
    view = finder.findById(source, R.id.mEmployeeDisplay);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427787' for field 'mEmployeeDisplay' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mEmployeeDisplay = (TextView) view;
    view = finder.findById(source, R.id.mEmployeeAddressSelect);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427788' for field 'mEmployeeAddressSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mEmployeeAddressSelect = (RelativeLayout) view;
    view = finder.findById(source, R.id.mEmployeeAddressDisplayRow1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427789' for field 'mEmployeeAddressDisplayRow1' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mEmployeeAddressDisplayRow1 = (TextView) view;
    view = finder.findById(source, R.id.mEmployeeAddressDisplayRow2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427790' for field 'mEmployeeAddressDisplayRow2' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mEmployeeAddressDisplayRow2 = (TextView) view;
    view = finder.findById(source, R.id.mEmployerNameSelect);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427791' for field 'mEmployerNameSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mEmployerNameSelect = (RelativeLayout) view;
    view = finder.findById(source, R.id.mEmployerNameDisplay);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427792' for field 'mEmployerNameDisplay' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mEmployerNameDisplay = (TextView) view;
    view = finder.findById(source, R.id.mEmployerAddressSelect);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427793' for field 'mEmployerAddressSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mEmployerAddressSelect = (RelativeLayout) view;
    view = finder.findById(source, R.id.mEmployerAddressDisplayRow1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427794' for field 'mEmployerAddressDisplayRow1' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mEmployerAddressDisplayRow1 = (TextView) view;
    view = finder.findById(source, R.id.mEmployerAddressDisplayRow2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427795' for field 'mEmployerAddressDisplayRow2' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mEmployerAddressDisplayRow2 = (TextView) view;
    view = finder.findById(source, R.id.mEmployerIdSelect);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427796' for field 'mEmployerIdSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mEmployerIdSelect = (RelativeLayout) view;
    view = finder.findById(source, R.id.mEmployerIdDisplay);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427797' for field 'mEmployerIdDisplay' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mEmployerIdDisplay = (TextView) view;
    view = finder.findById(source, R.id.mWagesAndWithholdingsSelect);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427798' for field 'mWagesAndWithholdingsSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    // From here on, the five entry fields are Buttons rather than the row containers and text
    // views above, and the fragment attaches its own click listeners to them.
    target.mWagesAndWithholdingsSelect = (Button) view;
    // The layout id and the field name differ here: id mBox12Entry fills field mBox12EntrySelect,
    // and the error message names the field. Box 14 below follows the same pattern, while Box 13
    // keeps one name for both.
    view = finder.findById(source, R.id.mBox12Entry);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427799' for field 'mBox12EntrySelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mBox12EntrySelect = (Button) view;
    view = finder.findById(source, R.id.mBox13Entry);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427800' for field 'mBox13Entry' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mBox13Entry = (Button) view;
    view = finder.findById(source, R.id.mBox14Entry);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427801' for field 'mBox14EntrySelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mBox14EntrySelect = (Button) view;
    view = finder.findById(source, R.id.stateButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427802' for field 'stateButton' was not found. If this field binding is optional add '@Optional'.");
    }
    target.stateButton = (Button) view;
  }

  /**
   * Clears all seventeen references so the fragment stops holding widgets from a discarded view
   * hierarchy. Any field access after this and before another inject sees null.
   */
  public static void reset(W2EditFragment target) {
    target.mEmployeeSelect = null;
    target.mEmployeeDisplay = null;
    target.mEmployeeAddressSelect = null;
    target.mEmployeeAddressDisplayRow1 = null;
    target.mEmployeeAddressDisplayRow2 = null;
    target.mEmployerNameSelect = null;
    target.mEmployerNameDisplay = null;
    target.mEmployerAddressSelect = null;
    target.mEmployerAddressDisplayRow1 = null;
    target.mEmployerAddressDisplayRow2 = null;
    target.mEmployerIdSelect = null;
    target.mEmployerIdDisplay = null;
    target.mWagesAndWithholdingsSelect = null;
    target.mBox12EntrySelect = null;
    target.mBox13Entry = null;
    target.mBox14EntrySelect = null;
    target.stateButton = null;
  }
}
