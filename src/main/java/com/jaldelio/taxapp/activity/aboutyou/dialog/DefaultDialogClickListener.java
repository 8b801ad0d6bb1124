/*
 * Click handler that asks its ValidatedDialog to validate and calls updateModel only when validate
 * returns true. On false nothing is saved, and this class gives no feedback.
 */
package com.jaldelio.taxapp.activity.aboutyou.dialog;

import android.view.View;

public class DefaultDialogClickListener implements View.OnClickListener
{
    private ValidatedDialog mValidatedDialog;

    public DefaultDialogClickListener(ValidatedDialog validatedDialog)
    {
        this.mValidatedDialog = validatedDialog;
    }

    @Override
    public void onClick(View v)
    {
        if (mValidatedDialog.validate())
        {
            mValidatedDialog.updateModel();
        }
    }
}
