/*
 * Shows the federal tax form summary, with one block for W2 forms, one for 1099G unemployment
 * forms, and a button for other forms. onCreateView binds the views and wires each block to the
 * activity that lists those forms, logging each tap. onResume reads the form counts from the DAO.
 * It then switches each block between a count with a complete indicator and a no-information
 * message.
 */
package com.jaldelio.taxapp.activity.overview;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.activity.taxform.Unemployment.UnemploymentGridActivity;
import com.jaldelio.taxapp.activity.taxform.w2.W2DisplayGridActivity;
import com.jaldelio.taxapp.base.TSBaseFragment;
import com.jaldelio.taxapp.util.AppUtil;

public class OverviewFragment extends TSBaseFragment {
    @InjectView(R.id.mTaxFormsSection)
    LinearLayout mTaxFormsSection;
    @InjectView(R.id.w2DetailLayout)
    LinearLayout w2DetailLayout;
    @InjectView(R.id.w2Indicator)
    View w2Indicator;
    @InjectView(R.id.w2NoInfoAvailable)
    TextView w2NoInfoAvailable;
    @InjectView(R.id.w2Number)
    TextView w2Number;
    @InjectView(R.id.w2Section)
    LinearLayout w2Section;
    @InjectView(R.id.m1099FormsSection)
    LinearLayout m1099FormsSection;
    @InjectView(R.id.ten99DetailLayout)
    LinearLayout ten99DetailLayout;
    @InjectView(R.id.ten99Indicator)
    View ten99Indicator;
    @InjectView(R.id.ten99NoInfoAvailable)
    TextView ten99NoInfoAvailable;
    @InjectView(R.id.ten99Number)
    TextView ten99Number;
    @InjectView(R.id.ten99Section)
    LinearLayout ten99Section;
    @InjectView(R.id.mMoreFormsButton)
    Button mMoreFormsButton;


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.overview_fragment, container, false);
        // Views must be bound before the listeners below are attached, because the listeners use
        // the injected fields.
        Views.inject(this, v);

        mTaxFormsSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = W2DisplayGridActivity.buildIntent(getActivity(), W2DisplayGridActivity.class);
                startActivity(intent);

                AppUtil.sendEvent(getActivity(), "OverviewFragment",
                        "Button Pressed", "W2", 0);
            }
        });

        m1099FormsSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = UnemploymentGridActivity.buildIntent(getActivity(), UnemploymentGridActivity.class);
                startActivity(intent);

                AppUtil.sendEvent(getActivity(), "OverviewFragment",
                        "Button Pressed", "1099G", 0);
            }
        });

        mMoreFormsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = TaxFormsUnsupportedActivity.buildIntent(getActivity(), TaxFormsUnsupportedActivity.class);
                startActivity(intent);

                AppUtil.sendEvent(getActivity(), "OverviewFragment",
                        "Button Pressed", "I have another form", 0);
            }
        });

        // The screen is reported under this name, not the class name.
        AppUtil.sendScreen(getActivity(), "FederalOverviewFragment");
        return v;
    }


    private void setupW2Section() {
        // A null list counts as zero, so null and an empty list both show the no-information
        // state. Three W2s show "3" with the complete indicator.
        int w2FormNumber = getApplicationStateDAO().
                getAbbreviatedW2s() == null ? 0 : getApplicationStateDAO().getAbbreviatedW2s().size();
        if(w2FormNumber > 0) {
            w2Indicator.setBackgroundResource(R.drawable.statelist_completeindicator_background);
            w2DetailLayout.setVisibility(View.VISIBLE);
            w2NoInfoAvailable.setVisibility(View.GONE);
            w2Section.setVisibility(View.VISIBLE);
            // Concatenating with an empty string passes text, because setText with a bare int
            // would be read as a string resource id.
            w2Number.setText(""+w2FormNumber);
        } else {
            // Every view changed in the true branch is reset here, so a count that drops to zero
            // leaves no old visibility or background behind.
            w2Indicator.setBackgroundResource(R.drawable.statelist_incompleteindicator_background);
            w2DetailLayout.setVisibility(View.GONE);
            w2NoInfoAvailable.setVisibility(View.VISIBLE);
            w2Section.setVisibility(View.GONE);
        }
    }

    private void setup1099GSection() {
        int ten99GNumber = getApplicationStateDAO().
                getUnemploymentList() == null ? 0 : getApplicationStateDAO().getUnemploymentList().size();
        if(ten99GNumber > 0) {
            ten99Indicator.setBackgroundResource(R.drawable.statelist_completeindicator_background);
            ten99DetailLayout.setVisibility(View.VISIBLE);
            ten99NoInfoAvailable.setVisibility(View.GONE);
            ten99Section.setVisibility(View.VISIBLE);
            ten99Number.setText(""+ten99GNumber);
        } else {
            ten99Indicator.setBackgroundResource(R.drawable.statelist_incompleteindicator_background);
            ten99DetailLayout.setVisibility(View.GONE);
            ten99NoInfoAvailable.setVisibility(View.VISIBLE);
            ten99Section.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The sections are rebuilt on every resume, not once in onCreateView, so the counts track
        // whatever the DAO holds when the screen comes back into view.
        setupW2Section();
        setup1099GSection();
    }
}
