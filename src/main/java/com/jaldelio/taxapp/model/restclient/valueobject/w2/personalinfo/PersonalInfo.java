/*
 * Holds a tax return's personal information as a Gson-mapped object whose public fields carry the
 * server's JSON keys. Objects come from PersonalInfoBuilder, since the constructor is
 * package-private. It keeps the primary taxpayer and an optional spouse as TaxPayerData. The
 * filing status lives on the primary TaxPayerData, and setFilingStatus writes it there, then drops
 * or creates the spouse data to match. Callers therefore need mTaxPayerData present first, for
 * example by calling createTaxPayerDataIfNull. A nested enum gives health insurance both a wire
 * code and a display title.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo;

import com.google.gson.annotations.SerializedName;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.AddressData;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.AddressEntryData;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.SSNObject;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.W2ObjectBase;

import java.util.Date;

/**
 * Personal information model object.
 * <p/>
 * Corresponds to the model object of the same name on the server
 */
public class PersonalInfo extends W2ObjectBase
{
    /**
     * The filing status used by the methods below is stored here, so this must be non-null before
     * getFilingStatus, setFilingStatus, isSingleStatus or isMarriedStatus run.
     */
    @SerializedName("_Tp")
    public TaxPayerData mTaxPayerData;
    /**
     * After setFilingStatus this is null for single, qualifying widower and head of household; for
     * any other status setFilingStatus fills it if it is missing.
     */
    @SerializedName("_Sp")
    public TaxPayerData mSpousePayerData;
    @SerializedName("_HomePhone")
    public HomePhone mHomePhone;
    @SerializedName("_SecondaryPhone")
    public String mSecondaryPhone;
    @SerializedName("_MilSpecProc")
    public String mMilSpecProc;
    @SerializedName("_CombatZoneDt")
    public Date mCombatZoneDt;
    @SerializedName("_nCombatZoneDt")
    public Date mNCombatZoneDt;
    @SerializedName("_isMilStateSide")
    public boolean mIsMilStateSide;
    @SerializedName("_Disaster")
    public int mDisaster;
    @SerializedName("_DisasterInfo")
    public String mDisasterInfo;
    @SerializedName("_hasAckAccept")
    public boolean mHasAckAccept;
    @SerializedName("_DeceasedInCareOf")
    public String mDeceasedInCareOf;
    @SerializedName("_loginAddr")
    public AddressData mLoginAddress;
    @SerializedName("_HomePhoneNumber")
    public PhoneData mHomePhoneNumber;
    @SerializedName("_SecondaryPhoneNumber")
    public PhoneData mSecondaryPhoneNumber;
    @SerializedName("hasPersonalInfo")
    public boolean mHasPersonalInfo;
    @SerializedName("_CBisMilitary")
    public boolean mCBisMilitary;
    /**
     * The SELECT initializer is overwritten by the constructor, which can store null;
     * getHasHealthInsurance turns null back into SELECT.
     */
    @SerializedName("_hasHealthInsurance")
    public HealthInsuranceOption mHasHealthInsurance = HealthInsuranceOption.SELECT;

    /**
     * Gson uses the SerializedName codes on the wire, while the display titles serve toString and
     * fromString, so the two sets of strings never mix.
     */
    public enum HealthInsuranceOption
    {
        @SerializedName("0")
        SELECT("Please Select"),
        @SerializedName("1")
        YES("Yes"),
        @SerializedName("2")
        NO("No");

        private String mDisplayTitle;

        HealthInsuranceOption(String displayText)
        {
            mDisplayTitle = displayText;
        }

        /**
         * Matches display titles ignoring case, not wire codes: "yes" gives YES, while "1" or null
         * gives null, so callers must handle a null result.
         */
        public static HealthInsuranceOption fromString(String text)
        {
            if (text != null)
            {
                for (HealthInsuranceOption option : HealthInsuranceOption.values())
                {
                    if (text.equalsIgnoreCase(option.mDisplayTitle))
                    {
                        return option;
                    }
                }
            }
            return null;
        }

