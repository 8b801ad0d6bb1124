package com.jaldelio.taxapp.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GsonHelper {
	private static final DateFormat TIME_FORMAT = new SimpleDateFormat("hh:mm:ss a");
	/**
	 * This pattern has no zone, so text is read in the device's default time zone.
	 */
	public static DateFormat S_ISO8601LOCAL = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

	public Gson getGson() {
		GsonBuilder builder = new GsonBuilder();
		// Reads go to UTCDateDeserializer and writes to UTCDateSerializer. Each adapter passes the
		// other direction on to the next one registered for Date.
		builder.registerTypeAdapter(Date.class, new UTCDateDeserializer());
		builder.registerTypeAdapter(Date.class, new UTCDateSerializer());
		return builder.create();
	}

	public class UTCDateDeserializer implements JsonDeserializer<Date> {

		@Override
		public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			String dateStr = json.getAsString();
			Date d = null;
			// This sentinel becomes null. Other text is tried as a full date-time, then as a time
			// of day only. For example, "02:30:15 PM" gives 14:30:15 on the epoch day. Text
			// matching neither also returns null.
			// Each parse works on a copy, since a SimpleDateFormat is not safe to share between
			// threads.
			if (!dateStr.equals("0001-01-01T00:00:00")) {
				try {
					d = ((DateFormat) S_ISO8601LOCAL.clone()).parse(dateStr);
				} catch (ParseException e) {
					try {
						d = ((DateFormat) TIME_FORMAT.clone()).parse(dateStr);
					} catch (ParseException e1) {
						e1.printStackTrace();
					}
				}
			}
			return d;
		}
	}

	public class UTCDateSerializer implements JsonSerializer<Date> {

		@Override
		public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
			// Seven fraction digits, so 123 ms prints as "1230000", and the device's offset at
			// that date: Z prints "-0500", which is written as "-05:00".
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'0000'Z");
			String text = sdf.format(src);
			return new JsonPrimitive(text.substring(0, text.length() - 2) + ":" + text.substring(text.length() - 2));
		}
	}
}
