/*
 * Asks whether coverage lasted the full year, writes the answer into the shared HealthQuestions
 * object in application state, and moves to the next screen. ACACompleteFragment later reads that
 * same object to pick its outcome, so the field set here must be in place before that screen is
 * shown.
 */
package com.jaldelio.taxapp.activity.ACA;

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

public class ACACoverageFragment extends TSBaseFragment
{

    @InjectView(R.id.acaCoveredBtn) Button acaCoveredBtn;
    @InjectView(R.id.acaNotCoveredBtn) Button acaNotCoveredBtn;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		final View view = inflater.inflate(R.layout.aca_coverage_fragment, container, false);
        Views.inject(this, view);

        acaCoveredBtn.setOnClickListener(new View.OnClickListener()
        {
            // purchasedMarket is read here but is not set on this screen; a yes answer goes to the
            // credit question only for marketplace plans, and otherwise skips straight to the
            // complete screen.
            @Override
            public void onClick(View clickedView)
            {
                // Set true for this question
                getApplicationStateDAO().getHealthQuestions().fullYear = true;

                // If market - next is credit activity
                if (getApplicationStateDAO().getHealthQuestions().purchasedMarket)
                {
                    Intent intent = ACACreditActivity.buildIntent(getActivity(), ACACreditActivity.class);
                    startActivity(intent);
                } // Otherwise, skip to complete
                else
                {
                    Intent intent = ACACompleteActivity.buildIntent(getActivity(), ACACompleteActivity.class);
                    startActivity(intent);
                }
            }
        });

        // A no answer always goes to the complete screen; when hadInsurance is set,
        // ACACompleteFragment turns fullYear false into outcome 2, whatever the other answers are.
        acaNotCoveredBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View clickedView)
            {
                // set false for this question
                getApplicationStateDAO().getHealthQuestions().fullYear = false;

                // pass to complete
                Intent intent = ACACompleteActivity.buildIntent(getActivity(), ACACompleteActivity.class);
                startActivity(intent);
            }
        });
        AppUtil.sendScreen(getActivity(), "ACACoverageFragment");
        return view;
	}

}
