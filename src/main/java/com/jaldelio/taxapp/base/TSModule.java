/*
 * Builds the app's shared services for Dagger from the Application passed to the constructor. The
 * four providers form a chain: ApplicationState first, then AuthManager from that state, TSClient
 * from both, and TSClientManager from the client and the state. Each provider is @Singleton, so
 * Dagger creates each object once per object graph, on first request, and hands the same instance
 * to every later injection. As a result, all four objects share one ApplicationState.
 */
package com.jaldelio.taxapp.base;

import android.app.Application;
import android.content.Context;

import com.jaldelio.taxapp.model.ApplicationState;
import com.jaldelio.taxapp.model.AuthManager;
import com.jaldelio.taxapp.model.restclient.TSClient;
import com.jaldelio.taxapp.model.restclient.TSClientManager;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module for the whole app. It provides the four shared services that TSBaseActivity,
 * TSBaseFragment and TSBaseDialogFragment inject, one instance each per process.
 *
 * Every concrete class that calls TSApplication.inject(this) must be listed in injects, otherwise
 * ObjectGraph.inject throws "No inject registered for members/...". A new screen, fragment or
 * dialog built on one of the three bases has to be added here.
 */
@Module(
        injects = {
                // Activities (TSBaseActivity.onCreate): 46
                com.jaldelio.taxapp.activity.ACA.ACACompleteActivity.class,
                com.jaldelio.taxapp.activity.ACA.ACACoverageActivity.class,
                com.jaldelio.taxapp.activity.ACA.ACACreditActivity.class,
                com.jaldelio.taxapp.activity.ACA.ACAHealthcareActivity.class,
                com.jaldelio.taxapp.activity.ACA.ACAHelpActivity.class,
                com.jaldelio.taxapp.activity.ACA.ACAPurchaseActivity.class,
                com.jaldelio.taxapp.activity.ACA.ACASpecialActivity.class,
                com.jaldelio.taxapp.activity.aboutyou.AboutYouActivity.class,
                com.jaldelio.taxapp.activity.aboutyou.AddressActivity.class,
                com.jaldelio.taxapp.activity.aboutyou.FormEntryActivity.class,
                com.jaldelio.taxapp.activity.aboutyou.NameEntryActivity.class,
                com.jaldelio.taxapp.activity.aboutyou.childcare.ChildCareEditActivity.class,
                com.jaldelio.taxapp.activity.aboutyou.childcare.ChildCareIdentificationActivity.class,
                com.jaldelio.taxapp.activity.aboutyou.childcare.ChildCareProviderActivity.class,
                com.jaldelio.taxapp.activity.aboutyou.dependent.DependentEntryActivity.class,
                com.jaldelio.taxapp.activity.aboutyou.dependent.DependentsActivity.class,
                com.jaldelio.taxapp.activity.camera.W2Camera2Activity.class,
                com.jaldelio.taxapp.activity.efile.BankAccountActivity.class,
                com.jaldelio.taxapp.activity.efile.EfileSummaryActivity.class,
                com.jaldelio.taxapp.activity.efile.EfilingOptionsActivity.class,
                com.jaldelio.taxapp.activity.efile.NonFileableReasonsActivity.class,
                com.jaldelio.taxapp.activity.efile.SignatureActivity.class,
                com.jaldelio.taxapp.activity.login.LoginActivity.class,
                com.jaldelio.taxapp.activity.login.RegisterAccountActivity.class,
                com.jaldelio.taxapp.activity.login.SaveProgressActivity.class,
                com.jaldelio.taxapp.activity.login.SplashActivity.class,
                com.jaldelio.taxapp.activity.overview.AddStateActivity.class,
                com.jaldelio.taxapp.activity.overview.OverviewActivity.class,
                com.jaldelio.taxapp.activity.overview.StatesActivity.class,
                com.jaldelio.taxapp.activity.overview.TaxFormsUnsupportedActivity.class,
                com.jaldelio.taxapp.activity.state.StateDisplayGridActivity.class,
                com.jaldelio.taxapp.activity.summary.SummaryActivity.class,
                com.jaldelio.taxapp.activity.summary.TaxReturnStatusActivity.class,
                com.jaldelio.taxapp.activity.summary.TaxSummaryActivity.class,
                com.jaldelio.taxapp.activity.taxform.TaxFormActivity.class,
                com.jaldelio.taxapp.activity.taxform.Unemployment.UnemploymentEditActivity.class,
                com.jaldelio.taxapp.activity.taxform.Unemployment.UnemploymentGridActivity.class,
                com.jaldelio.taxapp.activity.taxform.w2.AddW2Activity.class,
                com.jaldelio.taxapp.activity.taxform.w2.Box12ListActivity.class,
                com.jaldelio.taxapp.activity.taxform.w2.Box14ListActivity.class,
                com.jaldelio.taxapp.activity.taxform.w2.StateInfoActivity.class,
                com.jaldelio.taxapp.activity.taxform.w2.W2CameraActivity.class,
                com.jaldelio.taxapp.activity.taxform.w2.W2DisplayGridActivity.class,
                com.jaldelio.taxapp.activity.taxform.w2.W2EditActivity.class,
                com.jaldelio.taxapp.activity.taxform.w2.W2PhotoActivity.class,
                com.jaldelio.taxapp.activity.taxform.w2.WagesActivity.class,
                // Fragments (TSBaseFragment.onCreate): 44
                com.jaldelio.taxapp.activity.ACA.ACACompleteFragment.class,
                com.jaldelio.taxapp.activity.ACA.ACACoverageFragment.class,
                com.jaldelio.taxapp.activity.ACA.ACACreditFragment.class,
                com.jaldelio.taxapp.activity.ACA.ACAHealthcareFragment.class,
                com.jaldelio.taxapp.activity.ACA.ACAHelpFragment.class,
                com.jaldelio.taxapp.activity.ACA.ACAPurchaseFragment.class,
                com.jaldelio.taxapp.activity.ACA.ACASpecialFragment.class,
                com.jaldelio.taxapp.activity.aboutyou.AboutYouFragment.class,
                com.jaldelio.taxapp.activity.aboutyou.AddressEntryFragment.class,
                com.jaldelio.taxapp.activity.aboutyou.NameEntryFragment.class,
                com.jaldelio.taxapp.activity.aboutyou.childcare.ChildCareEditFragment.class,
                com.jaldelio.taxapp.activity.aboutyou.childcare.ChildCareIdentificationFragment.class,
                com.jaldelio.taxapp.activity.aboutyou.childcare.ChildCareProviderFragment.class,
                com.jaldelio.taxapp.activity.aboutyou.dependent.DependentEntryFragment.class,
                com.jaldelio.taxapp.activity.aboutyou.dependent.DependentsGridFragment.class,
                com.jaldelio.taxapp.activity.efile.BankAccountFragment.class,
                com.jaldelio.taxapp.activity.efile.EfileSummaryFragment.class,
                com.jaldelio.taxapp.activity.efile.EfilingOptionsFragment.class,
                com.jaldelio.taxapp.activity.efile.NonFileableReasonsFragment.class,
                com.jaldelio.taxapp.activity.efile.SignatureFragment.class,
                com.jaldelio.taxapp.activity.login.SaveProgressFragment.class,
                com.jaldelio.taxapp.activity.overview.AddStateFragment.class,
                com.jaldelio.taxapp.activity.overview.OverviewFragment.class,
                com.jaldelio.taxapp.activity.overview.StatesFragment.class,
                com.jaldelio.taxapp.activity.overview.TaxFormsUnsupportedFragment.class,
                com.jaldelio.taxapp.activity.state.StateDisplayGridFragment.class,
                com.jaldelio.taxapp.activity.summary.SummaryFragment.class,
                com.jaldelio.taxapp.activity.summary.TaxReturnStatusFragment.class,
                com.jaldelio.taxapp.activity.summary.TaxSummaryFragment.class,
                com.jaldelio.taxapp.activity.taxform.TaxFormFragment.class,
                com.jaldelio.taxapp.activity.taxform.Unemployment.UnemploymentEditFragment.class,
                com.jaldelio.taxapp.activity.taxform.Unemployment.UnemploymentGridFragment.class,
                com.jaldelio.taxapp.activity.taxform.w2.AddW2Fragment.class,
                com.jaldelio.taxapp.activity.taxform.w2.Box12ListFragment.class,
                com.jaldelio.taxapp.activity.taxform.w2.Box14ListFragment.class,
                com.jaldelio.taxapp.activity.taxform.w2.RefundAmountFragment.class,
                com.jaldelio.taxapp.activity.taxform.w2.StateInfoFragment.class,
                com.jaldelio.taxapp.activity.taxform.w2.W2CameraFragment.class,
                com.jaldelio.taxapp.activity.taxform.w2.W2DisplayGridFragment.class,
                com.jaldelio.taxapp.activity.taxform.w2.W2EditFragment.class,
                com.jaldelio.taxapp.activity.taxform.w2.W2PhotoFragment.class,
                com.jaldelio.taxapp.activity.taxform.w2.WagesFragment.class,
                com.jaldelio.taxapp.ui.SaveButtonFragment.class,
                com.jaldelio.taxapp.ui.TitleMenuFragment.class,
                // Dialogs (TSBaseDialogFragment.onCreate): 42
                com.jaldelio.taxapp.activity.aboutyou.OccupationEntryFragment.class,
                com.jaldelio.taxapp.activity.aboutyou.childcare.dialog.ChildCareAmountPaidFragment.class,
                com.jaldelio.taxapp.activity.aboutyou.childcare.dialog.ChildCareTaxExemptSelectDialogFragment.class,
                com.jaldelio.taxapp.activity.aboutyou.childcare.dialog.HawaiiTaxIdFragment.class,
                com.jaldelio.taxapp.activity.aboutyou.dependent.DependentFilingTaxReturnFragment.class,
                com.jaldelio.taxapp.activity.aboutyou.dependent.DependentMarriedSelectFragment.class,
                com.jaldelio.taxapp.activity.aboutyou.dependent.DisabledDialogFragment.class,
                com.jaldelio.taxapp.activity.aboutyou.dependent.DoNotClaimForEarnedIncomeFragment.class,
                com.jaldelio.taxapp.activity.aboutyou.dependent.FullTimeStudentDialogFragment.class,
                com.jaldelio.taxapp.activity.aboutyou.dependent.QualifyingChildNotDependentDialogFragment.class,
                com.jaldelio.taxapp.activity.aboutyou.dialog.BirthdayEntryDialogFragment.class,
                com.jaldelio.taxapp.activity.aboutyou.dialog.ClaimedByParentsEntryDialogFragment.class,
                com.jaldelio.taxapp.activity.aboutyou.dialog.HealthcareEntryDialogFragment.class,
                com.jaldelio.taxapp.activity.aboutyou.dialog.MaritalStatusDialogFragment.class,
                com.jaldelio.taxapp.activity.aboutyou.dialog.PaymentDateDialogFragment.class,
                com.jaldelio.taxapp.activity.aboutyou.dialog.PhoneNumberEntryDialogFragment.class,
                com.jaldelio.taxapp.activity.aboutyou.dialog.PresidentialCampaignFragment.class,
                com.jaldelio.taxapp.activity.aboutyou.dialog.SSNEntryDialogFragment.class,
                com.jaldelio.taxapp.activity.aboutyou.dialog.StudentEntryDialogFragment.class,
                com.jaldelio.taxapp.activity.aboutyou.dialog.dependent.MonthsInHomeFragment.class,
                com.jaldelio.taxapp.activity.aboutyou.dialog.dependent.RelationshipDialogFragment.class,
                com.jaldelio.taxapp.activity.taxform.w2.StateEINEntryFragment.class,
                com.jaldelio.taxapp.activity.taxform.w2.dialog.AllocatedTipsEntryFragment.class,
                com.jaldelio.taxapp.activity.taxform.w2.dialog.Box13EntryDialogFragment.class,
                com.jaldelio.taxapp.activity.taxform.w2.dialog.DependentCareEntryFragment.class,
                com.jaldelio.taxapp.activity.taxform.w2.dialog.EmployerIDSelectFragment.class,
                com.jaldelio.taxapp.activity.taxform.w2.dialog.EmployerNameSelectFragment.class,
                com.jaldelio.taxapp.activity.taxform.w2.dialog.LocalNameDialogFragment.class,
                com.jaldelio.taxapp.activity.taxform.w2.dialog.LocalTaxDialogFragment.class,
                com.jaldelio.taxapp.activity.taxform.w2.dialog.LocalWagesDialogFragment.class,
                com.jaldelio.taxapp.activity.taxform.w2.dialog.MedicareEntryFragment.class,
                com.jaldelio.taxapp.activity.taxform.w2.dialog.MedicareWithheldEntryFragment.class,
                com.jaldelio.taxapp.activity.taxform.w2.dialog.NonqualifiedEntryFragment.class,
                com.jaldelio.taxapp.activity.taxform.w2.dialog.SocialSecurityFragment.class,
                com.jaldelio.taxapp.activity.taxform.w2.dialog.SocialSecurityTipsEntryFragment.class,
                com.jaldelio.taxapp.activity.taxform.w2.dialog.SocialSecurityWithheldFragment.class,
                com.jaldelio.taxapp.activity.taxform.w2.dialog.StateEntryDialogFragment.class,
                com.jaldelio.taxapp.activity.taxform.w2.dialog.StateTaxDialogFragment.class,
                com.jaldelio.taxapp.activity.taxform.w2.dialog.StateWagesEntryDialogFragment.class,
                com.jaldelio.taxapp.activity.taxform.w2.dialog.TaxesWithheldFragment.class,
                com.jaldelio.taxapp.activity.taxform.w2.dialog.W2OwnerSelectFragment.class,
                com.jaldelio.taxapp.activity.taxform.w2.dialog.WagesEntryFragment.class
        }
)
public class TSModule {

