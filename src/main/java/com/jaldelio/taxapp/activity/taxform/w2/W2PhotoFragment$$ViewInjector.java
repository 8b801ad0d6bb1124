/*
 * Binds the photo screen's single button. inject finds btnTakePicture through the finder and
 * throws IllegalStateException if the layout lacks that id, and reset clears the field to null.
 */
package com.jaldelio.taxapp.activity.taxform.w2;

import android.view.View;
import android.widget.Button;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class W2PhotoFragment$$ViewInjector {
  public static void inject(Views.Finder finder, final W2PhotoFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.btnTakePicture);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427808' for field 'btnTakePicture' was not found. If this field binding is optional add '@Optional'.");
    }
    target.btnTakePicture = (Button) view;
  }

  public static void reset(W2PhotoFragment target) {
    target.btnTakePicture = null;
  }
}
