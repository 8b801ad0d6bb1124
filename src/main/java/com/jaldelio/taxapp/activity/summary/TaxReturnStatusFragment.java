/*
 * Shows the tax return status screen: inflates its layout, binds injected views through
 * ButterKnife and reports the screen name through AppUtil.sendScreen.
 */
package com.jaldelio.taxapp.activity.summary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Views;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TSBaseFragment;
import com.jaldelio.taxapp.util.AppUtil;

/**
 * This is Tax Return Status Fragment
 * 
 */
public class TaxReturnStatusFragment extends TSBaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// inflate the view
		View view = inflater.inflate(R.layout.tax_return_status_fragment, container, false);
		// Injection must come after inflation, since views are looked up inside the returned view.
		Views.inject(this, view);
		AppUtil.sendScreen(getActivity(), "TaxReturnStatusFragment");
		return view;
	}
}
