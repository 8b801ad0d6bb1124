/*
 * Provides the common form dialog. onCreate injects the service fields and reads the title from
 * the arguments, then onCreateDialog inflates the subclass layout into an AlertDialog with OK and
 * Cancel. When the dialog is shown, the OK button is wired to the subclass listener. While resumed
 * the fragment is registered on the default EventBus and refreshes its display from application
 * state, and onPause unregisters it.
 */
package com.jaldelio.taxapp.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Views;

import com.jaldelio.taxapp.event.DataUpdateSuccessfulEvent;
import com.jaldelio.taxapp.event.UpdateCalculationEvent;
import com.jaldelio.taxapp.model.ApplicationState;
import com.jaldelio.taxapp.model.ApplicationStateDAO;
import com.jaldelio.taxapp.model.AuthManager;
import com.jaldelio.taxapp.model.restclient.TSClient;
import com.jaldelio.taxapp.model.restclient.TSClientManager;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

/**
 * Representational class for all the dialogs in the JaldeLioApp
 */
public abstract class TSBaseDialogFragment extends DialogFragment implements
        AutoUpdateFragment {
    private DialogInterface.OnClickListener mNegativeButtonClickListener;
    public static final String ENTRY_TYPE = "ENTRY_TYPE";
    public static final String DIALOG_TITLE = "DIALOG_TITLE";

    public String TAG = getClass().getSimpleName();

    @Inject
    AuthManager mAuthManager;

    @Inject
    TSClient mTSClient;
    @Inject
    ApplicationState mTSApplicationState;
    @Inject
    TSClientManager mTSClientManager;
    private String mTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((TSApplication) getActivity().getApplication()).inject(this);

        // getArguments() must be non-null, so instances need a Bundle such as the one
        // setupFragmentBundle builds. A missing title is simply null.
        mTitle = getArguments().getString(DIALOG_TITLE);
        // Built here because getDefaultAlertDialog uses it, so that builder must not be called
        // before onCreate.
        mNegativeButtonClickListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dismiss();
            }
        };
    }

    public ApplicationStateDAO getApplicationStateDAO() {
        return getApplicationState().getApplicationStateDAO();
    }

    protected abstract View.OnClickListener getSubmitButtonListener();

    protected AlertDialog.Builder getDefaultAlertDialog() {
        return new AlertDialog.Builder(getActivity())
                .setTitle(mTitle)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel,
                        mNegativeButtonClickListener);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        LayoutInflater inflater = getActivity()
                .getLayoutInflater();
        View view = inflater.inflate(getViewResourceId(),
                (ViewGroup) getView(), false);

        // Binds the subclass's view fields to the inflated layout before the dialog exists, so the
        // submit listener can read them.
        Views.inject(this, view);

        final AlertDialog alertDialog = getDefaultAlertDialog()
                .setView(view).create();

        // The positive button exists only once the dialog is shown, hence the OnShowListener.
        // Replacing the button's own click listener bypasses AlertDialog's automatic dismiss, so
        // the dialog stays open unless the subclass listener closes it, for example after failed
        // validation.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {

                Button b = ((AlertDialog) dialog)
                        .getButton(AlertDialog.BUTTON_POSITIVE);
                b.setOnClickListener(getSubmitButtonListener());
            }
        });

        return alertDialog;
    }

    public TSClient getTSClient() {
        return mTSClient;
    }

    public TSClientManager getTSClientManager() {
        return mTSClientManager;
    }

    public AuthManager getAuthManager() {
        return mAuthManager;
    }

    public EntryType getEntryType() {
        return EntryType.getEntryType(this);
    }

    public EventBus getEventBus() {
        return EventBus.getDefault();
    }

    /**
     * Only logs; subclasses that need to react must override it.
     */
    public void onEvent(UpdateCalculationEvent event) {
        Log.d(TAG, "updateCalculationEvent!");
    }

    /**
     * Abstract, so every subclass handles DataUpdateSuccessfulEvent while it is registered on the
     * bus.
     */
    public abstract void onEvent(DataUpdateSuccessfulEvent event);

    public ApplicationState getApplicationState() {
        return mTSApplicationState;
    }

    /**
     * Produces the argument Bundle that onCreate expects: the title under DIALOG_TITLE and the
     * serialized entry type under ENTRY_TYPE.
     */
    public static Bundle setupFragmentBundle(final String title, final EntryType entryType) {
        final Bundle args = new Bundle();
        args.putString(TSBaseDialogFragment.DIALOG_TITLE, title);
        args.putSerializable(TSBaseDialogFragment.ENTRY_TYPE, entryType);

        return args;
    }

    /**
     * Updates the view to force the current view and valid values
     */
    public void onResume() {
        super.onResume();
        // Registration comes before updateDisplayFromApplicationState, so events posted during
        // that refresh can already reach this fragment.
        EventBus.getDefault().register(this);

        updateDisplayFromApplicationState();
    }


    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

}
