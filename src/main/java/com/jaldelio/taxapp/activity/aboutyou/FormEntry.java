package com.jaldelio.taxapp.activity.aboutyou;

/**
 * Defines an object as being an entry point for simple data entry
 */
public interface FormEntry {


  /**
   * Takes data from the model and applies it to the user entry screen
   */
  public void setInputsFromApplicationState();

  /**
   * Validates this form entry
   * 
   * @return a boolean denoting if the form validated or not
   */
  public boolean validate();

}
