/*
 * Holds one person's filing data as Gson-mapped public fields, and PersonalInfo uses it for both
 * the primary taxpayer and the spouse. Instances come from TaxPayerDataBuilder through the
 * package-private constructor. PersonalInfo reads the filing status stored here to decide whether
 * spouse data should exist. Besides the fields it offers a space-joined full name, a name setter
 * and a field-by-field toString. FilingStatus maps the server's numeric codes to constants.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo;

import com.google.gson.annotations.SerializedName;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.SSNObject;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.W2ObjectBase;

import java.util.Date;

/**
 * Corresponds to the model object of the same name on the server
 */
public class TaxPayerData extends W2ObjectBase {

    /**
     * PersonalInfo.getFilingStatus and setFilingStatus read and write this on the primary taxpayer
     * only; the spouse's copy is set once when its data is created.
     */
    @SerializedName("_FilStat")
    public FilingStatus mFilingStatus;
    @SerializedName("_Email")
    public String mEmail;
    @SerializedName("_ApplyRefund")
    public int mApplyRefund;
    @SerializedName("_BankAcctList")
    public String mBankAccountList;
    @SerializedName("_Occupation")
    public String mOccupation;
    @SerializedName("_isOver65")
    public boolean mIsOver65;
    @SerializedName("_isBlind")
    public boolean mIsBlind;
    @SerializedName("_isDeceased")
    public boolean mIsDeceased;
    @SerializedName("_isClaimed")
    public boolean mIsClaimed;
    @SerializedName("_DoD")
    public Date mDateOfDeath;
    @SerializedName("_nDoD")
    public Date mNDateOfDeath;
    @SerializedName("_isPEC")
    public boolean mIsPEC;
    @SerializedName("_isStudent")
    public boolean mIsStudent;
    @SerializedName("_SSN")
    public String mSSN;
    @SerializedName("_SSNObject")
    public SSNObject mSSNObject;
    @SerializedName("_DoB")
    public Date mDateOfBirth;
    @SerializedName("_nDoB")
    public Date mNDateOfBirth;
    @SerializedName("_Prefix")
    public String mPrefix;
    @SerializedName("_FName")
    public String mFirstname;
    @SerializedName("_MI")
    public String mMiddleInitial;
    @SerializedName("_LName")
    public String mLastname;
    @SerializedName("_Suffix")
    public String mSuffix;
    /**
     * This field and mHasHealthInsurance are not constructor parameters, so a built object holds
     * null and false in them until Gson or a caller sets them.
     */
    @SerializedName("_StFilStat")
    public FilingStatus _StFilStat;
    @SerializedName("_hasHealthInsurance")
    public boolean mHasHealthInsurance;

    /**
     * Takes positional arguments of repeated types, so the builder's call must list them in
     * exactly this order.
     */
    TaxPayerData(String returnId, boolean validateObject, boolean isNew, boolean existingItem,
                 FilingStatus mFilingStatus,
                 String mEmail,
                 int mApplyRefund,
                 String mBankAccountList,
                 String mOccupation,
                 boolean mIsOver65,
                 boolean mIsBlind,
                 boolean mIsDeceased,
                 boolean mIsClaimed,
                 Date mDateOfDeath,
                 Date mNDateOfDeath,
                 boolean mIsPEC,
                 boolean mIsStudent,
                 String mSSN,
                 SSNObject mSSNObject,
                 Date mDateOfBirth,
                 Date mNDateOfBirth,
                 String mPrefix,
                 String mFirstname,
                 String mMiddleInitial,
                 String mLastname,
                 String mSuffix) {
        super(returnId, validateObject, isNew, existingItem);
        this.mFilingStatus = mFilingStatus;
        this.mEmail = mEmail;
        this.mApplyRefund = mApplyRefund;
        this.mBankAccountList = mBankAccountList;
        this.mOccupation = mOccupation;
        this.mIsOver65 = mIsOver65;
        this.mIsBlind = mIsBlind;
        this.mIsDeceased = mIsDeceased;
        this.mIsClaimed = mIsClaimed;
        this.mDateOfDeath = mDateOfDeath;
        this.mNDateOfDeath = mNDateOfDeath;
        this.mIsPEC = mIsPEC;
        this.mIsStudent = mIsStudent;
        this.mSSN = mSSN;
        this.mSSNObject = mSSNObject;
        this.mDateOfBirth = mDateOfBirth;
        this.mNDateOfBirth = mNDateOfBirth;
        this.mPrefix = mPrefix;
        this.mFirstname = mFirstname;
        this.mMiddleInitial = mMiddleInitial;
        this.mLastname = mLastname;
        this.mSuffix = mSuffix;
    }

