/*
 * Shows one W2 state record (state, state ID, wages, tax, local wages, local tax and locality) and
 * lets the user edit each value through a dialog. Each value has a pair of views: a tappable
 * RelativeLayout row opens its editor, and a TextView shows what is stored.
 * updateDisplayFromApplicationState reads the record from getW2DataToEdit().getStateToEdit() and
 * fills all seven text views. It runs again whenever a DataUpdateSuccessfulEvent arrives, so
 * dialog edits appear on screen. A SaveButtonPressedEvent closes the host activity.
 */
package com.jaldelio.taxapp.activity.taxform.w2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.activity.taxform.w2.dialog.LocalNameDialogFragment;
import com.jaldelio.taxapp.activity.taxform.w2.dialog.LocalTaxDialogFragment;
import com.jaldelio.taxapp.activity.taxform.w2.dialog.LocalWagesDialogFragment;
import com.jaldelio.taxapp.activity.taxform.w2.dialog.StateEntryDialogFragment;
import com.jaldelio.taxapp.activity.taxform.w2.dialog.StateTaxDialogFragment;
import com.jaldelio.taxapp.activity.taxform.w2.dialog.StateWagesEntryDialogFragment;
import com.jaldelio.taxapp.base.EntryType;
import com.jaldelio.taxapp.base.TSLiveFragment;
import com.jaldelio.taxapp.event.DataUpdateSuccessfulEvent;
import com.jaldelio.taxapp.event.SaveButtonPressedEvent;
import com.jaldelio.taxapp.util.AppUtil;
import com.jaldelio.taxapp.util.UIDecorator;

public class StateInfoFragment extends TSLiveFragment {
    @InjectView(R.id.mStateEntry)
    RelativeLayout mStateEntry;
    @InjectView(R.id.mStateDisplay)
    TextView mStateDisplay;
    @InjectView(R.id.mStateIdEntry)
    RelativeLayout mStateIdEntry;
    @InjectView(R.id.mStateIdDisplay)
    TextView mStateIdDisplay;
    @InjectView(R.id.mStateWagesEntry)
    RelativeLayout mStateWagesEntry;
    @InjectView(R.id.mStateWagesDisplay)
    TextView mStateWagesDisplay;
    @InjectView(R.id.mStateTaxEntry)
    RelativeLayout mStateTaxEntry;
    @InjectView(R.id.mStateTaxDisplay)
    TextView mStateTaxDisplay;
    @InjectView(R.id.mLocalWagesEntry)
    RelativeLayout mLocalWagesEntry;
    @InjectView(R.id.mLocalWagesDisplay)
    TextView mLocalWagesDisplay;
    @InjectView(R.id.mLocalTaxEntry)
    RelativeLayout mLocalTaxEntry;
    @InjectView(R.id.mLocalTaxDisplay)
    TextView mLocalTaxDisplay;
    @InjectView(R.id.mLocalityEntry)
    RelativeLayout mLocalityEntry;
    @InjectView(R.id.mLocalityDisplay)
    TextView mLocalityDisplay;

    /**
     * Names the layout that must contain every id the injected fields refer to.
     */
    @Override
    public int getViewResourceId() {
        return R.layout.state_information_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The rows used below must already be bound when this returns, or the click setup would
        // dereference null.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Each dialog is built once here and attached to its row. Every one is tagged W2_EMPLOYEE,
        // and the string passed with it is its title.
        AppUtil.setupFragmentClick(getActivity(), mStateEntry, StateEntryDialogFragment.newInstance("State Entry", EntryType.W2_EMPLOYEE));
        AppUtil.setupFragmentClick(getActivity(), mStateIdEntry, StateEINEntryFragment.newInstance("State ID", EntryType.W2_EMPLOYEE));
        AppUtil.setupFragmentClick(getActivity(), mStateWagesEntry, StateWagesEntryDialogFragment.newInstance("State Wages", EntryType.W2_EMPLOYEE));
        AppUtil.setupFragmentClick(getActivity(), mStateTaxEntry, StateTaxDialogFragment.newInstance("State Tax", EntryType.W2_EMPLOYEE));
        AppUtil.setupFragmentClick(getActivity(), mLocalWagesEntry, LocalWagesDialogFragment.newInstance("Local Wages", EntryType.W2_EMPLOYEE));
        AppUtil.setupFragmentClick(getActivity(), mLocalTaxEntry, LocalTaxDialogFragment.newInstance("Local Tax", EntryType.W2_EMPLOYEE));
        AppUtil.setupFragmentClick(getActivity(), mLocalityEntry, LocalNameDialogFragment.newInstance("Locality Name", EntryType.W2_EMPLOYEE));
        // Reports this screen's name through AppUtil.
        AppUtil.sendScreen(getActivity(), "StateInfoFragment");

        return view;
    }

    @Override
    public void updateDisplayFromApplicationState() {
        // Each line fetches the same state record again. The state, state ID and locality text is
        // shown as stored, while the four money amounts pass through Double.valueOf and then
        // formatAsCurrency.
        mStateDisplay.setText(getApplicationStateDAO().getW2DataToEdit().getStateToEdit().mStateID);
        mStateIdDisplay.setText(getApplicationStateDAO().getW2DataToEdit().getStateToEdit().mStateEIN);
        mStateWagesDisplay.setText(UIDecorator.formatAsCurrency(Double.valueOf(getApplicationStateDAO().getW2DataToEdit().getStateToEdit().mWage)));
        mStateTaxDisplay.setText(UIDecorator.formatAsCurrency(Double.valueOf(getApplicationStateDAO().getW2DataToEdit().getStateToEdit().mTax)));
        mLocalWagesDisplay.setText(UIDecorator.formatAsCurrency(Double.valueOf(getApplicationStateDAO().getW2DataToEdit().getStateToEdit().mLocalityWage)));
        mLocalTaxDisplay.setText(UIDecorator.formatAsCurrency(Double.valueOf(getApplicationStateDAO().getW2DataToEdit().getStateToEdit().mLocalityTax)));
        mLocalityDisplay.setText(getApplicationStateDAO().getW2DataToEdit().getStateToEdit().mLocality);
    }

    /**
     * Ends the whole host activity, not just this fragment, when save is pressed.
     */
    public void onEvent(SaveButtonPressedEvent event) {
        getActivity().finish();
    }

    /**
     * Refreshes all seven displays, so a value changed in any dialog shows without reopening the
     * screen.
     */
    public void onEvent(DataUpdateSuccessfulEvent event) {
        updateDisplayFromApplicationState();
    }
}
