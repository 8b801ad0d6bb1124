package com.jaldelio.taxapp.util.format;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.jaldelio.taxapp.util.UIDecorator;

/**
 * Reads the digits of a field as cents and shows them as currency: typing 1, 2, 5, 0 gives
 * "$12.50", so callers set the amount in cents ("1250"). Subclasses receive each amount through
 * onAmountChanged.
 */
public class CurrencyWatcher implements TextWatcher
{
  private final EditText field;

  public CurrencyWatcher(EditText field)
  {
    this.field = field;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
  }

  @Override
  public void afterTextChanged(Editable s)
  {
    String text = s.toString();
    double amount = parseAmount(text);
    // An emptied field stays empty and counts as 0.
    String formatted = text.length() == 0 ? "" : formatAmount(amount);
    if (!formatted.equals(text))
    {
      // setText would call this watcher again, so it is off the field meanwhile.
      field.removeTextChangedListener(this);
      field.setText(formatted);
      field.setSelection(formatted.length());
      field.addTextChangedListener(this);
    }
    onAmountChanged(amount);
  }

  /**
   * The amount in dollars.
   */
  protected double parseAmount(String text)
  {
    String digits = text.replaceAll("\\D", "");
    return digits.length() == 0 ? 0 : Double.parseDouble(digits) / 100.0;
  }

  protected String formatAmount(double amount)
  {
    return UIDecorator.formatAsCurrency(amount).toString();
  }

  protected void onAmountChanged(double amount)
  {
  }
}
