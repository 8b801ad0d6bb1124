/*
 * Represents one provider record that Gson serializes to and from JSON, with bookkeeping fields
 * inherited from W2ObjectBase. mIsSSN decides how the name fields are read: when it is true the
 * provider is a person with a first and last name, otherwise mProviderLastName alone carries the
 * name. The helper methods edit the address and phone objects in place, and a phone is created on
 * demand when absent.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo;

import com.google.gson.annotations.SerializedName;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.AddressData;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.AddressEntryData;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.AddressObject;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.W2ObjectBase;

public class F2441Provider extends W2ObjectBase {

    @SerializedName("_ProvID")
    public int mProviderId;

    @SerializedName("_IDNum")
    public String mIDNum;

    /**
     * Serialized as "_Provider"; holds the whole name for a non-individual provider and only the
     * surname for an individual.
     */
    @SerializedName("_Provider")
    public String mProviderLastName;

    @SerializedName("_ProviderFName")
    public String mProviderFirstName;

    @SerializedName("_isSSN")
    public boolean mIsSSN;

    @SerializedName("_isTaxExempt")
    public boolean mIsTaxExempt;

    @SerializedName("_isLAFCP")
    public boolean mIsLAFCP;

    @SerializedName("_Address")
    public AddressData mAddress;

    @SerializedName("_Phone")
    public HomePhone mHomePhone;

    @SerializedName("_Amt")
    public double mAmount;

    @SerializedName("_st_taxid")
    public String mStTaxId;

    /**
     * Stores every argument as given, with no copies or null checks; F2441ProviderBuilder supplies
     * non-null defaults.
     */
    public F2441Provider(String returnId, boolean validateObject, boolean isNew, boolean existingItem,
                         int mProviderId, String mIDNum, String mProviderLastName,
                         String mProviderFirstName, boolean mIsSSN,
                         boolean mIsTaxExempt, boolean mIsLAFCP, AddressData mAddress,
                         HomePhone mHomePhone, double mAmount, String mStTaxId) {

        super(returnId, validateObject, isNew, existingItem);
        this.mProviderId = mProviderId;
        this.mIDNum = mIDNum;
        this.mProviderLastName = mProviderLastName;
        this.mProviderFirstName = mProviderFirstName;
        this.mIsSSN = mIsSSN;
        this.mIsTaxExempt = mIsTaxExempt;
        this.mIsLAFCP = mIsLAFCP;
        this.mAddress = mAddress;
        this.mHomePhone = mHomePhone;
        this.mAmount = mAmount;
        this.mStTaxId = mStTaxId;
    }

    @Override
    public String toString() {
        // For an individual with first "Jane" and last "Doe" this yields "Jane Doe", and a null
        // first name prints as "null". For a non-individual only the last-name field is returned.
        if (isIndividual()) {
            return String.format("%s %s", mProviderFirstName, mProviderLastName);
        } else {
            return mProviderLastName;
        }
    }

    /**
     * Only the SSN flag decides this; a provider identified any other way counts as
     * non-individual.
     */
    public boolean isIndividual() {
        return this.mIsSSN == true;
    }

    public void setAddressInfo(AddressEntryData addressEntryData) {
        AddressObject address = mAddress.mAddressObject;
        address.mLine1 = addressEntryData.mAddressLine1;
        address.mCity = addressEntryData.mCity;
        address.mState = addressEntryData.mState;
        address.mZip = addressEntryData.mZip;
    }

    /**
     * Returns an empty string when there is no phone object; getHomePhoneString below returns the
     * same value.
     */
    public String getPhoneNumber() {
        if (mHomePhone == null) {
            return "";
        }
        return mHomePhone.mPhoneNumber;
    }

    /**
     * On first use, creates a HomePhone with HomePhoneBuilder defaults so the number has a holder;
     * the phone's other fields keep those defaults.
     */
    public void setPhoneNumber(String phoneNumber) {
        if (mHomePhone == null) {
            mHomePhone = new HomePhoneBuilder().build();
        }
        mHomePhone.mPhoneNumber = phoneNumber;
    }

    public String getHomePhoneString() {
        if (mHomePhone == null) {
            return "";
        }
        return mHomePhone.mPhoneNumber;
    }
}
