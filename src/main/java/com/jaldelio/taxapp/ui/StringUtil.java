/*
 * Formats numbers as dollar strings through shared DecimalFormat instances. One form keeps two
 * decimals without grouping (1234.5 gives $1234.50); the other groups thousands and drops cents
 * with half-even rounding (1234.5 gives $1,234).
 */
package com.jaldelio.taxapp.ui;

import java.text.DecimalFormat;

public class StringUtil {

    public static final DecimalFormat MONEY_FORMAT = new DecimalFormat("$0.00");
    public static final DecimalFormat MONEY_FORMAT_NO_CENTS = new DecimalFormat("$#,###");

    public static String formatAsCurrency(Number number) {
        return MONEY_FORMAT.format(number);
    }

    public static String formatAsCurrencyNoCents(Number number) {
        return MONEY_FORMAT_NO_CENTS.format(number);
    }

    public static String formatAsCurrencyNoCentsAbsolute(Number number) {
        // Drops the sign before formatting, so -1500 gives $1,500 instead of -$1,500.
        return formatAsCurrencyNoCents(Math.abs(number.doubleValue()));
    }
}
