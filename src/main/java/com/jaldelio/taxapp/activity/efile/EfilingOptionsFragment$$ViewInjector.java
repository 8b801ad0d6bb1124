/*
 * Binds the views of an EfilingOptionsFragment layout to that fragment's fields, and clears them
 * again. The ButterKnife call Views.inject in the fragment reaches inject. inject asks the finder
 * for each view id in the given source, stops with IllegalStateException at the first id that is
 * absent, and casts each found view to its field's widget type. reset sets the same fourteen
 * fields back to null. inject must run on an inflated layout before the fragment reads any of
 * these fields. After reset, every field stays null until inject runs again.
 */
package com.jaldelio.taxapp.activity.efile;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class EfilingOptionsFragment$$ViewInjector
{
    /**
     * Each lookup takes the same three steps: find by id, throw if the result is null, then cast
     * and assign. Fields are filled in order, so when a later id is missing, the fields bound
     * before it already hold their views and the rest keep their old values. A view of the wrong
     * widget type fails at the cast with ClassCastException, not with the message below.
     */
    public static void inject( Views.Finder finder, final EfilingOptionsFragment target, Object source )
    {
        // One local is reused for every lookup and only carries each result from findById to its
        // null check and cast.
        View view;
        view = finder.findById( source, R.id.mFederalRefundDisplay );
        if ( view == null ) {
            throw new IllegalStateException(
                "Required view with id '" + "2131427539" + "' for field '" + "mFederalRefundDisplay" + "' was not found. If this field binding is optional add '@Optional'." );
        }
        target.mFederalRefundDisplay = (TextView) view;
        view = finder.findById( source, R.id.mFederalRefundType );
        if ( view == null ) {
            throw new IllegalStateException(
                "Required view with id '" + "2131427543" + "' for field '" + "mFederalRefundType" + "' was not found. If this field binding is optional add '@Optional'." );
        }
        // Bound as a Spinner because the fragment gives it an adapter of filing options and
        // listens for selection changes.
        target.mFederalRefundType = (Spinner) view;
        view = finder.findById( source, R.id.mFederalRefundAmount );
        if ( view == null ) {
            throw new IllegalStateException(
                "Required view with id '" + "2131427540" + "' for field '" + "mFederalRefundAmount" + "' was not found. If this field binding is optional add '@Optional'." );
        }
        target.mFederalRefundAmount = (TextView) view;
        view = finder.findById( source, R.id.mFederalRefundAmountLabel );
        if ( view == null ) {
            throw new IllegalStateException(
                "Required view with id '" + "2131427541" + "' for field '" + "mFederalRefundAmountLabel" + "' was not found. If this field binding is optional add '@Optional'." );
        }
        target.mFederalRefundAmountLabel = (TextView) view;
        view = finder.findById( source, R.id.mFederalPaymentAmountInput );
        if ( view == null ) {
            throw new IllegalStateException(
                "Required view with id '" + "2131427544" + "' for field '" + "mFederalPaymentAmountInput" + "' was not found. If this field binding is optional add '@Optional'." );
        }
        // Bound as an EditText because the fragment attaches a text watcher to it for the payment
        // amount.
        target.mFederalPaymentAmountInput = (EditText) view;
        view = finder.findById( source, R.id.mPaymentDateLabel );
        if ( view == null ) {
            throw new IllegalStateException(
                "Required view with id '" + "2131427542" + "' for field '" + "mPaymentDateLabel" + "' was not found. If this field binding is optional add '@Optional'." );
        }
        target.mPaymentDateLabel = (TextView) view;
        view = finder.findById( source, R.id.mPaymentDateInputArea );
        if ( view == null ) {
            throw new IllegalStateException(
                "Required view with id '" + "2131427545" + "' for field '" + "mPaymentDateInputArea" + "' was not found. If this field binding is optional add '@Optional'." );
        }
        // The fragment only shows or hides this area, so binding it as a LinearLayout is enough.
        target.mPaymentDateInputArea = (LinearLayout) view;
        view = finder.findById( source, R.id.mPaymentDateInput );
        if ( view == null ) {
            throw new IllegalStateException(
                "Required view with id '" + "2131427546" + "' for field '" + "mPaymentDateInput" + "' was not found. If this field binding is optional add '@Optional'." );
        }
        target.mPaymentDateInput = (TextView) view;
        view = finder.findById( source, R.id.mStatesListView );
        if ( view == null ) {
            throw new IllegalStateException(
                "Required view with id '" + "2131427549" + "' for field '" + "mStatesListView" + "' was not found. If this field binding is optional add '@Optional'." );
        }
        // Both lists are bound as ListView so the fragment can set adapters and touch listeners on
        // them.
        target.mStatesListView = (ListView) view;
        view = finder.findById( source, R.id.mStatesNone );
        if ( view == null ) {
            throw new IllegalStateException(
                "Required view with id '" + "2131427550" + "' for field '" + "mStatesNone" + "' was not found. If this field binding is optional add '@Optional'." );
        }
        target.mStatesNone = (TextView) view;
        view = finder.findById( source, R.id.mNonFileableStateListView );
        if ( view == null ) {
            throw new IllegalStateException(
                "Required view with id '" + "2131427552" + "' for field '" + "mNonFileableStateListView" + "' was not found. If this field binding is optional add '@Optional'." );
        }
        target.mNonFileableStateListView = (ListView) view;
        // The id nonFileableStateLayout differs from the field name mNonFileableStateLayout. The
        // error message names the field, not the id.
        view = finder.findById( source, R.id.nonFileableStateLayout );
        if ( view == null ) {
            throw new IllegalStateException(
                "Required view with id '" + "2131427551" + "' for field '" + "mNonFileableStateLayout" + "' was not found. If this field binding is optional add '@Optional'." );
        }
        target.mNonFileableStateLayout = (LinearLayout) view;
        view = finder.findById( source, R.id.federalNotAcceptedArea );
        if ( view == null ) {
            throw new IllegalStateException(
                "Required view with id '" + "2131427538" + "' for field '" + "federalNotAcceptedArea" + "' was not found. If this field binding is optional add '@Optional'." );
        }
        // The fragment shows either federalNotAcceptedArea or fedAccepted and hides the other,
        // depending on whether the federal return was accepted.
        target.federalNotAcceptedArea = (LinearLayout) view;
        view = finder.findById( source, R.id.fedAccepted );
        if ( view == null ) {
            throw new IllegalStateException(
                "Required view with id '" + "2131427547" + "' for field '" + "fedAccepted" + "' was not found. If this field binding is optional add '@Optional'." );
        }
        target.fedAccepted = (TextView) view;
    }

    /**
     * Nulls every field that inject assigns, in the same order, so the fragment no longer refers
     * to the old view tree. Other fragment fields, such as mAdapter and
     * mFederalPaymentAmountWatcher, are left as they are.
     */
    public static void reset( EfilingOptionsFragment target )
    {
        target.mFederalRefundDisplay = null;
        target.mFederalRefundType = null;
        target.mFederalRefundAmount = null;
        target.mFederalRefundAmountLabel = null;
        target.mFederalPaymentAmountInput = null;
        target.mPaymentDateLabel = null;
        target.mPaymentDateInputArea = null;
        target.mPaymentDateInput = null;
        target.mStatesListView = null;
        target.mStatesNone = null;
        target.mNonFileableStateListView = null;
        target.mNonFileableStateLayout = null;
        target.federalNotAcceptedArea = null;
        target.fedAccepted = null;
    }
}
