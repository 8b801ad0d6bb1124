package com.jaldelio.taxapp.activity.login;

import android.text.TextUtils;

import com.jaldelio.taxapp.model.restclient.valueobject.LoginRequest;

/**
 * Checks the login form of LoginActivity and builds the request from it.
 */
class LoginRequestValidator {

    /**
     * The tax year of this build; the API path holds the same year (/2014/).
     */
    static final int TAX_YEAR = 2014;

    private final LoginActivity mActivity;

    // Captured by validate on the UI thread, because buildLoginRequest runs in doInBackground.
    private String mUsername;
    private String mPassword;

    LoginRequestValidator(LoginActivity activity) {
        mActivity = activity;
    }

    /**
     * Both fields must be filled in; an empty one gets an error and the focus.
     */
    boolean validate() {
        mUsername = mActivity.mUsername.getText().toString().trim();
        mPassword = mActivity.mPassword.getText().toString();

        mActivity.mUsername.setError(null);
        mActivity.mPassword.setError(null);

        if (TextUtils.isEmpty(mUsername)) {
            mActivity.mUsername.setError("Please enter your username.");
            mActivity.mUsername.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(mPassword)) {
            mActivity.mPassword.setError("Please enter your password.");
            mActivity.mPassword.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Uses the values read by the last validate call.
     */
    LoginRequest buildLoginRequest() {
        return new LoginRequest(mUsername, mPassword, TAX_YEAR);
    }
}
