/*
 * Collects TrialUpgrade values through chained setters and creates the object in build(), always
 * using the shared TAX_YEAR.
 */
package com.jaldelio.taxapp.model.restclient.valueobject;

/**
 * Used for building a TrialUpgrade
 **/
public class TrialUpgradeBuilder {
    /**
     * Static and not final, so changing it affects the later build() calls of every builder; it is
     * the only source of the tax year, since no setter exists for it.
     */
    static int TAX_YEAR = 2013;

    private String mEmailAddress;
    private String mUsername;
    private String mPassword;
    private int mSecurityQuestion;
    private String mSecurityAnswer;
    private String mLoginid;
    private String mReturnid;

    /**
     * Fields never set stay null, or 0 for the security question index, and are passed through as
     * they are; build() can be called repeatedly to make separate objects.
     */
    public TrialUpgrade build() {
        return new TrialUpgrade(this.mEmailAddress, this.mUsername, this.mPassword,
                this.mSecurityQuestion, this.mSecurityAnswer, this.mLoginid, this.mReturnid,
                TAX_YEAR);
    }

    public TrialUpgradeBuilder setEmailAddress(String emailAddress) {
        mEmailAddress = emailAddress;

        return this;
    }

    public TrialUpgradeBuilder setUsername(String username)
    {
        mUsername = username;
        return this;
    }

    public TrialUpgradeBuilder setPassword(String password) {
        mPassword = password;

        return this;
    }

    public TrialUpgradeBuilder setSecurityQuestion(int securityQuestionIndex) {
        mSecurityQuestion = securityQuestionIndex;

        return this;
    }

    public TrialUpgradeBuilder setSecurityAnswer(String securityAnswer)
    {
        mSecurityAnswer = securityAnswer;

        return this;
    }

    public TrialUpgradeBuilder setLoginId(String loginId)
    {
        this.mLoginid = loginId;

        return this;
    }

    public TrialUpgradeBuilder setReturnId(String returnId)
    {
        this.mReturnid = returnId;

        return this;
    }
}
