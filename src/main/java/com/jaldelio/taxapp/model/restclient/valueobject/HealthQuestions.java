/*
 * Five yes/no health-coverage answers mapped to JSON; each defaults to false, which Gson keeps for
 * any key the response omits.
 */
package com.jaldelio.taxapp.model.restclient.valueobject;

import com.google.gson.annotations.SerializedName;

public class HealthQuestions {
    @SerializedName("hadInsurance")
    public boolean hadInsurance = false;

    @SerializedName("purchasedMarket")
    public boolean purchasedMarket = false;

    @SerializedName("fullYear")
    public boolean fullYear = false;

    @SerializedName("advancedCredit")
    public boolean advancedCredit = false;

    @SerializedName("exemptions")
    public boolean exemptions = false;
}
