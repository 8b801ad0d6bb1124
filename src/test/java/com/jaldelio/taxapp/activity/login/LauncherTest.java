package com.jaldelio.taxapp.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.jaldelio.taxapp.JobTestBase;
import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TSBaseActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LauncherTest extends JobTestBase {

    @Test
    public void launcherWithoutBackendShowsNoNetworkNotice() {
        useNoServer();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = launch(SplashActivity.class, launch);

        waitUntil("the restart through the launcher", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity restarted = next(splash);
        assertTrue(restarted instanceof SplashActivity);
        assertTrue(restarted.getIntent().hasExtra(TSBaseActivity.NO_NETWORK));
        assertEquals(restarted.getString(R.string.no_network_connection),
                alertTitle((SplashActivity) restarted).toString());
    }

    private static org.robolectric.shadows.ShadowActivity shadowOf(Activity activity) {
        return org.robolectric.Shadows.shadowOf(activity);
    }
}
