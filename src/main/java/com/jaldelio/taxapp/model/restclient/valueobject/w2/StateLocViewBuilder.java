/*
 * Builds StateLocView instances step by step: each setter stores one value and returns the builder
 * so calls chain, and build() passes all stored values to the package-private constructor. Unset
 * strings stay "", unset numbers stay 0, and the flags default to new, validated and not existing,
 * the same defaults W2BaseObjectBuilder uses.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.w2;

public class StateLocViewBuilder {

    private int mW2SLID;
    private int mW2ID;
    private String mStateID = "";
    private String mStateEIN = "";
    private double mWage;
    private double mTax;
    private String mLocality = "";
    private double mLocalityWage;
    private double mLocalityTax;
    private String mReturnId = "";
    /**
     * These defaults mean a bare new StateLocViewBuilder().build(), as W2Data.getStateToEdit uses,
     * yields a row marked new, to validate and not existing.
     */
    private boolean mNew = true;
    private boolean mValidateObject = true;
    private boolean mExistingItem = false;

    public StateLocViewBuilder setW2SLID(final int aW2SLID) {
        mW2SLID = aW2SLID;
        return this;
    }

    public StateLocViewBuilder setW2ID(final int aW2ID) {
        mW2ID = aW2ID;
        return this;
    }

    public StateLocViewBuilder setStateID(final String aStateID) {
        mStateID = aStateID;
        return this;
    }

    public StateLocViewBuilder setStateEIN(final String aStateEIN) {
        mStateEIN = aStateEIN;
        return this;
    }

    public StateLocViewBuilder setWage(final double aWage) {
        mWage = aWage;
        return this;
    }

    public StateLocViewBuilder setTax(final double aTax) {
        mTax = aTax;
        return this;
    }

    public StateLocViewBuilder setLocality(final String aLocality) {
        mLocality = aLocality;
        return this;
    }

    public StateLocViewBuilder setLocalityWage(final double aLocalityWage) {
        mLocalityWage = aLocalityWage;
        return this;
    }

    public StateLocViewBuilder setLocalityTax(final double aLocalityTax) {
        mLocalityTax = aLocalityTax;
        return this;
    }

    public StateLocViewBuilder setReturnId(final String aReturnId) {
        mReturnId = aReturnId;
        return this;
    }

    /**
     * Stores the value later passed as aIsNew; here the setter is named setNew, not setIsNew as in
     * W2BaseObjectBuilder.
     */
    public StateLocViewBuilder setNew(final boolean aIsNew) {
        mNew = aIsNew;
        return this;
    }

    public StateLocViewBuilder setValidateObject(final boolean aValidateObject) {
        mValidateObject = aValidateObject;
        return this;
    }

    public StateLocViewBuilder setExistingItem(final boolean aExistingItem) {
        mExistingItem = aExistingItem;
        return this;
    }

    /**
     * Each call creates a fresh StateLocView from the current values, so the builder can be reused
     * and later setter calls leave earlier results unchanged.
     */
    public StateLocView build() {
        return new StateLocView(mW2SLID, mW2ID, mStateID, mStateEIN, mWage,
                mTax, mLocality, mLocalityWage, mLocalityTax, mReturnId, mNew,
                mValidateObject, mExistingItem);
    }

}