    // The only context source for the providers. It is read inside provideApplicationState, not in
    // the constructor.
    private final Application mApplication;

    // Only stores the Application. No provider runs here; Dagger calls the @Provides methods
    // later, when a member injection first needs their types.
    public TSModule(Application application) {
        mApplication = application;
    }

    /**
     * Built on the Application context, never on a state restored from preferences: its context
     * field is transient and would come back null. The personal info is seeded with empty parts so
     * the DAO accessors can write into them before anything is loaded.
     */
    @Provides
    @Singleton
    ApplicationState provideApplicationState() {
        // The application context lives as long as the process. The singleton state therefore does
        // not hold on to a single activity, which it would outlive.
        Context context = mApplication.getApplicationContext();
        ApplicationState applicationState = new ApplicationState(context);
        // Defaults are written before the instance is returned. This ensures that AuthManager,
        // TSClient and every injected screen receive a state that is already set up, rather than
        // one they would have to initialise in some call order of their own.
        applicationState.getApplicationStateDAO().setupDefaultApplicationState(context);
        return applicationState;
    }

    // Dagger fills the ApplicationState parameter from provideApplicationState, so the auth
    // manager wraps the same singleton state that the screens get.
    @Provides
    @Singleton
    AuthManager provideAuthManager(ApplicationState applicationState) {
        // Created once per graph; every injection of AuthManager gets this object, so state held
        // in it is shared across screens.
        return new AuthManager(applicationState);
    }

    /**
     * One shared client, so flags such as showMessagesOnFailedLogin set by one screen are seen by
     * the error handler of every request.
     */
    @Provides
    @Singleton
    TSClient provideTSClient(ApplicationState applicationState, AuthManager authManager) {
        // Both arguments come from the singleton providers above, so the client reads the same
        // state and the same auth manager as the rest of the app. Requesting a TSClient first
        // therefore also creates those two.
        return new TSClient(applicationState, authManager);
    }

    // Last link in the chain, with no cycle: state, then auth manager, then client, then manager.
    // Asking for a TSClientManager first makes Dagger build all four in that order.
    @Provides
    @Singleton
    TSClientManager provideTSClientManager(TSClient tsClient, ApplicationState applicationState) {
        // Wraps the single shared client, so requests made through the manager use the same flags
        // and auth as direct TSClient users.
        return new TSClientManager(tsClient, applicationState);
    }
}
