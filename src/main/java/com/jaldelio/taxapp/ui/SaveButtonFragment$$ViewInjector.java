/*
 * Binds the save button of a SaveButtonFragment from a source view, throwing IllegalStateException
 * when the layout lacks that id. reset clears the binding again.
 */
package com.jaldelio.taxapp.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class SaveButtonFragment$$ViewInjector {
  public static void inject(Views.Finder finder, final com.jaldelio.taxapp.ui.SaveButtonFragment target, Object source) {

    View view;
    view = finder.findById(source, R.id.mSaveButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427660' for field 'mSaveButton' was not found. If this field binding is optional add '@Optional'.");
    }
    // The cast throws ClassCastException if the view found under this id is not a Button.
    target.mSaveButton = (Button) view;
    
  }

  public static void reset(com.jaldelio.taxapp.ui.SaveButtonFragment target) {
    // Dropping the field lets a destroyed view hierarchy be released.
    target.mSaveButton = null;
  }
  
}
