/*
 * Binds the add button, the dependents ListView and the empty-list text onto a
 * DependentsGridFragment. inject resolves each id through the Finder, casts the view and assigns
 * the field, and throws IllegalStateException when an id is missing. reset clears all three
 * fields.
 */
package com.jaldelio.taxapp.activity.aboutyou.dependent;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class DependentsGridFragment$$ViewInjector {
	public static void inject(Views.Finder finder, final com.jaldelio.taxapp.activity.aboutyou.dependent.DependentsGridFragment target, Object source) {
		View view;
		view = finder.findById(source, R.id.mAddDependentButton);
		if (view == null) {
			throw new IllegalStateException("Required view with id '" + R.id.mAddDependentButton + "' for field 'mAddDependentButton' was not found. If this field binding is optional add '@Optional'.");
		}
		target.mAddDependentButton = (ImageView) view;
		view = finder.findById(source, R.id.mAddedDependentsList);
		if (view == null) {
			// The field is named addedDependentsList while its id is mAddedDependentsList, so the
			// message names the field rather than the id.
			throw new IllegalStateException("Required view with id '" + R.id.mAddedDependentsList + "' for field 'addedDependentsList' was not found. If this field binding is optional add '@Optional'.");
		}
		target.addedDependentsList = (ListView) view;
		view = finder.findById(source, R.id.mNoDependents);
		if (view == null) {
			throw new IllegalStateException("Required view with id '" + R.id.mNoDependents + "' for field 'mNoDependents' was not found. If this field binding is optional add '@Optional'.");
		}
		target.mNoDependents = (TextView) view;
	}

	/**
	 * Nulls every bound view so the fragment keeps no reference to a discarded view hierarchy.
	 */
	public static void reset(com.jaldelio.taxapp.activity.aboutyou.dependent.DependentsGridFragment target) {
		target.mAddDependentButton = null;
		target.addedDependentsList = null;
		target.mNoDependents = null;
	}
}
