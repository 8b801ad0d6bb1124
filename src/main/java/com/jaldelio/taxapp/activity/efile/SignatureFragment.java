/*
 * Runs the e-file PIN signature screen. It shows a signing PIN box for the taxpayer, and for a
 * married filer also for the spouse. It also shows either stored IRS prior-year PIN/AGI values
 * read-only, or a yes/no spinner that reveals boxes for typing them. All state lives in the
 * SignatureData held by the application state DAO: spinner listeners write the
 * has-filed-previously flag into it, and buildAndSendSignature copies the typed values into it. A
 * save press runs validate, then builds and sends the data. Events then chain (saved, summary
 * loaded, charge data loaded) until EfileSummaryActivity opens.
 */
package com.jaldelio.taxapp.activity.efile;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TSBaseFragment;
import com.jaldelio.taxapp.event.ChargeDataLoadedEvent;
import com.jaldelio.taxapp.event.SaveButtonPressedEvent;
import com.jaldelio.taxapp.event.ShowAlertDialogEvent;
import com.jaldelio.taxapp.event.SignatureDataSavedEvent;
import com.jaldelio.taxapp.event.SummaryLoadedEvent;
import com.jaldelio.taxapp.model.restclient.valueobject.efile.PinData;
import com.jaldelio.taxapp.model.restclient.valueobject.efile.SignatureData;
import com.jaldelio.taxapp.ui.StringUtil;
import com.jaldelio.taxapp.util.AppUtil;
import com.jaldelio.taxapp.util.format.NoCentsCurrencyWatcher;

public class SignatureFragment extends TSBaseFragment
{
    /**
     * The fields are package-private so SignatureFragment$$ViewInjector in the same package can
     * assign them; each stays null until Views.inject runs in onCreateView.
     */
    @InjectView(R.id.mSpousePayerFields) LinearLayout mSpousePayerFields;
    @InjectView(R.id.mTaxPayerHasFiledPreviously) Spinner mTaxPayerHasFiledPreviously;
    @InjectView(R.id.mSpousePayerHasFiledPreviously) Spinner mSpousePayerHasFiledPreviouslySpinner;
    @InjectView(R.id.mSpousePayerHasFiledPreviouslyArea) LinearLayout mSpousePayerHasFiledPreviouslyArea;
    @InjectView(R.id.mTaxPayerFiledPreviouslyFields) LinearLayout mTaxPayerFiledPreviouslyFields;


    // all the data entry fields in a horizontal linear layout so we can hide them separately
    @InjectView(R.id.mTaxPayerPriorDataEntry) LinearLayout mTaxPayerPriorDataEntry;
    /**
     * The field name differs from its id; only the id in the annotation decides which view is
     * bound.
     */
    @InjectView(R.id.mSpousePayerPriorDataEntry) LinearLayout mSpousePayerPreviousDataEntry;
    @InjectView(R.id.mTaxpayerFiledPreviouslySpinnerArea) LinearLayout mTaxpayerFiledPreviouslySpinnerArea;
    @InjectView(R.id.spouseFiledPreviouslySpinnerArea) LinearLayout spouseFiledPreviouslySpinnerArea;


    // the data entry fields themselves
    @InjectView(R.id.mTaxpayerIRSPriorPIN) EditText mTaxpayerIRSPriorPIN;
    @InjectView(R.id.mTaxpayerIRSPriorAGI) EditText mTaxpayerIRSPriorAGI;
    @InjectView(R.id.mSpousePayerIRSPriorAGI) EditText mSpousePayerIRSPriorAGI;
    @InjectView(R.id.mSpousePayerIRSPriorPIN) EditText mSpousePayerIRSPriorPIN;




    /**
     * These rows show stored prior data read-only and are made visible only when mHasPriorPinOrAGI
     * is set; the entry boxes above are hidden in that case.
     */
    @InjectView(R.id.mTaxPayerPriorDataDisplay) LinearLayout mTaxPayerPreviousDataDisplay;
    @InjectView(R.id.mTaxpayerPriorDataAGI) LinearLayout mTaxpayerPriorDataAGI;
    @InjectView(R.id.mSpousepayerPriorDataAGI) LinearLayout mSpousepayerPriorDataAGI;

