/*
 * Assembles an F2441Provider through chained setters, starting from empty strings, a zero id and
 * amount, false flags, a default address and a default HomePhone. build() hands these values,
 * together with the return id and status flags from W2BaseObjectBuilder, to the F2441Provider
 * constructor in that constructor's argument order.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo;

import com.jaldelio.taxapp.model.restclient.valueobject.w2.AddressData;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.AddressObjectBuilder;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.W2BaseObjectBuilder;

public class F2441ProviderBuilder extends W2BaseObjectBuilder<F2441ProviderBuilder> {

    private int mProviderId;
    private String mIDNum = "";
    private String mProvider = "";
    private String mProviderFname = "";
    private boolean mIsSSN;
    private boolean mIsTaxExempt;
    private boolean mIsLAFCP;
    /**
     * The AddressData and HomePhone defaults are created once per builder. Several build() calls
     * on the same builder therefore give providers that share these instances, and setAddressInfo
     * or setPhoneNumber on one changes the others.
     */
    private AddressData mAddress = new AddressData(new AddressObjectBuilder().build(), true);
    private HomePhone mHomePhone = new HomePhoneBuilder().build();
    private double mAmount;
    private String mStTaxId = "";

    @Override
    protected F2441ProviderBuilder getThis() {
        return this;
    }

    public F2441ProviderBuilder setProviderId(int providerId) {
        this.mProviderId = providerId;
        return this;
    }

    public F2441ProviderBuilder setIDNum(String IDNum) {
        this.mIDNum = IDNum;
        return this;
    }

    /**
     * Feeds the provider's last-name field, which also holds the whole name when the provider is
     * not an individual.
     */
    public F2441ProviderBuilder setProvider(String provider) {
        this.mProvider = provider;
        return this;
    }

    public F2441ProviderBuilder setProviderFname(String providerFname) {
        this.mProviderFname = providerFname;
        return this;
    }

    public F2441ProviderBuilder setIsSSN(boolean isSSN) {
        this.mIsSSN = isSSN;
        return this;
    }

    public F2441ProviderBuilder setIsTaxExempt(boolean isTaxExempt) {
        this.mIsTaxExempt = isTaxExempt;
        return this;
    }

    public F2441ProviderBuilder setIsLAFCP(boolean isLAFCP) {
        this.mIsLAFCP = isLAFCP;
        return this;
    }

    /**
     * Passing null here leaves the built provider without an address, so its setAddressInfo would
     * throw.
     */
    public F2441ProviderBuilder setAddress(AddressData address) {
        this.mAddress = address;
        return this;
    }

    /**
     * A null phone is allowed: F2441Provider's phone getters treat it as empty, and setPhoneNumber
     * creates one.
     */
    public F2441ProviderBuilder setHomePhone(HomePhone homePhone) {
        this.mHomePhone = homePhone;
        return this;
    }

    public F2441ProviderBuilder setAmount(double amount) {
        this.mAmount = amount;
        return this;
    }

    public F2441ProviderBuilder setStTaxId(String stTaxId) {
        this.mStTaxId = stTaxId;
        return this;
    }

    /**
     * mProvider becomes the last name and mProviderFname the first name in the constructor call.
     */
    public F2441Provider build() {

        return new F2441Provider(mReturnId, mValidateObject, mIsNew, mExistingItem,
                mProviderId, mIDNum, mProvider, mProviderFname, mIsSSN,
                mIsTaxExempt, mIsLAFCP, mAddress, mHomePhone, mAmount, mStTaxId);
    }
}
