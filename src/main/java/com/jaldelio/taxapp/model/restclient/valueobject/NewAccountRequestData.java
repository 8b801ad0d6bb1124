/*
 * Request body for creating an account: email, credentials, a security question and answer, a tax
 * year, and optional login and return ids that are fixed at construction.
 */
package com.jaldelio.taxapp.model.restclient.valueobject;

import com.google.gson.annotations.SerializedName;

public class NewAccountRequestData {
    @SerializedName("emailaddress")
    public String mEmailAddress;

    @SerializedName("username")
    public String mUsername;

    @SerializedName("password")
    public String mPassword;

    /**
     * Serialized as the enum constant's SerializedName value, "1" to "8", not as its display text.
     */
    @SerializedName("securityQuestion")
    public SecurityQuestion mSecurityQuestion;

    @SerializedName("securityAnswer")
    public String mSecurityAnswer;

    @SerializedName("taxYear")
    public int mTaxYear;

    /**
     * Left null by the six-argument constructor; Gson's default setup omits null fields, so such
     * requests carry no loginid or returnid key.
     */
    @SerializedName("loginid")
    private final String mLoginId;

    @SerializedName("returnid")
    private final String mReturnId;

    public NewAccountRequestData(String emailAddress, String username, String password, SecurityQuestion securityQuestion, String securityAnswer, int taxYear, String loginId, String returnId) {
        mEmailAddress = emailAddress;
        mUsername = username;
        mPassword = password;
        mSecurityQuestion = securityQuestion;
        mSecurityAnswer = securityAnswer;
        mTaxYear = taxYear;
        mLoginId = loginId;
        mReturnId = returnId;
    }

    public NewAccountRequestData(String emailAddress, String username, String password, SecurityQuestion securityQuestion, String securityAnswer, int taxYear) {
        this(emailAddress, username, password, securityQuestion, securityAnswer, taxYear, null, null);
    }

	/**
	 * Prints only the public fields; the login and return ids are left out.
	 */
	@Override public String toString()
	{
		return "NewAccountRequestData{" +
				"mEmailAddress='" + mEmailAddress + '\'' +
				", mUsername='" + mUsername + '\'' +
				", mPassword='" + mPassword + '\'' +
				", mSecurityQuestion=" + mSecurityQuestion +
				", mSecurityAnswer='" + mSecurityAnswer + '\'' +
				", mTaxYear=" + mTaxYear +
				'}';
	}
}
