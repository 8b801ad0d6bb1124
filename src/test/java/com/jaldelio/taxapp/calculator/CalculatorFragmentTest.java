/*
 * Tests the calculator dialog, opened both from the home screen's menu and on a bare activity. The
 * tests check operator precedence, chaining from a result, the clipboard copy, and how Equals,
 * Back, Clear and a long press on Back treat empty, refused and typed expressions.
 */
package com.jaldelio.taxapp.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.jaldelio.taxapp.JobTestBase;
import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.activity.summary.SummaryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The calculator dialog of the options menu. */
public class CalculatorFragmentTest extends JobTestBase {

    /**
     * Shared by press() and display(); each test must set it first, or both throw a
     * NullPointerException.
     */
    private Dialog mDialog;

    /**
     * Clicks in the order given, so the argument list is the key sequence.
     */
    private void press(int... buttons) {
        for (int button : buttons) {
            mDialog.findViewById(button).performClick();
        }
    }

    private String display() {
        return ((TextView) mDialog.findViewById(R.id.mCalcDisplay)).getText().toString();
    }

    @Test
    public void calculatorFromTheMenuEvaluatesAndCopies() throws Exception {
        SummaryActivity home = signInAsNewTrial();
        Toolbar bar = (Toolbar) home.findViewById(android.support.v7.appcompat.R.id.action_bar);
        bar.getMenu().performIdentifierAction(R.id.menu_calculator, 0);
        idle();
        mDialog = dialog(home, "HelpDialog");
        assertTrue(mDialog.isShowing());

        // 12+3*2 gives 18 only if multiplication binds tighter; working left to right would give
        // 30.
        press(R.id.mButton1, R.id.mButton2, R.id.mButtonAdd, R.id.mButton3, R.id.mButtonMultiply, R.id.mButton2);
        assertEquals("12+3*2", display());
        press(R.id.mButtonEquals);
        assertEquals("18.0", display());
        // The result is the start of the next expression.
        press(R.id.mButtonDivide, R.id.mButton4, R.id.mButtonMinus, R.id.mButton0, R.id.mButtonDecimal,
                R.id.mButton5, R.id.mButtonEquals);
        // 18.0/4-0.5 = 4.5-0.5 = 4.0, so division also comes before subtraction.
        assertEquals("4.0", display());

        press(R.id.mCopyButton);
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy must put exactly the shown text into the clipboard's first item.
        assertEquals("4.0", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void refusedExpressionShowsErrorAndBackAndClearEdit() {
        // A bare FragmentActivity lets the dialog run without signing in or a server.
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // Shown as newInstance() makes it; the menu above shows a plain new CalculatorFragment().
        CalculatorFragment.newInstance().show(activity.getSupportFragmentManager(), "HelpDialog");
        idle();
        mDialog = dialog(activity, "HelpDialog");

        // Equals and Back on an empty expression change nothing.
        press(R.id.mButtonEquals, R.id.mBackButton);
        assertEquals("", display());

        // An expression ending in an operator is refused.
        press(R.id.mButton5, R.id.mButtonAdd, R.id.mButtonEquals);
        assertEquals("Error", display());
        // The refused expression is kept, so Back edits it.
        press(R.id.mBackButton);
        // Back removed the trailing "+" from the kept "5+".
        assertEquals("5", display());
        // A second decimal point in one number is refused as well.
        press(R.id.mButtonDecimal, R.id.mButtonDecimal, R.id.mButtonEquals);
        assertEquals("Error", display());
        press(R.id.mClearButton);
        assertEquals("", display());

        press(R.id.mButton7, R.id.mButton8);
        // A long press on Back clears the whole expression, where a click removes one character.
        mDialog.findViewById(R.id.mBackButton).performLongClick();
        assertEquals("", display());
        press(R.id.mButton9);
        assertEquals("9", display());
    }
}
