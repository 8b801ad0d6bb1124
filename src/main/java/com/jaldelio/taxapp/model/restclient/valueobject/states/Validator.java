/*
 * Gson-mapped validator record. The payload's JSON key is lowercase data, while the field is Data.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.states;

import com.google.gson.annotations.SerializedName;

public class Validator {

    @SerializedName("ValidatorID")
    public String ValidatorID;
    @SerializedName("Type")
    public String Type;
    @SerializedName("data")
    public String Data;
}
