/*
 * Formats epoch milliseconds with a caller-given SimpleDateFormat pattern in the default locale.
 */
package com.valmedor.valmedor.tarotutil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class UtilDate {
    public static String formatDate(long date, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(date));
    }
}
