/*
 * Return totals from the server (income, AGI, credits, tax, payments and federal refund) plus
 * per-state refunds as StateRefund objects, with every amount held as a double.
 */
package com.jaldelio.taxapp.model.restclient.valueobject;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Summary
 * <pre>
 *         {
 *             "TotalIncome": 43867,
 "AGI": 43867,
 "TotalCredits": 0,
 "TotalTax": 5952,
 "TotalPayments": 1,
 "Refund": 0,
 "StateRefunds": null
 }
 </pre>
 */
public class Summary
{
	@SerializedName("TotalIncome")
	public double mTotalIncome;

	@SerializedName("AGI")
	public double mAGI;

	@SerializedName("TotalCredits")
	public double mTotalCredits;

	@SerializedName("TotalTax")
	public double mTotalTax;

	@SerializedName("TotalPayments")
	public double mTotalPayments;

	@SerializedName("Refund")
	public double mRefund;

	/**
	 * Null when the JSON holds null, as in the sample above, so callers must check it before
	 * iterating; toString then prints null.
	 */
	@SerializedName("StateRefunds")
	public List<StateRefund> mStateRefunds;

	@Override public String toString()
	{
		return "Summary{" +
				"mTotalIncome=" + mTotalIncome +
				", mAGI=" + mAGI +
				", mTotalCredits=" + mTotalCredits +
				", mTotalTax=" + mTotalTax +
				", mTotalPayments=" + mTotalPayments +
				", mRefund=" + mRefund +
				", mStateRefunds=" + mStateRefunds +
				'}';
	}
}
