/*
 * Pairs a Purchase with a list of charge packages, with Gson field names "Purchase" and "Packages"
 * used for JSON conversion. It is a plain holder with getters and setters and no checks, so either
 * value may be null.
 */
package com.jaldelio.taxapp.model;

import com.google.gson.annotations.SerializedName;
import com.jaldelio.taxapp.model.restclient.valueobject.efile.ChargePackage;
import com.jaldelio.taxapp.util.Purchase;

import java.util.List;

public class TSIAPDetail {
    @SerializedName("Purchase")
    public Purchase mPurchase;

    @SerializedName("Packages")
    List<ChargePackage> mPackages;

    public TSIAPDetail(Purchase purchase, List<ChargePackage> packages) {
        mPurchase = purchase;
        mPackages = packages;
    }

    public Purchase getPurchase() {
        return mPurchase;
    }

    public List<ChargePackage> getPackages() {
        return mPackages;
    }

    public void setPurchase(Purchase purchase) {
        mPurchase = purchase;
    }


    public void setPackages(List<ChargePackage> packages) {
        mPackages = packages;
    }
}
