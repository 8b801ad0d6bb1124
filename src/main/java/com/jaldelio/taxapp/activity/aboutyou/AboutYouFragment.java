/*
 * Shows and edits the filer's personal details, with spouse rows that appear only for married
 * filing statuses. onCreateView inflates the layout, binds the views and groups the spouse rows
 * into two lists. It then wires each row either to an activity or to a dialog fragment tagged for
 * the taxpayer or the spouse. onResume and DataUpdateSuccessfulEvent both re-read the stored
 * personal data into the text views and reapply spouse visibility from the filing status. A
 * SaveButtonPressedEvent for ABOUT_YOU asks the client manager to save the personal info with a
 * PersonalInfoSaveEvent; when that event is handled here, the fragment posts an
 * UpdateCalculationEvent and finishes its activity.
 */
package com.jaldelio.taxapp.activity.aboutyou;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.activity.aboutyou.childcare.ChildCareProviderActivity;
import com.jaldelio.taxapp.activity.aboutyou.dependent.DependentsActivity;
import com.jaldelio.taxapp.activity.aboutyou.dialog.BirthdayEntryDialogFragment;
import com.jaldelio.taxapp.activity.aboutyou.dialog.ClaimedByParentsEntryDialogFragment;
import com.jaldelio.taxapp.activity.aboutyou.dialog.MaritalStatusDialogFragment;
import com.jaldelio.taxapp.activity.aboutyou.dialog.PhoneNumberEntryDialogFragment;
import com.jaldelio.taxapp.activity.aboutyou.dialog.PresidentialCampaignFragment;
import com.jaldelio.taxapp.activity.aboutyou.dialog.SSNEntryDialogFragment;
import com.jaldelio.taxapp.activity.aboutyou.dialog.StudentEntryDialogFragment;
import com.jaldelio.taxapp.base.EntryType;
import com.jaldelio.taxapp.base.TSBaseFragment;
import com.jaldelio.taxapp.event.DataUpdateSuccessfulEvent;
import com.jaldelio.taxapp.event.PersonalInfoSaveEvent;
import com.jaldelio.taxapp.event.SaveButtonPressedEvent;
import com.jaldelio.taxapp.event.UpdateCalculationEvent;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.AddressObject;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.SSNObject;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo.PersonalInfo;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo.TaxPayerData;
import com.jaldelio.taxapp.ui.AboutYouTextHelper;
import com.jaldelio.taxapp.util.AppUtil;
import com.jaldelio.taxapp.util.UIDecorator;

import java.util.Arrays;
import java.util.List;

/**
 * The view fields are package-private so AboutYouFragment$$ViewInjector can assign them directly.
 * They are null until onCreateView has run Views.inject.
 */
public class AboutYouFragment extends TSBaseFragment {

    @InjectView(R.id.mMaritalStatusSelect)
    RelativeLayout mMaritalStatusSelect;
    @InjectView(R.id.mMaritalStatusDisplay)
    TextView mMaritalStatusDisplay;
    @InjectView(R.id.mNameEntrySelect)
    RelativeLayout mNameEntrySelect;
    @InjectView(R.id.mTaxPayerNameDisplay)
    TextView mTaxPayerNameDisplay;
    /**
     * Holds all seven spouse rows so a single loop can show or hide them together; it is filled in
     * onCreateView after injection.
     */
    private List<RelativeLayout> mSpouseButtons;
    /**
     * Holds the subset of spouse rows (name and SSN) that stays visible when the filing status is
     * married filing separately; both rows are also in mSpouseButtons.
     */
    private List<RelativeLayout> mSpouseFilingSeperateButtons;
    @InjectView(R.id.mSpouseNameEntrySelect)
    RelativeLayout mSpouseNameEntrySelect;
    @InjectView(R.id.mSpouseTaxPayerNameDisplay)
    TextView mSpouseTaxPayerNameDisplay;
    //ssn
    @InjectView(R.id.mSSNEntrySelect)
    RelativeLayout mSSNEntrySelect;
    @InjectView(R.id.mSSNEntryDisplay)
    TextView mSSNEntryDisplay;
    @InjectView(R.id.mSpouseSSNEntrySelect)
    RelativeLayout mSpouseSSNEntrySelect;
    @InjectView(R.id.mSpouseSSNEntryDisplay)
    TextView mSpouseSSNEntryDisplay;
    @InjectView(R.id.mOccupationEntrySelect)
    RelativeLayout mOccupationEntrySelect;
    @InjectView(R.id.mOccupationEntryDisplay)
    TextView mOccupationEntryDisplay;
    @InjectView(R.id.mSpouseOccupationEntrySelect)
    RelativeLayout mSpouseOccupationEntrySelect;
    @InjectView(R.id.mSpouseOccupationEntryDisplay)
    TextView mSpouseOccupationEntryDisplay;
    // phone number
    @InjectView(R.id.mPhoneNumberEntrySelect)
    RelativeLayout mPhoneNumberEntrySelect;
    @InjectView(R.id.mPhoneNumberEntryDisplay)
    TextView mPhoneNumberEntryDisplay;
    @InjectView(R.id.mAddressEntrySelect)
    RelativeLayout mAddressEntrySelect;
    @InjectView(R.id.mAddressDisplayRow1)
    TextView mAddressDisplayRow1;
    @InjectView(R.id.mAddressDisplayRow2)
    TextView mAddressDisplayRow2;
    //dob
    @InjectView(R.id.mDOBSelect)
    RelativeLayout mDOBSelect;
    @InjectView(R.id.mDOBSelectDisplay)
    TextView mDOBSelectDisplay;

