/*
 * Carries an edited payment amount, date and phone, which EFile.setFromEfileUpdate copies onto an
 * EFile.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.efile;

import com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo.HomePhone;

import java.util.Date;

public class EfileUpdate {

    private EFile.EfileType mMEfileType;
    public double mPaymentAmount;
    public Date mPaymentDate;
    public HomePhone mPaymentPhone;
    public EFile.EfileType mEfileType;

    /**
     * Stores the filing type in the private mMEfileType; the public mEfileType is not assigned
     * here.
     */
    public EfileUpdate(EFile.EfileType efileType, double paymentAmount, Date paymentDate, HomePhone paymentPhone) {
        this.mMEfileType = efileType;
        this.mPaymentAmount = paymentAmount;
        this.mPaymentDate = paymentDate;
        this.mPaymentPhone = paymentPhone;
    }
}
