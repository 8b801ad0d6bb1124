/*
 * Models one W-2 form as exchanged through Gson: owner, employer id data, employee and employer
 * addresses, box amounts, checkbox flags, and lists of state rows and box 12 and 14 entries. The
 * return id and the new, validate and existing flags go to W2ObjectBase through the constructor.
 * Address setters write into the nested address objects already held, and the state helpers grow
 * the state list lazily so a first row can be edited even when none was received.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.w2;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class W2Data extends W2ObjectBase {

    /**
     * Gson reads and writes the codes "T" and "S", while fromString and toString use the display
     * titles instead.
     */
    public enum Owner {
        @SerializedName("T")
        TAXPAYER("Taxpayer"), @SerializedName("S")SPOUSE("Spouse");

        private final String mDisplayTitle;

        Owner(final String aDisplayText) {
            mDisplayTitle = aDisplayText;
        }

        /**
         * Matches the display title ignoring case, so "spouse" gives SPOUSE; the code "S" and a
         * null argument both give null.
         */
        public static Owner fromString(final String aAnswerString) {
            if (aAnswerString != null) {
                for (final Owner tAnswer : Owner.values()) {
                    if (aAnswerString.equalsIgnoreCase(tAnswer.mDisplayTitle)) {
                        return tAnswer;
                    }
                }
            }
            return null;
        }

        @Override
        public String toString() {
            // Returns the title, so fromString(owner.toString()) gives back the same owner.
            return mDisplayTitle;
        }


    }

    public class State {

    }

    @SerializedName("_W2ID")
    public int mW2ID;

    @SerializedName("_OwnerTS")
    public Owner mOwnerTS;

    /**
     * Starts true, and the constructor overwrites it through setIsStandard.
     */
    @SerializedName("_isStandard")
    private boolean mIsStandard = true;
    @SerializedName("_isCorrected")
    private boolean mIsCorrected;
    @SerializedName("_isSubstitute")
    private boolean mIsSubstitute;

    @SerializedName("_EIN")
    public EINData mEINData;
    @SerializedName("_EmployeeAddr")
    public AddressData mEmployeeAddressData;
    @SerializedName("_EmployerAddr")
    public AddressData mEmployerAddressData;

    @SerializedName("_ITINssn")
    public ITINSSNData mITINSSNData;

    @SerializedName("_EName")
    public String mEName;

    @SerializedName("_FedWages")
    public double mFederalWages;
    @SerializedName("_FedWHeld")
    public double mFederalWithheld;

    @SerializedName("_SSWages")
    public double mSocialSecurityWages;
    @SerializedName("_SSWHeld")
    public double mSocialSecurityWithheld;

    @SerializedName("_MedWages")
    public double mMedicareWages;
    @SerializedName("_MedWHeld")
    public double mMedicareWithheld;

    @SerializedName("_SSTips")
    public double mSocialSecurityTips;

    @SerializedName("_AllocTips")
    public double mAllocationTips;

    @SerializedName("_DepCareBen")
    public double mDependentCareBenefits;

    @SerializedName("_NonQualPlan")
    public double mNonQualifiedPlan;

    @SerializedName("_isStatutory")
    public boolean mIsStatutory;

    @SerializedName("_is3rdPartyPay")
    public boolean mIsThirdPartyPay;

    @SerializedName("_isPensionPlan")
    public boolean mIsPensionPlan;

    @SerializedName("_CASDI")
    public String mCASDI;

    @SerializedName("_SubstDetermine")
    public String mSubstituteDetermine;

    @SerializedName("_SubstObtain")
    public String mSubstituteObtain;

    @SerializedName("_isMilitaryEIN")
    public boolean mIsMilitaryEIN;

    @SerializedName("_isActiveDuty")
    public boolean mIsActiveDuty;

    @SerializedName("_f4137urep")
    public int mF4137Urep;

    @SerializedName("_StateLocViewList")
    public List<StateLocView> mStateLocationViewList;
    /**
     * The constructor takes no box 12 list, so after direct construction this field stays null
     * until something assigns it.
     */
    @SerializedName("_W2Box12List")
    public List<Box12Data> mBox12List;
    @SerializedName("_W2Box14List")
    public List<Box14Data> mBox14List;

    /**
     * Argument order differs from field order: the return id, validate flag, new flag and existing
     * flag reach W2ObjectBase as (returnId, validate, isNew, existing), and the standard,
     * corrected and substitute flags go through their setters.
     */
    W2Data(final int aW2ID, final Owner aOwnerTS, final EINData aEINData,
           final AddressData aEmployeeAddressData, final ITINSSNData aITINSSNData,
           final String aEName, final boolean aIsStandard, final double aFederalWages,
           final double aFederalWithheld, final double aSocialSecurityWages,
           final double aSocialSecurityWithheld, final double aMedicareWages,
           final double aMedicareWithheld, final double aSocialSecurityTips,
           final double aAllocationTips, final double aDependentCareBenefits,
           final double aNonQualifiedPlan, final boolean aIsStatutory,
           final boolean aIsThirdPartyPay, final boolean aIsPensionPlan,
           final String aCASDI, final boolean aIsCorrected,
           final boolean aIsSubstitute, final String aSubstituteDetermine,
           final String aSubstituteObtain, final boolean aIsMilitaryEIN,
           final boolean aIsActiveDuty, final int aF4137Urep,
           final boolean aIsNew, final boolean aValidateObject, final String aReturnId,
           final boolean aExistingItem, final AddressData aEmployerAddressData,
           final List<StateLocView> aStateLocationViewList,
           final List<Box14Data> aBox14List) {
        super(aReturnId, aValidateObject, aIsNew, aExistingItem);
        mW2ID = aW2ID;
        mOwnerTS = aOwnerTS;
        setIsStandard(aIsStandard);
        setIsCorrected(aIsCorrected);
        setIsSubstitute(aIsSubstitute);
        mEINData = aEINData;
        mEmployeeAddressData = aEmployeeAddressData;
        mEmployerAddressData = aEmployerAddressData;
        mITINSSNData = aITINSSNData;
        mEName = aEName;
        mFederalWages = aFederalWages;
        mFederalWithheld = aFederalWithheld;
        mSocialSecurityWages = aSocialSecurityWages;
        mSocialSecurityWithheld = aSocialSecurityWithheld;
        mMedicareWages = aMedicareWages;
        mMedicareWithheld = aMedicareWithheld;
        mSocialSecurityTips = aSocialSecurityTips;
        mAllocationTips = aAllocationTips;
        mDependentCareBenefits = aDependentCareBenefits;
        mNonQualifiedPlan = aNonQualifiedPlan;
        mIsStatutory = aIsStatutory;
        mIsThirdPartyPay = aIsThirdPartyPay;
        mIsPensionPlan = aIsPensionPlan;
        mCASDI = aCASDI;
        mSubstituteDetermine = aSubstituteDetermine;
        mSubstituteObtain = aSubstituteObtain;
        mIsMilitaryEIN = aIsMilitaryEIN;
        mIsActiveDuty = aIsActiveDuty;
        mF4137Urep = aF4137Urep;
        // Lists are stored as given, not copied, so changes the caller makes later show through
        // here, and setStateLocView appends to the caller's own list.
        mStateLocationViewList = aStateLocationViewList;
        mBox14List = aBox14List;
    }

    public boolean isStandard() {
        return mIsStandard;
    }

    public void setIsStandard(final boolean aIsStandard) {
        mIsStandard = aIsStandard;
    }

    public boolean isCorrected() {
    	return mIsCorrected;
    }

    public void setIsCorrected(final boolean aIsCorrected) {
    	mIsCorrected = aIsCorrected;
    }

    public boolean isSubstitute() {
    	return mIsSubstitute;
    }

    public void setIsSubstitute(final boolean aIsSubstitute) {
    	mIsSubstitute = aIsSubstitute;
    }

    public void setEmployeeAddressInfo(final String aAddress,
                                       final String aCity, final String aState, final String aZip) {
        //TODO IMPLEMENT ME
    }

    public void setEmployeeAddressInfo(final AddressEntryData aAddressData) {
        final AddressObject tAddressObject = mEmployeeAddressData.mAddressObject;
        tAddressObject.mLine1 = aAddressData.mAddressLine1;
        tAddressObject.mCity = aAddressData.mCity;
        tAddressObject.mState = aAddressData.mState;
        tAddressObject.mZip = aAddressData.mZip;
    }

    /**
     * Same copy as for the employee, into mEmployerAddressData, which must also be non-null and
     * hold an address object.
     */
    public void setEmployerAddressInfo(final AddressEntryData aAddressData) {
        final AddressObject tAddressObject = mEmployerAddressData.mAddressObject;
        tAddressObject.mLine1 = aAddressData.mAddressLine1;
        tAddressObject.mCity = aAddressData.mCity;
        tAddressObject.mState = aAddressData.mState;
        tAddressObject.mZip = aAddressData.mZip;
    }

    /**
     * Appends rather than replaces, creating the list on first use; calling it twice leaves two
     * rows, and getStateToEdit still returns only the first.
     */
    public void setStateLocView(final StateLocView aStateLocationView) {
        if (mStateLocationViewList == null) {
            mStateLocationViewList = new ArrayList<StateLocView>();
        }
        mStateLocationViewList.add(aStateLocationView);
    }

    public StateLocView getStateToEdit() {
        // A null or empty list gets one default row from StateLocViewBuilder, so the get(0) below
        // always finds an element.
        if (mStateLocationViewList == null || mStateLocationViewList.size() == 0) {
            setStateLocView(new StateLocViewBuilder().build());
        }
        // Returns the first row only; later rows are not reached through this method.
        return mStateLocationViewList.get(0);
    }

}
