package com.jaldelio.taxapp.model.restclient;

import retrofit.Callback;
import retrofit.RetrofitError;

/**
 * Overridden retrofit.Callback to send errors to the error handler.
 *
 */
public abstract class TSCallback<T> implements Callback<T> {
    TSClient mTSClient;

    protected TSCallback(TSClient tsClient) {
        mTSClient = tsClient;
    }

    /**
     * Failures go to the client's error handler; its returned exception is discarded. Retrofit
     * has already run that handler when it hands on the handler's result as the cause, and a
     * second run would read the wrapper (no response) as a lost network.
     */
    @Override
    public void failure(RetrofitError error) {
        if (!(error.getCause() instanceof JaldeLioException)) {
            mTSClient.getErrorHandler().handleError(error);
        }
    }
}
