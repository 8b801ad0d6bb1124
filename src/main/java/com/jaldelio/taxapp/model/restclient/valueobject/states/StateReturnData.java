/*
 * Gson body that pairs a state identifier with a list of DataItem entries. Both constructors start
 * the list empty, so callers can add items without a null check.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.states;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StateReturnData {
    @SerializedName("DataItem")
    public List<DataItem> mDataItems;
    /**
     * The leading @ is part of the JSON key and must match the payload exactly.
     */
    @SerializedName("@StID")
    public String mStID;

    public StateReturnData() {
        super();
        mDataItems = new ArrayList<DataItem>();
    }

    public StateReturnData(String stID) {
        super();
        mStID = stID;
        mDataItems = new ArrayList<DataItem>();
    }
}
