/*
 * Wraps a single nullable Boolean read from the "_isWritable" JSON key.
 */
package com.jaldelio.taxapp.model.restclient.valueobject;

import com.google.gson.annotations.SerializedName;

public class AuthRecord
{
	@SerializedName("_isWritable")
	public Boolean IsWritable;
}
