/*
 * Wraps one ApplicationState and reads and writes its parts. These are mostly the PersonalInfo
 * (taxpayer and spouse records, home phone, secondary phone, login address) and the items
 * currently being edited (W2, dependent, child-care provider, unemployment entry). Personal-info
 * accessors fetch PersonalInfo from the state on every call, so setupDefaultApplicationState or
 * setPersonalInfo must run first or those calls throw a NullPointerException. The spouse record is
 * created or dropped to follow the filing status set through setFilingStatus. Paired "taxpayer or
 * spouse" methods pick between the two TaxPayerData records by a boolean flag.
 */
package com.jaldelio.taxapp.model;

import android.content.Context;

import com.jaldelio.taxapp.base.EntryType;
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
import com.jaldelio.taxapp.model.restclient.valueobject.w2.AddressData;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.AddressEntryData;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.AddressObject;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.AddressObjectBuilder;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.Dependent;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.DependentBuilder;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.EINData;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.SSNObject;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.W2Data;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo.F2441Provider;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo.HomePhone;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo.HomePhoneBuilder;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo.PersonalInfo;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo.PersonalInfoBuilder;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo.PhoneData;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo.TaxPayerData;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo.TaxPayerDataBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ApplicationStateDAO {

    /**
     * Shared state object; every accessor reads and writes it directly, so changes are seen by any
     * other holder of the same ApplicationState.
     */
    private final ApplicationState mApplicationState;

    public ApplicationStateDAO(ApplicationState applicationState) {
        mApplicationState = applicationState;
    }

    public ApplicationState getApplicationState() {
        return mApplicationState;
    }

    /**
     * Replaces any existing personal info with a new one built from empty builder values for
     * taxpayer, spouse, home phone, secondary phone and login address, so later accessors find
     * non-null parts.
     */
    public void setupDefaultApplicationState(Context context) {
        TaxPayerData taxPayerData = new TaxPayerDataBuilder().build();
        TaxPayerData spouseData = new TaxPayerDataBuilder().build();
        HomePhone homePhone = new HomePhoneBuilder().build();
        PhoneData phoneData = new PhoneData();
        AddressObject addressObject = new AddressObjectBuilder().build();

        AddressData addressData = new AddressData(addressObject, true);
        PersonalInfo personalInfo = new PersonalInfoBuilder()
                .setTaxPayerData(taxPayerData)
                .setSpousePayerData(spouseData)
                .setHomePhone(homePhone)
                .setSecondaryPhoneNumber(phoneData)
                .setLoginAddress(addressData)
                .build();
        mApplicationState.setPersonalInfo(personalInfo);
    }

    /**
     * For the spouse a null argument is replaced by an empty TaxPayerData so spouse accessors keep
     * working; for the taxpayer the argument, null included, is stored as given.
     */
    public void setTaxPayerOrSpouseData(boolean isSpouseEntry, TaxPayerData taxPayer) {
        if (isSpouseEntry) {
            if (taxPayer == null) {
                setSpousePayerData(new TaxPayerDataBuilder().build());
            } else {
                setSpousePayerData(taxPayer);
            }
        } else {
            setTaxPayerData(taxPayer);
        }
    }

    public PersonalInfo getPersonalInfo() {
        return mApplicationState.getPersonalInfo();
    }

    public void setPersonalInfo(PersonalInfo personalInfo) {
        mApplicationState.setPersonalInfo(personalInfo);
    }

    public SSNObject getTaxPayerSSN() {
        return getPersonalInfo().mTaxPayerData.mSSNObject;
    }

    /**
     * Keeps the SSN object and its whole-string form in step; a null argument throws because
     * getWholeSSN is called on it.
     */
    public void setTaxPayerSSN(SSNObject ssnObject) {
        getPersonalInfo().mTaxPayerData.mSSNObject = ssnObject;
        getPersonalInfo().mTaxPayerData.mSSN = ssnObject.getWholeSSN();
    }

    public Date getTaxPayerOrSpouseDOB(boolean isSpouseEntry) {
        if (isSpouseEntry) {
            return getSpouseDOB();
        }
        return getTaxPayerDOB();
    }

    public void setTaxPayerOrSpouseDOB(boolean isSpouseEntry, Date date) {
        if (isSpouseEntry) {
            setSpouseDOB(date);
        } else {
            setTaxPayerDOB(date);
        }
    }

    public Date getTaxPayerDOB() {
        return getTaxPayerData().mDateOfBirth;
    }

    /**
     * Both date-of-birth fields of the record receive the same value; the taxpayer record must
     * exist.
     */
    public void setTaxPayerDOB(Date dateOfBirth) {
        getTaxPayerData().mDateOfBirth = dateOfBirth;
        getTaxPayerData().mNDateOfBirth = dateOfBirth;
    }

    public Date getSpouseDOB() {
        return getSpouseData().mDateOfBirth;
    }

    /**
     * Same as setTaxPayerDOB but on the spouse record, which must exist or the call throws.
     */
    public void setSpouseDOB(Date spouseDOB) {
        getSpouseData().mDateOfBirth = spouseDOB;
        getSpouseData().mNDateOfBirth = spouseDOB;
    }

    public SSNObject getSpouseSSN() {
        // Unlike most spouse getters, this one tolerates a missing spouse record and returns null.
        if (getSpouseData() == null) {
            return null;
        }
        return getSpouseData().mSSNObject;
    }

    public void setSpouseSSN(SSNObject ssnObject) {
        // Creates an empty spouse record first, so the SSN can be stored even before a non-single
        // filing status has been chosen.
        setupSpouseDataIfNull();
        getPersonalInfo().mSpousePayerData.mSSNObject = ssnObject;
        getPersonalInfo().mSpousePayerData.mSSN = ssnObject.getWholeSSN();
    }

    /**
     * Only creates a record when none exists, so data already entered for the spouse is kept.
     */
    private void setupSpouseDataIfNull() {
        if (getSpouseData() == null) {
            setSpousePayerData(new TaxPayerDataBuilder().build());
        }
    }

    public TaxPayerData getTaxPayerData() {
        return getPersonalInfo().mTaxPayerData;
    }

    public void setTaxPayerData(TaxPayerData taxPayerData) {
        getPersonalInfo().mTaxPayerData = taxPayerData;
    }

    public TaxPayerData getSpouseData() {

        return getPersonalInfo().mSpousePayerData;
    }

    public void setSpousePayerData(TaxPayerData spousePayerData) {
        getPersonalInfo().mSpousePayerData = spousePayerData;
    }

    public HomePhone getHomePhone() {
        return getPersonalInfo().mHomePhone;
    }

    public void setHomePhone(HomePhone homePhone) {
        getPersonalInfo().mHomePhone = homePhone;
    }

    /**
     * Creates an empty home phone when none exists, then sets only its number, leaving the other
     * fields, such as the phone id, as built.
     */
    public void setHomePhone(String phoneNumber) {
        if (getPersonalInfo().mHomePhone == null) {
            getPersonalInfo().mHomePhone = new HomePhoneBuilder().build();
        }
        getPersonalInfo().mHomePhone.mPhoneNumber = phoneNumber;
    }

    public void setOccupation(String occupation) {
        getTaxPayerData().mOccupation = occupation;
    }

    public String getOccupation() {
        return getTaxPayerData().mOccupation;
    }

    public void setSpouseOccupation(String spouseOccupation) {
        // Needs an existing spouse record or the call throws, unlike getSpouseOccupation, which
        // returns an empty string when there is none.
        getSpouseData().mOccupation = spouseOccupation;
    }

    public String getSpouseOccupation() {
        return getSpouseData() == null ? "" : getSpouseData().mOccupation;
    }

    // True only when both the login address and the home phone have server ids
    public boolean canDoCalc() {
        // Any missing link in the chain (no personal info, login address, address object or home
        // phone) throws inside the try and leaves this false. Example: address id 12 with phone id
        // 0 gives false; 12 and 5 gives true.
        boolean addressAndPhoneSet = false;
        try {
            addressAndPhoneSet = getPersonalInfo().mLoginAddress.mAddressObject.mAddressId > 0
                    && getPersonalInfo().mHomePhone.mPhoneID > 0;
        } catch (Exception e) {
            // dont do anything
        }
        return addressAndPhoneSet;
    }

    public List<Dependent> getDependents() {
        return getApplicationState().getDependents();
    }

    public void setDependents(List<Dependent> dependents) {
        getApplicationState().setDependents(dependents);
    }

    public Dependent getDependentToEdit() {
        return getApplicationState().getDependentToEdit();
    }

    public void setDependentToEdit(Dependent dependentToEdit) {
        getApplicationState().setDependentToEdit(dependentToEdit);
    }

    /**
     * If no dependent has the id, or the list is null, the dependent to edit becomes null.
     */
    public void setEditableDependentFromId(int id) {
        setDependentToEdit(getDependentById(id));
    }

    public void createNewEditableDependent() {
        getApplicationState().setDependentToEdit(new DependentBuilder().build());
    }

    /**
     * Matches by dependent id across the whole list; when several entries match, the last one's
     * position wins. Example: ids [3, 7] and an incoming id 7 replaces the second entry, while an
     * incoming id 9 is appended. The list must be non-null (see checkDependentsExists) and must
     * support set and add.
     */
    public void addOrUpdateDependent(Dependent dependent) {
        int possibleDependentPosition = -1;

        for (Dependent possibleDependent : getDependents()) {
            if (possibleDependent.mDependentID == dependent.mDependentID) {
                possibleDependentPosition = getDependents().indexOf(possibleDependent);
            }
        }
        if (possibleDependentPosition > -1) {
            getDependents().set(possibleDependentPosition, dependent);
        } else {
            getDependents().add(dependent);
        }
    }

    /**
     * Call this before addOrUpdateDependent, which iterates the list without a null check.
     */
    public void checkDependentsExists() {
        if (getDependents() == null) {
            setDependents(new ArrayList<Dependent>());
        }
    }

    /**
     * Returns the first match in list order, or null when none matches or no list exists.
     */
    public Dependent getDependentById(int id) {
        if (getDependents() != null) {
            for (Dependent dependent : getDependents()) {
                if (dependent.mDependentID == id) {
                    return dependent;
                }
            }
        }

        return null;
    }

    public String getHomePhoneString() {
        // A missing phone yields an empty string; a phone whose number is null still returns null.
        return getPersonalInfo().mHomePhone == null ? "" :
                getPersonalInfo().mHomePhone.mPhoneNumber;
    }

    public PhoneData getSecondaryPhone() {
        return getPersonalInfo().mSecondaryPhoneNumber;
    }

    public void setSecondaryPhoneNumber(PhoneData secondaryPhoneNumber) {
        getPersonalInfo().mSecondaryPhoneNumber = secondaryPhoneNumber;
    }

    private TaxPayerData.FilingStatus getSpousePayerFilingStatus() {
        return getSpouseData().mFilingStatus;
    }

    public TaxPayerData.FilingStatus getSpouseFilingStatus() {
        return getTaxPayerData().mFilingStatus;
    }

    /**
     * Stores the status on the taxpayer, then makes the spouse record follow it. A status that
     * PersonalInfo.isSingleStatus rejects creates the spouse if it is missing; an accepted one
     * sets the spouse to null. Example: switching from a joint status to a single one discards the
     * spouse record and everything entered in it.
     */
    public void setFilingStatus(TaxPayerData.FilingStatus filingStatus) {
        getTaxPayerData().mFilingStatus = filingStatus;

        if (!PersonalInfo.isSingleStatus(filingStatus)) {
            setupSpouseDataIfNull();
        } else {
            setSpousePayerData(null);
        }

        // The spouse copy mirrors the taxpayer's status; after a single status the spouse is null
        // and this step is skipped.
        if (getSpouseData() != null) {
            getSpouseData().mFilingStatus = filingStatus;
        }
    }

    /**
     * Re-applies the filing status taken from the personal info. For a single status the
     * spouse data is cleared, otherwise it is created if missing.
     */
    public void refreshFilingStatus() {
        setFilingStatus(getApplicationState().getPersonalInfo().getFilingStatus());
    }

    /**
     * Chooses by the owner of the W2 being edited: TAXPAYER uses the taxpayer record, and any
     * other owner uses the spouse record, which must then exist. A W2 to edit must be set.
     */
    public String getW2OwnerName() {
        TaxPayerData taxPayerData;
        if (getW2DataToEdit().mOwnerTS == W2Data.Owner.TAXPAYER) {
            taxPayerData = getTaxPayerData();
        } else {
            taxPayerData = getSpouseData();
        }

        return taxPayerData.getFullName();
    }

    /**
     * W2 employee and employer entries read from the W2 being edited, and child care reads from
     * the provider being edited; every other entry type falls back to the login address. The
     * chosen source must be set or the call throws.
     */
    public AddressData getAddressObjectToEdit(EntryType entryType) {
        AddressData addressData;
        switch (entryType) {
            case W2_EMPLOYEE:
                addressData = getW2DataToEdit().mEmployeeAddressData;
                break;
            case W2_EMPLOYER:
                addressData = getW2DataToEdit().mEmployerAddressData;
                break;
            case CHILD_CARE:
                addressData = getF2441ProviderToEdit().mAddress;
                break;
            default:
                addressData = getAddressData();
                break;
        }
        return addressData;
    }

    public AddressData getAddressData() {
        return getPersonalInfo().mLoginAddress;
    }

    public void setAddressInfo(AddressEntryData addressEntryData) {
        getPersonalInfo().setAddressInfo(addressEntryData);
    }

    public TaxPayerData.FilingStatus getTaxPayerFilingStatus() {
        return getTaxPayerData().mFilingStatus;
    }

    /**
     * Returns the field as stored, so on the spouse side the result may be null.
     */
    public TaxPayerData getTaxPayerOrSpouseData(boolean isSpouse) {
        return isSpouse ? getPersonalInfo().mSpousePayerData :
                getPersonalInfo().mTaxPayerData;
    }

    public List<AbbreviatedW2Data> getAbbreviatedW2s() {
        return getApplicationState().getAbbreviatedW2s();
    }

    public void setAbbreviatedW2s(List<AbbreviatedW2Data> abbreviatedW2s) {
        getApplicationState().setAbbreviatedW2s(abbreviatedW2s);
    }

    public List<Unemployment> getUnemploymentList() {
        return getApplicationState().getUnemploymentList();
    }

    public void setUnemploymentList(List<Unemployment> unemploymentList) {
        getApplicationState().setUnemploymentList(unemploymentList);
    }

    public W2Data getW2DataToEdit() {
        return getApplicationState().getW2DataToEdit();
    }

    public void setW2DataToEdit(W2Data w2DataToEdit) {
        getApplicationState().setW2DataToEdit(w2DataToEdit);
    }

    public Unemployment getUnemploymentDataToEdit() {
        return getApplicationState().getUnemploymentDataToEdit();
    }

    public void setUnemploymentDataToEdit(Unemployment unemploymentDataToEdit) {
        getApplicationState().setUnemploymentDataToEdit(unemploymentDataToEdit);
    }

    /**
     * Reads and writes go through the W2 being edited, so one must be set.
     */
    public EINData getEINData() {
        return getW2DataToEdit().mEINData;
    }

    public void setEINData(EINData einData) {
        getW2DataToEdit().mEINData = einData;
    }

    public PersonalInfo.HealthInsuranceOption getHasHealthInsurance() {
        return getPersonalInfo().getHasHealthInsurance();
    }

    public void setHasHealthInsurance(PersonalInfo.HealthInsuranceOption hasInsurance) {
        getPersonalInfo().setHasHealthInsurance(hasInsurance);
    }

    public List<F2441Provider> getF2441Providers() {
        return getApplicationState().getF2441Providers();
    }

    public F2441Provider getF2441ProviderToEdit() {
        return getApplicationState().getF2441ProviderToEdit();
    }

    public void setF2441ProviderToEdit(F2441Provider f2441ProviderToEdit) {
        getApplicationState().setF2441ProviderToEdit(f2441ProviderToEdit);
    }

    public Passthrough getPassthroughState() {
        return getApplicationState().getPassthroughState();
    }

    public void setPassthroughState(Passthrough passthrough) {
        getApplicationState().setPassthroughState(passthrough);
    }

    public EFile getEfile() {
        return getApplicationState().getEfile();
    }

    public void setEfile(EFile efile) {
        getApplicationState().setEfile(efile);
    }

    public BankAccount getBankAccount() {
        return getApplicationState().getBankAccount();
    }


    public void setBankAccount(BankAccount bankAccount) {
        getApplicationState().setBankAccount(bankAccount);
    }

    public SignatureData getSignatureData() {
        return getApplicationState().getSignatureData();
    }

    public void setSignatureData(SignatureData signatureData) {
        getApplicationState().setSignatureData(signatureData);
    }

    public Summary getSummary() {
        return getApplicationState().getSummary();
    }

    public void setSummary(Summary summary) {
        getApplicationState().setSummary(summary);
    }

    public Charge getCharge() {
        return getApplicationState().getCharge();
    }

    public void setCharge(Charge charge) {
        getApplicationState().setCharge(charge);
    }

    public boolean getNoNetworkErrorDisplayed() {
        return getApplicationState().getNoNetworkError();
    }

    public void setNoNetworkErrorDisplayed(boolean noNetworkErrorDisplayed) {
        getApplicationState().setNoNetworkError(noNetworkErrorDisplayed);
    }

    public StateDefinition getStateDefinition() {
        return getApplicationState().getStateDefinition();
    }

    public void setStateDefinition(StateDefinition stateDefinition) {
        getApplicationState().setStateDefinition(stateDefinition);
    }

    public List<StatesFullData> getStatesFullData() {
        return getApplicationState().getStatesFullData();
    }

    public void setStatesFullData(List<StatesFullData> statesFullData) {
        getApplicationState().setStatesFullData(statesFullData);
    }

    public List<StateTaxReturn> getStateList() {
        return getApplicationState().getStateList();
    }

    public void setStateList(List<StateTaxReturn> stateList) {
        getApplicationState().setStateList(stateList);
    }

    public ApplicationStatus getApplicationStatus() {
        return getApplicationState().getApplicationStatus();
    }

    public void setApplicationStatus(ApplicationStatus applicationStatus) {
        getApplicationState().setApplicationStatus(applicationStatus);
    }

    public void setHealthQuestions(HealthQuestions healthQuestions) {
        getApplicationState().mHealthQuestions = healthQuestions;
    }

    public HealthQuestions getHealthQuestions() {
        return getApplicationState().mHealthQuestions;
    }

    public AuthRecord getAuthRecord() {
        return getApplicationState().mAuthRecord;
    }

    public void setAuthRecord(AuthRecord authRecord) {
        getApplicationState().mAuthRecord = authRecord;
    }
}
