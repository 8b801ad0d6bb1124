/*
 * Wraps the asynchronous calls of a TSClient so every request follows one pattern: post a
 * ShowProgressDialogEvent on the default EventBus, start the call with a TSCallback built over the
 * same client, and in success post a DismissProgressDialogEvent, store the returned value in the
 * shared ApplicationState (directly or through a fresh ApplicationStateDAO), then post an event
 * naming what changed. Screens learn results only by subscribing to those events, since no method
 * returns data. The anonymous callbacks override only success, so failures take whatever path
 * TSCallback itself defines; handleError lets callers route a RetrofitError to the client's error
 * handler. Deletions and several saves also post UpdateCalculationEvent after their own completion
 * event.
 */
package com.jaldelio.taxapp.model.restclient;

import android.app.Activity;
import android.util.Log;

import com.jaldelio.taxapp.base.TSBaseActivity;
import com.jaldelio.taxapp.event.AccountCreationSuccessfulEvent;
import com.jaldelio.taxapp.event.ApplicationStatusLoadedEvent;
import com.jaldelio.taxapp.event.AuthRecordLoadedEvent;
import com.jaldelio.taxapp.event.BankAccountLoadedEvent;
import com.jaldelio.taxapp.event.BankAccountUpdatedEvent;
import com.jaldelio.taxapp.event.BusEvent;
import com.jaldelio.taxapp.event.ChargeDataLoadedEvent;
import com.jaldelio.taxapp.event.DataUpdateSuccessfulEvent;
import com.jaldelio.taxapp.event.DataUpdateSuccessfulEvent.UpdateType;
import com.jaldelio.taxapp.event.DependentDeletedEvent;
import com.jaldelio.taxapp.event.DependentsLoadedEvent;
import com.jaldelio.taxapp.event.DismissProgressDialogEvent;
import com.jaldelio.taxapp.event.EfileLoadedEvent;
import com.jaldelio.taxapp.event.EfileSavedEvent;
import com.jaldelio.taxapp.event.GetFederalErrorsCompleteEvent;
import com.jaldelio.taxapp.event.HealthQuestionsLoadedEvent;
import com.jaldelio.taxapp.event.IAPReconciledEvent;
import com.jaldelio.taxapp.event.IAPVerifiedEvent;
import com.jaldelio.taxapp.event.PassthroughStateLoadedEvent;
import com.jaldelio.taxapp.event.ProviderDeletedEvent;
import com.jaldelio.taxapp.event.SaveHealthQuestionsCompleteEvent;
import com.jaldelio.taxapp.event.SaveProgressSuccessfulEvent;
import com.jaldelio.taxapp.event.ShowProgressDialogEvent;
import com.jaldelio.taxapp.event.SignatureDataLoadedEvent;
import com.jaldelio.taxapp.event.SignatureDataSavedEvent;
import com.jaldelio.taxapp.event.StateDefinitionLoadedEvent;
import com.jaldelio.taxapp.event.StateDeletedEvent;
import com.jaldelio.taxapp.event.StateListLoadedEvent;
import com.jaldelio.taxapp.event.StatesFullDataLoadedEvent;
import com.jaldelio.taxapp.event.SubmitStateDataCompleteEvent;
import com.jaldelio.taxapp.event.SubmitTaxesCompleteEvent;
import com.jaldelio.taxapp.event.SummaryLoadedEvent;
import com.jaldelio.taxapp.event.UnemploymentDataDeletedEvent;
import com.jaldelio.taxapp.event.UnemploymentLoadedEvent;
import com.jaldelio.taxapp.event.UnemploymentSavedEvent;
import com.jaldelio.taxapp.event.UpdateCalculationEvent;
import com.jaldelio.taxapp.event.W2DataDeletedEvent;
import com.jaldelio.taxapp.event.W2DataLoadedEvent;
import com.jaldelio.taxapp.event.W2DataUpdatedEvent;
import com.jaldelio.taxapp.model.ApplicationState;
import com.jaldelio.taxapp.model.ApplicationStateDAO;
import com.jaldelio.taxapp.model.TSIAPDetail;
import com.jaldelio.taxapp.model.restclient.valueobject.ApplicationStatus;
import com.jaldelio.taxapp.model.restclient.valueobject.AuthRecord;
import com.jaldelio.taxapp.model.restclient.valueobject.AuthRecordResponse;
import com.jaldelio.taxapp.model.restclient.valueobject.AuthorizationResponse;
import com.jaldelio.taxapp.model.restclient.valueobject.HealthQuestions;
import com.jaldelio.taxapp.model.restclient.valueobject.NewAccountRequestData;
import com.jaldelio.taxapp.model.restclient.valueobject.Passthrough;
import com.jaldelio.taxapp.model.restclient.valueobject.SubmissionData;
import com.jaldelio.taxapp.model.restclient.valueobject.Summary;
import com.jaldelio.taxapp.model.restclient.valueobject.efile.BankAccount;
import com.jaldelio.taxapp.model.restclient.valueobject.efile.Charge;
import com.jaldelio.taxapp.model.restclient.valueobject.efile.EFile;
import com.jaldelio.taxapp.model.restclient.valueobject.efile.FederalError;
import com.jaldelio.taxapp.model.restclient.valueobject.efile.SignatureData;
import com.jaldelio.taxapp.model.restclient.valueobject.states.StateDefinition;
import com.jaldelio.taxapp.model.restclient.valueobject.states.StateTaxReturn;
import com.jaldelio.taxapp.model.restclient.valueobject.states.StatesFullData;
import com.jaldelio.taxapp.model.restclient.valueobject.unemployment.Unemployment;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.AbbreviatedW2Data;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.Dependent;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.W2Data;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo.F2441Provider;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo.PersonalInfo;
import com.jaldelio.taxapp.util.AppUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Holds one client and one ApplicationState for its lifetime; every callback writes into that same
 * state object, so all screens reading it see the latest server responses.
 */
