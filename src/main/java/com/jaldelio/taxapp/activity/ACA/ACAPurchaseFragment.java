/*
 * Records where the user bought coverage and moves on to ACACoverageActivity. The marketplace
 * button sets purchasedMarket to true and the work button sets it to false, both on the shared
 * HealthQuestions. Both paths lead to the same next screen, so only the stored flag carries the
 * choice forward.
 */
package com.jaldelio.taxapp.activity.ACA;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.InjectView;
import butterknife.Views;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TSBaseFragment;
import com.jaldelio.taxapp.util.AppUtil;

public class ACAPurchaseFragment extends TSBaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.aca_purchase_fragment, container, false);
		Views.inject(this, v);

		// The flag is written before the intent starts, so the answer is already stored when the
		// next activity begins.
		acaMarketPlaceBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				getApplicationStateDAO().getHealthQuestions().purchasedMarket = true;
				Intent intent = ACACoverageActivity.buildIntent(getActivity(), ACACoverageActivity.class);
				ACAPurchaseFragment.this.startActivity(intent);
			}
		});

		acaWorkBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				getApplicationStateDAO().getHealthQuestions().purchasedMarket = false;
				Intent intent = ACACoverageActivity.buildIntent(getActivity(), ACACoverageActivity.class);
				ACAPurchaseFragment.this.startActivity(intent);
			}
		});
		
		AppUtil.sendScreen(getActivity(), "ACAPurchaseFragment");
		return v;
	}

	@InjectView(R.id.acaMarketPlaceBtn)
	Button acaMarketPlaceBtn;

	@InjectView(R.id.acaWorkBtn)
	Button acaWorkBtn;
}
