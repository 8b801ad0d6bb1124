package com.jaldelio.taxapp.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import com.jaldelio.taxapp.model.restclient.valueobject.AuthorizationResponse;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo.TaxPayerData;
import com.jaldelio.taxapp.ui.AboutYouTextHelper;
import com.jaldelio.taxapp.util.format.AmountOnChangeListener;
import com.jaldelio.taxapp.util.format.NumericRangeFilter;
import com.mobileapptracker.MobileAppTracker;

import org.apache.commons.lang.math.NumberUtils;

import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class AppUtil {
	private static final String TAG = "AppUtil";

	public static final String feedbackEmail = "support@jaldelio.com";

	/**
	 * Amount fields show "1234.50" while focused and "$1,234.50" otherwise.
	 */
	public static final View.OnFocusChangeListener ON_FOCUS = new AmountOnChangeListener();

	public static final InputFilter[] FILTERS = { new NumericRangeFilter() };

	// USPS code to full name for the 50 states and DC, in pairs.
	private static final String[] STATES = {
			"AL", "Alabama", "AK", "Alaska", "AZ", "Arizona", "AR", "Arkansas", "CA", "California",
			"CO", "Colorado", "CT", "Connecticut", "DE", "Delaware", "DC", "District of Columbia",
			"FL", "Florida", "GA", "Georgia", "HI", "Hawaii", "ID", "Idaho", "IL", "Illinois",
			"IN", "Indiana", "IA", "Iowa", "KS", "Kansas", "KY", "Kentucky", "LA", "Louisiana",
			"ME", "Maine", "MD", "Maryland", "MA", "Massachusetts", "MI", "Michigan", "MN", "Minnesota",
			"MS", "Mississippi", "MO", "Missouri", "MT", "Montana", "NE", "Nebraska", "NV", "Nevada",
			"NH", "New Hampshire", "NJ", "New Jersey", "NM", "New Mexico", "NY", "New York",
			"NC", "North Carolina", "ND", "North Dakota", "OH", "Ohio", "OK", "Oklahoma", "OR", "Oregon",
			"PA", "Pennsylvania", "RI", "Rhode Island", "SC", "South Carolina", "SD", "South Dakota",
			"TN", "Tennessee", "TX", "Texas", "UT", "Utah", "VT", "Vermont", "VA", "Virginia",
			"WA", "Washington", "WV", "West Virginia", "WI", "Wisconsin", "WY", "Wyoming" };

	private static final Map<String, String> STATE_NAMES = new HashMap<String, String>();

	static {
		for (int i = 0; i < STATES.length; i += 2) {
			STATE_NAMES.put(STATES[i], STATES[i + 1]);
		}
	}

	private AppUtil() {
	}

	/**
	 * Screen-view hit. The analytics SDK is not part of the build, so the hit is only logged.
	 */
	public static void sendScreen(Context ctx, String screenName) {
		Log.d(TAG, "screen: " + screenName);
	}

	/**
	 * Event hit, logged like sendScreen.
	 */
	public static void sendEvent(Context ctx, String category, String action, String label, long value) {
		Log.d(TAG, "event: " + category + " / " + action + " / " + label + " / " + value);
	}

	/**
	 * Reports a conversion to MAT. Nothing is sent until LoginActivity has initialised the tracker.
	 */
	public static void sendMATAction(String action, String id) {
		MobileAppTracker tracker = MobileAppTracker.getInstance();
		if (tracker != null) {
			tracker.setUserId(id);
			tracker.measureAction(action);
		}
	}

	/**
	 * The same dialog instance serves every tap on the row, so it is shown only when it is not
	 * already added; a double tap would otherwise add it twice.
	 */
	public static void setupFragmentClick(final FragmentActivity activity, View row, final DialogFragment dialog) {
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!dialog.isAdded()) {
					dialog.show(activity.getSupportFragmentManager(), "DIALOG_FRAGMENT_TAG");
				}
			}
		});
	}

	/**
	 * Reads "$1,234.50", "-$1.00", "($1.00)", "$1,234" or "1234.5". Never null: blank text gives
	 * 0.0 and unparsable text gives NaN, which NumberUtils.isNumber rejects.
	 */
	public static Double parseDoubleFromCurrencyFormattedString(String text) {
		// The symbol of the device locale is stripped too, as UIDecorator.formatAsCurrency writes it.
		String symbol = DecimalFormatSymbols.getInstance().getCurrencySymbol();
		String value = text == null ? "" : text.replace(symbol, "").replace("$", "").replace(",", "").replaceAll("[\\s\\u00A0]", "");
		boolean negative = value.startsWith("(") && value.endsWith(")");
		if (negative) {
			value = value.substring(1, value.length() - 1);
		}
		if (value.length() == 0) {
			return 0.0;
		}
		try {
			double amount = Double.parseDouble(value);
			return negative ? -amount : amount;
		} catch (NumberFormatException e) {
			return Double.NaN;
		}
	}

	/**
	 * True for text that parseDoubleFromCurrencyFormattedString reads as a number. Blank text,
	 * which it reads as 0, is refused.
	 */
	public static boolean isDollarAmount(String text) {
		return text.trim().length() > 0 && NumberUtils.isNumber(parseDoubleFromCurrencyFormattedString(text).toString());
	}

	/**
	 * Position of the first item whose text equals value, or -1 when there is none.
	 */
	public static int getSpinnerElementIndex(Spinner spinner, String value) {
		SpinnerAdapter adapter = spinner.getAdapter();
		if (value != null && adapter != null) {
			for (int i = 0; i < adapter.getCount(); i++) {
				if (value.equals(String.valueOf(adapter.getItem(i)))) {
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * Focuses the field and opens the keyboard after the delay, once the dialog is on screen.
	 */
	public static void delayOpenKeyboard(Context ctx, final EditText field, int delayMs) {
		final InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
		field.postDelayed(new Runnable() {
			@Override
			public void run() {
				field.requestFocus();
				imm.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
			}
		}, delayMs);
	}

	/**
	 * Today at 00:00:00.000, local time.
	 */
	public static Date getToday() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

	public static String formatDateForDisplay(Date date) {
		return UIDecorator.dobFormat(date);
	}

	/**
	 * "GA" gives "Georgia". An unknown code is returned unchanged, and null gives "".
	 */
	public static String getStateName(String stateCode) {
		String name = STATE_NAMES.get(stateCode);
		return name != null ? name : (stateCode != null ? stateCode : "");
	}

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/**
	 * "123456789" gives "123", "45", "6789". Missing parts of a short value are "".
	 */
	public static String[] splitSSN(String nineDigits) {
		return split(nineDigits, 3, 2, 4);
	}

	public static String[] splitEIN(String nineDigits) {
		return split(nineDigits, 2, 7);
	}

	public static String[] splitPhoneNumber(String tenDigits) {
		return split(tenDigits, 3, 3, 4);
	}

	private static String[] split(String value, int... lengths) {
		String text = value == null ? "" : value;
		String[] parts = new String[lengths.length];
		int start = 0;
		for (int i = 0; i < lengths.length; i++) {
			int end = Math.min(start + lengths[i], text.length());
			parts[i] = text.substring(start, end);
			start = end;
		}
		return parts;
	}

	/**
	 * "$1,234.50", "1234.5" and "1234" give 123450, 123450 and 123400; blank or unparsable text
	 * gives 0.
	 */
	public static int parseAmountToCents(String text) {
		double amount = parseDoubleFromCurrencyFormattedString(text);
		return (Double.isNaN(amount) || Double.isInfinite(amount)) ? 0 : (int) Math.round(amount * 100);
	}

	/**
	 * 123450 gives "1234.50": no symbol and no grouping, for a decimal-number field.
	 */
	public static String formatCentsToAmount(int cents) {
		return String.format(Locale.US, "%.2f", cents / 100.0);
	}

	/**
	 * 123450 gives "$1,234.50".
	 */
	public static String formatCentsToCurrency(int cents) {
		return UIDecorator.formatAsCurrency(cents / 100.0).toString();
	}

	/**
	 * Epoch seconds, the given number of hours from now.
	 */
	public static long timestampHoursFromNow(int hours) {
		return System.currentTimeMillis() / 1000L + hours * 3600L;
	}

	public static String filingStatusToString(TaxPayerData.FilingStatus status) {
		return AboutYouTextHelper.getMaritalStatusDisplayName(status);
	}

	/**
	 * Mail body with the app and device details. Only the return id of the access key is included,
	 * never the whole key; auth is null on the login screen.
	 */
	public static String getFeedbackEmailText(Context ctx, AuthorizationResponse auth) {
		StringBuilder text = new StringBuilder("\n\n-----\n");
		try {
			PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
			text.append("App version: ").append(info.versionName).append(" (").append(info.versionCode).append(")\n");
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, "An exception occured", e);
		}
		text.append("Android version: ").append(Build.VERSION.RELEASE).append("\n");
		text.append("Device: ").append(Build.MANUFACTURER).append(" ").append(Build.MODEL).append("\n");
		if (auth != null && auth.mAccessKey != null) {
			String[] keyParts = auth.mAccessKey.split(";");
			if (keyParts.length > 1) {
				text.append("Return id: ").append(keyParts[1]).append("\n");
			}
		}
		return text.toString();
	}

	public static void sendEmail(Activity activity, String to, String subject, String text) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", to, null));
		intent.putExtra(Intent.EXTRA_EMAIL, new String[] { to });
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		activity.startActivity(Intent.createChooser(intent, "Send email"));
	}

	/**
	 * Opens the app's Play Store page, in the browser when no store app is installed.
	 */
	public static void goToStore(Context ctx) {
		String packageName = ctx.getPackageName();
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
		// AppRater passes a plain Context, which can only start an activity in a new task.
		if (!(ctx instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		try {
			ctx.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
			ctx.startActivity(intent);
		}
	}
}
