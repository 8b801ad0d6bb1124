package com.jaldelio.taxapp.base;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.jaldelio.taxapp.model.TSSharedPreference;

import dagger.ObjectGraph;

/**
 * Application class, named in the manifest. It builds the Dagger object graph before any activity
 * is created, and the screens, fragments and dialogs inject themselves from it.
 */
public class TSApplication extends Application {

    private static final String TAG = "TSApplication";

    private ObjectGraph mObjectGraph;

    @Override
    public void onCreate() {
        super.onCreate();
        Crashlytics.start(this);
        mObjectGraph = ObjectGraph.create(new TSModule(this));
        recordInstallVersion();
    }

    /**
     * Fills the @Inject fields of a TSBaseActivity, TSBaseFragment or TSBaseDialogFragment. The
     * target's class must be listed in TSModule's injects.
     */
    public void inject(Object target) {
        mObjectGraph.inject(target);
    }

    /**
     * Stores the installed version code as VERSION_CODE on the first start after a fresh install. An
     * existing VERSION_CODE is left alone: LoginActivity compares it with the installed version to
     * flag an upgrade and then stores the new code itself.
     */
    private void recordInstallVersion() {
        PackageInfo packageInfo;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "own package not found", e);
            return;
        }

        TSSharedPreference tsSharedPreference = new TSSharedPreference(this);
        if (tsSharedPreference.getVersionCode() == -1) {
            tsSharedPreference.setVersionCode(packageInfo.versionCode);
        }
    }
}
