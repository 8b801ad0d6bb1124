/*
 * Maps each server endpoint to one method that forwards its arguments to a
 * JaldeLioServiceInterface proxy from TSClientBase, then returns or reports the decoded result.
 * Most endpoints come in two forms. A blocking one returns the Gson-decoded body on the calling
 * thread. One taking a Callback returns at once while Retrofit runs the request and reports to it.
 * Any failure first passes through TSClientBase's error handler, which may post a logout,
 * no-network or alert event before the caller learns of it. TSClient keeps no state beyond what
 * TSClientBase holds.
 */
package com.jaldelio.taxapp.model.restclient;

import com.jaldelio.taxapp.model.ApplicationState;
import com.jaldelio.taxapp.model.AuthManager;
import com.jaldelio.taxapp.model.TSIAPDetail;
import com.jaldelio.taxapp.model.restclient.valueobject.ApplicationStatus;
import com.jaldelio.taxapp.model.restclient.valueobject.AuthRecord;
import com.jaldelio.taxapp.model.restclient.valueobject.AuthRecordResponse;
import com.jaldelio.taxapp.model.restclient.valueobject.AuthorizationResponse;
import com.jaldelio.taxapp.model.restclient.valueobject.HealthQuestions;
import com.jaldelio.taxapp.model.restclient.valueobject.LoginRequest;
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
import com.jaldelio.taxapp.model.restclient.valueobject.w2.OcrW2;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.OcrW2StartResult;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.RealTimeCalculation;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.W2Data;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo.F2441Provider;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo.PersonalInfo;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Multipart;
import retrofit.http.Part;
import retrofit.mime.TypedByteArray;

/**
 * Use this class to communicate with the JaldeLio API.
 */
public class TSClient extends TSClientBase {

    private static final String TAG = "TSClient";

    /**
     * Every method below builds a fresh service, so each request carries the Authorization header
     * of the current login. Blocking variants throw the JaldeLioException made by the error
     * handler. Variants taking a callback return at once.
     */
    public TSClient(ApplicationState applicationState, AuthManager authManager) {
        // TSClientBase keeps the AuthManager and reads it again whenever a service is built, so a
        // login stored there takes effect on the next call made through this client.
        super(applicationState, authManager);
    }

    /**
     * If AuthManager holds no authorization response, this request, like the others, goes out with
     * only the API key and Accept headers and no Authorization header.
     */
    public AuthRecordResponse createAccountTrial() throws JaldeLioException {
        return getJaldeLioService().createAccountTrial();
    }


    /**
     * Blocking: sends the request on the calling thread and returns the decoded W2Data. Unless
     * mCustomErrorMessages is set, a network failure posts NoNetworkConnectionEvent, and any other
     * failure posts an alert or logout event, before the exception reaches the caller.
     */
    public W2Data getW2(int w2ID) throws JaldeLioException {
        return getJaldeLioService().getW2(w2ID);
    }

    /**
     * Returns at once; Retrofit runs the request on its own executor and calls cb with the result,
     * and on failure the error handler has already run before cb.failure is called.
     */
    public void getW2Asnyc(int w2ID, Callback<W2Data> cb) {
        getJaldeLioService().getW2Async(w2ID, cb);
    }


    /**
     * A Void result can only be null, so success shows only as the call returning without
     * throwing.
     */
    public Void deleteW2(int w2ID) throws JaldeLioException {
        return getJaldeLioService().deleteW2(w2ID);
    }

    /**
     * Takes a TSCallback, which has to be built with a TSClient so its failure method can reach
     * that client's error handler.
     */
    public void deleteW2Async(int w2ID, TSCallback<Void> cb) {
        getJaldeLioService().deleteW2Async(w2ID, cb);
    }

    /**
     * Elements are AbbreviatedW2Data; getW2 is the call here that returns the W2Data type, by id.
     */
    public List<AbbreviatedW2Data> getAllW2s() throws JaldeLioException {
        return getJaldeLioService().getAllW2s();
    }

    public void getAllW2sAsync(Callback<List<AbbreviatedW2Data>> cb) {
        getJaldeLioService().getAllW2sAsync(cb);
    }