public class TSClientManager {
    private static final String TAG = "TSClientManager";
    /**
     * Passed both to issue each request and to the constructor of every TSCallback, and its error
     * handler backs handleError.
     */
    private TSClient mTsClient;
    /**
     * Shared cache of server data; methods either set fields on it directly or wrap it in a new
     * ApplicationStateDAO before writing.
     */
    private ApplicationState mApplicationState;
    /**
     * Fixed to the process-wide default bus at construction, so any subscriber registered on
     * EventBus.getDefault() receives the progress and completion events posted here.
     */
    private final EventBus mEventBus;
    private Object mAllDependents;

    public TSClientManager(TSClient tsClient, ApplicationState applicationState) {
        mTsClient = tsClient;
        mApplicationState = applicationState;
        mEventBus = EventBus.getDefault();
    }

    public EventBus getEventBus() {
        return mEventBus;
    }

    public TSClient getTSClient() {
        return mTsClient;
    }

    /**
     * Builds a new DAO object on every call, each over the same mApplicationState, so writes made
     * through any of these short-lived DAOs land in the one shared state.
     */
    public ApplicationStateDAO getApplicationStateDAO() {
        return new ApplicationStateDAO(mApplicationState);
    }

    public ApplicationState getApplicationState() {
        return mApplicationState;
    }

    /**
     * Fetches the short form of every W2; on success the list is stored through the DAO and an
     * ALL_W2S update event tells listeners to re-read it.
     */
    public void loadAllAbbreviatedW2s(Activity activity) {
        getEventBus().post(new ShowProgressDialogEvent("Refreshing W2 Data", "Loading..."));
        getTSClient().getAllW2sAsync(new TSCallback<List<AbbreviatedW2Data>>(mTsClient) {
            @Override
            public void success(List<AbbreviatedW2Data> abbreviatedW2Datas, Response response) {
                getEventBus().post(new DismissProgressDialogEvent());
                // The dialog is dismissed before the list is stored, but the update event is
                // posted only after storing, so a subscriber reacting to it reads the new list.
                getApplicationStateDAO().setAbbreviatedW2s(abbreviatedW2Datas);
                getEventBus().post(new DataUpdateSuccessfulEvent(UpdateType.ALL_W2S));
            }
        });

    }

    /**
     * Loads personal info into the state and posts PERSONAL_INFO, then optionally a
     * caller-supplied follow-up event, letting one caller chain extra work after the load without
     * a separate request.
     */
    public void loadPersonalData(Activity activity, final BusEvent personalDataLoadedForFederalSectionEvent) {
        getEventBus().post(new ShowProgressDialogEvent("Loading Account Details", "Loading..."));
        getTSClient().getPersonalInfoAsync(new TSCallback<PersonalInfo>(mTsClient) {

            @Override
            public void success(PersonalInfo personalInfo, Response response) {
                getEventBus().post(new DismissProgressDialogEvent());
                getApplicationState().setPersonalInfo(personalInfo);
                getEventBus().post(new DataUpdateSuccessfulEvent(UpdateType.PERSONAL_INFO));

                // A null event means no follow-up; the short overload below relies on this by
                // passing null.
                if(personalDataLoadedForFederalSectionEvent != null) {
                    getEventBus().post(personalDataLoadedForFederalSectionEvent);
                }
            }
        });
    }

