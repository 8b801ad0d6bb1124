package com.jaldelio.taxapp.util.format;

import android.text.InputFilter;
import android.text.Spanned;

public class NumericRangeFilter implements InputFilter
{
  private static final String TAG = "NumericRangeFilter";

  private final double minimum;
  private final double maximum;

  public NumericRangeFilter()
  {
    this(0, 999999.99);
  }

  public NumericRangeFilter(double minimum, double maximum)
  {
    this.minimum = minimum;
    this.maximum = maximum;
  }

  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
  {
    try
    {
      // The field's value after this edit is parsed, so the range holds for the whole amount and
      // a decimal point typed after digits is kept.
      String valueStr = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
          + dest.subSequence(dend, dest.length());
      double value = Double.parseDouble(valueStr);

      // accept the input unchanged only when it lies within the range
      if (value <= maximum && value >= minimum)
      {
        return null;
      }
    }
    catch (NumberFormatException e)
    {
    }
    // Out-of-range or unparsable input is replaced with nothing.
    return "";
  }
}
