package com.jaldelio.taxapp.activity.aboutyou.dialog;

import android.view.View;

/**
 * A common view onclick listener that updates the model of a
 * {@link ValidatedDialog} once its entered data validates.
 */
public class ValidatedDialogSubmitClickListener implements View.OnClickListener {

	private ValidatedDialog mValidatedDialog;

	public ValidatedDialogSubmitClickListener(
			ValidatedDialog validatedDialog) {
		this.mValidatedDialog = validatedDialog;

	}

	@Override
	public void onClick(View v) {

		// On invalid input nothing is written and no update event is posted.
		if (mValidatedDialog.validate()) {

			mValidatedDialog.updateModel();
		} 

	}

}
