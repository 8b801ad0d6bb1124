package com.jaldelio.taxapp.activity.aboutyou.dialog;

import android.view.View;

/**
 * Calls updateModel only when validate() returns true. A failed validation saves nothing, and
 * nothing here closes the dialog.
 */
public class DefaultDialogClickListener implements View.OnClickListener
{
    private ValidatedDialog ValidatedDialog;

    public DefaultDialogClickListener(ValidatedDialog relationshipDialogFragment)
    {
        this.ValidatedDialog = relationshipDialogFragment;
    }

    @Override
    public void onClick(View v)
    {
        if (ValidatedDialog.validate())
        {
            ValidatedDialog.updateModel();
        }
    }
}
