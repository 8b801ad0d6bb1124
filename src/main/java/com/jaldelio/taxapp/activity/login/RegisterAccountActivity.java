/*
 * Runs the account registration screen, which offers a full account form, a trial account or, when
 * started with the CONVERT_TRIAL extra, the conversion of a trial into a full account. onCreate
 * builds the security question adapter, binds the views and wires the buttons. The create button
 * runs the shared AccountRequestValidator and then calls either saveProgress or createAccount on
 * the client manager. onResume picks the title and the visible areas from the same extra on every
 * resume. The onEvent handlers close the screen when either a successful account creation or a
 * successful progress save is delivered through the event bus.
 */
package com.jaldelio.taxapp.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.Menu;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.InjectView;
import butterknife.Views;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TSBaseActivity;
import com.jaldelio.taxapp.event.AccountCreationSuccessfulEvent;
import com.jaldelio.taxapp.event.SaveProgressSuccessfulEvent;
import com.jaldelio.taxapp.event.SetupActionBarEvent;
import com.jaldelio.taxapp.event.ShowAlertDialogEvent;
import com.jaldelio.taxapp.model.restclient.valueobject.SecurityQuestion;
import com.jaldelio.taxapp.util.AppUtil;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterAccountActivity extends TSBaseActivity {

    /**
     * Intent extra key; a true value puts the screen into convert-trial mode, as
     * SaveProgressFragment does when it starts this activity.
     */
    public static final String CONVERT_TRIAL = "CONVERT_TRIAL";

    /**
     * Used as the analytics screen name and event category for this screen.
     */
    private String TAG = "RegisterAccountActivity";

    @InjectView(R.id.titleMenuArea)
    FrameLayout mTitleMenuSlot;

    private Intent mIntent;

    @InjectView(R.id.mBtnShowCreateAccount)
    Button mBtnShowCreateAccount;

    @InjectView(R.id.mBtnCreateTrialAccount)
    Button mBtnCreateTrialAccount;

    @InjectView(R.id.tryUsOutCard)
    CardView tryUsOutCard;

    @InjectView(R.id.buttonArea)
    LinearLayout mButtonArea;

    @InjectView(R.id.mCreateAccountForm)
    LinearLayout mCreateAccountForm;

    @InjectView(R.id.mEmailAddress)
    EditText mEmailAddress;

    @InjectView(R.id.mUsername)
    EditText mUsername;

    @InjectView(R.id.mPassword)
    EditText mPassword;

    @InjectView(R.id.mPasswordConfirm)
    EditText mPasswordConfirm;

    @InjectView(R.id.mSecurityQuestionSelect)
    Spinner mSecurityQuestionSelect;

    @InjectView(R.id.mSecurityQuestionAnswer)
    EditText mSecurityQuestionAnswer;

    @InjectView(R.id.mCreateAccount)
    Button mCreateButton;

    /**
     * Holds every SecurityQuestion constant; getSecurityQuestionSelection reads the chosen item
     * from it by spinner position.
     */
    public ArrayAdapter<SecurityQuestion> mSecurityQuestionArrayAdapter;
    private ProgressDialog mProgress;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means no options menu is shown for this screen.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An authenticated user is sent to the forms screen unless converting a trial. The rest of
        // onResume still runs after the start call, so the title event is posted either way.
        if (getAuthManager().checkAuthenticated() && !isConvertTrial()) {
            startFormsActivity();
        }
        int titleResId = R.string.new_to_jaldelio;
        // For example, a CONVERT_TRIAL extra of true gives the convert_trial title, shows the form
        // straight away and hides the trial card. A missing extra keeps new_to_jaldelio and shows
        // the card.
        if (isConvertTrial()) {
            titleResId = R.string.convert_trial;
            showCreateAccountArea();
            tryUsOutCard.setVisibility(View.GONE);
        } else {
            tryUsOutCard.setVisibility(View.VISIBLE);
        }
        getEventBus().post(new SetupActionBarEvent(titleResId));
    }

    public void onEvent(AccountCreationSuccessfulEvent event) {
        finish();
    }

    public void onEvent(SaveProgressSuccessfulEvent event) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_account);
        // EnumSet.allOf yields the constants in declaration order, so spinner positions follow
        // that order.
        ArrayList<SecurityQuestion> securityQuestions = new ArrayList<SecurityQuestion>(EnumSet.allOf(SecurityQuestion.class));
        this.mSecurityQuestionArrayAdapter = new ArrayAdapter<SecurityQuestion>(this, android.R.layout.simple_spinner_dropdown_item, securityQuestions);
        // Must come before any listener setup or adapter binding, since the view fields are null
        // until injected.
        Views.inject(this);
        // One validator instance is captured by the create button listener and reused for every
        // click.
        final AccountRequestValidator validator = new AccountRequestValidator(this);

        mBtnShowCreateAccount.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // RegisterAvailable is read on each click, not cached, so a status change takes
                // effect on the next press.
                if (getApplicationStateDAO().getApplicationStatus().RegisterAvailable) {
                    showCreateAccountArea();
                } else {
                    showRegisterNotAvailableDialog();
                }
            }
        });

        mCreateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Validation decides between the two server calls. The same extra read by
                // isConvertTrial selects saving progress for an existing trial or creating a new
                // account.
                if (validator.validate()) {
                    if (isConvertTrial()) {
                        getTSClientManager()
                                .saveProgress(RegisterAccountActivity.this, validator.buildRequestData());
                    } else {

                        getTSClientManager()
                                .createAccount(RegisterAccountActivity.this, validator.buildRequestData());
                    }
                }
                // Sent on every press, whether or not validation passed.
                AppUtil.sendEvent(RegisterAccountActivity.this, TAG, "Button Pressed", "Create Account", 0L);
            }
        });

        mSecurityQuestionSelect.setAdapter(this.mSecurityQuestionArrayAdapter);

        mBtnCreateTrialAccount.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (getApplicationStateDAO().getApplicationStatus().RegisterAvailable) {
                    // A fresh task is built per click, since an AsyncTask instance can execute
                    // only once.
                    new CreateTrialAccountTask(getEventBus(), RegisterAccountActivity.this)
                            .execute();
                } else {
                    showRegisterNotAvailableDialog();
                }
                // The analytics event is recorded even when registration is unavailable and only
                // the dialog is shown.
                AppUtil.sendEvent(RegisterAccountActivity.this, TAG, "Button Pressed", "Create Trial", 0L);
            }
        });

        AppUtil.sendScreen(this, TAG);

        setupFilters();

    }

    private void showRegisterNotAvailableDialog() {
        // The dialog text comes from the server-side application status, not from a local string
        // resource.
        String message = getApplicationStateDAO().getApplicationStatus().RegisterMessage;
        getEventBus()
                .post(new ShowAlertDialogEvent(R.string.register, message));
    }

    public SecurityQuestion getSecurityQuestionSelection() {
        // The selected spinner position indexes straight into the adapter, which holds the enum
        // constants in declaration order.
        return this.mSecurityQuestionArrayAdapter.getItem(mSecurityQuestionSelect.getSelectedItemPosition());
    }

    private void showCreateAccountArea() {
        // Shows the form and hides the button area holding the two choice buttons.
        mCreateAccountForm.setVisibility(View.VISIBLE);
        mButtonArea.setVisibility(View.GONE);
    }

    private boolean isConvertTrial() {
        // Defaults to false when the extra is absent, which gives normal registration mode.
        return getIntent().getBooleanExtra(CONVERT_TRIAL, false);
    }

    private void setupFilters() {
        // Rejects ?, !, #, |, <, >, single and double quotes, carriage return, line feed and any
        // whitespace in the username field.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // Plain input is copied into a new string with invalid characters left out.
                // Spannable input is edited in place and then returned.
                if (!(source instanceof SpannableStringBuilder)) {
                    StringBuilder filteredStringBuilder = new StringBuilder();
                    for (int i = start; i < end; i++) {
                        String currentChar = String.valueOf(source.charAt(i));
                        // The class is negated, so a one-character string matches only when that
                        // character is outside the forbidden set. For example, typing "a b!" keeps
                        // "ab".
                        String regex = "^[^?!#|<>'\"\r\n\\s]*$";
                        Pattern pattern = Pattern.compile(regex);
                        Matcher matcher = pattern.matcher(currentChar);
                        boolean valid = matcher.matches();
                        if (valid) {
                            filteredStringBuilder.append(currentChar);
                        }
                    }
                    // The returned string replaces the range start to end. When every character is
                    // valid the text comes back unchanged.
                    return filteredStringBuilder.toString();
                } else {
                    SpannableStringBuilder sourceAsSpannableBuilder = (SpannableStringBuilder) source;
                    // Walks backwards so that deleting a character does not shift the indices of
                    // characters not yet checked.
                    for (int i = end - 1; i >= start; i--) {
                        String currentChar = String.valueOf(source.charAt(i));
                        String regex = "^[^?!#|<>'\"\r\n\\s]*$";
                        Pattern pattern = Pattern.compile(regex);
                        Matcher matcher = pattern.matcher(currentChar);
                        boolean valid = matcher.matches();
                        if (!valid) {
                            sourceAsSpannableBuilder.delete(i, i + 1);
                        }
                    }
                    // Returns the same builder, now holding only the allowed characters.
                    return source;
                }
            }
        };
        // setFilters replaces any filters already on the field, so this filter is the only one
        // applied to the username.
        mUsername.setFilters(new InputFilter[]{filter});
    }

}
