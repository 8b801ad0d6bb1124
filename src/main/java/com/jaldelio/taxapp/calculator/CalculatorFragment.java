/*
 * A calculator keypad that builds an arithmetic expression as text and evaluates it with JEval,
 * usable as a dialog or as an embedded view. onCreateView inflates the layout, binds the buttons
 * with Views.inject and sends every button to one shared click listener. That listener edits
 * mMathString and redraws the display through generateMath. Equals passes the buffer to evaluate,
 * which shows the result and replaces the buffer with it, and a long press on back clears the
 * buffer. Both listeners depend on mMathString, which onCreateView creates.
 */
package com.jaldelio.taxapp.calculator;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.Views;

import com.jaldelio.taxapp.R;

import net.sourceforge.jeval.Evaluator;

public class CalculatorFragment extends DialogFragment {
    public static String TAG = "CalculatorFragment";

    @InjectView(R.id.mCalcDisplay)
    TextView mCalcDisplay;

    @InjectView(R.id.mBackButton)
    Button mBackButton;

    @InjectView(R.id.mCopyButton)
    Button mCopyButton;

    @InjectView(R.id.mClearButton)
    Button mClearButton;

    @InjectView(R.id.mButton0)
    Button mButton0;
    @InjectView(R.id.mButton1)
    Button mButton1;
    @InjectView(R.id.mButton2)
    Button mButton2;
    @InjectView(R.id.mButton3)
    Button mButton3;
    @InjectView(R.id.mButton4)
    Button mButton4;
    @InjectView(R.id.mButton5)
    Button mButton5;
    @InjectView(R.id.mButton6)
    Button mButton6;
    @InjectView(R.id.mButton7)
    Button mButton7;
    @InjectView(R.id.mButton8)
    Button mButton8;
    @InjectView(R.id.mButton9)
    Button mButton9;

    @InjectView(R.id.mButtonAdd)
    Button mButtonAdd;
    @InjectView(R.id.mButtonMultiply)
    Button mButtonMultiply;
    @InjectView(R.id.mButtonDivide)
    Button mButtonDivide;
    @InjectView(R.id.mButtonMinus)
    Button mButtonMinus;
    @InjectView(R.id.mButtonDecimal)
    Button mButtonDecimal;
    @InjectView(R.id.mButtonEquals)
    Button mButtonEquals;

    ButtonClickListener mClickListener;
    /**
     * Holds the expression exactly as the keys typed it. A new buffer is made in every
     * onCreateView, so recreating the view starts an empty expression.
     */
    StringBuilder mMathString;

    // Creates an instance to be shown as a dialog; it inflates the same layout as the embedded one.
    public static CalculatorFragment newInstance() {
        return new CalculatorFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The title bar is removed here, before the fragment's view becomes the dialog content,
        // because window features can only be requested before content is added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;

        // attachToRoot is false because the fragment framework attaches the returned view itself.
        view = inflater.inflate(R.layout.calculator, container, false);
        // Binding must happen before the listener setup below, since every one of those calls
        // dereferences an injected field.
        Views.inject(this, view);

        mMathString = new StringBuilder();
        mClickListener = new ButtonClickListener();

        mClearButton.setOnClickListener(mClickListener);
        mBackButton.setOnClickListener(mClickListener);
        // Back has both handlers: a short click deletes one character, and a long click clears
        // everything.
        mBackButton.setOnLongClickListener(new ButtonLongClickListener());
        mCopyButton.setOnClickListener(mClickListener);

        mButton0.setOnClickListener(mClickListener);
        mButton1.setOnClickListener(mClickListener);
        mButton2.setOnClickListener(mClickListener);
        mButton3.setOnClickListener(mClickListener);
        mButton4.setOnClickListener(mClickListener);
        mButton5.setOnClickListener(mClickListener);
        mButton6.setOnClickListener(mClickListener);
        mButton7.setOnClickListener(mClickListener);
        mButton8.setOnClickListener(mClickListener);
        mButton9.setOnClickListener(mClickListener);

        mButtonAdd.setOnClickListener(mClickListener);
        mButtonMultiply.setOnClickListener(mClickListener);
        mButtonDivide.setOnClickListener(mClickListener);
        mButtonMinus.setOnClickListener(mClickListener);
        mButtonDecimal.setOnClickListener(mClickListener);
        mButtonEquals.setOnClickListener(mClickListener);

        return view;
    }

    /**
     * For example, the buffer "7+2" is shown, then replaced by the evaluator's result text, so the
     * next key appends to that result. If evaluation throws, the display shows "Error" but the
     * buffer is left unchanged, so back can still edit the faulty expression.
     */
    private void evaluate() {
        try {
            Evaluator evaluator = new Evaluator();
            String result = evaluator.evaluate(mMathString.toString());

            mCalcDisplay.setText(result);
            mMathString = new StringBuilder(result);
        } catch (Exception e) {
            mCalcDisplay.setText("Error");
        }
    }

    /**
     * The display only mirrors the buffer; it never holds its own state except after evaluate.
     */
    private void generateMath() {
        mCalcDisplay.setText(mMathString.toString());
    }

    private class ButtonClickListener implements View.OnClickListener {
        @SuppressWarnings("deprecation")
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.mCopyButton:
                    // Before Honeycomb only the older text clipboard service exists, which is why
                    // the deprecation warning is suppressed. Both branches copy the displayed
                    // text, so after a failed evaluation they copy "Error".
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setText(mCalcDisplay.getText().toString());
                    } else {
                        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Calculated Data", mCalcDisplay.getText().toString());
                        clipboard.setPrimaryClip(clip);
                    }

                    Toast.makeText(getActivity(), "Copied to Clipboard", Toast.LENGTH_SHORT).show();
                    break;

                case R.id.mClearButton:
                    if (mMathString.length() > 0) {
                        mMathString = new StringBuilder("");
                    }

                    generateMath();
                    break;

                case R.id.mBackButton:
                    // The guard keeps deleteCharAt from being called with -1 on an empty buffer.
                    if (mMathString.length() > 0) {
                        mMathString.deleteCharAt(mMathString.length() - 1);
                    }

                    generateMath();
                    break;

                // Divide and multiply append the operator character the evaluator expects instead
                // of the button's label.
                case R.id.mButtonDivide:
                    mMathString.append("/");
                    generateMath();
                    break;

                case R.id.mButtonMultiply:
                    mMathString.append("*");
                    generateMath();
                    break;

                case R.id.mButtonEquals:
                    // Equals on an empty buffer does nothing, and the display keeps its current
                    // text.
                    if (mMathString.length() > 0) {
                        evaluate();
                    }
                    break;

                // Digits, add, minus and decimal land here and append their own label text, so
                // those labels must be valid expression characters; for example, pressing 7, + and
                // 2 builds "7+2".
                default:
                    mMathString.append(((Button) v).getText());
                    generateMath();
                    break;
            }
        }
    }

    private class ButtonLongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // Only the back button has this listener, so only the long press on back clears the
            // buffer.
            switch (v.getId()) {
                case R.id.mBackButton:
                    if (mMathString.length() > 0) {
                        mMathString = new StringBuilder("");
                    }

                    break;
            }

            generateMath();
            // Returning true consumes the long press, so the framework does not also deliver a
            // click that would delete a character.
            return true;
        }
    }
}
