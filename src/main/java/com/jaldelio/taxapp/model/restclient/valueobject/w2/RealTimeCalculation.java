/*
 * Splits a list of per-jurisdiction calculation results into the federal amount and the state
 * amounts, and formats each total as whole-currency text. State results are the entries whose
 * isFederal is false, and their sum is built from getStateCalculationResults.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.w2;

import com.google.gson.annotations.SerializedName;
import com.jaldelio.taxapp.ui.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RealTimeCalculation {

    public static enum Status {
        @SerializedName("1")
        RUNNING,
        @SerializedName("2")
        DONE,
        @SerializedName("3")
        ERROR,
    }

    /**
     * Code that marks the federal entry in mData; OcrW2Result compares its State against this same
     * value.
     */
    public static String FEDERAL = "FD";

    @SerializedName("status")
    public Status mStatus;
    @SerializedName("data")
    public List<CalculationResult> mData;

    public double getTotalStatesAmount() {
        double amount = 0.0;
        List<CalculationResult> displayedStateResults = getStateCalculationResults();
        for (CalculationResult result : displayedStateResults) {
            amount += result.amount;
        }
        return amount;
    }

    /**
     * Keeps the non-federal entries and reverses their order, so mData [FD, CA, NY] gives [NY,
     * CA]; mData must be non-null.
     */
    public List<CalculationResult> getStateCalculationResults() {
        List<CalculationResult> displayedStateResults = new ArrayList<>();
        for (CalculationResult result : mData) {
            if (!result.isFederal()) {
                displayedStateResults.add(result);
            }
        }
        Collections.reverse(displayedStateResults);
        return displayedStateResults;
    }

    public String getFormattedStatesAmount() {
        return StringUtil.formatAsCurrencyNoCents(getTotalStatesAmount());
    }

    public String getFormattedFederalAmount() {
        return StringUtil.formatAsCurrencyNoCents(getFederalAmount());
    }

    public double getFederalAmount() {
        // Returns the amount of the first federal entry only; with no federal entry the result is
        // 0.0.
        for (CalculationResult result : mData) {
            if (result.isFederal()) {
                return result.amount;
            }
        }
        return 0.0;
    }

}
