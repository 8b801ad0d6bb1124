/*
 * Reuses the reformatting and callback flow of CurrencyWatcher, but reads the field's digits as
 * whole dollars and shows the amount with no cents part.
 */
package com.jaldelio.taxapp.util.format;

import android.widget.EditText;

import com.jaldelio.taxapp.ui.StringUtil;

/**
 * Reads the digits as whole dollars: typing 5, 0, 0, 0, 0 gives "$50,000".
 */
public class NoCentsCurrencyWatcher extends CurrencyWatcher
{
  public NoCentsCurrencyWatcher(EditText field)
  {
    super(field);
  }

  @Override
  protected double parseAmount(String text)
  {
    String digits = text.replaceAll("\\D", "");
    // There is no division by 100, so "50000" gives 50000.0; a field with no digits gives 0.
    return digits.length() == 0 ? 0 : Double.parseDouble(digits);
  }

  @Override
  protected String formatAmount(double amount)
  {
    return StringUtil.formatAsCurrencyNoCents(amount);
  }
}
