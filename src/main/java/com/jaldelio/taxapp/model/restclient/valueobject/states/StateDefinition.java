/*
 * Gson root for one state: info pairs, residency availability, menus, lookups and long-view
 * labels, each under its own JSON key.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.states;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StateDefinition {
    @SerializedName("StateInfo")
    public List<StateInfoItem> StateInfo;
    @SerializedName("StateID")
    public String StateID;
    @SerializedName("Description")
    public String Description;
    /**
     * Availability flags are kept as raw strings rather than booleans, so callers must compare
     * their text.
     */
    @SerializedName("NonResidentAvailable")
    public String NonResidentAvailable;
    @SerializedName("PartYearAvailable")
    public String PartYearAvailable;
    @SerializedName("ResidentAvailable")
    public String ResidentAvailable;
    @SerializedName("StateOnly")
    public String StateOnly;
    @SerializedName("Menus")
    public List<StateMenu> Menus;
    @SerializedName("Lookups")
    public List<Lookup> Lookups;
    @SerializedName("LongViewItems")
    public LongItems LongViewItems;
}
