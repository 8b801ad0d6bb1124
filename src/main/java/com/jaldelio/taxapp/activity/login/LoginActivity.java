/*
 * Runs the login screen. onCreate inflates the layout, binds views through Views.inject, filters
 * username input and switches to the update section when the stored application status demands a
 * newer version, then wires the buttons. The login button validates input through
 * LoginRequestValidator and runs the request in an AsyncTask; on success it hands the response to
 * the auth manager and finishes the activity. Progress and alert dialogs are requested by posting
 * events on the shared event bus. initMAT in onCreate sets the tracker that onResume uses, which
 * relies on the Android lifecycle running onCreate first.
 */
package com.jaldelio.taxapp.activity.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.mobileapptracker.MobileAppTracker;
import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TSBaseActivity;
import com.jaldelio.taxapp.event.DismissProgressDialogEvent;
import com.jaldelio.taxapp.event.SetupActionBarEvent;
import com.jaldelio.taxapp.event.ShowAlertDialogEvent;
import com.jaldelio.taxapp.event.ShowProgressDialogEvent;
import com.jaldelio.taxapp.model.restclient.JaldeLioException;
import com.jaldelio.taxapp.model.restclient.valueobject.ApplicationStatus;
import com.jaldelio.taxapp.model.restclient.valueobject.AuthorizationResponse;
import com.jaldelio.taxapp.util.AppUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Login and Update Screen.
 */
public class LoginActivity extends TSBaseActivity {
    private static final String TAG = "LoginActivity";
    /**
     * Stays null until initMAT near the end of onCreate assigns it; every use in onResume depends
     * on that having happened.
     */
    MobileAppTracker mobileAppTracker = null;

    /**
     * Each annotated field is assigned by the view injector using the id given here, so renaming a
     * field or changing its type has to stay in step with the injector.
     */
    @InjectView(R.id.titleMenuArea)
    FrameLayout mTitleMenuSlot;

    // Login form
    @InjectView(R.id.mLoginForm)
    LinearLayout mLoginForm;
    @InjectView(R.id.mLoginButton)
    Button mLoginButton;
    @InjectView(R.id.mUsername)
    EditText mUsername;
    @InjectView(R.id.mPassword)
    EditText mPassword;

    // Buttons
    @InjectView(R.id.mCreateTrialButton)
    Button mCreateTrialButton;

    // Major sections
    @InjectView(R.id.loginSection)
    LinearLayout mLoginSection;
    @InjectView(R.id.updateSection)
    LinearLayout mUpdateSection;

    // Update area
    @InjectView(R.id.updateMessage)
    TextView mUpdateMessage;
    @InjectView(R.id.mUpdateButton)
    Button mUpdateButton;

    // Bottom buttons
    @InjectView(R.id.mForgotButton)
    Button mForgotButton;
    @InjectView(R.id.mContactButton)
    Button mContactButton;

    // Always hide the menu from this activity
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //setup action bar attribs
        getEventBus().post(new SetupActionBarEvent(R.string.login));
        // Referral sources and the existing-user flag are both set before measureSession, so they
        // are in place when the session is measured.
        mobileAppTracker.setReferralSources(this);

        //MAT version detection
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The flag is only raised for an upgrade over a version code stored earlier; an install
        // with no stored key is left alone. Example: stored 10, installed 12, so the stored code
        // becomes 12 and setExistingUser(true) is called; on the next resume 12 is not below 12
        // and nothing changes.
        if (getTSSharedPreference().getSharedPreferences().contains("VERSION_CODE") && getTSSharedPreference().getVersionCode() < pInfo.versionCode) {
            getTSSharedPreference().setVersionCode(pInfo.versionCode);
            mobileAppTracker.setExistingUser(true);
        }

        mobileAppTracker.measureSession();

