/*
 * Holds PIN data sent with an e-file: a PIN, the prior-year IRS PIN and AGI, and flags for prior
 * filing, forced checks and whether a prior value exists. validAgiOrPin accepts the record when
 * either prior value passes its own check.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.efile;

import com.google.gson.annotations.SerializedName;

public class PinData {

    @SerializedName("Pin")
    public String mJaldelioPIN;

    @SerializedName("PriorPin")
    public String mIRSPriorPIN;

    @SerializedName("PriorAGI")
    public double mIRSPriorAGI;

    @SerializedName("hasFiledPreviously")
    public boolean mHasFiledPreviously;

    @SerializedName("ForceCheck")
    public boolean mForceCheck;

    @SerializedName("HasPriorPinOrAGI")
    public boolean mHasPriorPinOrAGI;

    /**
     * The first argument, pinOrAGI, is stored as mJaldelioPIN; the prior AGI comes only from
     * piorAGI.
     */
    public PinData(String pinOrAGI, String priorPin, double piorAGI, boolean hasFiledPreviously,
                   boolean forceCheck, boolean hasPriorPinOrAGI) {
        this.mJaldelioPIN = pinOrAGI;
        this.mIRSPriorPIN = priorPin;
        this.mIRSPriorAGI = piorAGI;
        this.mHasFiledPreviously = hasFiledPreviously;
        this.mForceCheck = forceCheck;
        this.mHasPriorPinOrAGI = hasPriorPinOrAGI;
    }

    /**
     * True only for exactly five characters, with no digit check; mIRSPriorPIN must be non-null.
     */
    public boolean validPin(){
        return mIRSPriorPIN.length() == 5;
    }

    /**
     * An AGI of 0 or below is invalid.
     */
    public boolean validPriorAGI(){
        return mIRSPriorAGI > 0;
    }

    public boolean validAgiOrPin(){
        boolean isValid = false;

        if (validPin() || validPriorAGI()){
            isValid = true;
        }

        return isValid;
    }

    @Override
    public String toString() {
        return "PinData{" +
                "mJaldelioPIN='" + mJaldelioPIN + '\'' +
                ", mIRSPriorPIN='" + mIRSPriorPIN + '\'' +
                ", mIRSPriorAGI=" + mIRSPriorAGI +
                ", mHasFiledPreviously=" + mHasFiledPreviously +
                ", mForceCheck=" + mForceCheck +
                ", mHasPriorPinOrAGI=" + mHasPriorPinOrAGI +
                '}';
    }
}
