/*
 * Shows every reason why one state return cannot be e-filed, plus a button that opens a help page
 * in a browser. newInstance stores the state code in the fragment's arguments. onCreateView reads
 * it back, gathers the matching entries from the EFile's non-fileable states and shows them as one
 * block of text.
 */
package com.jaldelio.taxapp.activity.efile;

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
import com.jaldelio.taxapp.base.TSBaseFragment;
import com.jaldelio.taxapp.model.restclient.valueobject.efile.NonFileableState;
import com.jaldelio.taxapp.util.AppUtil;

/**
 * This class is used for the fragment listing why a state return can't be
 * e-filed
 */
public class NonFileableReasonsFragment extends TSBaseFragment {

	@InjectView(R.id.nonFileableReasons)
	TextView nonFileableReasons;

    @InjectView(R.id.nonFileableButton)
    Button nonFileableButton;

	/**
	 * Basic default constructor
	 */
	public NonFileableReasonsFragment() {
		// Basic default constructor
	}

	  public static NonFileableReasonsFragment newInstance(String StID) {
		  NonFileableReasonsFragment fragment = new NonFileableReasonsFragment();
		  fragment.setArguments(setupFragmentBundle(StID));
		  return fragment;
	  }

	  /**
	   * The state code is stored under "STATE_ID" with putSerializable. Because it is a String,
	   * getString in onCreateView reads it back.
	   */
	  public static Bundle setupFragmentBundle(String StID) {
		  Bundle args = new Bundle();
		  args.putSerializable("STATE_ID", StID);
		  return args;
	  }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.non_fileable_reasons, container,
				false);
		Views.inject(this, view);

		String StID = getArguments().getString("STATE_ID");
		String reasonText = "";

		// Each entry whose State equals the code adds its Reason and a blank line, so two entries
		// for one state give two paragraphs. With no match, or a null StID, the text stays empty.
		for(NonFileableState state : getApplicationStateDAO().getEfile().mNonFileableStates) {
			if (state.State.equals(StID)) {
				reasonText += state.Reason + "\n\n";
			}
		}
		nonFileableReasons.setText(reasonText);
        nonFileableButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Uri uriUrl = Uri.parse("https://www.efile-help.example");
                Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                // Hands the help address to whatever app handles ACTION_VIEW, usually the browser.
                startActivity(launchBrowser);
            }

        });
		AppUtil.sendScreen(getActivity(), "NonFileableResonsFragment");
		return view;
	}
}
