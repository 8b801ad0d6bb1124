/*
 * Binds the register screen's view fields on a RegisterAccountActivity to views found in a source
 * object through a ButterKnife Finder, and later clears them. inject looks up each resource id in
 * turn, casts the view to the field's declared type and stores it. It throws IllegalStateException
 * at the first id that finds nothing. reset nulls every field that inject sets, so the two methods
 * must be kept to the same field list.
 */
package com.jaldelio.taxapp.activity.login;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class RegisterAccountActivity$$ViewInjector {
  /**
   * Binding stops at the first missing view, so fields bound earlier in this method stay set when
   * the exception escapes. A view of the wrong class fails at its cast with ClassCastException
   * instead.
   */
  public static void inject(Views.Finder finder, final RegisterAccountActivity target, Object source) {
    // One local is reused for every lookup; each result is checked and stored before the next
    // findById overwrites it.
    View view;
    // The layout id and the field name differ here: titleMenuArea is stored in mTitleMenuSlot.
    view = finder.findById(source, R.id.titleMenuArea);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427576' for field 'mTitleMenuSlot' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mTitleMenuSlot = (FrameLayout) view;
    view = finder.findById(source, R.id.mBtnShowCreateAccount);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427649' for field 'mBtnShowCreateAccount' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mBtnShowCreateAccount = (Button) view;
    view = finder.findById(source, R.id.mBtnCreateTrialAccount);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427658' for field 'mBtnCreateTrialAccount' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mBtnCreateTrialAccount = (Button) view;
    view = finder.findById(source, R.id.tryUsOutCard);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427657' for field 'tryUsOutCard' was not found. If this field binding is optional add '@Optional'.");
    }
    target.tryUsOutCard = (CardView) view;
    // The id buttonArea fills the field mButtonArea, which showCreateAccountArea hides once the
    // form is shown.
    view = finder.findById(source, R.id.buttonArea);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427647' for field 'mButtonArea' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mButtonArea = (LinearLayout) view;
    view = finder.findById(source, R.id.mCreateAccountForm);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427650' for field 'mCreateAccountForm' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mCreateAccountForm = (LinearLayout) view;
    view = finder.findById(source, R.id.mEmailAddress);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427651' for field 'mEmailAddress' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mEmailAddress = (EditText) view;
    view = finder.findById(source, R.id.mUsername);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427579' for field 'mUsername' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mUsername = (EditText) view;
    view = finder.findById(source, R.id.mPassword);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427580' for field 'mPassword' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mPassword = (EditText) view;
    view = finder.findById(source, R.id.mPasswordConfirm);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427652' for field 'mPasswordConfirm' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mPasswordConfirm = (EditText) view;
    // The Spinner found here is the one that gets the security question adapter in onCreate.
    view = finder.findById(source, R.id.mSecurityQuestionSelect);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427653' for field 'mSecurityQuestionSelect' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mSecurityQuestionSelect = (Spinner) view;
    view = finder.findById(source, R.id.mSecurityQuestionAnswer);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427654' for field 'mSecurityQuestionAnswer' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mSecurityQuestionAnswer = (EditText) view;
    // The id mCreateAccount is stored in the field mCreateButton; the message names the field, not
    // the id.
    view = finder.findById(source, R.id.mCreateAccount);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427656' for field 'mCreateButton' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mCreateButton = (Button) view;
  }

  /**
   * Drops the references to all thirteen bound views; fields not annotated for injection, such as
   * mIntent or the adapter, are left untouched.
   */
  public static void reset(RegisterAccountActivity target) {
    target.mTitleMenuSlot = null;
    target.mBtnShowCreateAccount = null;
    target.mBtnCreateTrialAccount = null;
    target.tryUsOutCard = null;
    target.mButtonArea = null;
    target.mCreateAccountForm = null;
    target.mEmailAddress = null;
    target.mUsername = null;
    target.mPassword = null;
    target.mPasswordConfirm = null;
    target.mSecurityQuestionSelect = null;
    target.mSecurityQuestionAnswer = null;
    target.mCreateButton = null;
  }
}
