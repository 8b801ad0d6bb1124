/*
 * Holds one phone number as area code, prefix and suffix strings that Gson maps to the server
 * keys.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo;

import com.google.gson.annotations.SerializedName;
import com.jaldelio.taxapp.util.AppUtil;

/**
 * Simple data pertaining to an individual phone number, in terms of US domestic numbers
 */
public class PhoneData {

    @SerializedName("_AreaCode")
    public String mAreaCode;
    @SerializedName("_Prefix")
    public String mPrefix;
    @SerializedName("_Suffix")
    public String mSuffix;

    public PhoneData() {
    }

    public PhoneData(String AreaCode, String Prefix, String Suffix) {
        this.mAreaCode = AreaCode;
        this.mPrefix = Prefix;
        this.mSuffix = Suffix;
    }

    /**
     * Uses elements 0, 1 and 2 of the split as area code, prefix and suffix; a shorter array
     * throws ArrayIndexOutOfBoundsException.
     */
    public static PhoneData fromFullNumber(String phoneNumber) {
        String[] split = AppUtil.splitPhoneNumber(phoneNumber);
        return new PhoneData(split[0], split[1], split[2]);
    }
}
