/*
 * Carries a failed Retrofit call as a checked exception. getStatus reports the HTTP status, or -1
 * when no response arrived, and getJsonError parses the error body only when a response exists.
 */
package com.jaldelio.taxapp.model.restclient;

import retrofit.RetrofitError;

/**
 * Exception Class for the TSClient. Wraps a retrofit.RetrofitError.
 */
public class JaldeLioException extends Throwable {
    private final RetrofitError mCause;

    public JaldeLioException(RetrofitError cause) {
        mCause = cause;
    }

    @Override
    public RetrofitError getCause() {
        return mCause;
    }

    public JaldeLioJsonError getJsonError() {
        JaldeLioJsonError jaldeLioJsonError = null;

        // Example: a timeout has no response, so getStatus is -1 and this returns null.
        if (getCause() != null && getStatus() != -1) {
            jaldeLioJsonError = (JaldeLioJsonError) getCause().getBodyAs(JaldeLioJsonError.class);
        }

        return jaldeLioJsonError;
    }

    public int getStatus() {
        return mCause.getResponse() == null ? -1 : mCause.getResponse().getStatus();
    }

    @Override
    public String toString() {
        return "JaldeLioException{" +
                "mCause=" + mCause +
                '}';
    }
}
