/*
 * Holds one W-2 state and locality row: ids, the state employer number, state and local wages and
 * taxes, and the flags for the owning return. Its constructor is package-private, so code outside
 * this package can't call it and gets instances from StateLocViewBuilder or through Gson.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.w2;

import com.google.gson.annotations.SerializedName;

public class StateLocView {

    @SerializedName("_W2SLID")
    public int mW2SLID;
    @SerializedName("_W2ID")
    public int mW2ID;
    @SerializedName("_StID")
    public String mStateID;
    @SerializedName("_StateEIN")
    public String mStateEIN;
    @SerializedName("_Wage")
    public double mWage;
    @SerializedName("_Tax")
    public double mTax;
    @SerializedName("_Locality")
    public String mLocality;
    @SerializedName("_LocWage")
    public double mLocalityWage;
    @SerializedName("_LocTax")
    public double mLocalityTax;
    @SerializedName("_returnId")
    public String mReturnId;
    @SerializedName("_isNew")
    public boolean mIsNew;
    @SerializedName("_ValidateObject")
    public boolean mValidateObject;
    @SerializedName("_ExistingItem")
    public boolean mExistingItem;

    /**
     * Copies each argument into its field, with aIsNew landing in mIsNew; callers must pass all
     * thirteen values in this exact order, which build() in StateLocViewBuilder matches.
     */
    StateLocView(final int aW2SLID, final int aW2ID, final String aStateID,
                 final String aStateEIN, final double aWage, final double aTax,
                 final String aLocality, final double aLocalityWage,
                 final double aLocalityTax, final String aReturnId,
                 final boolean aIsNew, final boolean aValidateObject,
                 final boolean aExistingItem) {
        mW2SLID = aW2SLID;
        mW2ID = aW2ID;
        mStateID = aStateID;
        mStateEIN = aStateEIN;
        mWage = aWage;
        mTax = aTax;
        mLocality = aLocality;
        mLocalityWage = aLocalityWage;
        mLocalityTax = aLocalityTax;
        mReturnId = aReturnId;
        mIsNew = aIsNew;
        mValidateObject = aValidateObject;
        mExistingItem = aExistingItem;
    }

}
