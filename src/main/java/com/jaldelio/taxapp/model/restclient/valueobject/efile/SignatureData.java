/*
 * Gson-mapped signing payload that holds PinData for the taxpayer ("Tp") and the spouse ("Sp"),
 * plus a request URL; the constructor stores the given references as they are.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.efile;

import com.google.gson.annotations.SerializedName;

public class SignatureData {

    @SerializedName("Tp")
    public PinData mTaxpayerPinData;
    @SerializedName("Sp")
    public PinData mSpousePayerPinData;
    @SerializedName("IRSPinRequestUrl")
    public String mIRSRequestURL;


    public SignatureData(PinData taxpayerPinData, PinData spousePinData, String IRSRequestURL)
    {
        mTaxpayerPinData=taxpayerPinData;
        mSpousePayerPinData=spousePinData;
        mIRSRequestURL=IRSRequestURL;
    }

    @Override
    public String toString() {
        // The nested PinData values are rendered by their own toString; only the URL is quoted.
        return "SignatureData{" +
                "mTaxpayerPinData=" + mTaxpayerPinData +
                ", mSpousePayerPinData=" + mSpousePayerPinData +
                ", mIRSRequestURL='" + mIRSRequestURL + '\'' +
                '}';
    }
}
