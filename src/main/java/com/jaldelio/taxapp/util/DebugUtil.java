/*
 * Debug helpers for the REST layer that print response bodies and objects to standard output.
 * CustomConverter is a Gson-based Retrofit converter that prints each response body in full before
 * handing it to the parent converter. getStringFromInputStream reads a stream into a single
 * string, and dumpJson serializes any object with GsonHelper's Gson, which uses its custom date
 * format.
 */
package com.jaldelio.taxapp.util;

import com.google.gson.Gson;
import com.jaldelio.taxapp.model.restclient.JaldeLioException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.GsonConverter;
import retrofit.mime.TypedInput;

public class DebugUtil {

	/**
	 * Line breaks are dropped, so the lines come back joined with no separator. If a read fails,
	 * the stack trace is printed and the text read up to that point is returned. The reader is
	 * closed, and the stream with it, in every case.
	 */
	public static String getStringFromInputStream(InputStream is) {
		BufferedReader br = null;
		StringBuilder sb = new StringBuilder();
		String line;

		try {
			br = new BufferedReader(new InputStreamReader(is));
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return sb.toString();
	}

	public static class CustomConverter extends GsonConverter {
		private static final String TAG = "RetrofitCustomConverter";

		public CustomConverter(Gson gson) {
			super(gson);
		}

		@Override
		public Object fromBody(TypedInput body, Type type) throws ConversionException {
			// Reads the body stream before the parent converter parses it, so parsing relies on
			// body.in() returning readable data a second time.
			debugConverter(body);
			return super.fromBody(body, type);
		}
	}

	public static void printW2ModelErrors(JaldeLioException e) {
		System.out.println("-> JaldeLioException: status code: " + e.getStatus());
		if (e.getJsonError() != null && e.getJsonError().mDataObject == null) {
		}
	}

	public static void debugConverter(TypedInput body) {
		try {
			String stringFromInputStream = getStringFromInputStream(body.in());
			System.out.println("got: " + stringFromInputStream);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Dates are written in GsonHelper's seven-digit-fraction form with a colon in the offset, not
	 * Gson's default date form.
	 */
	public static void dumpJson(Object jsonSerializable) {
		GsonHelper gh = new GsonHelper();
		Gson gson = gh.getGson();
		System.out.println(gson.toJson(jsonSerializable));
	}
}
