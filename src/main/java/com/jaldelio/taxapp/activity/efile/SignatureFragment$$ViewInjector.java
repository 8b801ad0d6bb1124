/*
 * Binds the 25 views that SignatureFragment marks with @InjectView, and releases them again.
 * inject looks each id up through the supplied Views.Finder in source, fails if it is missing,
 * casts it to the field's declared type and stores it directly into the fragment's field. reset
 * sets the same 25 fields back to null. The direct assignments compile because the fragment's
 * fields have no access modifier and this class sits in the same package. The fragment calls
 * Views.inject right after inflating its layout, and every helper there depends on these fields
 * being set.
 */
package com.jaldelio.taxapp.activity.efile;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class SignatureFragment$$ViewInjector {
  /**
   * Each of the 25 bindings repeats the same four steps: look up, null check, cast, assign. The
   * lookups don't depend on each other, so their order matters only on failure. The first missing
   * id throws, every field assigned before it stays set, and the fields after it keep whatever
   * they held. A view that exists but has another class fails the cast with ClassCastException
   * rather than the IllegalStateException below.
   */
  public static void inject(Views.Finder finder, final com.jaldelio.taxapp.activity.efile.SignatureFragment target, Object source) {
    // One local is reused for every lookup; between the null check and the cast it holds only the
    // most recent result.
    View view;
    view = finder.findById(source, R.id.mSpouseSlayerPinEntry);
    if (view == null) {
      // The message joins the numeric resource id with the field name, so a failure log names the
      // field even though the id shows only as a number.
      throw new IllegalStateException("Required view with id '" + R.id.mSpouseSlayerPinEntry + "' for field 'mSpouseSlayerPinEntry' was not found. If this field binding is optional add '@Optional'.");
    }
    // The two signing PIN boxes are EditTexts because the fragment reads their text when
    // validating and when copying the PIN into the signature data.
    target.mSpouseSlayerPinEntry = (EditText) view;
    view = finder.findById(source, R.id.mTaxpayerSlayerPinEntry);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.mTaxpayerSlayerPinEntry + "' for field 'mTaxpayerSlayerPinEntry' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mTaxpayerSlayerPinEntry = (EditText) view;
    view = finder.findById(source, R.id.mTaxpayerFiledPreviouslySpinnerArea);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.mTaxpayerFiledPreviouslySpinnerArea + "' for field 'mTaxpayerFiledPreviouslySpinnerArea' was not found. If this field binding is optional add '@Optional'.");
    }
    // Layouts are cast to LinearLayout because the fragment only toggles their visibility.
    target.mTaxpayerFiledPreviouslySpinnerArea = (LinearLayout) view;
    view = finder.findById(source, R.id.mTaxPayerFiledPreviouslyFields);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.mTaxPayerFiledPreviouslyFields + "' for field 'mTaxPayerFiledPreviouslyFields' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mTaxPayerFiledPreviouslyFields = (LinearLayout) view;
    view = finder.findById(source, R.id.mTaxPayerPriorDataEntry);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.mTaxPayerPriorDataEntry + "' for field 'mTaxPayerPriorDataEntry' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mTaxPayerPriorDataEntry = (LinearLayout) view;
    view = finder.findById(source, R.id.mTaxPayerHasFiledPreviously);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.mTaxPayerHasFiledPreviously + "' for field 'mTaxPayerHasFiledPreviously' was not found. If this field binding is optional add '@Optional'.");
    }
    // The taxpayer's yes/no spinner; the fragment gives it an adapter and listener only when no
    // prior data is stored.
    target.mTaxPayerHasFiledPreviously = (Spinner) view;
    view = finder.findById(source, R.id.mTaxpayerIRSPriorPIN);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.mTaxpayerIRSPriorPIN + "' for field 'mTaxpayerIRSPriorPIN' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mTaxpayerIRSPriorPIN = (EditText) view;
    view = finder.findById(source, R.id.mTaxpayerIRSPriorAGI);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.mTaxpayerIRSPriorAGI + "' for field 'mTaxpayerIRSPriorAGI' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mTaxpayerIRSPriorAGI = (EditText) view;
    view = finder.findById(source, R.id.mTaxPayerPriorDataDisplay);
    if (view == null) {
      // Here the id (mTaxPayerPriorDataDisplay) and the field (mTaxPayerPreviousDataDisplay) have
      // different names; the id chooses the view and the message reports the field name.
      throw new IllegalStateException("Required view with id '" + R.id.mTaxPayerPriorDataDisplay + "' for field 'mTaxPayerPreviousDataDisplay' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mTaxPayerPreviousDataDisplay = (LinearLayout) view;
    view = finder.findById(source, R.id.mTaxpayerPriorDataAGI);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.mTaxpayerPriorDataAGI + "' for field 'mTaxpayerPriorDataAGI' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mTaxpayerPriorDataAGI = (LinearLayout) view;
    view = finder.findById(source, R.id.mTaxPayerPriorDataAGIValue);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.mTaxPayerPriorDataAGIValue + "' for field 'mTaxPayerPriorDataAGIValue' was not found. If this field binding is optional add '@Optional'.");
    }
    // TextViews only show stored prior values; they are never read back.
    target.mTaxPayerPriorDataAGIValue = (TextView) view;
    view = finder.findById(source, R.id.mTaxpayerPriorDataPIN);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.mTaxpayerPriorDataPIN + "' for field 'mTaxpayerPriorDataPIN' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mTaxpayerPriorDataPIN = (LinearLayout) view;
    view = finder.findById(source, R.id.mTaxPayerPriorDataPINValue);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.mTaxPayerPriorDataPINValue + "' for field 'mTaxPayerPriorDataPINValue' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mTaxPayerPriorDataPINValue = (TextView) view;
    view = finder.findById(source, R.id.spouseFiledPreviouslySpinnerArea);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.spouseFiledPreviouslySpinnerArea + "' for field 'spouseFiledPreviouslySpinnerArea' was not found. If this field binding is optional add '@Optional'.");
    }
    target.spouseFiledPreviouslySpinnerArea = (LinearLayout) view;
    view = finder.findById(source, R.id.mSpousePayerHasFiledPreviously);
    if (view == null) {
      // Another id/field name pair that differs; the field carries a Spinner suffix the id lacks.
      throw new IllegalStateException("Required view with id '" + R.id.mSpousePayerHasFiledPreviously + "' for field 'mSpousePayerHasFiledPreviouslySpinner' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mSpousePayerHasFiledPreviouslySpinner = (Spinner) view;
    view = finder.findById(source, R.id.mSpousePayerFields);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.mSpousePayerFields + "' for field 'mSpousePayerFields' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mSpousePayerFields = (LinearLayout) view;
    view = finder.findById(source, R.id.mSpousePayerHasFiledPreviouslyArea);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.mSpousePayerHasFiledPreviouslyArea + "' for field 'mSpousePayerHasFiledPreviouslyArea' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mSpousePayerHasFiledPreviouslyArea = (LinearLayout) view;
    view = finder.findById(source, R.id.mSpousePayerPriorDataEntry);
    if (view == null) {
      // The id says PriorDataEntry while the field says PreviousDataEntry; the id is what is
      // looked up.
      throw new IllegalStateException("Required view with id '" + R.id.mSpousePayerPriorDataEntry + "' for field 'mSpousePayerPreviousDataEntry' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mSpousePayerPreviousDataEntry = (LinearLayout) view;
    view = finder.findById(source, R.id.mSpousePayerIRSPriorPIN);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.mSpousePayerIRSPriorPIN + "' for field 'mSpousePayerIRSPriorPIN' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mSpousePayerIRSPriorPIN = (EditText) view;
    view = finder.findById(source, R.id.mSpousePayerIRSPriorAGI);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.mSpousePayerIRSPriorAGI + "' for field 'mSpousePayerIRSPriorAGI' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mSpousePayerIRSPriorAGI = (EditText) view;
    view = finder.findById(source, R.id.mSpousePayerPriorDataDisplay);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.mSpousePayerPriorDataDisplay + "' for field 'mSpousePayerPriorDataDisplay' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mSpousePayerPriorDataDisplay = (LinearLayout) view;
    view = finder.findById(source, R.id.mSpousepayerPriorDataAGI);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.mSpousepayerPriorDataAGI + "' for field 'mSpousepayerPriorDataAGI' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mSpousepayerPriorDataAGI = (LinearLayout) view;
    view = finder.findById(source, R.id.mSpousePayerPriorDataAGIValue);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.mSpousePayerPriorDataAGIValue + "' for field 'mSpousePayerPriorDataAGIValue' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mSpousePayerPriorDataAGIValue = (TextView) view;
    view = finder.findById(source, R.id.mSpousePriorDataPIN);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.mSpousePriorDataPIN + "' for field 'mSpousePriorDataPIN' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mSpousePriorDataPIN = (LinearLayout) view;
    view = finder.findById(source, R.id.mSpousePayerPriorDataPINValue);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.mSpousePayerPriorDataPINValue + "' for field 'mSpousePayerPriorDataPINValue' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mSpousePayerPriorDataPINValue = (TextView) view;
  }

  /**
   * Nulls exactly the fields inject assigns, in the same order, so the fragment no longer refers
   * to the inflated views. It does no lookups, so the only thing that can make it throw is a null
   * target.
   */
  public static void reset(com.jaldelio.taxapp.activity.efile.SignatureFragment target) {
    target.mSpouseSlayerPinEntry = null;
    target.mTaxpayerSlayerPinEntry = null;
    target.mTaxpayerFiledPreviouslySpinnerArea = null;
    target.mTaxPayerFiledPreviouslyFields = null;
    target.mTaxPayerPriorDataEntry = null;
    target.mTaxPayerHasFiledPreviously = null;
    target.mTaxpayerIRSPriorPIN = null;
    target.mTaxpayerIRSPriorAGI = null;
    target.mTaxPayerPreviousDataDisplay = null;
    target.mTaxpayerPriorDataAGI = null;
    target.mTaxPayerPriorDataAGIValue = null;
    target.mTaxpayerPriorDataPIN = null;
    target.mTaxPayerPriorDataPINValue = null;
    target.spouseFiledPreviouslySpinnerArea = null;
    target.mSpousePayerHasFiledPreviouslySpinner = null;
    target.mSpousePayerFields = null;
    target.mSpousePayerHasFiledPreviouslyArea = null;
    target.mSpousePayerPreviousDataEntry = null;
    target.mSpousePayerIRSPriorPIN = null;
    target.mSpousePayerIRSPriorAGI = null;
    target.mSpousePayerPriorDataDisplay = null;
    target.mSpousepayerPriorDataAGI = null;
    target.mSpousePayerPriorDataAGIValue = null;
    target.mSpousePriorDataPIN = null;
    target.mSpousePayerPriorDataPINValue = null;
  }
}
