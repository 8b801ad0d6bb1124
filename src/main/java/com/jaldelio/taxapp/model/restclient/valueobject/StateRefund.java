/*
 * One state's refund from the summary response: a state id string and the refund as a double.
 */
package com.jaldelio.taxapp.model.restclient.valueobject;

import com.google.gson.annotations.SerializedName;

public class StateRefund
{
	@SerializedName("StId")
	public String mStateId;

	@SerializedName("Refund")
	public double mRefund;

	@Override public String toString()
	{
		return "StateRefund{" +
				"mStateId='" + mStateId + '\'' +
				", mRefund=" + mRefund +
				'}';
	}
}
