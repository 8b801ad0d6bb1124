/*
 * Gson-bound summary of one state return: its identity and name, two capability flags, a deadline
 * and a residency type.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.states;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class StateTaxReturn {

    @SerializedName("IsCurrentState")
    public boolean IsCurrentState;
    @SerializedName("AcceptsWebReturn")
    public boolean AcceptsWebReturn;
    @SerializedName("StID")
    public String StID;
    @SerializedName("StName")
    public String StName;
    @SerializedName("DeadLine")
    public Date DeadLine;
    /**
     * ResidencyType holds an ERetTypes value, and ResidencyTypeDisplay keeps a separate text form;
     * this class does not keep the two in sync.
     */
    @SerializedName("ResidencyType")
    public ERetTypes ResidencyType;
    @SerializedName("ResidencyTypeDisplay")
    public String ResidencyTypeDisplay;

}
