/*
 * Binds the widgets of the unemployment edit layout to the fields of UnemploymentEditFragment, and
 * can clear those fields again. inject looks up each resource id through the Butter Knife
 * Views.Finder in the given source. It casts each view it finds to the field's declared widget
 * type and stores it on the target. reset sets each of those same fields back to null. The two
 * methods cover the same twenty-one fields, so a field added to one must be added to the other.
 * inject has to run before the fragment uses any of these fields.
 */
package com.jaldelio.taxapp.activity.taxform.Unemployment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Views;

import com.jaldelio.taxapp.R;

/**
 * Has only static methods and keeps no state, so each call acts only on the target passed in.
 */
public class UnemploymentEditFragment$$ViewInjector {
  /**
   * Assigns the fields in a fixed order and stops at the first id the finder cannot resolve, by
   * throwing IllegalStateException. Fields bound before that point keep their views, and later
   * ones are left unchanged. Each cast throws ClassCastException if the layout has a different
   * widget type under that id.
   */
  public static void inject(Views.Finder finder, final com.jaldelio.taxapp.activity.taxform.Unemployment.UnemploymentEditFragment target, Object source) {
    // One local is reused; each lookup overwrites it before its null check and assignment.
    View view;
    // The first required lookup; null means the view searched through source has no view with this
    // id.
    view = finder.findById(source, R.id.mBelongsToSelect);
    if (view == null) {
      // The message names the field and points to marking it optional; the binding ends here, so
      // no later field is set.
      throw new IllegalStateException("Required view with id '2131427759' for field 'mBelongsToSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mBelongsToSelect = (RelativeLayout) view;
    // Each select RelativeLayout is paired with the display or input widget bound just after it,
    // and this pairing repeats down the method.
    view = finder.findById(source, R.id.mBelongsToDisplay);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427760' for field 'mBelongsToDisplay' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mBelongsToDisplay = (TextView) view;
    view = finder.findById(source, R.id.mPayerIdSelect);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427761' for field 'mPayerIdSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mPayerIdSelect = (RelativeLayout) view;
    // The fragment adds its payer id mask watcher to this EditText in onCreateView, so the field
    // must be set before that runs.
    view = finder.findById(source, R.id.mPayerIdEdittext);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427762' for field 'mPayerIdEdittext' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mPayerIdEdittext = (EditText) view;
    view = finder.findById(source, R.id.mPayerNameSelect);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427764' for field 'mPayerNameSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mPayerNameSelect = (RelativeLayout) view;
    view = finder.findById(source, R.id.mPayerNameEdittext);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427765' for field 'mPayerNameEdittext' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mPayerNameEdittext = (EditText) view;
    view = finder.findById(source, R.id.mPayerAddressSelect);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427766' for field 'mPayerAddressSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mPayerAddressSelect = (RelativeLayout) view;
    // The two address display rows are bound separately, but the fragment always shows or hides
    // them together.
    view = finder.findById(source, R.id.mPayerAddressDisplayRow1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427767' for field 'mPayerAddressDisplayRow1' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mPayerAddressDisplayRow1 = (TextView) view;
    view = finder.findById(source, R.id.mPayerAddressDisplayRow2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427768' for field 'mPayerAddressDisplayRow2' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mPayerAddressDisplayRow2 = (TextView) view;
    view = finder.findById(source, R.id.mPayerPhoneSelect);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427769' for field 'mPayerPhoneSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mPayerPhoneSelect = (RelativeLayout) view;
    view = finder.findById(source, R.id.mPayerPhoneEdittext);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427770' for field 'mPayerPhoneEdittext' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mPayerPhoneEdittext = (EditText) view;
    // The compensation and tax withheld pairs follow the same pattern; the fragment gives their
    // EditTexts the shared currency focus listener.
    view = finder.findById(source, R.id.mCompensationSelect);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427771' for field 'mCompensationSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mCompensationSelect = (RelativeLayout) view;
    view = finder.findById(source, R.id.mCompensationEdittext);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427772' for field 'mCompensationEdittext' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mCompensationEdittext = (EditText) view;
    view = finder.findById(source, R.id.mTaxWithheldSelect);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427773' for field 'mTaxWithheldSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mTaxWithheldSelect = (RelativeLayout) view;
    view = finder.findById(source, R.id.mTaxWithheldEdittext);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427774' for field 'mTaxWithheldEdittext' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mTaxWithheldEdittext = (EditText) view;
    view = finder.findById(source, R.id.mStateSelect);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427453' for field 'mStateSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mStateSelect = (RelativeLayout) view;
    view = finder.findById(source, R.id.mStateIdSelect);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427777' for field 'mStateIdSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mStateIdSelect = (RelativeLayout) view;
    view = finder.findById(source, R.id.mStateIdEdittext);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427776' for field 'mStateIdEdittext' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mStateIdEdittext = (EditText) view;
    view = finder.findById(source, R.id.mStateWithheldSelect);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427778' for field 'mStateWithheldSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mStateWithheldSelect = (RelativeLayout) view;
    view = finder.findById(source, R.id.mStateWithheldEdittext);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427779' for field 'mStateWithheldEdittext' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mStateWithheldEdittext = (EditText) view;
    // Bound last; the fragment sets an ArrayAdapter of state names on this Spinner, so the layout
    // must really hold a Spinner here.
    view = finder.findById(source, R.id.mStateSelectSpinner);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427775' for field 'mStateSelectSpinner' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mStateSelectSpinner = (Spinner) view;
  }

  /**
   * Nulls the same twenty-one fields that inject sets, in the same order, without checking whether
   * inject ran. After this call, any method call through one of these fields throws
   * NullPointerException until inject runs again.
   */
  public static void reset(com.jaldelio.taxapp.activity.taxform.Unemployment.UnemploymentEditFragment target) {
    target.mBelongsToSelect = null;
    target.mBelongsToDisplay = null;
    target.mPayerIdSelect = null;
    target.mPayerIdEdittext = null;
    target.mPayerNameSelect = null;
    target.mPayerNameEdittext = null;
    target.mPayerAddressSelect = null;
    target.mPayerAddressDisplayRow1 = null;
    target.mPayerAddressDisplayRow2 = null;
    target.mPayerPhoneSelect = null;
    target.mPayerPhoneEdittext = null;
    target.mCompensationSelect = null;
    target.mCompensationEdittext = null;
    target.mTaxWithheldSelect = null;
    target.mTaxWithheldEdittext = null;
    target.mStateSelect = null;
    target.mStateIdSelect = null;
    target.mStateIdEdittext = null;
    target.mStateWithheldSelect = null;
    target.mStateWithheldEdittext = null;
    target.mStateSelectSpinner = null;
  }
}
