/*
 * Binds the two required views of the qualifying-child dialog by id from the given source: the
 * toggle under mYesNoSelect and the label under selectFragmentText, each cast to its widget type.
 * inject throws IllegalStateException as soon as either id is not found, and reset sets both
 * fields back to null so the fragment lets go of the widgets.
 */
package com.jaldelio.taxapp.activity.aboutyou.dependent;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class QualifyingChildNotDependentDialogFragment$$ViewInjector {
    public static void inject(Views.Finder finder, final com.jaldelio.taxapp.activity.aboutyou.dependent.QualifyingChildNotDependentDialogFragment target, Object source) {
        View view;
        // The toggle is looked up first, so if it is missing, inject throws before the label
        // lookup and neither field is assigned.
        view = finder.findById(source, R.id.mYesNoSelect);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131427841" + "' for field 'mYesNoEntrySelectToggle' was not found. If this field binding is optional add '@Optional'.");
        } else {
            target.mYesNoEntrySelectToggle = (ToggleButton) view;
        }
        view = finder.findById(source, R.id.selectFragmentText);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131427840" + "' for field 'mYesNoDialogLabel' was not found. If this field binding is optional add '@Optional'.");
        } else {
            target.mYesNoDialogLabel = (TextView) view;
        }
    }

    /**
     * Clears exactly the two fields that inject fills.
     */
    public static void reset(com.jaldelio.taxapp.activity.aboutyou.dependent.QualifyingChildNotDependentDialogFragment target) {
        target.mYesNoEntrySelectToggle = null;
        target.mYesNoDialogLabel = null;
    }
}
