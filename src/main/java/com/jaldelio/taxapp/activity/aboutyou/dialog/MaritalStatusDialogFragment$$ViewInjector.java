/*
 * Binds the three views that MaritalStatusDialogFragment needs from a source, using a
 * Views.Finder, and clears them again. inject looks up each id in turn and throws
 * IllegalStateException at the first view it cannot find, so any fields set before that point stay
 * set. reset nulls all three fields so the fragment stops holding the views.
 */
package com.jaldelio.taxapp.activity.aboutyou.dialog;

import android.view.View;
import android.widget.Spinner;
import android.widget.ToggleButton;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class MaritalStatusDialogFragment$$ViewInjector
{
    /**
     * A view that is found but has another widget type passes the null check and fails with
     * ClassCastException at the cast instead.
     */
    public static void inject(Views.Finder finder, final MaritalStatusDialogFragment target, Object source)
    {
        View toggleView = finder.findById(source, R.id.mMarriedToggleButton);
        if (toggleView == null) {
            throw new IllegalStateException("Required view with id '2131427592' for field 'mMarriedToggleButton' was not found. If this field binding is optional add '@Optional'.");
        }
        target.mMarriedToggleButton = ((ToggleButton)toggleView);
        View marriedView = finder.findById(source, R.id.mMarriedOptionsSelect);
        if (marriedView == null) {
            throw new IllegalStateException("Required view with id '2131427593' for field 'mMarriedOptionsSelect' was not found. If this field binding is optional add '@Optional'.");
        }
        target.mMarriedOptionsSelect = ((Spinner)marriedView);
        View singleView = finder.findById(source, R.id.mSingleOptionsSelect);
        if (singleView == null) {
            throw new IllegalStateException("Required view with id '2131427594' for field 'mSingleOptionsSelect' was not found. If this field binding is optional add '@Optional'.");
        }
        target.mSingleOptionsSelect = ((Spinner)singleView);
    }
    
    /**
     * Nulls the same three fields that inject sets, in the same order.
     */
    public static void reset(MaritalStatusDialogFragment target)
    {
        target.mMarriedToggleButton = null;
        target.mMarriedOptionsSelect = null;
        target.mSingleOptionsSelect = null;
    }
}
