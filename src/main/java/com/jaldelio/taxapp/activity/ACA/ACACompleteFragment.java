/*
 * Final healthcare step: reads the shared health answers from application state, sorts them into
 * one of three outcomes, and shows matching text and a button for that outcome. getHealthStatus is
 * the single source of the outcome; setupCompleteView uses it once when the view is built, and the
 * button listener calls it again on each tap, so both agree as long as the answers are unchanged.
 * Outcomes 0 and 1 lead back to the summary screen, and outcome 2 sends the user to the website.
 * The answers are saved to the server on every resume.
 */
package com.jaldelio.taxapp.activity.ACA;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.activity.summary.SummaryActivity;
import com.jaldelio.taxapp.base.TSBaseFragment;
import com.jaldelio.taxapp.model.restclient.valueobject.HealthQuestions;
import com.jaldelio.taxapp.util.AppUtil;

public class ACACompleteFragment extends TSBaseFragment
{

    @InjectView(R.id.acaCompleteContinueBtn) Button acaCompleteContinueBtn;
    @InjectView(R.id.acaCompletePara1) TextView acaCompletePara1;
    @InjectView(R.id.acaCompletePara2) TextView acaCompletePara2;
    @InjectView(R.id.acaAfterButtonText) TextView acaAfterButtonText;
    @InjectView(R.id.acaCompleteTitle) TextView acaCompleteTitle;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		final View view = inflater.inflate(R.layout.aca_complete_fragment, container, false);
        Views.inject(this, view);

        // Continue to the summary, or open the website when the case can't be finished here
        acaCompleteContinueBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View clickedView)
            {
                // Recomputed on click rather than cached, so it reflects the answers as they are
                // when the button is pressed.
                int completeStatus = getHealthStatus();
                switch (completeStatus)
                {
                    case 0: // index 0 = exempt
                        Intent exemptSummaryIntent = new Intent(getActivity(), SummaryActivity.class);
                        // When a SummaryActivity is already in the task, CLEAR_TOP finishes the
                        // activities above it, so the healthcare screens are dropped from the back
                        // stack on the way back.
                        exemptSummaryIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(exemptSummaryIntent);
                        break;
                    case 1:
                        // No healthcare all year - not exempt - penalty
                        Intent penaltySummaryIntent = new Intent(getActivity(), SummaryActivity.class);
                        penaltySummaryIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(penaltySummaryIntent);
                        break;
                    case 2:
                        // Partial year, exemptions or advance credit - finish on the website
                        Uri uriUrl = Uri.parse("https://www.returns-portal.example");
                        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                        startActivity(launchBrowser);
                        break;
                }
            }
        });
        setupCompleteView();
        AppUtil.sendScreen(getActivity(), "ACACompleteFragment");
        return view;
	}

    /**
     * Returns 0, 1 or 2, the cases both switches handle. q is assumed non-null, because a null
     * would throw NullPointerException on the first field read. For example, insurance all year
     * bought on the marketplace with advance credit gives 2, and the same without advance credit
     * gives 0. No insurance and no exemptions gives 1, and no insurance with exemptions gives 2.
     * exemptions is only read when hadInsurance is false.
     */
    private int getHealthStatus()
    {
        int status = 0;
        HealthQuestions q = getApplicationStateDAO().getHealthQuestions();
        if (q.hadInsurance)
        {
           // Had healthcare
           if (q.fullYear)
           {
               // Had all year - exempt
               status = 0;

               // Purchased from marketplace
               if (q.purchasedMarket)
               {
                   if (q.advancedCredit)
                   {
                       // possible credit
                       status = 2;
                   }
               }
           } // Didn't have it all year
           else
           {
               status = 2;
           }
        }
        else if (q.exemptions)
        {
            status = 2;
        } // no healthcare, non-exemption
        else
        {
            status = 1;
        }

        return status;
    }

    /**
     * Every case sets the title, both paragraphs and the button label; the after-button text is
     * filled and shown only for outcome 2 and is hidden otherwise.
     */
    private void setupCompleteView()
    {
        int completeStatus = getHealthStatus();
        switch (completeStatus)
        {
            case 0: // index 0 = exempt
                acaCompleteTitle.setText(getResources().getString(R.string.aca_complete_title));
                acaCompletePara1.setText(getResources().getString(R.string.aca_complete_1));
                acaCompletePara2.setText(getResources().getString(R.string.aca_complete_2));
                acaCompleteContinueBtn.setText("Continue Taxes");
                acaAfterButtonText.setVisibility(View.GONE);
                break;
            case 1:
                // No healthcare all year - not exempt - penalty
                acaCompleteTitle.setText(getResources().getString(R.string.aca_penalty_title));
                acaCompletePara1.setText(getResources().getString(R.string.aca_penalty_1));
                acaCompletePara2.setText(getResources().getString(R.string.aca_penalty_2));
                acaCompleteContinueBtn.setText("Continue Taxes");
                acaAfterButtonText.setVisibility(View.GONE);
                break;
            case 2:
                // Partial year, exemptions or advance credit - finish on the website
                acaCompleteTitle.setText(getResources().getString(R.string.aca_possible_title));
                acaCompletePara1.setText(getResources().getString(R.string.aca_possible_1));
                acaCompletePara2.setText(getResources().getString(R.string.aca_possible_2));
                acaAfterButtonText.setText(getResources().getString(R.string.aca_after_complete_text));
                acaCompleteContinueBtn.setText("Finish at returns-portal.example");
                acaAfterButtonText.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including the first, so the current answers are sent again each
        // time the screen comes back; the call is async, and its result is not checked here.
        getTSClientManager().saveHealthQuestionsAsync(getApplicationStateDAO().getHealthQuestions());
    }

}
