package com.jaldelio.taxapp.activity.aboutyou;

/**
 * 
 * Defines an enum to determine what type of save button is being used on entry pages
 * 
 */
public enum SaveButtonType {
	GENERIC,

	/**
	 * AboutYouActivity passes this for its save button.
	 */
	ABOUT_YOU
}
