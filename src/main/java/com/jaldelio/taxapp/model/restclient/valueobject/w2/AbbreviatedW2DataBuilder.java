/*
 * Fluent builder for AbbreviatedW2Data: each setter stores one value and returns the same builder
 * so calls can chain. Unset fields keep Java defaults: null for the return id, owner and employer
 * name, false for the flags, and zero for the numbers. It does not extend W2BaseObjectBuilder, so
 * it repeats the four return-level fields itself.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.w2;

public class AbbreviatedW2DataBuilder {

    private String mReturnId;
    private boolean mValidateObject;
    private boolean mIsNew;
    private boolean mExistingItem;
    private int mW2ID;
    private W2Data.Owner mOwnerTS;
    private int mEinID;
    private String mEmployerName;
    private double mFederalWages;
    private double mFederalWithheld;

    public AbbreviatedW2DataBuilder() {
        // Constructor.
    }

    public AbbreviatedW2DataBuilder setReturnId(String mReturnId) {
        this.mReturnId = mReturnId;
        return this;
    }

    public AbbreviatedW2DataBuilder setValidateObject(boolean mValidateObject) {
        this.mValidateObject = mValidateObject;
        return this;
    }

    public AbbreviatedW2DataBuilder setIsNew(boolean mIsNew) {
        this.mIsNew = mIsNew;
        return this;
    }

    public AbbreviatedW2DataBuilder setExistingItem(boolean mExistingItem) {
        this.mExistingItem = mExistingItem;
        return this;
    }

    public AbbreviatedW2DataBuilder setW2ID(int mW2ID) {
        this.mW2ID = mW2ID;
        return this;
    }

    public AbbreviatedW2DataBuilder setOwnerTS(W2Data.Owner mOwnerTS) {
        this.mOwnerTS = mOwnerTS;
        return this;
    }

    public AbbreviatedW2DataBuilder setEinID(int mEinID) {
        this.mEinID = mEinID;
        return this;
    }

    public AbbreviatedW2DataBuilder setEmployerName(String mEmployerName) {
        this.mEmployerName = mEmployerName;
        return this;
    }

    public AbbreviatedW2DataBuilder setFederalWages(double mFederalWages) {
        this.mFederalWages = mFederalWages;
        return this;
    }

    public AbbreviatedW2DataBuilder setFederalWithheld(double mFederalWithheld) {
        this.mFederalWithheld = mFederalWithheld;
        return this;
    }

    /**
     * Each call makes a new object from the current values, so one builder can produce several
     * summaries. Argument order must match the AbbreviatedW2Data constructor, because neighbouring
     * parameters often share a type and a swap would still compile.
     */
    public AbbreviatedW2Data build() {
        return new AbbreviatedW2Data(mReturnId, mValidateObject, mIsNew, mExistingItem, mW2ID, mOwnerTS, mEinID, mEmployerName,
                mFederalWages, mFederalWithheld);
    }
}
