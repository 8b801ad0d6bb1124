/*
 * One entry of a lookup table; the list shows Display, while Value is what gets stored.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.states;

import com.google.gson.annotations.SerializedName;

public class LookupItem {
    @SerializedName("LookupItemID")
    public String LookupItemID;
    @SerializedName("Display")
    public String Display;
    @SerializedName("Value")
    public String Value;

    /**
     * ArrayAdapter labels rows with toString, so a spinner shows Display text.
     */
    @Override
    public String toString() {
        return Display;
    }
}
