/*
 * Holds one OCR W-2 poll response read by Gson: a status that Gson reads from the codes "1", "2"
 * or "3", a message, and the W-2 data when it is present.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.w2;

import com.google.gson.annotations.SerializedName;

public class OcrW2 {

    public static enum Status {
        @SerializedName("1")
        RUNNING,
        @SerializedName("2")
        DONE,
        @SerializedName("3")
        ERROR,
    }

    @SerializedName("status")
    public Status mStatus;
    @SerializedName("message")
    public String mMessage;
    @SerializedName("data")
    public W2Data mData;

    public OcrW2(Status status, String message, W2Data data) {
        mStatus = status;
        mMessage = message;
        mData = data;
    }
}
