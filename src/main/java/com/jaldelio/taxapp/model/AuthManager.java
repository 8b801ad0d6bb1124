/*
 * Holds the current authorization response in memory and mirrors it to shared preferences through
 * TSSharedPreference, so a login survives a process restart. login and loginTrial record the
 * account type, store the response and then call checkAuthenticated. checkAuthenticated reloads
 * the saved response whenever memory is empty. logout clears the personal info and the
 * authorization, then restarts at the splash screen in a fresh task.
 */
package com.jaldelio.taxapp.model;

import android.content.Context;
import android.content.Intent;

import com.jaldelio.taxapp.activity.login.SplashActivity;
import com.jaldelio.taxapp.base.TSBaseActivity;
import com.jaldelio.taxapp.model.restclient.valueobject.AuthorizationResponse;

public class AuthManager {

    private AuthorizationResponse mAuthorizationResponse;

    private final ApplicationState mApplicationState;
    private final TSSharedPreference mTSSharedPreference;
    private final Context mContext;

    public AuthManager(ApplicationState applicationState) {
        mApplicationState = applicationState;
        mContext = mApplicationState.getApplicationContext();
        mTSSharedPreference = new TSSharedPreference(mContext);
    }

    public AuthorizationResponse getAuthorizationResponse() {
        return mAuthorizationResponse;
    }

    /**
     * Persists first, then updates memory; every change, null included, goes through the
     * preferences.
     */
    public void setAuthorizationResponse(AuthorizationResponse authorizationResponse) {
        mTSSharedPreference.saveAuthorization(authorizationResponse);
        mAuthorizationResponse = authorizationResponse;
    }

    /**
     * The saved trial flag and response are removed first; memory is then cleared through
     * setAuthorizationResponse, which also passes the null response to saveAuthorization.
     */
    public void destroyAuthorization() {
        mTSSharedPreference.removeSavedAuthorization();
        setAuthorizationResponse(null);
    }

    /**
     * The response is saved and held in memory, so it replaces any authorization held before.
     */
    public void loginTrial(AuthorizationResponse authorizationResponse) {
        mTSSharedPreference.setIsTrialAccount(true);
        setAuthorizationResponse(authorizationResponse);
        checkAuthenticated();
    }

    public void login(AuthorizationResponse authorizationResponse) {
        mTSSharedPreference.setIsTrialAccount(false);
        setAuthorizationResponse(authorizationResponse);
        checkAuthenticated();
    }

    /**
     * NEW_TASK together with CLEAR_TASK empties the back stack, so earlier signed-in screens are
     * gone. The extra marks whether a timeout or a plain logout ended the session.
     */
    public void logout(TSBaseActivity activity, boolean timeout) {
        if (mApplicationState != null) {
            mApplicationState.setPersonalInfo(null);
            destroyAuthorization();

            Intent intent;
            intent = new Intent(mContext, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);

            if (timeout) {
                intent.putExtra(TSBaseActivity.TIMEOUT, true);
            } else {
                intent.putExtra("LOGOUT", true);
            }

            activity.startActivity(intent);
            activity.finish();
        }
    }

    public void logout(TSBaseActivity activity) {
        logout(activity, false);
    }

    /**
     * Restores the saved response on the first check after a restart; if none was saved, null is
     * stored again and the result is false.
     */
    public boolean checkAuthenticated() {
        if (getAuthorizationResponse() == null) {
            AuthorizationResponse savedAuthorization = mTSSharedPreference.getSavedAuthorization();
            setAuthorizationResponse(savedAuthorization);
        }
        return getAuthorizationResponse() != null;
    }
}
