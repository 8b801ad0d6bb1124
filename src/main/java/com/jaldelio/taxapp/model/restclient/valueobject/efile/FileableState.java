/*
 * Holds the e-file state of one state return: its id, refund, filing type, payment details and
 * filing options, built by FileableStateBuilder or read by Gson. EFile.isBankAccountRequired reads
 * mStateEfileType, and the helpers here mirror EFile's refund-sign and payment-date logic for a
 * single state.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.efile;

import com.google.gson.annotations.SerializedName;
import com.jaldelio.taxapp.util.AppUtil;

import java.util.Date;
import java.util.List;

public class FileableState {

    @SerializedName("StId")
    public String mStateId;

    @SerializedName("Refund")
    public double mRefund;

    @SerializedName("StateEfileType")
    public EFile.EfileType mStateEfileType;

    @SerializedName("PaymentDate")
    public Date mPaymentDate;

    @SerializedName("PaymentAmount")
    public double mPaymentAmount;

    @SerializedName("FilingOptions")
    public List<FilingOptionDisplay> mFilingOptionDisplay;

    public FileableState(String stateId, double refund, EFile.EfileType stateEFileType,
                         Date paymentDate, double paymentAmount,
                         List<FilingOptionDisplay> filingOptionDisplay) {
        this.mStateId = stateId;
        this.mRefund = refund;
        this.mStateEfileType = stateEFileType;
        this.mPaymentDate = paymentDate;
        this.mPaymentAmount = paymentAmount;
        this.mFilingOptionDisplay = filingOptionDisplay;
    }

    /**
     * Checks the efileType argument rather than mStateEfileType; true only when the refund is
     * negative and that type is direct deposit or direct debit.
     */
    public boolean isBankAccountType(EFile.EfileType efileType) {
        return isNegativeRefund() && bankAccountTypesContainsEfile(efileType);
    }

    public boolean isNegativeRefund() {
        return mRefund < 0;
    }

    public boolean bankAccountTypesContainsEfile(EFile.EfileType efileType) {
        return EFile.BANK_ACCOUNT_REQUIRED_TYPES.contains(efileType);
    }

    /**
     * Sets a null payment date, or one earlier than AppUtil.getToday(), to that value.
     */
    public void setDefaultPaymentDate(){
        if (mPaymentDate == null || mPaymentDate.getTime() < AppUtil.getToday().getTime()){
            mPaymentDate = AppUtil.getToday();
        }
    }

    /**
     * Prefixes the state id, e.g. "NY" with a refund of -50 gives "NY Amount Due"; a refund of 0
     * counts as a refund.
     */
    public String getRefundText(){
       return mRefund >= 0 ? String.format("%s Refund",mStateId) : String.format("%s Amount Due", mStateId);
    }

    @Override
    public String toString() {
        return "FileableState{" +
                "mStateId='" + mStateId + '\'' +
                ", mRefund=" + mRefund +
                ", mFilingType=" + mStateEfileType +
                ", mPaymentDate=" + mPaymentDate +
                ", mPaymentAmount=" + mPaymentAmount +
                ", mFilingOptionDisplay=" + mFilingOptionDisplay +
                '}';
    }

}
