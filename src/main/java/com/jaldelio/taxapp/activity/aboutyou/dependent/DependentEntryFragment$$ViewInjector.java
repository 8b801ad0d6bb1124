/*
 * Binds and unbinds the view fields of DependentEntryFragment. inject looks up twenty-two views in
 * source through the given finder, one id per field. It casts each view to RelativeLayout for the
 * clickable rows or TextView for the value shown in a row, and assigns it straight to the
 * fragment's package-visible field. An id that is not found stops binding with an
 * IllegalStateException naming the id and field. Fields set before that point stay set, and later
 * ones keep their old values. reset nulls the same twenty-two fields so the fragment no longer
 * holds the views.
 */
package com.jaldelio.taxapp.activity.aboutyou.dependent;

import butterknife.Views;

import com.jaldelio.taxapp.R;

/**
 * ButterKnifeProcessor Generated
 */

public class DependentEntryFragment$$ViewInjector {

  /**
   * onCreateView passes its inflated layout as source through Views.inject, so every id below must
   * exist in entry_fragment_dependent. target is the fragment whose fields receive the views.
   */
  public static void inject(final Views.Finder finder, final com.jaldelio.taxapp.activity.aboutyou.dependent.DependentEntryFragment target, Object source) {
    // One local is reused for every lookup, so each result is checked and assigned before the next
    // findById overwrites it.
    android.view.View view;
    // Lookups run in this fixed order, so a failure tells you how far binding got. For example, if
    // mDOBSelect is absent, mNameEntrySelect through mSSNDisplay are already assigned when the
    // exception is thrown, and every field after it is untouched.
    view = finder.findById(source, R.id.mNameEntrySelect);
    if (view == null) {
        throw new IllegalStateException("Required view with id '" + R.id.mNameEntrySelect + "' for field 'mNameEntrySelect' was not found. If this field binding is optional add '@Optional'.");
    }
    // The null check only catches a missing id. A view with this id that is not a RelativeLayout
    // fails at this cast with a ClassCastException instead.
    target.mNameEntrySelect = (android.widget.RelativeLayout) view;

    view = finder.findById(source, R.id.mNameDisplay);
    if (view == null) {
        throw new IllegalStateException("Required view with id '" + R.id.mNameDisplay + "' for field 'mNameDisplay' was not found. If this field binding is optional add '@Optional'.");
    }
    // Each display field is a TextView, and the fragment calls setText on it for every refresh.
    target.mNameDisplay = (android.widget.TextView) view;

    view = finder.findById(source, R.id.mSSNSelect);
    if (view == null) {
        throw new IllegalStateException("Required view with id '" + R.id.mSSNSelect + "' for field 'mSSNSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mSSNSelect = (android.widget.RelativeLayout) view;

    view = finder.findById(source, R.id.mSSNDisplay);
    if (view == null) {
        throw new IllegalStateException("Required view with id '" + R.id.mSSNDisplay + "' for field 'mSSNDisplay' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mSSNDisplay = (android.widget.TextView) view;

    view = finder.findById(source, R.id.mDOBSelect);
    if (view == null) {
        throw new IllegalStateException("Required view with id '" + R.id.mDOBSelect + "' for field 'mDOBSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mDOBSelect = (android.widget.RelativeLayout) view;

    view = finder.findById(source, R.id.mDOBDisplay);
    if (view == null) {
        throw new IllegalStateException("Required view with id '" + R.id.mDOBDisplay + "' for field 'mDOBDisplay' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mDOBDisplay = (android.widget.TextView) view;

    view = finder.findById(source, R.id.mRelationshipSelect);
    if (view == null) {
        throw new IllegalStateException("Required view with id '" + R.id.mRelationshipSelect + "' for field 'mRelationshipSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mRelationshipSelect = (android.widget.RelativeLayout) view;

    view = finder.findById(source, R.id.mRelationshipDisplay);
    if (view == null) {
        throw new IllegalStateException("Required view with id '" + R.id.mRelationshipDisplay + "' for field 'mRelationshipDisplay' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mRelationshipDisplay = (android.widget.TextView) view;

    // The months-in-home row is found by the id mSelectSpinner rather than an id matching the
    // field. The layout must therefore carry a RelativeLayout with that id, while the message
    // still names the field mMonthsInHomeSelect.
    view = finder.findById(source, R.id.mSelectSpinner);
    if (view == null) {
        throw new IllegalStateException("Required view with id '" + R.id.mSelectSpinner + "' for field 'mMonthsInHomeSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mMonthsInHomeSelect = (android.widget.RelativeLayout) view;

    view = finder.findById(source, R.id.mMonthsInHomeDisplay);
    if (view == null) {
        throw new IllegalStateException("Required view with id '" + R.id.mMonthsInHomeDisplay + "' for field 'mMonthsInHomeDisplay' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mMonthsInHomeDisplay = (android.widget.TextView) view;

    view = finder.findById(source, R.id.mFulltimeStudentSelect);
    if (view == null) {
        throw new IllegalStateException("Required view with id '" + R.id.mFulltimeStudentSelect + "' for field 'mFulltimeStudentSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mFulltimeStudentSelect = (android.widget.RelativeLayout) view;

    view = finder.findById(source, R.id.mFulltimeStudentDisplay);
    if (view == null) {
        throw new IllegalStateException("Required view with id '" + R.id.mFulltimeStudentDisplay + "' for field 'mFulltimeStudentDisplay' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mFulltimeStudentDisplay = (android.widget.TextView) view;

    view = finder.findById(source, R.id.mIsDisabledSelect);
    if (view == null) {
        throw new IllegalStateException("Required view with id '" + R.id.mIsDisabledSelect + "' for field 'mIsDisabledSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mIsDisabledSelect = (android.widget.RelativeLayout) view;

    view = finder.findById(source, R.id.mIsDisabledDisplay);
    if (view == null) {
        throw new IllegalStateException("Required view with id '" + R.id.mIsDisabledDisplay + "' for field 'mIsDisabledDisplay' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mIsDisabledDisplay = (android.widget.TextView) view;

    view = finder.findById(source, R.id.mQualifyingChildNotDependentSelect);
    if (view == null) {
        throw new IllegalStateException("Required view with id '" + R.id.mQualifyingChildNotDependentSelect + "' for field 'mQualifyingChildNotDependentSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mQualifyingChildNotDependentSelect = (android.widget.RelativeLayout) view;

    view = finder.findById(source, R.id.mQualifyingChildNotDependentDisplay);
    if (view == null) {
        throw new IllegalStateException("Required view with id '" + R.id.mQualifyingChildNotDependentDisplay + "' for field 'mQualifyingChildNotDependentDisplay' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mQualifyingChildNotDependentDisplay = (android.widget.TextView) view;

    view = finder.findById(source, R.id.mDoNotClaimForEarnedIncomeCreditSelect);
    if (view == null) {
        throw new IllegalStateException("Required view with id '" + R.id.mDoNotClaimForEarnedIncomeCreditSelect + "' for field 'mDoNotClaimForEarnedIncomeCreditSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mDoNotClaimForEarnedIncomeCreditSelect = (android.widget.RelativeLayout) view;

    view = finder.findById(source, R.id.mDoNotClaimForEarnedIncomeCreditDisplay);
    if (view == null) {
        throw new IllegalStateException("Required view with id '" + R.id.mDoNotClaimForEarnedIncomeCreditDisplay + "' for field 'mDoNotClaimForEarnedIncomeCreditDisplay' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mDoNotClaimForEarnedIncomeCreditDisplay = (android.widget.TextView) view;

    view = finder.findById(source, R.id.mDependentIsMarriedSelect);
    if (view == null) {
        throw new IllegalStateException("Required view with id '" + R.id.mDependentIsMarriedSelect + "' for field 'mDependentIsMarriedSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mDependentIsMarriedSelect = (android.widget.RelativeLayout) view;

    view = finder.findById(source, R.id.mDependentIsMarriedDisplay);
    if (view == null) {
        throw new IllegalStateException("Required view with id '" + R.id.mDependentIsMarriedDisplay + "' for field 'mDependentIsMarriedDisplay' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mDependentIsMarriedDisplay = (android.widget.TextView) view;

    // This row is required even though the fragment sets it to GONE for an unmarried dependent.
    // findById still finds views that are GONE, so hiding it does not trip this check.
    view = finder.findById(source, R.id.mDependentFilingTaxReturnSelect);
    if (view == null) {
        throw new IllegalStateException("Required view with id '" + R.id.mDependentFilingTaxReturnSelect + "' for field 'mDependentFilingTaxReturnSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mDependentFilingTaxReturnSelect = (android.widget.RelativeLayout) view;

    view = finder.findById(source, R.id.mDependentFilingTaxReturnDisplay);
    if (view == null) {
        throw new IllegalStateException("Required view with id '" + R.id.mDependentFilingTaxReturnDisplay + "' for field 'mDependentFilingTaxReturnDisplay' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mDependentFilingTaxReturnDisplay = (android.widget.TextView) view;
  }

  /**
   * Clears every field inject assigns, in the same order. Code in the fragment that reads these
   * views, such as updateDependentDisplay or the click setup, must not run again until inject has
   * been called again.
   */
  public static void reset(com.jaldelio.taxapp.activity.aboutyou.dependent.DependentEntryFragment target) {
    target.mNameEntrySelect = null;
    target.mNameDisplay = null;
    target.mSSNSelect = null;
    target.mSSNDisplay = null;
    target.mDOBSelect = null;
    target.mDOBDisplay = null;
    target.mRelationshipSelect = null;
    target.mRelationshipDisplay = null;
    target.mMonthsInHomeSelect = null;
    target.mMonthsInHomeDisplay = null;
    target.mFulltimeStudentSelect = null;
    target.mFulltimeStudentDisplay = null;
    target.mIsDisabledSelect = null;
    target.mIsDisabledDisplay = null;
    target.mQualifyingChildNotDependentSelect = null;
    target.mQualifyingChildNotDependentDisplay = null;
    target.mDoNotClaimForEarnedIncomeCreditSelect = null;
    target.mDoNotClaimForEarnedIncomeCreditDisplay = null;
    target.mDependentIsMarriedSelect = null;
    target.mDependentIsMarriedDisplay = null;
    target.mDependentFilingTaxReturnSelect = null;
    target.mDependentFilingTaxReturnDisplay = null;
  }
}
