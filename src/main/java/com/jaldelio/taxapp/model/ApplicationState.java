/*
 * Holds one mutable, in-memory set of tax-return data objects: personal info, dependents, W-2
 * summaries, unemployment entries, state returns, e-file, payment and status records. Every
 * accessor reads or replaces a single field reference with no copying, checking or
 * synchronization, so all callers share the same objects and see each other's changes. Object
 * fields start null, apart from the constructor-supplied context and the application status, which
 * begins as a fresh ApplicationStatus. A DAO wrapping this instance is built on demand by
 * getApplicationStateDAO.
 */
package com.jaldelio.taxapp.model;

import android.content.Context;

import com.jaldelio.taxapp.model.restclient.valueobject.ApplicationStatus;
import com.jaldelio.taxapp.model.restclient.valueobject.AuthRecord;
import com.jaldelio.taxapp.model.restclient.valueobject.HealthQuestions;
import com.jaldelio.taxapp.model.restclient.valueobject.Passthrough;
import com.jaldelio.taxapp.model.restclient.valueobject.Summary;
import com.jaldelio.taxapp.model.restclient.valueobject.efile.BankAccount;
import com.jaldelio.taxapp.model.restclient.valueobject.efile.Charge;
import com.jaldelio.taxapp.model.restclient.valueobject.efile.EFile;
import com.jaldelio.taxapp.model.restclient.valueobject.efile.SignatureData;
import com.jaldelio.taxapp.model.restclient.valueobject.states.StateDefinition;
import com.jaldelio.taxapp.model.restclient.valueobject.states.StateTaxReturn;
import com.jaldelio.taxapp.model.restclient.valueobject.states.StatesFullData;
import com.jaldelio.taxapp.model.restclient.valueobject.unemployment.Unemployment;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.AbbreviatedW2Data;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.Box12Data;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.Box14Data;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.Dependent;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.RealTimeCalculation;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.StateLocView;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.W2Data;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo.F2441Provider;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo.PersonalInfo;

import java.util.List;

import javax.inject.Singleton;

/**
 * With a javax.inject injector this yields one shared instance per scope, but constructing it
 * directly with new creates a separate, unshared state.
 */
@Singleton
public class ApplicationState {
  /**
   * Marked transient, so Java serialization skips it and a deserialized copy holds null here; only
   * the constructor assigns it.
   */
  private transient Context mApplicationContext;
  private PersonalInfo mPersonalInfo;
  private List<Dependent> mDependents;
  /**
   * Each ToEdit field holds one object apart from its list, and only the reference is kept. If it
   * was taken from the matching list, changes made to it also show in that list entry.
   */
  private Dependent mDependentToEdit;
  private W2Data mW2DataToEdit;
  private List<AbbreviatedW2Data> mAbbreviatedW2s;
  /**
   * Public, so callers can read or replace it directly or through get/setUnemploymentList, and
   * both paths act on this same field.
   */
  public List<Unemployment> mUnemploymentList;
  private RealTimeCalculation mRealtimeCalculation;
  private StateLocView mStateLocViewToEdit;
  private Box14Data mBox14DataToEdit;
  private Box12Data mBox12DataToEdit;
  private List<F2441Provider> mF2441Providers;
  private F2441Provider mF2441ProviderToEdit;
  private Passthrough mPassthroughState;
  private EFile mEfile;
  private BankAccount mBankAccount;
  private SignatureData mSignatureData;
  private Summary mSummary;
  private Charge mCharge;
  /**
   * Public with no accessor here, so it is read and written only by direct field access.
   */
  public HealthQuestions mHealthQuestions;
  public Unemployment mUnemploymentDataToEdit;
  /**
   * Starts non-null, so getApplicationStatus returns an object even before any setter runs, unless
   * setApplicationStatus is later given null.
   */
  private ApplicationStatus mAppStatus = new ApplicationStatus();
  /**
   * Defaults to false. It is a stored flag, set by callers, not derived from any network check in
   * this class.
   */
  private boolean mNoNetworkError;
  private StateDefinition mStateDefinition;
  private List<StateTaxReturn> mStatelist;
  private List<StatesFullData> mStatesFullData;

  /**
   * Public with no accessor here, so callers reach it only through the field itself.
   */
  public AuthRecord mAuthRecord;

  private static final String APPLICATION_STATE_AS_JSON = "APPLICATION_STATE_AS_JSON";
  private static final String TAG = "ApplicationState";

  /**
   * Keeps the given context; every other field stays at its declared default until a setter runs.
   */
  public ApplicationState(Context applicationContext) {
    mApplicationContext = applicationContext;
  }

  public PersonalInfo getPersonalInfo() {
    return mPersonalInfo;
  }

  public void setPersonalInfo(PersonalInfo personalInfo) {
    mPersonalInfo = personalInfo;
  }

  /**
   * Builds a new ApplicationStateDAO around this instance on every call, with nothing cached. Two
   * calls return two distinct DAOs that share this one state.
   */
  public ApplicationStateDAO getApplicationStateDAO() {
    return new ApplicationStateDAO(this);
  }

  public Context getApplicationContext() {
    return mApplicationContext;
  }

  public RealTimeCalculation getRealtimeCalculation() {
    return mRealtimeCalculation;
  }

  public void setRealtimeCalculation(RealTimeCalculation realtimeCalculation) {
    mRealtimeCalculation = realtimeCalculation;
  }

