/*
 * Binds the yes/no toggle and its label for ChildCareTaxExemptSelectDialogFragment, and clears
 * both in reset.
 */
package com.jaldelio.taxapp.activity.aboutyou.childcare.dialog;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class ChildCareTaxExemptSelectDialogFragment$$ViewInjector {
	/**
	 * Lookups run in order, toggle first. The first missing id throws IllegalStateException and
	 * stops the bind there. A view of another class fails at its cast.
	 */
	public static void inject(Views.Finder finder, ChildCareTaxExemptSelectDialogFragment target,
			Object source) {
		View view;
		view = finder.findById(source, R.id.mYesNoSelect);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '2131427841' for field 'mYesNoEntrySelectToggle' was not found. If this field binding is optional add '@Optional'.");
		}
		target.mYesNoEntrySelectToggle = (ToggleButton) view;
		view = finder.findById(source, R.id.selectFragmentText);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '2131427840' for field 'mYesNoDialogLabel' was not found. If this field binding is optional add '@Optional'.");
		}
		target.mYesNoDialogLabel = (TextView) view;
	}

	public static void reset(ChildCareTaxExemptSelectDialogFragment target) {
		target.mYesNoEntrySelectToggle = null;
		target.mYesNoDialogLabel = null;
	}
}
