/*
 * Renders each StateRefund of a tax summary as one list row showing the state's name and its
 * refund amount. The list handed to ArrayAdapter is also kept in mStateRefunds, so the
 * superclass's item count and getView's lookup by position read the same list.
 */
package com.jaldelio.taxapp.activity.summary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TSBaseActivity;
import com.jaldelio.taxapp.model.restclient.valueobject.StateRefund;
import com.jaldelio.taxapp.model.restclient.valueobject.Summary;
import com.jaldelio.taxapp.ui.StringUtil;
import com.jaldelio.taxapp.util.AppUtil;

import java.util.List;

/**
 * StatesTaxesSummaryListAdapter is a list adapter to just map a single data
 * point to a list view item.
 * 
 */
public class StatesTaxesSummaryListAdapter extends ArrayAdapter<StateRefund> {

	private TSBaseActivity mActivity;
	private int mTextViewResourceId;
	private final List<StateRefund> mStateRefunds;
	private Summary mSummary;

	/**
	 * Constructor for ListAdapter.
	 * 
	 * @param summary
	 * @param activity
	 * @param textViewResourceId
	 * @param stateRefunds
	 */
	public StatesTaxesSummaryListAdapter(Summary summary, TSBaseActivity activity, int textViewResourceId, List<StateRefund> stateRefunds) {
		super(activity, textViewResourceId, stateRefunds);
		mSummary = summary;
		mActivity = activity;
		mTextViewResourceId = textViewResourceId;
		mStateRefunds = stateRefunds;
	}

	/**
	 * Each call inflates a fresh row from the layout id given to the constructor; that layout must
	 * contain views with ids mStateName and mStateRefundAmount, or setText fails on a null view.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater layoutInflater = mActivity.getLayoutInflater();
		View view = layoutInflater.inflate(this.mTextViewResourceId, parent, false);

		TextView stateName = (TextView) view.findViewById(R.id.mStateName);
		TextView stateRefundAmount = (TextView) view.findViewById(R.id.mStateRefundAmount);

		StateRefund stateRefund = mStateRefunds.get(position);
		// The state id is turned into a name by AppUtil, upper-cased and suffixed, so a name of
		// Texas shows as TEXAS TAXES.
		stateName.setText(AppUtil.getStateName(stateRefund.mStateId).toUpperCase() + " TAXES");
		stateRefundAmount.setText(StringUtil.formatAsCurrencyNoCents(stateRefund.mRefund));

		return view;
	}
}
