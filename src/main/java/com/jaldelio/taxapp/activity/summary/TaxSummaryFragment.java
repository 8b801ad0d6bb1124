package com.jaldelio.taxapp.activity.summary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TSBaseActivity;
import com.jaldelio.taxapp.base.TSBaseFragment;
import com.jaldelio.taxapp.model.restclient.valueobject.Summary;
import com.jaldelio.taxapp.ui.StringUtil;
import com.jaldelio.taxapp.util.AppUtil;

/**
 * This is Tax Summary Fragment
 * 
 */
public class TaxSummaryFragment extends TSBaseFragment {

	// ListView for displaying the tax branch states details and the refund
	
	@InjectView(R.id.mStateSummaryList)
	ListView mStateSummaryList;
	
	// TextView for displaying the none found text if the tax refund is none
	
	@InjectView(R.id.mStatesNoneFound)
	TextView mStatesNoneFound;
	
	// The total income of the tax branches
	@InjectView(R.id.mTotalIncomeDisplay)
	TextView mTotalIncomeDisplay;
	
	// The AGI of the tax branches
	@InjectView(R.id.mAdjustedGrossIncomeDisplay)
	TextView mAdjustedGrossIncomeDisplay;
	
	// The tax and credits available in the tax branches
	@InjectView(R.id.mTaxesAndCreditsDisplay)
	TextView mTaxesAndCreditsDisplay;
	
	// The total tax amount of the tax branches
	@InjectView(R.id.mTotalTaxDisplay)
	TextView mTotalTaxDisplay;
	
	// The payments done by the tax branches
	@InjectView(R.id.mPaymentsDisplay)
	TextView mPaymentsDisplay;
	
	// The refund amount credited by the tax branches
	@InjectView(R.id.mRefundAmountDisplay)
	TextView mRefundAmountDisplay;
	
	/**
	 * Created only when the summary has state refunds; otherwise it is never set here.
	 */
	private StatesTaxesSummaryListAdapter mAdapter;
	/**
	 * Read again from the application state DAO each time the view is built, so returning to the
	 * screen shows the current data.
	 */
	private Summary mSummary;

	/**
	 * The DAO must already hold a summary. A null summary or a null refund list fails with
	 * NullPointerException while the view is built.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// inflate the resource and the views
		View view = inflater.inflate(R.layout.tax_summary_fragment, container, false);
		// Must run before setupInterface, which uses every bound view.
		Views.inject(this, view);

		// fill in the summary values
		setupInterface();
		// The screen name is sent only after the values are filled, so a failure while filling
		// skips it.
		AppUtil.sendScreen(getActivity(), "TaxSummaryFragment");
		return view;
	}

	/**
	 * setupInterface helps in setting up the tax summary interface
	 */
	private void setupInterface() {
		// setup the interface for the tax summary fragment

		// get the application state dao to get the summary
		mSummary = getApplicationStateDAO().getSummary();

		// if there are state refunds
		if (mSummary.mStateRefunds.size() > 0) {
			// there are state refunds

			// display the list
			mStateSummaryList.setVisibility(View.VISIBLE);

			// keep the state none found text invisible
			mStatesNoneFound.setVisibility(View.GONE);

			// set the adapter for the state taxes mapped to the list items
			mAdapter = new StatesTaxesSummaryListAdapter(mSummary, ((TSBaseActivity) getActivity()), R.layout.taxes_summary_states_list_view,
					mSummary.mStateRefunds);

			// set the adapter to the list view
			mStateSummaryList.setAdapter(mAdapter);
			mStateSummaryList.setVisibility(View.VISIBLE);
			mStatesNoneFound.setVisibility(View.GONE);
		}
		else {
			// no state refunds exist

			// the state none found text is visible when no state refunds exist
			mStateSummaryList.setVisibility(View.GONE);
			// With an empty refund list, the list is hidden and the none-found text is shown, so
			// exactly one of the two is visible.
			mStatesNoneFound.setVisibility(View.VISIBLE);
		}

		// display the summary amounts
		mTotalIncomeDisplay.setText(StringUtil.formatAsCurrencyNoCents(mSummary.mTotalIncome));
		// Each amount is formatted with formatAsCurrencyNoCents, as the state rows are.
		mAdjustedGrossIncomeDisplay.setText(StringUtil.formatAsCurrencyNoCents(mSummary.mAGI));
		mTaxesAndCreditsDisplay.setText(StringUtil.formatAsCurrencyNoCents(mSummary.mTotalCredits));
		mTotalTaxDisplay.setText(StringUtil.formatAsCurrencyNoCents(mSummary.mTotalTax));
		mPaymentsDisplay.setText(StringUtil.formatAsCurrencyNoCents(mSummary.mTotalPayments));
		mRefundAmountDisplay.setText(StringUtil.formatAsCurrencyNoCents(mSummary.mRefund));
	}
}
