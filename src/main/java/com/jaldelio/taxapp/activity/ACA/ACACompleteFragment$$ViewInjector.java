/*
 * Binds the five ACACompleteFragment view fields from an inflated layout and clears them again.
 * inject looks up each id in turn through the given Views.Finder and stops at the first missing
 * view by throwing IllegalStateException, so fields bound earlier stay set while later ones stay
 * untouched. reset nulls all five, so the fragment holds no views after its layout is gone.
 */
package com.jaldelio.taxapp.activity.ACA;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class ACACompleteFragment$$ViewInjector {
    /**
     * source is whatever the finder searches; ACACompleteFragment passes its inflated root view.
     * Each found view is cast to the field's type, so a layout that gives a different widget type
     * for one of these ids fails with ClassCastException.
     */
    public static void inject(Views.Finder finder, final com.jaldelio.taxapp.activity.ACA.ACACompleteFragment target, Object source) {
        View view;
        view = finder.findById(source, R.id.acaCompleteContinueBtn);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131427432" + "' for field 'acaCompleteContinueBtn' was not found. If this field binding is optional add '@Optional'.");
        }
        target.acaCompleteContinueBtn = (Button) view;

        view = finder.findById(source, R.id.acaCompletePara1);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131427430" + "' for field 'acaCompletePara1' was not found. If this field binding is optional add '@Optional'.");
        }
        target.acaCompletePara1 = (TextView) view;

        view = finder.findById(source, R.id.acaCompletePara2);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131427431" + "' for field 'acaCompletePara2' was not found. If this field binding is optional add '@Optional'.");
        }
        target.acaCompletePara2 = (TextView) view;

        view = finder.findById(source, R.id.acaAfterButtonText);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131427433" + "' for field 'acaAfterButtonText' was not found. If this field binding is optional add '@Optional'.");
        }
        target.acaAfterButtonText = (TextView) view;

        view = finder.findById(source, R.id.acaCompleteTitle);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131427429" + "' for field 'acaCompleteTitle' was not found. If this field binding is optional add '@Optional'.");
        }
        target.acaCompleteTitle = (TextView) view;

    }

    /**
     * Does no lookups, so it can be called whether or not inject succeeded.
     */
    public static void reset(com.jaldelio.taxapp.activity.ACA.ACACompleteFragment target) {
        target.acaCompleteContinueBtn = null;
        target.acaCompletePara1 = null;
        target.acaCompletePara2 = null;
        target.acaAfterButtonText = null;
        target.acaCompleteTitle = null;
    }
}
