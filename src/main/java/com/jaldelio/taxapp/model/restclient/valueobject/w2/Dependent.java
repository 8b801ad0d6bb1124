/*
 * Models one dependent on a return as a Gson value object whose public fields map one-to-one to
 * the JSON keys in their SerializedName annotations. Relationship and months-in-home answers are
 * held as nested enums that Gson reads and writes through numeric string codes, while their
 * display titles serve fromString lookups and toString. The SSN is kept twice, as a whole string
 * in mSSN and as parts in an SSNObject, and setSSN keeps the two in step together with
 * mOriginalSSN. Whether the dependent is new is worked out from mDependentID, and instances come
 * from DependentBuilder through the package-private constructor.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.w2;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Dependent extends W2ObjectBase {
    /**
     * setSSN overwrites this only while the dependent is new, so for a saved dependent it keeps
     * its earlier value alongside an edited mSSN.
     */
    @SerializedName("_origSSN")
    public String mOriginalSSN;
    /**
     * setSSN fills this from the SSNObject passed in, so the two agree after that call, but they
     * can differ when set separately through the builder.
     */
    @SerializedName("_SSN")
    public String mSSN;
    @SerializedName("_SSNObj")
    public SSNObject mSSNObject;
    @SerializedName("_Relationship")
    public Relationship mRelationship;
    @SerializedName("_MonInHome")
    public MonthsInHome mMonthsInHome;
    @SerializedName("_isStudent")
    public boolean mIsStudent;
    @SerializedName("_isDisabled")
    public boolean mIsDisabled;
    @SerializedName("_isNotDependent")
    public boolean mIsNotDependent;
    @SerializedName("_isTaxCredit")
    public boolean mIsTaxCredit;
    @SerializedName("_F2441QExp")
    public double mF2441QExp;
    @SerializedName("_isACTC")
    public boolean mIsACT;
    @SerializedName("_isRemoveEIC")
    public boolean mIsRemoveEIC;
    @SerializedName("_is1040X")
    public boolean mIs1040x;
    @SerializedName("_otherEIC")
    public boolean mOtherEIC;
    @SerializedName("_OtherRelationship")
    public String mOtherRelationship;
    @SerializedName("_tieBreak")
    public int mTiebreak;
    @SerializedName("_stillClaim")
    public boolean mStillClaim;
    @SerializedName("_eicChecklistOrdinal")
    public int mEICChecklistOrdinal;
    @SerializedName("_isMarried")
    public boolean mIsMarried;
    @SerializedName("_isFilingReturn")
    public boolean mIsFilingReturn;
    @SerializedName("_disabilityType")
    public String mDisabilityType;
    @SerializedName("_schoolName")
    public String mSchoolName;
    @SerializedName("_meetPresenceTest")
    public boolean mMeetPresenceTest;
    /**
     * Zero marks a dependent that has no ID yet, and isNew() relies on that.
     */
    @SerializedName("_DependentID")
    public int mDependentID;
    @SerializedName("_DoB")
    public Date mDOB;
    @SerializedName("_nDoB")
    public Date mNDoB;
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
     * Gson reads and writes these constants as the codes "0" to "18" given in their SerializedName
     * annotations, not as their names or titles.
     */
    public enum Relationship {
        @SerializedName("0")  PLEASE_SELECT("-Please Select-"),
        @SerializedName("1")  DAUGHTER   ("Daughter"),
        @SerializedName("2")  SON        ("Son"),
        @SerializedName("3")  PARENT     ("Parent"),
        @SerializedName("4")  GRANDCHILD ("Grandchild"),
        @SerializedName("5")  NIECE      ("Niece"),
        @SerializedName("6")  NEPHEW     ("Nephew"),
        @SerializedName("7")  NONE       ("None"),
        @SerializedName("8")  FOSTER_CHILD("Foster Child"),
        @SerializedName("9")  AUNT       ("Aunt"),
        @SerializedName("10") UNCLE      ("Uncle"),
        @SerializedName("11") SISTER     ("Sister"),
        @SerializedName("12") BROTHER    ("Brother"),
        @SerializedName("13") OTHER      ("Other"),
        @SerializedName("14") STEPCHILD  ("Stepchild"),
        @SerializedName("15") STEPBROTHER("Stepbrother"),
        @SerializedName("16") STEPSISTER ("Stepsister"),
        @SerializedName("17") HALF_BROTHER("Half Brother"),
        @SerializedName("18") HALF_SISTER("Half Sister");

        public final String displayTitle;

        Relationship(String title) {
            this.displayTitle = title;
        }

        /**
         * Matches the whole display title, ignoring case. So "-please select-" returns
         * PLEASE_SELECT, but "Please Select" without the dashes returns null, as do null and codes
         * such as "1".
         */
        public static Relationship fromString(String text) {
            if (text != null) {
                for (Relationship relationship : Relationship.values()) {
                    if (text.equalsIgnoreCase(relationship.displayTitle)) {
                        return relationship;
                    }
                }
            }
            return null;
        }

        @Override
        public String toString() {
            return displayTitle;
        }
    }

    /**
     * Codes "0" to "12" are month counts, and "13" to "17" are reasons given instead of a count.
     */
    public enum MonthsInHome {
        @SerializedName("0")  ZERO     ("Zero"),
        @SerializedName("1")  ONE      ("One"),
        @SerializedName("2")  TWO      ("Two"),
        @SerializedName("3")  THREE    ("Three"),
        @SerializedName("4")  FOUR     ("Four"),
        @SerializedName("5")  FIVE     ("Five"),
        @SerializedName("6")  SIX      ("Six"),
        @SerializedName("7")  SEVEN    ("Seven"),
        @SerializedName("8")  EIGHT    ("Eight"),
        @SerializedName("9")  NINE     ("Nine"),
        @SerializedName("10") TEN      ("Ten"),
        @SerializedName("11") ELEVEN   ("Eleven"),
        @SerializedName("12") TWELVE   ("Twelve"),
        @SerializedName("13") LIVED_IN_CANADA("Live in Canada"),
        @SerializedName("14") LIVED_IN_MEXICO("Live in Mexico"),
        @SerializedName("15") DIVORCE  ("Divorce"),
        @SerializedName("16") KIDNAPPED("Kidnapped"),
        @SerializedName("17") OTHER_REASON  ("Other");

        private String displayTitle;

        MonthsInHome(String title) {
            displayTitle = title;
        }

        /**
         * Matches display titles, not constant names: "live in canada" returns LIVED_IN_CANADA,
         * while "Lived in Canada" and null both return null.
         */
        public static MonthsInHome fromString(String text) {
            if (text != null) {
                for (MonthsInHome monthsInHome : MonthsInHome.values()) {
                    if (text.equalsIgnoreCase(monthsInHome.displayTitle)) {
                        return monthsInHome;
                    }
                }
            }
            return null;
        }

        @Override
        public String toString() {
            return displayTitle;
        }
    }

    /**
     * dependentID is an Integer unboxed into an int field, so passing null throws a
     * NullPointerException; DependentBuilder passes an autoboxed int, which is never null.
     */
    Dependent(String returnId, boolean validateObject, boolean isNew,
            boolean existingItem, String originalSSN, SSNObject SSNObject,
            Relationship relationShip, MonthsInHome monInHome,
            boolean isStudent, boolean isDisabled, boolean isNotDependent,
            boolean isTaxCredit, double f2441QExp, boolean isACT,
            boolean isRemoveEIC, boolean is1040x, boolean otherEIC,
            String otherRelationship, int tiebreak, boolean stillClaim,
            int EICChecklistOrdinal, boolean isMarried, boolean isFilingReturn,
            String disabilityType, String schoolName, boolean meetPresenceTest,
            Integer dependentID, String SSN, Date DOB,
            Date NDoB, String prefix, String firstName,
            String middleInitial, String lastName, String suffix) {

        super(returnId, validateObject, isNew, existingItem);

        mOriginalSSN = originalSSN;
        mSSNObject = SSNObject;
        mRelationship = relationShip;
        mMonthsInHome = monInHome;
        mIsStudent = isStudent;
        mIsDisabled = isDisabled;
        mIsNotDependent = isNotDependent;
        mIsTaxCredit = isTaxCredit;
        mF2441QExp = f2441QExp;
        mIsACT = isACT;
        mIsRemoveEIC = isRemoveEIC;
        mIs1040x = is1040x;
        mOtherEIC = otherEIC;
        mOtherRelationship = otherRelationship;
        mTiebreak = tiebreak;
        mStillClaim = stillClaim;
        mEICChecklistOrdinal = EICChecklistOrdinal;
        mIsMarried = isMarried;
        mIsFilingReturn = isFilingReturn;
        mDisabilityType = disabilityType;
        mSchoolName = schoolName;
        mMeetPresenceTest = meetPresenceTest;
        mDependentID = dependentID;
        mSSN = SSN;
        mDOB = DOB;
        mNDoB = NDoB;
        mPrefix = prefix;
        mFirstname = firstName;
        mMiddleInitial = middleInitial;
        mLastname = lastName;
        mSuffix = suffix;
    }

    /**
     * Derived from the ID rather than from the isNew flag given to the constructor: ID 0 counts as
     * new, and any other ID counts as saved.
     */
    public boolean isNew() {
        return mDependentID == 0;
    }

    /**
     * ssnObject must be non-null. The whole SSN is copied into mSSN first, then the object's new
     * flag is set to this dependent's isNew(). Only for a dependent with ID 0 does mOriginalSSN
     * follow the new value as well.
     */
    public void setSSN(SSNObject ssnObject) {
        mSSN = ssnObject.getWholeSSN();
        mSSNObject = ssnObject;
        mSSNObject.mIsNew = isNew();
        if (this.isNew()) {
            mOriginalSSN = mSSN;
        }
    }

    /**
     * Returns an empty string if either the first or the last name is null; otherwise it joins the
     * two with one space and leaves out the prefix, middle initial and suffix. Empty names are not
     * treated like null, so an empty first and last name give a single space.
     */
    public String getFullname() {
        if (mFirstname == null || mLastname == null) {
            return "";
        } else {
            return String.format("%s %s", mFirstname, mLastname);
        }
    }

    /**
     * Lists the fields declared in this class in their declaration order; fields inherited from
     * W2ObjectBase are left out.
     */
    @Override
    public String toString() {
        return "Dependent{" +
                "mOriginalSSN='" + mOriginalSSN + '\'' +
                ", mSSN='" + mSSN + '\'' +
                ", mSSNObject=" + mSSNObject +
                ", mRelationship=" + mRelationship +
                ", mMonthsInHome=" + mMonthsInHome +
                ", mIsStudent=" + mIsStudent +
                ", mIsDisabled=" + mIsDisabled +
                ", mIsNotDependent=" + mIsNotDependent +
                ", mIsTaxCredit=" + mIsTaxCredit +
                ", mF2441QExp=" + mF2441QExp +
                ", mIsACT=" + mIsACT +
                ", mIsRemoveEIC=" + mIsRemoveEIC +
                ", mIs1040x=" + mIs1040x +
                ", mOtherEIC=" + mOtherEIC +
                ", mOtherRelationship='" + mOtherRelationship + '\'' +
                ", mTiebreak=" + mTiebreak +
                ", mStillClaim=" + mStillClaim +
                ", mEICChecklistOrdinal=" + mEICChecklistOrdinal +
                ", mIsMarried=" + mIsMarried +
                ", mIsFilingReturn=" + mIsFilingReturn +
                ", mDisabilityType='" + mDisabilityType + '\'' +
                ", mSchoolName='" + mSchoolName + '\'' +
                ", mMeetPresenceTest=" + mMeetPresenceTest +
                ", mDependentID=" + mDependentID +
                ", mDOB=" + mDOB +
                ", mNDoB=" + mNDoB +
                ", mPrefix='" + mPrefix + '\'' +
                ", mFirstname='" + mFirstname + '\'' +
                ", mMiddleInitial='" + mMiddleInitial + '\'' +
                ", mLastname='" + mLastname + '\'' +
                ", mSuffix='" + mSuffix + '\'' +
                '}';
    }
}