    /**
     * Joins all five name parts with single spaces, keeping empty parts and writing null ones as
     * "null". Example: prefix "", first "Ann", middle "", last "Ray", suffix "" gives " Ann  Ray
     * ", with leading, doubled and trailing spaces.
     */
    public String getFullName() {
        return String.format("%s %s %s %s %s", mPrefix, mFirstname, mMiddleInitial, mLastname, mSuffix);
    }

    /**
     * Overwrites all five name parts at once, so passing null for one clears it rather than
     * keeping the old value.
     */
    public void setNameInformation(String prefix, String firstname, String middleInitial, String lastname, String suffix) {
        mPrefix = prefix;
        mFirstname = firstname;
        mMiddleInitial = middleInitial;
        mLastname = lastname;
        mSuffix = suffix;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("TaxPayerData{");
        sb.append("mFilingStatus=").append(mFilingStatus);
        sb.append(", mEmail='").append(mEmail).append('\'');
        sb.append(", mApplyRefund=").append(mApplyRefund);
        sb.append(", mBankAccountList='").append(mBankAccountList).append('\'');
        sb.append(", mOccupation='").append(mOccupation).append('\'');
        sb.append(", mIsOver65=").append(mIsOver65);
        sb.append(", mIsBlind=").append(mIsBlind);
        sb.append(", mIsDeceased=").append(mIsDeceased);
        sb.append(", mIsClaimed=").append(mIsClaimed);
        sb.append(", mDateOfDeath=").append(mDateOfDeath);
        sb.append(", mNDateOfDeath=").append(mNDateOfDeath);
        sb.append(", mIsPEC=").append(mIsPEC);
        sb.append(", mIsStudent=").append(mIsStudent);
        sb.append(", mSSN='").append(mSSN).append('\'');
        sb.append(", mSSNObject=").append(mSSNObject);
        sb.append(", mDateOfBirth=").append(mDateOfBirth);
        sb.append(", mNDateOfBirth=").append(mNDateOfBirth);
        sb.append(", mPrefix='").append(mPrefix).append('\'');
        sb.append(", mFirstname='").append(mFirstname).append('\'');
        sb.append(", mMiddleInitial='").append(mMiddleInitial).append('\'');
        sb.append(", mLastname='").append(mLastname).append('\'');
        sb.append(", mSuffix='").append(mSuffix).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Gson reads and writes the string codes in SerializedName, not the constant names. Every
     * ordinal equals its code except INCOMPLETE, whose ordinal is 0 but whose code is "-1", so
     * ordinal() is not the wire value. Example: "4" becomes HEAD_OF_HOUSEHOLD.
     */
    public enum FilingStatus {
        @SerializedName("-1")
        INCOMPLETE,
        @SerializedName("1")
        SINGLE,
        @SerializedName("2")
        MARRIED_FILING_JOINTLY,
        @SerializedName("3")
        MARRIED_FILING_SEPERATE,
        @SerializedName("4")
        HEAD_OF_HOUSEHOLD,
        @SerializedName("5")
        QUALIFYING_WIDOWER
    }
}
