/*
 * Stand-in for the MobileAppTracker (MAT/Tune) vendor SDK, which no package registry serves. It
 * only writes to android.util.Log; nothing is measured or sent. Written from the app's callers
 * (LoginActivity, AppUtil.sendMATAction).
 */
package com.mobileapptracker;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class MobileAppTracker {

    private static final String TAG = "MobileAppTracker";

    private static MobileAppTracker sInstance;

    private final String mAdvertiserId;

    private MobileAppTracker(String advertiserId) {
        mAdvertiserId = advertiserId;
    }

    /**
     * Creates the process-wide tracker on the first call; later calls return the same one. The
     * conversion key is not kept, since the stand-in sends nothing.
     */
    public static synchronized MobileAppTracker init(Context context, String advertiserId, String conversionKey) {
        if (sInstance == null) {
            sInstance = new MobileAppTracker(advertiserId);
            Log.d(TAG, "init advertiser " + advertiserId);
        }
        return sInstance;
    }

    /**
     * Null until init has run.
     */
    public static synchronized MobileAppTracker getInstance() {
        return sInstance;
    }

    public void setReferralSources(Activity activity) {
        Log.d(TAG, "setReferralSources " + activity.getClass().getSimpleName());
    }

    public void setExistingUser(boolean existingUser) {
        Log.d(TAG, "setExistingUser " + existingUser);
    }

    public void measureSession() {
        Log.d(TAG, "measureSession for advertiser " + mAdvertiserId);
    }

    public void measureAction(String eventName) {
        Log.d(TAG, "measureAction " + eventName);
    }

    public void setUserId(String userId) {
        Log.d(TAG, "setUserId");
    }

    public void setGoogleAdvertisingId(String adId, boolean isLATEnabled) {
        Log.d(TAG, "setGoogleAdvertisingId (limit ad tracking " + isLATEnabled + ")");
    }

    public void setAndroidId(String androidId) {
        Log.d(TAG, "setAndroidId");
    }
}
