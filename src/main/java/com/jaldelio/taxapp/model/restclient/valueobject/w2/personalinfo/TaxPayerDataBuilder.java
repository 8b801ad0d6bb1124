/*
 * Collects TaxPayerData values through chained setters and hands them, in constructor order, to
 * the package-private TaxPayerData constructor, together with the return id and flags from
 * W2BaseObjectBuilder. Unset values default to SINGLE for filing status, empty strings for
 * occupation, SSN and the name parts, and a new SSNObject. Everything else stays null, zero or
 * false. PersonalInfo uses it bare in createTaxPayerDataIfNull, and with filing status and SSN set
 * in setFilingStatus.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo;

import com.jaldelio.taxapp.model.restclient.valueobject.w2.SSNObject;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.W2BaseObjectBuilder;

import java.util.Date;

/**
 * Builds {@link TaxPayerData} objects
 */
public class TaxPayerDataBuilder extends W2BaseObjectBuilder<TaxPayerDataBuilder> {

    /**
     * Because this defaults to SINGLE, a TaxPayerData built without setting it makes
     * PersonalInfo.isSingleStatus report true.
     */
    private TaxPayerData.FilingStatus mFilingStatus = TaxPayerData.FilingStatus.SINGLE;
    private String mEmail;
    private int mApplyRefund;
    private String mBankAccountList;
    private String mOccupation = "";
    private boolean mOver65;
    private boolean mBlind;
    private boolean mDeceased;
    private boolean mClaimed;
    private Date mDateOfDeath;
    private Date mNDateOfDeath;
    private boolean mPEC;
    private boolean mStudent;
    private String mSSN = "";
    /**
     * Created once per builder, so several builds from one builder share this SSNObject. setSSN
     * does not update it, which is why PersonalInfo sets both from one string.
     */
    private SSNObject mSSNObject = new SSNObject();
    private Date mDateOfBirth;
    private Date mNDateOfBirth;
    private String mPrefix = "";
    private String mFirstname = "";
    private String mMiddleInitial = "";
    private String mLastname = "";
    private String mSuffix = "";

    public TaxPayerDataBuilder setFilingStatus(TaxPayerData.FilingStatus filingStatus) {
        mFilingStatus = filingStatus;
        return this;
    }

    public TaxPayerDataBuilder setEmail(String email) {
        mEmail = email;
        return this;
    }

    public TaxPayerDataBuilder setApplyRefund(int applyRefund) {
        mApplyRefund = applyRefund;
        return this;
    }

    public TaxPayerDataBuilder setBankAccountList(String bankAccountList) {
        mBankAccountList = bankAccountList;
        return this;
    }

    public TaxPayerDataBuilder setOccupation(String occupation) {
        mOccupation = occupation;
        return this;
    }

    public TaxPayerDataBuilder setOver65(boolean over65) {
        mOver65 = over65;
        return this;
    }

    public TaxPayerDataBuilder setBlind(boolean blind) {
        mBlind = blind;
        return this;
    }

    public TaxPayerDataBuilder setDeceased(boolean deceased) {
        mDeceased = deceased;
        return this;
    }

    public TaxPayerDataBuilder setClaimed(boolean claimed) {
        mClaimed = claimed;
        return this;
    }

    public TaxPayerDataBuilder setDateOfDeath(Date dateOfDeath) {
        mDateOfDeath = dateOfDeath;
        return this;
    }

    public TaxPayerDataBuilder setNDateOfDeath(Date NDateOfDeath) {
        mNDateOfDeath = NDateOfDeath;
        return this;
    }

    public TaxPayerDataBuilder setPEC(boolean PEC) {
        mPEC = PEC;
        return this;
    }

    public TaxPayerDataBuilder setStudent(boolean student) {
        mStudent = student;
        return this;
    }

    public TaxPayerDataBuilder setSSN(String SSN) {
        mSSN = SSN;
        return this;
    }

    public TaxPayerDataBuilder setSSNObject(SSNObject SSNObject) {
        mSSNObject = SSNObject;
        return this;
    }

    public TaxPayerDataBuilder setDateOfBirth(Date dateOfBirth) {
        mDateOfBirth = dateOfBirth;
        return this;
    }

    public TaxPayerDataBuilder setNDateOfBirth(Date NDateOfBirth) {
        mNDateOfBirth = NDateOfBirth;
        return this;
    }

    public TaxPayerDataBuilder setPrefix(String prefix) {
        mPrefix = prefix;
        return this;
    }

    public TaxPayerDataBuilder setFirstname(String firstname) {
        mFirstname = firstname;
        return this;
    }

    public TaxPayerDataBuilder setMiddleInitial(String middleInitial) {
        mMiddleInitial = middleInitial;
        return this;
    }

    public TaxPayerDataBuilder setLastname(String lastname) {
        mLastname = lastname;
        return this;
    }

    public TaxPayerDataBuilder setSuffix(String suffix) {
        mSuffix = suffix;
        return this;
    }

    /**
     * Passes values in TaxPayerData's constructor order; _StFilStat and the health-insurance flag
     * have no setter here and stay at their defaults.
     */
    public TaxPayerData build() {
        return new TaxPayerData(mReturnId, mValidateObject, mIsNew, mExistingItem, mFilingStatus, mEmail, mApplyRefund,
                mBankAccountList, mOccupation, mOver65, mBlind, mDeceased, mClaimed, mDateOfDeath, mNDateOfDeath,
                mPEC, mStudent, mSSN, mSSNObject, mDateOfBirth, mNDateOfBirth, mPrefix, mFirstname, mMiddleInitial,
                mLastname, mSuffix);
    }

    @Override
    protected TaxPayerDataBuilder getThis() {
        return this;
    }
}
