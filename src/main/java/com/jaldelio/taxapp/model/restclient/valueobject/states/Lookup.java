/*
 * Gson-mapped lookup table: its ID, its description and the LookupItem list read from JSON key
 * "LookupItem".
 */
package com.jaldelio.taxapp.model.restclient.valueobject.states;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Lookup {
    @SerializedName("LookupID")
    public String LookupID;
    @SerializedName("Description")
    public String Description;
    @SerializedName("LookupItem")
    public List<LookupItem> LookupItems;

}
