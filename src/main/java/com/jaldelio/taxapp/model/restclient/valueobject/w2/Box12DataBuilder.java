/*
 * Fluent builder for Box12Data that reuses the return-level fields and getThis from
 * W2BaseObjectBuilder. build passes every value to the package-private Box12Data constructor in
 * that constructor's order.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.w2;

public class Box12DataBuilder extends W2BaseObjectBuilder<Box12DataBuilder> {

    private int mBox12ID;
    private int mW2ID;
    private String mCheckIsEnglish;
    private Box12Data.Box12Code mDescriptionEnglish;
    private String mDescriptionSpanish;
    private double mAmount;

    /**
     * The code starts at PLEASE_SELECT rather than null, so an entry built without
     * setDescriptionEnglish serializes its code as an empty string.
     */
    public Box12DataBuilder() {
        // Constructor.
        mDescriptionEnglish = Box12Data.Box12Code.PLEASE_SELECT;
    }

    public Box12DataBuilder setBox12ID(int mBox12ID) {
        this.mBox12ID = mBox12ID;
        return this;
    }

    public Box12DataBuilder setW2ID(int mW2ID) {
        this.mW2ID = mW2ID;
        return this;
    }

    public Box12DataBuilder setCheckIsEnglish(String mCheckIsEnglish) {
        this.mCheckIsEnglish = mCheckIsEnglish;
        return this;
    }

    public Box12DataBuilder setDescriptionEnglish(Box12Data.Box12Code mDescriptionEnglish) {
        this.mDescriptionEnglish = mDescriptionEnglish;
        return this;
    }

    public Box12DataBuilder setDescriptionSpanish(String mDescriptionSpanish) {
        this.mDescriptionSpanish = mDescriptionSpanish;
        return this;
    }

    public Box12DataBuilder setAmount(double mAmount) {
        this.mAmount = mAmount;
        return this;
    }

    @Override
    protected Box12DataBuilder getThis() {
        return this;
    }

    /**
     * Creates a new Box12Data on each call. Unlike AddressObjectBuilder, it passes the base fields
     * after the amount, in W2ObjectBase order.
     */
    public Box12Data build() {
        return new Box12Data(mBox12ID, mW2ID, mCheckIsEnglish, mDescriptionEnglish, mDescriptionSpanish, mAmount,
                mReturnId, mValidateObject, mIsNew, mExistingItem);
    }
}
