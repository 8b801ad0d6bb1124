/*
 * Base activity that reads an entry type, state id, state type and new-state flag from its launch
 * intent, falling back to a default for each missing extra. It then lays out tax_status_activity
 * with the subclass's main fragment plus optional save-button and refund-amount fragments.
 * Subclasses override the has...Fragment hooks and the getters to choose which extra fragments
 * appear and how they are built; by default only the refund amount fragment is added. The
 * protected fields hold the extracted values for subclasses to read once onCreate has run.
 */
package com.jaldelio.taxapp.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.activity.aboutyou.SaveButtonType;
import com.jaldelio.taxapp.activity.taxform.w2.RefundAmountFragment;
import com.jaldelio.taxapp.ui.SaveButtonFragment;

import java.io.Serializable;

/**
 * This activity shows a refund amount status display and an optional
 * save button alongside its main fragment.
 */
abstract public class TaxStatusActivity extends TSBaseActivity
{
    /**
     * All four are set in onCreate before the fragments are added, and none is null afterwards
     * because each missing extra gets a default.
     */
    protected EntryType mEntryType;
    protected String mStID;
    protected String mStType;
    protected Boolean mNewState;

    // Extras for bundling data to pass to other activities.
    public final static String ENTRY_TYPE = "ENTRY_TYPE";
    /**
     * These key strings match the ones in TSBaseFragment, so both classes use the same extra
     * names.
     */
    public final static String STATE_ID = "STATE_ID";
    public final static String NEW_STATE = "NEW_STATE";
    public final static String STATE_TYPE = "STATE_TYPE";

    public abstract Fragment getFragmentInstance();

    public boolean hasSaveButtonFragment()
    {
        return false;
    }

    public boolean hasRefundAmountFragment()
    {
        return true;
    }

    /**
     * Called only when hasSaveButtonFragment returns true; the label comes from getSaveButtonText,
     * so subclasses can change just the text.
     */
    public Fragment getSaveButtonFragment()
    {
        return SaveButtonFragment.newInstance(SaveButtonType.GENERIC, getSaveButtonText());
    }

    public Fragment getRefundAmountFragment()
    {
        return new RefundAmountFragment();
    }

    public String getSaveButtonText()
    {
        return "SAVE";
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // extract state info
        Serializable entryType = getIntent().getSerializableExtra(ENTRY_TYPE);
        Serializable stID = getIntent().getSerializableExtra(STATE_ID);
        Serializable stType = getIntent().getSerializableExtra(STATE_TYPE);

        // The cast throws ClassCastException if the extra holds some other Serializable type; the
        // same holds for the two String casts below.
        if (entryType != null)
        {
            mEntryType = (EntryType) entryType;
        }
        else
        {
            Log.d(TAG, "no entry type found, assuming TAXPAYER");
            mEntryType = EntryType.TAXPAYER;
        }

        if (stID != null)
        {
            mStID = (String) stID;
        }
        else
        {
            Log.d(TAG, "no st id, assuming nothing)");
            mStID = "";
        }

        if (stType != null)
        {
            mStType = (String) stType;
        }
        else
        {
            Log.d(TAG, "no st type, setting to not set");
            mStType = "NotSet";
        }

        // A missing flag yields false, so mNewState is never null even though it is a Boolean.
        mNewState = getIntent().getBooleanExtra(NEW_STATE, false);

        setContentView(R.layout.tax_status_activity);

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager
                .findFragmentById(R.id.mMainFragmentArea);

        // On recreation the fragment manager restores every fragment added earlier, so all three
        // are added only when the main area is still empty.
        if (fragment == null)
        {
            FragmentTransaction transaction = fragmentManager
                    .beginTransaction();

            fragment = getFragmentInstance();
            transaction.add(R.id.mMainFragmentArea, fragment);

            if (hasSaveButtonFragment())
            {
                // The local variable is reused for each added fragment; after this point only the
                // transaction holds the earlier ones.
                fragment = getSaveButtonFragment();
                transaction.add(R.id.mSaveButtonFragmentArea, fragment);
            }

            if (hasRefundAmountFragment())
            {
                fragment = getRefundAmountFragment();
                transaction.add(R.id.refundAmountFragmentSlot, fragment);
            }

            // A single commit adds the main fragment and any optional ones together.
            transaction.commit();
        }
    }
}
