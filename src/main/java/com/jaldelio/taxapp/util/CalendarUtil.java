/*
 * Converts between Date values and DatePicker fields in local time, and keeps a picker from going
 * below a minimum day. All dates pass through dayOf, which builds midnight of a day.
 */
package com.jaldelio.taxapp.util;

import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

public class CalendarUtil {
	/**
	 * Calendar and DatePicker both count months from 0, so the month passes straight through.
	 */
	public static void setDateOnDatePicker(DatePicker picker, Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		picker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
	}

	/**
	 * The picked day at 00:00:00.000, local time.
	 */
	public static Date getDateFromDatePicker(DatePicker picker) {
		return dayOf(picker.getYear(), picker.getMonth(), picker.getDayOfMonth()).getTime();
	}

	/**
	 * Stand-in for DatePicker.setMinDate before API 11: a day earlier than min is set back to min.
	 */
	public static void setMinDate(Calendar min, DatePicker picker) {
		// Normalised to midnight, so the time of day in min is ignored. For example, a min of 3
		// March at 15:30 still allows 3 March.
		final Calendar first = dayOf(min.get(Calendar.YEAR), min.get(Calendar.MONTH), min.get(Calendar.DAY_OF_MONTH));
		picker.init(picker.getYear(), picker.getMonth(), picker.getDayOfMonth(), new DatePicker.OnDateChangedListener() {
			@Override
			public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				if (dayOf(year, monthOfYear, dayOfMonth).before(first)) {
					// The reset fires onDateChanged again with first, which is not before first,
					// so it does not loop.
					view.updateDate(first.get(Calendar.YEAR), first.get(Calendar.MONTH), first.get(Calendar.DAY_OF_MONTH));
				}
			}
		});
	}

	private static Calendar dayOf(int year, int month, int dayOfMonth) {
		Calendar calendar = Calendar.getInstance();
		// Clears the current time left by getInstance, so the result is exactly 00:00:00.000.
		calendar.clear();
		calendar.set(year, month, dayOfMonth);
		return calendar;
	}
}
