/*
 * Pairs an IP address with a local date for a submission request body.
 */
package com.jaldelio.taxapp.model.restclient.valueobject;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class SubmissionData {
    public SubmissionData(String ipAddress, Date localData) {
        mIpAddress = ipAddress;
        mLocalData = localData;
    }

    /**
     * Uses the loopback address; LOCAL_ADDRESS is static, so Gson leaves it out of the JSON.
     */
    public SubmissionData(Date localData) {
        mIpAddress = LOCAL_ADDRESS;
        mLocalData = localData;
    }

    @SerializedName("IpAddress")
    public String mIpAddress;
    private static final String LOCAL_ADDRESS = "127.0.0.1";
    @SerializedName("LocalData")
    public Date mLocalData;
}
