package com.jaldelio.taxapp.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An in-app billing purchase. Gson sends the fields by name (mSku, mOriginalJson, ..., as in the
 * Play billing sample), including the original JSON and its signature so the server can verify the
 * purchase.
 */
public class Purchase {
	private String mItemType;
	private String mOrderId;
	private String mPackageName;
	private String mSku;
	private long mPurchaseTime;
	private int mPurchaseState;
	private String mDeveloperPayload;
	private String mToken;
	private String mOriginalJson;
	private String mSignature;

	public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
		JSONObject json = new JSONObject(jsonPurchaseInfo);
		this.mItemType = itemType;
		this.mOrderId = json.optString("orderId");
		this.mPackageName = json.optString("packageName");
		this.mSku = json.optString("productId");
		this.mPurchaseTime = json.optLong("purchaseTime");
		this.mPurchaseState = json.optInt("purchaseState");
		this.mDeveloperPayload = json.optString("developerPayload");
		// Older purchase data calls the token "token".
		this.mToken = json.optString("purchaseToken", json.optString("token"));
		this.mOriginalJson = jsonPurchaseInfo;
		this.mSignature = signature;
	}
}
