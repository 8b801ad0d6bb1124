/*
 * Collects PersonalInfo values through chained setters and passes them positionally to the
 * package-private PersonalInfo constructor, together with the return id and flags held by the
 * generic W2BaseObjectBuilder. Unset values fall back to the defaults below: empty strings for the
 * secondary phone and military field, fresh phone objects, and SELECT for health insurance. The
 * taxpayer, spouse and login address stay null unless set. The default objects are created once
 * per builder, so calling build twice on the same builder gives objects that share them.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo;

import com.jaldelio.taxapp.model.restclient.valueobject.w2.AddressData;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.W2BaseObjectBuilder;

import java.util.Date;

/**
 * Builds {@link PersonalInfo} objects
 */
public class PersonalInfoBuilder extends W2BaseObjectBuilder<PersonalInfoBuilder> {

    /**
     * Null unless set, so a PersonalInfo built without it needs createTaxPayerDataIfNull before
     * its filing-status methods work.
     */
    private TaxPayerData mTaxPayerData;
    private TaxPayerData mSpousePayerData;
    /**
     * These default objects belong to the builder instance, not to each build. Two PersonalInfo
     * objects built from one builder therefore share the same HomePhone and PhoneData instances,
     * and edits through one show in the other.
     */
    private HomePhone mHomePhone = new HomePhoneBuilder().build();
    private String mSecondaryPhone = "";
    private String mMilSpecProc = "";
    private Date mCombatZoneDt;
    private Date mNCombatZoneDt;
    private boolean mMilStateSide;
    private int mDisaster;
    private String mDisasterInfo;
    private boolean mHasAckAccept;
    private String mDeceasedInCareOf;
    /**
     * Left null by default, while PersonalInfo.setAddressInfo writes through it, so set an address
     * here if that method will be called.
     */
    private AddressData mLoginAddress;
    private PhoneData mHomePhoneNumber = new PhoneData();
    private PhoneData mSecondaryPhoneNumber = new PhoneData();
    private boolean mHasPersonalInfo;
    private boolean mCBisMilitary;
    /**
     * Defaults to SELECT; passing null is allowed, and PersonalInfo.getHasHealthInsurance later
     * turns it into SELECT.
     */
    private PersonalInfo.HealthInsuranceOption mHealthInsuranceOption = PersonalInfo.HealthInsuranceOption.SELECT;

    public PersonalInfoBuilder setTaxPayerData(TaxPayerData taxPayerData) {
        this.mTaxPayerData = taxPayerData;
        return this;
    }

    public PersonalInfoBuilder setSpousePayerData(TaxPayerData spousePayerData) {
        this.mSpousePayerData = spousePayerData;
        return this;
    }

    public PersonalInfoBuilder setHomePhone(HomePhone homePhone) {
        this.mHomePhone = homePhone;
        return this;
    }

    public PersonalInfoBuilder setSecondaryPhone(String secondaryPhone) {
        this.mSecondaryPhone = secondaryPhone;
        return this;
    }

    public PersonalInfoBuilder setMilSpecProc(String milSpecProc) {
        this.mMilSpecProc = milSpecProc;
        return this;
    }

    public PersonalInfoBuilder setCombatZoneDt(Date combatZoneDt) {
        this.mCombatZoneDt = combatZoneDt;
        return this;
    }

    public PersonalInfoBuilder setnCombatZoneDt(Date nCombatZoneDt) {
        this.mNCombatZoneDt = nCombatZoneDt;
        return this;
    }

    public PersonalInfoBuilder setMilStateSide(boolean milStateSide) {
        this.mMilStateSide = milStateSide;
        return this;
    }

    public PersonalInfoBuilder setDisaster(int disaster) {
        this.mDisaster = disaster;
        return this;
    }

    public PersonalInfoBuilder setDisasterInfo(String disasterInfo) {
        this.mDisasterInfo = disasterInfo;
        return this;
    }

    public PersonalInfoBuilder setHasAckAccept(boolean hasAckAccept) {
        this.mHasAckAccept = hasAckAccept;
        return this;
    }

    public PersonalInfoBuilder setDeceasedInCareOf(String deceasedInCareOf) {
        this.mDeceasedInCareOf = deceasedInCareOf;
        return this;
    }

    public PersonalInfoBuilder setLoginAddress(AddressData loginAddress) {
        this.mLoginAddress = loginAddress;
        return this;
    }

    public PersonalInfoBuilder setHomePhoneNumber(PhoneData homePhoneNumber) {
        this.mHomePhoneNumber = homePhoneNumber;
        return this;
    }

    public PersonalInfoBuilder setSecondaryPhoneNumber(PhoneData secondaryPhoneNumber) {
        this.mSecondaryPhoneNumber = secondaryPhoneNumber;
        return this;
    }

    public PersonalInfoBuilder setHasPersonalInfo(boolean hasPersonalInfo) {
        this.mHasPersonalInfo = hasPersonalInfo;
        return this;
    }

    public PersonalInfoBuilder setCBisMilitary(boolean CBisMilitary) {
        this.mCBisMilitary = CBisMilitary;
        return this;
    }

    public PersonalInfoBuilder setHealthInsuranceOption(PersonalInfo.HealthInsuranceOption healthInsuranceOption) {
        this.mHealthInsuranceOption = healthInsuranceOption;
        return this;
    }

    public PersonalInfo build() {
        // The argument order follows the PersonalInfo constructor, with mHomePhone near the end
        // rather than beside the other phone fields; keep both lists in step when adding fields.
        return new PersonalInfo(mReturnId, mValidateObject, mIsNew, mExistingItem, mTaxPayerData, mSpousePayerData, mSecondaryPhone, mMilSpecProc, mCombatZoneDt, mNCombatZoneDt, mMilStateSide, mDisaster, mDisasterInfo, mHasAckAccept, mDeceasedInCareOf, mLoginAddress, mHomePhoneNumber, mSecondaryPhoneNumber, mHasPersonalInfo, mCBisMilitary, mHomePhone, mHealthInsuranceOption);
    }

    @Override
    protected PersonalInfoBuilder getThis() {
        return this;
    }
}
