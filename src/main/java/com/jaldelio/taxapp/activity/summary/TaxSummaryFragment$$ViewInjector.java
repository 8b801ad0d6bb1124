/*
 * Binds TaxSummaryFragment's eight view fields to views found by id in a source object, and clears
 * them again. inject looks up each id through the Finder, throws IllegalStateException naming the
 * field when a view is absent, and casts the view to ListView or TextView. reset nulls the same
 * eight fields, so the fragment keeps no views once its layout is gone. The fields must stay
 * non-private in the fragment, since this class assigns them directly.
 */
package com.jaldelio.taxapp.activity.summary;

import android.view.View;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class TaxSummaryFragment$$ViewInjector {
  /**
   * source is what the Finder searches, here the inflated view that TaxSummaryFragment passes to
   * Views.inject; the single local view is reused for every lookup. Binding stops at the first
   * missing id, so fields after it keep their earlier values.
   */
  public static void inject(Views.Finder finder, final com.jaldelio.taxapp.activity.summary.TaxSummaryFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.mStateSummaryList);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427534' for field 'mStateSummaryList' was not found. If this field binding is optional add '@Optional'.");
    }
    // A view with the right id but a different widget type makes this cast throw
    // ClassCastException.
    target.mStateSummaryList = (android.widget.ListView) view;
    view = finder.findById(source, R.id.mStatesNoneFound);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427533' for field 'mStatesNoneFound' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mStatesNoneFound = (android.widget.TextView) view;
    view = finder.findById(source, R.id.mTotalIncomeDisplay);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427749' for field 'mTotalIncomeDisplay' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mTotalIncomeDisplay = (android.widget.TextView) view;
    view = finder.findById(source, R.id.mAdjustedGrossIncomeDisplay);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427750' for field 'mAdjustedGrossIncomeDisplay' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mAdjustedGrossIncomeDisplay = (android.widget.TextView) view;
    view = finder.findById(source, R.id.mTaxesAndCreditsDisplay);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427751' for field 'mTaxesAndCreditsDisplay' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mTaxesAndCreditsDisplay = (android.widget.TextView) view;
    view = finder.findById(source, R.id.mTotalTaxDisplay);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427752' for field 'mTotalTaxDisplay' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mTotalTaxDisplay = (android.widget.TextView) view;
    view = finder.findById(source, R.id.mPaymentsDisplay);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427753' for field 'mPaymentsDisplay' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mPaymentsDisplay = (android.widget.TextView) view;
    view = finder.findById(source, R.id.mRefundAmountDisplay);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427754' for field 'mRefundAmountDisplay' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mRefundAmountDisplay = (android.widget.TextView) view;
  }

  /**
   * Clears every field that inject sets; a field added to inject needs a matching line here.
   */
  public static void reset(com.jaldelio.taxapp.activity.summary.TaxSummaryFragment target) {
    target.mStateSummaryList = null;
    target.mStatesNoneFound = null;
    target.mTotalIncomeDisplay = null;
    target.mAdjustedGrossIncomeDisplay = null;
    target.mTaxesAndCreditsDisplay = null;
    target.mTotalTaxDisplay = null;
    target.mPaymentsDisplay = null;
    target.mRefundAmountDisplay = null;
  }
}
