/*
 * Binds the views of ChildCareEditFragment's layout to its annotated fields, and clears them
 * again. inject looks up each id through the given finder and throws IllegalStateException as soon
 * as one is missing. Each select row is cast to RelativeLayout and each display to TextView. reset
 * sets all thirteen fields back to null. ChildCareEditFragment dereferences these fields in
 * onCreateView and updateDisplayFromApplicationState, so inject must have run before either one.
 */
package com.jaldelio.taxapp.activity.aboutyou.childcare;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class ChildCareEditFragment$$ViewInjector {
  /**
   * The fields on target are package-private, so this class, which is in the same package, can
   * assign them directly. source is whatever the finder searches, such as an inflated view.
   */
  public static void inject(Views.Finder finder, final com.jaldelio.taxapp.activity.aboutyou.childcare.ChildCareEditFragment target, Object source) {
    View view;
    // Every lookup reuses the one view variable. A null result stops binding at that field:
    // earlier fields are already assigned and later ones are left as they were.
    view = finder.findById(source, R.id.mIdentificationSelect);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427500' for field 'mIdentificationSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    // The null check only covers a missing view. If the layout puts a different widget type under
    // this id, the cast throws ClassCastException.
    target.mIdentificationSelect = (RelativeLayout) view;
    view = finder.findById(source, R.id.mIdentificationDisplay);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427501' for field 'mIdentificationDisplay' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mIdentificationDisplay = (TextView) view;
    view = finder.findById(source, R.id.mAddressSelect);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427502' for field 'mAddressSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mAddressSelect = (RelativeLayout) view;
    // The address has two display rows, both bound here. ChildCareEditFragment shows or hides them
    // together.
    view = finder.findById(source, R.id.mAddressDisplayRow1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427409' for field 'mAddressDisplayRow1' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mAddressDisplayRow1 = (TextView) view;
    view = finder.findById(source, R.id.mAddressDisplayRow2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427410' for field 'mAddressDisplayRow2' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mAddressDisplayRow2 = (TextView) view;
    view = finder.findById(source, R.id.mAmountSelect);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427503' for field 'mAmountSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mAmountSelect = (RelativeLayout) view;
    view = finder.findById(source, R.id.mAmountDisplay);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427504' for field 'mAmountDisplay' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mAmountDisplay = (TextView) view;
    view = finder.findById(source, R.id.mPhoneNumberSelect);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427505' for field 'mPhoneNumberSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mPhoneNumberSelect = (RelativeLayout) view;
    view = finder.findById(source, R.id.mPhoneNumberDisplay);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427506' for field 'mPhoneNumberDisplay' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mPhoneNumberDisplay = (TextView) view;
    view = finder.findById(source, R.id.mTaxExemptSelect);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427507' for field 'mTaxExemptSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mTaxExemptSelect = (RelativeLayout) view;
    view = finder.findById(source, R.id.mTaxExemptDisplay);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427508' for field 'mTaxExemptDisplay' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mTaxExemptDisplay = (TextView) view;
    view = finder.findById(source, R.id.mHawaiiTaxIdSelect);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427509' for field 'mHawaiiTaxIdSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mHawaiiTaxIdSelect = (RelativeLayout) view;
    view = finder.findById(source, R.id.mHawaiiTaxIdDisplay);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427510' for field 'mHawaiiTaxIdDisplay' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mHawaiiTaxIdDisplay = (TextView) view;
  }

  /**
   * Clears every field that inject assigned, so the fragment holds no views from a layout that is
   * gone. Any use of these fields after this throws NullPointerException until inject runs again.
   */
  public static void reset(com.jaldelio.taxapp.activity.aboutyou.childcare.ChildCareEditFragment target) {
    target.mIdentificationSelect = null;
    target.mIdentificationDisplay = null;
    target.mAddressSelect = null;
    target.mAddressDisplayRow1 = null;
    target.mAddressDisplayRow2 = null;
    target.mAmountSelect = null;
    target.mAmountDisplay = null;
    target.mPhoneNumberSelect = null;
    target.mPhoneNumberDisplay = null;
    target.mTaxExemptSelect = null;
    target.mTaxExemptDisplay = null;
    target.mHawaiiTaxIdSelect = null;
    target.mHawaiiTaxIdDisplay = null;
  }
}
