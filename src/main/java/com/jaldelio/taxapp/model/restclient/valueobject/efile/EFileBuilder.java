/*
 * Fluent builder for EFile: each setter stores one value and returns the builder so calls can be
 * chained, and build hands all nine values to the EFile constructor in its parameter order. Values
 * never set keep Java defaults, so an unset refund is 0, which EFile treats as a refund rather
 * than an amount due. The non-fileable state list has no setter and stays null on the built
 * object.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.efile;

import com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo.HomePhone;

import java.util.Date;
import java.util.List;

public class EFileBuilder {

    private boolean mIsFederalAccepted;

    private double mRefund;

    private EFile.EfileType mFederalEfileType;

    private HomePhone mPaymentPhone;

    private Date mPaymentDate;

    private double mPaymentAmount;

    private boolean mIsBankAccountRequired;

    private List<FilingOptionDisplay> mFilingOptionDisplayList;

    private List<FileableState> mFileableStates;

    public EFileBuilder setIsFederalAccepted(boolean isFederalAccepted) {
        this.mIsFederalAccepted = isFederalAccepted;
        return this;
    }

    public EFileBuilder setRefund(double refund) {
        this.mRefund = refund;
        return this;
    }

    public EFileBuilder setFederalEfileType(EFile.EfileType federalEfileType) {
        this.mFederalEfileType = federalEfileType;
        return this;
    }

    public EFileBuilder setPaymentPhone(HomePhone paymentPhone) {
        this.mPaymentPhone = paymentPhone;
        return this;
    }

    public EFileBuilder setPaymentDate(Date paymentDate) {
        this.mPaymentDate = paymentDate;
        return this;
    }

    public EFileBuilder setPaymentAmount(double paymentAmount) {
        this.mPaymentAmount = paymentAmount;
        return this;
    }

    public EFileBuilder setIsBankAccountRequired(boolean isBankAccountRequired) {
        this.mIsBankAccountRequired = isBankAccountRequired;
        return this;
    }

    public EFileBuilder setFilingOptionDisplayList(List<FilingOptionDisplay> filingOptionDisplayList) {
        this.mFilingOptionDisplayList = filingOptionDisplayList;
        return this;
    }

    public EFileBuilder setFileableStates(List<FileableState> fileableStates) {
        this.mFileableStates = fileableStates;
        return this;
    }

    /**
     * Each call creates a new EFile, but the lists, date and phone are passed by reference, so
     * later changes to them show in every EFile built from them.
     */
    public EFile build() {
        return new EFile(mIsFederalAccepted, mRefund, mFederalEfileType, mPaymentPhone,
                mPaymentDate, mPaymentAmount, mIsBankAccountRequired, mFilingOptionDisplayList, mFileableStates);
    }
}
