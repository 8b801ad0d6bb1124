package com.jaldelio.taxapp.model.restclient.valueobject.unemployment;

import com.google.gson.annotations.SerializedName;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.AddressData;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.AddressEntryData;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.W2Data;

public class Unemployment {

    // Data
    @SerializedName("Id")
    public int Id = 0;
    @SerializedName("EIN")
    public String EIN = "";
    @SerializedName("PayerName")
    public String PayerName = "";
    @SerializedName("PayerAddressLine1")
    public String PayerAddressLine1 = "";
    @SerializedName("PayerAddressCity")
    public String PayerAddressCity = "";
    @SerializedName("PayerAddressState")
    public String PayerAddressState = "";
    @SerializedName("PayerAddressZip")
    public String PayerAddressZip = "";
    @SerializedName("PayerPhone")
    public String PayerPhone = "";
    /**
     * IsSpouse is a boxed Boolean that getOwner unboxes, so a null here would throw
     * NullPointerException.
     */
    @SerializedName("IsSpouse")
    public Boolean IsSpouse = false;
    @SerializedName("PayeeAddressLine1")
    public String PayeeAddressLine1 = "";
    @SerializedName("PayeeAddressCity")
    public String PayeeAddressCity = "";
    @SerializedName("PayeeAddressState")
    public String PayeeAddressState = "";
    @SerializedName("PayeeAddressZip")
    public String PayeeAddressZip = "";
    @SerializedName("Compensation")
    public Double Compensation = new Double(0);
    @SerializedName("FederalTaxWithheld")
    public Double FederalTaxWithheld = new Double(0);
    @SerializedName("StateId")
    public String StateId = "";
    @SerializedName("StateIdNumber")
    public String StateIdNumber = "";
    @SerializedName("StateTaxWithheld")
    public Double StateTaxWithheld = new Double(0);

    /**
     * True writes the Payee fields and false writes the Payer fields; the other group is left
     * untouched. A null aed throws NullPointerException on the first read.
     */
    public void setAddressInfo(AddressEntryData aed, boolean bPayee) {
        if (bPayee) {
            PayeeAddressLine1 = aed.mAddressLine1;
            PayeeAddressCity = aed.mCity;
            PayeeAddressState = aed.mState;
            PayeeAddressZip = aed.mZip;
        } else {
            PayerAddressLine1 = aed.mAddressLine1;
            PayerAddressCity = aed.mCity;
            PayerAddressState = aed.mState;
            PayerAddressZip = aed.mZip;
        }
    }

    /**
     * Builds a fresh object on each call, so editing the result does not change this record until
     * it is passed back to setAddressInfo.
     */
    public AddressEntryData getAddressInfo(boolean bPayee) {
        return (bPayee == true) ? new AddressEntryData(PayeeAddressLine1,
                PayeeAddressCity, PayeeAddressState, PayeeAddressZip)
                : new AddressEntryData(PayerAddressLine1, PayerAddressCity,
                PayerAddressState, PayerAddressZip);
    }

    public void setAddressInfo(AddressData _addressData, boolean bPayee) {
        if (bPayee) {
            PayeeAddressLine1 = _addressData.mAddressObject.mLine1;
            PayeeAddressCity = _addressData.mAddressObject.mCity;
            PayeeAddressState = _addressData.mAddressObject.mState;
            PayeeAddressZip = _addressData.mAddressObject.mZip;
        } else {
            PayerAddressLine1 = _addressData.mAddressObject.mLine1;
            PayerAddressCity = _addressData.mAddressObject.mCity;
            PayerAddressState = _addressData.mAddressObject.mState;
            PayerAddressZip = _addressData.mAddressObject.mZip;
        }
    }
    /**
     * For example, IsSpouse true gives SPOUSE, and false gives TAXPAYER.
     */
    public W2Data.Owner getOwner() {
        return this.IsSpouse ? W2Data.Owner.SPOUSE : W2Data.Owner.TAXPAYER;
    }
}
