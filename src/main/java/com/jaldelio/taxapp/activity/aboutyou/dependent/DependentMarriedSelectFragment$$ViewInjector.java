/*
 * Binds the two views of the yes/no dialog layout onto a DependentMarriedSelectFragment. inject
 * looks up each id through the Finder, casts the view and stores it in the matching field, and
 * throws if an id is absent. reset sets both fields back to null so the fragment stops holding its
 * views.
 */
package com.jaldelio.taxapp.activity.aboutyou.dependent;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class DependentMarriedSelectFragment$$ViewInjector {
	public static void inject(Views.Finder finder, final com.jaldelio.taxapp.activity.aboutyou.dependent.DependentMarriedSelectFragment target, Object source) {
		View view;
		view = finder.findById(source, R.id.mYesNoSelect);
		// Throwing here keeps the fragment from running with a null toggle or label, which
		// onCreateDialog uses without checks.
		if (view == null) {
			throw new IllegalStateException("Required view with id '" + R.id.mYesNoSelect + "' for field 'mYesNoEntrySelectToggle' was not found. If this field binding is optional add '@Optional'.");
		}
		target.mYesNoEntrySelectToggle = (ToggleButton) view;
		view = finder.findById(source, R.id.selectFragmentText);
		if (view == null) {
			throw new IllegalStateException("Required view with id '" + R.id.selectFragmentText + "' for field 'mYesNoDialogLabel' was not found. If this field binding is optional add '@Optional'.");
		}
		target.mYesNoDialogLabel = (TextView) view;
	}

	public static void reset(com.jaldelio.taxapp.activity.aboutyou.dependent.DependentMarriedSelectFragment target) {
		target.mYesNoEntrySelectToggle = null;
		target.mYesNoDialogLabel = null;
	}
}
