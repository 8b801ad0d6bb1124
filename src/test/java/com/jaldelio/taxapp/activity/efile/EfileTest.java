/*
 * Drives the e-file path against a server: it registers a new account, stores a taxpayer, W2s and
 * state returns through the client manager, then walks the filing options, bank account, signature
 * and e-file summary screens. The helpers at the end build that path step by step: each one starts
 * where the previous one stopped, and each waits for the server's reply before going on. Other
 * tests check rules on their own: amounts due and payment dates, states that cannot be e-filed,
 * prior-year PINs and per-state filing options, plus JSON date handling in the shared Gson setup.
 * The paid flag is a static field in IabHelper, so it is reset after every test.
 */
package com.jaldelio.taxapp.activity.efile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jaldelio.taxapp.JobTestBase;
import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.activity.login.LoginActivity;
import com.jaldelio.taxapp.activity.login.RegisterAccountActivity;
import com.jaldelio.taxapp.activity.login.SplashActivity;
import com.jaldelio.taxapp.activity.summary.SummaryActivity;
import com.jaldelio.taxapp.activity.summary.TaxReturnStatusActivity;
import com.jaldelio.taxapp.event.SignatureDataLoadedEvent;
import com.jaldelio.taxapp.event.SignatureDataSavedEvent;
import com.jaldelio.taxapp.event.SubmitStateDataCompleteEvent;
import com.jaldelio.taxapp.model.restclient.valueobject.SubmissionData;
import com.jaldelio.taxapp.model.restclient.valueobject.efile.BankAccountType;
import com.jaldelio.taxapp.model.restclient.valueobject.efile.EFile;
import com.jaldelio.taxapp.model.restclient.valueobject.efile.FileableState;
import com.jaldelio.taxapp.model.restclient.valueobject.efile.PinData;
import com.jaldelio.taxapp.model.restclient.valueobject.states.StatesFullData;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.SSNObject;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.StateLocViewBuilder;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.W2Data;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.W2DataBuilder;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo.PersonalInfo;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo.TaxPayerData;
import com.jaldelio.taxapp.util.AppUtil;
import com.jaldelio.taxapp.util.GsonHelper;
import com.jaldelio.taxapp.util.IabHelper;

import org.junit.After;
import org.junit.Test;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import de.greenrobot.event.EventBus;

public class EfileTest extends JobTestBase {

    /**
     * Counts the accounts registered in this JVM, so each test's username is different.
     */
    private static int sAccounts;

    /** Sets the billing stand-in to paid or unpaid; only this test does so. */
    private static void setPaid(boolean paid) throws ReflectiveOperationException {
        // sPaid is a private static field, so it is reached by reflection and written with a null
        // instance once setAccessible lifts the access check.
        Field field = IabHelper.class.getDeclaredField("sPaid");
        field.setAccessible(true);
        field.set(null, paid);
    }

