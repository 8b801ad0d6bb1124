/*
 * Binds the fragment's mDOBInput DatePicker from a source and clears it again.
 */
package com.jaldelio.taxapp.activity.aboutyou.dialog;

import android.view.View;
import android.widget.DatePicker;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class PaymentDateDialogFragment$$ViewInjector
{
    /**
     * Throws IllegalStateException if the picker is not found.
     */
    public static void inject(Views.Finder finder, final PaymentDateDialogFragment target, Object source)
    {
        View view = finder.findById(source, R.id.mDOBInput);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427527' for field 'mDOBInput' was not found. If this field binding is optional add '@Optional'.");
        }
        target.mDOBInput = ((DatePicker)view);
    }

    public static void reset(PaymentDateDialogFragment target)
    {
        target.mDOBInput = null;
    }
}
