/*
 * Gson-mapped W-2 summary carrying the identifier, owner, employer and federal wage and
 * withholding figures. The return-level flags are passed up to W2ObjectBase, and
 * AbbreviatedW2DataBuilder fills the single constructor.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.w2;

import com.google.gson.annotations.SerializedName;

public class AbbreviatedW2Data extends W2ObjectBase {

    /**
     * AbbreviatedW2Data is a small portion of critical data within W2Data necessary for the interface to be filled
     */

    @SerializedName("_W2ID")
    public int mW2ID;
    @SerializedName("_OwnerTS")
    public W2Data.Owner mOwnerTS;
    @SerializedName("_ein")
    public int mEinID;
    @SerializedName("_Empr")
    public String mEmployerName;

    @SerializedName("_FedWages")
    public double mFederalWages;
    @SerializedName("_FedWHeld")
    public double mFederalWithheld;

    public AbbreviatedW2Data(String returnId, boolean validateObject, boolean isNew, boolean existingItem, int W2ID, W2Data.Owner ownerTS,
                             int einID, String employerName, double federalWages, double federalWithheld) {
        super(returnId, validateObject, isNew, existingItem);
        mW2ID = W2ID;
        mOwnerTS = ownerTS;
        mEinID = einID;
        mEmployerName = employerName;
        mFederalWages = federalWages;
        mFederalWithheld = federalWithheld;
    }

    /**
     * Returns only the employer name, so any text rendering of this object shows the employer, or
     * null when no name was set.
     */
    @Override
    public String toString() {
        return mEmployerName;
    }

}
