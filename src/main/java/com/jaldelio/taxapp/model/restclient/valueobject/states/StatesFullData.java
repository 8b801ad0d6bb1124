/*
 * Flat Gson model of one state return's stored figures and payment options, mapped from
 * underscore-prefixed keys.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.states;

import com.google.gson.annotations.SerializedName;

public class StatesFullData {

    /**
     * StatesFullData is the class that holds all necessary data to stored a
     * single state and submit to e-file
     */

    @SerializedName("_returnId")
    public String mReturnId;
    @SerializedName("_ValidateObject")
    public boolean mValidateObject;
    @SerializedName("_isNew")
    public boolean mIsNew;
    @SerializedName("_ExistingItem")
    public boolean mExistingItem;

    @SerializedName("_stid")
    public String mStid;

    /**
     * Return type and filing status travel as raw ints, and this class maps neither to named
     * values.
     */
    @SerializedName("_rettype")
    public int mRettype;

    @SerializedName("_FilingStatus")
    public int mFilingStatus;

    @SerializedName("_amtdue")
    public double mAmtdue;
    @SerializedName("_refund")
    public double mRefund;
    @SerializedName("_returnData")
    public String mReturnData;
    @SerializedName("_canDebitCard")
    public boolean mCanDebitCard;
    @SerializedName("_canDirectDebit")
    public boolean mCanDirectDebit;
    @SerializedName("_canDirectDeposit")
    public boolean mCanDirectDeposit;
    @SerializedName("_canEmailCheck")
    public boolean mCanEmailCheck;
    /**
     * The payment date is kept as text, so its format is whatever the JSON carries.
     */
    @SerializedName("_paymentDate")
    public String mPaymentDate;
    @SerializedName("_paymentAmount")
    public double mPaymentAmount;
    @SerializedName("_efiletype")
    public int mEfiletype;

    /**
     * This key is separate from _returnId, and the class does not keep mStrReturnID and mReturnId
     * in step, so each must be set on its own.
     */
    @SerializedName("m_strReturnID")
    public String mStrReturnID;

}
