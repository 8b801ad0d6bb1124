/*
 * Looks up the spinner that StateEntryDialogFragment needs and assigns it to that fragment's
 * field. reset clears the field again.
 */
package com.jaldelio.taxapp.activity.taxform.w2.dialog;

import android.view.View;
import android.widget.Spinner;

import butterknife.Views;

import com.jaldelio.taxapp.R;

/**
 * Injects views for {@link StateEntryDialogFragment}
 */
public class StateEntryDialogFragment$$ViewInjector
{
    /**
     * Assigns R.id.mSelectSpinner from source to mStateSelectSpinner. If the layout lacks that
     * view, it throws IllegalStateException instead of leaving the field null.
     */
    public static void inject(final Views.Finder finder, final StateEntryDialogFragment target, final Object source)
    {
        View view;
        view = finder.findById(source, R.id.mSelectSpinner);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '2131427560' for field 'mStateSelectSpinner' was not found. If this field binding is optional add '@Optional'.");
        }
        target.mStateSelectSpinner = (Spinner) view;
    }

    public static void reset(final StateEntryDialogFragment target)
    {
        target.mStateSelectSpinner = null;
    }
}
