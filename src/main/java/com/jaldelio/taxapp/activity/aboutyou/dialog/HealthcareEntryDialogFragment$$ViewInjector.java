/*
 * Binds the spinner under id mSelectSpinner into the healthcare dialog's
 * mHasHealthInsuranceSpinner field and throws IllegalStateException if the source lacks it. reset
 * sets that field back to null so the fragment drops its reference to the spinner.
 */
package com.jaldelio.taxapp.activity.aboutyou.dialog;

import android.view.View;
import android.widget.Spinner;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class HealthcareEntryDialogFragment$$ViewInjector {
    public static void inject(Views.Finder finder, final com.jaldelio.taxapp.activity.aboutyou.dialog.HealthcareEntryDialogFragment target, Object source) {
        View view;
        view = finder.findById(source, R.id.mSelectSpinner);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131427560" + "' for field 'mHasHealthInsuranceSpinner' was not found. If this field binding is optional add '@Optional'.");
        } else {
            target.mHasHealthInsuranceSpinner = (Spinner) view;
        }
    }

    public static void reset(com.jaldelio.taxapp.activity.aboutyou.dialog.HealthcareEntryDialogFragment target) {
        target.mHasHealthInsuranceSpinner = null;
    }
}