    /**
     * Plain load with no follow-up event; listeners get only the PERSONAL_INFO update.
     */
    public void loadPersonalData(Activity activity) {
        loadPersonalData(activity, null);
    }

    /**
     * Loads all child-care providers, stores the list directly on the state and signals
     * F2441_PROVIDERS so provider screens refresh.
     */
    public void loadChildCareProviders(Activity activity) {
        getEventBus().post(new ShowProgressDialogEvent("Loading Childcare Providers", "Loading..."));
        getTSClient().getAllF2441ProvidersAsync(new TSCallback<List<F2441Provider>>(mTsClient) {

            @Override
            public void success(List<F2441Provider> f2441Providers, Response response) {
                getEventBus().post(new DismissProgressDialogEvent());
                getApplicationState().setF2441Providers(f2441Providers);
                getEventBus().post(new DataUpdateSuccessfulEvent(UpdateType.F2441_PROVIDERS));
            }
        });
    }

    /**
     * Saves personal info with PERSONAL_INFO_UPDATE as the completion event, which keeps a save
     * distinguishable from the PERSONAL_INFO event posted by a plain load.
     */
    public void updatePersonalInfo(Activity activity) {
        updatePersonalInfo(activity,
                new DataUpdateSuccessfulEvent(UpdateType.PERSONAL_INFO_UPDATE));
    }

    /**
     * Registers a new account, then logs the activity's auth manager in with an
     * AuthorizationResponse built from the server's reply before announcing success, so
     * subscribers to AccountCreationSuccessfulEvent already find the user logged in.
     */
    public void createAccount(final TSBaseActivity activity, NewAccountRequestData accountRequestData) {
        getEventBus().post(new ShowProgressDialogEvent("Creating Account", "Saving..."));
        getTSClient().newAccountAsync(accountRequestData, new TSCallback<AuthRecordResponse>(mTsClient) {
            @Override
            public void success(AuthRecordResponse authRecordResponse, Response response) {
                getEventBus().post(new DismissProgressDialogEvent());
                activity.getAuthManager().login(new AuthorizationResponse(authRecordResponse));
                // Splits the access key on ';' and takes the second piece, so the key must contain
                // at least one ';'; for "a;b;c" the split gives ["a","b","c"] and "b" is sent.
                AppUtil.sendMATAction("registration",authRecordResponse.mAccessKey.split(";")[1]);
                getEventBus().post(new AccountCreationSuccessfulEvent());
            }
        });
    }

    /**
     * Posts the account data through the trial-upgrade call; the reply has no body, so nothing is
     * stored and the login that follows reuses what the auth manager already holds.
     */
    public void saveProgress(final TSBaseActivity activity, NewAccountRequestData accountRequestData) {
        getEventBus().post(new ShowProgressDialogEvent("Creating Account", "Saving..."));
        getTSClient().postTrialUpgrade(accountRequestData, new TSCallback<Void>(mTsClient) {
            @Override
            public void success(Void aVoid, Response response) {
                getEventBus().post(new DismissProgressDialogEvent());
                // Logs in again with the auth manager's own current authorization response, since
                // this call returns Void and gives no new credentials.
                activity.getAuthManager().login(activity.getAuthManager().getAuthorizationResponse());
                getEventBus().post(new SaveProgressSuccessfulEvent());
            }
        });
    }

    /**
     * Uploads the personal info currently held in the state, replaces it with the server's copy,
     * and posts whatever event the caller passed in.
     */
    public void updatePersonalInfo(Activity activity, final BusEvent event) {
        showDefaultProgressDialog();
        // Runs before getPersonalInfo is read for the request, so the upload sees the state as it
        // stands after this refresh.
        getApplicationStateDAO().refreshFilingStatus();
        getTSClient().createOrUpdatePersonalInfoAsync(getApplicationState().getPersonalInfo(),  new TSCallback<PersonalInfo>(mTsClient) {

            @Override
            public void success(PersonalInfo personalInfo, Response response) {
                getEventBus().post(new DismissProgressDialogEvent());
                getApplicationStateDAO().setPersonalInfo(personalInfo);
                getEventBus().post(event);
            }
        });
    }

