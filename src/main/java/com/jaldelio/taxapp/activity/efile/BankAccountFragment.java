package com.jaldelio.taxapp.activity.efile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldelio.taxapp.base.TSBaseFragment;

/**
 * Placeholder content of BankAccountActivity until the bank account form is written.
 */
public class BankAccountFragment extends TSBaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView view = new TextView(getActivity());
		int padding = (int) (16 * getResources().getDisplayMetrics().density);
		view.setPadding(padding, padding, padding, padding);
		view.setText("Bank account details");
		return view;
	}
}
