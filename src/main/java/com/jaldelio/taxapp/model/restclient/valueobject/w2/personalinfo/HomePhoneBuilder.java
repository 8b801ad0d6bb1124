/*
 * Produces HomePhone instances through chained setters, defaulting the three strings to empty and
 * the id, owner and type codes to 0. build() creates a fresh HomePhone on each call, combining
 * these fields with the return id and flags from W2BaseObjectBuilder. F2441Provider and
 * F2441ProviderBuilder both call it with no setters to get a default phone.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo;

import com.jaldelio.taxapp.model.restclient.valueobject.w2.W2BaseObjectBuilder;

public class HomePhoneBuilder extends W2BaseObjectBuilder<HomePhoneBuilder> {

    private int mPhoneID;

    /**
     * Empty rather than null, so a default phone's number reads as "" through F2441Provider.
     */
    private String mPhoneNumber = "";

    private String mSecondaryPhone = "";

    private String mExtension = "";

    private int mOwnerID;

    private int mOwnerType;

    private int mType;


    public HomePhoneBuilder setPhoneID(int phoneID) {
        mPhoneID = phoneID;
        return this;
    }

    public HomePhoneBuilder setPhoneNumber(String phoneNumber) {
        mPhoneNumber = phoneNumber;
        return this;
    }

    public HomePhoneBuilder setSecondaryPhone(String secondaryPhone) {
        mSecondaryPhone = secondaryPhone;
        return this;
    }

    public HomePhoneBuilder setExtension(String extension) {
        mExtension = extension;
        return this;
    }

    public HomePhoneBuilder setOwnerID(int ownerID) {
        mOwnerID = ownerID;
        return this;
    }

    public HomePhoneBuilder setOwnerType(int ownerType) {
        mOwnerType = ownerType;
        return this;
    }

    public HomePhoneBuilder setType(int type) {
        mType = type;
        return this;
    }

    /**
     * Follows the HomePhone constructor order: inherited bookkeeping values first, then id,
     * number, secondary number, extension, owner id, owner type and type.
     */
    public HomePhone build() {
        return new HomePhone(mReturnId, mValidateObject, mIsNew, mExistingItem,
                mPhoneID, mPhoneNumber, mSecondaryPhone, mExtension, mOwnerID, mOwnerType, mType);
    }


    /**
     * Returns this builder as its concrete type for the self-typed W2BaseObjectBuilder.
     */
    @Override
    protected HomePhoneBuilder getThis() {
        return this;
    }
}
