/*
 * Inflates the save progress prompt, binds its two buttons and wires them. One button opens
 * RegisterAccountActivity in convert-trial mode, and the other closes the host activity. Both
 * clicks, like the screen view, are reported to analytics.
 */
package com.jaldelio.taxapp.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.InjectView;
import butterknife.Views;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TSBaseFragment;
import com.jaldelio.taxapp.util.AppUtil;

public class SaveProgressFragment extends TSBaseFragment {

    @InjectView(R.id.mConvertTrialButton)
    Button mConvertTrialButton;

    @InjectView(R.id.mNotRightNowButton)
    Button mNotRightNowButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.save_progress_fragment, container, false);
        // Injection must run against the inflated view before the listeners are attached, or both
        // button fields are null.
        Views.inject(this, view);
        mConvertTrialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = RegisterAccountActivity.buildIntent(getActivity(), RegisterAccountActivity.class);
                // Setting CONVERT_TRIAL to true makes RegisterAccountActivity skip the choice
                // buttons, show the account form and save progress instead of creating a new
                // account.
                intent.putExtra(RegisterAccountActivity.CONVERT_TRIAL, true);
                startActivity(intent);
                AppUtil.sendEvent(getActivity(), "SaveProgressFragment", "Button Pressed", "Convert Trial", 0L);
            }
        });

        mNotRightNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.sendEvent(getActivity(), "SaveProgressFragment", "Button Pressed", "Not Now", 0L);
                // Finishes the whole hosting activity, not just this fragment, after the analytics
                // event is sent.
                getActivity().finish();
            }
        });

        AppUtil.sendScreen(getActivity(), "SaveProgressFragment");

        return view;
    }
}