        /**
         * Returns the display title, so string conversion shows "Please Select", "Yes" or "No"
         * rather than the constant name.
         */
        @Override
        public String toString()
        {
            return mDisplayTitle;
        }
    }

    /**
     * Package-private, so objects come from PersonalInfoBuilder. Arguments are positional and many
     * share a type, so a swapped pair of Strings, Dates or booleans compiles and silently lands in
     * the wrong field.
     */
    PersonalInfo(String returnId,
                 boolean validateObject,
                 boolean isNew,
                 boolean existingItem,
                 TaxPayerData mTaxPayerData,
                 TaxPayerData mSpousePayerData,
                 String mSecondaryPhone,
                 String mMilSpecProc,
                 Date mCombatZoneDt,
                 Date mNCombatZoneDt,
                 boolean mIsMilStateSide,
                 int mDisaster,
                 String mDisasterInfo,
                 boolean mHasAckAccept,
                 String mDeceasedInCareOf,
                 AddressData mLoginAddress,
                 PhoneData mHomePhoneNumber,
                 PhoneData mSecondaryPhoneNumber,
                 boolean mHasPersonalInfo,
                 boolean mCBisMilitary,
                 HomePhone mHomePhone,
                 HealthInsuranceOption mHasHealthInsurance)
    {
        super(returnId, validateObject, isNew, existingItem);
        this.mTaxPayerData = mTaxPayerData;
        this.mSpousePayerData = mSpousePayerData;
        this.mSecondaryPhone = mSecondaryPhone;
        this.mMilSpecProc = mMilSpecProc;
        this.mCombatZoneDt = mCombatZoneDt;
        this.mNCombatZoneDt = mNCombatZoneDt;
        this.mIsMilStateSide = mIsMilStateSide;
        this.mDisaster = mDisaster;
        this.mDisasterInfo = mDisasterInfo;
        this.mHasAckAccept = mHasAckAccept;
        this.mDeceasedInCareOf = mDeceasedInCareOf;
        this.mLoginAddress = mLoginAddress;
        this.mHomePhoneNumber = mHomePhoneNumber;
        this.mSecondaryPhoneNumber = mSecondaryPhoneNumber;
        this.mHasPersonalInfo = mHasPersonalInfo;
        this.mCBisMilitary = mCBisMilitary;
        this.mHomePhone = mHomePhone;
        this.mHasHealthInsurance = mHasHealthInsurance;
    }

    /**
     * Treats exactly SINGLE, QUALIFYING_WIDOWER and HEAD_OF_HOUSEHOLD as single; every other
     * status, INCOMPLETE included, is reported as not single. A null argument throws
     * NullPointerException from equals.
     */
    public static boolean isSingleStatus(TaxPayerData.FilingStatus filingStatus)
    {
        return filingStatus.equals(TaxPayerData.FilingStatus.SINGLE) ||
                filingStatus.equals(TaxPayerData.FilingStatus.QUALIFYING_WIDOWER) ||
                filingStatus.equals(TaxPayerData.FilingStatus.HEAD_OF_HOUSEHOLD);
    }

