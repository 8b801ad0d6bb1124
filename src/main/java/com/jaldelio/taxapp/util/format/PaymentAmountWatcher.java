package com.jaldelio.taxapp.util.format;

import android.widget.EditText;

import com.jaldelio.taxapp.model.restclient.valueobject.efile.FileableState;

/**
 * Writes every amount typed into the field to the state's payment amount, in dollars.
 */
public class PaymentAmountWatcher extends CurrencyWatcher
{
  private final FileableState state;

  public PaymentAmountWatcher(EditText field, FileableState state)
  {
    super(field);
    this.state = state;
  }

  @Override
  protected void onAmountChanged(double amount)
  {
    state.mPaymentAmount = amount;
  }
}
