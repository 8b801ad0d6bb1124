/*
 * Collects the fields of one W-2 record through chained setters and turns them into a W2Data in
 * build(). Every setter returns this builder, and getThis gives the generic W2BaseObjectBuilder
 * the same reference as its concrete type. build() also passes on the return id, validation, new
 * and existing flags inherited from W2BaseObjectBuilder. At most one of the standard, corrected
 * and substitute flags is true, because each of their setters clears all three first. The set and
 * add methods never leave either list null. Fields that are not set keep the defaults below.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.w2;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"UnusedDeclaration", "unused"})
public class W2DataBuilder extends W2BaseObjectBuilder<W2DataBuilder> {

    // Left at 0 unless setW2ID is called.
    private int mW2ID;
    private W2Data.Owner mOwnerTS = W2Data.Owner.TAXPAYER;
    // Of mStandard, mCorrected and mSubstitute at most one is true; a fresh builder starts with
    // only mStandard set.
    private boolean mStandard = true;
    private boolean mCorrected = false;
    private boolean mSubstitute = false;
    private EINData mEINData = new EINData();
    // The employee and employer addresses start as two separate AddressData instances, each
    // wrapping a default AddressObject with false as the second argument; F2441ProviderBuilder
    // passes true.
    private AddressData mEmployeeAddressData = new AddressData(new AddressObjectBuilder().build(), false);
    private AddressData mEmployerAddressData = new AddressData(new AddressObjectBuilder().build(), false);
    // mEName and mCASDI stay null when not set, while the two substitute strings below default to
    // empty.
    private String mEName;
    private double mFederalWages;
    private double mFederalWithheld;
    private double mSocialSecurityWages;
    private double mSocialSecurityWithheld;
    private double mMedicareWages;
    private double mMedicareWithheld;
    private double mSocialSecurityTips;
    private double mAllocationTips;
    private double mDependentCareBenefits;
    private double mNonQualifiedPlan;
    private boolean mStatutory;
    private boolean mThirdPartyPay;
    private boolean mPensionPlan;
    private String mCASDI;
    private String mSubstituteDetermine = "";
    private String mSubstituteObtain = "";
    private boolean mMilitaryEIN;
    private boolean mActiveDuty;
    private int mF4137Urep;
    private ITINSSNData mITINSSNData = new ITINSSNDataBuilder().build();
    // Both lists start empty; the set methods store the caller's list itself, so later add calls
    // append to that same list.
    private List<StateLocView> mStateLocationViewList = new ArrayList<>();
    private List<Box14Data> mBox14List = new ArrayList<>();

    public W2DataBuilder() {

    }

    public W2DataBuilder setW2ID(int id) {
        this.mW2ID = id;
        return this;
    }

    // Clears all three form-type flags so that the setter calling it leaves at most one true. For
    // example, setCorrected(true) from the default state gives corrected true and standard false,
    // and setStandard(false) leaves all three false.
    private void resetStandardCorrectedSubstitute() {
        this.mSubstitute = false;
        this.mCorrected = false;
        this.mStandard = false;
    }

    // A null argument is replaced by a fresh empty list instead of being stored. A non-null list
    // is kept by reference, not copied, so it must support add if entries are appended later.
    public W2DataBuilder setStateLocationViewList(List<StateLocView> stateLocationViewList) {
        if (stateLocationViewList != null) {
            this.mStateLocationViewList = stateLocationViewList;
        } else {
            resetStateLocationViewList();
        }
        return this;
    }

    // The field is never null through this class's own methods, but the check recreates an empty
    // list if it were; the entry itself may be null and is appended as given.
    public W2DataBuilder addStateLocationView(StateLocView stateLocationView) {
        if (mStateLocationViewList == null) {
            resetStateLocationViewList();
        }
        mStateLocationViewList.add(stateLocationView);
        return this;
    }

    // Returns void, so unlike the setters it cannot be chained. It swaps in a new list rather than
    // clearing the current one, so a list passed earlier to setStateLocationViewList keeps its
    // entries.
    public void resetStateLocationViewList() {
        this.mStateLocationViewList = new ArrayList<>();
    }

    // Handles null like setStateLocationViewList: null gives a new empty list, and any other list
    // is stored by reference.
    public W2DataBuilder setBox14List(List<Box14Data> box14List) {
        if (box14List != null) {
            this.mBox14List = box14List;
        } else {
            resetBox14List();
        }
        return this;
    }

    // Builds the empty list inline instead of calling resetBox14List, with the same effect.
    public W2DataBuilder addBox14Data(Box14Data box14Data) {
        if (mBox14List == null) {
            mBox14List = new ArrayList<>();
        }
        mBox14List.add(box14Data);
        return this;
    }

    public void resetBox14List() {
        this.mBox14List = new ArrayList<>();
    }

    public W2DataBuilder setOwnerTS(W2Data.Owner ownerTS) {
        this.mOwnerTS = ownerTS;
        return this;
    }

    // Each of the three form-type setters clears all the flags first, so the last one called wins,
    // and calling one with false leaves none set.
    public W2DataBuilder setStandard(boolean standard) {
        resetStandardCorrectedSubstitute();
        this.mStandard = standard;
        return this;
    }

    public W2DataBuilder setCorrected(boolean corrected) {
        resetStandardCorrectedSubstitute();
        this.mCorrected = corrected;
        return this;
    }

    public W2DataBuilder setSubstitute(boolean substitute) {

        resetStandardCorrectedSubstitute();
        this.mSubstitute = substitute;
        return this;
    }

    public W2DataBuilder setEINData(EINData einData) {
        this.mEINData = einData;
        return this;
    }

    public W2DataBuilder setEName(String ename) {
        this.mEName = ename;
        return this;
    }

    public W2DataBuilder setEmployeeAddressData(AddressData addressData) {
        mEmployeeAddressData = addressData;
        return this;
    }

    public W2DataBuilder setEmployerAddressData(AddressData addressData) {
        mEmployerAddressData = addressData;
        return this;
    }

    public W2DataBuilder setFederalWages(double federalWages) {
        this.mFederalWages = federalWages;
        return this;
    }

    public W2DataBuilder setFederalWithheld(double federalWithheld) {
        this.mFederalWithheld = federalWithheld;
        return this;
    }

    public W2DataBuilder setSocialSecurityWages(double socialSecurityWages) {
        this.mSocialSecurityWages = socialSecurityWages;
        return this;
    }

    public W2DataBuilder setSocialSecurityWithheld(double socialSecurityWithheld) {
        this.mSocialSecurityWithheld = socialSecurityWithheld;
        return this;
    }

    public W2DataBuilder setMedicareWages(double medicareWages) {
        this.mMedicareWages = medicareWages;
        return this;
    }

    public W2DataBuilder setMedicareWithheld(double medicareWithheld) {
        this.mMedicareWithheld = medicareWithheld;
        return this;
    }

    public W2DataBuilder setSocialSecurityTips(double socialSecurityTips) {
        this.mSocialSecurityTips = socialSecurityTips;
        return this;
    }

    public W2DataBuilder setAllocationTips(double allocationTips) {
        this.mAllocationTips = allocationTips;
        return this;
    }

    public W2DataBuilder setDependentCareBenefits(double dependentCareBenefits) {
        this.mDependentCareBenefits = dependentCareBenefits;
        return this;
    }

    public W2DataBuilder setNonQualifiedPlan(double nonQualifiedPlan) {
        this.mNonQualifiedPlan = nonQualifiedPlan;
        return this;
    }

    public W2DataBuilder setStatutory(boolean statutory) {
        this.mStatutory = statutory;
        return this;
    }

    public W2DataBuilder setThirdPartyPay(boolean thirdPartyPay) {
        this.mThirdPartyPay = thirdPartyPay;
        return this;
    }

    public W2DataBuilder setPensionPlan(boolean pensionPlan) {
        this.mPensionPlan = pensionPlan;
        return this;
    }

    public W2DataBuilder setCASDI(String CASDI) {
        this.mCASDI = CASDI;
        return this;
    }

    public W2DataBuilder setSubstituteDetermine(String substituteDetermine) {
        this.mSubstituteDetermine = substituteDetermine;
        return this;
    }

    public W2DataBuilder setSubstituteObtain(String substituteObtain) {
        this.mSubstituteObtain = substituteObtain;
        return this;
    }

    public W2DataBuilder setMilitaryEIN(boolean militaryEIN) {
        this.mMilitaryEIN = militaryEIN;
        return this;
    }

    public W2DataBuilder setActiveDuty(boolean activeDuty) {
        this.mActiveDuty = activeDuty;
        return this;
    }

    public W2DataBuilder setF4137Urep(int f4137Urep) {
        this.mF4137Urep = f4137Urep;
        return this;
    }

    public W2DataBuilder setITINSSNData(ITINSSNData ITINSSNData) {
        this.mITINSSNData = ITINSSNData;
        return this;
    }

    // Returns this builder as its concrete type for W2BaseObjectBuilder's self-typed generic
    // parameter.
    @Override
    protected W2DataBuilder getThis() {
        return this;
    }

    // Passes every field positionally to the W2Data constructor, mixing this builder's fields with
    // mIsNew, mValidateObject, mReturnId and mExistingItem from W2BaseObjectBuilder. Because many
    // arguments share the types double or boolean, a swapped position still compiles. Keep the
    // order matched to that constructor: mEName comes before mStandard, and the employer address
    // and both lists come last. The builder is not reset, so it can be built again.
    public W2Data build() {
        return new W2Data(mW2ID, mOwnerTS, mEINData, mEmployeeAddressData, mITINSSNData, mEName, mStandard, mFederalWages, mFederalWithheld, mSocialSecurityWages, mSocialSecurityWithheld, mMedicareWages, mMedicareWithheld, mSocialSecurityTips, mAllocationTips, mDependentCareBenefits, mNonQualifiedPlan, mStatutory, mThirdPartyPay, mPensionPlan, mCASDI, mCorrected, mSubstitute, mSubstituteDetermine, mSubstituteObtain, mMilitaryEIN, mActiveDuty, mF4137Urep, mIsNew, mValidateObject, mReturnId, mExistingItem, mEmployerAddressData, mStateLocationViewList, mBox14List);
    }
}
