package com.jaldelio.taxapp.util.format;

import android.widget.EditText;

import com.jaldelio.taxapp.model.restclient.valueobject.efile.EFile;

/**
 * Writes every amount typed into the field to the federal payment amount, in dollars.
 */
public class FederalPaymentAmountWatcher extends CurrencyWatcher
{
  private final EFile efile;

  public FederalPaymentAmountWatcher(EditText field, EFile efile)
  {
    super(field);
    this.efile = efile;
  }

  @Override
  protected void onAmountChanged(double amount)
  {
    efile.mPaymentAmount = amount;
  }
}