    /**
     * The same call serves new and existing entries; cb receives a W2Data decoded from the
     * response, not the w2Data passed in.
     */
    public void createOrUpdateW2Async(W2Data w2Data, Callback<W2Data> cb) {
           getJaldeLioService().createOrUpdateW2Async(w2Data, cb);
    }

    /**
     * Returns a W2Data decoded from the response; w2Data is only serialized as the request body.
     */
    public W2Data createOrUpdateW2(W2Data w2Data) throws JaldeLioException {
        return getJaldeLioService().createOrUpdateW2(w2Data);
    }


    public OcrW2 checkOcr(String ocrId) throws JaldeLioException {
        return getJaldeLioService().checkOcr(ocrId);
    }

    /**
     * The string passed to getJaldeLioService becomes the Accept header of each request, not
     * Content-Type.
     */
    @Multipart
    public OcrW2StartResult startOcr(@Part("photo") TypedByteArray photo) throws JaldeLioException {
        // Apart from Accept, this adapter matches the JSON one: same API key, Authorization
        // header, converter and error handler, so failures here post the same events.
        return getJaldeLioService("multipart/form-data").startOcr(photo);
    }

    public Dependent getDependent(String dependentId) throws JaldeLioException    {
        return getJaldeLioService().getDependent(dependentId);
    }

    public void addOrUpdateDependentAsync(Dependent dependent, Callback<Dependent> cb) {
        getJaldeLioService().addOrUpdateDependentAsync(dependent, cb);
    }

    public Dependent addOrUpdateDependent(Dependent dependent) throws JaldeLioException {
        return getJaldeLioService().addOrUpdateDependent(dependent);
    }

    /**
     * Takes Integer where the asynchronous variant takes int; the returned Void carries nothing,
     * so success is the absence of an exception.
     */
    public Void deleteDependent(Integer dependentId) throws JaldeLioException {
        return getJaldeLioService().deleteDependent(dependentId);
    }

    public void deleteDependentAsync(int dependentId, TSCallback<Void> cb) {
        getJaldeLioService().deleteDependentAsync(dependentId, cb);
    }

    public List<Dependent> getAllDependents() throws JaldeLioException {
        return getJaldeLioService().getAllDependents();
    }

    public void getAllDependentsAsync(Callback<List<Dependent>> cb) {
        getJaldeLioService().getAllDependentsAsync(cb);
    }


    /**
     * Nothing here passes the returned response to AuthManager, so later requests keep whatever
     * Authorization header AuthManager already held until the caller stores the new login there.
     */
    public AuthRecordResponse newAccount(NewAccountRequestData data) throws JaldeLioException {
        return getJaldeLioService().newAccount(data);
    }

    public void newAccountAsync(NewAccountRequestData data, Callback<AuthRecordResponse> cb) {
        getJaldeLioService().newAccountAsync(data, cb);
    }

    /**
     * A 401 here posts LogoutEvent with no alert unless showMessagesOnFailedLogin is true, in
     * which case an alert is posted; either way the exception is thrown. The returned
     * AuthorizationResponse only affects later requests once AuthManager returns it.
     */
    public AuthorizationResponse login(LoginRequest loginRequest) throws JaldeLioException {
        return getJaldeLioService().login(loginRequest);
    }
    
    
    /**
     * Returns no value; checkCalculation is the call here that returns a RealTimeCalculation.
     */
    public Void startCalculation() throws JaldeLioException {
        return getJaldeLioService().startCalculation();
    }
    
    
    public RealTimeCalculation checkCalculation() throws JaldeLioException {
        return getJaldeLioService().checkCalculation();
    }
    
    

    public PersonalInfo getPersonalInfo() throws JaldeLioException {
        return getJaldeLioService().getPersonalInfo();
    }

    public void getPersonalInfoAsync(Callback<PersonalInfo> cb) {
        getJaldeLioService().getPersonalInfoAsync(cb);
    }


    public PersonalInfo createOrUpdatePersonalInfo(PersonalInfo pi) throws JaldeLioException {
        return getJaldeLioService().createOrUpdatePersonalInfo(pi);
    }

