/*
 * Yes/no dialog that edits the married flag of the dependent held in the application state's edit
 * slot. The static factories build the fragment with title and entry-type arguments.
 * onCreateDialog lets the base class build the dialog, then sets the label text and sets the
 * toggle from that dependent. updateModel copies the toggle back into the same dependent and posts
 * DataUpdateSuccessfulEvent, and the handler for that event dismisses the dialog.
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

public class DependentMarriedSelectFragment extends TSBaseDialogFragment implements ValidatedDialog {

    @InjectView(R.id.mYesNoSelect)
    ToggleButton mYesNoEntrySelectToggle;

    @InjectView(R.id.selectFragmentText)
    TextView mYesNoDialogLabel;

    public static TSBaseDialogFragment getInstance(String title) {
        return newInstance(title, EntryType.DEPENDENT);
    }

    public static TSBaseDialogFragment newInstance(String title, EntryType entryType) {
        TSBaseDialogFragment frag = getFragment();
        frag.setArguments(setupFragmentBundle(title, entryType));
        return frag;
    }

    private static TSBaseDialogFragment getFragment() {
        return new DependentMarriedSelectFragment();
    }

    @Override
    public int getViewResourceId() {
        return R.layout.yes_no_entry_select_dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The injected views are used right after super returns, so the base class must have bound
        // them by then.
        mYesNoDialogLabel.setText(getEntryLabel());
        updateDisplayFromApplicationState();
        return dialog;
    }

    @Override
    public void updateDisplayFromApplicationState() {
        // getDependentToEdit must return a dependent here; this dialog has no fallback if the edit
        // slot is empty.
        mYesNoEntrySelectToggle.setChecked(getApplicationStateDAO().getDependentToEdit().mIsMarried);
    }

    @Override
    protected View.OnClickListener getSubmitButtonListener() {
        return new ValidatedDialogSubmitClickListener(this);
    }

    @Override
    public boolean validate() {
        // nothing to validate with a yes/no select combo
        return true;
    }

    @Override
    public void updateModel() {
        getApplicationStateDAO().getDependentToEdit().mIsMarried = mYesNoEntrySelectToggle.isChecked();
        getEventBus().post(new DataUpdateSuccessfulEvent());
    }

    @Override
    public void onEvent(DataUpdateSuccessfulEvent event){
        dismiss();
    }

    public String getEntryLabel(){
        return "Is dependent married?";
    }

}
