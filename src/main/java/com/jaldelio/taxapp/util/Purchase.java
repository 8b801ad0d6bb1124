package com.jaldelio.taxapp.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An in-app billing purchase. Gson sends the fields by name, including the original JSON and its
 * signature so the server can verify the purchase.
 */
public class Purchase {
	private String itemType;
	private String orderId;
	private String packageName;
	private String sku;
	private long purchaseTime;
	private int purchaseState;
	private String developerPayload;
	private String token;
	private String originalJson;
	private String signature;

	public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
		JSONObject json = new JSONObject(jsonPurchaseInfo);
		this.itemType = itemType;
		this.orderId = json.optString("orderId");
		this.packageName = json.optString("packageName");
		this.sku = json.optString("productId");
		this.purchaseTime = json.optLong("purchaseTime");
		this.purchaseState = json.optInt("purchaseState");
		this.developerPayload = json.optString("developerPayload");
		// Older purchase data calls the token "token".
		this.token = json.optString("purchaseToken", json.optString("token"));
		this.originalJson = jsonPurchaseInfo;
		this.signature = signature;
	}

	public String getItemType() {
		return itemType;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getSku() {
		return sku;
	}

	public long getPurchaseTime() {
		return purchaseTime;
	}

	public int getPurchaseState() {
		return purchaseState;
	}

	public String getDeveloperPayload() {
		return developerPayload;
	}

	public String getToken() {
		return token;
	}

	public String getOriginalJson() {
		return originalJson;
	}

	public String getSignature() {
		return signature;
	}
}
