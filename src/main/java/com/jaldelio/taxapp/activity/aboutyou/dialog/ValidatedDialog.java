package com.jaldelio.taxapp.activity.aboutyou.dialog;

import com.jaldelio.taxapp.base.AutoUpdateFragment;

/**
 * Dialogs that implement this class will contain logic to determine:
 * 
 * 1.) If the currently entered data is valid
 * 
 * 2.) If the data is determined to be valid, functionality to update our
 * application model with the data that's been entered
 * 
 * 
 */
public interface ValidatedDialog extends AutoUpdateFragment {

	/**
	 * Validate data that has been entered by a user.
	 * 
	 * @return true if the data entered is considered valid, false otherwise.
	 *         false signifies an invalid state and typically will be
	 *         communicated to the user along with reasons for invalidity.
	 */
	public boolean validate();

	/**
	 * Take entered data and map it to the state of the application.
	 */
	public void updateModel();

}
