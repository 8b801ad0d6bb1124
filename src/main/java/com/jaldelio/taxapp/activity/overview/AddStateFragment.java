/*
 * Lets the user pick a state to add to the tax return, then its residency type. Each resume asks
 * the client manager for the state list, and the StateListLoadedEvent handler fills the list with
 * states not already on the return. Tapping an available state stores it and requests its
 * definition asynchronously. The StateDefinitionLoadedEvent handler then offers the residency
 * types in a dialog. A choice opens StatesActivity with that state and type and finishes this
 * activity.
 */
package com.jaldelio.taxapp.activity.overview;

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
import butterknife.Views;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TSBaseFragment;
import com.jaldelio.taxapp.event.StateDefinitionLoadedEvent;
import com.jaldelio.taxapp.event.StateListLoadedEvent;
import com.jaldelio.taxapp.event.StatesFullDataLoadedEvent;
import com.jaldelio.taxapp.model.restclient.valueobject.states.StateDefinition;
import com.jaldelio.taxapp.model.restclient.valueobject.states.StateTaxReturn;
import com.jaldelio.taxapp.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class AddStateFragment extends TSBaseFragment {
    @InjectView(R.id.stateListView)
    ListView stateListView;
    /**
     * The state whose definition was last requested; the residency dialog's click handler reads
     * its StID.
     */
    private StateTaxReturn mSelectedState;
    private StateTaxReturnAdapter mStateAdapter;
    /**
     * States already on the return, captured by SetUpListView; the residency check in the
     * definition handler reads it, so the list must be loaded before a definition arrives.
     */
    private List<StateTaxReturn> currentStateList;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.add_state_fragment, container, false);
        Views.inject(this, v);
        AppUtil.sendScreen(getActivity(), "AddStateFragment");
        return v;
    }

    public void onEvent(StateListLoadedEvent stateListLoadedEvent) {
        SetUpListView();
    }

    public void onEvent(StatesFullDataLoadedEvent statesFullDataLoadedEvent) {
    }

    public void onEvent(StateDefinitionLoadedEvent stateDefinitionLoadedEvent) {
        // Resident is offered only when no current state already has that residency, so a second
        // resident state is not offered from here.
        boolean hasResident = false;
        final List<String> types = new ArrayList<String>();

        // Remove any residency options that already exist
        for(StateTaxReturn state : currentStateList) {
            if(state.ResidencyTypeDisplay.equals("Resident")) {
                hasResident = true;
                break;
            }
        }

        // Each flag counts only when it is exactly the string "true", so "True" adds nothing. With
        // a resident state present and both flags off, the dialog has no items.
        StateDefinition def = getApplicationStateDAO().getStateDefinition();
        if(!hasResident) {
            types.add("Resident");
        }
        if(def.PartYearAvailable.equals("true")) {
            types.add("Part Year");
        }
        if(def.NonResidentAvailable.equals("true")) {
            types.add("Non-Resident");
        }

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setTitle("Select State Type");
        // The click handler captures this array, so the index which maps straight back to a label;
        // with types [Resident, Part Year], which 1 gives "Part Year".
        final String[] nameArray = new String[types.size()];
        types.toArray(nameArray);
        alertDialog.setItems(nameArray, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                Toast.makeText(getActivity(), "Selected "+nameArray[which],
                        Toast.LENGTH_SHORT).show();
                // The extras carry the new-state flag, the selected state's StID and the chosen
                // label. Finishing afterwards means back does not return to this picker.
                Intent intent = StatesActivity.buildIntent(getActivity(), StatesActivity.class);
                intent.putExtra("NEW_STATE", true);
                intent.putExtra("STATE_ID", mSelectedState.StID);
                intent.putExtra("STATE_TYPE", nameArray[which]);
                startActivity(intent);
                getActivity().finish();

                AppUtil.sendEvent(getActivity(), "AddStateFragment",
                        "State Pressed", mSelectedState.StID, 0);
                AppUtil.sendEvent(getActivity(), "AddStateFragment",
                        "Residency Type Pressed", nameArray[which], 0);
            }
        });
        alertDialog.show();

    }

    private void SetUpListView() {
        // Current states come from one getStateList call and are removed from the list returned by
        // a second call. removeAll matches by StateTaxReturn.equals, so only entries equal to a
        // current state drop out.
        currentStateList = getCurrentStates();
        List<StateTaxReturn> selectableStateList = getApplicationStateDAO().getStateList();
        selectableStateList.removeAll(currentStateList);
        mStateAdapter = new StateTaxReturnAdapter(getActivity(), R.layout.state_tax_return_list_item, selectableStateList);
        stateListView.setAdapter(mStateAdapter);
    }

    private List<StateTaxReturn> getCurrentStates() {
        List<StateTaxReturn> items = getApplicationStateDAO().getStateList();
        List<StateTaxReturn> tempStateList = new ArrayList<StateTaxReturn>();
        for(StateTaxReturn item : items) {
            if(item.IsCurrentState) {
                tempStateList.add(item);
            }
        }
        return tempStateList;
    }

    @Override
    public void onResume() {
        super.onResume();
        getTSClientManager().getStateList();
    }

    class StateTaxReturnAdapter extends ArrayAdapter<StateTaxReturn> {
        private int mTextViewResourceId;
        private List<StateTaxReturn> mObjects;
        private Context mContext;

        public StateTaxReturnAdapter(Context context, int textViewResourceId, List<StateTaxReturn> objects) {
            super(context, textViewResourceId, objects);
            mContext = context;
            mTextViewResourceId = textViewResourceId;
            mObjects = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;

            // Row views are recycled, so the text and click listener below are set again for every
            // position rather than kept from an old row.
            if (v == null) {
                LayoutInflater vi;
                vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(mTextViewResourceId, parent, false);
            }

            final StateTaxReturn state = mObjects.get(position);

            if (state != null) {
                TextView stateName = (TextView) v.findViewById(R.id.mStIDText);
                TextView stateMessage = (TextView) v.findViewById(R.id.mStMessage);
                ImageView deleteButton = (ImageView) v.findViewById(R.id.mStDeleteButton);
                deleteButton.setVisibility(View.GONE);

                stateName.setText(state.StName);

                // A state that is neither current nor accepting web returns reads Unavailable;
                // otherwise the line is blank. A current state is then overwritten with its
                // residency display, so a current resident state shows Resident even if
                // AcceptsWebReturn is false.
                if(!state.AcceptsWebReturn && !state.IsCurrentState) {
                    stateMessage.setText("Unavailable");
                } else {
                    stateMessage.setText("");
                }

                if(state.IsCurrentState) {
                    stateMessage.setText(state.ResidencyTypeDisplay);
                }

                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The already-current check runs before the availability check, so a
                        // current state that rejects web returns gets the already-on-return toast.
                        if(state.IsCurrentState) {
                            Toast.makeText(getContext(), state.StName + " is already on your Tax Return", Toast.LENGTH_LONG).show();
                        } else if(!state.AcceptsWebReturn) {
                            Toast.makeText(getContext(), state.StName + " is currently unavailable.", Toast.LENGTH_LONG).show();
                        } else {
                            // Load the state's definition to offer its residency types
                            mSelectedState = state;
                            getTSClientManager().getStateDefinitionAsync(state.StID);
                        }

                    }
                });
            }

            return v;
        }


    }
}