    @Override
    public String toString()
    {
        final StringBuffer sb = new StringBuffer("PersonalInfo{");
        sb.append("mTaxPayerData=").append(mTaxPayerData);
        sb.append(", mSpousePayerData=").append(mSpousePayerData);
        sb.append(", mSecondaryPhone='").append(mSecondaryPhone).append('\'');
        sb.append(", mMilSpecProc='").append(mMilSpecProc).append('\'');
        sb.append(", mCombatZoneDt=").append(mCombatZoneDt);
        sb.append(", mNCombatZoneDt=").append(mNCombatZoneDt);
        sb.append(", mIsMilStateSide=").append(mIsMilStateSide);
        sb.append(", mDisaster=").append(mDisaster);
        sb.append(", mDisasterInfo='").append(mDisasterInfo).append('\'');
        sb.append(", mHasAckAccept=").append(mHasAckAccept);
        sb.append(", mDeceasedInCareOf='").append(mDeceasedInCareOf).append('\'');
        sb.append(", mLoginAddress=").append(mLoginAddress);
        sb.append(", mHomePhoneNumber=").append(mHomePhoneNumber);
        sb.append(", mSecondaryPhoneNumber=").append(mSecondaryPhoneNumber);
        sb.append(", mHasPersonalInfo=").append(mHasPersonalInfo);
        sb.append(", mCBisMilitary=").append(mCBisMilitary);
        sb.append(", mHomePhone=").append(mHomePhone);
        sb.append(", mHasHealthInsurance=").append(mHasHealthInsurance);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Builds a default TaxPayerData, whose filing status is SINGLE by the builder's default, and
     * leaves an existing one untouched; call it before the filing-status methods when the data may
     * be missing.
     */
    public void createTaxPayerDataIfNull()
    {
        if (mTaxPayerData == null)
        {
            mTaxPayerData = new TaxPayerDataBuilder().build();
        }
    }

    public TaxPayerData.FilingStatus getFilingStatus()
    {
        return mTaxPayerData.mFilingStatus;
    }

    /**
     * Assigns the status before checking it, because isSingleStatus() reads it back from
     * mTaxPayerData. Example: going from SINGLE to MARRIED_FILING_JOINTLY with no spouse creates
     * spouse data with that status. Then going to HEAD_OF_HOUSEHOLD discards the spouse data
     * entirely. Moving between two married statuses keeps the existing spouse object unchanged.
     */
    public void setFilingStatus(TaxPayerData.FilingStatus filingStatus)
    {
        mTaxPayerData.mFilingStatus = filingStatus;
        if (isSingleStatus())
        {
            mSpousePayerData = null;
        }
        else if (mSpousePayerData == null)
        {
            // Married statuses need spouse data; start with a placeholder SSN
            String ssnPlaceHolder = "000000000";
            // The SSN text and its SSNObject come from the same string, so both forms of the
            // spouse SSN agree.
            SSNObject ssnObject = SSNObject.fromWholeSSN(ssnPlaceHolder);

            TaxPayerData payerData = new TaxPayerDataBuilder()
                    .setFilingStatus(filingStatus)
                    .setSSN(ssnPlaceHolder)
                    .setSSNObject(ssnObject)
                    .build();

            mSpousePayerData = payerData;
        }
    }

    public void setAddressInfo(AddressEntryData entryData)
    {
        mLoginAddress.mAddressObject.mLine1 = entryData.mAddressLine1;
        mLoginAddress.mAddressObject.mCity = entryData.mCity;
        mLoginAddress.mAddressObject.mState = entryData.mState;
        mLoginAddress.mAddressObject.mZip = entryData.mZip;
    }

    /**
     * Both instance checks go through getFilingStatus, so they need mTaxPayerData non-null;
     * isMarriedStatus is always the exact negation of this.
     */
    public boolean isSingleStatus()
    {
        return isSingleStatus(getFilingStatus());
    }

    public boolean isMarriedStatus()
    {
        return !isSingleStatus(getFilingStatus());
    }

    /**
     * Replaces a null option with SELECT through the setter and stores it, so later reads see
     * SELECT too and callers never get null here.
     */
    public HealthInsuranceOption getHasHealthInsurance()
    {
        if (mHasHealthInsurance == null)
        {
            setHasHealthInsurance(HealthInsuranceOption.SELECT);
        }
        return mHasHealthInsurance;
    }

    public void setHasHealthInsurance(HealthInsuranceOption hasHealthInsurance)
    {
        this.mHasHealthInsurance = hasHealthInsurance;
    }
}
