/*
 * Binds the two answer buttons of ACACoverageFragment from its layout, throwing
 * IllegalStateException at the first id that is missing; reset nulls both fields so the fragment
 * drops its view references.
 */
package com.jaldelio.taxapp.activity.ACA;

import android.view.View;
import android.widget.Button;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class ACACoverageFragment$$ViewInjector {
    /**
     * Lookups run in field order, so if acaNotCoveredBtn is missing, acaCoveredBtn has already
     * been set when the exception is thrown.
     */
    public static void inject(Views.Finder finder, final com.jaldelio.taxapp.activity.ACA.ACACoverageFragment target, Object source) {
        View view;
        view = finder.findById(source, R.id.acaCoveredBtn);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131427434" + "' for field 'acaCoveredBtn' was not found. If this field binding is optional add '@Optional'.");
        }
        target.acaCoveredBtn = (Button) view;

        view = finder.findById(source, R.id.acaNotCoveredBtn);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131427435" + "' for field 'acaNotCoveredBtn' was not found. If this field binding is optional add '@Optional'.");
        }
        target.acaNotCoveredBtn = (Button) view;

    }

    public static void reset(com.jaldelio.taxapp.activity.ACA.ACACoverageFragment target) {
        target.acaCoveredBtn = null;
        target.acaNotCoveredBtn = null;
    }
}
