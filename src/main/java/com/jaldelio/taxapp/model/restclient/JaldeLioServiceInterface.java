package com.jaldelio.taxapp.model.restclient;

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
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.mime.TypedByteArray;

/**
 * Retrofit 1 definition of the backend endpoints. A method whose last parameter is a Callback or
 * TSCallback runs asynchronously and returns void, and its result arrives on the callback. A
 * method without one blocks the calling thread and returns the parsed body, so it must not run on
 * Android's main thread. Many paths have both a sync and an async variant. GET /BankAccount is
 * read both as a single BankAccount and as a List, so the declared return type decides how the
 * same response body is parsed. Synchronous deletes and startCalculation return Void, which keeps
 * them blocking while discarding any body.
 */
public interface JaldeLioServiceInterface {

    // ************************** PERSONAL INFO METHODS ***************************************

    /**
     * Upload a PersonalInfo object
     */
    @POST("/PersonalInfo")
    PersonalInfo createOrUpdatePersonalInfo(@Body PersonalInfo personalInfo) throws JaldeLioException;

    /**
     * Retrieve the PersonalInfo object
     */
    @GET("/PersonalInfo")
    PersonalInfo getPersonalInfo() throws JaldeLioException;

    /**
     * Retrieve the PersonalInfo object
     */
    @GET("/PersonalInfo")
    void getPersonalInfoAsync(Callback<PersonalInfo> callback);

    /**
     * Upload a PersonalInfo object
     */
    @POST("/PersonalInfo")
    void createOrUpdatePersonalInfoAsync(@Body PersonalInfo personalInfo, Callback<PersonalInfo> callback);

    // ************************** SIGNATURE DATA METHODS ***************************************

    /**
     * Upload a SignatureData object
     */
    @POST("/Pin")
    SignatureData createOrUpdateSignatureData(@Body SignatureData signatureData) throws JaldeLioException;

    /**
     * Upload a SignatureData object
     */
    @POST("/Pin")
    void createOrUpdateSignatureDataAsync(@Body SignatureData signatureData, Callback<Void> callback);

    /**
     * Retrieve the signature data
     */
    @GET("/Pin")
    SignatureData getSignatureData();

    /**
     * Retrieve the signature data
     */
    @GET("/Pin")
    void getSignatureDataAsync(Callback<SignatureData> callback);

    // ************************** HEALTH QUESTIONS METHODS ***************************************

    /**
     * Retrieve the health questions
     */
    @GET("/Health")
    void getHealthQuestionsAsync(TSCallback<HealthQuestions> callback);

    /**
     * Upload health questions
     */
    @POST("/Health")
    void submitHealthQuestions(@Body HealthQuestions questions, TSCallback<Void> callback);

    // ************************** W2 METHODS ***************************************

    /**
     * Upload a W2 object
     */
    @POST("/W2")
    W2Data createOrUpdateW2(@Body W2Data w2) throws JaldeLioException;

    /**
     * Upload a W2 object
     */
    @POST("/W2")
    void createOrUpdateW2Async(@Body W2Data w2, Callback<W2Data> callback);

    /**
     * Retrieve all W2's
     */
    @GET("/W2")
    List<AbbreviatedW2Data> getAllW2s() throws JaldeLioException;

    /**
     * Retrieve all W2's
     */
    @GET("/W2")
    void getAllW2sAsync(Callback<List<AbbreviatedW2Data>> callback);

    /**
     * Get a W2
      */
    @GET("/W2/{id}")
    W2Data getW2(@Path("id") int id) throws JaldeLioException;

    /**
     * Get a W2
     */
    @GET("/W2/{id}")
    void getW2Async(@Path("id") int id, Callback<W2Data> callback);


    /**
     * Delete a W2.
     */
    @DELETE("/W2/{id}")
    Void deleteW2(@Path("id") int id) throws JaldeLioException;

    /**
     * Delete a W2.
     */
    @DELETE("/W2/{id}")
    void deleteW2Async(@Path("id") int id, TSCallback<Void> callback);

    // ************************** SUMMARY METHODS ***************************************

    /**
     * Retrieve the final form summary
     */
    @GET("/Summary")
    Summary getSummary();

    /**
     * Retrieve the final form summary
     */
    @GET("/Summary")
    void getSummaryAsync(@Body Callback<Summary> callback);

    // ************************** ACCOUNT METHODS ***************************************

    /**
     * Get the authorization record
     */
    @GET("/AuthRec")
    void getAuthRecAsync(TSCallback<AuthRecord> callback);

    /**
     * Registers for a new account
     */
    @POST("/Account")
    AuthRecordResponse newAccount(@Body NewAccountRequestData accountRequestData) throws JaldeLioException;