    @InjectView(R.id.mSpouseDOBSelect)
    RelativeLayout mSpouseDOBSelect;
    @InjectView(R.id.mSpouseDOBSelectDisplay)
    TextView mSpouseDOBSelectDisplay;
    //claimed by parents
    @InjectView(R.id.mClaimedByParentsSelect)
    RelativeLayout mClaimedByParentsSelect;
    @InjectView(R.id.mClaimedByParentsDisplay)
    TextView mClaimedByParentsDisplay;

    @InjectView(R.id.mSpouseClaimedByParentsSelect)
    RelativeLayout mSpouseClaimedByParentsSelect;
    @InjectView(R.id.mSpouseClaimedByParentsDisplay)
    TextView mSpouseClaimedByParentsDisplay;

    @InjectView(R.id.mStudentSelect)
    RelativeLayout mStudentSelect;
    @InjectView(R.id.mStudentDisplay)
    TextView mStudentDisplay;

    @InjectView(R.id.mSpouseStudentSelect)
    RelativeLayout mSpouseStudentSelect;
    @InjectView(R.id.mSpouseStudentDisplay)
    TextView mSpouseStudentDisplay;

    @InjectView(R.id.mPresidentialCampaignSelect)
    RelativeLayout mPresidentialCampaignSelect;
    @InjectView(R.id.mPresidentialCampaignDisplay)
    TextView mPresidentialCampaignDisplay;

    @InjectView(R.id.mSpousePresidentialCampaignSelect)
    RelativeLayout mSpousePresidentialCampaignSelect;
    @InjectView(R.id.mSpousePresidentialCampaignDisplay)
    TextView mSpousePresidentialCampaignDisplay;

    @InjectView(R.id.mDependentsButton)
    Button mDependentsButton;
    @InjectView(R.id.mChildcareProvidersButton)
    Button mChildcareProvidersButton;

    /**
     * Refreshes on every resume, so values saved in NameEntryActivity, AddressActivity or the
     * other screens started from here show up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateDisplayFromApplicationState();
    }

    /**
     * Applies the same refresh as onResume when a data update reports success, so dialogs shown
     * over this fragment update the rows without a resume.
     */
    public void onEvent(DataUpdateSuccessfulEvent event) {
        updateDisplayFromApplicationState();
    }

