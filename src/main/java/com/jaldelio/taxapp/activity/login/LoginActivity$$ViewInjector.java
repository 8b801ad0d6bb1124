/*
 * Binds the login screen's twelve view fields. inject looks up each required view id in source
 * through the Butterknife finder, casts it and assigns it to the matching field of target, and
 * reset sets the same twelve fields back to null. The lookups run in a fixed order and the first
 * one that returns null stops injection with an IllegalStateException, so fields bound before it
 * stay set and later ones keep their previous values. inject only works once the layout that holds
 * these ids is in place, and reset undoes it.
 */
package com.jaldelio.taxapp.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class LoginActivity$$ViewInjector {
    /**
     * Each cast assumes the view found under the id has the field's type; a view of another class
     * makes the cast throw ClassCastException instead of the IllegalStateException below.
     */
    public static void inject(Views.Finder finder, LoginActivity target, Object source) {
        // A single local is reused for every lookup, so each result is checked and stored before
        // the next lookup overwrites it.
        View view;
        view = finder.findById(source, R.id.titleMenuArea);
        if (view == null) {
            // The message gives the id as a number together with the field name, so a failure
            // points at the layout entry that could not be found.
            throw new IllegalStateException("Required view with id '2131427576' for field 'mTitleMenuSlot' was not found. If this field binding is optional add '@Optional'.");
        } else {
            target.mTitleMenuSlot = (FrameLayout) view;
        }
        view = finder.findById(source, R.id.mLoginForm);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427578' for field 'mLoginForm' was not found. If this field binding is optional add '@Optional'.");
        } else {
            target.mLoginForm = (LinearLayout) view;
        }
        view = finder.findById(source, R.id.mLoginButton);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427582' for field 'mLoginButton' was not found. If this field binding is optional add '@Optional'.");
        } else {
            target.mLoginButton = (Button) view;
        }
        view = finder.findById(source, R.id.mUsername);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427579' for field 'mUsername' was not found. If this field binding is optional add '@Optional'.");
        } else {
            target.mUsername = (EditText) view;
        }
        view = finder.findById(source, R.id.mPassword);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427580' for field 'mPassword' was not found. If this field binding is optional add '@Optional'.");
        } else {
            target.mPassword = (EditText) view;
        }
        view = finder.findById(source, R.id.mCreateTrialButton);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427586' for field 'mCreateTrialButton' was not found. If this field binding is optional add '@Optional'.");
        } else {
            target.mCreateTrialButton = (Button) view;
        }
        view = finder.findById(source, R.id.loginSection);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427577' for field 'mLoginSection' was not found. If this field binding is optional add '@Optional'.");
        } else {
            target.mLoginSection = (LinearLayout) view;
        }
        view = finder.findById(source, R.id.updateSection);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427589' for field 'mUpdateSection' was not found. If this field binding is optional add '@Optional'.");
        } else {
            target.mUpdateSection = (LinearLayout) view;
        }
        view = finder.findById(source, R.id.updateMessage);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427591' for field 'mUpdateMessage' was not found. If this field binding is optional add '@Optional'.");
        } else {
            target.mUpdateMessage = (TextView) view;
        }
        view = finder.findById(source, R.id.mUpdateButton);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427590' for field 'mUpdateButton' was not found. If this field binding is optional add '@Optional'.");
        } else {
            target.mUpdateButton = (Button) view;
        }
        view = finder.findById(source, R.id.mForgotButton);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427584' for field 'mForgotButton' was not found. If this field binding is optional add '@Optional'.");
        } else {
            target.mForgotButton = (Button) view;
        }
        view = finder.findById(source, R.id.mContactButton);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427588' for field 'mContactButton' was not found. If this field binding is optional add '@Optional'.");
        } else {
            target.mContactButton = (Button) view;
        }
    }

    /**
     * Clears exactly the fields that inject assigns, so target drops every view reference it got
     * from binding; neither the finder nor the source is touched.
     */
    public static void reset(LoginActivity target) {
        target.mTitleMenuSlot = null;

        target.mLoginForm = null;
        target.mLoginButton = null;
        target.mUsername = null;
        target.mPassword = null;

        target.mCreateTrialButton = null;

        target.mLoginSection = null;
        target.mUpdateSection = null;

        target.mUpdateMessage = null;
        target.mUpdateButton = null;

        target.mForgotButton = null;
        target.mContactButton = null;
    }
}
