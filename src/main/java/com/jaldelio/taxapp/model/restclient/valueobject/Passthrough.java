/*
 * Holds the parameters for a passthrough to a web site and turns them into a URI: the site URL
 * becomes the base and the other values become query parameters, with mob=ap added last. The same
 * values also map to lower-case JSON keys through Gson. Getters and setters let callers change any
 * value before the URI is built.
 */
package com.jaldelio.taxapp.model.restclient.valueobject;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;

/**
 * "authkey": "xxxx",
 "slvl": 0,
 "at": 0,
 "dest": "",
 "siteUrl": "",
 "pkg": 22,
 "affdata": "",
 "affid": "xxxx"
 MOB param will be placed on the passthru URL as &mob=ap for the mobile passthru request
 */
public class Passthrough {
    @SerializedName("authkey")
    private String mAuthKey;
    /**
     * Every field is a String, so values such as slvl and pkg are held and sent as text.
     */
    @SerializedName("slvl")
    private String mServiceLevel;
    @SerializedName("at")
    private String mAcceptedTerms;
    @SerializedName("dest")
    private String mDest;
    @SerializedName("siteUrl")
    private String mSiteUrl;
    @SerializedName("pkg")
    private String mPackage;
    @SerializedName("affdata")
    private String mAffiliateData;
    @SerializedName("affid")
    private String mAffiliateId;

    /**
     * Value of the mob query parameter added to every passthrough URI.
     */
    public static final String MOBILE_TYPE = "ap";

    public Passthrough(String authKey, String serviceLevel, String acceptedTerms, String dest, String siteUrl, String pkg, String affiliateData, String affiliateId) {
        mAuthKey = authKey;
        mServiceLevel = serviceLevel;
        mAcceptedTerms = acceptedTerms;
        mDest = dest;
        mSiteUrl = siteUrl;
        mPackage = pkg;
        mAffiliateData = affiliateData;
        mAffiliateId = affiliateId;
    }

	@Override public String toString()
	{
		return "Passthrough{" +
				"mAuthKey='" + mAuthKey + '\'' +
				", mServiceLevel='" + mServiceLevel + '\'' +
				", mAcceptedTerms='" + mAcceptedTerms + '\'' +
				", mDest='" + mDest + '\'' +
				", mSiteUrl='" + mSiteUrl + '\'' +
				", mPackage='" + mPackage + '\'' +
				", mAffiliateData='" + mAffiliateData + '\'' +
				", mAffiliateId='" + mAffiliateId + '\'' +
				'}';
	}

	/**
	 * Parses mSiteUrl and appends each value in a fixed order. The site URL itself is not repeated
	 * as a parameter, and the query keys differ in case from the JSON keys (authKey, AffId,
	 * AffData). Uri.Builder percent-encodes the values, so with slvl "0" and pkg "22" the query
	 * reads authKey=...&slvl=0&at=...&dest=...&pkg=22&AffId=...&AffData=...&mob=ap. Any query
	 * already present in mSiteUrl is kept ahead of these parameters.
	 */
	public Uri buildPassthruURL()
    {
        Uri.Builder urlBuilder = Uri.parse(mSiteUrl).buildUpon();

        return urlBuilder
                .appendQueryParameter("authKey", mAuthKey)
                .appendQueryParameter("slvl", mServiceLevel)
                .appendQueryParameter("at", mAcceptedTerms)
                .appendQueryParameter("dest", mDest)
                .appendQueryParameter("pkg", mPackage)
                .appendQueryParameter("AffId", mAffiliateId)
                .appendQueryParameter("AffData", mAffiliateData)
                .appendQueryParameter("mob", MOBILE_TYPE)
                .build();
    }

    public String getAuthKey() {
        return mAuthKey;
    }

    public void setAuthKey(String authKey) {
        mAuthKey = authKey;
    }

    public String getServiceLevel() {
        return mServiceLevel;
    }

    public void setServiceLevel(String mServiceLevel) {
        this.mServiceLevel = mServiceLevel;
    }

    public String getAcceptedTerms() {
        return mAcceptedTerms;
    }

    public void setAcceptedTerms(String mAcceptedTerms) {
        this.mAcceptedTerms = mAcceptedTerms;
    }

    public String getDest() {
        return mDest;
    }

    public void setDest(String mDest) {
        this.mDest = mDest;
    }

    public String getSiteUrl() {
        return mSiteUrl;
    }

    public void setSiteUrl(String mSiteUrl) {
        this.mSiteUrl = mSiteUrl;
    }

    public String getPackage() {
        return mPackage;
    }

    public void setPackage(String mPackage) {
        this.mPackage = mPackage;
    }

    public String getAffiliateData() {
        return mAffiliateData;
    }

    public void setAffiliateData(String mAffiliateData) {
        this.mAffiliateData = mAffiliateData;
    }

    public String getAffiliateId() {
        return mAffiliateId;
    }

    public void setAffiliateId(String mAffiliateId) {
        this.mAffiliateId = mAffiliateId;
    }
}
