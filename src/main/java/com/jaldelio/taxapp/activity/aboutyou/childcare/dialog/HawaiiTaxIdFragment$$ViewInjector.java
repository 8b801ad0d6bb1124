/*
 * Binds HawaiiTaxIdFragment's one text field to the shared textEntry view and nulls it in reset. A
 * missing view throws IllegalStateException, and a view that is not an EditText fails at the cast.
 */
package com.jaldelio.taxapp.activity.aboutyou.childcare.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class HawaiiTaxIdFragment$$ViewInjector {
	public static void inject(Views.Finder finder, HawaiiTaxIdFragment target, Object source) {
		View view;
		view = finder.findById(source, R.id.textEntry);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '2131427755' for field 'mHawaiiTaxIdEntry' was not found. If this field binding is optional add '@Optional'.");
		}
		target.mHawaiiTaxIdEntry = (EditText) view;
	}

	public static void reset(HawaiiTaxIdFragment target) {
		target.mHawaiiTaxIdEntry = null;
	}
}
