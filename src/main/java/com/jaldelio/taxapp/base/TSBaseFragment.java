/*
 * Base fragment that, in onCreate, has the hosting activity's TSApplication inject an auth
 * manager, REST client, client manager and application state into its fields, then exposes them
 * through getters. It registers with the default EventBus on resume and unregisters on pause, so
 * onEvent handlers here and in subclasses receive events only while the fragment is resumed.
 * Static helpers build argument bundles keyed by the constants declared here.
 */
package com.jaldelio.taxapp.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.jaldelio.taxapp.event.UpdateCalculationEvent;
import com.jaldelio.taxapp.model.ApplicationState;
import com.jaldelio.taxapp.model.ApplicationStateDAO;
import com.jaldelio.taxapp.model.AuthManager;
import com.jaldelio.taxapp.model.restclient.TSClient;
import com.jaldelio.taxapp.model.restclient.TSClientManager;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public abstract class TSBaseFragment extends Fragment
{
    /**
     * Evaluated per instance, so the log tag is the concrete subclass's simple name, not
     * TSBaseFragment.
     */
    public String TAG = getClass().getSimpleName();

    // Extras for bundling data to pass to other activities.
    public final static String ENTRY_TYPE = "ENTRY_TYPE";
    public final static String STATE_ID = "STATE_ID";
    public final static String NEW_STATE = "NEW_STATE";
    public final static String STATE_TYPE = "STATE_TYPE";

    public final static String DIALOG_FRAGMENT_TAG = "DIALOG_FRAGMENT_TAG";

    @Inject AuthManager mAuthManager;
    @Inject TSClient mTSClient;
    @Inject ApplicationState mTSApplicationState;
    @Inject TSClientManager mTSClientManager;

    public static Bundle setupFragmentBundle(EntryType type)
    {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ENTRY_TYPE, type);
        return bundle;
    }

    /**
     * Every value, even the Boolean, is stored as a Serializable; a null argument is stored under
     * its key rather than left out.
     */
    public static Bundle setupStateFragmentBundle(String stID, Boolean newState,
                                                  String stType)
    {
        Bundle bundle = new Bundle();
        bundle.putSerializable(STATE_ID, stID);
        bundle.putSerializable(NEW_STATE, newState);
        bundle.putSerializable(STATE_TYPE, stType);
        return bundle;
    }

    public EntryType getEntryType()
    {
        return EntryType.getEntryType(this);
    }

    public TSClient getTSClient()
    {
        return mTSClient;
    }

    /**
     * Depends on the injected state field, which is null until onCreate has run, so calling this
     * earlier throws a NullPointerException.
     */
    public ApplicationStateDAO getApplicationStateDAO()
    {
        return getApplicationState().getApplicationStateDAO();
    }

    public TSClientManager getTSClientManager()
    {
        return mTSClientManager;
    }

    public AuthManager getAuthManager()
    {
        return mAuthManager;
    }

    public EventBus getEventBus()
    {
        return EventBus.getDefault();
    }

    /**
     * Gives every subclass a public onEvent handler, which the default EventBus looks for when
     * registering in onResume; here it only logs.
     */
    public void onEvent(UpdateCalculationEvent updateCalculationEvent)
    {
        Log.d(TAG, "updateCalculationEvent!");
    }

    public ApplicationState getApplicationState()
    {
        return mTSApplicationState;
    }

    //used to register to EventBus for on[XYZ]Event(XYZEvent)
    @Override
    public void onResume()
    {
        super.onResume();
        // Must stay paired with the unregister in onPause, since EventBus rejects registering the
        // same object twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // getActivity() must be non-null and its application a TSApplication, or this cast fails;
        // the injected fields stay null until this call.
        TSApplication app = (TSApplication)getActivity().getApplication();
        app.inject(this);
    }
}
