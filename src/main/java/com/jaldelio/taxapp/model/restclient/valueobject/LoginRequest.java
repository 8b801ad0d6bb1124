/*
 * Login body with username, password and tax year, serialized under capitalized JSON keys.
 */
package com.jaldelio.taxapp.model.restclient.valueobject;

import com.google.gson.annotations.SerializedName;

public class LoginRequest
{
	/**
	 * Converts the year to text by string concatenation, so 2013 becomes "2013" and both
	 * constructors store the same TaxYear form.
	 */
	public LoginRequest( final String username, final String password, final int taxYear )
	{
		this( username, password, taxYear + "" );
	}

	public LoginRequest( final String username, final String password, final String taxYear )
	{
		mUsername = username;
		mPassword = password;
		mTaxYear = taxYear;
	}

	@SerializedName("Username") public String mUsername;
	@SerializedName("Password") public String mPassword;
	@SerializedName("TaxYear") public String mTaxYear;

	@Override public String toString()
	{
		return "LoginRequest{" +
				"mUsername='" + mUsername + '\'' +
				", mPassword='" + mPassword + '\'' +
				", mTaxYear='" + mTaxYear + '\'' +
				'}';
	}
}
