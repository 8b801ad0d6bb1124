/*
 * Shows a static help layout with no controls wired up. View creation only inflates the layout,
 * runs injection on it and reports the screen name, and no answer in the shared state is read or
 * changed.
 */
package com.jaldelio.taxapp.activity.ACA;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Views;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TSBaseFragment;
import com.jaldelio.taxapp.util.AppUtil;

public class ACAHelpFragment extends TSBaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.aca_help_fragment, container, false);
		Views.inject(this, v);
		
		AppUtil.sendScreen(getActivity(), "ACAHelpFragment");
		return v;
	}
}