    /**
     * Sends the given W2 and stores the server's returned W2 as the one being edited, so fields
     * the server fills in are visible to the edit screen when W2DataUpdatedEvent arrives.
     */
    public void updateW2Data(W2Data w2Data) {
        showDefaultProgressDialog();
        getTSClient().createOrUpdateW2Async(w2Data, new TSCallback<W2Data>(mTsClient) {

            @Override
            public void success(W2Data w2DataResponse, Response response) {
                getEventBus().post(new DismissProgressDialogEvent());
                getApplicationStateDAO().setW2DataToEdit(w2DataResponse);
                getEventBus().post(new W2DataUpdatedEvent());
            }
        });
    }

    public void uploadW2Photo() {
    }

    /**
     * Fetches one full W2 by its id and makes it the W2 being edited before posting
     * W2DataLoadedEvent.
     */
    public void loadW2DataToEdit(int w2ID) {
        getEventBus().post(new ShowProgressDialogEvent("Loading W2 Data", "Loading...."));
        getTSClient().getW2Asnyc(w2ID, new TSCallback<W2Data>(mTsClient) {

            @Override
            public void success(W2Data w2Data, Response response) {
                getEventBus().post(new DismissProgressDialogEvent());
                getApplicationStateDAO().setW2DataToEdit(w2Data);
                getEventBus().post(new W2DataLoadedEvent());
            }
        });
    }

    /**
     * Lets code outside this class route a failed call to the same error handler the client holds.
     */
    public void handleError(RetrofitError error) {
        mTsClient.getErrorHandler().handleError(error);
    }

    /**
     * Sends the provider currently under edit, taken from the DAO, and swaps in the server's
     * returned copy before posting a CHILD_CARE update.
     */
    public void updateF2441Provider(Activity activity) {
        showDefaultProgressDialog();
        getTSClient().createOrUpdateF2441ProviderAsync(getApplicationStateDAO().getF2441ProviderToEdit(),  new TSCallback<F2441Provider>(mTsClient) {

            @Override
            public void success(F2441Provider f2441Provider, Response response) {
                getEventBus().post(new DismissProgressDialogEvent());
                getApplicationStateDAO().setF2441ProviderToEdit(f2441Provider);
                getEventBus().post(new DataUpdateSuccessfulEvent(UpdateType.CHILD_CARE));
            }
        });
    }

    /**
     * Fetches the passthrough state and stores it through the DAO; PassthroughStateLoadedEvent is
     * posted only after it is stored.
     */
    public void loadProduct(Activity activity) {
        showDefaultProgressDialog();
        getTSClient().getPassthroughStateAsync(new TSCallback<Passthrough>(mTsClient) {

            @Override
            public void success(Passthrough passthroughState, Response response) {
                getEventBus().post(new DismissProgressDialogEvent());
                getApplicationStateDAO().setPassthroughState(passthroughState);
                getEventBus().post(new PassthroughStateLoadedEvent());
            }
        });
    }

    /**
     * Loads e-file data from the server into the state, then posts EfileLoadedEvent.
     */
    public void loadEFile() {
        getEventBus().post(new ShowProgressDialogEvent("Loading Efile Data", "Loading..."));
        getTSClient().getEfileAsync(new TSCallback<EFile>(mTsClient) {

            @Override
            public void success(EFile eFile, Response response) {
                getEventBus().post(new DismissProgressDialogEvent());
                getApplicationStateDAO().setEfile(eFile);
                getEventBus().post(new EfileLoadedEvent());
            }
        });
    }

    /**
     * Round trip for e-file data: the copy in the state is sent, and the server's response
     * overwrites it before EfileSavedEvent is posted.
     */
    public void saveEfile(Activity activity) {
        showDefaultProgressDialog();
        getTSClient().postEfileAsync(getApplicationStateDAO().getEfile(), new TSCallback<EFile>(mTsClient) {

            @Override
            public void success(EFile eFile, Response response) {
                getEventBus().post(new DismissProgressDialogEvent());
                getApplicationStateDAO().setEfile(eFile);
                getEventBus().post(new EfileSavedEvent());
            }
        });
    }

