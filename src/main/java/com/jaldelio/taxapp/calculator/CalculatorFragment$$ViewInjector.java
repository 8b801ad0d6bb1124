/*
 * Binds each view field of a CalculatorFragment to the view with the matching resource id inside a
 * given source, and clears those fields again. inject looks up each id through the Finder, throws
 * IllegalStateException as soon as one is missing, and casts the found view to TextView or Button
 * before storing it on the fragment. reset sets the same twenty fields back to null so the
 * fragment stops holding the view hierarchy. inject has to run on an inflated layout before the
 * fragment touches any of these fields.
 */
package com.jaldelio.taxapp.calculator;

import android.view.View;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class CalculatorFragment$$ViewInjector {
	/**
	 * One local variable is reused for every lookup, and each field goes through the same four
	 * steps in declaration order: find, null check, cast, assign. The Finder decides how the
	 * source is searched, so the same method works for any kind of source. A missing id stops the
	 * method partway, so fields earlier in the order are already assigned and later ones keep
	 * whatever value they had before.
	 */
	public static void inject(Views.Finder finder, final com.jaldelio.taxapp.calculator.CalculatorFragment target, Object source) {
		// The display is the only field cast to TextView. A view with this id but an unrelated
		// type fails here with ClassCastException rather than with the message below.
		View view = finder.findById(source, R.id.mCalcDisplay);
		// Null means the source layout has no view with this id. No field is optional, so the
		// exception names the field to help find the layout mismatch.
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427475' for field 'mCalcDisplay' was not found. If this field binding is optional add '@Optional'.");
		}
		target.mCalcDisplay = (android.widget.TextView) view;
		view = finder.findById(source, R.id.mBackButton);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427479' for field 'mBackButton' was not found. If this field binding is optional add '@Optional'.");
		}
		target.mBackButton = (android.widget.Button) view;
		view = finder.findById(source, R.id.mCopyButton);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427477' for field 'mCopyButton' was not found. If this field binding is optional add '@Optional'.");
		}
		target.mCopyButton = (android.widget.Button) view;
		view = finder.findById(source, R.id.mClearButton);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427478' for field 'mClearButton' was not found. If this field binding is optional add '@Optional'.");
		}
		target.mClearButton = (android.widget.Button) view;
		// The digit buttons are looked up by field name from 0 to 9, not in the order of their
		// resource ids.
		view = finder.findById(source, R.id.mButton0);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427497' for field 'mButton0' was not found. If this field binding is optional add '@Optional'.");
		}
		target.mButton0 = (android.widget.Button) view;
		view = finder.findById(source, R.id.mButton1);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427491' for field 'mButton1' was not found. If this field binding is optional add '@Optional'.");
		}
		target.mButton1 = (android.widget.Button) view;
		view = finder.findById(source, R.id.mButton2);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427492' for field 'mButton2' was not found. If this field binding is optional add '@Optional'.");
		}
		target.mButton2 = (android.widget.Button) view;
		view = finder.findById(source, R.id.mButton3);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427493' for field 'mButton3' was not found. If this field binding is optional add '@Optional'.");
		}
		target.mButton3 = (android.widget.Button) view;
		view = finder.findById(source, R.id.mButton4);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427486' for field 'mButton4' was not found. If this field binding is optional add '@Optional'.");
		}
		target.mButton4 = (android.widget.Button) view;
		view = finder.findById(source, R.id.mButton5);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427487' for field 'mButton5' was not found. If this field binding is optional add '@Optional'.");
		}
		target.mButton5 = (android.widget.Button) view;
		view = finder.findById(source, R.id.mButton6);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427488' for field 'mButton6' was not found. If this field binding is optional add '@Optional'.");
		}
		target.mButton6 = (android.widget.Button) view;
		view = finder.findById(source, R.id.mButton7);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427481' for field 'mButton7' was not found. If this field binding is optional add '@Optional'.");
		}
		target.mButton7 = (android.widget.Button) view;
		view = finder.findById(source, R.id.mButton8);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427482' for field 'mButton8' was not found. If this field binding is optional add '@Optional'.");
		}
		target.mButton8 = (android.widget.Button) view;
		view = finder.findById(source, R.id.mButton9);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427483' for field 'mButton9' was not found. If this field binding is optional add '@Optional'.");
		}
		target.mButton9 = (android.widget.Button) view;
		// The operator, decimal and equals buttons follow the digits, and each one is required
		// like the rest.
		view = finder.findById(source, R.id.mButtonAdd);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427499' for field 'mButtonAdd' was not found. If this field binding is optional add '@Optional'.");
		}
		target.mButtonAdd = (android.widget.Button) view;
		view = finder.findById(source, R.id.mButtonMultiply);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427489' for field 'mButtonMultiply' was not found. If this field binding is optional add '@Optional'.");
		}
		target.mButtonMultiply = (android.widget.Button) view;
		view = finder.findById(source, R.id.mButtonDivide);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427484' for field 'mButtonDivide' was not found. If this field binding is optional add '@Optional'.");
		}
		target.mButtonDivide = (android.widget.Button) view;
		view = finder.findById(source, R.id.mButtonMinus);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427494' for field 'mButtonMinus' was not found. If this field binding is optional add '@Optional'.");
		}
		target.mButtonMinus = (android.widget.Button) view;
		view = finder.findById(source, R.id.mButtonDecimal);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427496' for field 'mButtonDecimal' was not found. If this field binding is optional add '@Optional'.");
		}
		target.mButtonDecimal = (android.widget.Button) view;
		view = finder.findById(source, R.id.mButtonEquals);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427498' for field 'mButtonEquals' was not found. If this field binding is optional add '@Optional'.");
		}
		// This is reached only when all twenty lookups succeeded, so a normal return means every
		// field is non-null.
		target.mButtonEquals = (android.widget.Button) view;
	}

	/**
	 * Clears exactly the twenty fields that inject assigns, in the same order, without touching
	 * the views themselves or any listeners set on them. Fragment code that dereferences these
	 * fields afterwards gets a NullPointerException until inject runs again.
	 */
	public static void reset(com.jaldelio.taxapp.calculator.CalculatorFragment target) {
		target.mCalcDisplay = null;
		target.mBackButton = null;
		target.mCopyButton = null;
		target.mClearButton = null;
		target.mButton0 = null;
		target.mButton1 = null;
		target.mButton2 = null;
		target.mButton3 = null;
		target.mButton4 = null;
		target.mButton5 = null;
		target.mButton6 = null;
		target.mButton7 = null;
		target.mButton8 = null;
		target.mButton9 = null;
		target.mButtonAdd = null;
		target.mButtonMultiply = null;
		target.mButtonDivide = null;
		target.mButtonMinus = null;
		target.mButtonDecimal = null;
		target.mButtonEquals = null;
	}
}
