/*
 * Holds a three-part identifier as strings that Gson maps to _Part1, _Part2 and _Part3, plus the
 * return and validation state kept by W2ObjectBase.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.w2;

import com.google.gson.annotations.SerializedName;

public class ITINSSNData extends W2ObjectBase {
    @SerializedName("_Part1")
    public String mPart1;
    @SerializedName("_Part2")
    public String mPart2;
    @SerializedName("_Part3")
    public String mPart3;

    /**
     * Package-private, so ITINSSNDataBuilder creates it; isNew comes before returnId here, unlike
     * in the call to super.
     */
    ITINSSNData(String part1, String part2, String part3,
                       boolean isNew, String returnId,
                       boolean validateObject, boolean existingItem) {

        super(returnId, validateObject, isNew, existingItem);
        this.mPart1 = part1;
        this.mPart2 = part2;
        this.mPart3 = part3;
    }
}