    /**
     * Generic "Saving" dialog shared by the save calls that have no wording of their own.
     */
    private void showDefaultProgressDialog() {
        getEventBus().post(new ShowProgressDialogEvent("Saving", "Saving.."));
    }

    /**
     * Loads bank account details into the state and posts BankAccountLoadedEvent once they are
     * stored.
     */
    public void loadBankAccount() {
        getEventBus().post(new ShowProgressDialogEvent("Loading Bank Account Information", "Loading..."));
        getTSClient().getBankAccountAsync(new TSCallback<BankAccount>(mTsClient) {

            @Override
            public void success(BankAccount bankAccount, Response response) {
                getEventBus().post(new DismissProgressDialogEvent());
                getApplicationStateDAO().setBankAccount(bankAccount);
                getEventBus().post(new BankAccountLoadedEvent());
            }
        });
    }

    /**
     * Sends the bank account held in the state and replaces it with the server's copy, so the
     * state mirrors what was saved.
     */
    public void createOrUpdateBankAccount() {
        getEventBus().post(new ShowProgressDialogEvent("Saving Bank Account Information", "saving.."));
        getTSClient().createOrUpdateBankAccountAsync(getApplicationStateDAO().getBankAccount(), new TSCallback<BankAccount>(mTsClient) {

            @Override
            public void success(BankAccount bankAccount, Response response) {
                getEventBus().post(new DismissProgressDialogEvent());
                getApplicationStateDAO().setBankAccount(bankAccount);
                getEventBus().post(new BankAccountUpdatedEvent());
            }
        });
    }

    /**
     * Loads signature data into the state, then posts SignatureDataLoadedEvent.
     */
    public void loadSignatureData() {
        getEventBus().post(new ShowProgressDialogEvent("Loading Signature Information", "Loading..."));
        getTSClient().getSignatureDataAsync(new TSCallback<SignatureData>(mTsClient) {
            @Override
            public void success(SignatureData signatureData, Response response) {
                getEventBus().post(new DismissProgressDialogEvent());
                getApplicationStateDAO().setSignatureData(signatureData);
                getEventBus().post(new SignatureDataLoadedEvent());
            }
        });
    }

    /**
     * Sends the signature data held in the state; the reply is Void, so the local copy is left
     * exactly as it was sent.
     */
    public void createOrUpdateSignatureData() {
        getEventBus().post(new ShowProgressDialogEvent("Saving Signature Information", "Loading..."));
        getTSClient().createOrUpdateSignatureDataAsync(getApplicationStateDAO().getSignatureData(), new TSCallback<Void>(mTsClient) {
            @Override
            public void success(Void aVoid, Response response) {
                getEventBus().post(new DismissProgressDialogEvent());
                getEventBus().post(new SignatureDataSavedEvent());
            }
        });
    }

    /**
     * Fetches the return summary and stores it through the DAO before posting SummaryLoadedEvent.
     */
    public void loadSummary() {
        getEventBus().post(new ShowProgressDialogEvent("Loading Summary", "Loading..."));
        getTSClient().getSummaryAsync(new TSCallback<Summary>(mTsClient) {
            @Override
            public void success(Summary summary, Response response) {
                getEventBus().post(new DismissProgressDialogEvent());
                getApplicationStateDAO().setSummary(summary);
                getEventBus().post(new SummaryLoadedEvent());

            }
        });
    }

    /**
     * Loads the charge data into the state, then posts ChargeDataLoadedEvent.
     */
    public void loadChargeData() {
        getEventBus().post(new ShowProgressDialogEvent("Loading", "Loading"));
        getTSClient().getChargeAsync(new TSCallback<Charge>(mTsClient) {
            @Override
            public void success(Charge charge, Response response) {
                getEventBus().post(new DismissProgressDialogEvent());
                getApplicationStateDAO().setCharge(charge);
                getEventBus().post(new ChargeDataLoadedEvent());
            }
        });
    }

    /**
     * Submits the given data; nothing comes back and nothing in the state changes, so only the
     * completion event reports the outcome.
     */
    public void submitTaxes(SubmissionData submissionData) {
        getEventBus().post(new ShowProgressDialogEvent("Submitting Taxes", "submitting.."));
        getTSClient().submitTaxesAsync(submissionData,new TSCallback<Void>(mTsClient) {
            @Override
            public void success(Void aVoid, Response response) {
                getEventBus().post(new DismissProgressDialogEvent());
                getEventBus().post(new SubmitTaxesCompleteEvent());
            }
        });
    }

