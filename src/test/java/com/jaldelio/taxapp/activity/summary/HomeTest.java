/*
 * Exercises the home screen, SummaryActivity, with a new trial user and a return entered through
 * the client manager's save calls rather than through the screens. enterReturn saves a name and
 * address, one W2, one 1099-G and a Georgia resident return in order. The W2 and 1099-G saves each
 * wait for the stored record to carry an ID, and the state save starts the refund calculation that
 * the header switchers and state rows show. amount reads a header value, stateRows flattens the
 * state list into one string, and openAndReturn opens a card's screen, closes it and resumes home.
 * The tests cover cards refused before the return exists, refund and amount-due headers, the tax
 * summary screen and the locked return after submission.
 */
package com.jaldelio.taxapp.activity.summary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.jaldelio.taxapp.JobTestBase;
import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.activity.ACA.ACAHealthcareActivity;
import com.jaldelio.taxapp.activity.RealtimeCalculationHandlerThread;
import com.jaldelio.taxapp.activity.aboutyou.AboutYouActivity;
import com.jaldelio.taxapp.activity.login.SplashActivity;
import com.jaldelio.taxapp.activity.overview.OverviewActivity;
import com.jaldelio.taxapp.activity.state.StateDisplayGridActivity;
import com.jaldelio.taxapp.event.CalculationUpdateCompleteEvent;
import com.jaldelio.taxapp.event.IAPVerifiedEvent;
import com.jaldelio.taxapp.event.SubmitTaxesCompleteEvent;
import com.jaldelio.taxapp.model.TSIAPDetail;
import com.jaldelio.taxapp.model.TSSharedPreference;
import com.jaldelio.taxapp.model.restclient.valueobject.SubmissionData;
import com.jaldelio.taxapp.model.restclient.valueobject.efile.Charge;
import com.jaldelio.taxapp.model.restclient.valueobject.states.StatesFullData;
import com.jaldelio.taxapp.model.restclient.valueobject.unemployment.Unemployment;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.CalculationResult;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.RealTimeCalculation;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.W2Data;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.W2DataBuilder;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo.PersonalInfo;
import com.jaldelio.taxapp.util.Purchase;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

/** Home, live refund, tax summary and the locked return. */
public class HomeTest extends JobTestBase {

    @Test
    public void homeCardsShowWhatWasEnteredAndOpenTheirScreens() throws Exception {
        SummaryActivity home = signInAsNewTrial();
        Menu menu = new RoboMenu(home);
        home.onCreateOptionsMenu(menu);
        // The Summary item is visible even before it can be used; tapping it below only raises an
        // alert.
        assertTrue(menu.findItem(R.id.menu_summary).isVisible());
        // canDoCalc() does not hold yet: State, Health and Summary are refused.
        home.findViewById(R.id.StateCardView).performClick();
        assertEquals(home.getString(R.string.cant_complete_state_taxes), alertTitle(home).toString());
        dialog(home, ALERT).dismiss();
        home.findViewById(R.id.HealthCardView).performClick();
        assertEquals(home.getString(R.string.health_questions), alertTitle(home).toString());
        dialog(home, ALERT).dismiss();
        shadowOf(home).clickMenuItem(R.id.menu_summary);
        assertEquals(home.getString(R.string.review_and_efile), alertTitle(home).toString());
        dialog(home, ALERT).dismiss();

        enterReturn(home);
        // Each card opens its screen; coming back refreshes the cards.
        assertEquals(AboutYouActivity.class, openAndReturn(home, R.id.AboutYouCardView));
        assertEquals(OverviewActivity.class, openAndReturn(home, R.id.FederalCardView));
        assertEquals(StateDisplayGridActivity.class, openAndReturn(home, R.id.StateCardView));
        assertEquals(ACAHealthcareActivity.class, openAndReturn(home, R.id.HealthCardView));

        // The cards refresh after the resume, so the W2 count is awaited before the other fields
        // are read.
        waitUntil("the W2 count", () -> "1".equals(text(home, R.id.federalW2Number)));
        // Runs of whitespace in the name view are collapsed before comparing.
        assertEquals("Pat Payer", text(home, R.id.aboutTPName).trim().replaceAll("\\s+", " "));
        assertEquals("Single", text(home, R.id.aboutMaritalStatus));
        assertEquals("1", text(home, R.id.federal1099GNumber));
        assertEquals(View.VISIBLE, home.findViewById(R.id.unemploymentSection).getVisibility());
        // One state row: Georgia, with the 150 withheld on the 1099-G as its refund.
        assertEquals("Georgia Refund $150", stateRows(home));
    }

