/*
 * Turns W2 value objects and simple values into display strings: masked SSN and EIN, a phone
 * number split into three groups, two-line addresses, dates of birth, yes/no text and currency.
 * Every method is a static, stateless formatter, and empty or missing input gives an empty string
 * where the method checks for it.
 */
package com.jaldelio.taxapp.util;

import com.jaldelio.taxapp.model.restclient.valueobject.w2.AddressEntryData;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.AddressObject;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.EINData;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.SSNObject;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UIDecorator {
	public static String maskedSSNDisplay(SSNObject ssn) {
		// Shows only the last SSN part behind a fixed mask, for example "###-##-1234". A null or
		// empty last part gives "".
		return (ssn.mPart3 != null && ssn.mPart3.length() != 0) ? String.format("###-##-%s", ssn.mPart3) : "";
	}

	public static String maskedEINDisplay(EINData ein) {
		// Both EIN parts must be non-empty, for example "12" and "3456789" give "12-3456789".
		return (!"".equals(ein.mPart1) && !"".equals(ein.mPart2)) ? String.format("%s-%s", ein.mPart1, ein.mPart2) : "";
	}

	public static String phoneNumberDisplay(String phoneNum) {
		String[] split = AppUtil.splitPhoneNumber(phoneNum);
		// Expects AppUtil.splitPhoneNumber to return at least three groups, which are joined with
		// dashes.
		return String.format("%s-%s-%s", split[0], split[1], split[2]);
	}

	public static String addressDisplayLine1(AddressObject ao) {
		return ao.mLine1;
	}

	public static String addressDisplayLine1(AddressEntryData ao) {
		return ao.mAddressLine1;
	}

	public static String addressDisplayLine2(AddressEntryData ao) {
		// A null field prints as "null", since String.format does not skip it.
		return String.format("%s, %s %s", ao.mCity, ao.mState, ao.mZip);
	}

	public static String addressDisplayLine2(AddressObject ao) {
		return String.format("%s, %s %s", ao.mCity, ao.mState, ao.mZip);
	}

	public static String dobFormat(Date dob) {
		if (dob == null) {
			return "";
		} else {
			// A new formatter is made on each call, so no SimpleDateFormat instance is shared
			// between threads.
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
			return sdf.format(dob);
		}
	}

	public static String booleanFormatYesNo(boolean value) {
		return value ? "Yes" : "No";
	}

	public static CharSequence formatAsCurrency(Number number) {
		// Uses the device's default locale for the currency symbol and the separators.
		NumberFormat formatter = NumberFormat.getCurrencyInstance();
		return formatter.format(number);
	}
}