    /**
     * Deletes a W2 on the server only; the cached abbreviated W2 list is not touched here, so
     * listeners must reload it, and UpdateCalculationEvent follows the deletion event.
     */
    public void deleteW2(int w2ID) {
        getEventBus().post(new ShowProgressDialogEvent("Deleting W2 Data", "deleting"));
        getTSClient().deleteW2Async(w2ID,new TSCallback<Void>(mTsClient) {
            @Override
            public void success(Void aVoid, Response response) {
                getEventBus().post(new DismissProgressDialogEvent());
                getEventBus().post(new W2DataDeletedEvent());
                getEventBus().post(new UpdateCalculationEvent());
            }
        });
    }

    /**
     * Loads all dependents; unlike the other loaders the list is stored before the dialog is
     * dismissed, but DependentsLoadedEvent still comes last, so subscribers see the stored list.
     */
    public void getAllDependents() {
        getEventBus().post(new ShowProgressDialogEvent("Loading Dependents", "Loading..."));
        getTSClient().getAllDependentsAsync(new TSCallback<List<Dependent>>(mTsClient) {
            @Override
            public void success(List<Dependent> dependents, Response response) {
                getApplicationStateDAO().setDependents(dependents);
                getEventBus().post(new DismissProgressDialogEvent());
                getEventBus().post(new DependentsLoadedEvent());
            }
        });
    }

    /**
     * Deletes a dependent on the server without editing the cached dependent list, then posts the
     * deletion event followed by UpdateCalculationEvent.
     */
    public void deleteDependent(int dependentID) {
        getEventBus().post(new ShowProgressDialogEvent("Deleting Dependent", "deleting"));
        getTSClient().deleteDependentAsync(dependentID, new TSCallback<Void>(mTsClient) {
            @Override
            public void success(Void aVoid, Response response) {
                getEventBus().post(new DismissProgressDialogEvent());
                getEventBus().post(new DependentDeletedEvent());
                getEventBus().post(new UpdateCalculationEvent());
            }
        });
    }

    /**
     * Deletes a child-care provider on the server; the providers list in the state is left
     * unchanged, and the same two events as the other deletions follow in the same order.
     */
    public void deleteProvider(int providerId) {
        getEventBus().post(new ShowProgressDialogEvent("Deleting Provider", "deleting"));
        getTSClient().deleteProviderAsync(providerId, new TSCallback<Void>(mTsClient) {
            @Override
            public void success(Void aVoid, Response response) {
                getEventBus().post(new DismissProgressDialogEvent());
                getEventBus().post(new ProviderDeletedEvent());
                getEventBus().post(new UpdateCalculationEvent());
            }
        });
    }

    /**
     * Fetches the definition for one state id and stores it as the single current state
     * definition, replacing any earlier one.
     */
    public void getStateDefinitionAsync(String stateId) {
        getEventBus().post(new ShowProgressDialogEvent("Loading State Definition", "Loading..."));
        getTSClient().getStateDefinitionAsync(stateId, new TSCallback<StateDefinition>(mTsClient) {
            @Override
            public void success(StateDefinition stateDefinition, Response response) {
                getEventBus().post(new DismissProgressDialogEvent());
                getApplicationStateDAO().setStateDefinition(stateDefinition);
                getEventBus().post(new StateDefinitionLoadedEvent());
            }
        });
    }

    /**
     * Loads the application status into the state and posts ApplicationStatusLoadedEvent after
     * storing it.
     */
    public void getApplicationStatusAsync() {
        getEventBus().post(new ShowProgressDialogEvent("Loading Application Status", "Loading..."));
        getTSClient().getApplicationStatusAsync(new TSCallback<ApplicationStatus>(mTsClient) {
            @Override
            public void success(ApplicationStatus applicationStatus, Response response) {
                getEventBus().post(new DismissProgressDialogEvent());
                getApplicationStateDAO().setApplicationStatus(applicationStatus);
                getEventBus().post(new ApplicationStatusLoadedEvent());
            }
        });
    }

