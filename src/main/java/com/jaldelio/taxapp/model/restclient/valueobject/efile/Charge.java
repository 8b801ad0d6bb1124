/*
 * Describes the price of filing as read by Gson: a list of packages plus an in-app product string
 * holding a name and a price separated by "|". Packages whose names contain "state" in any case
 * count as state packages and the rest as federal. The sums of their prices decide whether payment
 * is needed and whether the federal cost shows as FREE.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.efile;

import com.google.gson.annotations.SerializedName;
import com.jaldelio.taxapp.ui.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class Charge {

    @SerializedName("AndroidKey")
    public String mAndroidKey;
    @SerializedName("Packages")
    public List<ChargePackage> mChargePackages;
    @SerializedName("IapProduct")
    public String mIapProduct;

    @Override
    public String toString() {
        return "Charge{" +
                "mChargePackages=" + mChargePackages +
                ", mIapProduct=" + mIapProduct +
                '}';
    }

    public String getSKU() {
        return this.mIapProduct;
    }

    /**
     * Returns the text before the first "|", e.g. "Basic|19.99" gives "Basic"; without a "|" it
     * returns an empty string. mIapProduct must be non-null.
     */
    public String getSKUName() {
        String retval = "";

        if (mIapProduct.contains("|"))
            retval = mIapProduct.split(Pattern.quote("|"))[0];

        return retval;
    }

    /**
     * Returns "0" when the package prices do not total above zero, the text after the first "|"
     * when payment is due, and "Not Available" when that separator is missing.
     */
    public String getSKUPrice() {
        String retval;
        if (needsToPay()) {
            if (mIapProduct.contains("|")) {
                retval = mIapProduct.split(Pattern.quote("|"))[1];
            } else {
                retval = "Not Available";
            }
        } else {
            retval = "0";
        }

        return retval;
    }

    public String getIAPKey() { return this.mAndroidKey; }

    /**
     * When the federal sum is nonzero, the SKU price text is parsed as a double, so mIapProduct
     * must then hold a numeric price after the "|".
     */
    public String getFormattedFederalPackageCost() {
        return this.getFederalPackageSum() == 0.0 ? "FREE" : StringUtil.formatAsCurrency(Double.parseDouble(this.getSKUPrice()));
    }

    public List<ChargePackage> getFederalChargePackages() {
        List<ChargePackage> chargePackages = new ArrayList<>();
        for (ChargePackage chargePackage : mChargePackages) {
            if (!chargePackage.mName.toLowerCase().contains("state")) {
                chargePackages.add(chargePackage);
            }
        }
        return chargePackages;
    }

    public List<ChargePackage> getStateChargePackages() {
        List<ChargePackage> chargePackages = new ArrayList<>();
        for (ChargePackage chargePackage : mChargePackages) {
            if (chargePackage.mName.toLowerCase().contains("state")) {
                chargePackages.add(chargePackage);
            }
        }
        return chargePackages;
    }

    /**
     * Adds every package price, federal and state alike, so a negative price can offset a positive
     * one.
     */
    public boolean needsToPay() {
        double charge = 0;
        for (ChargePackage chargePackage : mChargePackages) {
            charge += chargePackage.mPrice;
        }

        return charge > 0;
    }

    /**
     * Returns the first state package whose name contains stateId, ignoring case, or null if none
     * does.
     */
    public ChargePackage getStatePackage(String stateId)
    {
        List<ChargePackage> stateChargePackages = this.getStateChargePackages();
        ChargePackage cp = null;

        for (ChargePackage statePackage: stateChargePackages) {
            if (statePackage.mName.toLowerCase().contains(stateId.toLowerCase())) {
                cp = statePackage;
                break;
            }
        }
        return cp;
    }

    public double getFederalPackageSum()
    {
        List<ChargePackage> federalChargePackages = this.getFederalChargePackages();
        double sum = 0.0;
        if (federalChargePackages.size() != 0) {
            for (ChargePackage federalChargePackage : federalChargePackages) {
                sum += federalChargePackage.mPrice;
            }
        }

        return sum;
    }

}
