/*
 * Lets MedicareEntryFragment reach its EditText through a field rather than a fresh lookup; inject
 * has to run before the fragment builds its dialog, and reset drops the reference afterwards.
 */
package com.jaldelio.taxapp.activity.taxform.w2.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Views;

import com.jaldelio.taxapp.R;

/**
 * Binds the textEntry view into mMedicareWagesTextEdit, and clears it again on reset.
 */
public class MedicareEntryFragment$$ViewInjector {
    public static void inject(Views.Finder finder, final com.jaldelio.taxapp.activity.taxform.w2.dialog.MedicareEntryFragment target, Object source) {
        View view;
        view = finder.findById(source, R.id.textEntry);
        // A missing view is an error here, not a null field, and a view of another type fails the
        // EditText cast.
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427755' for field 'mMedicareWagesTextEdit' was not found. If this field binding is optional add '@Optional'.");
        }
        target.mMedicareWagesTextEdit = (EditText) view;
    }

    public static void reset(com.jaldelio.taxapp.activity.taxform.w2.dialog.MedicareEntryFragment target) {
        target.mMedicareWagesTextEdit = null;
    }
}