    /**
     * Loads full data for every state as a list and stores it through the DAO before
     * StatesFullDataLoadedEvent.
     */
    public void getStatesFullDataAsync() {
        getEventBus().post(new ShowProgressDialogEvent("Loading State Data", "Loading..."));
        getTSClient().getStatesFullDataAsync(new TSCallback<List<StatesFullData>>(mTsClient) {
            @Override
            public void success(List<StatesFullData> statesFullData, Response response) {
                getEventBus().post(new DismissProgressDialogEvent());
                getApplicationStateDAO().setStatesFullData(statesFullData);
                getEventBus().post(new StatesFullDataLoadedEvent());
            }
        });
    }

    /**
     * Sends one state's full data; the reply is Void, so the cached states data is not refreshed
     * here, and UpdateCalculationEvent is posted after the completion event.
     */
    public void submitStateDataAsync(StatesFullData statesFullData) {
        getEventBus().post(new ShowProgressDialogEvent("Submitting State Data", "Saving..."));
        getTSClient().submitStateData(statesFullData, new TSCallback<Void>(mTsClient) {
            @Override
            public void success(Void aVoid, Response response) {
                getEventBus().post(new DismissProgressDialogEvent());
                getEventBus().post(new SubmitStateDataCompleteEvent());
                getEventBus().post(new UpdateCalculationEvent());
            }
        });
    }

    /**
     * Loads the list of state returns and stores it before posting StateListLoadedEvent.
     */
    public void getStateList() {
        getEventBus().post(new ShowProgressDialogEvent("Loading State Information", "Loading..."));
        getTSClient().getStateList(new TSCallback<List<StateTaxReturn>>(mTsClient) {
            @Override
            public void success(List<StateTaxReturn> stateTaxReturns, Response response) {
                getEventBus().post(new DismissProgressDialogEvent());
                getApplicationStateDAO().setStateList(stateTaxReturns);
                getEventBus().post(new StateListLoadedEvent());
            }
        });
    }

    public void deleteState(String stateId) {
        // The state id is placed in the dialog title, so an id of "CA" reads "Deleting CA from
        // your Tax Return".
        getEventBus().post(new ShowProgressDialogEvent("Deleting " + stateId + " from your Tax Return", "Deleting..."));
        // Removes the state on the server only; the cached state list stays as it was until it is
        // loaded again.
        getTSClient().deleteState(stateId, new TSCallback<Void>(mTsClient) {
            @Override
            public void success(Void aVoid, Response response) {
                getEventBus().post(new DismissProgressDialogEvent());
                getEventBus().post(new StateDeletedEvent());
                getEventBus().post(new UpdateCalculationEvent());
            }
        });
    }

    /**
     * Verifies an in-app purchase with the server; the reconcile flag picks which event carries
     * the purchase detail back to subscribers.
     */
    public void verifyIAP(final TSIAPDetail iapDetail, final Boolean reconcile) {
        // Logs the whole purchase detail at debug level before the request goes out.
        Log.d(TAG, iapDetail.toString());
        getEventBus().post(new ShowProgressDialogEvent("Verifying Purchase", "Verifying..."));
        getTSClient().verifyIAPAsync(iapDetail, new TSCallback<Void>(mTsClient) {
            @Override
            public void success(Void aVoid, Response response) {
                getEventBus().post(new DismissProgressDialogEvent());
                // The Boolean is unboxed here, so reconcile must be non-null or this callback
                // throws a NullPointerException; true posts IAPReconciledEvent and false posts
                // IAPVerifiedEvent, both carrying the same iapDetail.
                if (reconcile) {
                    getEventBus().post(new IAPReconciledEvent(iapDetail));
                } else {
                    getEventBus().post(new IAPVerifiedEvent(iapDetail));
                }
            }
        });
    }

    /**
     * Loads the health insurance questions into the state, then posts HealthQuestionsLoadedEvent.
     */
    public void getHealthQuestionsAsync() {
        getEventBus().post(new ShowProgressDialogEvent("Loading Health Insurance Questions", "Loading..."));
        getTSClient().getHealthQuestionsAsync(new TSCallback<HealthQuestions>(mTsClient) {
            @Override
            public void success(HealthQuestions healthQuestions, Response response) {
                getEventBus().post(new DismissProgressDialogEvent());
                getApplicationStateDAO().setHealthQuestions(healthQuestions);
                getEventBus().post(new HealthQuestionsLoadedEvent());
            }
        });
    }

