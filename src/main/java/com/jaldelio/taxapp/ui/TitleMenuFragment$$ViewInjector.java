/*
 * Binds four views of a TitleMenuFragment: the section title text and the logout, cancel and save
 * buttons, in that order. It throws IllegalStateException at the first id the source lacks,
 * leaving the fields bound before it set. reset nulls all four fields.
 */
package com.jaldelio.taxapp.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class TitleMenuFragment$$ViewInjector {
  public static void inject(Views.Finder finder, final com.jaldelio.taxapp.ui.TitleMenuFragment target, Object source) {

    View view;
    // The sectionTitle id fills the field mSectionTitleArea; id and field names differ here,
    // unlike the buttons.
    view = finder.findById(source, R.id.sectionTitle);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427758' for field 'mSectionTitleArea' was not found. If this field binding is optional add '@Optional'.");
    }
    // Each cast throws ClassCastException if the view under the id has a different widget type.
    target.mSectionTitleArea = (TextView) view;
    
    view = finder.findById(source, R.id.mLogoutButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427757' for field 'mLogoutButton' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mLogoutButton = (Button) view;
    
    view = finder.findById(source, R.id.mCancelButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427756' for field 'mCancelButton' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mCancelButton = (Button) view;
    
    // The same mSaveButton id used by SaveButtonFragment's layout, looked up in this fragment's
    // own view.
    view = finder.findById(source, R.id.mSaveButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427660' for field 'mSaveButton' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mSaveButton = (Button) view;
    
  }

  /**
   * Clears every bound field so the fragment keeps no references to a discarded view hierarchy.
   */
  public static void reset(com.jaldelio.taxapp.ui.TitleMenuFragment target) {
    target.mSectionTitleArea = null;
    target.mLogoutButton = null;
    target.mCancelButton = null;
    target.mSaveButton = null;
  }
  
}
