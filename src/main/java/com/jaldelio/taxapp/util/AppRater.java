/*
 * Decides when to ask the user to rate the app and shows that prompt, keeping its counters in the
 * private "apprater" preferences file. Each launch calls app_launched, which first clears the
 * counters whenever the installed version code or version name differs from the stored one, then
 * counts the launch and records the first-launch time. The prompt appears once the launch count or
 * the elapsed time reaches its threshold. The dialog's buttons write through the same editor that
 * app_launched created, so a choice can stop all later prompts or restart the launch count.
 */
package com.jaldelio.taxapp.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.jaldelio.taxapp.R;

public class AppRater {
    /**
     * Two days after the first launch is 2 * 24 * 60 * 60 * 1000 = 172,800,000 ms, which still
     * fits in an int.
     */
    private final static int DAYS_UNTIL_PROMPT = 2;
    private final static int LAUNCHES_UNTIL_PROMPT = 3;
    private static final String APP_PNAME = "com.jaldelio.taxapp";
    private static final String APP_TITLE = "JaldeLio GO";

    public static void app_launched(final Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        final Editor editor = prefs.edit();

        PackageManager packageManager = mContext.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(mContext.getApplicationInfo().packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }

        // The -1 default makes the first run after install count as a version change, so the
        // counters start from a reset.
        if (packageInfo.versionCode != prefs.getInt("versioncode", -1)) {
            // it has changed, reset the numbers
            editor.putInt("versioncode", packageInfo.versionCode);
            // resetData writes through its own editor, so the stored version values are applied on
            // the next line separately.
            resetData(mContext);
            editor.apply();
        }

        if(!packageInfo.versionName.equals(prefs.getString("versionname","none"))) {
            editor.putString("versionname", packageInfo.versionName);
            resetData(mContext);
            editor.apply();
        }

        // After a reset this reads false, so a new version can prompt again even if the user
        // declined before.
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }

        // Example: after a reset the count is 0, and the third launch stores 3, which meets the
        // launch threshold.
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);

        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // A zero means no date is stored yet. A reset already stores the current time, so this
        // path runs only when no reset has happened.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);

        }

        // Prompt after enough launches or enough days since the first launch
        if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
            showRateDialog(mContext, editor);

        } else if (System.currentTimeMillis() >= date_firstLaunch + (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
            showRateDialog(mContext, editor);
        }

        // This commit saves the new launch count and the date. The dialog is not modal, so a
        // button press later applies its own changes through the same editor.
        editor.commit();
    }


    public static void showRateDialog(final Context mContext, final Editor editor) {
        AlertDialog.Builder builder;
        // The Holo light theme needs API level 11 or higher, so older devices get the default
        // builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            builder = new AlertDialog.Builder(
                    mContext, AlertDialog.THEME_HOLO_LIGHT);
        } else {
            builder = new AlertDialog.Builder(mContext);
        }

        builder.setTitle(String.format(mContext.getString(R.string.dialog_title), APP_TITLE));
        builder.setMessage(mContext.getString(R.string.rate_message));
        builder.setPositiveButton(mContext.getString(R.string.rate), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppUtil.goToStore(mContext);
                if (editor != null) {
                    editor.putBoolean("dontshowagain", true);
                    editor.apply();
                }
                AppUtil.sendEvent(mContext, "AppRater", "Button Pressed", "Rate Now", 0);
                dialog.dismiss();
            }
        });
        // "Later" clears only the launch count, and "dontshowagain" stays false.
        builder.setNeutralButton(mContext.getString(R.string.later), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (editor != null) {
                    editor.putLong("launch_count", 0);
                    editor.apply();
                }
                AppUtil.sendEvent(mContext, "AppRater", "Button Pressed", "Later", 0);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(mContext.getString(R.string.no_thanks), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,
                                int which) {
                if (editor != null) {
                    editor.putBoolean("dontshowagain", true);
                    editor.apply();
                }
                AppUtil.sendEvent(mContext, "AppRater", "Button Pressed", "No Thanks", 0);
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Also zeroes the launch count and makes now the new first-launch time, so both prompt
     * thresholds start counting again.
     */
    public static void resetData(Context context){
        SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        final Editor editor = prefs.edit();
        editor.putBoolean("dontshowagain", false);
        editor.putLong("launch_count", 0);
        long date_firstLaunch = System.currentTimeMillis();
        editor.putLong("date_firstlaunch", date_firstLaunch);
        editor.apply();
        AppUtil.sendEvent(context, "AppRater", "Update", "Reset", 0);
    }
}
