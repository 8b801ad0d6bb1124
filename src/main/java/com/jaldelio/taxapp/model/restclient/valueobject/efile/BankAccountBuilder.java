/*
 * Fluent builder for BankAccount: each setter stores one value and returns the builder, and build
 * passes the collected values, plus the return id and flags inherited from W2BaseObjectBuilder, to
 * the BankAccount constructor. Fields that were never set stay null, false or 0.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.efile;

import com.jaldelio.taxapp.model.restclient.valueobject.w2.W2BaseObjectBuilder;

public class BankAccountBuilder extends W2BaseObjectBuilder<BankAccountBuilder> {

    private String mBankName;

    private String mRoutingNumber;

    private String mAccountNumber;

    private BankAccountType mBankAccountType;

    private int mAccountID;

    @Override
    public BankAccountBuilder setValidateObject(boolean validateObject) {
        this.mValidateObject = validateObject;
        return this;
    }

    /**
     * Lets the generic base class return the concrete builder type from its own setters.
     */
    @Override
    protected BankAccountBuilder getThis() {
        return this;
    }

    public BankAccountBuilder setBankName(String bankName) {
        this.mBankName = bankName;
        return this;
    }

    public BankAccountBuilder setRoutingNumber(String routingNumber) {
        this.mRoutingNumber = routingNumber;
        return this;
    }

    public BankAccountBuilder setAccountNumber(String accountNumber) {
        this.mAccountNumber = accountNumber;
        return this;
    }

    public BankAccountBuilder setBankAccountType(BankAccountType bankAccountType) {
        this.mBankAccountType = bankAccountType;
        return this;
    }

    /**
     * Returns void, so it cannot sit inside a setter chain and must be called as its own
     * statement.
     */
    public void setAccountID(int accountID){
        mAccountID = accountID;
    }


    public BankAccount build() {
        return new BankAccount(mReturnId, mValidateObject, mIsNew, mExistingItem, mBankName,
                mRoutingNumber, mAccountNumber, mBankAccountType, mAccountID);
    }
}