    /**
     * Registers for a new account
     */
    @POST("/Account")
    void newAccountAsync(@Body NewAccountRequestData accountRequestData, Callback<AuthRecordResponse> callback);


    /**
     * Create a new trial account
     */
    @POST("/AccountTrial")
    AuthRecordResponse createAccountTrial() throws JaldeLioException;

    /**
     * Upgrade a trial account
     */
    @POST("/Product")
    void postTrialUpgrade(@Body NewAccountRequestData accountRequestData, Callback<Void> result);

    /**
     * Login an existing account
     */
    @POST("/User")
    AuthorizationResponse login(@Body LoginRequest request) throws JaldeLioException;

    /**
     * Retrieve the current passthrough state
     */
    @GET("/Product")
    Passthrough getPassthroughState() throws JaldeLioException;

    /**
     * Retrieve the current passthrough state
     */
    @GET("/Product")
    void getPassthroughStateAsync(Callback<Passthrough> callback);

    // ************************** STATE METHODS ***************************************

    /**
     * Get a list of state tax returns
     */
    @GET("/State/StateList")
    void getStateList(TSCallback<List<StateTaxReturn>> callback);

    /**
     * Get the definition of a state
     */
    @GET("/State")
    void getStateDefinitionAsync(@Query("stateId") String stateId, TSCallback<StateDefinition> callback);


    // ************************** STATESFULLDATA METHODS ***************************************

    /**
     * Get the stateDataArray
     */
    @GET("/StatesFullData")
    void getStatesFullDataAsync(@Body TSCallback<List<StatesFullData>> callback);

    /**
     * Send state data
     */
    @POST("/StatesFullData")
    void submitStateData(@Body StatesFullData statesFullData, TSCallback<Void> callback);

    /**
     * Delete a states full data to discard it
     */
    @DELETE("/StatesFullData/{id}")
    void deleteState(@Path("id") String stateId, TSCallback<Void> callback);

    // ************************** APPLICATIONSTATUS METHODS ***************************************

    /**
     * Retrieve the application status
     */
    @GET("/appstatus")
    void getApplicationStatusAsync(Callback<ApplicationStatus> callback);

    // ************************** SUBMISSION METHODS ***************************************

    /**
     * Submit data to the backend for processing
     */
    @POST("/Submit")
    void submitTaxesAsync(@Body SubmissionData data, Callback<Void> callback);

    // ************************** DEPENDENT METHODS ***************************************

    /**
     * Get a dependent
     * @param dependentId the id of the dependent
     */
    @GET("/Dependent/{id}")
    Dependent getDependent(@Path("id") String dependentId) throws JaldeLioException;

    /**
     * Get all dependents
     */
    @GET("/Dependent")
    List<Dependent> getAllDependents() throws JaldeLioException;

    /**
     * Get all dependents
     */
    @GET("/Dependent")
    void getAllDependentsAsync(Callback<List<Dependent>> callback);

    /**
     * Delete a dependent
     * @param dependentId ID of the dependent
     */
    @DELETE("/Dependent/{id}")
    Void deleteDependent(@Path("id") Integer dependentId) throws JaldeLioException;

    /**
     * Delete a dependent
     * @param dependentId ID of the dependent
     */
    @DELETE("/Dependent/{id}")
    void deleteDependentAsync(@Path("id") Integer dependentId, TSCallback<Void> callback);

    /**
     * Add or update a dependent.
     */
    @POST("/Dependent")
    Dependent addOrUpdateDependent(@Body Dependent dependent) throws JaldeLioException;

    /**
     * Add or update a dependent.
     */
    @POST("/Dependent")
    void addOrUpdateDependentAsync(@Body Dependent dependent, Callback<Dependent> callback);
    // ************************** BANKACCOUNT METHODS ***************************************


    /**
     * Get the bank account record
     */
    @GET("/BankAccount")
    BankAccount getBankAccount() throws JaldeLioException;

    /**
     * Get all bank account records
     */
    @GET("/BankAccount")
    List<BankAccount> getAllBankAccounts() throws JaldeLioException;

    /**
     * Get the bank account record
     */
    @GET("/BankAccount")
    void getBankAccountAsync(Callback<BankAccount> callback);

    /**
     * Delete a bankAccount.
     */
    @DELETE("/BankAccount/{id}")
    Void deleteBankAccount(@Path("id") int id) throws JaldeLioException;

    /**
     * Create or update a bankAccount.
     */
    @POST("/BankAccount")
    BankAccount createOrUpdateBankAccount(@Body BankAccount bankAccount) throws JaldeLioException;

    /**
     * Create or update a bankAccount.
     */
    @POST("/BankAccount")
    void createOrUpdateBankAccountAsync(@Body BankAccount bankAccount, TSCallback<BankAccount> callback);

