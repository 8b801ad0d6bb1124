/*
 * Serves as the shared base for the app's activities. onCreate fills its service fields through
 * the application's injector, and the activity listens on the default EventBus only between
 * onResume and onPause. Bus events become UI work: alert and progress dialogs, action bar setup,
 * realtime calculation threads, logout and the no-network restart. The options menu routes each
 * item to navigation, a bus event or an analytics call. State flags arrive as boolean Intent
 * extras under NO_NETWORK, LOGOUT and TIMEOUT and are reset once their alert is posted.
 */
package com.jaldelio.taxapp.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import butterknife.Views;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.activity.RealtimeCalculationHandlerThread;
import com.jaldelio.taxapp.activity.login.RegisterAccountActivity;
import com.jaldelio.taxapp.activity.login.SplashActivity;
import com.jaldelio.taxapp.activity.summary.SummaryActivity;
import com.jaldelio.taxapp.activity.taxform.w2.W2EditActivity;
import com.jaldelio.taxapp.calculator.CalculatorFragment;
import com.jaldelio.taxapp.event.CalculationUpdateCompleteEvent;
import com.jaldelio.taxapp.event.DismissAlertDialogEvent;
import com.jaldelio.taxapp.event.DismissProgressDialogEvent;
import com.jaldelio.taxapp.event.NoNetworkConnectionEvent;
import com.jaldelio.taxapp.event.NoNetworkConnectionNoticeDismissedEvent;
import com.jaldelio.taxapp.event.SetupActionBarEvent;
import com.jaldelio.taxapp.event.ShowAlertDialogEvent;
import com.jaldelio.taxapp.event.ShowProgressDialogEvent;
import com.jaldelio.taxapp.event.UpdateCalculationEvent;
import com.jaldelio.taxapp.model.ApplicationState;
import com.jaldelio.taxapp.model.ApplicationStateDAO;
import com.jaldelio.taxapp.model.AuthManager;
import com.jaldelio.taxapp.model.TSSharedPreference;
import com.jaldelio.taxapp.model.restclient.TSClient;
import com.jaldelio.taxapp.model.restclient.TSClientManager;
import com.jaldelio.taxapp.ui.AlertDialogFragment;
import com.jaldelio.taxapp.ui.HTMLAlertDialogFragment;
import com.jaldelio.taxapp.ui.HTMLDialogFragment;
import com.jaldelio.taxapp.ui.LogoutEvent;
import com.jaldelio.taxapp.util.ActionBarUtil;
import com.jaldelio.taxapp.util.AppUtil;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public abstract class TSBaseActivity extends ActionBarActivity {

    /**
     * Resolved from the runtime class, so log lines carry the concrete subclass name rather than
     * this base class.
     */
    public final String TAG = this.getClass().getSimpleName();
    public static final String NO_NETWORK = "NO_NETWORK";
    public static final String LOGOUT = "LOGOUT";
    public static String TIMEOUT = "TIMEOUT";
    private ProgressDialog mProgress;
    private RealtimeCalculationHandlerThread mCalculationHandlerThread;
    @Inject
    TSClient mTSClient;
    @Inject
    TSClientManager mTSClientManager;
    @Inject
    AuthManager mAuthManager;

    @Inject
    ApplicationState mTSApplicationState;

    private boolean mNoNetworkError;
    /**
     * Holds only the most recently shown alert, so dismissAlertDialog() can close that one but no
     * earlier alert.
     */
    private DialogFragment mDialogFragment;
    private final static String ALERT_DIALOG_FRAGMENT = "ALERT_DIALOG_FRAGMENT";
    /**
     * While true the Summary menu item is hidden. A subclass must set it to false before the
     * options menu is built, and even then the item keeps whatever visibility the menu resource
     * gives it.
     */
    public boolean hideSummary = true;

    /**
     * Helper method for building an intent for a specific activity
     * @param caller the context of the Activity calling this method
     * @param clazz the Class of the Activity to start
     * @return an Intent
     */
    public static <T extends Activity> Intent buildIntent(Activity caller, Class<T> clazz) {
        return new Intent(caller, clazz);
    }

    public ApplicationStateDAO getApplicationStateDAO() {
        return getTSApplicationState().getApplicationStateDAO();
    }

    public void startFormsActivity() {
        // Comparing class names makes the call do nothing on the Summary screen itself. From any
        // other screen it asks for a fresh calculation and moves to Summary.
        if (!this.getClass().getName().equals(SummaryActivity.class.getName())) {
            Intent intent = new Intent(this, SummaryActivity.class);
            getEventBus().post(new UpdateCalculationEvent());
            // CLEAR_TOP with SINGLE_TOP brings an existing Summary instance back to the top and
            // removes the activities above it, instead of stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            // Zero animations plus finish() make the switch look like this screen being replaced
            // rather than a forward step.
            overridePendingTransition(0, 0);
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final MenuInflater inflater = getMenuInflater();

        getAuthManager().getAuthorizationResponse();
        inflater.inflate(R.menu.main_menu, menu);

        final MenuItem createTrialItem = menu.findItem(R.id.menu_create_trial);

        TSSharedPreference tsSharedPreference = getTSSharedPreference();
        // The trial-conversion item is shown only for trial accounts. getTSSharedPreference builds
        // a new TSSharedPreference on each call.
        createTrialItem.setVisible(tsSharedPreference.isTrialAccount());

        final MenuItem summaryItem = menu.findItem(R.id.menu_summary);
        if (hideSummary) {
            summaryItem.setVisible(false);
        }

        return super.onCreateOptionsMenu(menu);
    }

    public TSSharedPreference getTSSharedPreference() {
        return new TSSharedPreference(this);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int itemId = item.getItemId();

        switch (itemId) {
            case android.R.id.home:
                // Only W2EditActivity navigates up to its declared parent. Every other screen
                // finishes and returns to whatever is beneath it.
                if (this instanceof W2EditActivity) {
                    NavUtils.navigateUpFromSameTask(this);
                } else {
                    finish();
                }
                break;
            case R.id.menu_summary:
                // When canDoCalc() is false the summary is not loaded. Instead the user gets an
                // alert whose message is the check_out_federal_taxes string formatted with the
                // review_and_efile text.
                if (getApplicationStateDAO().canDoCalc()) {
                    getTSClientManager().loadSummary();
                } else {
                    final String formattedMessage = String.format(getString(R.string.check_out_federal_taxes), getString(R.string.review_and_efile));
                    getEventBus().post(new ShowAlertDialogEvent(R.string.review_and_efile, formattedMessage));
                }

                AppUtil.sendEvent(this, "Menu", "Button Pressed", "Summary", 0L);
                break;
            case R.id.menu_logout:

                // Logout goes through the bus, so onEvent(LogoutEvent) handles it on whichever
                // activity is registered, normally this resumed one.
                getEventBus().post(new LogoutEvent());

                AppUtil.sendEvent(this, "Menu", "Button Pressed", "Logout", 0L);
                break;

            case R.id.menu_create_trial:
                final Intent intent = TSBaseActivity.buildIntent(this, RegisterAccountActivity.class);
                intent.putExtra("CONVERT_TRIAL", true);
                startActivity(intent);

                AppUtil.sendEvent(this, "Menu", "Button Pressed", "Save Progress", 0L);
                break;

            case R.id.menu_refresh:
                // This reaches onEvent(UpdateCalculationEvent) below, which starts a new
                // calculation thread.
                getEventBus().post(new UpdateCalculationEvent());
                AppUtil.sendEvent(this, "Menu", "Button Pressed", "Refresh", 0L);
                break;

            case R.id.menu_calculator:
                // Create a new instance of CalculatorFragment and show it like any other Dialog
                final CalculatorFragment calculatorFragmentDialog = new CalculatorFragment();

                final FragmentManager fm = getSupportFragmentManager();
                calculatorFragmentDialog.show(fm, "HelpDialog");

                AppUtil.sendEvent(this, "Menu", "Button Pressed", "Calculator", 0L);
                break;


            case R.id.legal_disclosure:

                final String url = "https://www.vendor.example/policies/privacy";
                final Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);

                AppUtil.sendEvent(this, "Menu", "Button Pressed", "Legal Disclosure", 0L);
                break;

            case R.id.menu_help:
                final String subject = "Android JaldeLio GO Feedback";
                final String text = AppUtil.getFeedbackEmailText(this, getAuthManager().getAuthorizationResponse());
                AppUtil.sendEmail(this, AppUtil.feedbackEmail, subject, text);

                AppUtil.sendEvent(this, "Menu", "Button Pressed", "Help", 0L);
                break;

            case R.id.menu_rate:
                AppUtil.goToStore(this);

                AppUtil.sendEvent(this, "Menu", "Button Pressed", "Rate App", 0L);
                break;
        }

        // Returns true for every item, including ids not listed above, so the selection is treated
        // as consumed here.
        return true;
    }

    protected EventBus getEventBus() {
        return EventBus.getDefault();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here and registering in onResume means a subclass instance reacts to bus
        // events only while it is resumed.
        getEventBus().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration comes before handleStateChanges so the alerts it posts reach this
        // activity's own ShowAlertDialogEvent handler.
        getEventBus().register(this);

        handleStateChanges(getIntent());
    }

    private void handleStateChanges(Intent intent) {
        // Each flag is read from the activity's current Intent and written back as false after its
        // alert is posted. For example, an activity started with NO_NETWORK true shows the
        // no-network alert on its first resume and nothing on the next.
        if (getIntent().getBooleanExtra(TSBaseActivity.NO_NETWORK, false)) {
            // The dismissal event attached here is what clears the no-network flag in
            // onEvent(NoNetworkConnectionNoticeDismissedEvent).
            getEventBus().post(new ShowAlertDialogEvent(R.string.no_network_connection, getString(R.string.network_connection_required), new NoNetworkConnectionNoticeDismissedEvent()));
            getIntent().putExtra(TSBaseActivity.NO_NETWORK, false);
        }

        if (getIntent().getBooleanExtra(TSBaseActivity.LOGOUT, false)) {
            getEventBus().post(new ShowAlertDialogEvent(R.string.signed_out, getString(R.string.signed_out_message)));
            getIntent().putExtra(TSBaseActivity.LOGOUT, false);
        }

        if (getIntent().getBooleanExtra(TSBaseActivity.TIMEOUT, false)) {
            getEventBus().post(new ShowAlertDialogEvent(R.string.session_expired, getString(R.string.session_expired_message)));
            getIntent().putExtra(TSBaseActivity.TIMEOUT, false);
        }

    }

    public void onEvent(NoNetworkConnectionNoticeDismissedEvent event) {
        // Resetting the displayed flag lets the next NoNetworkConnectionEvent trigger a restart
        // again. Both dialogs are then closed through the bus.
        getApplicationStateDAO().setNoNetworkErrorDisplayed(false);
        getEventBus().post(new DismissAlertDialogEvent());
        getEventBus().post(new DismissProgressDialogEvent());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The injected fields, and the getters that return them, stay null until the injection
        // right after this call.
        super.onCreate(savedInstanceState);
        ((TSApplication) getApplication()).inject(this);
    }

    private ActionBar setupActionBar(SetupActionBarEvent event) {
        // Invalidating the options menu makes onCreateOptionsMenu run again, which re-applies the
        // trial and summary visibility rules.
        supportInvalidateOptionsMenu();

        final ActionBar actionBar = ActionBarUtil.getDefaultActionBarConfig(this);
        actionBar.setTitle(event.getTitle(this));
        // The same flag enables the home button and shows it as an up arrow, which
        // onOptionsItemSelected handles under android.R.id.home.
        actionBar.setHomeButtonEnabled(event.mUpButtonEnabled);
        actionBar.setDisplayHomeAsUpEnabled(event.mUpButtonEnabled);

        return actionBar;
    }

    protected void setViewAndInject(final int viewRes) {
        setContentView(viewRes);
        // The layout must be set before Views.inject so the view bindings can find their views.
        Views.inject(this);
    }

    public void onEvent(SetupActionBarEvent event) {
        setupActionBar(event);
    }

    public void onEvent(NoNetworkConnectionEvent event) {
        // The displayed flag in ApplicationStateDAO stops repeated no-network events from
        // restarting more than once until the notice is dismissed.
        if (!getApplicationStateDAO().getNoNetworkErrorDisplayed()) {

            final Intent intent = SplashActivity.buildIntent(TSBaseActivity.this, getClass());

            //clear the activity stack: this flag clears everything out of the stack and puts us on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // The flag is set before startActivity, so a second event arriving in the meantime
            // already sees it as true.
            getApplicationStateDAO().setNoNetworkErrorDisplayed(true);
            intent.putExtra(NO_NETWORK, true);

            startActivity(intent);
        }
    }

    public void onEvent(CalculationUpdateCompleteEvent event) {
        Log.d(TAG, "calculation complete event completed!!!");
        // The field is null until the first UpdateCalculationEvent has been handled, and only the
        // latest thread is quit here.
        if (mCalculationHandlerThread != null) {
            mCalculationHandlerThread.quit();
        }
    }

    public void onEvent(LogoutEvent event) {
        getAuthManager().logout(this);
    }

    public void onEvent(UpdateCalculationEvent event) {
        Log.d(TAG, "buildIntent realtime calculation!");
        // Each event starts a new thread, which quits itself when its polling ends. The field
        // keeps only the latest one.
        mCalculationHandlerThread = new RealtimeCalculationHandlerThread(this, getEventBus());
        mCalculationHandlerThread.start();
    }

    public void onEvent(ShowAlertDialogEvent event) {
        // Any progress dialog is dismissed through the bus first, so it is not left on screen
        // together with the alert.
        EventBus.getDefault().post(new DismissProgressDialogEvent());
        // A JSON error wins and is shown as HTML. Failing that, showHTMLMessage picks the HTML
        // dialog. Otherwise a plain alert is built that also carries the event's follow-up bus
        // event and cancel-button flag.
        if (event.mJaldeLioJsonError != null) {
            mDialogFragment = HTMLAlertDialogFragment.newInstance(event.getTitleRes(), event.mJaldeLioJsonError);
            mDialogFragment.show(getSupportFragmentManager(), ALERT_DIALOG_FRAGMENT);
        } else if (event.showHTMLMessage) {
            mDialogFragment = HTMLDialogFragment.newInstance(event.getTitleRes(), event.getMessage());
            mDialogFragment.show(getSupportFragmentManager(), ALERT_DIALOG_FRAGMENT);
        } else {
            mDialogFragment = AlertDialogFragment.newInstance(event.getTitleRes(), event.getMessage(), event.mBusEvent, event.mShowCancelButton);
            mDialogFragment.show(getSupportFragmentManager(), ALERT_DIALOG_FRAGMENT);
        }
    }

    public void onEvent(ShowProgressDialogEvent event) {
        displayProgressDialog(event.getTitle(), event.getMessage());
    }

    public void onEvent(DismissAlertDialogEvent event) {
        dismissAlertDialog();
    }

    public void onEvent(DismissProgressDialogEvent event) {
        hideProgressDialog();
    }

    private void dismissAlertDialog() {
        if (mDialogFragment != null) {
            mDialogFragment.dismiss();
        }
    }

    public AuthManager getAuthManager() {
        return mAuthManager;
    }

    public TSClient getTSClient() {
        return mTSClient;
    }

    public TSClientManager getTSClientManager() {
        return mTSClientManager;
    }

    private void hideProgressDialog() {
        if (mProgress != null) {
            mProgress.dismiss();
        }
    }

    private void displayProgressDialog(String title, String message) {
        // The previous dialog is dismissed before its reference is replaced; otherwise it would
        // stay on screen with nothing left to close it.
        hideProgressDialog();
        mProgress = new ProgressDialog(this);
        mProgress.setTitle(title);
        mProgress.setMessage(message);
        mProgress.show();
    }

    public ApplicationState getTSApplicationState() {
        return mTSApplicationState;
    }

    public void setTSApplicationState(ApplicationState applicationState) {
        mTSApplicationState = applicationState;
    }
}
