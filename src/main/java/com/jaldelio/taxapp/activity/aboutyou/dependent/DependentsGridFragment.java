/*
 * Lists the dependents held in application state and lets the user add, edit or delete them. Each
 * resume asks the client manager to fetch all dependents, and the list is rebuilt from the DAO
 * whenever a DependentsLoadedEvent arrives. A delete confirmed in a row's dialog goes to the
 * manager by id, and the DependentDeletedEvent that follows triggers a refetch. Adding and editing
 * both fill the DAO's dependent-to-edit slot, with a freshly built Dependent or the tapped row's
 * object, before DependentEntryActivity starts.
 */
package com.jaldelio.taxapp.activity.aboutyou.dependent;

import android.app.Activity;
import android.app.AlertDialog;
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

import butterknife.InjectView;
import butterknife.Views;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TSBaseActivity;
import com.jaldelio.taxapp.base.TSBaseFragment;
import com.jaldelio.taxapp.event.DependentDeletedEvent;
import com.jaldelio.taxapp.event.DependentsLoadedEvent;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.Dependent;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.DependentBuilder;
import com.jaldelio.taxapp.util.AppUtil;

import java.util.List;

public class DependentsGridFragment extends TSBaseFragment {

    @InjectView(R.id.mAddDependentButton)
    ImageView mAddDependentButton;

    @InjectView(R.id.mAddedDependentsList)
    ListView addedDependentsList;

    @InjectView(R.id.mNoDependents)
    TextView mNoDependents;

    public List<Dependent> mDependents;
    /**
     * Replaced on every load by setupDependentsList; nothing else in this class reads it.
     */
    private ArrayAdapter<Dependent> mDependentsListAdapter;

    @Override
    public void onResume() {
        super.onResume();
        // Refetches each time the screen resumes, so changes made in DependentEntryActivity show
        // after the user returns. The list is rebuilt only when DependentsLoadedEvent arrives.
        getTSClientManager().getAllDependents();
    }

    /**
     * Ignores the event's data and rereads the DAO, so the DAO must already hold the new list when
     * this event is delivered.
     */
    public void onEvent(DependentsLoadedEvent event) {
        setupDependentsList();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dependents_grid, container, false);
        // Must run before the listener setup below, which uses mAddDependentButton.
        Views.inject(this, view);

        mAddDependentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank Dependent goes into the shared edit slot first, because the yes/no
                // dependent dialogs read and write whatever getDependentToEdit returns.
                getApplicationStateDAO().setDependentToEdit(new DependentBuilder().build());
                Intent intent = DependentEntryActivity.buildIntent(getActivity(), DependentEntryActivity.class);
                startActivity(intent);
                AppUtil.sendEvent(getActivity(), "DependentsGridFragment", "Button Pressed", "Add", 0L);
            }
        });

        AppUtil.sendScreen(getActivity(), "DependentsGridFragment");

        return view;
    }

    private void setupDependentsList() {
        List<Dependent> dependents = getApplicationStateDAO().getDependents();
        // An empty list shows only the no-dependents text, and a non-empty one shows only the
        // ListView. A null list would throw at size().
        if(dependents.size() == 0){
            addedDependentsList.setVisibility(View.GONE);
            mNoDependents.setVisibility(View.VISIBLE);
        } else {
            addedDependentsList.setVisibility(View.VISIBLE);
            mNoDependents.setVisibility(View.GONE);
        }

        // A fresh adapter is made on each load instead of updating the old one. The cast requires
        // the host activity to be a TSBaseActivity.
        mDependentsListAdapter = new DependentsListAdapter((TSBaseActivity) getActivity(), R.layout.dependent_list_view, dependents);
        addedDependentsList.setAdapter(mDependentsListAdapter);
    }

    /**
     * Builds one row per Dependent from the given layout. Each row shows the dependent's full
     * name, has a delete icon that asks for confirmation, and opens the entry screen for that
     * dependent when tapped.
     */
    private class DependentsListAdapter extends ArrayAdapter<Dependent> {
        private final TSBaseActivity mActivity;
        private final int mTextViewResourceId;
        private final List<Dependent> mObjects;

        public DependentsListAdapter(TSBaseActivity activity, int resource, List<Dependent> objects) {
            super(activity, resource, objects);
            mActivity = activity;
            mTextViewResourceId = resource;
            mObjects = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService( Activity.LAYOUT_INFLATER_SERVICE );

            // Captured as final so the click listeners act on this row's dependent.
            final Dependent dependent = mObjects.get(position);

            // A new row is inflated on each call; convertView is not reused.
            View view = layoutInflater.inflate(mTextViewResourceId, parent, false);
            TextView listTitle = (TextView) view.findViewById(R.id.listTitle);
            listTitle.setText(dependent.getFullname());

            ImageView deleteButton = (ImageView) view.findViewById(R.id.mDeleteButton);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder adb = new AlertDialog.Builder(getActivity());
                    adb.setTitle("Delete Dependent?");
                    adb.setIcon(android.R.drawable.ic_dialog_alert);
                    adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only the id is sent here. The row stays until DependentDeletedEvent
                            // triggers a refetch and the list is rebuilt.
                            getTSClientManager().deleteDependent(dependent.mDependentID);
                            AppUtil.sendEvent(getActivity(), "DependentsGridFragment", "Button Pressed", "Delete", 0L);
                        }
                    });

                    adb.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    adb.show();
                }
            });

            view.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    // Puts the tapped dependent in the edit slot before starting the entry screen,
                    // the same slot the add button fills with a blank one.
                    getApplicationStateDAO().setDependentToEdit(dependent);
                    Intent intent = DependentEntryActivity.buildIntent(getActivity(), DependentEntryActivity.class);
                    startActivity(intent);
                    AppUtil.sendEvent(getActivity(), "DependentsGridFragment", "Button Pressed", "Edit", 0L);
                }
            });

            return view;
        }
    }

    /**
     * Refetches after a delete so the next DependentsLoadedEvent rebuilds the list without the
     * removed dependent.
     */
    public void onEvent(DependentDeletedEvent event) {
        getTSClientManager().getAllDependents();
    }

}
