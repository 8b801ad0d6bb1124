/*
 * Binds the date picker under id mDOBInput into the birthday dialog's field and throws
 * IllegalStateException if the source has no such view. reset sets that field back to null.
 */
package com.jaldelio.taxapp.activity.aboutyou.dialog;

import android.view.View;
import android.widget.DatePicker;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class BirthdayEntryDialogFragment$$ViewInjector {
    public static void inject(Views.Finder finder, final com.jaldelio.taxapp.activity.aboutyou.dialog.BirthdayEntryDialogFragment target, Object source) {
        View view;
        view = finder.findById(source, R.id.mDOBInput);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131427527" + "' for field 'mDOBInput' was not found. If this field binding is optional add '@Optional'.");
        } else {
            target.mDOBInput = (DatePicker) view;
        }
    }

    public static void reset(com.jaldelio.taxapp.activity.aboutyou.dialog.BirthdayEntryDialogFragment target) {
        target.mDOBInput = null;
    }
}
