/*
 * Serves ChildCareAmountPaidFragment only. Its one entry field comes from the shared text entry
 * layout id, the same id HawaiiTaxIdFragment binds.
 */
package com.jaldelio.taxapp.activity.aboutyou.childcare.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Views;

import com.jaldelio.taxapp.R;

/**
 * Binds textEntry to mAmountPaidEntry. A missing view throws IllegalStateException, and reset
 * clears the field.
 */
public class ChildCareAmountPaidFragment$$ViewInjector {
	/**
	 * The cast to EditText fails if the view under that id is another widget type.
	 */
	public static void inject(Views.Finder finder, ChildCareAmountPaidFragment target, Object source) {
		View view;
		view = finder.findById(source, R.id.textEntry);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '2131427755' for field 'mAmountPaidEntry' was not found. If this field binding is optional add '@Optional'.");
		}
		target.mAmountPaidEntry = (EditText) view;
	}

	public static void reset(ChildCareAmountPaidFragment target) {
		target.mAmountPaidEntry = null;
	}
}
