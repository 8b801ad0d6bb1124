/*
 * Binds the presidential campaign dialog's yes/no toggle and its label from a source and clears
 * both again.
 */
package com.jaldelio.taxapp.activity.aboutyou.dialog;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class PresidentialCampaignFragment$$ViewInjector
{
    /**
     * The ids looked up are mYesNoSelect and selectFragmentText, while the error messages name the
     * target fields. Each missing view throws IllegalStateException before the later field is set.
     */
    public static void inject(Views.Finder finder, final PresidentialCampaignFragment target, Object source)
    {
        View toggleView = finder.findById(source, R.id.mYesNoSelect);
        if (toggleView == null) {
            throw new IllegalStateException("Required view with id '2131427841' for field 'mYesNoEntrySelectToggle' was not found. If this field binding is optional add '@Optional'.");
        }
        target.mYesNoEntrySelectToggle = ((ToggleButton)toggleView);
        View labelView = finder.findById(source, R.id.selectFragmentText);
        if (labelView == null) {
            throw new IllegalStateException("Required view with id '2131427840' for field 'mYesNoDialogLabel' was not found. If this field binding is optional add '@Optional'.");
        }
        target.mYesNoDialogLabel = ((TextView)labelView);
    }
    
    /**
     * Nulls the toggle and the label so the fragment no longer refers to them.
     */
    public static void reset(PresidentialCampaignFragment target)
    {
        target.mYesNoEntrySelectToggle = null;
        target.mYesNoDialogLabel = null;
    }
}
