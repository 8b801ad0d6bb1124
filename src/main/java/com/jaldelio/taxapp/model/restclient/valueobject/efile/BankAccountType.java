/*
 * Names the two bank account kinds, read from JSON as "C" or "S" and shown to users by their
 * display titles.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.efile;

import com.google.gson.annotations.SerializedName;

public enum BankAccountType {
    @SerializedName("C")
    CHECKING("Checking Account"),
    @SerializedName("S")
    SAVINGS("Savings Account"),;

    private final String mDisplayTitle;

    BankAccountType(String displayTitle) {
        this.mDisplayTitle = displayTitle;
    }

    /**
     * Matches the display title, ignoring case, not the JSON code; null or unmatched text gives
     * null.
     */
    public static BankAccountType fromString(String text) {
        if (text != null) {
            for (BankAccountType b : BankAccountType.values()) {
                if (text.equalsIgnoreCase(b.mDisplayTitle)) {
                    return b;
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return mDisplayTitle;
    }
}
