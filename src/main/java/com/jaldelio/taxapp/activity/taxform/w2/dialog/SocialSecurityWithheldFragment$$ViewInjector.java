package com.jaldelio.taxapp.activity.taxform.w2.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Views;

import com.jaldelio.taxapp.R;

/**
 * Injects views for {@link SocialSecurityWithheldFragment}
 */
public class SocialSecurityWithheldFragment$$ViewInjector
{
    /**
     * Binds mSocialSecurityWithheldTextEdit to the R.id.textEntry view in source. If that view is
     * missing, this throws IllegalStateException at once instead of leaving the field null.
     */
    public static void inject(final Views.Finder finder, final SocialSecurityWithheldFragment target, final Object source)
    {
        View view;
        view = finder.findById(source, R.id.textEntry);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '2131427755' for field 'mSocialSecurityWithheldTextEdit' was not found. If this field binding is optional add '@Optional'.");
        }
        target.mSocialSecurityWithheldTextEdit = (EditText) view;
    }

    public static void reset(final SocialSecurityWithheldFragment target)
    {
        // Clears the view reference, so the field is null until the next inject.
        target.mSocialSecurityWithheldTextEdit = null;
    }
}
