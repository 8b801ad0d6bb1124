package com.jaldelio.taxapp.activity.taxform.w2.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Views;

import com.jaldelio.taxapp.R;

/**
 * Injects views for {@link SocialSecurityTipsEntryFragment}
 */
public class SocialSecurityTipsEntryFragment$$ViewInjector
{
    /**
     * Binds mSocialSecurityTipsTextEdit to the R.id.textEntry view in source. A layout without
     * that id fails here with IllegalStateException instead of leaving the field null.
     */
    public static void inject(final Views.Finder finder, final SocialSecurityTipsEntryFragment target, final Object source)
    {
        View view;
        view = finder.findById(source, R.id.textEntry);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '2131427755' for field 'mSocialSecurityTipsTextEdit' was not found. If this field binding is optional add '@Optional'.");
        }
        target.mSocialSecurityTipsTextEdit = (EditText) view;
    }

    public static void reset(final SocialSecurityTipsEntryFragment target)
    {
        // Drops the view reference, so the field stays null until inject runs again.
        target.mSocialSecurityTipsTextEdit = null;
    }
}
