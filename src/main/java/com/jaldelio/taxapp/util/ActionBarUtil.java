/*
 * Sets the activity's support action bar to show the up arrow and the logo, and returns it so
 * callers can adjust it further.
 */
package com.jaldelio.taxapp.util;

import android.support.v7.app.ActionBar;

import com.jaldelio.taxapp.base.TSBaseActivity;

public class ActionBarUtil {

    public static ActionBar getDefaultActionBarConfig(TSBaseActivity activity) {
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayUseLogoEnabled(true);

        return actionBar;
    }


    /**
     * Adds no options of its own and gives the same result as the default configuration.
     */
    public static ActionBar getDefaultActionBarWithOptions(TSBaseActivity activity) {

        return getDefaultActionBarConfig(activity);
    }

}