    @InjectView(R.id.mTaxPayerPriorDataAGIValue) TextView mTaxPayerPriorDataAGIValue;
    @InjectView(R.id.mSpousePayerPriorDataAGIValue) TextView mSpousePayerPriorDataAGIValue;
    @InjectView(R.id.mTaxpayerPriorDataPIN) LinearLayout mTaxpayerPriorDataPIN;
    @InjectView(R.id.mTaxPayerPriorDataPINValue) TextView mTaxPayerPriorDataPINValue;


    @InjectView(R.id.mSpousePayerPriorDataDisplay) LinearLayout mSpousePayerPriorDataDisplay;
    @InjectView(R.id.mSpousePriorDataPIN) LinearLayout mSpousePriorDataPIN;
    @InjectView(R.id.mSpousePayerPriorDataPINValue) TextView mSpousePayerPriorDataPINValue;

    /**
     * Signing PIN boxes; validate requires the taxpayer's, and the spouse's when married, to hold
     * exactly 5 characters.
     */
    @InjectView(R.id.mSpouseSlayerPinEntry) EditText mSpouseSlayerPinEntry;
    @InjectView(R.id.mTaxpayerSlayerPinEntry) EditText mTaxpayerSlayerPinEntry;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.pin_entry_fragment, container, false);
        // This must run before the setup calls below, since they dereference the injected fields
        // and would hit null otherwise.
        Views.inject(this, view);

        setupTaxpayerSignatureInterface();
        // Spouse setup runs only for a married status. Otherwise both spouse sections are hidden,
        // and the spouse spinner never receives an adapter or listener.
        if (hasSpouse()) {
            setupSpouseSignatureInterface();
        } else {
            mSpousePayerFields.setVisibility(View.GONE);
            mSpouseSlayerPinEntry.setVisibility(View.GONE);
        }

        // tapping the right-hand drawable of the prior PIN field shows help
        mTaxpayerIRSPriorPIN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger-up action is checked. Returning false for the others lets the
                // EditText keep handling focus and cursor placement normally.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // Index 2 of getCompoundDrawables is the right-hand drawable. A tap counts as
                // hitting it when its raw x lies within the drawable's width of the field's right
                // edge. For example, with a right edge of 600 and a width of 48, any x of 552 or
                // more shows help.
                if (event.getRawX() >= (mTaxpayerIRSPriorPIN.getRight() - mTaxpayerIRSPriorPIN.getCompoundDrawables()[2]
                        .getBounds().width())) {
                    String message = "It is very important you have the correct PIN. \n"
                            + "Please call (866)704-7388 to retrieve your PIN using your SSN, date of birth, and last year's filing status.";
                    // The dialog is requested through the event bus rather than shown here.
                    // Returning true consumes the tap so it doesn't also move the cursor.
                    getEventBus().post(new ShowAlertDialogEvent(R.string.pin_help_title, message));
                    return true;
                }
                return false;
            }
        });

        AppUtil.sendScreen(getActivity(), "SignatureFragment");
        return view;
    }

    private boolean hasSpouse() {
        // The married flag is read fresh on each call, so setup, validate and
        // buildAndSendSignature all follow the current personal info.
        return getApplicationStateDAO().getPersonalInfo().isMarriedStatus();
    }

    private void setupTaxpayerSignatureInterface() {
        SignatureData signatureData = getSignatureData();
        // Prefills the signing PIN from the stored data so the screen shows what was saved last
        // time.
        mTaxpayerSlayerPinEntry.setText(signatureData.mTaxpayerPinData.mJaldelioPIN);

        // Two layouts. If prior data is already stored, it is displayed read-only and the spinner
        // is hidden. If not, the spinner and entry boxes are shown so the user can answer and type
        // values.
        if (signatureData.mTaxpayerPinData.mHasPriorPinOrAGI) {
            mTaxPayerFiledPreviouslyFields.setVisibility(View.VISIBLE);
            mTaxPayerPreviousDataDisplay.setVisibility(View.VISIBLE);
            mTaxpayerFiledPreviouslySpinnerArea.setVisibility(View.GONE);
            mTaxPayerPriorDataEntry.setVisibility(View.GONE);

            // Each stored value controls its own row: a null PIN hides the PIN row, and an AGI of
            // exactly 0 hides the AGI row, so either row can be absent.
            if (signatureData.mTaxpayerPinData.mIRSPriorPIN != null) {
                mTaxpayerPriorDataPIN.setVisibility(View.VISIBLE);
                mTaxPayerPriorDataPINValue.setText(signatureData.mTaxpayerPinData.mIRSPriorPIN);
            } else {
                mTaxpayerPriorDataPIN.setVisibility(View.GONE);
            }

            if (signatureData.mTaxpayerPinData.mIRSPriorAGI != 0) {
                mTaxpayerPriorDataAGI.setVisibility(View.VISIBLE);
                mTaxPayerPriorDataAGIValue.setText(StringUtil.formatAsCurrencyNoCents(signatureData.mTaxpayerPinData.mIRSPriorAGI));
            } else {
                mTaxpayerPriorDataAGI.setVisibility(View.GONE);
            }

        } else {
            mTaxpayerFiledPreviouslySpinnerArea.setVisibility(View.VISIBLE);
            mTaxPayerFiledPreviouslyFields.setVisibility(View.VISIBLE);
            mTaxPayerPreviousDataDisplay.setVisibility(View.GONE);
            mTaxPayerPriorDataEntry.setVisibility(View.VISIBLE);

            // The watcher is attached only in the entry branch, where the AGI box is editable. Its
            // text is what validPriorAGI and buildAndSendSignature later parse.
            mTaxpayerIRSPriorAGI.addTextChangedListener(new NoCentsCurrencyWatcher(mTaxpayerIRSPriorAGI));

            ArrayAdapter<CharSequence> taxPayerFilingOptions = ArrayAdapter.createFromResource(getActivity(), R.array.tp_filed_previously, android.R.layout.simple_spinner_dropdown_item);
            mTaxPayerHasFiledPreviously.setAdapter(taxPayerFilingOptions);
            // The initial position comes from the stored flag (true → 0, false → 1), so the
            // spinner reopens on the user's last answer.
            mTaxPayerHasFiledPreviously.setSelection(getTaxpayerFiledPreviouslySelection());
            mTaxPayerHasFiledPreviously.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Converts the chosen position back to the flag, stores it in the shared
                    // SignatureData, then shows or hides the entry boxes to match.
                    getSignatureData().mTaxpayerPinData.mHasFiledPreviously = hasFiledPreviouslyFromSpinnerLookup(position);
                    showHideTaxPayerDataEntry();
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {}
            });

            // don't forget to set the data entry
            showHideTaxPayerDataEntry();
        }
    }

    // little helper shows/hides prior data entry:
    // shown only if the taxpayer HAS REPLIED YES to if he has filed previously.
    private void showHideTaxPayerDataEntry() {
        // Hiding first and then showing on true makes the final visibility depend only on the
        // flag, whatever it was before.
        mTaxPayerPriorDataEntry.setVisibility(View.GONE);
        if (getSignatureData().mTaxpayerPinData.mHasFiledPreviously) {
            mTaxPayerPriorDataEntry.setVisibility(View.VISIBLE);
        }
    }


    // for this part of the screen, the major options are
    // 1) we have prior data (display it)
    // 2) we have no prior data (show drop down asking if filed previously, if so, allow entry of prior data)
    private void setupSpouseSignatureInterface() {
        // Follows the same two layouts as the taxpayer setup, using mSpousePayerPinData. In the
        // entry branch the spouse's entry row is made visible here, and after that it changes only
        // when the spinner listener calls showHideSpouseDataEntry.
        SignatureData signatureData = getSignatureData();
        mSpouseSlayerPinEntry.setText(signatureData.mSpousePayerPinData.mJaldelioPIN);

        if (signatureData.mSpousePayerPinData.mHasPriorPinOrAGI)
        {
            mSpousePayerHasFiledPreviouslyArea.setVisibility(View.VISIBLE);
            mSpousePayerPriorDataDisplay.setVisibility(View.VISIBLE);
            spouseFiledPreviouslySpinnerArea.setVisibility(View.GONE);
            mSpousePayerPreviousDataEntry.setVisibility(View.GONE);

            if (signatureData.mSpousePayerPinData.mIRSPriorPIN != null)
            {
                mSpousePriorDataPIN.setVisibility(View.VISIBLE);
                mSpousePayerPriorDataPINValue.setText(signatureData.mSpousePayerPinData.mIRSPriorPIN);
            }
            else
            {
                mSpousePriorDataPIN.setVisibility(View.GONE);
            }

            if (signatureData.mSpousePayerPinData.mIRSPriorAGI != 0)
            {
                mSpousepayerPriorDataAGI.setVisibility(View.VISIBLE);
                mSpousePayerPriorDataAGIValue.setText(StringUtil.formatAsCurrencyNoCents(signatureData.mSpousePayerPinData.mIRSPriorAGI));
            }
            else
            {
                mSpousepayerPriorDataAGI.setVisibility(View.GONE);
            }

        }
        else
        {
            spouseFiledPreviouslySpinnerArea.setVisibility(View.VISIBLE);
            mSpousePayerHasFiledPreviouslyArea.setVisibility(View.VISIBLE);
            mSpousePayerPreviousDataEntry.setVisibility(View.VISIBLE);
            mSpousePayerPriorDataDisplay.setVisibility(View.GONE);

            mSpousePayerIRSPriorAGI.addTextChangedListener(new NoCentsCurrencyWatcher(mSpousePayerIRSPriorAGI));

            ArrayAdapter<CharSequence> spousePayerFilingOptions = ArrayAdapter.createFromResource(getActivity(), R.array.sp_filed_previously, android.R.layout.simple_spinner_dropdown_item);
            mSpousePayerHasFiledPreviouslySpinner.setAdapter(spousePayerFilingOptions);
            mSpousePayerHasFiledPreviouslySpinner.setSelection(getSpousePayerFiledPreviouslySelection());
            mSpousePayerHasFiledPreviouslySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Writes the spouse's flag into the shared data; validate and
                    // buildAndSendSignature read it later.
                    getSignatureData().mSpousePayerPinData.mHasFiledPreviously = hasFiledPreviouslyFromSpinnerLookup(position);
                    showHideSpouseDataEntry();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }

    }

    // little helper for showing hiding data entry of prior data
    // if the spouse has replied they HAVE filed previously.
    private void showHideSpouseDataEntry() {
        // Same hide-then-show pattern as the taxpayer helper, driven by the spouse's flag.
        mSpousePayerPreviousDataEntry.setVisibility(View.GONE);
        if (getSignatureData().mSpousePayerPinData.mHasFiledPreviously) {
            mSpousePayerPreviousDataEntry.setVisibility(View.VISIBLE);
        }
    }

    // little helper that returns, given position of dropdown,
    // whether the payer has filed previously (every option but the second means yes)
    public boolean hasFiledPreviouslyFromSpinnerLookup(int position) {
        // Only position 1 maps to false: position 0 gives true, 1 gives false, and any other
        // position such as 2 gives true. This inverts the selection getters below, so a stored
        // false selects 1 and reads back as false.
        return !(position == 1);
    }

    private int getTaxpayerFiledPreviouslySelection() {
        SignatureData signatureData = getSignatureData();
        // A stored true selects position 0 and false selects position 1, which
        // hasFiledPreviouslyFromSpinnerLookup maps back to the same flag.
        return signatureData.mTaxpayerPinData.mHasFiledPreviously ? 0 : 1;
    }

    private int getSpousePayerFiledPreviouslySelection() {
        SignatureData signatureData = getSignatureData();
        return signatureData.mSpousePayerPinData.mHasFiledPreviously ? 0 : 1;
    }

    private SignatureData getSignatureData() {
        // Every call returns the DAO's object, so writes made through it in one method are visible
        // to all the others.
        return getApplicationStateDAO().getSignatureData();
    }

    // Save button pressed
    public void onEvent(SaveButtonPressedEvent event) {
        // Nothing is built or sent unless validate passes; by then validate has put error messages
        // on the failing boxes.
        if (validate()) {
            Log.d(TAG, "" + getApplicationStateDAO().getSignatureData());
            buildAndSendSignature();
        }
    }

    // Build signature object and send to TS
    private void buildAndSendSignature() {
        // Updates the DAO's PinData in place rather than building a new object, so the changes
        // persist in shared state.
        PinData taxPayerPinData = getApplicationStateDAO().getSignatureData().mTaxpayerPinData;
        taxPayerPinData.mJaldelioPIN = mTaxpayerSlayerPinEntry.getText().toString();
        if (hasSpouse())
        {
            PinData spousePayerPinData = getApplicationStateDAO().getSignatureData().mSpousePayerPinData;
            spousePayerPinData.mJaldelioPIN = mSpouseSlayerPinEntry.getText().toString();

            // Typed prior values are copied only when no prior data was stored; stored values are
            // left as loaded.
            if (!spousePayerPinData.mHasPriorPinOrAGI)
            {
                if (spousePayerPinData.mHasFiledPreviously)
                {
                    spousePayerPinData.mJaldelioPIN = mSpouseSlayerPinEntry.getText().toString();
                    spousePayerPinData.mIRSPriorPIN = mSpousePayerIRSPriorPIN.getText().toString();
                    String agiValue = mSpousePayerIRSPriorAGI.getText().toString();
                    try
                    {
                        Double parsedAmount = AppUtil.parseDoubleFromCurrencyFormattedString(agiValue);
                        // Only a positive amount is stored. Zero, a negative amount or a parse
                        // exception leaves mIRSPriorAGI at its earlier value.
                        if (parsedAmount > 0.0) {
                            spousePayerPinData.mIRSPriorAGI = parsedAmount;
                        }
                    } catch (Exception e) {
                        // allow silent fail.
                        Log.d(TAG, "mIRSPriorAGI was invalid");
                    }
                }
                else
                {
                    // A "no" answer clears both prior values to an empty PIN and an AGI of 0.0.
                    spousePayerPinData.mIRSPriorPIN = "";
                    spousePayerPinData.mIRSPriorAGI = 0.0;
                }
            }
        }
        else
        {
            // Without a married status, the spouse PinData is removed from the shared data before
            // sending.
            getApplicationStateDAO().getSignatureData().mSpousePayerPinData = null;
        }

        if (!taxPayerPinData.mHasPriorPinOrAGI) {

            if (taxPayerPinData.mHasFiledPreviously) {
                taxPayerPinData.mIRSPriorPIN = mTaxpayerIRSPriorPIN.getText().toString();

                // set IRS prior AGI only if value > 0.0
                String agiValue = mTaxpayerIRSPriorAGI.getText().toString();
                try {
                    Double parsedAmount = AppUtil.parseDoubleFromCurrencyFormattedString(agiValue);
                    // Same rule as for the spouse: only a parsed amount above 0.0 replaces the
                    // stored AGI.
                    if (parsedAmount > 0.0) {
                        taxPayerPinData.mIRSPriorAGI = parsedAmount;
                    }
                } catch (Exception e) {
                    // allow silent fail.
                    Log.d(TAG, "mIRSPriorAGI was invalid");
                }

            } else {
                // user chose NO previous data...use the sentinel values of ''
                taxPayerPinData.mIRSPriorPIN = "";
                taxPayerPinData.mIRSPriorAGI = 0.0;
            }
        }

        Log.d (TAG, "Signature object built!");
        Log.d (TAG, ""+getApplicationStateDAO().getSignatureData());
        // Sends the built data. The handlers below carry the flow forward as their events arrive.
        getTSClientManager().createOrUpdateSignatureData();
    }

    /**
     * Each handler starts the next step once the previous one reports back: saved data starts
     * loadSummary, a loaded summary starts loadChargeData, and loaded charge data opens the
     * summary screen.
     */
    public void onEvent(SignatureDataSavedEvent event) {
        getTSClientManager().loadSummary();
    }

    public void onEvent(SummaryLoadedEvent event) {
        getTSClientManager().loadChargeData();
    }

    public void onEvent(ChargeDataLoadedEvent event) {
        // Reached only after both loads finish, so the summary screen opens with that data
        // requested.
        Intent intent = EfileSummaryActivity.buildIntent(getActivity(), EfileSummaryActivity.class);
        startActivity(intent);
    }


    // Rules:
    // -> A) JaldelioPIN must be exactly 5 digits
    // -> B) if we have not submitted prior AGI or PIN
    // --> AND taxpayer has filed previously (as noted in hasFiledPreviously)
    //----> Then Either AGI or PIN must be entered
    //----> And selection must be Either PIN or AGI but not both
    // -> if user has submitted prior PIN or AGI, don't do any validation of it.
    private boolean validate() {
        // valid starts false. A failed prior-data check returns it early, and it becomes true only
        // after the spouse checks pass, or at once when there is no spouse. A wrong-length
        // taxpayer PIN stops before any spouse check, so only that error shows. For PINs only the
        // text length is checked.
        boolean valid = false;

        if (mTaxpayerSlayerPinEntry.getText().length() != 5) {
            mTaxpayerSlayerPinEntry.setError("Enter a pin exactly 5 digits long");
        } else {
            if (!getApplicationStateDAO().getSignatureData().mTaxpayerPinData.mHasPriorPinOrAGI) {
                if (getApplicationStateDAO().getSignatureData().mTaxpayerPinData.mHasFiledPreviously) {
                    // Example: PIN "12345" with AGI "" passes, because the PIN is valid and one
                    // box is empty. PIN "12345" with AGI "$40,000" fails, because both boxes are
                    // filled.
                    if (!validAgiOrPin(mTaxpayerIRSPriorPIN.getText().toString(), mTaxpayerIRSPriorAGI.getText().toString())) {
                        String error = "Enter either a valid AGI amount, OR a 5 digit pin number (but not both!)";
                        // Both boxes get the same error because the rule is about the pair, not
                        // either box alone.
                        mTaxpayerIRSPriorPIN.setError(error);
                        mTaxpayerIRSPriorAGI.setError(error);
                        return valid;
                    } else {
                        // data is valid, clear any existing errors
                        mTaxpayerIRSPriorPIN.setError(null);
                        mTaxpayerIRSPriorAGI.setError(null);
                    }
                }
            }

            // everything is good so far, if there is a spouse, check the spouse's data with the same rules
            if (hasSpouse())
            {
                // The spouse's PIN gets the same length rule; failing it leaves valid false
                // without checking spouse prior data.
                if (mSpouseSlayerPinEntry.getText().length() != 5) {
                    mSpouseSlayerPinEntry.setError("Enter a pin exactly 5 digits long");
                } else {
                    if (!getApplicationStateDAO().getSignatureData().mSpousePayerPinData.mHasPriorPinOrAGI) {
                        if (getApplicationStateDAO().getSignatureData().mSpousePayerPinData.mHasFiledPreviously) {
                            if (!validAgiOrPin(mSpousePayerIRSPriorPIN.getText().toString(), mSpousePayerIRSPriorAGI.getText().toString())) {
                                String error = "Enter either a valid AGI amount, OR a 5 digit pin number (but not both!)";
                                mSpousePayerIRSPriorPIN.setError(error);
                                mSpousePayerIRSPriorAGI.setError(error);
                                return valid;
                            } else {
                                // data is valid, clear any existing errors
                                mSpousePayerIRSPriorPIN.setError(null);
                                mSpousePayerIRSPriorAGI.setError(null);
                            }
                        }
                    }

                    // Set only here on the married path, after the spouse PIN length and any
                    // spouse prior-data checks succeed.
                    valid = true;
                }

            }
            else
            {
                valid = true;
            }
        }

        return valid;
    }

    private boolean validPin(String priorPin) {
       // Only length is compared, so any 5 characters pass, e.g. "12345" or "abcde".
       return priorPin.length() == 5;
    }

    private boolean validPriorAGI(String priorAgi) {
        // A parse exception makes the value invalid; otherwise the amount must be above zero.
        Double parsedAmount = 0.0;
        boolean valid = false;
        try {
             parsedAmount = AppUtil.parseDoubleFromCurrencyFormattedString(priorAgi);
        } catch (Exception e) {
            return valid;
        }

        valid = (parsedAmount > 0);
        return valid;
    }


    // assert: either AGI or PIN must be valid (i.e., > 0 and 5 digits, respectively)
    //      AND both cannot be submitted.
    private boolean validAgiOrPin(String priorPin, String priorAgi) {
        // Both checks run, but either one is enough for the first half of the result.
        boolean validPin = validPin (priorPin);
        boolean validAgi = validPriorAGI(priorAgi);

        boolean oneValueButNotBoth = ensureOneValueButNotBoth(priorPin, priorAgi);

        // Example: PIN "12345" with AGI "$0" passes, because the PIN is valid and "$0" counts as
        // empty in ensureOneValueButNotBoth.
        return (validPin || validAgi) && oneValueButNotBoth;

    }

    private boolean ensureOneValueButNotBoth(String priorPin, String priorAgi) {
        // true if either PIN or AGI is EMPTY (i.e. contains sentinel value)
        return priorPin.equals("") || priorAgi.equals("") || priorAgi.equals("$0");
    }
}