    /**
     * Posts the recalculation request before finishing, so it is already sent when the activity
     * closes.
     */
    public void onEvent(PersonalInfoSaveEvent event) {
        getEventBus().post(new UpdateCalculationEvent());
        getActivity().finish();
    }
    /**
     * Builds the views, wires the click handlers and records the screen view; it shows no data,
     * because the values are first filled in by onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.about_you_fragment, container, false);
        // Must run before the lists below are built. Arrays.asList captures the field values as
        // they are now, so building the lists before injection would fill them with nulls.
        Views.inject(this, view);

        // Arrays.asList gives a fixed-size list, which is enough because these rows are only
        // iterated, never added or removed.
        mSpouseButtons = Arrays.asList
                (
                        mSpouseNameEntrySelect,
                        mSpouseSSNEntrySelect,
                        mSpouseDOBSelect,
                        mSpouseClaimedByParentsSelect,
                        mSpouseStudentSelect,
                        mSpousePresidentialCampaignSelect,
                        mSpouseOccupationEntrySelect
                );

        mSpouseFilingSeperateButtons = Arrays.asList
                (
                        mSpouseNameEntrySelect,
                        mSpouseSSNEntrySelect
                );

        // The taxpayer and spouse name rows open the same activity and differ only in the
        // ENTRY_TYPE extra, TAXPAYER here and SPOUSE below.
        mNameEntrySelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = NameEntryActivity.buildIntent(getActivity(), NameEntryActivity.class);
                intent.putExtra("ENTRY_TYPE", EntryType.TAXPAYER);

                startActivity(intent);
            }
        });

        mSpouseNameEntrySelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = NameEntryActivity.buildIntent(getActivity(), NameEntryActivity.class);
                intent.putExtra("ENTRY_TYPE", EntryType.SPOUSE);

                startActivity(intent);
            }
        });

        // Opens the dependents list and records the tap as an analytics event with value 0L; the
        // childcare button below does the same under its own label.
        mDependentsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = DependentsActivity.buildIntent(getActivity(), DependentsActivity.class);
                startActivity(intent);

                AppUtil.sendEvent(
                        getActivity(),
                        "AboutYouFragment",
                        "Button Pressed",
                        "Dependents",
                        0L);
            }
        });

        mChildcareProvidersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = ChildCareProviderActivity.buildIntent(getActivity(), ChildCareProviderActivity.class);
                startActivity(intent);

                AppUtil.sendEvent(
                        getActivity(),
                        "AboutYouFragment",
                        "Button Pressed",
                        "Childcare Providers",
                        0L);
            }
        });

        // The address row opens its own activity instead of a dialog and sends no analytics event.
        mAddressEntrySelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = AddressActivity.buildIntent(getActivity(), AddressActivity.class);
                startActivity(intent);
            }
        });


        // Each dialog below is created once per onCreateView and handed with its row to
        // AppUtil.setupFragmentClick. The title comes from a string resource, and the EntryType
        // chooses whose data the dialog edits.
        AppUtil.setupFragmentClick(
                getActivity(),
                mMaritalStatusSelect,
                MaritalStatusDialogFragment.newInstance(getString(R.string.marital_status))
        );

        AppUtil.setupFragmentClick(
                getActivity(),
                mSSNEntrySelect,
                SSNEntryDialogFragment.newInstance(getString(R.string.ssn), EntryType.TAXPAYER)
        );

        AppUtil.setupFragmentClick(
                getActivity(),
                mSpouseSSNEntrySelect,
                SSNEntryDialogFragment.newInstance(getString(R.string.spouse_ssn), EntryType.SPOUSE)
        );

        AppUtil.setupFragmentClick(
                getActivity(),
                mPhoneNumberEntrySelect,
                PhoneNumberEntryDialogFragment.newInstance(getString(R.string.phone_number), EntryType.TAXPAYER)
        );


        AppUtil.setupFragmentClick(
                getActivity(),
                mDOBSelect,
                BirthdayEntryDialogFragment.newInstance(getString(R.string.date_of_birth_label), EntryType.TAXPAYER)
        );

        AppUtil.setupFragmentClick(
                getActivity(),
                mSpouseDOBSelect,
                BirthdayEntryDialogFragment.newInstance(getString(R.string.date_of_birth_label), EntryType.SPOUSE)
        );

        // The taxpayer claimed-by-parents dialog is built with the title only, while the spouse
        // version on the next call also passes EntryType.SPOUSE.
        AppUtil.setupFragmentClick(
                getActivity(),
                mClaimedByParentsSelect,
                ClaimedByParentsEntryDialogFragment.newInstance(getString(R.string.claimed_by_parents))
        );

        AppUtil.setupFragmentClick(
                getActivity(),
                mSpouseClaimedByParentsSelect,
                ClaimedByParentsEntryDialogFragment.newInstance(getString(R.string.spouse_claimed_by_parents), EntryType.SPOUSE)
        );

        AppUtil.setupFragmentClick(
                getActivity(),
                mStudentSelect,
                StudentEntryDialogFragment.newInstance(getString(R.string.student), EntryType.TAXPAYER)
        );

        AppUtil.setupFragmentClick(
                getActivity(),
                mSpouseStudentSelect,
                StudentEntryDialogFragment.newInstance(getString(R.string.spouse_is_student), EntryType.SPOUSE)
        );

        AppUtil.setupFragmentClick(
                getActivity(),
                mPresidentialCampaignSelect,
                PresidentialCampaignFragment.newInstance(getString(R.string.presidential_campaign), EntryType.TAXPAYER)
        );

        AppUtil.setupFragmentClick(
                getActivity(),
                mSpousePresidentialCampaignSelect,
                PresidentialCampaignFragment.newInstance(getString(R.string.spouse_presidential_campaign), EntryType.SPOUSE)
        );

        // The occupation dialogs take literal titles instead of string resources, so these two
        // labels are not read from the app's resources.
        AppUtil.setupFragmentClick(
                getActivity(),
                mOccupationEntrySelect,
                OccupationEntryFragment.newInstance("Occupation", EntryType.TAXPAYER)
        );

        AppUtil.setupFragmentClick(
                getActivity(),
                mSpouseOccupationEntrySelect,
                OccupationEntryFragment.newInstance("Spouse Occupation", EntryType.SPOUSE)
        );

        // Records a screen view once each time the fragment's view is created, not on every
        // resume.
        AppUtil.sendScreen(getActivity(), "AboutYouFragment");

        return view;
    }

    /**
     * Reads PersonalInfo from the application state and the other values from the DAO, then copies
     * them into the display views. Several rows are written only when their source value is
     * present, so a missing value leaves the view's earlier text in place. The spouse visibility
     * call at the end runs after all values have been written.
     */
    private void updateDisplayFromApplicationState() {
        PersonalInfo personalInfo = getApplicationState().getPersonalInfo();
        String maritalStatusDisplayName = AboutYouTextHelper.getMaritalStatusDisplayName(personalInfo.getFilingStatus());
        mMaritalStatusDisplay.setText(maritalStatusDisplayName);
        mTaxPayerNameDisplay.setText(personalInfo.mTaxPayerData.getFullName());

        SSNObject tpSSNObject = getApplicationStateDAO().getTaxPayerSSN();
        // Shows the masked SSN only when a third part has been entered; an SSN object with an
        // empty mPart3 leaves the view unchanged.
        if (tpSSNObject != null && tpSSNObject.mPart3.length() > 0) {
            mSSNEntryDisplay.setText(UIDecorator.maskedSSNDisplay(tpSSNObject));
        }

        SSNObject spSSNObject = getApplicationStateDAO().getSpouseSSN();
        if (spSSNObject != null && spSSNObject.mPart3.length() > 0) {
            mSpouseSSNEntryDisplay.setText(UIDecorator.maskedSSNDisplay(spSSNObject));
        }

        String tpOccupation = getApplicationStateDAO().getOccupation();
        mOccupationEntryDisplay.setText(tpOccupation);

        String spOccupation = getApplicationStateDAO().getSpouseOccupation();
        mSpouseOccupationEntryDisplay.setText(spOccupation);

        // This sets the spouse name row from isSingleStatus, but setSpouseFieldsFromVisibility at
        // the end sets the same row again. The row's final state therefore follows the filing
        // status checked there.
        mSpouseNameEntrySelect.setVisibility(personalInfo.isSingleStatus()  ? View.GONE : View.VISIBLE);

        if (personalInfo.mSpousePayerData != null) {
            mSpouseTaxPayerNameDisplay.setText(personalInfo.mSpousePayerData.getFullName());
        }

        // Formats the phone only when the stored string has exactly 10 characters; a 9-character
        // value leaves the display as it was.
        if (getApplicationStateDAO().getHomePhoneString().length() == 10) {
            mPhoneNumberEntryDisplay.setText
                (
                    UIDecorator.phoneNumberDisplay(getApplicationStateDAO().getHomePhoneString())
                );
        }

        // A non-empty first address line shows both rows with formatted text, and an empty one
        // hides both rows. When no address data is stored at all, the rows keep their previous
        // visibility and text.
        if (getApplicationStateDAO().getAddressData() != null) {
            AddressObject addressObject = getApplicationStateDAO().getAddressData().mAddressObject;
            if (addressObject.mLine1.length() > 0) {
                mAddressDisplayRow1.setVisibility(View.VISIBLE);
                mAddressDisplayRow2.setVisibility(View.VISIBLE);
                mAddressDisplayRow1.setText(UIDecorator.addressDisplayLine1(addressObject));
                mAddressDisplayRow2.setText(UIDecorator.addressDisplayLine2(addressObject));
            } else {
                mAddressDisplayRow1.setVisibility(View.GONE);
                mAddressDisplayRow2.setVisibility(View.GONE);
            }
        }
        if (getApplicationStateDAO().getTaxPayerDOB() != null){
            mDOBSelectDisplay.setText(UIDecorator.dobFormat(getApplicationStateDAO().getTaxPayerDOB()));
        }
        // The spouse date of birth and yes/no flags are written only when spouse data exists;
        // otherwise those views keep their earlier text.
        if (getApplicationStateDAO().getSpouseData() != null) {
            if (getApplicationStateDAO().getSpouseDOB() != null)
                mSpouseDOBSelectDisplay.setText(UIDecorator.dobFormat(getApplicationStateDAO().getSpouseDOB()));

            mSpouseClaimedByParentsDisplay.setText(UIDecorator.booleanFormatYesNo(getApplicationStateDAO().getSpouseData().mIsClaimed));
            mSpouseStudentDisplay.setText(UIDecorator.booleanFormatYesNo(getApplicationStateDAO().getSpouseData().mIsStudent));
            mSpousePresidentialCampaignDisplay.setText(UIDecorator.booleanFormatYesNo(getApplicationStateDAO().getSpouseData().mIsPEC));
        }

        // Taxpayer data is read here with no null check, so the DAO must return a non-null
        // taxpayer record by this point.
        mClaimedByParentsDisplay.setText(UIDecorator.booleanFormatYesNo(getApplicationStateDAO().getTaxPayerData().mIsClaimed));
        mStudentDisplay.setText(UIDecorator.booleanFormatYesNo(getApplicationStateDAO().getTaxPayerData().mIsStudent));
        mPresidentialCampaignDisplay.setText(UIDecorator.booleanFormatYesNo(getApplicationStateDAO().getTaxPayerData().mIsPEC));

        // Runs last so that spouse visibility set by filing status overrides the earlier
        // visibility change on the spouse name row.
        setSpouseFieldsFromVisibility();
    }

