/*
 * Asks how much of the year the user had health coverage and picks the next question from the
 * answer. Each of the three buttons writes hadInsurance on the shared HealthQuestions from
 * getApplicationStateDAO() before starting the next activity. A whole-year answer stores true and
 * leads to ACAPurchaseActivity, while the part-year and none answers both store false and lead to
 * ACASpecialActivity. The help text opens ACAHelpActivity and changes no answer.
 */
package com.jaldelio.taxapp.activity.ACA;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TSBaseFragment;
import com.jaldelio.taxapp.model.restclient.valueobject.HealthQuestions;
import com.jaldelio.taxapp.util.AppUtil;

public class ACAHealthcareFragment extends TSBaseFragment {
	HealthQuestions questions;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.aca_healthcare_fragment, container, false);
		Views.inject(this, v);
		
		questions = getApplicationStateDAO().getHealthQuestions();

		acaEntireYearBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The answer is stored before the next activity starts, so it is already in the
				// shared state when that screen opens.
				getApplicationStateDAO().getHealthQuestions().hadInsurance = true;
				Intent intent = ACAPurchaseActivity.buildIntent(getActivity(), ACAPurchaseActivity.class);
				ACAHealthcareFragment.this.startActivity(intent);

			}
		});

		// The part-year and none handlers are identical: hadInsurance becomes false and the flow
		// goes to ACASpecialActivity in both cases.
		acaPartBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				getApplicationStateDAO().getHealthQuestions().hadInsurance = false;
				Intent intent = ACASpecialActivity.buildIntent(getActivity(), ACASpecialActivity.class);
				ACAHealthcareFragment.this.startActivity(intent);
			}
		});

		acaNoneBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				getApplicationStateDAO().getHealthQuestions().hadInsurance = false;
				Intent intent = ACASpecialActivity.buildIntent(getActivity(), ACASpecialActivity.class);
				ACAHealthcareFragment.this.startActivity(intent);
			}
		});
		
		// The help link only navigates and writes no answer, so coming back leaves the stored
		// state as it was.
		helpTextView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = ACAHelpActivity.buildIntent(getActivity(), ACAHelpActivity.class);
				ACAHealthcareFragment.this.startActivity(intent);
			}
		});
		
		AppUtil.sendScreen(getActivity(), "ACAHealtcareFragment");
		return v;
	}
	
	@InjectView(R.id.acaEntireYearBtn)
	Button acaEntireYearBtn;
	
	@InjectView(R.id.acaPartBtn)
	Button acaPartBtn;
	
	@InjectView(R.id.acaNoneBtn)
	Button acaNoneBtn;
	
	@InjectView(R.id.helpTextView)
	TextView helpTextView;

}
