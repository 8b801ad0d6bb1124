/*
 * Fluent builder for FileableState: setters store one value each and return the builder, and build
 * passes all six values to the FileableState constructor. Unset values stay null or 0, so an unset
 * refund yields the "Refund" label and no amount owed.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.efile;

import java.util.Date;
import java.util.List;

public class FileableStateBuilder {

    private String mStateId;

    private double mRefund;

    private EFile.EfileType mStateEfileType;

    private Date mPaymentDate;

    private double mPaymentAmount;

    private List<FilingOptionDisplay> mFilingOptionDisplay;

    public FileableStateBuilder setStateId(String stateId) {
        this.mStateId = stateId;
        return this;
    }

    public FileableStateBuilder setRefund(double refund) {
        this.mRefund = refund;
        return this;
    }

    public FileableStateBuilder setStateEfileType(EFile.EfileType stateEfileType) {
        this.mStateEfileType = stateEfileType;
        return this;
    }

    public FileableStateBuilder setPaymentDate(Date paymentDate) {
        this.mPaymentDate = paymentDate;
        return this;
    }

    public FileableStateBuilder setPaymentAmount(double paymentAmount) {
        this.mPaymentAmount = paymentAmount;
        return this;
    }

    public FileableStateBuilder setFilingOptionDisplay(List<FilingOptionDisplay> filingOptionDisplay) {
        this.mFilingOptionDisplay = filingOptionDisplay;
        return this;
    }

    /**
     * Lists and dates are handed over without copying, so a builder reused after build shares them
     * with earlier results.
     */
    public FileableState build() {
        return new FileableState(mStateId, mRefund, mStateEfileType, mPaymentDate, mPaymentAmount,
                mFilingOptionDisplay);
    }
}