    /**
     * Saves the given answers without any progress dialog and without writing them into the state,
     * then posts the completion event followed by UpdateCalculationEvent.
     */
    public void saveHealthQuestionsAsync(HealthQuestions healthQuestions) {
        getTSClient().saveHealthQuestions(healthQuestions, new TSCallback<Void>(mTsClient) {
            @Override
            public void success(Void aVoid, Response response) {
                getEventBus().post(new SaveHealthQuestionsCompleteEvent());
                getEventBus().post(new UpdateCalculationEvent());
            }
        });
    }

    /**
     * Asks the server for federal errors; the list is not stored but handed to subscribers inside
     * GetFederalErrorsCompleteEvent.
     */
    public void getFederalErrorsAsync() {
        getEventBus().post(new ShowProgressDialogEvent("Checking for Errors", "Checking..."));
        getTSClient().getFederalErrorsAsync(new TSCallback<List<FederalError>>(mTsClient) {
            @Override
            public void success(List<FederalError> federalErrors, Response response) {
                getEventBus().post(new DismissProgressDialogEvent());
                getEventBus().post(new GetFederalErrorsCompleteEvent(federalErrors));
            }
        });
    }

    /**
     * Loads the auth record into the state and posts AuthRecordLoadedEvent once stored.
     */
    public void getAuthRecAsync() {
        getEventBus().post(new ShowProgressDialogEvent("Loading Return Status", "Loading..."));
        getTSClient().getAuthRecAsync(new TSCallback<AuthRecord>(mTsClient) {
            @Override
            public void success(AuthRecord authRecord, Response response) {
                getEventBus().post(new DismissProgressDialogEvent());
                getApplicationStateDAO().setAuthRecord(authRecord);
                getEventBus().post(new AuthRecordLoadedEvent());
            }
        });
    }

    /**
     * Loads every unemployment record into the state's list and reports it through the shared
     * DataUpdateSuccessfulEvent with type UNEMPLOYMENT, not a dedicated event.
     */
    public void getAll1099GAsync() {

        getEventBus().post(new ShowProgressDialogEvent("Loading Unemployment Data", "Loading..."));
        getTSClient().getAll1099GAsync(new TSCallback<List<Unemployment>>(mTsClient) {
            @Override
            public void success(List<Unemployment> unemployments, Response response) {
                getEventBus().post(new DismissProgressDialogEvent());
                getApplicationStateDAO().setUnemploymentList(unemployments);
                getEventBus().post(new DataUpdateSuccessfulEvent(UpdateType.UNEMPLOYMENT));
            }
        });

    }

    /**
     * Fetches one unemployment record by id and makes it the record being edited before
     * UnemploymentLoadedEvent.
     */
    public void load1099GToEdit(int id) {
        getEventBus().post(new ShowProgressDialogEvent("Loading Unemployment Data", "Loading..."));
        getTSClient().get1099GAsync(id, new TSCallback<Unemployment>(mTsClient) {
            @Override
            public void success(Unemployment unemployment, Response response) {
                getEventBus().post(new DismissProgressDialogEvent());
                getApplicationStateDAO().setUnemploymentDataToEdit(unemployment);
                getEventBus().post(new UnemploymentLoadedEvent());
            }
        });
    }

    /**
     * Saves the given unemployment record under the generic "Saving" dialog and posts
     * UnemploymentSavedEvent once the state holds the result.
     */
    public void updateUnemployment(Unemployment unemployment) {
        showDefaultProgressDialog();
        getTSClient().createOrUpdate1099GAsync(unemployment, new TSCallback<Unemployment>(mTsClient) {

            @Override
            public void success(Unemployment savedUnemployment, Response response) {
                getEventBus().post(new DismissProgressDialogEvent());
                // The server's copy replaces the record being edited.
                getApplicationStateDAO().setUnemploymentDataToEdit(savedUnemployment);
                getEventBus().post(new UnemploymentSavedEvent());
            }
        });
    }

    /**
     * Deletes an unemployment record on the server; the cached list is left as is, and the
     * deletion event is followed by UpdateCalculationEvent.
     */
    public void deleteUnemployment(int id) {
        getEventBus().post(new ShowProgressDialogEvent("Deleting Unemployment Data", "Deleting"));
        getTSClient().delete1099GAsync(id,new TSCallback<Void>(mTsClient) {
            @Override
            public void success(Void aVoid, Response response) {
                getEventBus().post(new DismissProgressDialogEvent());
                getEventBus().post(new UnemploymentDataDeletedEvent());
                getEventBus().post(new UpdateCalculationEvent());
            }
        });
    }
}