    public void createOrUpdatePersonalInfoAsync(PersonalInfo pi, Callback<PersonalInfo> cb) {
        getJaldeLioService().createOrUpdatePersonalInfoAsync(pi, cb);
    }

    public List<F2441Provider> getAllF2441Providers() throws JaldeLioException {
        return getJaldeLioService().getAllF2441Providers();
    }

    public void getAllF2441ProvidersAsync(Callback<List<F2441Provider>> cb) {
        getJaldeLioService().getAllF2441ProvidersAsync(cb);
    }


    public Void deleteF2441Provider(Integer f2441ProviderId) throws JaldeLioException    {
        return getJaldeLioService().deleteF2441Provider(f2441ProviderId);
    }

    public F2441Provider createOrUpdateF2441Provider(F2441Provider provider) throws JaldeLioException {
        return getJaldeLioService().createOrUpdateF2441Provider(provider);
    }


    public void createOrUpdateF2441ProviderAsync(F2441Provider provider, Callback<F2441Provider> cb) {
        getJaldeLioService().createOrUpdateF2441ProviderAsync(provider, cb);
    }

    public F2441Provider getF2441Provider(Integer f2441ProviderId) throws JaldeLioException    {
        return getJaldeLioService().getF2441Provider(f2441ProviderId);
    }

    public Passthrough getPassthroughState() throws JaldeLioException {
        return getJaldeLioService().getPassthroughState();
    }

    public void getPassthroughStateAsync(Callback<Passthrough> cb) {
        getJaldeLioService().getPassthroughStateAsync(cb);
    }

    /**
     * Despite lacking the Async suffix, this returns at once; the outcome arrives only through cb,
     * and nothing from the upgrade is stored in AuthManager here.
     */
    public void postTrialUpgrade(NewAccountRequestData data, TSCallback<Void> cb) {
        getJaldeLioService().postTrialUpgrade(data, cb);
    }

    public EFile getEfile() throws JaldeLioException {
        return getJaldeLioService().getEfile();
    }

    public void getEfileAsync(Callback<EFile> cb) {
        getJaldeLioService().getEfileAsync(cb);
    }

    public void postEfileAsync(EFile eFile, Callback<EFile> cb) {
        getJaldeLioService().postEfileAsync(eFile, cb);
    }


    public EFile postEfile(EFile eFile) throws JaldeLioException {
        return getJaldeLioService().postEfile(eFile);
    }

    public List<BankAccount> getAllBankAccounts() throws JaldeLioException {
        return getJaldeLioService().getAllBankAccounts();
    }

    public BankAccount getBankAccount() throws JaldeLioException {
        return getJaldeLioService().getBankAccount();
    }

    /**
     * Drops whatever the service returns, so success shows only as the call returning without
     * throwing.
     */
    public void deleteBankAccount(int bankAccountId) throws JaldeLioException {
        getJaldeLioService().deleteBankAccount(bankAccountId);
    }

    public BankAccount createOrUpdateBankAccount(BankAccount bankAccount) throws JaldeLioException {
        return getJaldeLioService().createOrUpdateBankAccount(bankAccount);
    }

    public Charge getCharge() {
        return getJaldeLioService().getCharge();
    }

    public void getChargeAsync(Callback<Charge> cb) {
        getJaldeLioService().getChargeAsync(cb);
    }


    public void getBankAccountAsync(TSCallback<BankAccount> cb) {
        getJaldeLioService().getBankAccountAsync(cb);
    }

    public void createOrUpdateBankAccountAsync(BankAccount bankAccount, TSCallback<BankAccount> cb) {
        getJaldeLioService().createOrUpdateBankAccountAsync(bankAccount, cb);
    }

    public SignatureData getSignatureData() throws JaldeLioException    {
        return getJaldeLioService().getSignatureData();
    }

    public void getSignatureDataAsync(Callback<SignatureData> cb) {
        getJaldeLioService().getSignatureDataAsync(cb);
    }

