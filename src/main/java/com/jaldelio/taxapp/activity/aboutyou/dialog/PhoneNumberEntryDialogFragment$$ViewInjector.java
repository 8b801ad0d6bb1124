/*
 * Binds the fragment's mPhoneNumberEntry EditText from a source and clears it again.
 */
package com.jaldelio.taxapp.activity.aboutyou.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class PhoneNumberEntryDialogFragment$$ViewInjector
{
    /**
     * Throws IllegalStateException if the entry is not found. A view of another type fails with
     * ClassCastException at the cast.
     */
    public static void inject(Views.Finder finder, final PhoneNumberEntryDialogFragment target, Object source)
    {
        View view = finder.findById(source, R.id.mPhoneNumberEntry);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427618' for field 'mPhoneNumberEntry' was not found. If this field binding is optional add '@Optional'.");
        }
        target.mPhoneNumberEntry = ((EditText)view);
    }
    
    public static void reset(PhoneNumberEntryDialogFragment target)
    {
        target.mPhoneNumberEntry = null;
    }
}
