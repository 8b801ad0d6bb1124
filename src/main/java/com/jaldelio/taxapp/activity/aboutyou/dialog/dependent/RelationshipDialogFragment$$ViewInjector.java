/*
 * Binds the relationship spinner found in a source to the fragment's mRelationshipSelect field,
 * and clears it in reset.
 */
package com.jaldelio.taxapp.activity.aboutyou.dialog.dependent;

import android.view.View;
import android.widget.Spinner;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class RelationshipDialogFragment$$ViewInjector {
  public static void inject(Views.Finder finder, final com.jaldelio.taxapp.activity.aboutyou.dialog.dependent.RelationshipDialogFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.relationshipSelect);
    // A missing spinner throws IllegalStateException right away instead of leaving
    // mRelationshipSelect null.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427659' for field 'mRelationshipSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mRelationshipSelect = (Spinner) view;
  }

  /**
   * Nulling the field drops the fragment's reference to the view.
   */
  public static void reset(com.jaldelio.taxapp.activity.aboutyou.dialog.dependent.RelationshipDialogFragment target) {
    target.mRelationshipSelect = null;
  }
}