        /**
         * If the AuthManager tells us the user is already authorized then segue
         */
        if (getAuthManager().checkAuthenticated()) {
            startFormsActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        // Must follow setContentView because the bound ids live in login_activity; afterwards
        // every annotated field is non-null, or an exception has already been thrown.
        Views.inject(this);

        // Declared final so the anonymous login listener and its AsyncTask below can capture it.
        final LoginRequestValidator loginRequestValidator = new LoginRequestValidator(this);

        // Hide action bar
        getSupportActionBar().hide();
        // Both calls read or change injected views, so they have to come after Views.inject.
        setupFilters();
        checkIfLatest();

        mCreateTrialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.this.startActivity(
                        new Intent(LoginActivity.this, RegisterAccountActivity.class));
            }
        });

        // Bottom Buttons
        mContactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String subject = "Android Ledgerly Feedback";
                // The feedback body is built from the current authorization response exactly as
                // the auth manager returns it, before any login has happened as well; an analytics
                // event is then recorded for the contact action.
                String text = AppUtil.getFeedbackEmailText(LoginActivity.this,
                        getAuthManager().getAuthorizationResponse());
                AppUtil.sendEmail(LoginActivity.this, AppUtil.feedbackEmail, subject, text);
                AppUtil.sendEvent(LoginActivity.this, "LoginActivity", "Email", "Contact Us", 0L);
            }
        });

        // Forgot Button
        mForgotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three choices: the neutral button closes the dialog, while the positive and
                // negative buttons open the username or password recovery page through an
                // ACTION_VIEW intent and then close the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                builder.setTitle("Forgot Username or Password?")
                        .setMessage("Are you having trouble remembering your Username or Password?")
                        .setCancelable(true)
                        .setNeutralButton("I Know It", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        })
                        .setPositiveButton("Forgot Username", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Uri uriUrl = Uri.parse("https://www.ledgerly.example/MyAccount/CredentialsRecovery/LostUsername");
                                Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                                startActivity(launchBrowser);
                                dialog.cancel();
                            }
                        })
                        .setNegativeButton("Forgot Password", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Uri uriUrl = Uri.parse("https://www.ledgerly.example/MyAccount/CredentialsRecovery/LostPassword");
                                Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                                startActivity(launchBrowser);
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        mLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recheck if the login is available before trying the whole thing.
                if (getApplicationStateDAO().getApplicationStatus() != null && !getApplicationStateDAO().getApplicationStatus().LoginAvailable) showLoginNotAvailableDialog();
                else if (loginRequestValidator.validate()) {
                    // The exception field is written in doInBackground and read in onPostExecute,
                    // which AsyncTask runs after the background work has finished.
                    new AsyncTask<Void, Void, AuthorizationResponse>() {
                        JaldeLioException exception;

                        @Override
                        protected void onPreExecute() {
                            super.onPreExecute();
                            // Turned on before the request so a 401 from this login is shown as a
                            // message; onPostExecute turns it off again whatever the outcome.
                            getTSClient().showMessagesOnFailedLogin = true;
                            getEventBus().post(
                                    new ShowProgressDialogEvent(
                                            getString(R.string.dialog_authenticating)));
                        }

                        @Override
                        protected AuthorizationResponse doInBackground(Void... params) {
                            AuthorizationResponse response = null;
                            try {
                                // Only JaldeLioException is caught. In that case response stays
                                // null and exception carries the failure to onPostExecute.
                                response = getTSClient().login(
                                        loginRequestValidator.buildLoginRequest());
                            } catch (JaldeLioException e) {
                                exception = e;
                            }
                            return response;
                        }

                        @Override
                        protected void onPostExecute(AuthorizationResponse authorizationResponse) {
                            super.onPostExecute(authorizationResponse);
                            // Only the login's own 401 is an alert; later ones log out.
                            getTSClient().showMessagesOnFailedLogin = false;
                            getEventBus().post(new DismissProgressDialogEvent());

                            // The progress dialog is dismissed before this branch, so it closes on
                            // both paths. On failure only a 401 sends the Failed event; other
                            // statuses send nothing here.
                            if (exception != null) {
                                if (exception.getStatus() == HttpURLConnection.HTTP_UNAUTHORIZED) AppUtil.sendEvent(LoginActivity.this, "LoginActivity", "Login", "Failed", 0L);
                            } else {
                                getAuthManager().login(authorizationResponse);
                                AppUtil.sendEvent(LoginActivity.this, "LoginActivity", "Login", "Successful", 0L);
                                // The id sent to the tracker is the second ';'-separated part of
                                // the access key; for example a key "a;b;c" gives "b".
                                AppUtil.sendMATAction("login", authorizationResponse.mAccessKey.split(";")[1]);
                                finish();
                            }
                        }
                    }.execute();
                }
            }
        });

        // With a stored authorization response the auth check runs again and the form keeps its
        // layout visibility; without one the login form is made visible.
        if (getAuthManager().getAuthorizationResponse() != null) {
            getAuthManager().checkAuthenticated();
        } else {
            mLoginForm.setVisibility(View.VISIBLE);
        }

        //MAT
        initMAT();
        AppUtil.sendScreen(this, "LoginActivity");
    }

    // Check if this install meets the "latest" requirements and show the update
    // notice if not
    private void checkIfLatest() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The install's version code is compared below with the status's LatestVersion, which is
        // stored as a string and parsed to an int.
        int currentVersion = packageInfo.versionCode;
        ApplicationStatus status = getApplicationStateDAO().getApplicationStatus();
        // Update mode needs all three conditions: a stored status, RequireLatestVersion set, and
        // an install older than LatestVersion. Example: install 40 with LatestVersion "42" hides
        // the login section and shows the update message; install 42 keeps the login screen.
        if (status != null && status.RequireLatestVersion
                && currentVersion < Integer.parseInt(status.LatestVersion)) {
            mLoginSection.setVisibility(View.GONE);
            mUpdateSection.setVisibility(View.VISIBLE);
            mUpdateMessage.setText(getApplicationStateDAO().getApplicationStatus().RequireUpdateMessage);
            mUpdateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The update button is only wired in update mode, since it is the one control
                    // left in the visible update section.
                    AppUtil.goToStore(LoginActivity.this);
                }
            });
        }
    }

    // Show the login not available message from the application status.
    private void showLoginNotAvailableDialog() {
        // Only reached after the login click handler has confirmed that the status is non-null, so
        // reading LoginMessage here relies on that check.
        String message = getApplicationStateDAO().getApplicationStatus().LoginMessage;
        getEventBus().post(new ShowAlertDialogEvent(R.string.login, message));
    }

    private void setupFilters() {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                       int dstart, int dend) {

                StringBuilder filteredStringBuilder = null;
                String currentChar;
                Pattern pattern;
                // The pattern is applied to one character at a time, so it acts as a per-character
                // test that passes any character other than those listed and whitespace.
                String regex = "^[^?!#|<>'\"\r\n\\s]*$"; // Rejects ?!#|<>'" and
                // whitespace
                Matcher matcher;

                // Two paths: a plain CharSequence produces a new filtered string, while a
                // SpannableStringBuilder source is edited in place and returned.
                if (!(source instanceof SpannableStringBuilder)) {
                    filteredStringBuilder = new StringBuilder();
                    for (int i = start; i < end; i++) {
                        currentChar = String.valueOf(source.charAt(i));
                        pattern = Pattern.compile(regex);
                        matcher = pattern.matcher(currentChar);
                        boolean valid = matcher.matches();
                        if (valid) {
                            filteredStringBuilder.append(currentChar);
                        }
                    }

                    // Keep the input unchanged when nothing was removed
                    if (filteredStringBuilder.length() == end - start) {
                        return null;
                    }
                    // Example: for source "ab c" with start 0 and end 4, three characters pass,
                    // and because 3 differs from 4 "abc" replaces the input; for "abc" all three
                    // pass and null is returned.
                    return filteredStringBuilder.toString();
                } else {
                    SpannableStringBuilder sourceAsSpannableBuilder = (SpannableStringBuilder)source;
                    // Walks backwards so that deleting index i does not shift the indices still to
                    // be checked, which all lie below i.
                    for (int i = end - 1; i >= start; i--) {
                        currentChar = String.valueOf(source.charAt(i));
                        pattern = Pattern.compile(regex);
                        matcher = pattern.matcher(currentChar);
                        boolean valid = matcher.matches();
                        if (!valid) {
                            sourceAsSpannableBuilder.delete(i, i + 1);
                        }
                    }
                    // Returning the edited source itself makes the deletions above the replacement
                    // text.
                    return source;
                }
            }
        };
        // Only the username gets this filter; the password field accepts the characters it
        // removes.
        mUsername.setFilters(new InputFilter[]{filter});
    }

    //----
    // MAT START

    void initMAT() {
        // Initialising with the advertiser id and conversion key from resources comes first, and
        // the shared instance is fetched only afterwards for the field.
        MobileAppTracker.init(getApplicationContext(), getResources().getString(R.string.AdvertiserID), getResources().getString(R.string.ConversionKey));
        mobileAppTracker = MobileAppTracker.getInstance();


        //used so the IO below doesn't run on the UI thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //Collect advertising ID
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
                    mobileAppTracker.setGoogleAdvertisingId(adInfo.getId(), adInfo.isLimitAdTrackingEnabled());
                } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException | NullPointerException e) {
                    //Fall back to the Android ID
                    mobileAppTracker.setAndroidId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                }
            }
        }).start();
    }

    // MAT END
    //-----
}
