/*
 * Shows a yes/no toggle dialog asking whether a qualifying child is not a dependent, and stores
 * the answer on the dependent currently being edited in the application state. onCreateDialog
 * builds the dialog through the superclass, then sets the label and loads the stored flag into the
 * toggle. On submit, updateModel copies the toggle back and posts DataUpdateSuccessfulEvent on the
 * event bus, and this fragment's onEvent answers that event by dismissing itself.
 */
package com.jaldelio.taxapp.activity.aboutyou.dependent;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.InjectView;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.activity.aboutyou.dialog.ValidatedDialog;
import com.jaldelio.taxapp.activity.aboutyou.dialog.ValidatedDialogSubmitClickListener;
import com.jaldelio.taxapp.base.EntryType;
import com.jaldelio.taxapp.base.TSBaseDialogFragment;
import com.jaldelio.taxapp.event.DataUpdateSuccessfulEvent;

public class QualifyingChildNotDependentDialogFragment extends TSBaseDialogFragment implements ValidatedDialog {

    @InjectView(R.id.selectFragmentText)
    TextView mYesNoDialogLabel;

    @InjectView(R.id.mYesNoSelect)
    ToggleButton mYesNoEntrySelectToggle;

    /**
     * Always uses EntryType.DEPENDENT, which fits the read and write paths here because both go to
     * getDependentToEdit() whatever the type.
     */
    public static TSBaseDialogFragment getInstance(String title) {
        return newInstance(title, EntryType.DEPENDENT);
    }

    public static TSBaseDialogFragment newInstance(String title, EntryType entryType) {
        TSBaseDialogFragment frag = getFragment();
        frag.setArguments(setupFragmentBundle(title, entryType));
        return frag;
    }

    private static TSBaseDialogFragment getFragment() {
        return new QualifyingChildNotDependentDialogFragment();
    }

    @Override
    public int getViewResourceId()
    {
        return R.layout.yes_no_entry_select_dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The label is a fixed string and does not vary with the entry type.
        mYesNoDialogLabel.setText(getEntryLabel());

        updateDisplayFromApplicationState();

        return dialog;
    }

    @Override
    public void updateDisplayFromApplicationState() {

        // A checked toggle means the child is not a dependent. It is called from onCreateDialog so
        // the dialog opens showing the stored value.
        mYesNoEntrySelectToggle.setChecked(getApplicationStateDAO().getDependentToEdit().mIsNotDependent);
    }

    @Override
    protected View.OnClickListener getSubmitButtonListener() {
        return new ValidatedDialogSubmitClickListener(this);
    }

    @Override
    public boolean validate() {
        // everything here is true, this class doesn't require
        // any extra validation
        return true;
    }

    @Override
    public void updateModel() {

        // Writes to the same dependent object that updateDisplayFromApplicationState read from.
        // The event posted next is what leads to dismissal once it reaches onEvent.
        getApplicationStateDAO().getDependentToEdit().mIsNotDependent = mYesNoEntrySelectToggle.isChecked();
        getEventBus().post(new DataUpdateSuccessfulEvent());
    }

    /**
     * Dismisses on any DataUpdateSuccessfulEvent it receives, with no check of which dialog posted
     * it.
     */
    @Override
    public void onEvent(DataUpdateSuccessfulEvent event) {
        dismiss();
    }

    public String getEntryLabel() {
        return "Qualifying child not your dependent?";
    }
}
