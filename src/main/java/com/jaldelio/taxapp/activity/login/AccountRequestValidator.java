/*
 * Checks the registration fields of RegisterAccountActivity and turns them into a
 * NewAccountRequestData, reading the activity's EditText fields directly each time.
 * buildRequestData does no checks of its own, so validate should pass first. The trial-conversion
 * request is built only when the CONVERT_TRIAL extra is set and an access key is held; otherwise a
 * plain new-account request is built.
 */
package com.jaldelio.taxapp.activity.login;

import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;

import com.jaldelio.taxapp.model.restclient.valueobject.AuthorizationResponse;
import com.jaldelio.taxapp.model.restclient.valueobject.NewAccountRequestData;

/**
 * Checks the account form of RegisterAccountActivity and builds the request for a new account or
 * for converting the current trial.
 */
class AccountRequestValidator {

    private final RegisterAccountActivity mActivity;

    AccountRequestValidator(RegisterAccountActivity activity) {
        mActivity = activity;
    }

    /**
     * Checks the fields top to bottom; the first bad one gets an error and the focus.
     */
    boolean validate() {
        // Clears errors from an earlier attempt, so only the field failing now shows one.
        clearErrors(mActivity.mEmailAddress, mActivity.mUsername, mActivity.mPassword,
                mActivity.mPasswordConfirm, mActivity.mSecurityQuestionAnswer);

        // Email, username and answer are trimmed, but the password is not, so spaces around it
        // count as part of it.
        String email = text(mActivity.mEmailAddress).trim();
        String password = text(mActivity.mPassword);

        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return fail(mActivity.mEmailAddress, "Please enter a valid email address.");
        }
        if (TextUtils.isEmpty(text(mActivity.mUsername).trim())) {
            return fail(mActivity.mUsername, "Please choose a username.");
        }
        if (TextUtils.isEmpty(password)) {
            return fail(mActivity.mPassword, "Please choose a password.");
        }
        // The confirmation must match exactly, so "abc" against "abc " fails.
        if (!password.equals(text(mActivity.mPasswordConfirm))) {
            return fail(mActivity.mPasswordConfirm, "The passwords do not match.");
        }
        if (TextUtils.isEmpty(text(mActivity.mSecurityQuestionAnswer).trim())) {
            return fail(mActivity.mSecurityQuestionAnswer, "Please answer the security question.");
        }
        return true;
    }

    /**
     * When a trial is converted, the login and return ids are taken from the current access key
     * ("loginId;returnId;...").
     */
    NewAccountRequestData buildRequestData() {
        String email = text(mActivity.mEmailAddress).trim();
        String username = text(mActivity.mUsername).trim();
        String password = text(mActivity.mPassword);
        String answer = text(mActivity.mSecurityQuestionAnswer).trim();

        AuthorizationResponse auth = mActivity.getAuthManager().getAuthorizationResponse();
        boolean convertTrial = mActivity.getIntent()
                .getBooleanExtra(RegisterAccountActivity.CONVERT_TRIAL, false);

        // For a key "a;b;c", loginId is "a" and returnId is "b"; for a key "a" with no separator,
        // returnId is null.
        if (convertTrial && auth != null && auth.mAccessKey != null) {
            String[] keyParts = auth.mAccessKey.split(";");
            String loginId = keyParts[0];
            String returnId = keyParts.length > 1 ? keyParts[1] : null;
            return new NewAccountRequestData(email, username, password,
                    mActivity.getSecurityQuestionSelection(), answer,
                    LoginRequestValidator.TAX_YEAR, loginId, returnId);
        }
        return new NewAccountRequestData(email, username, password,
                mActivity.getSecurityQuestionSelection(), answer, LoginRequestValidator.TAX_YEAR);
    }

    private static String text(EditText field) {
        return field.getText().toString();
    }

    /**
     * Always returns false, so validate can return this call's result directly and stop at the
     * first bad field.
     */
    private static boolean fail(EditText field, String message) {
        field.setError(message);
        field.requestFocus();
        return false;
    }

    private static void clearErrors(EditText... fields) {
        for (EditText field : fields) {
            field.setError(null);
        }
    }
}
