/*
 * Checks state form fields against the validators each one carries and shows an error on every
 * field that fails. validate walks the fields in the map's insertion order; a field with text runs
 * all its validators through validateItem, while an empty field is checked only for Required
 * rules. Checking does not stop at the first failure, so every failing field gets its message, and
 * the result is false if any check failed.
 */
package com.jaldelio.taxapp.activity.state;

import android.text.TextUtils;

import com.jaldelio.taxapp.activity.overview.StatesActivity;
import com.jaldelio.taxapp.model.restclient.valueobject.states.IStateListViewItem;
import com.jaldelio.taxapp.model.restclient.valueobject.states.Validator;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class StateValidator {

    private final StatesActivity mActivity;

    public StateValidator(StatesActivity activity) {
        this.mActivity = activity;
    }

    public boolean validate(LinkedHashMap<String, IStateListViewItem> viewMap) {
        // Set to false by any failure and never back to true, so one bad field makes the whole
        // form invalid.
        boolean isValid = true;
        for (Map.Entry<String, IStateListViewItem> entry : viewMap.entrySet()) {
            // Fields with no validator list are skipped and always pass.
            if (entry.getValue().getValidators() != null) {
                if (!entry.getValue().getViewValue().isEmpty()) {
                    for (Validator v : entry.getValue().getValidators()) {
                        if (!validateItem(v, entry.getValue())) {
                            isValid = false;
                        }
                    }
                } else { // Figure out if they have required validator
                    for (Validator v : entry.getValue().getValidators()) {
                        // An empty field fails once for each Required validator it has; no other
                        // validator runs on it.
                        if (v.Type.equals("Required")) {
                            entry.getValue().showError("Required");
                            isValid = false;
                        }
                    }
                }
            }
        }
        return isValid;
    }


    /**
     * Unknown validator types pass. The MinValue and MaxValue checks fail with "A Number is
     * Required." if the value or Data is not numeric.
     */
    public boolean validateItem(Validator validator, IStateListViewItem viewItem) {
        boolean retval = true;

        if (validator.Type.equals("MaxLen")) {
            // Data must be an integer string, since parseInt throws NumberFormatException
            // otherwise and nothing catches it here; for example, Data "5" fails the value
            // "123456" because 6 > 5.
            if (viewItem.getViewValue().length() > Integer.parseInt(validator.Data)) {
                viewItem.showError("Max Length is " + validator.Data);
                retval = false;
            }
        } else if (validator.Type.equals("AlphaNumeric")) {
            if (!StringUtils.isAlphanumeric(viewItem.getViewValue())) {
                viewItem.showError("Letters and Numbers only.");
                retval = false;
            }

        } else if (validator.Type.equals("Alpha")) {
            if (!StringUtils.isAlpha(viewItem.getViewValue())) {
                viewItem.showError("Value can be letters only.");
                retval = false;
            }
        } else if (validator.Type.equals("digit")) {
            // Passes only when every character is a digit, so "-5" and "1.5" fail this rule.
            if (!TextUtils.isDigitsOnly(viewItem.getViewValue())) {
                viewItem.showError("A Number is Required.");
                retval = false;
            }
        } else if (validator.Type.equals("MinLen")) {
            // Same Data rule as MaxLen; for example, Data "3" fails "ab" because 2 < 3.
            if (viewItem.getViewValue().length() < Integer.parseInt(validator.Data)) {
                viewItem.showError("Min Length is " + validator.Data);
                retval = false;
            }
        } else if (validator.Type.equals("MinValue")) {
            // Compares the values as doubles. For example, value "5" with Data "10" fails
            // MinValue. A value that is not a number fails as the digit rule does.
            try {
                if (Double.parseDouble(viewItem.getViewValue()) < Double.parseDouble(validator.Data)) {
                    viewItem.showError("Min Value is " + validator.Data);
                    retval = false;
                }
            } catch (NumberFormatException e) {
                viewItem.showError("A Number is Required.");
                retval = false;
            }
        } else if (validator.Type.equals("MaxValue")) {
            try {
                // For example, the value "12.5" with Data "10" fails MaxValue, while "10" passes
                // because the check is strictly greater.
                if (Double.parseDouble(viewItem.getViewValue()) > Double.parseDouble(validator.Data)) {
                    viewItem.showError("Max Value is " + validator.Data);
                    retval = false;
                }
            } catch (NumberFormatException e) {
                viewItem.showError("A Number is Required.");
                retval = false;
            }
        }
        return retval;
    }

}
