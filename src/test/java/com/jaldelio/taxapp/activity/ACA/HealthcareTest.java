/*
 * Robolectric tests walk the healthcare questions from the home Health card, where each button
 * starts the next screen and next() opens it while pausing the one below. The first test goes down
 * the marketplace-with-credit path, then listens on the bus until the save completes, reloads the
 * answers and checks the stored flags and the outgoing web intent. The second test follows three
 * more paths, returning home each time, and checks which outcome title each one ends on.
 */
package com.jaldelio.taxapp.activity.ACA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jaldelio.taxapp.JobTestBase;
import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.activity.summary.SummaryActivity;
import com.jaldelio.taxapp.event.HealthQuestionsLoadedEvent;
import com.jaldelio.taxapp.event.SaveHealthQuestionsCompleteEvent;
import com.jaldelio.taxapp.model.restclient.valueobject.HealthQuestions;

import de.greenrobot.event.EventBus;

import org.junit.Test;

/** The healthcare (ACA) questions, opened from the home Health card. */
public class HealthcareTest extends JobTestBase {

    @Test
    public void marketplaceCoverageWithAdvanceCreditIsSavedAndSentToTheWebsite() throws Exception {
        SummaryActivity home = signInAsNewTrial();
        saveNameAddressAndPhone(home);
        Activity questions = open(home, R.id.HealthCardView);
        // The help link opens its own screen. It is finished by hand, and resume() then closes it
        // and brings the paused questions screen back to the front so that later taps act on it.
        Activity help = tap(questions, R.id.helpTextView);
        assertEquals(ACAHelpActivity.class, help.getClass());
        help.finish();
        resume(questions);
        Activity purchase = tap(questions, R.id.acaEntireYearBtn);
        Activity coverage = tap(purchase, R.id.acaMarketPlaceBtn);
        Activity credit = tap(coverage, R.id.acaCoveredBtn);
        assertEquals(ACACreditActivity.class, credit.getClass());
        // Seen registers on the bus in its constructor, so it is created before the last tap and
        // cannot miss the save-complete event that the tap leads to.
        Seen seen = new Seen();
        Activity complete = tap(credit, R.id.acaYesCreditBtn);

        assertEquals(complete.getString(R.string.aca_possible_title), text(complete, R.id.acaCompleteTitle));
        assertEquals(View.VISIBLE, complete.findViewById(R.id.acaAfterButtonText).getVisibility());
        // Read back from the server through the app's own load.
        waitUntil("the saved answers", () -> seen.saw(SaveHealthQuestionsCompleteEvent.class));
        // The load starts only after the save event has been seen, so the answers read below come
        // back from the server after the save.
        home.getTSClientManager().getHealthQuestionsAsync();
        waitUntil("the loaded answers", () -> seen.saw(HealthQuestionsLoadedEvent.class));
        // The bus is static, so the listener is taken off it here and does not keep recording into
        // later tests.
        EventBus.getDefault().unregister(seen);
        HealthQuestions answers = home.getApplicationStateDAO().getHealthQuestions();
        // The four answers given on the way down (whole year, marketplace, covered, credit) must
        // all be stored as true, and the exemption question, never reached on this path, as false.
        assertTrue(answers.hadInsurance && answers.purchasedMarket && answers.fullYear && answers.advancedCredit);
        assertFalse(answers.exemptions);
        complete.findViewById(R.id.acaCompleteContinueBtn).performClick();
        // Continue starts no app screen here but a VIEW intent for the website, so it is read from
        // the shadow instead of passed to next().
        Intent web = shadowOf(complete).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.returns-portal.example", web.getDataString());
    }

    @Test
    public void eachAnswerPathEndsInItsOutcome() throws Exception {
        SummaryActivity home = signInAsNewTrial();
        saveNameAddressAndPhone(home);

        // No coverage and no exemption: possible penalty, then back to the taxes.
        Activity special = tap(open(home, R.id.HealthCardView), R.id.acaNoneBtn);
        // The example link shows the alert titled with the exemptions text, and it is dismissed so
        // the screen can be tapped again.
        special.findViewById(R.id.exampleTextView).performClick();
        assertEquals(special.getString(R.string.exemptions), alertTitle((ACASpecialActivity) special).toString());
        dialog((ACASpecialActivity) special, ALERT).dismiss();
        Activity complete = tap(special, R.id.acaNoCertBtn);
        assertEquals(complete.getString(R.string.aca_penalty_title), text(complete, R.id.acaCompleteTitle));
        assertEquals(View.GONE, complete.findViewById(R.id.acaAfterButtonText).getVisibility());
        // Continue starts a new home screen through next(), so home is reassigned and the next
        // path opens its card on the screen that is now at the front.
        home = (SummaryActivity) tap(complete, R.id.acaCompleteContinueBtn);

        // Work coverage all year: done, with no credit question.
        Activity coverage = tap(tap(open(home, R.id.HealthCardView), R.id.acaEntireYearBtn), R.id.acaWorkBtn);
        // Work coverage leads straight from the coverage screen to the outcome, with no credit
        // screen between them.
        complete = tap(coverage, R.id.acaCoveredBtn);
        assertEquals(complete.getString(R.string.aca_complete_title), text(complete, R.id.acaCompleteTitle));
        home = (SummaryActivity) tap(complete, R.id.acaCompleteContinueBtn);

        // Covered for part of the year with an exemption certificate: finished on the website.
        complete = tap(tap(open(home, R.id.HealthCardView), R.id.acaPartBtn), R.id.acaYesCertBtn);
        assertEquals(complete.getString(R.string.aca_possible_title), text(complete, R.id.acaCompleteTitle));
        complete.findViewById(R.id.acaCompleteContinueBtn).performClick();
        // Like the marketplace-with-credit outcome, this outcome's Continue opens the website
        // instead of going home.
        assertTrue(shadowOf(complete).getNextStartedActivity().getAction().equals(Intent.ACTION_VIEW));
    }

    /**
     * Clicks a home card and fails at once unless the screen it started is the healthcare
     * questions screen.
     */
    private Activity open(SummaryActivity home, int card) {
        home.findViewById(card).performClick();
        Activity questions = next(home);
        assertEquals(ACAHealthcareActivity.class, questions.getClass());
        return questions;
    }

    /**
     * Clicks a button and opens the screen it started; next() asserts that some activity was
     * started, so a button that starts nothing fails here.
     */
    private Activity tap(Activity screen, int button) {
        screen.findViewById(button).performClick();
        return next(screen);
    }
}
