/*
 * Holds one bank account for an e-file return as a Gson-mapped value object: bank name, routing
 * and account numbers, checking or savings type, deposit amount and an account id.
 * BankAccountBuilder collects these values and calls the constructor, which passes the first four
 * flags to W2ObjectBase.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.efile;

import com.google.gson.annotations.SerializedName;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.W2ObjectBase;

public class BankAccount extends W2ObjectBase {

    @SerializedName("_BankName")
    public String mBankName;

    @SerializedName("_RTN")
    public String mRoutingNumber;

    @SerializedName("_AcctNo")
    public String mAccountNumber;

    @SerializedName("_Type")
    public BankAccountType mBankAccountType;

    /**
     * Left null by the constructor; only Gson reading _depositAmt or a direct assignment sets it.
     */
    @SerializedName("_depositAmt")
    public String mDepositAmount;

    @SerializedName("_AcctID")
    public int mAccountID;

    /**
     * Stores each argument as given, with no checks on format or null.
     */
    public BankAccount(String returnId, boolean validateObject, boolean isNew, boolean existingItem,
                       String bankName, String routingNumber, String accountNumber, BankAccountType bankAccountType, int accountID) {
        super(returnId, validateObject, isNew, existingItem);

        mBankName = bankName;
        mRoutingNumber = routingNumber;
        mAccountNumber = accountNumber;
        mBankAccountType = bankAccountType;
        mAccountID = accountID;
    }

    @Override
    public String toString() {
        return "BankAccount{" +
                "mBankName='" + mBankName + '\'' +
                ", mRoutingNumber='" + mRoutingNumber + '\'' +
                ", mAccountNumber='" + mAccountNumber + '\'' +
                ", mBankAccountType=" + mBankAccountType +
                ", mDepositAmount='" + mDepositAmount + '\'' +
                ", mAccountID=" + mAccountID +
                '}';
    }
}
