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
     * Failures go to the client's error handler; its returned exception is discarded.
     */
    @Override
    public void failure(RetrofitError error) {
        mTSClient.getErrorHandler().handleError(error);
    }
}
