/*
 * Dialog fragment base that counts as validated and auto-updating, and wires its submit button to
 * a DefaultDialogClickListener built around this dialog.
 */
package com.jaldelio.taxapp.base;

import android.view.View;

import com.jaldelio.taxapp.activity.aboutyou.dialog.DefaultDialogClickListener;
import com.jaldelio.taxapp.activity.aboutyou.dialog.ValidatedDialog;

public abstract class TSLiveDialogFragment extends TSBaseDialogFragment
    implements ValidatedDialog, AutoUpdateFragment
{
    @Override
    public View.OnClickListener getSubmitButtonListener()
    {
        return new DefaultDialogClickListener(this);
    }

}
