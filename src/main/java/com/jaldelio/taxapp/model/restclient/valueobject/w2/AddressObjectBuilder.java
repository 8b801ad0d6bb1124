package com.jaldelio.taxapp.model.restclient.valueobject.w2;

public class AddressObjectBuilder extends W2BaseObjectBuilder<AddressObjectBuilder> {

    private int mAddressId;
    private String mOwnerId;
    private int mOwnerType;
    private String mLine1;
    private String mLine2;
    private String mApartment;
    private String mCity;
    private String mState;
    private String mZip;
    private String mPlusFour;
    private String mForState;
    private String mForCountry;
    private String mForPostalCode;
    private boolean mForeign;
    private boolean mMain;
    private String mInputPrefix;

    /**
     * Because of these empty-string starts, an address built without the three setters carries
     * empty text rather than null for these keys. Apartment, city, state, zip and the foreign
     * fields stay null.
     */
    public AddressObjectBuilder() {
        // Constructor.
        mLine1 = "";
        mLine2 = "";
        mPlusFour = "";
    }

    public AddressObjectBuilder setAddressId(int mAddressId) {
        this.mAddressId = mAddressId;
        return this;
    }

    public AddressObjectBuilder setOwnerId(String mOwnerId) {
        this.mOwnerId = mOwnerId;
        return this;
    }

    public AddressObjectBuilder setOwnerType(int mOwnerType) {
        this.mOwnerType = mOwnerType;
        return this;
    }

    public AddressObjectBuilder setLine1(String mLine1) {
        this.mLine1 = mLine1;
        return this;
    }

    public AddressObjectBuilder setLine2(String mLine2) {
        this.mLine2 = mLine2;
        return this;
    }

    public AddressObjectBuilder setApartment(String apartment) {
        this.mApartment = apartment;
        return this;
    }

    public AddressObjectBuilder setCity(String city) {
        this.mCity = city;
        return this;
    }

    public AddressObjectBuilder setState(String state) {
        this.mState = state;
        return this;
    }

    public AddressObjectBuilder setZip(String zip) {
        this.mZip = zip;
        return this;
    }

    public AddressObjectBuilder setPlusFour(String plusFour) {
        this.mPlusFour = plusFour;
        return this;
    }

    public AddressObjectBuilder setForState(String forState) {
        this.mForState = forState;
        return this;
    }

    public AddressObjectBuilder setForCountry(String forCountry) {
        this.mForCountry = forCountry;
        return this;
    }

    public AddressObjectBuilder setForPostalCode(String forPostalCode) {
        this.mForPostalCode = forPostalCode;
        return this;
    }

    public AddressObjectBuilder setForeign(boolean foreign) {
        this.mForeign = foreign;
        return this;
    }

    public AddressObjectBuilder setMain(boolean main) {
        this.mMain = main;
        return this;
    }

    public AddressObjectBuilder setInputPrefix(String inputPrefix) {
        this.mInputPrefix = inputPrefix;
        return this;
    }

    /**
     * Returns the concrete type, so chained setters from the base builder still reach the
     * AddressObjectBuilder methods.
     */
    @Override
    protected AddressObjectBuilder getThis() {
        return this;
    }

    /**
     * Overrides the base setter to write mIsNew directly and return this concrete type.
     */
    @Override
    public AddressObjectBuilder setIsNew(boolean isNew) {
        this.mIsNew = isNew;
        return this;
    }

    /**
     * Each call creates a new AddressObject from the current values, with mIsNew placed before
     * mReturnId to match the constructor. mValidateObject and mExistingItem are both booleans, so
     * swapping them would still compile but exchange their meanings.
     */
    public AddressObject build() {
        return new AddressObject(mAddressId, mOwnerId, mOwnerType, mLine1, mLine2, mApartment, mCity, mState, mZip, mPlusFour,
                mForState, mForCountry, mForPostalCode, mForeign, mMain, mInputPrefix, mIsNew, mReturnId, mValidateObject, mExistingItem);
    }
}
