/*
 * Gson holder for a Description string and an espDescription string.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.states;

import com.google.gson.annotations.SerializedName;

public class LongItems {
    @SerializedName("Description")
    public String Description;
    @SerializedName("espDescription")
    public String espDescription;
}
