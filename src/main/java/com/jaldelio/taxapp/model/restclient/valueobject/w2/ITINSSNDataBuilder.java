/*
 * Collects the three identifier parts through chained setters and builds an ITINSSNData, taking
 * the return ID and flags from W2BaseObjectBuilder. Parts left unset become empty strings rather
 * than null.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.w2;

public class ITINSSNDataBuilder extends W2BaseObjectBuilder<ITINSSNDataBuilder> {
    private String mPart1 = "";
    private String mPart2 = "";
    private String mPart3 = "";

    public ITINSSNDataBuilder setPart1(String part1) {
        this.mPart1 = part1;
        return getThis();
    }

    public ITINSSNDataBuilder setPart2(String part2) {
        this.mPart2 = part2;
        return getThis();
    }

    public ITINSSNDataBuilder setPart3(String part3) {
        this.mPart3 = part3;
        return getThis();
    }

    /**
     * Passes the base flags in ITINSSNData's own constructor order, with mIsNew ahead of
     * mReturnId.
     */
    public ITINSSNData build() {
        return new ITINSSNData(mPart1, mPart2, mPart3, mIsNew, mReturnId, mValidateObject, mExistingItem);
    }

    @Override
    protected ITINSSNDataBuilder getThis() {
        return this;
    }
}
