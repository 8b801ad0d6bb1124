/*
 * Checks StateValidator against a set of StateListString items, each built with a single Validator
 * and filled with one value, so each error message can be read back from the item's EditText. The
 * first pass holds failing values plus two passing ones and expects validate to return false with
 * every error set in the same call. The second pass holds only values on or inside each bound and
 * expects true.
 */
package com.jaldelio.taxapp.activity.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.model.restclient.valueobject.states.IStateListViewItem;
import com.jaldelio.taxapp.model.restclient.valueobject.states.StateListString;
import com.jaldelio.taxapp.model.restclient.valueobject.states.Validator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.LinkedHashMap;

@RunWith(RobolectricTestRunner.class)
public class StateValidatorTest {

    /**
     * Keeps insertion order, with each item keyed by its menu ID.
     */
    private final LinkedHashMap<String, IStateListViewItem> mItems = new LinkedHashMap<>();

    private StateListString item(String value, String type, String data) {
        Validator validator = new Validator();
        validator.Type = type;
        validator.Data = data;
        StateListString item = new StateListString();
        // The menu ID is the map's size when the item is created (0, 1, 2 and so on), so no item
        // replaces another in the map.
        item.setMenuID(String.valueOf(mItems.size()));
        item.setValidators(Collections.singletonList(validator));
        Context context = RuntimeEnvironment.getApplication();
        // The view is inflated first, so setViewValue and the error read below have an EditText to
        // act on.
        item.inflateView(context, new LinearLayout(context));
        item.setViewValue(value);
        mItems.put(item.getMenuID(), item);
        return item;
    }

    /** The error the item shows after validation, or "" when it passed. */
    private static String error(StateListString item) {
        CharSequence error = ((EditText) item.getView().findViewById(R.id.mValue)).getError();
        // An EditText with no error returns null, which is reported as an empty string.
        return error == null ? "" : error.toString();
    }

    @Test
    public void eachRuleRejectsWhatItShouldAndAllErrorsShowAtOnce() {
        StateListString required = item("", "Required", null);
        StateListString tooLong = item("abcd", "MaxLen", "3");
        StateListString tooShort = item("a", "MinLen", "2");
        StateListString notAlpha = item("ab1", "Alpha", null);
        StateListString notAlphaNumeric = item("a-1", "AlphaNumeric", null);
        StateListString notDigits = item("12a", "digit", null);
        StateListString tooSmall = item("5", "MinValue", "10");
        StateListString tooBig = item("100", "MaxValue", "99");
        // Values that are not numbers fail MinValue and MaxValue with the number message instead
        // of a bound message. A grouping comma, as in 1,000, also counts as not a number.
        StateListString notANumberMin = item("12a", "MinValue", "10");
        StateListString notANumberMax = item("1,000", "MaxValue", "5000");
        // An empty value passes MaxLen; in this set only the Required rule rejects blank input.
        StateListString emptyOptional = item("", "MaxLen", "3");
        StateListString fine = item("abc", "MaxLen", "3");
        // validate returns false when any item fails, yet it still marks every failing item rather
        // than stopping at the first.
        assertFalse(new StateValidator(null).validate(mItems));
        assertEquals("Required", error(required));
        assertEquals("Max Length is 3", error(tooLong));
        assertEquals("Min Length is 2", error(tooShort));
        assertEquals("Value can be letters only.", error(notAlpha));
        assertEquals("Letters and Numbers only.", error(notAlphaNumeric));
        assertEquals("A Number is Required.", error(notDigits));
        assertEquals("Min Value is 10", error(tooSmall));
        assertEquals("Max Value is 99", error(tooBig));
        assertEquals("A Number is Required.", error(notANumberMin));
        assertEquals("A Number is Required.", error(notANumberMax));
        assertEquals("", error(emptyOptional));
        assertEquals("", error(fine));

        mItems.clear();
        item("x", "Required", null);
        // A value exactly at the MinLen bound passes.
        item("ab", "MinLen", "2");
        item("ab", "Alpha", null);
        item("a1", "AlphaNumeric", null);
        item("12", "digit", null);
        // Bounds are inclusive: 10 passes MinValue 10 and 99 passes MaxValue 99.
        item("10", "MinValue", "10");
        item("99", "MaxValue", "99");
        assertTrue(new StateValidator(null).validate(mItems));
    }
}
