/*
 * Binds the federal and state refund views of a RefundAmountFragment. inject finds each of the
 * four by id through the finder, casts the amounts to TextSwitcher and the labels to TextView, and
 * assigns them to the target's package-private fields, while reset sets those fields back to null.
 */
package com.jaldelio.taxapp.activity.taxform.w2;

import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class RefundAmountFragment$$ViewInjector {
  public static void inject(Views.Finder finder, RefundAmountFragment target, Object source) {
    View view;
    // A missing id throws IllegalStateException at once, leaving only the fields bound before it
    // set; the fragment's onCreateView uses all four right after injection to configure the
    // switchers.
    view = finder.findById(source, R.id.federalRefundAmount);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427644' for field 'mFederalRefundAmount' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mFederalRefundAmount = (TextSwitcher) view;
    view = finder.findById(source, R.id.mFederalRefundAmountLabel);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427541' for field 'mFederalRefundAmountLabel' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mFederalRefundAmountLabel = (TextView) view;
    view = finder.findById(source, R.id.stateRefundAmount);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427646' for field 'mStateRefundAmount' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mStateRefundAmount = (TextSwitcher) view;
    view = finder.findById(source, R.id.stateRefundAmountLabel);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427645' for field 'mStateRefundAmountLabel' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mStateRefundAmountLabel = (TextView) view;
  }

  public static void reset(RefundAmountFragment target) {
    target.mFederalRefundAmount = null;
    target.mFederalRefundAmountLabel = null;
    target.mStateRefundAmount = null;
    target.mStateRefundAmountLabel = null;
  }
}
