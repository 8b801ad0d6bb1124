/*
 * Shows the user's current state tax returns in a list and lets them add, open or delete one.
 * onResume asks the client manager for the state list, and the StateListLoadedEvent handler
 * filters the DAO's list to current states and rebuilds either the list or the empty message. The
 * StateDeletedEvent handler requests the list again and posts a recalculation event. Row taps may
 * open the state entry screen for a result, whose return also posts UpdateCalculationEvent. The
 * add button lets a new state be added only while the filtered list is empty or not yet loaded.
 */
package com.jaldelio.taxapp.activity.state;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.activity.overview.AddStateActivity;
import com.jaldelio.taxapp.activity.overview.StatesActivity;
import com.jaldelio.taxapp.base.TSBaseActivity;
import com.jaldelio.taxapp.base.TSLiveFragment;
import com.jaldelio.taxapp.event.ShowAlertDialogEvent;
import com.jaldelio.taxapp.event.StateDeletedEvent;
import com.jaldelio.taxapp.event.StateListLoadedEvent;
import com.jaldelio.taxapp.event.UpdateCalculationEvent;
import com.jaldelio.taxapp.model.restclient.valueobject.states.StateTaxReturn;
import com.jaldelio.taxapp.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class StateDisplayGridFragment extends TSLiveFragment {

    @InjectView(R.id.mNoStates) TextView mNoStates;
    @InjectView(R.id.mStateListView) ListView mStateListView;
    @InjectView(R.id.mAddStateButton) ImageView mAddStateButton;


    /**
     * Holds the row whose state definition was last requested through getStateDefinitionAsync.
     */
    private StateTaxReturn mSelectedState;
    /**
     * Request code for the state entry screen, matched in onActivityResult.
     */
    private static final int STATES_ENTRY_ACTIVITY = 123;
    /**
     * Filtered list from the last getCurrentStates call; null until the first
     * StateListLoadedEvent, which the add button's null check allows for.
     */
    private List<StateTaxReturn> currentStateList;
    private StateTaxReturnAdapter mCurrentStateAdapter;


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The base class inflates getViewResourceId's layout; mAddStateButton is used right after,
        // so the injected views have to be bound by the time this returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        mAddStateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only one state may be entered at a time
                if (currentStateList != null && currentStateList.size() > 0) {
                    String message = "Currently only 1 State can be added. If you need to add another state, please visit www.statefiling.example";
                    getEventBus().post(
                            new ShowAlertDialogEvent(R.string.not_available, message));

                } else {

                    // Reached when no current state is loaded, including before the first list
                    // load; opens the add screen and logs an Add press.
                    Intent intent = AddStateActivity.buildIntent(getActivity(), AddStateActivity.class);
                    startActivity(intent);

                    AppUtil.sendEvent(getActivity(), "StateDisplayGridFragment", "Button Pressed",
                            "Add", 0);
                }
            }
        });

        // Logs a screen view each time the view is created.
        AppUtil.sendScreen(getActivity(), "StateDisplayGridFragment");

        return view;
    }

    @Override
    public void updateDisplayFromApplicationState() {

    }

    @Override
    public int getViewResourceId() {
        return R.layout.state_display_grid_fragment;
    }


    /* Note, this uses an ArrayAdapter Object
     * object to manage the currently entered state data
     */
    class StateTaxReturnAdapter extends ArrayAdapter<StateTaxReturn> {

        private final TSBaseActivity mActivity;
        /**
         * Row layout inflated whenever no recycled row is passed in.
         */
        private final int mTextViewResourceId;
        /**
         * The same list handed to the ArrayAdapter superclass; getView reads rows from it by
         * position.
         */
        private final List<StateTaxReturn> mObjects;

        public StateTaxReturnAdapter(TSBaseActivity activity,
                                         int textViewResourceId, List<StateTaxReturn> objects) {

            super(activity, textViewResourceId, objects);

            mActivity = activity;
            mTextViewResourceId = textViewResourceId;
            mObjects = objects;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Reuses the recycled row when one is given and inflates a new row only when
            // convertView is null.
            View v = convertView;
            if (v == null) {
                LayoutInflater inflater = (LayoutInflater) getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = inflater.inflate(mTextViewResourceId, parent, false);
            }
            // A null entry returns the row unbound, with no text or listeners set.
            final StateTaxReturn state = mObjects.get(position);
            if (state != null) {
                TextView stateName = (TextView) v.findViewById(R.id.mStIDText);
                TextView stateMessage = (TextView) v.findViewById(R.id.mStMessage);
                ImageView deleteButton = (ImageView) v.findViewById(R.id.mStDeleteButton);



            stateName.setText(state.StName);

                // Greys the row unless the state accepts web returns or is the current state.
                if (state.AcceptsWebReturn || state.IsCurrentState) {

                } else {
                    v.setBackgroundColor(getResources().getColor(R.color.unavailableGreyColor));

                }


                // The residency text is set only for the current state.
                if (state.IsCurrentState) {
                    stateMessage.setText(state.ResidencyTypeDisplay);
                }

                // Delete asks for confirmation in a dialog titled with the state ID; Cancel just
                // closes it.
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        AlertDialog.Builder adb = new AlertDialog.Builder(getActivity());
                        adb.setTitle("Delete " + state.StID + "?");
                        adb.setIcon(android.R.drawable.ic_dialog_alert);
                        adb.setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        // The list is not changed here; it is rebuilt once the
                                        // StateDeletedEvent handler's new list request leads to
                                        // another StateListLoadedEvent.
                                        getTSClientManager().deleteState(state.StID);

                                        AppUtil.sendEvent(getActivity(), "StateDisplayGridFragment", "Button Pressed",
                                                "Delete", 0);

                                    }
                                });
                        adb.setNegativeButton("Cancel",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                });
                        adb.show();

                    }
                });

                // Row tap has three outcomes: a current state opens the entry screen, or a notice
                // if the calculation can't run yet; a state that is not current and takes no web
                // returns shows a toast; any other state starts loading its definition. The Edit
                // press is logged in every case.
                v.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (state.IsCurrentState) {

                            // The entry screen opens only when the DAO reports enough data to
                            // calculate; otherwise a dialog points to finishing the federal
                            // return.
                            if (getApplicationStateDAO().canDoCalc()) {

                                Intent intent = StatesActivity.buildIntent(getActivity(), StatesActivity.class);
                                intent.putExtra("STATE_ID", state.StID);
                                // Started for a result so that onActivityResult can post a
                                // recalculation when the screen closes.
                                startActivityForResult(intent, STATES_ENTRY_ACTIVITY);
                            } else {

                                showNotEnoughInfoDialog(R.string.cant_complete_state_taxes);
                            }

                        } else {
                            if (!state.AcceptsWebReturn) {
                                Toast.makeText(getContext(), state.StName + " is currently unavailable.",
                                        Toast.LENGTH_LONG).show();
                            }

                            else {
                                mSelectedState = state;
                                getTSClientManager().getStateDefinitionAsync(state.StID);
                            }
                        }

                        AppUtil.sendEvent(getActivity(), "StateDisplayGridFragment", "Button Pressed",
                                "Edit", 0);

                    }

                });

            }
            return v;
        }
    }


    private void SetUpListView() {


        // Replaced on every load, so the add button check sees the latest count of current states.
        currentStateList = getCurrentStates();
        // An empty list shows the message and hides the list view, leaving any earlier adapter
        // attached but not shown.
        if (currentStateList.isEmpty()) {
            mNoStates.setVisibility(View.VISIBLE);
            mStateListView.setVisibility(View.GONE);
        } else {

            mNoStates.setVisibility(View.GONE);
            mStateListView.setVisibility(View.VISIBLE);

            // A new adapter is built on each load instead of updating the old one.
            mCurrentStateAdapter =
                    new StateTaxReturnAdapter((TSBaseActivity) getActivity(),
                            R.layout.state_tax_return_list_item, currentStateList);
            mStateListView.setAdapter(mCurrentStateAdapter);
        }

        // The add button is shown in both cases; its click handler enforces the one-state limit.
        mAddStateButton.setVisibility(View.VISIBLE);

    }

    private List<StateTaxReturn> getCurrentStates() {
        // Keeps only entries flagged IsCurrentState, in DAO order; for example, three loaded
        // states with one current give a one-item list.
        List<StateTaxReturn> items = getApplicationStateDAO().getStateList();
        List<StateTaxReturn> tempStateList =  new ArrayList<StateTaxReturn>();
        for (StateTaxReturn item : items) {
            if (item.IsCurrentState) {
                tempStateList.add(item);
            }
        }
        return tempStateList;
    }

     /**
      * Rebuilds the list whenever the bus delivers a loaded state list.
      */
     public void onEvent(final StateListLoadedEvent event) {
        SetUpListView();

    }
    public void onEvent(final StateDeletedEvent event) {
        // Asks for a fresh list, so the next StateListLoadedEvent drops the deleted state, and
        // then asks for a recalculation.
        getTSClientManager().getStateList();
        getEventBus().post(new UpdateCalculationEvent());
    }


    private void showNotEnoughInfoDialog(int titleRes) {
        // The given title string is put into the check_out_federal_taxes text, and the same
        // resource is used as the dialog title.
        String formattedMessage = String.format(getString(R.string.check_out_federal_taxes),
                getString(titleRes));

        getEventBus().post(new ShowAlertDialogEvent(titleRes, formattedMessage));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from the state entry screen, whatever its resultCode, triggers a
        // recalculation.
        if (requestCode == STATES_ENTRY_ACTIVITY) {
            getEventBus().post(new UpdateCalculationEvent());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list on every resume, so a state added in the add screen shows up on return.
        getTSClientManager().getStateList();
    }


}