    public SignatureData createOrUpdateSignatureData(SignatureData signatureData) throws JaldeLioException {
        return getJaldeLioService().createOrUpdateSignatureData(signatureData);
    }

    /**
     * Unlike the blocking variant, which returns SignatureData, the callback here is typed Void,
     * so a saved record is never handed back.
     */
    public void createOrUpdateSignatureDataAsync(SignatureData signatureData, TSCallback<Void> cb) {
        getJaldeLioService().createOrUpdateSignatureDataAsync(signatureData, cb);
    }

    public Summary getSummary() {
        return getJaldeLioService().getSummary();
    }

    public void getSummaryAsync(Callback<Summary> cb) {
        getJaldeLioService().getSummaryAsync(cb);
    }

    /**
     * Takes a plain Callback, so after the handler's own events any further failure handling is up
     * to cb's failure method.
     */
    public void submitTaxesAsync(SubmissionData submissionData, Callback<Void> cb) {
        getJaldeLioService().submitTaxesAsync(submissionData, cb);
    }


    public void deleteProviderAsync(int taxProviderId, TSCallback<Void> cb) {
        getJaldeLioService().deleteProviderAsync(taxProviderId, cb);
    }

    public void getStateDefinitionAsync(String stateCode, TSCallback<StateDefinition> cb) {
        getJaldeLioService().getStateDefinitionAsync(stateCode, cb);
    }

    public void getStatesFullDataAsync(TSCallback<List<StatesFullData>> cb) {
        getJaldeLioService().getStatesFullDataAsync(cb);
    }

    /**
     * Returns at once despite the missing Async suffix, as do getStateList and deleteState below.
     */
    public void submitStateData(StatesFullData statesFullData, TSCallback<Void> cb) {
        getJaldeLioService().submitStateData(statesFullData, cb);
    }

    public void getStateList(TSCallback<List<StateTaxReturn>> cb) {
        getJaldeLioService().getStateList(cb);
    }

    public void deleteState(String stateCode, TSCallback<Void> cb) {
        getJaldeLioService().deleteState(stateCode, cb);
    }


    public void verifyIAPAsync(TSIAPDetail iapDetail, TSCallback<Void> cb) {
        getJaldeLioService().verifyIAPAsync(iapDetail, cb);
    }

    public void getApplicationStatusAsync(Callback<ApplicationStatus> cb) {
        getJaldeLioService().getApplicationStatusAsync(cb);
    }

    public void getHealthQuestionsAsync(TSCallback<HealthQuestions> cb) {
        getJaldeLioService().getHealthQuestionsAsync(cb);
    }

    /**
     * Forwards to the service's submitHealthQuestions; like the other TSCallback methods it
     * returns at once.
     */
    public void saveHealthQuestions(HealthQuestions healthQuestions, TSCallback<Void> cb) {
        getJaldeLioService().submitHealthQuestions(healthQuestions, cb);
    }

    /**
     * These methods have package access, so only classes in com.jaldelio.taxapp.model.restclient
     * can call them; each reports only through its TSCallback.
     */
    void getFederalErrorsAsync(TSCallback<List<FederalError>> cb) {
        getJaldeLioService().getFederalErrorsAsync(cb);
    }

    void getAuthRecAsync(TSCallback<AuthRecord> cb) {
        getJaldeLioService().getAuthRecAsync(cb);
    }


    void getAll1099GAsync(TSCallback<List<Unemployment>> cb) {
        getJaldeLioService().getAll1099GAsync(cb);
    }

    void get1099GAsync(int id, TSCallback<Unemployment> cb) {
        getJaldeLioService().get1099GAsync(id, cb);
    }

    /**
     * One call creates or updates; cb gets the Unemployment decoded from the response.
     */
    void createOrUpdate1099GAsync(Unemployment unemployment, TSCallback<Unemployment> cb) {
        getJaldeLioService().createOrUpdate1099GAsync(unemployment, cb);
    }

    /**
     * On success cb receives no object, since its type argument is Void.
     */
    void delete1099GAsync(int id, TSCallback<Void> cb) {
        getJaldeLioService().delete1099GAsync(id, cb);
    }


}
