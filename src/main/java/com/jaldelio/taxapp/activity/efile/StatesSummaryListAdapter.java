/*
 * Shows one row per state refund, with the state's name in upper case followed by " TAXES" and the
 * refund as currency text without cents. Rows reuse convertView and are inflated only when none is
 * given.
 */
package com.jaldelio.taxapp.activity.efile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TSBaseActivity;
import com.jaldelio.taxapp.model.restclient.valueobject.StateRefund;
import com.jaldelio.taxapp.model.restclient.valueobject.Summary;
import com.jaldelio.taxapp.model.restclient.valueobject.efile.Charge;
import com.jaldelio.taxapp.ui.StringUtil;
import com.jaldelio.taxapp.util.AppUtil;

import java.util.List;

public class StatesSummaryListAdapter extends ArrayAdapter<StateRefund> {

    private final Charge mCharge;
    private final Summary mSummary;
    private final TSBaseActivity mActivity;
    private final int mTextViewResourceId;
    private final List<StateRefund> mStateRefunds;

    public StatesSummaryListAdapter(Charge charge, Summary summary, TSBaseActivity activity, int textViewResourceId, List<StateRefund> stateRefunds) {
        super(activity, textViewResourceId, stateRefunds);
        mCharge = charge;
        mSummary = summary;
        mActivity = activity;
        mTextViewResourceId = textViewResourceId;
        mStateRefunds = stateRefunds;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = layoutInflater.inflate(mTextViewResourceId, parent, false);
        }

        StateRefund stateRefund = mStateRefunds.get(position);

        // A null entry returns the view without setting its text, so a reused row keeps the text
        // it already had.
        if (stateRefund != null) {
            TextView stateName = (TextView) v.findViewById(R.id.mStateName);
            TextView stateRefundAmount = (TextView) v.findViewById(R.id.mStateRefundAmount);

            // E.g. a state id whose name is "Ohio" gives "OHIO TAXES".
            stateName.setText(AppUtil.getStateName(stateRefund.mStateId).toUpperCase() + " TAXES");
            stateRefundAmount.setText(StringUtil.formatAsCurrencyNoCents(stateRefund.mRefund));
        }

        return v;
    }

    /**
     * Counts the list given to the constructor and treats a null list as empty, so no rows are
     * shown.
     */
    @Override
    public int getCount() {
        return mStateRefunds != null ? mStateRefunds.size() : 0;
    }

}
