/*
 * Reads and writes app-wide values in one private SharedPreferences file: the serialized
 * authorization response, a trial-account flag, two version codes and the serialized
 * ApplicationState. Objects are stored as JSON strings produced by the Gson instance from
 * GsonHelper and parsed back with it on read. Every write uses commit, so it finishes
 * synchronously before the method returns.
 */
package com.jaldelio.taxapp.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jaldelio.taxapp.model.restclient.valueobject.AuthorizationResponse;
import com.jaldelio.taxapp.util.GsonHelper;

public class TSSharedPreference {

    public static final String TS_APPLICATION = "TSApplication";

    private static final String AUTHORIZATION_RESPONSE_AS_JSON = "AUTHORIZATION_RESPONSE_AS_JSON";
    private static final String IS_TRIAL_ACCOUNT = "IS_TRIAL_ACCOUNT";
    private static final String VERSION_CODE = "VERSION_CODE";
    private static final String INITIAL_INSTALL_VERSION = "INITIAL_INSTALL_VERSION";
    private static final String APPLICATION_STATE_AS_JSON = "APPLICATION_STATE_AS_JSON";

    private final Gson mGson = new GsonHelper().getGson();

    private Context mContext;

    public TSSharedPreference(Context context) {
        mContext = context;
    }

    /**
     * Looked up on each call rather than cached; the same name always yields the same preferences
     * file.
     */
    public SharedPreferences getSharedPreferences() {
        return mContext.getSharedPreferences(TS_APPLICATION, Context.MODE_PRIVATE);
    }

    /**
     * Removes both keys in one commit; the version codes and the saved application state are left
     * in place.
     */
    public void removeSavedAuthorization() {
        getSharedPreferences()
                .edit()
                .remove(IS_TRIAL_ACCOUNT)
                .remove(AUTHORIZATION_RESPONSE_AS_JSON)
                .commit();
    }

    public AuthorizationResponse getSavedAuthorization() {
        AuthorizationResponse authResponse = null;

        // A missing key reads as an empty string, which skips parsing and yields null.
        String authorizationAsJsonString = getSharedPreferences()
                .getString(AUTHORIZATION_RESPONSE_AS_JSON, "");
        //Check if preference is blank
        if (!authorizationAsJsonString.equals("")) {
            authResponse = mGson.fromJson(authorizationAsJsonString, AuthorizationResponse.class);
        }
        return authResponse;
    }

    public void saveAuthorization(AuthorizationResponse authorizationResponse) {
        String authorizationResponseString = mGson.toJson(authorizationResponse);
        getSharedPreferences()
                .edit()
                .putString(AUTHORIZATION_RESPONSE_AS_JSON, authorizationResponseString)
                .commit();
    }

    public boolean isTrialAccount() {
        return getSharedPreferences().getBoolean(IS_TRIAL_ACCOUNT, false);
    }

    public void setIsTrialAccount(boolean isTrialAccount) {
        getSharedPreferences()
                .edit()
                .putBoolean(IS_TRIAL_ACCOUNT, isTrialAccount)
                .commit();
    }

    public void setVersionCode(int versionCode) {
        getSharedPreferences()
                .edit()
                .putInt(VERSION_CODE, versionCode)
                .commit();
    }

    public int getVersionCode() {
        // -1 means no version code has been stored yet; getInitialInstallVersion uses the same
        // default.
        return getSharedPreferences().getInt(VERSION_CODE, -1);
    }

    public void setInitialInstallVersion(int versionCode) {
        getSharedPreferences()
                .edit()
                .putInt(INITIAL_INSTALL_VERSION, versionCode).
                commit();
    }

    public int getInitialInstallVersion() {
        return getSharedPreferences()
                .getInt(INITIAL_INSTALL_VERSION, -1);
    }


    /**
     * Serializes the whole state object into one string under a single key, so each save
     * overwrites the previous snapshot.
     */
    public void saveApplicationState(ApplicationState applicationState) {
        String applicationStateAsJsonString = mGson.toJson(applicationState);
        getSharedPreferences()
                .edit()
                .putString(APPLICATION_STATE_AS_JSON, applicationStateAsJsonString)
                .commit();

    }

    public ApplicationState getSavedApplicationState() {
        ApplicationState applicationState = null;

        // As with the authorization, an absent key gives an empty string and the method returns
        // null.
        String applicationJsonString = getSharedPreferences()
                .getString(APPLICATION_STATE_AS_JSON, "");
        //Check if preference is blank
        if (!applicationJsonString.equals("")) {
            applicationState = mGson.fromJson(applicationJsonString, ApplicationState.class);
        }
        return applicationState;
    }

}
