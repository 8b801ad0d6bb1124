/*
 * STAND-IN for Google Play in-app billing (the IabHelper of the Play billing v3 sample, which has
 * the Play Store app sell a product), which no package registry serves. Nothing is sold here: every
 * purchase ends unpaid, as on a device where billing is unavailable. Nothing in the app or its
 * stand-ins sets sPaid: only test code does, by reflection; a purchase then succeeds with a
 * Purchase made here (no Play signature), which the app still has the server verify (POST /IAP)
 * before it submits.
 */
package com.jaldelio.taxapp.util;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

public class IabHelper {

    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final String ITEM_TYPE_INAPP = "inapp";

    private static boolean sPaid;

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public static class IabResult {
        private final int mResponse;
        private final String mMessage;

        public IabResult(int response, String message) {
            mResponse = response;
            mMessage = message;
        }

        public boolean isSuccess() {
            return mResponse == BILLING_RESPONSE_RESULT_OK;
        }

        public boolean isFailure() {
            return !isSuccess();
        }

        public String getMessage() {
            return mMessage;
        }
    }

    /**
     * The key is the Play licence key (Charge.getIAPKey()); the stand-in has no store to use it with.
     */
    public IabHelper(Activity activity, String base64PublicKey) {
    }

    /**
     * Answers the listener at once: unpaid, unless a test set the stand-in to paid.
     */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData) {
        if (!sPaid) {
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Billing service unavailable on device."), null);
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("orderId", "standin." + System.currentTimeMillis());
            json.put("packageName", activity.getPackageName());
            json.put("productId", sku);
            json.put("purchaseTime", System.currentTimeMillis());
            json.put("purchaseState", 0);
            json.put("developerPayload", extraData);
            json.put("purchaseToken", "standin");
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"),
                    new Purchase(ITEM_TYPE_INAPP, json.toString(), ""));
        } catch (JSONException e) {
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, e.getMessage()), null);
        }
    }
}