  /**
   * Prints only the context, realtime calculation and personal info, each through its own toString
   * or as "null" when unset; the other fields never appear.
   */
  @Override
  public String toString() {
    return "ApplicationState{" +
        "mApplicationContext=" + mApplicationContext +
        ", mRealtimeCalculation=" + mRealtimeCalculation +
        ", mPersonalInfo=" + mPersonalInfo +
        '}';
  }

  /**
   * Returns the stored list itself, null until set. Adding or removing entries through it changes
   * the shared state directly.
   */
  public List<Dependent> getDependents() {
    return mDependents;
  }

  public void setDependents(List<Dependent> dependents) {
    mDependents = dependents;
  }

  public Dependent getDependentToEdit() {
    return mDependentToEdit;
  }

  public void setDependentToEdit(Dependent dependentToEdit) {
    mDependentToEdit = dependentToEdit;
  }

  public List<AbbreviatedW2Data> getAbbreviatedW2s() {
    return mAbbreviatedW2s;
  }

  public void setAbbreviatedW2s(List<AbbreviatedW2Data> abbreviatedW2s) {
    mAbbreviatedW2s = abbreviatedW2s;
  }

  public List<Unemployment> getUnemploymentList() {
    return mUnemploymentList;
  }

  public void setUnemploymentList(List<Unemployment> unemploymentList) {
    mUnemploymentList = unemploymentList;
  }

  public W2Data getW2DataToEdit() {
    return mW2DataToEdit;
  }

  public void setW2DataToEdit(W2Data w2DataToEdit) {
    mW2DataToEdit = w2DataToEdit;
  }

  public Unemployment getUnemploymentDataToEdit() {
    return mUnemploymentDataToEdit;
  }

  public void setUnemploymentDataToEdit(Unemployment unemployment) {
    mUnemploymentDataToEdit = unemployment;
  }

  public StateLocView getStateLocViewToEdit() {
    return mStateLocViewToEdit;
  }

  public void setStateLocViewToEdit(StateLocView stateLocView) {
    mStateLocViewToEdit = stateLocView;
  }

  public Box14Data getBox14DataToEdit() {
    return mBox14DataToEdit;
  }

  public void setBox14DataToEdit(Box14Data box14DataToEdit) {
    mBox14DataToEdit = box14DataToEdit;
  }

  public Box12Data getBox12DataToEdit() {
    return mBox12DataToEdit;
  }

  public void setBox12DataToEdit(Box12Data box12DataToEdit) {
    mBox12DataToEdit = box12DataToEdit;
  }


  public List<F2441Provider> getF2441Providers() {
    return mF2441Providers;
  }

  public void setF2441Providers(List<F2441Provider> f2441Providers) {
    mF2441Providers = f2441Providers;
  }

  public F2441Provider getF2441ProviderToEdit() {
    return mF2441ProviderToEdit;
  }

  public void setF2441ProviderToEdit(F2441Provider f2441ProviderToEdit) {
    mF2441ProviderToEdit = f2441ProviderToEdit;
  }

  public Passthrough getPassthroughState() {
    return mPassthroughState;
  }

  public void setPassthroughState(Passthrough passthroughState) {
    mPassthroughState = passthroughState;
  }

  public EFile getEfile() {
    return mEfile;
  }

  public void setEfile(EFile efile) {
    mEfile = efile;
  }

  public BankAccount getBankAccount() {
    return mBankAccount;
  }

  public void setBankAccount(BankAccount bankAccount) {
    mBankAccount = bankAccount;
  }

  public SignatureData getSignatureData() {
    return mSignatureData;
  }

  public void setSignatureData(SignatureData signatureData) {
    mSignatureData = signatureData;
  }

  public Summary getSummary() {
    return mSummary;
  }

  public void setSummary(Summary summary) {
    mSummary = summary;
  }

  public Charge getCharge() {
    return mCharge;
  }

  public void setCharge(Charge charge) {
    mCharge = charge;
  }

  /**
   * Returns false until setNoNetworkError(true) has been called.
   */
  public boolean getNoNetworkError() {
    return mNoNetworkError;
  }

  public void setNoNetworkError(boolean noNetworkError) {
    mNoNetworkError = noNetworkError;
  }

  public StateDefinition getStateDefinition() {
    return this.mStateDefinition;
  }

  public void setStateDefinition(StateDefinition definition) {
    this.mStateDefinition = definition;
  }

  /**
   * Returns the stored list reference, null until setStatesFullData runs.
   */
  public List<StatesFullData> getStatesFullData() {
    return this.mStatesFullData;
  }

  public void setStatesFullData(List<StatesFullData> data) {
    this.mStatesFullData = data;
  }

  /**
   * Backed by mStatelist; returns that list as stored, null until setStateList runs.
   */
  public List<StateTaxReturn> getStateList() {
    return this.mStatelist;
  }

  public void setStateList(List<StateTaxReturn> stateList) {
    this.mStatelist = stateList;
  }

  public ApplicationStatus getApplicationStatus() {
    return mAppStatus;
  }

  /**
   * Replaces the status reference outright; a null argument is kept and later returned by
   * getApplicationStatus.
   */
  public void setApplicationStatus(ApplicationStatus applicationStatus) {
    mAppStatus = applicationStatus;
  }
}
