/*
 * Creates a trial account off the UI thread and logs into it. A progress dialog is requested
 * before the call and dismissed afterwards through the event bus; on success the response goes to
 * the auth manager and the activity finishes.
 */
package com.jaldelio.taxapp.activity.login;

import android.os.AsyncTask;

import com.jaldelio.taxapp.base.TSBaseActivity;
import com.jaldelio.taxapp.event.DismissProgressDialogEvent;
import com.jaldelio.taxapp.event.ShowProgressDialogEvent;
import com.jaldelio.taxapp.model.restclient.JaldeLioException;
import com.jaldelio.taxapp.model.restclient.valueobject.AuthRecordResponse;
import com.jaldelio.taxapp.model.restclient.valueobject.AuthorizationResponse;

import de.greenrobot.event.EventBus;

class CreateTrialAccountTask extends AsyncTask<Void, Void, AuthRecordResponse> {

    private final EventBus mEventBus;
    private final TSBaseActivity mActivity;
    /**
     * Set in the background when the client call fails, then read in onPostExecute on the UI
     * thread to skip login.
     */
    JaldeLioException exception = null;

    CreateTrialAccountTask(EventBus eventBus, TSBaseActivity activity) {
        mEventBus = eventBus;
        mActivity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mEventBus.post(new ShowProgressDialogEvent("Creating Trial Account"));
    }

    @Override
    protected AuthRecordResponse doInBackground(Void... params) {
        AuthRecordResponse result = null;
        try {
            result = mActivity.getTSClient().createAccountTrial();
        } catch (JaldeLioException e) {
            exception = e;
        }
        return result;
    }

    @Override
    protected void onPostExecute(AuthRecordResponse authRecordResponse) {

        mEventBus.post(new DismissProgressDialogEvent());

        // On failure only the dialog is dismissed, and the activity stays open.
        if (exception == null) {
            mActivity.getAuthManager().loginTrial(new AuthorizationResponse(authRecordResponse));
            mActivity.finish();
        }
    }

}