    /**
     * Fetches one Unemployment record by its integer key, which is substituted into the path. For
     * example, key 12 requests /Unemployment/12 relative to the adapter's endpoint. The result is
     * delivered through TSCallback rather than returned.
     */
    @GET("/Unemployment/{id}")
    void get1099GAsync(@Path("id") int key, TSCallback<Unemployment> callback);

    /**
     * Fetches every Unemployment record. This uses the same path as the single fetch but without
     * an id, so the body is parsed as a list. An account with no records should produce an empty
     * list, not an error.
     */
    @GET("/Unemployment")
    void getAll1099GAsync(TSCallback<List<Unemployment>> callback);

    /**
     * Creates or updates a record through a single POST. The argument is serialized as the JSON
     * request body, and the response body is parsed as an Unemployment and handed to the callback.
     */
    @POST("/Unemployment")
    void createOrUpdate1099GAsync(@Body Unemployment json1099G, TSCallback<Unemployment> callback);

    /**
     * Deletes the record with this id. The callback is typed Void, so any response body is ignored
     * and only success or failure reaches the caller.
     */
    @DELETE("/Unemployment/{id}")
    void delete1099GAsync(@Path("id") int id, TSCallback<Void> callback);

    // ************************** EFILE METHODS ***************************************

    /**
     * Send e-file data
     */
    @POST("/EFile")
    EFile postEfile(@Body EFile payload) throws JaldeLioException;

    /**
     * Send e-file data
     */
    @POST("/EFile")
    void postEfileAsync(@Body EFile payload, Callback<EFile> callback);

    /**
     * Get e-file data from the backend
     */
    @GET("/EFile")
    EFile getEfile() throws JaldeLioException;

    /**
     * Get e-file data from the backend
     */
    @GET("/EFile")
    void getEfileAsync(Callback<EFile> callback);

    /**
     * Get errors related to efiling.
     */
    @GET("/efilecheck")
    void getFederalErrorsAsync(TSCallback<List<FederalError>> callback);


    // ************************** F2441PROVIDER METHODS ***************************************

    /**
     * Create or update a f2441Provider.
     */
    @POST("/F2441Provider")
    F2441Provider createOrUpdateF2441Provider(@Body F2441Provider f2441Provider) throws JaldeLioException;

    /**
     * Create or update a f2441Provider.
     */
    @POST("/F2441Provider")
    void createOrUpdateF2441ProviderAsync(@Body F2441Provider f2441Provider, Callback<F2441Provider> callback);


    /**
     * Get a f2441Provider
     */
    @GET("/F2441Provider/{id}")
    F2441Provider getF2441Provider(@Path("id") Integer id) throws JaldeLioException;

    /**
     * Get all f2441 Providers
     */
    @GET("/F2441Provider")
    void getAllF2441ProvidersAsync(Callback<List<F2441Provider>> callback);


    /**
     * Get all Providers
     */
    @GET("/F2441Provider")
    List<F2441Provider> getAllF2441Providers() throws JaldeLioException;

    /**
     * Delete a F2441Provider
     */
    @DELETE("/F2441Provider/{id}")
    Void deleteF2441Provider(@Path("id") Integer id) throws JaldeLioException;

    /**
     * Delete a F2441Provider
     */
    @DELETE("/F2441Provider/{id}")
    void deleteProviderAsync(@Path("id") Integer id, TSCallback<Void> callback);

    // ************************** CHARGE METHODS ***************************************

    /**
     * Retrieve the charge
     */
    @GET("/Charge")
    Charge getCharge();

    /**
     * Retrieve the charge
     */
    @GET("/Charge")
    void getChargeAsync(Callback<Charge> callback);

    // ************************** IAP METHODS ***************************************
    /**
     * Verify an IAP transaction
     */
    @POST("/IAP")
    void verifyIAPAsync(@Body TSIAPDetail detail, TSCallback<Void> callback);

    // ************************** REAL TIME CALCULATION METHODS ***************************************

    /**
     * Get information to drive the calculation progress view
     */
    @GET("/RealTimeCalc")
    RealTimeCalculation checkCalculation() throws JaldeLioException;

    /**
     * Start a calculation
     */
    @POST("/FullCalc")
    Void startCalculation() throws JaldeLioException;

    // ************************** OCR W2 METHODS ***************************************

    /**
     * Start OCR on an image of a w2
     */
    @Multipart
    @POST("/W2OCR")
    OcrW2StartResult startOcr(@Part("image") TypedByteArray imageData) throws JaldeLioException;

    /**
     * Get the result of an ocr run
     */
    @GET("/W2OCR")
    OcrW2 checkOcr(@Query("ocrid") String monitorId) throws JaldeLioException;

}
