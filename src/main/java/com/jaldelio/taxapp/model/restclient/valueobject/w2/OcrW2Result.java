/*
 * Carries one jurisdiction's calculated amount read from JSON, and the sign of that amount chooses
 * refund or amount-due wording.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.w2;

import com.google.gson.annotations.SerializedName;

public class OcrW2Result {

    @SerializedName("state")
    public String State;

    @SerializedName("amount")
    public double Amount;

    public OcrW2Result() {
    }

    @Override
    public String toString() {
        return "CalculationResult{" +
                "State='" + State + '\'' +
                ", Amount=" + Amount +
                '}';
    }

    /**
     * True only when State equals the federal code held in RealTimeCalculation, so State must be
     * non-null when this is called.
     */
    public boolean isFederal() {
        return State.equals(RealTimeCalculation.FEDERAL);
    }

    public String getDisplayName() {
        // Zero counts as a refund, so Amount 0.0 with State "CA" gives "CA Refund", and -12.5
        // gives "CA Amount Due".
        if (Amount >= 0) {
            return String.format("%s Refund", State);
        } else {
            return String.format("%s Amount Due", State);
        }
    }
}
