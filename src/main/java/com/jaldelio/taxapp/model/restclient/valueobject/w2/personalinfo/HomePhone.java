/*
 * Holds one phone entry as a Gson-mapped value object: its number, secondary number, extension,
 * and owner and type codes, on top of W2ObjectBase's bookkeeping fields. Instances come from
 * HomePhoneBuilder or from JSON, and F2441Provider reads and overwrites mPhoneNumber directly.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo;

import com.google.gson.annotations.SerializedName;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.W2ObjectBase;

public class HomePhone extends W2ObjectBase {

    @SerializedName("_PhID")
    public int mPhoneID;

    @SerializedName("_Phone")
    public String mPhoneNumber;

    @SerializedName("_SecondaryPhone")
    public String mSecondaryPhone;

    @SerializedName("_Ext")
    public String mExtension;

    /**
     * The owner and type codes are plain ints with no checks here; HomePhoneBuilder leaves them at
     * 0.
     */
    @SerializedName("_OwnerID")
    public int mOwnerID;

    @SerializedName("_OwnerType")
    public int mOwnerType;

    @SerializedName("_Type")
    public int mType;

    /**
     * Assigns all fields as given; nothing is checked, so the string arguments may be null.
     */
    public HomePhone(String returnId, boolean validateObject, boolean isNew, boolean existingItem,
                     int mPhoneID, String mPhoneNumber, String mSecondaryPhone,
                     String mExtension, int mOwnerID, int mOwnerType, int mType) {
        super(returnId, validateObject, isNew, existingItem);
        this.mPhoneID = mPhoneID;
        this.mPhoneNumber = mPhoneNumber;
        this.mSecondaryPhone = mSecondaryPhone;
        this.mExtension = mExtension;
        this.mOwnerID = mOwnerID;
        this.mOwnerType = mOwnerType;
        this.mType = mType;
    }

    /**
     * Lists only this class's own fields, leaving out the return id and flags from W2ObjectBase; a
     * null string prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "HomePhone{" +
                "mPhoneID=" + mPhoneID +
                ", mPhoneNumber='" + mPhoneNumber + '\'' +
                ", mSecondaryPhone='" + mSecondaryPhone + '\'' +
                ", mExtension='" + mExtension + '\'' +
                ", mOwnerID=" + mOwnerID +
                ", mOwnerType=" + mOwnerType +
                ", mType=" + mType +
                '}';
    }
}
