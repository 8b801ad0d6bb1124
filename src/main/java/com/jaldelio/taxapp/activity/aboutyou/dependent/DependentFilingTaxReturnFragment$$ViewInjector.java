/*
 * Binds the two views of DependentFilingTaxReturnFragment from the yes/no dialog layout: the
 * toggle found by id mYesNoSelect and the label found by id selectFragmentText. A missing id
 * throws an IllegalStateException naming the field, and reset nulls both fields.
 */
package com.jaldelio.taxapp.activity.aboutyou.dependent;

import butterknife.Views;

import com.jaldelio.taxapp.R;

/**
 * ButterKnifeProcessor Generated
 */

public class DependentFilingTaxReturnFragment$$ViewInjector {

	public static void inject(final Views.Finder finder, final DependentFilingTaxReturnFragment target, Object source) {
		android.view.View view;
		view = finder.findById(source, R.id.mYesNoSelect);
		if (view == null) {
			throw new IllegalStateException("Required view with id '" + R.id.mYesNoSelect
					+ "' for field 'mYesNoEntrySelectToggle' was not found. If this field binding is optional add '@Optional'.");
		}
		// A view with this id that is not a ToggleButton fails at this cast rather than at the
		// null check.
		target.mYesNoEntrySelectToggle = (android.widget.ToggleButton) view;

		view = finder.findById(source, R.id.selectFragmentText);
		if (view == null) {
			throw new IllegalStateException("Required view with id '" + R.id.selectFragmentText
					+ "' for field 'mYesNoDialogLabel' was not found. If this field binding is optional add '@Optional'.");
		}
		target.mYesNoDialogLabel = (android.widget.TextView) view;
	}

	public static void reset(DependentFilingTaxReturnFragment target) {
		target.mYesNoEntrySelectToggle = null;
		target.mYesNoDialogLabel = null;
	}
}
