/*
 * Collects Box 14 values through chained setters and turns them into a Box14Data with build(); the
 * return ID and validation flags come from W2BaseObjectBuilder. Values left unset fall back to
 * zero for the IDs and amount, empty strings for the text, and PLEASE_SELECT for the description,
 * so a fresh builder yields an entry with no description chosen.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.w2;

public class Box14DataBuilder extends W2BaseObjectBuilder<Box14DataBuilder> {

    private int mBox14ID;
    private int mW2ID;
    private String mCheckIsEnglish = "";
    private Box14Data.Box14Code mDescriptionEnglish = Box14Data.Box14Code.PLEASE_SELECT;
    private String mDescriptionSpanish = "";
    private double mAmount;

    public Box14DataBuilder setBox14ID(int box14ID) {
        this.mBox14ID = box14ID;
        return getThis();
    }

    public Box14DataBuilder setW2ID(int w2ID) {
        this.mW2ID = w2ID;
        return getThis();
    }

    public Box14DataBuilder setCheckIsEnglish(String checkIsEnglish) {
        this.mCheckIsEnglish = checkIsEnglish;
        return getThis();
    }

    public Box14DataBuilder setDescriptionEnglish(Box14Data.Box14Code descriptionEnglish) {
        this.mDescriptionEnglish = descriptionEnglish;
        return getThis();
    }

    public Box14DataBuilder setDescriptionSpanish(String descriptionSpanish) {
        this.mDescriptionSpanish = descriptionSpanish;
        return getThis();
    }

    public Box14DataBuilder setAmount(double amount) {
        this.mAmount = amount;
        return getThis();
    }

    /**
     * This is the self-type hook of the generic base: returning this typed as Box14DataBuilder
     * keeps chains on this class's type.
     */
    @Override
    protected Box14DataBuilder getThis() {
        return this;
    }

    /**
     * Each call makes a new Box14Data from the current values, so one builder can produce several
     * entries, and later setter calls do not change entries already built.
     */
    public Box14Data build() {
        return new Box14Data(mBox14ID, mW2ID, mCheckIsEnglish, mDescriptionEnglish,
                mDescriptionSpanish, mAmount, mReturnId, mValidateObject, mIsNew, mExistingItem);
    }
}
