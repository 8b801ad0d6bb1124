/*
 * Binds ChildCareIdentificationFragment's five fields from its layout: the name and ID EditTexts
 * and the provider-type Spinner. It throws IllegalStateException when any id is missing, and reset
 * sets all of them back to null.
 */
package com.jaldelio.taxapp.activity.aboutyou.childcare;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class ChildCareIdentificationFragment$$ViewInjector {
  /**
   * Lookups run in field order, not id order. A failure stops at the first missing view, and
   * earlier fields stay set.
   */
  public static void inject(Views.Finder finder, final com.jaldelio.taxapp.activity.aboutyou.childcare.ChildCareIdentificationFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.mFirstName);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427514' for field 'mFirstName' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mFirstName = (EditText) view;
    view = finder.findById(source, R.id.mLastName);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427515' for field 'mLastName' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mLastName = (EditText) view;
    view = finder.findById(source, R.id.mBusinessSpinnerSelect);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427511' for field 'mBusinessSpinnerSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    // The cast fails unless the view under this id really is a Spinner.
    target.mBusinessSpinnerSelect = (Spinner) view;
    view = finder.findById(source, R.id.mIdNumberIndividual);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427513' for field 'mIdNumberIndividual' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mIdNumberIndividual = (EditText) view;
    view = finder.findById(source, R.id.mIdNumberBusiness);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427512' for field 'mIdNumberBusiness' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mIdNumberBusiness = (EditText) view;
  }

  /**
   * After this, setInputVisibility and the save handler would hit null fields until inject runs
   * again.
   */
  public static void reset(com.jaldelio.taxapp.activity.aboutyou.childcare.ChildCareIdentificationFragment target) {
    target.mFirstName = null;
    target.mLastName = null;
    target.mBusinessSpinnerSelect = null;
    target.mIdNumberIndividual = null;
    target.mIdNumberBusiness = null;
  }
}
