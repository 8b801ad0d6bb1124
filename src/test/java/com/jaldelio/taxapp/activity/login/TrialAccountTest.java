package com.jaldelio.taxapp.activity.login;

import static org.junit.Assert.assertTrue;

import com.jaldelio.taxapp.JobTestBase;
import com.jaldelio.taxapp.activity.summary.SummaryActivity;
import com.jaldelio.taxapp.model.TSSharedPreference;

import org.junit.Test;

public class TrialAccountTest extends JobTestBase {

    @Test
    public void newTrialAccountReachesHome() throws Exception {
        SummaryActivity home = signInAsNewTrial();
        assertTrue(new TSSharedPreference(home).isTrialAccount());
    }
}