    @Test
    public void savesAndRefreshRecalculateTheRefundHeaderAndStateRows() throws Exception {
        // Threads alive before sign-in are remembered, so the final check looks only at
        // calculation threads this test started.
        Set<Thread> earlier = Thread.getAllStackTraces().keySet();
        SummaryActivity home = signInAsNewTrial();
        // Before any return data, the first calculation shows $0.
        waitUntil("the first calculation", () -> "$0".equals(amount(home, R.id.federalRefundAmount)));
        enterReturn(home);
        // The state save starts a calculation.
        waitUntil("the new refund", () -> "$1,500".equals(amount(home, R.id.federalRefundAmount)));
        // The amount is a refund, so the label is the refund label and not the due one.
        assertEquals(home.getString(R.string.federal_refund), text(home, R.id.mFederalRefundAmountLabel));
        assertEquals("$150", amount(home, R.id.stateRefundAmount));
        assertEquals(home.getString(R.string.state_refund), text(home, R.id.stateRefundAmountLabel));
        assertEquals("Georgia Refund $150", stateRows(home));

        // This call leaves the recalculation to its screen; here Refresh starts it.
        Unemployment more = new Unemployment();
        more.FederalTaxWithheld = 200.0;
        more.StateId = "GA";
        more.StateTaxWithheld = 100.0;
        // A second 1099-G adds 200 federal and 100 Georgia withholding, so after recalculation the
        // totals are 1,500 + 200 = 1,700 and 150 + 100 = 250.
        home.getTSClientManager().updateUnemployment(more);
        // getUnemploymentDataToEdit reflects the newest save, so its withholding of 200 signals
        // that this save is stored.
        waitUntil("the second 1099-G", () -> home.getApplicationStateDAO().getUnemploymentDataToEdit().FederalTaxWithheld == 200.0);
        shadowOf(home).clickMenuItem(R.id.menu_refresh);
        waitUntil("the refreshed refund", () -> "$1,700".equals(amount(home, R.id.federalRefundAmount)));
        assertEquals("$250", amount(home, R.id.stateRefundAmount));
        assertEquals("Georgia Refund $250", stateRows(home));
        // Every calculation thread this test started ends with its polling, also those of screens
        // that finished.
        waitUntil("the calculation threads to end", () -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> !earlier.contains(t) && t.getName().equals(RealtimeCalculationHandlerThread.REALTIME_CALCULATION_HANDLER)));
    }

    @Test
    public void amountsOwedShowAsAmountDue() throws Exception {
        // With no backend every calculation the screen starts fails and stores nothing, so only
        // this one is drawn.
        useNoServer();
        // The screen is launched straight from an intent, without signing in, since no server
        // answers.
        SummaryActivity home = launch(SummaryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SummaryActivity.class));
        RealTimeCalculation owed = new RealTimeCalculation();
        owed.mStatus = RealTimeCalculation.Status.DONE;
        owed.mData = new ArrayList<>();
        // FD feeds the federal header: -250.4 is owed, shown without cents as $250 under the due
        // label.
        owed.mData.add(result("FD", -250.4));
        owed.mData.add(result("GA", -40));
        // The state header sums the state results: -40 + 15 = -25, shown as $25 under the due
        // label.
        owed.mData.add(result("AL", 15));
        home.getTSApplicationState().setRealtimeCalculation(owed);
        // Posting the completion event makes the screen redraw from the calculation just stored.
        EventBus.getDefault().post(new CalculationUpdateCompleteEvent());
        idle();

        assertEquals("$250", amount(home, R.id.federalRefundAmount));
        assertEquals(home.getString(R.string.federal_refund_due), text(home, R.id.mFederalRefundAmountLabel));
        assertEquals("$25", amount(home, R.id.stateRefundAmount));
        assertEquals(home.getString(R.string.state_refund_due), text(home, R.id.stateRefundAmountLabel));
        // The rows come out with Alabama first even though the data lists Georgia first, and an
        // owed amount keeps its minus sign and the Amount Due title.
        assertEquals("Alabama Refund $15|Georgia Amount Due -$40", stateRows(home));
    }

    @Test
    public void summaryMenuShowsTheTaxSummary() throws Exception {
        SummaryActivity home = signInAsNewTrial();
        enterReturn(home);
        assertEquals("Georgia Refund $150", stateRows(home));
        shadowOf(home).clickMenuItem(R.id.menu_summary);
        // The Summary menu's screen start is awaited before next takes it.
        waitUntil("the summary screen", () -> shadowOf(home).peekNextStartedActivity() != null);
        TaxSummaryActivity summary = (TaxSummaryActivity) next(home);

        // Total income is the W2's 30,000 wages plus the 1099-G's 5,000 compensation. Payments are
        // the 1,200 and 300 withheld, all of it refunded because total tax is 0.
        assertEquals("$35,000", text(summary, R.id.mTotalIncomeDisplay));
        assertEquals("$35,000", text(summary, R.id.mAdjustedGrossIncomeDisplay));
        assertEquals("$0", text(summary, R.id.mTaxesAndCreditsDisplay));
        assertEquals("$0", text(summary, R.id.mTotalTaxDisplay));
        assertEquals("$1,500", text(summary, R.id.mPaymentsDisplay));
        assertEquals("$1,500", text(summary, R.id.mRefundAmountDisplay));
        ListView states = (ListView) summary.findViewById(R.id.mStateSummaryList);
        assertEquals(1, states.getAdapter().getCount());
        View row = states.getAdapter().getView(0, null, states);
        // The summary rows show state names in upper case.
        assertEquals("GEORGIA TAXES", ((TextView) row.findViewById(R.id.mStateName)).getText().toString());
        assertEquals("$150", ((TextView) row.findViewById(R.id.mStateRefundAmount)).getText().toString());
        assertEquals(View.GONE, summary.findViewById(R.id.mStatesNoneFound).getVisibility());
    }

    @Test
    public void submittedReturnOpensTheStatusScreenWhoseBackSignsOut() throws Exception {
        SummaryActivity home = signInAsNewTrial();
        enterReturn(home);
        assertEquals("Georgia Refund $150", stateRows(home));
        PersonalInfo withSsn = home.getApplicationStateDAO().getPersonalInfo();
        withSsn.mTaxPayerData.mSSN = "123-45-6789";
        home.getTSClientManager().updatePersonalInfo(home);
        // After the save the DAO holds a new PersonalInfo object, so being unequal by identity to
        // the edited object marks the save as done.
        waitUntil("the saved SSN", () -> home.getApplicationStateDAO().getPersonalInfo() != withSsn);
        // Paid and submitted through the app's own client calls (the pay screen is EfileTest's).
        home.getTSClientManager().loadChargeData();
        waitUntil("the charge", () -> home.getApplicationStateDAO().getCharge() != null);
        Charge charge = home.getApplicationStateDAO().getCharge();
        Seen seen = new Seen();
        // The purchase JSON carries only the product ID, taken from the loaded charge's SKU so
        // that it names the charge being verified.
        Purchase purchase = new Purchase("inapp", "{\"productId\":\"" + charge.getSKUName() + "\"}", "");
        home.getTSClientManager().verifyIAP(new TSIAPDetail(purchase, charge.mChargePackages), false);
        // Seen records posted events, so verification and then submission are each awaited by
        // their completion event before the next call.
        waitUntil("the verified purchase", () -> seen.saw(IAPVerifiedEvent.class));
        home.getTSClientManager().submitTaxes(new SubmissionData(new Date()));
        waitUntil("the submission", () -> seen.saw(SubmitTaxesCompleteEvent.class));
        // Unregistering keeps the watcher from receiving events from later steps.
        EventBus.getDefault().unregister(seen);

        // Back on home (here from About you), the return's status is loaded again.
        openAndReturn(home, R.id.AboutYouCardView);
        // For a submitted return, coming back to home starts the status screen.
        waitUntil("the status screen", () -> shadowOf(home).peekNextStartedActivity() != null);
        TaxReturnStatusActivity status = (TaxReturnStatusActivity) next(home);

        // Back on the status screen signs out and opens the splash screen, which shows the
        // signed-out alert.
        status.onBackPressed();
        idle();
        SplashActivity splash = (SplashActivity) next(status);
        assertEquals(splash.getString(R.string.signed_out), alertTitle(splash).toString());
        // Both the in-memory authorization and the saved one are cleared.
        assertEquals(null, home.getAuthManager().getAuthorizationResponse());
        assertEquals(null, new TSSharedPreference(home).getSavedAuthorization());
    }

    /**
     * Name, address and phone, one W2 (federal tax 1,200), one 1099-G (federal 300, Georgia 150)
     * and a Georgia resident return, saved one after the other through the app's own save calls;
     * the state save starts a calculation.
     */
    private void enterReturn(SummaryActivity home) {
        saveNameAddressAndPhone(home);
        W2Data w2 = new W2DataBuilder().build();
        w2.mEName = "Acme";
        w2.mFederalWages = 30000;
        w2.mFederalWithheld = 1200;
        home.getTSClientManager().updateW2Data(w2);
        // A saved W2 has an ID above 0, which tells the stored copy apart from the unsaved builder
        // output.
        waitUntil("the W2", () -> home.getApplicationStateDAO().getW2DataToEdit() != null
                && home.getApplicationStateDAO().getW2DataToEdit().mW2ID > 0);
        Unemployment benefits = new Unemployment();
        benefits.Compensation = 5000.0;
        benefits.FederalTaxWithheld = 300.0;
        benefits.StateId = "GA";
        benefits.StateTaxWithheld = 150.0;
        home.getTSClientManager().updateUnemployment(benefits);
        waitUntil("the 1099-G", () -> home.getApplicationStateDAO().getUnemploymentDataToEdit() != null
                && home.getApplicationStateDAO().getUnemploymentDataToEdit().Id > 0);
        StatesFullData georgia = new StatesFullData();
        georgia.mStid = "GA";
        georgia.mRettype = 1;
        // This save is not awaited here; callers wait for the state rows or for the refund its
        // calculation produces.
        home.getTSClientManager().submitStateDataAsync(georgia);
    }

    private Class<?> openAndReturn(SummaryActivity home, int card) {
        home.findViewById(card).performClick();
        // The card's screen start is awaited before next takes it.
        waitUntil("the card's screen", () -> shadowOf(home).peekNextStartedActivity() != null);
        Activity opened = next(home);
        opened.finish();
        // Resuming home is what refreshes its cards.
        resume(home);
        return opened.getClass();
    }

    /** The home state rows as "title amount", joined by "|". */
    private String stateRows(SummaryActivity home) {
        ListView list = (ListView) home.findViewById(R.id.mStateRefundAmountListView);
        // The wait needs at least one row, so with no states it times out rather than returning an
        // empty string.
        waitUntil("the state rows", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.append(i > 0 ? "|" : "").append(((TextView) row.findViewById(R.id.mStateTitle)).getText())
                    .append(' ').append(((TextView) row.findViewById(R.id.mStateRefundAmount)).getText());
        }
        return rows.toString();
    }

    /**
     * The amount last given to a header switcher. Robolectric's ViewAnimator shadow keeps its own
     * displayed index, so the real ViewSwitcher writes every setText into its second child.
     */
    private static String amount(Activity activity, int id) {
        return ((TextView) ((TextSwitcher) activity.findViewById(id)).getChildAt(1)).getText().toString();
    }

    private static CalculationResult result(String state, double amount) {
        CalculationResult result = new CalculationResult();
        result.state = state;
        result.amount = amount;
        return result;
    }
}
