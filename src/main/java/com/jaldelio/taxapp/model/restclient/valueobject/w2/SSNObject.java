/*
 * Holds a Social Security number as three string parts, built by splitting a whole number through
 * AppUtil.splitSSN and joined again on demand.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.w2;

import com.google.gson.annotations.SerializedName;
import com.jaldelio.taxapp.util.AppUtil;

public class SSNObject extends W2ObjectBase {

/*
        Note: 	SSNObject uses Part1 and Part2 and Part3.
*/

    @SerializedName("_Part1")
    public String mPart1;
    @SerializedName("_Part2")
    public String mPart2;
    @SerializedName("_Part3")
    public String mPart3;

    public SSNObject() {
        super();
        mPart1 = "";
        mPart2 = "";
        mPart3 = "";
    }

    /**
     * Needs splitSSN to return at least three elements; the first three fill the parts in order.
     */
    public static SSNObject fromWholeSSN(final String aWholeSSNString) {
        final String[] splitString = AppUtil.splitSSN(aWholeSSNString);
        final SSNObject tInitialSSN = new SSNObject();
        tInitialSSN.mPart1 = splitString[0];
        tInitialSSN.mPart2 = splitString[1];
        tInitialSSN.mPart3 = splitString[2];
        return tInitialSSN;
    }

    public String getWholeSSN() {
        // Joins the parts in the order Part1, Part2, Part3, with no separator between them.
        return mPart1 + mPart2 + mPart3;
    }

}
