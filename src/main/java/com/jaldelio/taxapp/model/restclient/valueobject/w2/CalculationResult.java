/*
 * Carries one calculation result parsed by Gson, made of a jurisdiction name and a signed amount,
 * with helpers that tell federal from state results and label the amount.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.w2;

import com.google.gson.annotations.SerializedName;

public class CalculationResult {

    @SerializedName("state")
    public String state;
    @SerializedName("amount")
    public double amount;

    @Override
    public String toString() {
        return "CalculationResult{" +
                "state='" + state + '\'' +
                ", amount=" + amount +
                '}';
    }

    /**
     * state must be non-null, or the equals call throws; the match is case-sensitive.
     */
    public boolean isFederal() {
        return state.equals(RealTimeCalculation.FEDERAL);
    }

    /**
     * Zero counts as a refund: state "CA" with 0.0 gives "CA Refund", and with -120.5 gives "CA
     * Amount Due".
     */
    public String getDisplayName() {
        if (this.amount >= 0.0) {
            return String.format("%s Refund", this.state);
        } else {
            return String.format("%s Amount Due", this.state);
        }
    }
}
