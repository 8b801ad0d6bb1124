/*
 * Request body carrying an email, credentials, a numeric security question, its answer, login and
 * return ids, and a tax year. Values are set once in the constructor and exposed only through
 * getters, and TrialUpgradeBuilder is one way to create an instance.
 */
package com.jaldelio.taxapp.model.restclient.valueobject;

import com.google.gson.annotations.SerializedName;

public class TrialUpgrade {
    @SerializedName("emailaddress")
    private String mEmailAddress;
    @SerializedName("username")
    private String mUsername;
    @SerializedName("password")
    private String mPassword;
    /**
     * Held as a plain int rather than the SecurityQuestion enum, so the JSON carries a number such
     * as 7, not the string "7" that the enum's annotations would produce.
     */
    @SerializedName("securityQuestion")
    private int mSecurityQuestion;
    @SerializedName("securityAnswer")
    private String mSecurityAnswer;
    @SerializedName("loginid")
    private String mLoginId;
    @SerializedName("returnid")
    private String mReturnId;
    @SerializedName("taxyear")
    private int mTaxYear;

    public TrialUpgrade(String emailAddress, String username, String password, int securityQuestion, String securityAnswer, String loginid, String returnid, int taxYear) {
        mEmailAddress = emailAddress;
        mUsername = username;
        mPassword = password;
        mSecurityQuestion = securityQuestion;
        mSecurityAnswer = securityAnswer;
        mLoginId = loginid;
        mReturnId = returnid;
        mTaxYear = taxYear;
    }

    public String getUsername() {
        return mUsername;
    }

    public String getEmailAddress() {
        return mEmailAddress;
    }

    public String getPassword() {
        return mPassword;
    }

    public int getSecurityQuestion() {
        return mSecurityQuestion;
    }

    public String getSecurityAnswer() {
        return mSecurityAnswer;
    }

    public String getLoginId() {
        return mLoginId;
    }

    public String getReturnId() {
        return mReturnId;
    }

    public int getTaxYear() {
        return mTaxYear;
    }
}
