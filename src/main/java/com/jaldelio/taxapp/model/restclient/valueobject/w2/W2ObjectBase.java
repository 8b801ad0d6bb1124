/*
 * Holds the four bookkeeping fields shared by the W-2 value objects, which Gson reads and writes
 * under the underscore-prefixed JSON names given by @SerializedName.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.w2;

import com.google.gson.annotations.SerializedName;

public abstract class W2ObjectBase {

    @SerializedName("_ValidateObject")
    public boolean mValidateObject = false;

    /**
     * Defaults to the string "0", not null, when the no-argument constructor is used.
     */
    @SerializedName("_returnId")
    public String mReturnId = "0";

    @SerializedName("_isNew")
    public boolean mIsNew = true;

    @SerializedName("_ExistingItem")
    public boolean mExistingItem = false;


    /**
     * Only subclasses can use this constructor.
     */
    protected W2ObjectBase() {}


    /**
     * Subclass constructors pass in the values collected by their builders here; all four fields
     * are overwritten, so the defaults above only survive the no-argument constructor.
     */
    protected W2ObjectBase(String returnId, boolean validateObject, boolean isNew, boolean existingItem) {
        mReturnId = returnId;
        mValidateObject = validateObject;
        mIsNew = isNew;
        mExistingItem = existingItem;
    }

    @Override
    public String toString() {
        return "W2ObjectBase{" +
                "mValidateObject=" + mValidateObject +
                ", mReturnId='" + mReturnId + '\'' +
                ", mIsNew=" + mIsNew +
                ", mExistingItem=" + mExistingItem +
                '}';
    }

}
