/*
 * Looks up the view with the text-entry id in the given source and stores it, cast to EditText, in
 * the fragment's mAllocatedTipsTextEdit field. The fragment's methods use that field directly, so
 * inject has to run before any of them.
 */
package com.jaldelio.taxapp.activity.taxform.w2.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Views;

import com.jaldelio.taxapp.R;

/**
 * Binds R.id.textEntry to mAllocatedTipsTextEdit and clears it again.
 */
public class AllocatedTipsEntryFragment$$ViewInjector {
  public static void inject(Views.Finder finder, com.jaldelio.taxapp.activity.taxform.w2.dialog.AllocatedTipsEntryFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.textEntry);
    // A missing view throws IllegalStateException here, so the field is never left null after
    // inject.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.textEntry + "' "
          + "for field 'mAllocatedTipsTextEdit' was not found. If this field binding "
          + "is optional add '@Optional'.");
    }
    // If the view with this id is not an EditText, the cast throws ClassCastException.
    target.mAllocatedTipsTextEdit = (EditText) view;
  }

  public static void reset(com.jaldelio.taxapp.activity.taxform.w2.dialog.AllocatedTipsEntryFragment target) {
    target.mAllocatedTipsTextEdit = null;
  }
}
