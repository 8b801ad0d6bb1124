/*
 * Binds AddW2Fragment's two buttons, btnTakeAPhoto then btnEnterMyself, by resource id through the
 * Butter Knife finder. inject throws IllegalStateException at the first missing view, so the
 * layout must contain both ids. reset sets both fields back to null.
 */
package com.jaldelio.taxapp.activity.taxform.w2;

import android.view.View;
import android.widget.Button;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class AddW2Fragment$$ViewInjector {
  public static void inject(Views.Finder finder, AddW2Fragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.btnTakeAPhoto);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427449' for field 'btnTakeAPhoto' was not found. If this field binding is optional add '@Optional'.");
    }
    target.btnTakeAPhoto = (Button) view;
    view = finder.findById(source, R.id.btnEnterMyself);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427450' for field 'btnEnterMyself' was not found. If this field binding is optional add '@Optional'.");
    }
    target.btnEnterMyself = (Button) view;
  }

  public static void reset(AddW2Fragment target) {
    target.btnTakeAPhoto = null;
    target.btnEnterMyself = null;
  }
}
