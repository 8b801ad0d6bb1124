package com.jaldelio.taxapp.activity.efile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.activity.summary.TaxReturnStatusActivity;
import com.jaldelio.taxapp.base.TSBaseActivity;
import com.jaldelio.taxapp.base.TSBaseFragment;
import com.jaldelio.taxapp.event.IAPVerifiedEvent;
import com.jaldelio.taxapp.event.SaveButtonPressedEvent;
import com.jaldelio.taxapp.event.ShowAlertDialogEvent;
import com.jaldelio.taxapp.event.SubmitTaxesCompleteEvent;
import com.jaldelio.taxapp.model.TSIAPDetail;
import com.jaldelio.taxapp.model.restclient.valueobject.Summary;
import com.jaldelio.taxapp.model.restclient.valueobject.SubmissionData;
import com.jaldelio.taxapp.model.restclient.valueobject.efile.Charge;
import com.jaldelio.taxapp.model.restclient.valueobject.efile.ChargePackage;
import com.jaldelio.taxapp.ui.StringUtil;
import com.jaldelio.taxapp.util.AppUtil;
import com.jaldelio.taxapp.util.IabHelper;
import com.jaldelio.taxapp.util.Purchase;

import java.util.Date;

/**
 * Review before e-filing: the federal and state amounts from the summary and the packages of the
 * charge. The save button buys the charge's SKU when there is something to pay, has the server
 * verify the purchase, and only then submits the return.
 */
public class EfileSummaryFragment extends TSBaseFragment {

	private static final int PURCHASE_REQUEST = 10001;

	TextView mFederalRefundAmount;
	ListView mStatesList;
	TextView mPackages;
	TextView mPackageCost;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.efile_summary_fragment, container, false);
		mFederalRefundAmount = (TextView) view.findViewById(R.id.mFederalRefundAmount);
		mStatesList = (ListView) view.findViewById(R.id.mStatesList);
		mPackages = (TextView) view.findViewById(R.id.mPackages);
		mPackageCost = (TextView) view.findViewById(R.id.mPackageCost);

		// Both were loaded by the signature step just before this screen opened.
		Summary summary = getApplicationStateDAO().getSummary();
		Charge charge = getApplicationStateDAO().getCharge();

		mFederalRefundAmount.setText(StringUtil.formatAsCurrencyNoCents(summary.mRefund));
		mStatesList.setAdapter(new StatesSummaryListAdapter(charge, summary, (TSBaseActivity) getActivity(),
				R.layout.taxes_summary_states_list_view, summary.mStateRefunds));

		String packages = "";
		for (ChargePackage chargePackage : charge.mChargePackages) {
			packages += chargePackage.mName + ": " + chargePackage.formatPackageCost() + "\n";
		}
		mPackages.setText(packages.trim());
		mPackageCost.setText(charge.getFormattedFederalPackageCost());

		AppUtil.sendScreen(getActivity(), "EfileSummaryFragment");
		return view;
	}

	/**
	 * A return that costs nothing is submitted at once. Otherwise the SKU is bought first; a
	 * purchase that did not go through leaves the return unsubmitted and says so.
	 */
	public void onEvent(SaveButtonPressedEvent event) {
		final Charge charge = getApplicationStateDAO().getCharge();
		if (!charge.needsToPay()) {
			submitTaxes();
			return;
		}
		new IabHelper(getActivity(), charge.getIAPKey()).launchPurchaseFlow(getActivity(), charge.getSKUName(),
				PURCHASE_REQUEST, new IabHelper.OnIabPurchaseFinishedListener() {
					@Override
					public void onIabPurchaseFinished(IabHelper.IabResult result, Purchase purchase) {
						if (result.isFailure()) {
							getEventBus().post(new ShowAlertDialogEvent(R.string.not_submitted,
									"Your return was not submitted because it is not paid for. " + result.getMessage()));
						} else {
							getTSClientManager().verifyIAP(new TSIAPDetail(purchase, charge.mChargePackages), false);
						}
					}
				}, "");
	}

	public void onEvent(IAPVerifiedEvent event) {
		submitTaxes();
	}

	private void submitTaxes() {
		getTSClientManager().submitTaxes(new SubmissionData(new Date()));
	}

	/**
	 * The return is locked now; the status screen logs out on Back.
	 */
	public void onEvent(SubmitTaxesCompleteEvent event) {
		Intent intent = TaxReturnStatusActivity.buildIntent(getActivity(), TaxReturnStatusActivity.class);
		startActivity(intent);
	}
}
