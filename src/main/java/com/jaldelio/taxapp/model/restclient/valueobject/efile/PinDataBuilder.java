/*
 * Fluent builder for PinData: each setter stores one value and returns this, so calls can be
 * chained before build. Any field never set keeps its Java default: null for the strings, 0.0 for
 * mPiorAGI and false for the flags. build can be called more than once, and each call creates a
 * new PinData from the current values.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.efile;

public class PinDataBuilder {

    private String mPinOrAGI;
    private String mPriorPin;
    private double mPiorAGI;
    private boolean mHasFiledPreviously;
    private boolean mForceCheck;
    private boolean mHasPriorPinOrAGI;

    public PinDataBuilder setPinOrAGI(String pinOrAGI){
        mPinOrAGI=pinOrAGI;
        return this;
    }
    public PinDataBuilder setPriorPin(String priorPin){
        mPriorPin=priorPin;
        return this;
    }
    public PinDataBuilder setPiorAGI(double piorAGI){
        mPiorAGI=piorAGI;
        return this;
    }
    public PinDataBuilder setHasFiledPreviously(boolean hasFiledPreviously){
        mHasFiledPreviously=hasFiledPreviously;
        return this;
    }
    public PinDataBuilder setForceCheck(boolean forceCheck){
        mForceCheck=forceCheck;
        return this;
    }
    public PinDataBuilder setHasPriorPinOrAGI(boolean hasPriorPinOrAGI) {
        mHasPriorPinOrAGI=hasPriorPinOrAGI;
        return this;
    }
    /**
     * The six fields are passed by position, so their order must match the order of the PinData
     * constructor's parameters.
     */
    public PinData build(){
        return new PinData(mPinOrAGI,mPriorPin,mPiorAGI,mHasFiledPreviously,mForceCheck,mHasPriorPinOrAGI);
    }
}
