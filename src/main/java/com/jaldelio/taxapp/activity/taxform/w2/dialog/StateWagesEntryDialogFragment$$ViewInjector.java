/*
 * Binds the text field of StateWagesEntryDialogFragment into that fragment's field and can clear
 * it with reset.
 */
package com.jaldelio.taxapp.activity.taxform.w2.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Views;

import com.jaldelio.taxapp.R;

/**
 * Injects views for {@link StateWagesEntryDialogFragment}
 */
public class StateWagesEntryDialogFragment$$ViewInjector
{
    /**
     * Sets mStateWagesEntry from the R.id.textEntry view in source. If the layout has no such
     * view, it throws IllegalStateException instead of letting a null field through.
     */
    public static void inject(final Views.Finder finder, final StateWagesEntryDialogFragment target, final Object source)
    {
        View view;
        view = finder.findById(source, R.id.textEntry);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '2131427755' for field 'mStateWagesEntry' was not found. If this field binding is optional add '@Optional'.");
        }
        target.mStateWagesEntry = (EditText) view;
    }

    public static void reset(final StateWagesEntryDialogFragment target)
    {
        target.mStateWagesEntry = null;
    }
}
