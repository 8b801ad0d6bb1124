/*
 * Asks whether the user holds an exemption, storing the answer as exemptions on the shared
 * HealthQuestions before going to ACACompleteActivity. Both answer buttons lead to the same next
 * screen and differ only in the value stored. A tappable example text instead builds a bulleted
 * list from the exemption_list string array and posts it as an alert-dialog event on the event
 * bus, leaving the stored answers untouched.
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
import com.jaldelio.taxapp.event.ShowAlertDialogEvent;
import com.jaldelio.taxapp.util.AppUtil;

public class ACASpecialFragment extends TSBaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.aca_special_fragment, container, false);
		Views.inject(this, v);

		acaYesCertBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				getApplicationStateDAO().getHealthQuestions().exemptions = true;
				Intent intent = ACACompleteActivity.buildIntent(getActivity(), ACACompleteActivity.class);
				ACASpecialFragment.this.startActivity(intent);
			}
		});

		acaNoCertBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				getApplicationStateDAO().getHealthQuestions().exemptions = false;
				Intent intent = ACACompleteActivity.buildIntent(getActivity(), ACACompleteActivity.class);
				ACASpecialFragment.this.startActivity(intent);
			}
		});
		
		exampleTextView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// The array is read again on each tap, so the dialog follows the resources
				// currently in effect, such as the active locale.
				String[] exemptionList = getResources().getStringArray(R.array.exemption_list);
				showExemptionsDialog(R.string.exemptions, exemptionList);
				
			}
		});
		
		AppUtil.sendScreen(getActivity(), "ACASpecialFragment");
		return v;
	}

	/**
	 * Joins the items into lines of the form "- item", each ending in a newline: {"A","B"} gives
	 * "- A\n- B\n", and an empty array gives an empty message. Nothing is shown here; the dialog
	 * appears only where a ShowAlertDialogEvent is handled.
	 */
	private void showExemptionsDialog(int titleRes, String[] exemptionList) {
		String message="";
		for (String e : exemptionList)
		{
			message+= "- " + e + "\n";
		}
		getEventBus().post(new ShowAlertDialogEvent(titleRes, message));
	}

	@InjectView(R.id.acaYesCertBtn)
	Button acaYesCertBtn;

	@InjectView(R.id.acaNoCertBtn)
	Button acaNoCertBtn;

	@InjectView(R.id.exampleTextView)
	TextView exampleTextView;
}
