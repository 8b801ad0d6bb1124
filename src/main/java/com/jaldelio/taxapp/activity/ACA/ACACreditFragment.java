/*
 * Shows a yes/no screen that stores the user's answer on an advanced credit and moves on. Both
 * buttons write advancedCredit on the HealthQuestions object returned by getApplicationStateDAO()
 * and then start ACACompleteActivity. The two paths differ only in the value stored, so the next
 * screen is the same whichever button is tapped.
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

public class ACACreditFragment extends TSBaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.aca_credit_fragment, container, false);
		// Injection must come before the listeners below, because both button fields stay null
		// until it fills them.
		Views.inject(this, v);

		acaYesCreditBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				getApplicationStateDAO().getHealthQuestions().advancedCredit = true;
				Intent intent = ACACompleteActivity.buildIntent(getActivity(), ACACompleteActivity.class);
				ACACreditFragment.this.startActivity(intent);
			}
		});

		acaNoCreditBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				getApplicationStateDAO().getHealthQuestions().advancedCredit = false;
				Intent intent = ACACompleteActivity.buildIntent(getActivity(), ACACompleteActivity.class);
				ACACreditFragment.this.startActivity(intent);
			}
		});
		
		// Runs on every view creation, so a recreated view reports the screen again.
		AppUtil.sendScreen(getActivity(), "ACACreditFragment");
		return v;
	}

	@InjectView(R.id.acaYesCreditBtn)
	Button acaYesCreditBtn;

	@InjectView(R.id.acaNoCreditBtn)
	Button acaNoCreditBtn;
}
