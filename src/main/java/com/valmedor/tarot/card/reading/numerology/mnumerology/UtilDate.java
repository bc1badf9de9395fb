package com.valmedor.tarot.card.reading.numerology.mnumerology;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class UtilDate {
	/**
	 * Formats in the default locale and time zone; milli 0 with "yyyy-MM-dd" gives "1970-01-01" in
	 * UTC.
	 */
	public static String getStringDateByMilli(long milli, String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format,
				Locale.getDefault());
		// Create a calendar object that will convert the date and time value in
		// milliseconds to date.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(Long.valueOf(milli));
		return sdf.format(calendar.getTime());
	}
}
