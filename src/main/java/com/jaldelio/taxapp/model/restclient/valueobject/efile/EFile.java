/*
 * Holds the federal e-file state of a return, read by Gson or built by EFileBuilder: refund,
 * federal filing type, payment details, and the fileable and non-fileable states.
 * BANK_ACCOUNT_REQUIRED_TYPES, direct deposit and direct debit, is shared with FileableState to
 * decide when bank details are needed. A negative refund means an amount is owed, which drives the
 * label and the bank account check. setFromEfileUpdate copies edited payment fields from an
 * EfileUpdate.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.efile;

import com.google.gson.annotations.SerializedName;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo.HomePhone;
import com.jaldelio.taxapp.util.AppUtil;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class EFile {

    public static final List<EfileType> BANK_ACCOUNT_REQUIRED_TYPES = Arrays.asList(EfileType.DIRECT_DEPOSIT,
            EfileType.DIRECT_DEBIT);

    @SerializedName("IsFederalAccepted")
    public boolean mIsFederalAccepted;

    @SerializedName("Refund")
    public double mRefund;

    @SerializedName("FederalEfileType")
    public EfileType mFederalEfileType;

    @SerializedName("PaymentPhone")
    public HomePhone mPaymentPhone;

    @SerializedName("PaymentDate")
    public Date mPaymentDate;

    @SerializedName("PaymentAmount")
    public double mPaymentAmount;

    /**
     * Server-supplied flag; isBankAccountRequired() computes its own answer from the filing types
     * and does not read it.
     */
    @SerializedName("IsBankAccountRequired")
    public boolean mIsBankAccountRequired;

    @SerializedName("FilingOptions")
    public List<FilingOptionDisplay> mFilingOptionDisplayList;

    @SerializedName("FileableStates")
    public List<FileableState> mFileableStates;

    /**
     * Not taken by the constructor, so it is null unless Gson fills it or it is assigned directly.
     */
    @SerializedName("NonFileableStateReasons")
    public List<NonFileableState> mNonFileableStates;

    public EFile(boolean isFederalAccepted, double refund, EfileType federalEfileType,
                 HomePhone paymentPhone, Date paymentDate, double paymentAmount,
                 boolean isBankAccountRequired, List<FilingOptionDisplay> filingOptionDisplayList,
                 List<FileableState> fileableStates) {
        this.mIsFederalAccepted = isFederalAccepted;
        this.mRefund = refund;
        this.mFederalEfileType = federalEfileType;
        this.mPaymentPhone = paymentPhone;
        this.mPaymentDate = paymentDate;
        this.mPaymentAmount = paymentAmount;
        this.mIsBankAccountRequired = isBankAccountRequired;
        this.mFilingOptionDisplayList = filingOptionDisplayList;
        this.mFileableStates = fileableStates;
    }



    /**
     * True only when money is owed and the federal type is direct deposit or direct debit; a zero
     * refund counts as not owed.
     */
    public boolean isBankAccountType() {
        return isNegativeRefund() && containsBankAccountType() ;
    }

    public boolean isNegativeRefund() {
        return mRefund < 0;
    }

    public boolean containsBankAccountType() {
        return BANK_ACCOUNT_REQUIRED_TYPES.contains(mFederalEfileType);
    }

    /**
     * Moves a missing payment date, or one earlier than AppUtil.getToday(), to that value; later
     * dates are kept.
     */
    public void setDefaultPaymentDate(){
        if (mPaymentDate == null || mPaymentDate.getTime() < AppUtil.getToday().getTime()){
            mPaymentDate = AppUtil.getToday();
        }
    }

    /**
     * A refund of exactly 0 is labelled "Refund".
     */
    public String getFederalRefundLabel(){
        return mRefund >= 0 ? String.format("Refund") : String.format("Amount Due");
    }

    @Override
    public String toString() {
        return "EFile{" +
                "mIsFederalAccepted=" + mIsFederalAccepted +
                ", mRefund=" + mRefund +
                ", mFederalEfileType=" + mFederalEfileType +
                ", mPaymentPhone=" + mPaymentPhone +
                ", mPaymentDate=" + mPaymentDate +
                ", mPaymentAmount=" + mPaymentAmount +
                ", mIsBankAccountRequired=" + mIsBankAccountRequired +
                ", mFilingOptionDisplayList=" + mFilingOptionDisplayList +
                ", mFileableStates=" + mFileableStates +
                '}';
    }

    /**
     * Copies only the amount, date and phone; the federal filing type stays as it was.
     */
    public void setFromEfileUpdate(EfileUpdate efileUpdate) {
        mPaymentAmount = efileUpdate.mPaymentAmount;
        mPaymentDate = efileUpdate.mPaymentDate;
        mPaymentPhone = efileUpdate.mPaymentPhone;
    }

    /**
     * Filing methods, read from JSON as the codes "0" to "8"; toString wraps the title rather than
     * returning it alone.
     */
    public enum EfileType {
        @SerializedName("0")
        NOT_SET("Not Set"),
        @SerializedName("1")
        MAILED_CHECK("Mailed Check"),
        @SerializedName("2")
        DIRECT_DEPOSIT("Direct Deposit"),
        @SerializedName("3")
        RAL("RAL"),
        @SerializedName("4")
        BONUS("Bonus"),
        @SerializedName("5")
        MAIL_PAYMENT("Mail Payment"),
        @SerializedName("6")
        DIRECT_DEBIT("Direct Debit"),
        @SerializedName("7")
        RAL_SPLIT("RAL Split"),
        @SerializedName("8")
        DEBIT_CARD("Debit Card");

        public final String title;

        EfileType(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            return "EfileType{" +
                    "title='" + title + '\'' +
                    '}';
        }
    }
    /**
     * True when the federal type is in BANK_ACCOUNT_REQUIRED_TYPES, or failing that when any
     * fileable state's type is; a null or empty state list leaves only the federal check. Unlike
     * isBankAccountType, the refund sign is not considered.
     */
    public boolean isBankAccountRequired(){
        boolean fileTypeThatRequiresBankAccount = false;
        if ( BANK_ACCOUNT_REQUIRED_TYPES.contains(mFederalEfileType)){
            fileTypeThatRequiresBankAccount = true;
        } else if (mFileableStates != null && mFileableStates.size() > 0){

            for (FileableState state : mFileableStates) {
                if (BANK_ACCOUNT_REQUIRED_TYPES.contains(state.mStateEfileType)){
                    fileTypeThatRequiresBankAccount = true;
                    break;
                }
            }
        }

        return fileTypeThatRequiresBankAccount;
    }
}
