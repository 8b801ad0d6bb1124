/*
 * Routes a form-entry screen by a FormType that arrives in the launching Intent. Callers build
 * that Intent with the three-argument getIntent, which stores the type under FORM_TYPE. onCreate
 * reads the type back before the base class sets up, and getFragmentInstance switches on it.
 */
package com.jaldelio.taxapp.activity.aboutyou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jaldelio.taxapp.base.TaxStatusActivity;

public class FormEntryActivity extends TaxStatusActivity {

  /**
   * This is the Intent extra key that both getIntent and onCreate use for the FormType.
   */
  private static final String FORM_TYPE = "FormEntryActivity.FORM_ENTRY_TYPE";
  
  private FormType mFormType;
  private boolean mIsSpouse;

  public static <T extends Activity>Intent getIntent(Activity context,
                                                         Class<T> activityToStart,
                                                         FormType formType) {

    Intent intent = new Intent(context, activityToStart);
    intent.putExtra(FORM_TYPE, formType);
    return intent;
  }
  
  /**
   * Always throws, so callers cannot start this activity without a FormType.
   */
  public static <T extends Activity> Intent getIntent(Activity context, Class<T> activityToStart) {
    throw new UnsupportedOperationException("use the 3 argument version of this method for FormEnstryActivities");
  }

  /**
   * Enum representing all supported form types
   */
  public enum FormType {
    DEFAULT,
    SSN,
    PHONE_NUMBER,
    OCCUPATION;
  }

  @Override
  public FormEntryFragment getFragmentInstance() {
    switch(mFormType) {
    }
    return null;

  }
  

  @Override
  public boolean hasRefundAmountFragment() {
    return false;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The form type is read before super.onCreate, so mFormType is already set while the base
    // class's onCreate runs.
    mFormType = (FormType) getIntent().getSerializableExtra(FORM_TYPE);
    super.onCreate(savedInstanceState);
  }
  
  public String getFragmentTitle(){
    return getFragmentInstance().getFormTitle();
  }
}
