package com.jaldelio.taxapp.activity.taxform.w2.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Views;

import com.jaldelio.taxapp.R;

/**
 * Injects views for {@link TaxesWithheldFragment}
 */
public class TaxesWithheldFragment$$ViewInjector
{
    /**
     * Binds mTaxesWithheldTextEdit to the R.id.textEntry view in source. A missing view throws
     * IllegalStateException here instead of leaving the field null.
     */
    public static void inject(final Views.Finder finder, final TaxesWithheldFragment target, final Object source)
    {
        View view;
        view = finder.findById(source, R.id.textEntry);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '2131427755' for field 'mTaxesWithheldTextEdit' was not found. If this field binding is optional add '@Optional'.");
        }
        target.mTaxesWithheldTextEdit = (EditText) view;
    }

    public static void reset(final TaxesWithheldFragment target)
    {
        // Drops the view reference, so the field is null until the next inject.
        target.mTaxesWithheldTextEdit = null;
    }
}
