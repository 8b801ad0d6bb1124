package com.jaldelio.taxapp.activity.taxform;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.activity.taxform.w2.W2DisplayGridActivity;
import com.jaldelio.taxapp.base.TSLiveFragment;
import com.jaldelio.taxapp.event.DataUpdateSuccessfulEvent;

/**
 * Represents the tax form screen.
 */
public class TaxFormFragment extends TSLiveFragment {

    @Override
    public int getViewResourceId() {
        return R.layout.tax_form_fragment;
    }

    @InjectView(R.id.mWagesEntrySelect)
    RelativeLayout mWagesEntrySelect;

    @InjectView(R.id.mWagesEntryDisplay)
    TextView mWagesEntryDisplay;

    @InjectView(R.id.mW2sCountDisplay)
    TextView mW2sCountDisplay;

    /**
     * Requests all abbreviated W2s; the display is updated once the
     * {@link com.jaldelio.taxapp.event.DataUpdateSuccessfulEvent} arrives.
     */
    @Override
    public void updateDisplayFromApplicationState() {
        getTSClientManager().loadAllAbbreviatedW2s(getActivity());
    }

    /**
     * Shows the number of abbreviated W2s once they have all been loaded.
     *
     * @param event
     */
    public void onEvent(DataUpdateSuccessfulEvent event) {
        if(event.getUpdateType() == DataUpdateSuccessfulEvent.UpdateType.ALL_W2S){
            // Only ALL_W2S updates change the count; events of any other update type are ignored.
            int w2Count = getApplicationStateDAO().getAbbreviatedW2s().size();
            // Appending "" passes the count as text, e.g. 3 becomes "3"; passing the int alone
            // would make setText treat it as a string resource id.
            mW2sCountDisplay.setText(w2Count+"");
        }
    }


    @Override
    // Opens the W2 grid when the wages entry is tapped.
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // mWagesEntrySelect has to be bound by the time the super call returns, or setting the
        // listener below fails.
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        mWagesEntrySelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The intent targets the W2 grid screen and carries no extras from this fragment.
                final Intent intent = W2DisplayGridActivity.buildIntent(getActivity(), W2DisplayGridActivity.class);
                startActivity(intent);
            }
        });
        return view;
    }
}
