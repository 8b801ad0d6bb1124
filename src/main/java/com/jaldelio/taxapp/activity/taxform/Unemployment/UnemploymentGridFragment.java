/*
 * Lists the unemployment entries held in application state and lets the user add, edit or delete
 * them. updateDisplayFromApplicationState redraws the screen, and the DataUpdateSuccessfulEvent
 * handler calls it only for UNEMPLOYMENT updates. The add button and row taps only stage data,
 * through application state or the client manager; the edit activity is started from the
 * UnemploymentLoadedEvent handler. A confirmed delete goes to the client manager, and an
 * UnemploymentDataDeletedEvent starts a fresh asynchronous fetch of the whole list. Analytics
 * events are sent for the screen and for each add, edit or delete press.
 */
package com.jaldelio.taxapp.activity.taxform.Unemployment;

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

import butterknife.InjectView;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TSBaseActivity;
import com.jaldelio.taxapp.base.TSLiveFragment;
import com.jaldelio.taxapp.event.DataUpdateSuccessfulEvent;
import com.jaldelio.taxapp.event.UnemploymentDataDeletedEvent;
import com.jaldelio.taxapp.event.UnemploymentLoadedEvent;
import com.jaldelio.taxapp.model.restclient.valueobject.unemployment.Unemployment;
import com.jaldelio.taxapp.util.AppUtil;

import java.util.List;

public class UnemploymentGridFragment extends TSLiveFragment {
// ------------------------------ FIELDS ------------------------------

    private ArrayAdapter<Unemployment> m1099ArrayAdapter;

    /**
     * UnemploymentGridFragment$$ViewInjector assigns these three fields directly and nulls them in
     * reset, so they must stay non-private and keep these types.
     */
    @InjectView(R.id.m1099GListView) ListView m1099GListView;
    @InjectView(R.id.mAdd1099GButton) ImageView mAdd1099Button;
    @InjectView(R.id.mNo1099) TextView mNo1099s;

// --------------------- GETTER / SETTER METHODS ---------------------

    @Override
    public int getViewResourceId() {
        return R.layout.unemployment_grid_fragment;
    }

// -------------------------- OTHER METHODS --------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mAdd1099Button is used right after this call, so the button must already be bound when
        // the superclass returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        mAdd1099Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item to edit must be in application state before the event is posted,
                // because the edit screen reads its data from there. The edit screen then opens
                // from onEvent(UnemploymentLoadedEvent).
                getApplicationState().setUnemploymentDataToEdit(new Unemployment());
                getEventBus().post(new UnemploymentLoadedEvent());

                AppUtil.sendEvent(getActivity(), "UnemploymentGridFragment", "Button Pressed", "Add", 0L);
            }
        });

        AppUtil.sendScreen(getActivity(), "UnemploymentGridFragment");

        return view;
    }

    /**
     * Starts UnemploymentEditActivity for every UnemploymentLoadedEvent this fragment receives,
     * whether the add button or other code posted it. The event itself carries no data.
     */
    public void onEvent(UnemploymentLoadedEvent event) {
        Intent intent = UnemploymentEditActivity.buildIntent(getActivity(), UnemploymentEditActivity.class);
        startActivity(intent);
    }

    public void onEvent(DataUpdateSuccessfulEvent event) {
        // Other update types are ignored, so saves of other forms don't rebuild this list.
        if (event.getUpdateType() == DataUpdateSuccessfulEvent.UpdateType.UNEMPLOYMENT) {
            updateDisplayFromApplicationState();
        }
    }

    @Override
    public void updateDisplayFromApplicationState() {
        List<Unemployment> unemploymentList = getApplicationStateDAO().getUnemploymentList();

        // Null and empty lists are treated alike: the empty-state text shows, and the list is set
        // to GONE so it takes no space.
        if (unemploymentList == null || unemploymentList.size() == 0) {
            mNo1099s.setVisibility(View.VISIBLE);
            m1099GListView.setVisibility(View.GONE);
        } else {
            mNo1099s.setVisibility(View.GONE);
            m1099GListView.setVisibility(View.VISIBLE);

            // The adapter wraps the DAO's list directly. The cast needs the host activity to be a
            // TSBaseActivity, otherwise it throws ClassCastException.
            m1099ArrayAdapter = new UnemploymentAdapter((TSBaseActivity) getActivity(), R.layout.w2_list_item, unemploymentList);

            /*
             * Assign the adapter to the list view and thus, bind the data to
             * the user interface.
             */
            m1099GListView.setAdapter(m1099ArrayAdapter);
        }
    }

    /**
     * Draws one row per Unemployment, with the payer name as title, a delete button and a
     * tap-to-edit handler, each bound to that row's item.
     */
    class UnemploymentAdapter extends ArrayAdapter<Unemployment> {
        private final TSBaseActivity mActivity;
        private final int mTextViewResourceId;
        private final List<Unemployment> m1099List;

        public UnemploymentAdapter(TSBaseActivity activity, int textViewResourceId, List<Unemployment> objects) {
            super(activity, textViewResourceId, objects);

            mActivity = activity;
            mTextViewResourceId = textViewResourceId;
            m1099List = objects;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater layoutInflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Captured as final so the listeners created below act on this position's entry.
            final Unemployment unemployment = m1099List.get(position);

            // A new row is inflated on every call and convertView is never reused, so no earlier
            // row's listeners carry over. Because the parent is null, layout attributes on the
            // row's root element are not applied.
            convertView = layoutInflater.inflate(mTextViewResourceId, null);

            TextView text = (TextView) convertView.findViewById(R.id.listTitle);
            // A null PayerName leaves the title blank.
            text.setText(unemployment.PayerName);

            ImageView deleteButton = (ImageView) convertView.findViewById(R.id.mDeleteButton);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder adb = new AlertDialog.Builder(getActivity());
                    adb.setTitle("Delete Unemployment?");
                    adb.setIcon(android.R.drawable.ic_dialog_alert);
                    adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Only OK deletes. Nothing in the grid changes here; it redraws only
                            // through the DataUpdateSuccessfulEvent handler.
                            getTSClientManager().deleteUnemployment(unemployment.Id);

                            AppUtil.sendEvent(getActivity(), "UnemploymentGridFragment", "Button Pressed", "Delete", 0L);
                        }
                    });
                    adb.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel only dismisses the dialog; nothing is deleted or logged.
                            dialog.cancel();
                        }
                    });
                    adb.show();
                }
            });

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks the client manager to load this entry by Id. No activity is started
                    // here; in this class only the UnemploymentLoadedEvent handler starts the edit
                    // screen.
                    getTSClientManager().load1099GToEdit(unemployment.Id);

                    AppUtil.sendEvent(getActivity(), "UnemploymentGridFragment", "Button Pressed", "Edit", 0L);
                }
            });

            return convertView;
        }
    }

    /**
     * Re-fetches every entry after a delete. The redraw happens in the DataUpdateSuccessfulEvent
     * handler, not here.
     */
    public void onEvent(UnemploymentDataDeletedEvent event) {
        getTSClientManager().getAll1099GAsync();
    }
}
