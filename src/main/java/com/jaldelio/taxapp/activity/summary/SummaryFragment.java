/*
 * Shows the tax return summary screen, with four section cards (about you, federal, state,
 * health), a state refund list and a filing button, and routes taps to the screens behind them.
 * onCreateView inflates the layout, binds the views and attaches click listeners. onResume asks
 * the client manager to load personal data, W-2s, 1099-Gs, health questions and the auth record,
 * and refreshes the refund display. Results arrive as bus events whose handlers fill the cards or
 * open the next activity. Filing runs as a chain: button tap, e-file load, federal error check,
 * then either an error dialog or the e-filing options screen.
 */
package com.jaldelio.taxapp.activity.summary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.activity.ACA.ACAHealthcareActivity;
import com.jaldelio.taxapp.activity.aboutyou.AboutYouActivity;
import com.jaldelio.taxapp.activity.efile.EfilingOptionsActivity;
import com.jaldelio.taxapp.activity.login.SaveProgressActivity;
import com.jaldelio.taxapp.activity.overview.OverviewActivity;
import com.jaldelio.taxapp.activity.state.StateDisplayGridActivity;
import com.jaldelio.taxapp.base.TSBaseFragment;
import com.jaldelio.taxapp.event.All1099GLoadedEvent;
import com.jaldelio.taxapp.event.AuthRecordLoadedEvent;
import com.jaldelio.taxapp.event.CalculationUpdateCompleteEvent;
import com.jaldelio.taxapp.event.CalculationUpdatingEvent;
import com.jaldelio.taxapp.event.DataUpdateSuccessfulEvent;
import com.jaldelio.taxapp.event.DismissProgressDialogEvent;
import com.jaldelio.taxapp.event.EfileLoadedEvent;
import com.jaldelio.taxapp.event.GetFederalErrorsCompleteEvent;
import com.jaldelio.taxapp.event.ShowAlertDialogEvent;
import com.jaldelio.taxapp.event.SummaryLoadedEvent;
import com.jaldelio.taxapp.event.UpdateCalculationEvent;
import com.jaldelio.taxapp.model.TSSharedPreference;
import com.jaldelio.taxapp.model.restclient.valueobject.efile.FederalError;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.CalculationResult;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.RealTimeCalculation;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo.TaxPayerData;
import com.jaldelio.taxapp.ui.StringUtil;
import com.jaldelio.taxapp.util.AppUtil;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class SummaryFragment extends TSBaseFragment {

    /**
     * These fields are filled by Views.inject in onCreateView from the ids given here and must not
     * be read before that.
     */
    @InjectView(R.id.unemploymentSection) LinearLayout unemploymentSection;
    @InjectView(R.id.federal1099GNumber) TextView federal1099GNumber;
    @InjectView(R.id.federalW2Section) LinearLayout federalW2Section;
    @InjectView(R.id.federalW2Number) TextView federalW2Number;
    @InjectView(R.id.aboutDetailLayout) LinearLayout aboutDetailLayout;
    @InjectView(R.id.federalDetailLayout) LinearLayout federalDetailLayout;
    @InjectView(R.id.healthDetailLayout) LinearLayout healthDetailSection;
    @InjectView(R.id.healthSection) LinearLayout healthSection;
    @InjectView(R.id.aboutNoInfoAvailable) TextView aboutNoInfoAvailable;
    @InjectView(R.id.federalNoInfoAvailable) TextView federalNoInfoAvailable;
    @InjectView(R.id.stateNoInfoAvailable) TextView stateNoInfoAvailable;
    @InjectView(R.id.healthNoInfoAvailable) TextView healthNoInfoAvailable;
    @InjectView(R.id.aboutTPName) TextView aboutTPName;
    @InjectView(R.id.aboutMaritalStatus) TextView aboutMaritalStatus;
    @InjectView(R.id.aboutSpouseName) TextView aboutSpouseName;
    @InjectView(R.id.aboutSpouseLayout) LinearLayout aboutSpouseLayout;
    @InjectView(R.id.aboutDependentsNumber) TextView aboutDependentsNumber;
    /**
     * The indicators only ever get their background swapped between the complete and incomplete
     * state-list drawables.
     */
    @InjectView(R.id.aboutIndicator) View aboutIndicator;
    @InjectView(R.id.federalIndicator) View federalIndicator;
    @InjectView(R.id.stateIndicator) View stateIndicator;
    @InjectView(R.id.healthIndicator) View healthIndicator;
    @InjectView(R.id.mFileTaxesButton) Button mFileTaxesButton;
    @InjectView(R.id.mStateRefundAmountListView) ListView mStateRefundAmountListView;

    @InjectView(R.id.AboutYouCardView) CardView mAboutYouCardView;
    @InjectView(R.id.FederalCardView) CardView mFederalCardView;
    @InjectView(R.id.StateCardView) CardView mStateCardView;
    @InjectView(R.id.HealthCardView) CardView mHealthCardView;

    /**
     * Recreated on each call to setupStateEnteredData and set on the list, so it wraps the most
     * recent calculation's state results.
     */
    private StateRefundAdapter                mStateRefundAdapter;

    /**
     * Request code matched in onActivityResult; a result carrying it makes the fragment post a new
     * calculation request.
     */
    private final static int STATES_ENTRY_ACTIVITY = 123;

    public SummaryFragment() {

    }

    /**
     * Reshows the state list hidden by CalculationUpdatingEvent and refills it from the stored
     * calculation.
     */
    public void onEventMainThread(CalculationUpdateCompleteEvent event) {
        mStateRefundAmountListView.setVisibility(View.VISIBLE);
        updateRefundCalculationDisplay();
    }

    /**
     * Hides the refund list while a calculation is running, so stale amounts are not shown.
     */
    public void onEventMainThread(CalculationUpdatingEvent event) {
        mStateRefundAmountListView.setVisibility(View.GONE);
    }

    /**
     * Uses the calculation cached in application state when there is one. Otherwise it posts
     * UpdateCalculationEvent and leaves the list as it is; a later CalculationUpdateCompleteEvent
     * calls this method again.
     */
    private void updateRefundCalculationDisplay(){
        RealTimeCalculation calc = getApplicationState().getRealtimeCalculation();
        if (calc != null) {
            setupStateEnteredData();
        }else{
            getEventBus().post(new UpdateCalculationEvent());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only STATES_ENTRY_ACTIVITY triggers a recalculation. Other request codes, and every
        // result code, get nothing beyond the superclass call.
        switch (requestCode) {
            case STATES_ENTRY_ACTIVITY:
                getEventBus().post(new UpdateCalculationEvent());
                break;
        }
    }

    /**
     * One event type covers several loads, told apart by getUpdateType. Personal info drives the
     * progress dialog, the filing button and the about card. W-2 and unemployment updates both
     * refresh the federal card, because that card shows counts of both.
     */
    public void onEvent(DataUpdateSuccessfulEvent event) {

        if (event.getUpdateType() == DataUpdateSuccessfulEvent.UpdateType.PERSONAL_INFO) {
            getEventBus().post(new DismissProgressDialogEvent());
            // switch on button
            setupEfileAndStatesUIActive();
            setupAboutEnteredData();
        }

        if (event.getUpdateType() == DataUpdateSuccessfulEvent.UpdateType.ALL_W2S ||
                event.getUpdateType() == DataUpdateSuccessfulEvent.UpdateType.UNEMPLOYMENT) {
            setupFederalEnteredData();
        }
    }

    /**
     * Last step of the filing chain started in startEfilingActivity. Any federal errors are listed
     * in a dialog; otherwise the e-filing options screen opens.
     */
    public void onEvent(GetFederalErrorsCompleteEvent event){
        if (event.hasErrors){
            showFederalErrorsDialog(R.string.federal_errors, event.errorArrayList);
        }else{
            Intent intent = EfilingOptionsActivity.buildIntent(getActivity(), EfilingOptionsActivity.class);
            startActivity(intent);
        }
    }

    /**
     * An empty first name counts as no personal info: the detail rows are hidden and the no-info
     * text and incomplete indicator are shown. Otherwise name, filing status, spouse and
     * dependents are filled and the indicator is marked complete.
     */
    private void setupAboutEnteredData(){
        TaxPayerData data = getApplicationStateDAO().getPersonalInfo().mTaxPayerData;
        if (!data.mFirstname.equals("")){
            aboutTPName.setText(data.getFullName());
            aboutMaritalStatus.setText(AppUtil.filingStatusToString(data.mFilingStatus));
            // The spouse row appears only for MARRIED_FILING_JOINTLY. For other statuses the row
            // is hidden and its text cleared, so a name from an earlier filing status does not
            // linger.
            if(data.mFilingStatus.equals(TaxPayerData.FilingStatus.MARRIED_FILING_JOINTLY)){
                aboutSpouseLayout.setVisibility(View.VISIBLE);
                aboutSpouseName.setText(getApplicationStateDAO().getSpouseData().getFullName());
            }else{
                aboutSpouseLayout.setVisibility(View.GONE);
                aboutSpouseName.setText("");
            }
            int dependentsNumber = 0;
            // A null dependents list counts as zero; a list of 3 dependents shows "3".
            if (getApplicationStateDAO().getDependents() == null){
                dependentsNumber = 0;
            }else{
                dependentsNumber = getApplicationStateDAO().getDependents().size();
            }
            aboutDependentsNumber.setText(""+dependentsNumber);
            aboutDetailLayout.setVisibility(View.VISIBLE);
            aboutNoInfoAvailable.setVisibility(View.GONE);
            aboutIndicator.setBackgroundResource(R.drawable.statelist_completeindicator_background);
        }else{
            aboutDetailLayout.setVisibility(View.GONE);
            aboutNoInfoAvailable.setVisibility(View.VISIBLE);
            aboutIndicator.setBackgroundResource(R.drawable.statelist_incompleteindicator_background);
        }
    }

    /**
     * Counts W-2s and unemployment (1099-G) entries, with a null list counting as 0. Each count
     * shows its own row only when above 0, and the card is complete when either count is. For
     * example, 2 W-2s and no 1099-Gs shows the W-2 row with "2", hides the unemployment row, and
     * shows the detail layout and complete indicator. With 0 of each, the no-info text is shown
     * instead.
     */
    private void setupFederalEnteredData() {
        int w2FormNumber;
        if (getApplicationStateDAO().getAbbreviatedW2s() == null){
            w2FormNumber = 0;
        }else{
            w2FormNumber = getApplicationStateDAO().getAbbreviatedW2s().size();
        }

        int unemploymentNumber;
        if (getApplicationStateDAO().getUnemploymentList() == null){
            unemploymentNumber = 0;
        }else{
            unemploymentNumber = getApplicationStateDAO().getUnemploymentList().size();
        }

        if (w2FormNumber > 0) {
            federalW2Section.setVisibility(View.VISIBLE);
            federalW2Number.setText(""+w2FormNumber);
        } else {
            federalW2Section.setVisibility(View.GONE);
        }

        if (unemploymentNumber > 0) {
            unemploymentSection.setVisibility(View.VISIBLE);
            federal1099GNumber.setText(""+unemploymentNumber);
        } else {
            unemploymentSection.setVisibility(View.GONE);
        }

        if (w2FormNumber > 0 || unemploymentNumber > 0){
            federalDetailLayout.setVisibility(View.VISIBLE);
            federalIndicator.setBackgroundResource(R.drawable.statelist_completeindicator_background);
            federalNoInfoAvailable.setVisibility(View.GONE);
        }else{
            federalDetailLayout.setVisibility(View.GONE);
            federalIndicator.setBackgroundResource(R.drawable.statelist_incompleteindicator_background);
            federalNoInfoAvailable.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called only from updateRefundCalculationDisplay after its null check, so calc is non-null
     * here. An empty list of state results hides the list and marks the state card incomplete.
     */
    private void setupStateEnteredData() {

        RealTimeCalculation calc = getApplicationState().getRealtimeCalculation();

        mStateRefundAdapter = new StateRefundAdapter(getActivity(),
                R.layout.state_refund_amount_list,
                calc.getStateCalculationResults()
        );
        mStateRefundAmountListView.setAdapter(mStateRefundAdapter);

        if (calc.getStateCalculationResults().size() > 0){
            mStateRefundAmountListView.setVisibility(View.VISIBLE);
            stateIndicator.setBackgroundResource(R.drawable.statelist_completeindicator_background);
            stateNoInfoAvailable.setVisibility(View.GONE);
        }else{
            stateIndicator.setBackgroundResource(R.drawable.statelist_incompleteindicator_background);
            mStateRefundAmountListView.setVisibility(View.GONE);
            stateNoInfoAvailable.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks the filing button's label and background, and runs only when a personal-info update
     * arrives. E-file availability is tested first, so an unavailable e-file shows its label even
     * when canDoCalc is true; both blocked states use the grey background. The click listener in
     * onCreateView tests the same conditions in the same order, so the label and the tap behavior
     * agree.
     */
    private void setupEfileAndStatesUIActive() {
        if (!getApplicationStateDAO().getApplicationStatus().EfileAvailable) {
            mFileTaxesButton.setText(getString(R.string.efile_unavailable));
            mFileTaxesButton.setBackgroundResource(R.drawable.flat_button_grey);
        }else if (getApplicationStateDAO().canDoCalc()){
            mFileTaxesButton.setText(getString(R.string.begin_filing_your_taxes));
            mFileTaxesButton.setBackgroundResource(R.drawable.flat_button);
        }else{
            mFileTaxesButton.setText(getString(R.string.not_ready_to_efile));
            mFileTaxesButton.setBackgroundResource(R.drawable.flat_button_grey);
        }
    }

    public void onEvent(SummaryLoadedEvent event) {
        Intent intent = TaxSummaryActivity.buildIntent(getActivity(), TaxSummaryActivity.class);
        startActivity(intent);
    }

    /**
     * The federal card click hands this event to loadPersonalData; receiving it opens the overview
     * screen.
     */
    public void onEvent(PersonalDataLoadedForFederalSectionEvent event) {
        Intent intent = OverviewActivity.buildIntent(getActivity(), OverviewActivity.class);
        startActivity(intent);
    }

    public void onEvent(All1099GLoadedEvent event) {
    }

    /**
     * The about-you card click hands this event to loadPersonalData; receiving it opens the About
     * You screen.
     */
    public void onEvent(PersonalDataLoadedForAboutYouSectionEvent event) {
        Intent intent = AboutYouActivity.buildIntent(getActivity(), AboutYouActivity.class);
        startActivity(intent);
    }

    /**
     * The filing button calls loadEFile for non-trial accounts; this handler continues the filing
     * chain.
     */
    public void onEvent(EfileLoadedEvent event) {
        startEfilingActivity();
    }

    /**
     * A non-writable auth record sends the user to the return status screen. onResume requests the
     * record each time, so this check repeats on every return to the fragment.
     */
    public void onEvent(AuthRecordLoadedEvent event) {
        if (!getApplicationStateDAO().getAuthRecord().IsWritable) {
            Intent intent = TaxReturnStatusActivity.buildIntent(getActivity(), TaxReturnStatusActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads everything on each resume, so the cards reflect edits made in the screens they
        // open. The display updates happen later, in the event handlers, not here.
        getTSClientManager().loadPersonalData(getActivity());
        getTSClientManager().loadAllAbbreviatedW2s(getActivity());
        getTSClientManager().getAll1099GAsync();
        getTSClientManager().getHealthQuestionsAsync();
        getTSClientManager().getAuthRecAsync();
        updateRefundCalculationDisplay();
    }

    //region EFILING

    private void startEfilingActivity() {
        TSSharedPreference tsSharedPreference = new TSSharedPreference(getActivity());
        Intent intent = EfilingOptionsActivity.buildIntent(getActivity(), EfilingOptionsActivity.class);

        // Trial accounts are sent to save their progress instead of filing. Others start the
        // federal error check, which is answered by GetFederalErrorsCompleteEvent.
        if (tsSharedPreference.isTrialAccount()) {
            intent = SaveProgressActivity.buildIntent(getActivity(), SaveProgressActivity.class);
            startActivity(intent);
        } else {
            getTSClientManager().getFederalErrorsAsync();
        }
    }

    //endregion

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tax_return_summary, container, false);
        // Must follow the inflate and come before the listener setup below, since the listeners
        // are attached to the injected fields.
        Views.inject(this, view);

        mFileTaxesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same order of checks as setupEfileAndStatesUIActive. An unavailable e-file shows
                // the status's EfileMessage, canDoCalc gates filing, and any other case explains
                // what is missing.
                if (!getApplicationStateDAO().getApplicationStatus().EfileAvailable) {
                    showEfileNotAvailableDialog();
                }else if (getApplicationStateDAO().canDoCalc()) {
                    TSSharedPreference tsSharedPreference = new TSSharedPreference(getActivity());
                    Intent intent = SaveProgressActivity.buildIntent(getActivity(), SaveProgressActivity.class);

                    // Trial accounts go to save progress; others load the e-file data, and its
                    // EfileLoadedEvent handler continues the chain.
                    if (tsSharedPreference.isTrialAccount()) {
                        startActivity(intent);
                    } else {
                        getTSClientManager().loadEFile();
                    }
                }else{
                    showNotEnoughInfoDialog(R.string.cant_efile);
                }

                // Logged after the branch, so every tap is recorded whatever its outcome.
                AppUtil.sendEvent(getActivity(), "SummaryFragment", "Button Pressed", "Begin Filing Your Taxes", 0);
            }
        });

        mAboutYouCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTSClientManager().loadPersonalData(getActivity(),
                                                      new PersonalDataLoadedForAboutYouSectionEvent());
                AppUtil.sendEvent(getActivity(), "SummaryFragment", "Section Pressed", "About You", 0);
            }
        });

        mFederalCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTSClientManager().loadPersonalData(getActivity(),
                        new PersonalDataLoadedForFederalSectionEvent());
                AppUtil.sendEvent(getActivity(), "SummaryFragment", "Section Pressed", "Federal", 0);
            }
        });

        mStateCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state and health cards open their screens only when canDoCalc is true;
                // otherwise a dialog names the section through its title string.
                if (getApplicationStateDAO().canDoCalc()) {
                    Intent intent = StateDisplayGridActivity.buildIntent(getActivity(), StateDisplayGridActivity.class);
                    startActivity(intent);
                }else{
                    showNotEnoughInfoDialog(R.string.cant_complete_state_taxes);
                }
                AppUtil.sendEvent(getActivity(), "SummaryFragment", "Section Pressed", "State", 0);
            }
        });

        mHealthCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getApplicationStateDAO().canDoCalc()) {
                    Intent intent = ACAHealthcareActivity.buildIntent(getActivity(), ACAHealthcareActivity.class);
                    startActivity(intent);
                }else{
                    showNotEnoughInfoDialog(R.string.health_questions);
                }
                AppUtil.sendEvent(getActivity(), "SummaryFragment", "Section Pressed", "Health", 0);
            }
        });

        AppUtil.sendScreen(getActivity(), "SummaryFragment");

        return view;
    }

    private void showNotEnoughInfoDialog(int title) {
        // The title resource is used twice: as the dialog title, and as text for the argument of
        // the check_out_federal_taxes format. The finished message is also sent as the analytics
        // label.
        String msg = String.format(getString(R.string.check_out_federal_taxes), getString(title));
        getEventBus().post(new ShowAlertDialogEvent(title, msg));
        AppUtil.sendEvent(getActivity(), "SummaryFragment", "EfileNotEnoughInfo", msg, 0);
    }

    /**
     * Builds one dash-prefixed line per error and posts them as a single dialog; an empty list
     * gives an empty message. ErrMsg is rewritten in place on each error object, so the caller's
     * list holds the shortened text afterward, without the "Select Visit to correct this
     * information" phrase.
     */
    private void showFederalErrorsDialog(int title, List<FederalError> errorList){
        String msg = "";
        for(FederalError error: errorList) {
            error.ErrMsg = error.ErrMsg.replaceAll("-\\\\s?", "");
            error.ErrMsg = error.ErrMsg.replace("Select Visit to correct this information","");
            msg += "- " + error.ErrMsg + "\n";
        }
        getEventBus().post(new ShowAlertDialogEvent(title, msg));
    }

    private void showEfileNotAvailableDialog() {
        // Shows the EfileMessage text from the application status under the cant_efile title, and
        // logs that same text.
        String msg = getApplicationStateDAO().getApplicationStatus().EfileMessage;
        getEventBus().post(new ShowAlertDialogEvent(R.string.cant_efile, msg));
        AppUtil.sendEvent(getActivity(), "SummaryFragment", "EfileNotAvailable", msg, 0);
    }

    /**
     * An inner class, so rows can reach the fragment's getApplicationStateDAO, startActivity and
     * dialogs. It keeps the activity, the row layout id and the result list for getView.
     */
    class StateRefundAdapter extends ArrayAdapter<CalculationResult> {

        private Activity mActivity;
        private int mTextViewResourceId;
        private List<CalculationResult> mObjects;

        public StateRefundAdapter(Activity activity, int textViewResourceId, List<CalculationResult> objects) {

            super(activity, textViewResourceId, objects);

            this.mActivity = activity;
            this.mTextViewResourceId = textViewResourceId;
            this.mObjects = objects;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            LayoutInflater layoutInflater = mActivity.getLayoutInflater();
            View view = layoutInflater.inflate(mTextViewResourceId, parent, false);

            CalculationResult calculationResult = mObjects.get(position);

            TextView stateTitle = (TextView) view.findViewById(R.id.mStateTitle);

            // Replace the leading state abbreviation with the full state name
            String[] displayNameStrings = calculationResult.getDisplayName().split(" ");
            // split can return an empty array, for example for a name made only of spaces, so the
            // first token is replaced only when one exists. For example, "XX Resident" becomes
            // getStateName("XX") followed by " Resident".
            if (displayNameStrings.length > 0){
                String state = AppUtil.getStateName(displayNameStrings[0]);
                displayNameStrings[0] = state;
            }
            String displayName =  StringUtils.join(displayNameStrings, " ");

            stateTitle.setText(displayName);

            TextView stateRefundAmount = (TextView) view.findViewById(R.id.mStateRefundAmount);
            // The amount is formatted as currency without cents.
            stateRefundAmount.setText(StringUtil.formatAsCurrencyNoCents(calculationResult.amount));

            // A row tap does the same as tapping the state card: it opens the state grid when
            // canDoCalc allows, otherwise it shows the not-enough-info dialog, and it logs the tap
            // either way.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (getApplicationStateDAO().canDoCalc()) {
                        Intent intent = StateDisplayGridActivity.buildIntent(getActivity(), StateDisplayGridActivity.class);
                        startActivity(intent);
                    }else{
                        showNotEnoughInfoDialog(R.string.cant_complete_state_taxes);
                    }
                    AppUtil.sendEvent(getActivity(), "SummaryFragment", "Section Pressed", "State", 0);

                }
            });

            return view;
        }
    }

}
