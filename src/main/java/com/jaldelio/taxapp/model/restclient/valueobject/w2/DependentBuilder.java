/*
 * Gathers dependent values through chained setters and hands them to the Dependent constructor in
 * build(). Unset values start with a fresh SSNObject, PLEASE_SELECT, TWELVE months in home and
 * empty other-relationship text; the rest stay null, false or zero. So a dependent built without
 * setDependentID has ID 0 and reports isNew() as true. The validation, new and existing flags are
 * kept in this class's own fields by overriding the base setters, while the return ID still comes
 * from W2BaseObjectBuilder.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.w2;

import java.util.Date;

public class DependentBuilder extends W2BaseObjectBuilder<DependentBuilder> {
    /**
     * build() reads these three fields, not the base builder's mValidateObject, mIsNew and
     * mExistingItem, and the overridden setters below write here.
     */
    private boolean mValidateObject;
    private boolean mNew;
    private boolean mExistingItem;
    private String mOriginalSSN;
    /**
     * There is one SSNObject per builder, so calling build() twice without setSSNObject gives both
     * dependents the same instance, and a change to its parts shows in both.
     */
    private SSNObject mSSNObject = new SSNObject();
    private Dependent.Relationship mRelationship = Dependent.Relationship.PLEASE_SELECT;
    /**
     * Starts at TWELVE rather than ZERO, so a dependent built without setMonInHome carries twelve
     * months in home.
     */
    private Dependent.MonthsInHome mMonInHome = Dependent.MonthsInHome.TWELVE;
    private boolean mStudent;
    private boolean mDisabled;
    private boolean mNotDependent;
    private boolean mTaxCredit;
    private double mF2441QExp;
    private boolean mACT;
    private boolean mRemoveEIC;
    private boolean mIs1040x;
    private boolean mOtherEIC;
    private String mOtherRelationship = "";
    private int mTiebreak;
    private boolean mStillClaim;
    private int mEICChecklistOrdinal;
    private boolean mMarried;
    private boolean mFilingReturn;
    private String mDisabilityType;
    private String mSchoolName;
    private boolean mMeetPresenceTest;
    private int mDependentID;
    /**
     * Set independently of mSSNObject, and build() does not derive one from the other; callers
     * that need them to agree can call Dependent.setSSN afterwards.
     */
    private String mSSN;
    private Date mDOB;
    private Date mNDoB;
    private String mPrefix;
    private String mFirstName;
    private String mMiddleInitial;
    private String mLastName;
    private String mSuffix;

    /**
     * Overrides the base setter to store the flag in this class's field, which is the one build()
     * reads.
     */
    @Override
    public DependentBuilder setValidateObject(boolean validateObject) {
        mValidateObject = validateObject;
        return this;
    }

    /**
     * As with setValidateObject, the flag lands in this class's mNew, which build() passes on as
     * the constructor's isNew argument.
     */
    @Override
    public DependentBuilder setIsNew(boolean aNew) {
        mNew = aNew;
        return this;
    }

    @Override
    public DependentBuilder setExistingItem(boolean existingItem) {
        mExistingItem = existingItem;
        return this;
    }

    public DependentBuilder setOriginalSSN(String originalSSN) {
        this.mOriginalSSN = originalSSN;
        return this;
    }

    public DependentBuilder setSSNObject(SSNObject SSNObject) {
        this.mSSNObject = SSNObject;
        return this;
    }

    public DependentBuilder setRelationship(Dependent.Relationship relationShip) {
        this.mRelationship = relationShip;
        return this;
    }

    public DependentBuilder setMonInHome(Dependent.MonthsInHome monInHome) {
        this.mMonInHome = monInHome;
        return this;
    }

    public DependentBuilder setStudent(boolean student) {
        this.mStudent = student;
        return this;
    }

    public DependentBuilder setDisabled(boolean disabled) {
        this.mDisabled = disabled;
        return this;
    }

    public DependentBuilder setNotDependent(boolean notDependent) {
        this.mNotDependent = notDependent;
        return this;
    }

    public DependentBuilder setTaxCredit(boolean taxCredit) {
        this.mTaxCredit = taxCredit;
        return this;
    }

    public DependentBuilder setF2441QExp(double f2441QExp) {
        this.mF2441QExp = f2441QExp;
        return this;
    }

    public DependentBuilder setACT(boolean ACT) {
        this.mACT = ACT;
        return this;
    }

    public DependentBuilder setRemoveEIC(boolean removeEIC) {
        this.mRemoveEIC  = removeEIC;
        return this;
    }

    public DependentBuilder setIs1040x(boolean is1040x) {
        this.mIs1040x = is1040x;
        return this;
    }

    public DependentBuilder setOtherEIC(boolean otherEIC) {
        this.mOtherEIC = otherEIC;
        return this;
    }

    public DependentBuilder setOtherRelationship(String otherRelationship) {
        this.mOtherRelationship = otherRelationship;
        return this;
    }

    public DependentBuilder setTiebreak(int tiebreak) {
        this.mTiebreak = tiebreak;
        return this;
    }

    public DependentBuilder setStillClaim(boolean stillClaim) {
        this.mStillClaim = stillClaim;
        return this;
    }

    public DependentBuilder setEICChecklistOrdinal(int EICChecklistOrdinal) {
        this.mEICChecklistOrdinal = EICChecklistOrdinal;
        return this;
    }

    public DependentBuilder setMarried(boolean married) {
        this.mMarried = married;
        return this;
    }

    public DependentBuilder setFilingReturn(boolean filingReturn) {
        this.mFilingReturn = filingReturn;
        return this;
    }

    public DependentBuilder setDisabilityType(String disabilityType) {
        this.mDisabilityType = disabilityType;
        return this;
    }

    public DependentBuilder setSchoolName(String schoolName) {
        this.mSchoolName = schoolName;
        return this;
    }

    public DependentBuilder setMeetPresenceTest(boolean meetPresenceTest) {
        this.mMeetPresenceTest = meetPresenceTest;
        return this;
    }

    /**
     * Leaving this at 0 makes the built Dependent report isNew() as true, and lets its setSSN
     * update mOriginalSSN.
     */
    public DependentBuilder setDependentID(int dependentID) {
        this.mDependentID = dependentID;
        return this;
    }

    public DependentBuilder setSSN(String SSN) {
        this.mSSN = SSN;
        return this;
    }

    public DependentBuilder setDOB(Date DOB) {
        this.mDOB = DOB;
        return this;
    }

    public DependentBuilder setNDoB(Date NDoB) {
        this.mNDoB = NDoB;
        return this;
    }

    public DependentBuilder setPrefix(String prefix) {
        this.mPrefix = prefix;
        return this;
    }

    public DependentBuilder setFirstName(String firstName) {
        this.mFirstName = firstName;
        return this;
    }

    public DependentBuilder setMiddleInitial(String middleInitial) {
        this.mMiddleInitial = middleInitial;
        return this;
    }

    public DependentBuilder setLastName(String lastName) {
        this.mLastName = lastName;
        return this;
    }

    public DependentBuilder setSuffix(String suffix) {
        this.mSuffix = suffix;
        return this;
    }

    /**
     * Self-type hook for W2BaseObjectBuilder; the overrides above return this directly, which is
     * the same object.
     */
    @Override
    protected DependentBuilder getThis() {
        return this;
    }

    /**
     * The argument order must match the Dependent constructor exactly, because many neighbouring
     * parameters share a type: swapping mStudent and mDisabled, for instance, would compile and
     * silently exchange the values. mDependentID is autoboxed to the Integer parameter.
     */
    public Dependent build() {
        return new Dependent(mReturnId, mValidateObject,mNew, mExistingItem, mOriginalSSN,
                mSSNObject, mRelationship, mMonInHome, mStudent, mDisabled, mNotDependent, mTaxCredit,
                mF2441QExp, mACT, mRemoveEIC, mIs1040x, mOtherEIC, mOtherRelationship, mTiebreak,
                mStillClaim, mEICChecklistOrdinal, mMarried, mFilingReturn, mDisabilityType,
                mSchoolName, mMeetPresenceTest, mDependentID, mSSN, mDOB, mNDoB, mPrefix,
                mFirstName, mMiddleInitial, mLastName, mSuffix);
    }
}
