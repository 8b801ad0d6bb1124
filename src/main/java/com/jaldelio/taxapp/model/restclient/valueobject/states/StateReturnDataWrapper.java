/*
 * Outer JSON envelope whose single StateReturnData key holds the state identifier and its data
 * items.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.states;

import com.google.gson.annotations.SerializedName;

public class StateReturnDataWrapper {

    @SerializedName("StateReturnData")
    public StateReturnData mStateReturnData;

}
