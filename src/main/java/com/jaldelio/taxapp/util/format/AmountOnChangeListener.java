/*
 * Rewrites an amount field as the user moves focus: on entry it shows the plain amount with all
 * text selected, and on exit it shows a currency string. Both branches normalize the text by
 * parsing it to cents first.
 */
package com.jaldelio.taxapp.util.format;

import android.view.View;
import android.widget.EditText;

import com.jaldelio.taxapp.util.AppUtil;

public class AmountOnChangeListener implements View.OnFocusChangeListener
{
  @Override
  public void onFocusChange(View view, boolean hasFocus)
  {
    EditText amountView = (EditText) view;
    if (hasFocus)
    {
      String value = amountView.getText().toString();
      int cents = AppUtil.parseAmountToCents(value);
      value = AppUtil.formatCentsToAmount(cents);
      amountView.setText(value);
      // Selecting the whole text lets the next keystroke replace the amount instead of adding to
      // it.
      amountView.selectAll();
    }
    else
    {
      String value = amountView.getText().toString();
      int cents = AppUtil.parseAmountToCents(value);
      value = AppUtil.formatCentsToCurrency(cents);
      amountView.setText(value);
    }
  }
}
