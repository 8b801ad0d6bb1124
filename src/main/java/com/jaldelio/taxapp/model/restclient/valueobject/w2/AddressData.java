package com.jaldelio.taxapp.model.restclient.valueobject.w2;

import com.google.gson.annotations.SerializedName;

/**
 * Wraps an AddressObject with its main flag; Unemployment reads mAddressObject without a null
 * check.
 */
public class AddressData {

    @SerializedName("_isMain")
    public boolean mIsMain = false;
    @SerializedName("_addressObj")
    public AddressObject mAddressObject;

    public AddressData(AddressObject addressObject, boolean isMain) {
        super();
        mAddressObject = addressObject;
        mIsMain = isMain;
    }

}
