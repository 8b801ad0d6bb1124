/*
 * Gson-mapped address record with domestic fields, foreign fields, and owner and main markers,
 * while the return-level flags go to W2ObjectBase. The constructor is package-private, so code
 * outside this package builds the object through AddressObjectBuilder.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.w2;

import com.google.gson.annotations.SerializedName;

public class AddressObject extends W2ObjectBase {

    /**
     * AddressObject stores the address for an owner
     */

    @SerializedName("_AddrID")
    public int mAddressId;
    @SerializedName("_OwnerID")
    public String mOwnerId;
    /**
     * Owner type is a raw int, and this class defines no meaning for its values.
     */
    @SerializedName("_OwnerType")
    public int mOwnerType;
    @SerializedName("_Line1")
    public String mLine1;
    @SerializedName("_Line2")
    public String mLine2;
    @SerializedName("_Apt")
    public String mApartment;
    @SerializedName("_City")
    public String mCity;
    @SerializedName("_State")
    public String mState;
    @SerializedName("_Zip")
    public String mZip;
    @SerializedName("_Plus4")
    public String mPlusFour;
    @SerializedName("_For_State")
    public String mForState;
    @SerializedName("_For_Country")
    public String mForCountry;
    @SerializedName("_For_PostalCode")
    public String mForPostalCode;
    /**
     * Both flags start false here, but the constructor always overwrites them.
     */
    @SerializedName("_isForeign")
    public boolean mIsForeign = false;
    @SerializedName("_isMain")
    public boolean mIsMain = false;
    @SerializedName("_InputPrefix")
    public String mInputPrefix;

    /**
     * The parameter order differs from the base class: isNew comes before returnId here, and the
     * super call reorders them to returnId, validateObject, isNew, existingItem.
     */
    AddressObject(int addressId, String ownerId, int ownerType, String line1, String line2, String apartment, String city,
                  String state, String zip, String plusFour, String forState, String forCountry, String forPostalCode,
                  boolean isForeign, boolean isMain, String inputPrefix, boolean isNew, String returnId, boolean validateObject,
                  boolean existingItem) {
        super(returnId, validateObject, isNew, existingItem);

        mAddressId = addressId;
        mOwnerId = ownerId;
        mOwnerType = ownerType;
        mLine1 = line1;
        mLine2 = line2;
        mApartment = apartment;
        mCity = city;
        mState = state;
        mZip = zip;
        mPlusFour = plusFour;
        mForState = forState;
        mForCountry = forCountry;
        mForPostalCode = forPostalCode;
        mIsForeign = isForeign;
        mIsMain = isMain;
        mInputPrefix = inputPrefix;
    }

}
