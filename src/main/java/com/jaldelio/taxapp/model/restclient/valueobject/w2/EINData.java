/*
 * Holds an EIN as two string parts for Gson; it can be built from parts, from ints or from a whole
 * EIN string, and getWholeEIN joins the parts back together.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.w2;

import com.google.gson.annotations.SerializedName;
import com.jaldelio.taxapp.util.AppUtil;

public class EINData {

    @SerializedName("_Part1")
    public String mPart1;
    @SerializedName("_Part2")
    public String mPart2;

    public EINData() {
        super();
        this.mPart1 = "";
        this.mPart2 = "";
    }

    public EINData(String part1, String part2) {
        mPart1 = part1;
        mPart2 = part2;
    }

    /**
     * An int carries no leading zeros, so part1 5 becomes "5", never "05".
     */
    public EINData(int part1, int part2) {
        this("" + part1, "" + part2);
    }

    public static EINData fromWholeEIN(String wholeEIN) {

        // Reads elements 0 and 1 of the split, so splitEIN must return at least two elements.
        String[] strings = AppUtil.splitEIN(wholeEIN);
        return new EINData(strings[0], strings[1]);
    }

    public String getWholeEIN() {
        return mPart1 + mPart2;
    }

    /**
     * Only null parts fail; empty strings, as set by the no-arg constructor, pass.
     */
    public void validate() throws Exception {
        if (mPart1 == null || mPart2 == null) {
            throw new Exception("Eindata needs mpart1 and mpart2 values");
        }
    }
}
