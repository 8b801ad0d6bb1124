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
      // Only the inserted text is parsed, not the field's resulting value, so each insertion is
      // range-checked alone.
      String valueStr = source.toString();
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
