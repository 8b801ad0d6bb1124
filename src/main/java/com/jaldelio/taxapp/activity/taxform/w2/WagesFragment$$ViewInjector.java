/*
 * Binds each of the twenty view fields of a WagesFragment to the view found under its resource id,
 * and clears them again. inject walks the ids in pairs, a RelativeLayout row followed by its
 * EditText, asking the Finder to look each one up in source and casting the result into the field.
 * A missing id stops binding at that point with an IllegalStateException: fields bound before it
 * stay set, and later ones are left as they were. reset nulls the same twenty fields, so it is the
 * counterpart to inject and must be kept in step with it whenever a field is added or removed.
 */
package com.jaldelio.taxapp.activity.taxform.w2;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Views;

import com.jaldelio.taxapp.R;

// Injector for com.jaldelio.taxapp.activity.taxform.w2.WagesFragment
public class WagesFragment$$ViewInjector
{
	/**
	 * source is handed to the Finder unchanged, so it can be any object that finder knows how to
	 * search. The target's fields are written directly, which needs them to be visible from this
	 * package.
	 */
	public static void inject(Views.Finder finder, final com.jaldelio.taxapp.activity.taxform.w2.WagesFragment target, Object source)
	{
		// One local variable is reused for every lookup. Each result is checked for null before
		// the cast, because casting null succeeds and would leave the field silently unset.
		View view = finder.findById(source, R.id.mWagesEntry);
		if (view == null) {
			// The message carries both the numeric id and the field name, so a layout that lacks
			// this id can be traced to the exact binding.
			throw new IllegalStateException("Required view with id '" + R.id.mWagesEntry + "' for field 'mWagesEntry' was not found. If this field binding is optional add '@Optional'.");
		}
		// The cast is not checked against the layout. If the id belongs to a view of another type,
		// a ClassCastException is thrown here instead of the IllegalStateException.
		target.mWagesEntry = (RelativeLayout) view;

		// The EditText inside the row bound just above. Each row container and its text field are
		// looked up independently, so either one alone can be the reason binding fails.
		view = finder.findById(source, R.id.wagesEditText);
		if (view == null) {
			throw new IllegalStateException("Required view with id '" + R.id.wagesEditText + "' for field 'wagesEditText' was not found. If this field binding is optional add '@Optional'.");
		}
		target.wagesEditText = (EditText) view;

		view = finder.findById(source, R.id.mTaxWithheldEntry);
		if (view == null) {
			throw new IllegalStateException("Required view with id '" + R.id.mTaxWithheldEntry + "' for field 'mTaxWithheldEntry' was not found. If this field binding is optional add '@Optional'.");
		}
		target.mTaxWithheldEntry = (RelativeLayout) view;

		view = finder.findById(source, R.id.taxesWithheldEditText);
		if (view == null) {
			throw new IllegalStateException("Required view with id '" + R.id.taxesWithheldEditText + "' for field 'taxesWithheldEditText' was not found. If this field binding is optional add '@Optional'.");
		}
		target.taxesWithheldEditText = (EditText) view;

		// The field named ssnEditText is bound to the third text field of the layout, under the id
		// of the same name.
		view = finder.findById(source, R.id.mSocialSecurityEntry);
		if (view == null) {
			throw new IllegalStateException("Required view with id '" + R.id.mSocialSecurityEntry + "' for field 'mSocialSecurityEntry' was not found. If this field binding is optional add '@Optional'.");
		}
		target.mSocialSecurityEntry = (RelativeLayout) view;

		view = finder.findById(source, R.id.ssnEditText);
		if (view == null) {
			throw new IllegalStateException("Required view with id '" + R.id.ssnEditText + "' for field 'ssnEditText' was not found. If this field binding is optional add '@Optional'.");
		}
		target.ssnEditText = (EditText) view;

		view = finder.findById(source, R.id.mSocialSecurityWithheldEntry);
		if (view == null) {
			throw new IllegalStateException("Required view with id '" + R.id.mSocialSecurityWithheldEntry + "' for field 'mSocialSecurityWithheldEntry' was not found. If this field binding is optional add '@Optional'.");
		}
		target.mSocialSecurityWithheldEntry = (RelativeLayout) view;

		view = finder.findById(source, R.id.ssWithheldEditText);
		if (view == null) {
			throw new IllegalStateException("Required view with id '" + R.id.ssWithheldEditText + "' for field 'ssWithheldEditText' was not found. If this field binding is optional add '@Optional'.");
		}
		target.ssWithheldEditText = (EditText) view;

		// The lookups run in a fixed order, so the first missing id in this sequence is the one
		// reported.
		view = finder.findById(source, R.id.mMedicareEntry);
		if (view == null) {
			throw new IllegalStateException("Required view with id '" + R.id.mMedicareEntry + "' for field 'mMedicareEntry' was not found. If this field binding is optional add '@Optional'.");
		}
		target.mMedicareEntry = (RelativeLayout) view;

		view = finder.findById(source, R.id.medicareEditText);
		if (view == null) {
			throw new IllegalStateException("Required view with id '" + R.id.medicareEditText + "' for field 'medicareEditText' was not found. If this field binding is optional add '@Optional'.");
		}
		target.medicareEditText = (EditText) view;

		view = finder.findById(source, R.id.mMedicareWithheldEntry);
		if (view == null) {
			throw new IllegalStateException("Required view with id '" + R.id.mMedicareWithheldEntry + "' for field 'mMedicareWithheldEntry' was not found. If this field binding is optional add '@Optional'.");
		}
		target.mMedicareWithheldEntry = (RelativeLayout) view;

		view = finder.findById(source, R.id.medicareWithheldEditText);
		if (view == null) {
			throw new IllegalStateException("Required view with id '" + R.id.medicareWithheldEditText + "' for field 'medicareWithheldEditText' was not found. If this field binding is optional add '@Optional'.");
		}
		target.medicareWithheldEditText = (EditText) view;

		// Tips rows follow the same required pattern. None of these bindings is optional, so every
		// id must exist in whatever view source holds.
		view = finder.findById(source, R.id.mSocialSecurityTipsEntry);
		if (view == null) {
			throw new IllegalStateException("Required view with id '" + R.id.mSocialSecurityTipsEntry + "' for field 'mSocialSecurityTipsEntry' was not found. If this field binding is optional add '@Optional'.");
		}
		target.mSocialSecurityTipsEntry = (RelativeLayout) view;

		view = finder.findById(source, R.id.ssTipsEditText);
		if (view == null) {
			throw new IllegalStateException("Required view with id '" + R.id.ssTipsEditText + "' for field 'ssTipsEditText' was not found. If this field binding is optional add '@Optional'.");
		}
		target.ssTipsEditText = (EditText) view;

		view = finder.findById(source, R.id.mAllocatedTipsEntry);
		if (view == null) {
			throw new IllegalStateException("Required view with id '" + R.id.mAllocatedTipsEntry + "' for field 'mAllocatedTipsEntry' was not found. If this field binding is optional add '@Optional'.");
		}
		target.mAllocatedTipsEntry = (RelativeLayout) view;

		view = finder.findById(source, R.id.allocatedTipsEditText);
		if (view == null) {
			throw new IllegalStateException("Required view with id '" + R.id.allocatedTipsEditText + "' for field 'allocatedTipsEditText' was not found. If this field binding is optional add '@Optional'.");
		}
		target.allocatedTipsEditText = (EditText) view;

		view = finder.findById(source, R.id.mDependentCareEntry);
		if (view == null) {
			throw new IllegalStateException("Required view with id '" + R.id.mDependentCareEntry + "' for field 'mDependentCareEntry' was not found. If this field binding is optional add '@Optional'.");
		}
		target.mDependentCareEntry = (RelativeLayout) view;

		view = finder.findById(source, R.id.dependentCareEditText);
		if (view == null) {
			throw new IllegalStateException("Required view with id '" + R.id.dependentCareEditText + "' for field 'dependentCareEditText' was not found. If this field binding is optional add '@Optional'.");
		}
		target.dependentCareEditText = (EditText) view;

		// This is the last row pair. If inject completes, all twenty fields are non-null.
		view = finder.findById(source, R.id.mNonQualifiedPlanEntry);
		if (view == null) {
			throw new IllegalStateException("Required view with id '" + R.id.mNonQualifiedPlanEntry + "' for field 'mNonQualifiedPlanEntry' was not found. If this field binding is optional add '@Optional'.");
		}
		target.mNonQualifiedPlanEntry = (RelativeLayout) view;

		view = finder.findById(source, R.id.nonQualifiedPlanEditText);
		if (view == null) {
			throw new IllegalStateException("Required view with id '" + R.id.nonQualifiedPlanEditText + "' for field 'nonQualifiedPlanEditText' was not found. If this field binding is optional add '@Optional'.");
		}
		// No value is returned. The caller sees success only as the absence of an exception.
		target.nonQualifiedPlanEditText = (EditText) view;
	}

	/**
	 * Clears every field that inject sets, so the fragment stops pointing at these views. Nothing
	 * is looked up here, so it works even if inject failed partway through.
	 */
	public static void reset(com.jaldelio.taxapp.activity.taxform.w2.WagesFragment target)
	{
		target.mWagesEntry = null;
		target.wagesEditText = null;
		target.mTaxWithheldEntry = null;
		target.taxesWithheldEditText = null;
		target.mSocialSecurityEntry = null;
		target.ssnEditText = null;
		target.mSocialSecurityWithheldEntry = null;
		target.ssWithheldEditText = null;
		target.mMedicareEntry = null;
		target.medicareEditText = null;
		target.mMedicareWithheldEntry = null;
		target.medicareWithheldEditText = null;
		target.mSocialSecurityTipsEntry = null;
		target.ssTipsEditText = null;
		target.mAllocatedTipsEntry = null;
		target.allocatedTipsEditText = null;
		target.mDependentCareEntry = null;
		target.dependentCareEditText = null;
		target.mNonQualifiedPlanEntry = null;
		// The order mirrors inject, which makes a forgotten field easy to spot when comparing the
		// two lists.
		target.nonQualifiedPlanEditText = null;
	}
}
