/*
 * One priced package from the charge list, read by Gson, with a name, description and price.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.efile;

import com.google.gson.annotations.SerializedName;
import com.jaldelio.taxapp.ui.StringUtil;

public class ChargePackage {

    @SerializedName("Description")
    public String mDescription;
    @SerializedName("Name")
    public String mName;
    @SerializedName("Price")
    public double mPrice;

    @Override
    public String toString() {
        return "ChargePackage{" +
                "mName='" + mName + '\'' +
                ", mDescription='" + mDescription + '\'' +
                ", mPrice=" + mPrice +
                '}';
    }

    /**
     * A price of exactly 0 shows as "FREE"; any other value, negative included, goes through
     * StringUtil.formatAsCurrency.
     */
    public String formatPackageCost() { return mPrice == 0 ? "FREE" : StringUtil.formatAsCurrency(mPrice); }
}