    /**
     * With married filing jointly, all seven spouse rows are shown. Any other status hides all
     * seven, and married filing separately then shows the name and SSN rows again. Example: with
     * married filing separately, name and SSN end up VISIBLE and the other five stay GONE. The
     * filing status must not be null, since equals is called on it.
     */
    private void setSpouseFieldsFromVisibility() {
        if (getApplicationStateDAO().getTaxPayerFilingStatus().equals(TaxPayerData.FilingStatus.MARRIED_FILING_JOINTLY)) {
            setSpouseFieldVisibility(View.VISIBLE);
        } else {
            setSpouseFieldVisibility(View.GONE);
            if (getApplicationStateDAO().getTaxPayerFilingStatus().equals(TaxPayerData.FilingStatus.MARRIED_FILING_SEPERATE)) {
                for ( RelativeLayout layout : mSpouseFilingSeperateButtons) {
                    layout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Applies one visibility value to every row in mSpouseButtons; the separate-filing rows are
     * switched afterward by the caller.
     */
    private void setSpouseFieldVisibility(int visibility) {
        for ( RelativeLayout layout : mSpouseButtons) {
            layout.setVisibility(visibility);
        }
    }


    /**
     * Every save press is delivered here, but only the ABOUT_YOU type starts a save, so save
     * buttons on other screens do not trigger it.
     */
    @SuppressWarnings("unused")
    public void onEvent(SaveButtonPressedEvent event) {
        if (event.mSaveButtonType == SaveButtonType.ABOUT_YOU) {
            // The PersonalInfoSaveEvent passed here has the same type as the one handled above,
            // which asks for a recalculation and closes the screen.
            getTSClientManager().updatePersonalInfo(getActivity(), new PersonalInfoSaveEvent());
        }
    }

}