    @After
    public void unpaid() throws ReflectiveOperationException {
        // The paid flag is static and outlives a single test, so it is set back to unpaid after
        // each one.
        setPaid(false);
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void beginFilingListsFederalErrorsThenOpensFilingOptions() throws Exception {
        SummaryActivity home = signInAsNewAccount();
        saveTaxpayer(home, false);
        home.findViewById(R.id.mFileTaxesButton).performClick();
        // Without a W2 the file button shows the federal errors alert and starts no screen.
        assertEquals(home.getString(R.string.federal_errors), alertTitle(home).toString());
        assertEquals("- Add at least one W-2 or 1099-G.", alertMessage(home).trim());
        assertNull(shadowOf(home).peekNextStartedActivity());

        // The alert is dismissed first so that the second tap is not blocked by it.
        dialog(home, ALERT).dismiss();
        saveW2(home, 1200.0, null);
        home.findViewById(R.id.mFileTaxesButton).performClick();
        assertTrue(nextScreen(home) instanceof EfilingOptionsActivity);
    }

    @Test
    public void filingOptionsSaveTheFederalTypeAndGoOnToTheSignature() throws Exception {
        EfilingOptionsActivity options = filingOptions(1200.0, null);
        assertEquals("Refund", text(options, R.id.mFederalRefundDisplay));
        // A refund of 1200 is shown with no cents: "$1,200".
        assertEquals("$1,200", text(options, R.id.mFederalRefundAmount));
        Spinner type = (Spinner) options.findViewById(R.id.mFederalRefundType);
        // A refund offers two types; position 1 is the mailed check.
        assertEquals(2, type.getCount());
        assertEquals("Mailed Check", type.getItemAtPosition(1).toString());
        type.setSelection(1);
        idle();

        save(options);
        assertTrue(nextScreen(options) instanceof SignatureActivity);
        assertEquals(EFile.EfileType.MAILED_CHECK, options.getApplicationStateDAO().getEfile().mFederalEfileType);
    }

    @Test
    public void bankAccountIsSavedForADirectDepositThenSignature() throws Exception {
        EfilingOptionsActivity options = filingOptions(1200.0, null);
        // Direct deposit, at position 0, asks for the bank account first, so the next screen is
        // the bank screen and not the signature screen.
        save(options);   // the first type offered for a refund: direct deposit
        BankAccountActivity bank = (BankAccountActivity) nextScreen(options);
        type(bank, R.id.mBankName, "First Bank");
        type(bank, R.id.mRoutingNumber, "011000015");
        type(bank, R.id.mAccountNumber, "12345678");
        ((Spinner) bank.findViewById(R.id.mAccountType)).setSelection(1);
        save(bank);

        assertTrue(nextScreen(bank) instanceof SignatureActivity);
        assertTrue(bank.getApplicationStateDAO().getBankAccount().mAccountID > 0);
        assertEquals("011000015", bank.getApplicationStateDAO().getBankAccount().mRoutingNumber);
        // Account-type spinner position 1 is stored as SAVINGS.
        assertEquals(BankAccountType.SAVINGS, bank.getApplicationStateDAO().getBankAccount().mBankAccountType);
    }

    @Test
    public void signatureTakesAFiveDigitPinAndPriorPinOrAgiNotBoth() throws Exception {
        SignatureActivity signature = signature(1200.0, null);
        type(signature, R.id.mTaxpayerSlayerPinEntry, "123");
        save(signature);
        // Three digits is too short for the five-digit PIN, so the field shows an error and the
        // screen stays.
        assertNotNull(((EditText) signature.findViewById(R.id.mTaxpayerSlayerPinEntry)).getError());

        type(signature, R.id.mTaxpayerSlayerPinEntry, "12345");
        ((Spinner) signature.findViewById(R.id.mTaxPayerHasFiledPreviously)).setSelection(0);   // yes
        idle();
        type(signature, R.id.mTaxpayerIRSPriorPIN, "54321");
        type(signature, R.id.mTaxpayerIRSPriorAGI, "50000");
        save(signature);
        assertNotNull(((EditText) signature.findViewById(R.id.mTaxpayerIRSPriorAGI)).getError());
        // With both a prior PIN and an AGI typed, the error goes on the AGI field and no screen is
        // started.
        assertNull(shadowOf(signature).peekNextStartedActivity());

        // Clearing the AGI leaves only the prior PIN, and the save goes through.
        type(signature, R.id.mTaxpayerIRSPriorAGI, "");
        save(signature);
        assertTrue(nextScreen(signature) instanceof EfileSummaryActivity);
        PinData tp = signature.getApplicationStateDAO().getSignatureData().mTaxpayerPinData;
        assertEquals("12345", tp.mJaldelioPIN);
        assertEquals("54321", tp.mIRSPriorPIN);
    }

    @Test
    public void unpaidReturnIsNotSubmittedAndAPaidOneIsVerifiedAndSubmitted() throws Exception {
        EfileSummaryActivity summary = efileSummary(1200.0, "GA");
        assertEquals("$1,200", text(summary, R.id.mFederalRefundAmount));
        ListView states = (ListView) summary.findViewById(R.id.mStatesList);
        assertEquals(1, states.getCount());
        assertEquals("GEORGIA TAXES", ((TextView) states.getAdapter().getView(0, null, states)
                .findViewById(R.id.mStateName)).getText().toString());
        // The two package prices add up to the cost below: 24.99 + 14.99 = 39.98.
        assertEquals("Federal Return: $24.99\nState Return GA: $14.99", text(summary, R.id.mPackages));
        assertEquals("$39.98", text(summary, R.id.mPackageCost));

        save(summary);
        // While unpaid, the save shows the not-submitted alert.
        assertEquals(summary.getString(R.string.not_submitted), alertTitle(summary).toString());
        idle();
        // idle makes sure that no screen starts late after the alert.
        assertNull(shadowOf(summary).peekNextStartedActivity());

        dialog(summary, ALERT).dismiss();
        // Once the return is paid, the same save submits it and opens the status screen.
        setPaid(true);
        save(summary);
        assertTrue(nextScreen(summary) instanceof TaxReturnStatusActivity);
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void amountOwedTakesAPaymentAmountAndADateFromToday() throws Exception {
        // The stand-in server's tax is 0, so only negative withholding (a corrected W2) leaves an
        // amount owed.
        EfilingOptionsActivity options = filingOptions(-12.5, "GA");
        // A negative federal withholding of -12.5 leaves 12.50 due, so the screen switches to
        // amount-due wording and defaults to Direct Debit.
        assertEquals("Amount Due", text(options, R.id.mFederalRefundDisplay));
        assertEquals("Direct Debit", ((Spinner) options.findViewById(R.id.mFederalRefundType)).getSelectedItem().toString());
        assertEquals("$12.50", text(options, R.id.mFederalPaymentAmountInput));
        assertEquals(AppUtil.formatDateForDisplay(AppUtil.getToday()), text(options, R.id.mPaymentDateInput));

        ListView states = (ListView) options.findViewById(R.id.mStatesListView);
        View row = states.getAdapter().getView(0, null, states);
        assertEquals("Georgia Amount Due", ((TextView) row.findViewById(R.id.mStateRefundName)).getText().toString());
        // The state line's tax of -5.25 set by saveW2 shows as 5.25 due for Georgia.
        assertEquals("$5.25", ((TextView) row.findViewById(R.id.paymentAmountInput)).getText().toString());

        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        // A date before today is not kept: the stored payment date becomes today.
        pickPaymentDate(options, day);
        assertEquals(AppUtil.getToday(), options.getApplicationStateDAO().getEfile().mPaymentDate);

        // From yesterday, adding 11 days lands 10 days after today, a future date that is kept as
        // picked.
        day.add(Calendar.DAY_OF_MONTH, 11);
        pickPaymentDate(options, day);
        options.findViewById(R.id.mPaymentDateInput).performClick();
        idle();
        DatePicker picker = dialog(options, "PAYMENT_DIALOG_FRAGMENT").findViewById(R.id.mDOBInput);
        // Reopening the picker must show the date saved before, so only the day of the month is
        // checked.
        assertEquals(day.get(Calendar.DAY_OF_MONTH), picker.getDayOfMonth());
        dialog(options, "PAYMENT_DIALOG_FRAGMENT").dismiss();

        save(options);
        assertTrue(nextScreen(options) instanceof BankAccountActivity);
        EFile saved = options.getApplicationStateDAO().getEfile();
        assertEquals(12.5, saved.mPaymentAmount, 0.001);
        // Both dates are compared as display strings, so times within the same day do not matter.
        assertEquals(AppUtil.formatDateForDisplay(day.getTime()), AppUtil.formatDateForDisplay(saved.mPaymentDate));
        assertEquals(5.25, saved.mFileableStates.get(0).mPaymentAmount, 0.001);
    }

    /** The submission sends the device's time; the server reads it with its offset. */
    @Test
    public void submissionTimeCarriesItsMillisecondsAndTheDevicesOffset() {
        Gson gson = new GsonHelper().getGson();
        TimeZone zone = TimeZone.getDefault();
        // The default time zone is set so the offset in the output is fixed; at the time set here
        // that zone is eight hours behind UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"));
        try {
            Calendar now = Calendar.getInstance();
            now.set(2015, Calendar.FEBRUARY, 3, 4, 5, 6);
            now.set(Calendar.MILLISECOND, 123);
            String json = gson.toJson(new SubmissionData(now.getTime()));
            // 123 milliseconds are written as seven fraction digits, 1230000, followed by the
            // -08:00 offset.
            assertTrue(json, json.contains("\"LocalData\":\"2015-02-03T04:05:06.1230000-08:00\""));
        } finally {
            // The default zone is JVM-wide, so it is restored even when the assertion fails.
            TimeZone.setDefault(zone);
        }
    }

    /** Replies are read on the client's background threads, several at a time. */
    @Test
    public void paymentDatesReadOnSeveralThreadsAtOnceKeepTheirValues() throws Exception {
        Gson gson = new GsonHelper().getGson();
        // Four threads parse in parallel; any state shared by the date parser would mix values
        // between them.
        ExecutorService threads = Executors.newFixedThreadPool(4);
        List<Future<Date>> read = new ArrayList<>();
        for (int i = 0; i < 4000; i++) {
            // i % 4 picks one of four days and hours; for example, i = 6 gives day 12 at hour 02.
            String day = "2015-02-1" + (i % 4) + "T0" + (i % 4) + ":00:00";
            read.add(threads.submit(() -> gson.fromJson("{\"PaymentDate\":\"" + day + "\"}", EFile.class).mPaymentDate));
        }
        threads.shutdown();
        SimpleDateFormat local = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        for (int i = 0; i < read.size(); i++) {
            // Each result is formatted back in the default zone and must match its own input, read
            // in the order it was submitted.
            assertEquals("2015-02-1" + (i % 4) + "T0" + (i % 4) + ":00:00", local.format(read.get(i).get()));
        }
    }

    @Test
    public void stateThatCannotBeEfiledShowsItsReasons() throws Exception {
        EfilingOptionsActivity options = filingOptions(1200.0, "NC");
        // North Carolina cannot be e-filed, so it is missing from the fileable list and is listed
        // with its reasons instead.
        assertEquals(0, ((ListView) options.findViewById(R.id.mStatesListView)).getCount());
        ListView nonFileable = (ListView) options.findViewById(R.id.mNonFileableStateListView);
        View row = nonFileable.getAdapter().getView(0, null, nonFileable);
        assertEquals("North Carolina", ((TextView) row.findViewById(R.id.mStateName)).getText().toString());
        row.performClick();
        NonFileableReasonsActivity reasons = (NonFileableReasonsActivity) nextScreen(options);
        assertEquals("North Carolina returns prepared in this app must be printed and mailed.",
                text(reasons, R.id.nonFileableReasons).trim());
    }

    @Test
    public void priorPinsOnFileAreShownReadOnlyAndKept() throws Exception {
        SummaryActivity home = signInAsNewAccount();
        saveTaxpayer(home, true);
        saveW2(home, 1200.0, null);
        // On file from an earlier signature: both prior-year PINs, the taxpayer having answered
        // that they filed before, saved by the app's own call.
        Seen seen = new Seen();
        // The signature data is loaded first, so the save below updates the stored record instead
        // of making a new one.
        home.getTSClientManager().loadSignatureData();
        waitUntil("the signature data", () -> seen.saw(SignatureDataLoadedEvent.class));
        home.getApplicationStateDAO().getSignatureData().mTaxpayerPinData.mIRSPriorPIN = "11111";
        home.getApplicationStateDAO().getSignatureData().mTaxpayerPinData.mHasFiledPreviously = true;
        // Only the spouse's prior PIN is set, which leaves the spouse on the entry path while the
        // taxpayer's prior data is read-only.
        home.getApplicationStateDAO().getSignatureData().mSpousePayerPinData.mIRSPriorPIN = "54321";
        home.getTSClientManager().createOrUpdateSignatureData();
        waitUntil("the prior PIN", () -> seen.saw(SignatureDataSavedEvent.class));
        EventBus.getDefault().unregister(seen);

        home.findViewById(R.id.mFileTaxesButton).performClick();
        EfilingOptionsActivity options = (EfilingOptionsActivity) nextScreen(home);
        ((Spinner) options.findViewById(R.id.mFederalRefundType)).setSelection(1);   // mailed check
        idle();
        save(options);
        SignatureActivity signature = (SignatureActivity) nextScreen(options);
        assertEquals("11111", text(signature, R.id.mTaxPayerPriorDataPINValue));
        // The taxpayer filed before and has a prior PIN, so the entry fields are hidden and the
        // PIN is shown as a value.
        assertEquals(View.GONE, signature.findViewById(R.id.mTaxPayerPriorDataEntry).getVisibility());
        assertEquals("54321", text(signature, R.id.mSpousePayerPriorDataPINValue));
        type(signature, R.id.mTaxpayerSlayerPinEntry, "12345");
        type(signature, R.id.mSpouseSlayerPinEntry, "67890");
        save(signature);
        nextScreen(signature);
        // Saving the new PINs keeps the spouse's prior PIN as it was.
        assertEquals("54321", signature.getApplicationStateDAO().getSignatureData().mSpousePayerPinData.mIRSPriorPIN);
    }

    @Test
    public void eachStateRowStoresItsOwnFilingOption() throws Exception {
        // Two states, as a return begun on the web can hold: Georgia's refund offers refund
        // options, Virginia's amount due offers payment ones.
        SummaryActivity home = signInAsNewAccount();
        saveTaxpayer(home, false);
        // Positive withholding gives Georgia a refund, while the negative W2 gives Virginia an
        // amount due, so each row offers its own set of options.
        saveW2(home, 1200.0, "GA");
        saveW2(home, -12.5, "VA");
        home.findViewById(R.id.mFileTaxesButton).performClick();
        EfilingOptionsActivity options = (EfilingOptionsActivity) nextScreen(home);
        ListView states = (ListView) options.findViewById(R.id.mStatesListView);
        Spinner georgia = (Spinner) states.getAdapter().getView(0, null, states).findViewById(R.id.mStateRefundType);
        // Virginia's row is built after Georgia's spinner is taken, so the check below shows that
        // building another row does not change where Georgia's choice is saved.
        states.getAdapter().getView(1, null, states);
        assertEquals("Mailed Check", georgia.getItemAtPosition(1).toString());
        // The row's listener is called straight away with position 1, the mailed check, as a user
        // choosing it would.
        georgia.getOnItemSelectedListener().onItemSelected(georgia, null, 1, 1);
        idle();
        List<FileableState> saved = options.getApplicationStateDAO().getEfile().mFileableStates;
        assertEquals("GA", saved.get(0).mStateId);
        assertEquals(EFile.EfileType.MAILED_CHECK, saved.get(0).mStateEfileType);
    }

    // ------------------------------------------------------------------ the way there

    /** A full account registered through the sign-in screen's account form, on home. */
    private SummaryActivity signInAsNewAccount() throws java.io.IOException {
        useServer();
        SplashActivity splash = launchApp();
        LoginActivity login = (LoginActivity) nextScreen(splash);
        login.findViewById(R.id.mCreateTrialButton).performClick();
        RegisterAccountActivity register = (RegisterAccountActivity) next(login);
        register.findViewById(R.id.mBtnShowCreateAccount).performClick();
        // The counter and nanoTime together make each username new, even when a server keeps
        // accounts from earlier runs.
        String user = "filer" + (++sAccounts) + "x" + System.nanoTime();
        type(register, R.id.mEmailAddress, user + "@mail.test");
        type(register, R.id.mUsername, user);
        type(register, R.id.mPassword, "secret1");
        type(register, R.id.mPasswordConfirm, "secret1");
        type(register, R.id.mSecurityQuestionAnswer, "Rex");
        register.findViewById(R.id.mCreateAccount).performClick();
        // Creating the account closes the form, and the sign-in screen then starts home.
        waitUntil("the new account", register::isFinishing);
        resume(login);
        return (SummaryActivity) next(login);
    }

    /** Name, SSN, address and phone, single or married filing jointly. */
    private void saveTaxpayer(SummaryActivity home, boolean married) {
        // The personal info comes from an asynchronous load, so its taxpayer part must exist
        // before the SSN is set on it.
        waitUntil("the personal info", () -> home.getApplicationStateDAO().getPersonalInfo() != null
                && home.getApplicationStateDAO().getPersonalInfo().mTaxPayerData != null);
        home.getApplicationStateDAO().getPersonalInfo().mTaxPayerData.mSSNObject = SSNObject.fromWholeSSN("123456789");
        saveNameAddressAndPhone(home);
        if (married) {
            PersonalInfo info = home.getApplicationStateDAO().getPersonalInfo();
            info.setFilingStatus(TaxPayerData.FilingStatus.MARRIED_FILING_JOINTLY);
            home.getTSClientManager().updatePersonalInfo(home);
            // The update replaces the stored PersonalInfo object, so a different reference that is
            // married proves the reply arrived.
            waitUntil("the married return", () -> home.getApplicationStateDAO().getPersonalInfo() != info
                    && home.getApplicationStateDAO().getPersonalInfo().isMarriedStatus());
        }
    }

    /** A W2 with this federal withholding and, for a state, its state line and the state return. */
    private void saveW2(SummaryActivity home, double federalWithheld, String state) {
        W2DataBuilder w2 = new W2DataBuilder().setEName("Acme").setFederalWages(30000).setFederalWithheld(federalWithheld);
        if (state != null) {
            w2.setStateLocationViewList(Collections.singletonList(new StateLocViewBuilder().setStateID(state)
                    .setWage(30000).setTax(federalWithheld < 0 ? -5.25 : 300).build()));
            Seen seen = new Seen();
            StatesFullData stateReturn = new StatesFullData();
            stateReturn.mStid = state;
            // The state return is submitted and its completion awaited before the W2 is sent.
            stateReturn.mRettype = 1;   // resident
            home.getTSClientManager().submitStateDataAsync(stateReturn);
            waitUntil("the state return", () -> seen.saw(SubmitStateDataCompleteEvent.class));
            EventBus.getDefault().unregister(seen);
        }
        // The W2 being edited is kept, so the wait can tell the reply's new object from the old
        // one.
        W2Data before = home.getTSApplicationState().getW2DataToEdit();
        home.getTSClientManager().updateW2Data(w2.build());
        // A new object with a positive id means the server stored the W2.
        waitUntil("the W2", () -> home.getTSApplicationState().getW2DataToEdit() != before
                && home.getTSApplicationState().getW2DataToEdit().mW2ID > 0);
    }

    private EfilingOptionsActivity filingOptions(double federalWithheld, String state) throws java.io.IOException {
        return filingOptions(federalWithheld, state, false);
    }

    private EfilingOptionsActivity filingOptions(double federalWithheld, String state, boolean married) throws java.io.IOException {
        SummaryActivity home = signInAsNewAccount();
        saveTaxpayer(home, married);
        saveW2(home, federalWithheld, state);
        home.findViewById(R.id.mFileTaxesButton).performClick();
        return (EfilingOptionsActivity) nextScreen(home);
    }

    /** Federal refund by mailed check; a state refund by direct deposit asks for the bank account. */
    private SignatureActivity signature(double federalWithheld, String state) throws java.io.IOException {
        EfilingOptionsActivity options = filingOptions(federalWithheld, state);
        ((Spinner) options.findViewById(R.id.mFederalRefundType)).setSelection(1);
        idle();
        save(options);
        Activity next = nextScreen(options);
        // A state refund by direct deposit still asks for a bank account, so that screen is filled
        // in and saved when it shows up.
        if (next instanceof BankAccountActivity) {
            type(next, R.id.mRoutingNumber, "011000015");
            type(next, R.id.mAccountNumber, "12345678");
            save(next);
            next = nextScreen(next);
        }
        return (SignatureActivity) next;
    }

    private EfileSummaryActivity efileSummary(double federalWithheld, String state) throws java.io.IOException {
        SignatureActivity signature = signature(federalWithheld, state);
        type(signature, R.id.mTaxpayerSlayerPinEntry, "12345");
        ((Spinner) signature.findViewById(R.id.mTaxPayerHasFiledPreviously)).setSelection(1);   // no
        idle();
        save(signature);
        return (EfileSummaryActivity) nextScreen(signature);
    }

    private void pickPaymentDate(EfilingOptionsActivity options, Calendar day) {
        options.findViewById(R.id.mPaymentDateInput).performClick();
        idle();
        // The payment date opens a picker under its own fragment tag, not the shared dialog tag.
        AlertDialog dialog = (AlertDialog) dialog(options, "PAYMENT_DIALOG_FRAGMENT");
        ((DatePicker) dialog.findViewById(R.id.mDOBInput)).updateDate(day.get(Calendar.YEAR),
                day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private Activity nextScreen(Activity from) {
        // The save or tap starts the next screen asynchronously, so the wait lasts until
        // Robolectric has recorded a started activity.
        waitUntil("the next screen after " + from.getClass().getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    private void save(Activity screen) {
        // Unlike a save that waits for the screen to close, this one only idles; a failed check
        // leaves the screen open with its errors or alert.
        screen.findViewById(R.id.mSaveButton).performClick();
        idle();
    }

    private String alertMessage(SummaryActivity screen) {
        // The alert's message is read from its text view by id.
        return ((TextView) dialog(screen, ALERT).findViewById(R.id.text)).getText().toString();
    }
}
