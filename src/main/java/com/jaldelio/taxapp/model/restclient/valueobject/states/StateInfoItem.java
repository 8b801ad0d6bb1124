/*
 * One MenuID/Value pair taken from a state's StateInfo list.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.states;

import com.google.gson.annotations.SerializedName;

public class StateInfoItem {
    @SerializedName("MenuID")
    public String MenuID;
    @SerializedName("Value")
    public String Value;

}
