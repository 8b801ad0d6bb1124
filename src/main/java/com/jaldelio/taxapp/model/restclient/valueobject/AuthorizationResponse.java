/*
 * Carries the access key, API key and expiry used to form the Token authorization header, filled
 * from JSON, from an AuthRecordResponse, or from two keys alone.
 */
package com.jaldelio.taxapp.model.restclient.valueobject;

import com.google.gson.annotations.SerializedName;
import com.jaldelio.taxapp.util.AppUtil;

public class AuthorizationResponse
{
	@SerializedName("accessKey")
	public String mAccessKey;

	@SerializedName("apiKey")
	public String mApiKey;

	@SerializedName("expires")
	public String mExpires;

	public AuthorizationResponse()
	{
	}

	public AuthorizationResponse( final AuthRecordResponse authRecordResponse )
	{
		mAccessKey = authRecordResponse.mAccessKey;
		mApiKey = authRecordResponse.mApiKey;
		mExpires = authRecordResponse.mExpires;
	}

	@Override public String toString()
	{
		return "AuthorizationResponse{" +
				"mAccessKey='" + mAccessKey + '\'' +
				", mApiKey='" + mApiKey + '\'' +
				", mExpires='" + mExpires + '\'' +
				'}';
	}

    public AuthorizationResponse(String accessKey, String apiKey) {
        this.mAccessKey = accessKey;
        this.mApiKey = apiKey;
    }

    /**
     * Builds Token token="access:api:expires"; for example, keys "a" and "b" with expiry "123"
     * give Token token="a:b:123". A null or empty expiry is first replaced with AppUtil's
     * timestamp two hours ahead and stored, so later calls reuse that value.
     */
    public String getAuthorizationHeader()
    {
		if( null == mExpires || mExpires.isEmpty() )
		{
			long expires = AppUtil.timestampHoursFromNow( 2 );
			mExpires = "" + expires;
		}
        return String.format("Token token=\"%s:%s:%s\"", mAccessKey, mApiKey, mExpires);
    }
}
