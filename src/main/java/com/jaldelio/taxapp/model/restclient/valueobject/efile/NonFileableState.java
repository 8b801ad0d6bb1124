/*
 * Pairs a state with the reason it cannot be e-filed, as read from JSON.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.efile;

import com.google.gson.annotations.SerializedName;

public class NonFileableState {

    @SerializedName("Reason")
    public String Reason;

    @SerializedName("State")
    public String State;


}
