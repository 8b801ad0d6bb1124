/*
 * Binds the three view fields of ChildCareProviderFragment (the provider list, the empty-list text
 * and the add button) to views found by id in the given source, and nulls them again in reset.
 */
package com.jaldelio.taxapp.activity.aboutyou.childcare;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class ChildCareProviderFragment$$ViewInjector {
	/**
	 * Lookups run in order. The first missing id throws IllegalStateException and stops the bind
	 * there, so a layout lacking any of these views fails at once instead of leaving a null field.
	 * A view of another class fails at its cast.
	 */
	public static void inject(Views.Finder finder, ChildCareProviderFragment target, Object source) {
		View view;
		view = finder.findById(source, R.id.mChildCareProvidersListView);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '2131427517' for field 'mChildCareProvidersListView' was not found. If this field binding is optional add '@Optional'.");
		}
		target.mChildCareProvidersListView = (ListView) view;
		view = finder.findById(source, R.id.mNoChildCareProviders);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '2131427516' for field 'mNoChildCareProviders' was not found. If this field binding is optional add '@Optional'.");
		}
		target.mNoChildCareProviders = (TextView) view;
		view = finder.findById(source, R.id.mAddChildCareButton);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '2131427518' for field 'mAddChildCareButton' was not found. If this field binding is optional add '@Optional'.");
		}
		target.mAddChildCareButton = (ImageView) view;
	}

	/**
	 * Drops all three references so the fragment keeps no views after they are torn down.
	 */
	public static void reset(ChildCareProviderFragment target) {
		target.mChildCareProvidersListView = null;
		target.mNoChildCareProviders = null;
		target.mAddChildCareButton = null;
	}
}
