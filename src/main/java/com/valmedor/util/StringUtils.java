package com.valmedor.util;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.valmedor.tarot.card.reading.numerology.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Text helpers of the screens: amounts and prices (two decimals at most, dot separator),
 * currency symbols (currency 1 is INR, any other id USD, as in Utils.getCurrencySymbol), the
 * USD to INR conversion ("usd_to_inr" pref, applied for currency 1), HTML text and clean-up of
 * the user's message text. Amounts may be given as numbers or as text; null or unparseable
 * amounts count as 0.
 */
public class StringUtils {

    private static final Pattern EMAIL_PATTERN =
            Pattern.compile("^[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{2,}$");
    private static final Pattern CONTACT_PATTERN =
            Pattern.compile("(\\d[\\s\\-]?){10,}|[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{2,}|https?://|www\\.");

    // ---- numbers ----

    public static double toDouble(Object amount) {
        if (amount == null) {
            return 0.0;
        }
        if (amount instanceof Number) {
            return ((Number) amount).doubleValue();
        }
        try {
            // Text is trimmed and every comma is dropped first, so " 1,234.50 " parses as 1234.5;
            // parseDouble also accepts "NaN" and "Infinity", which round later turns into 0.0.
            return Double.parseDouble(amount.toString().trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    private static double round(double value, int places) {
        // BigDecimal cannot hold NaN or an infinity, and its constructor would throw
        // NumberFormatException, so these become 0.0.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return 0.0;
        }
        // Building from Double.toString rounds the shortest decimal form: 1.005 rounds up to 1.01,
        // while the exact binary value of 1.005 lies just below it and would give 1.0.
        return new BigDecimal(Double.toString(value)).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    /** Two decimals at most, no trailing zeros: 12.5 gives "12.5", 12.0 gives "12". */
    private static String format(Object amount) {
        // US symbols fix a dot separator and ASCII digits whatever the device locale; "0.##" has
        // no grouping and at most two fraction digits, so 1234.5 gives "1234.5". DecimalFormat is
        // not thread-safe, so each call builds its own.
        DecimalFormat df = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
        // Rounding half up first settles ties before DecimalFormat's default half-even rounding:
        // 2.125 becomes 2.13 and prints "2.13", where half-even alone would print "2.12".
        return df.format(round(toDouble(amount), 2));
    }

    public static String formatAmount(Object amount) {
        return format(amount);
    }

    /**
     * The Context is not read, here or in the other overloads below that take one and only call
     * format; the result depends on the amount alone.
     */
    public static String formatAmount(Context context, Object amount) {
        return format(amount);
    }

    /**
     * The amount is formatted before the symbol goes in front: with currency id 1 and a Context,
     * 12.5 gives the inr_currency_symbol text followed by "12.5".
     */
    public static String formatAmount(Context context, Object currencyId, Object amount) {
        return withCurrency(context, currencyId, format(amount));
    }

    public static String formatPrice(Object amount) {
        return format(amount);
    }

    public static String formatPrice(Context context, Object amount) {
        return format(amount);
    }

    public static String formatPrice(Context context, Object currencyId, Object amount) {
        return withCurrency(context, currencyId, format(amount));
    }

    public static String formatDecimal(Object amount) {
        return format(amount);
    }

    public static String formatBalance(Object amount) {
        return format(amount);
    }

    public static String formatNumber(Object amount) {
        return format(amount);
    }

    public static String formatRounded(Object amount) {
        return format(amount);
    }

    public static String formatRating(Object rating) {
        return format(rating);
    }

    public static String formatFloatAmount(Context context, Object amount) {
        return format(amount);
    }

    public static String formatPriceAmount(Context context, Object amount) {
        return format(amount);
    }

    public static String formatRate(Context context, Object rate) {
        return format(rate);
    }

    public static String formatDouble(Context context, Object amount) {
        return format(amount);
    }

    public static String toStringValue(Object amount) {
        return format(amount);
    }

    /**
     * No rounding here: the full double is written without an exponent or trailing zeros, so
     * 1.23456 gives "1.23456" where format gives "1.23", and 1.0E7 gives "10000000".
     */
    public static String toPlainString(Object amount) {
        return new BigDecimal(Double.toString(toDouble(amount))).stripTrailingZeros().toPlainString();
    }

    public static String roundOrZero(Object amount) {
        return format(amount);
    }

    /**
     * Returns a double rounded half up to two places, so 12.345 gives 12.35; roundAmount,
     * roundValue, roundRate and normalizeAmount do the same.
     */
    public static double roundPrice(Object amount) {
        return round(toDouble(amount), 2);
    }

    public static double roundAmount(Object amount) {
        return round(toDouble(amount), 2);
    }

    public static double roundValue(Object value) {
        return round(toDouble(value), 2);
    }

    public static double roundRate(Object rate) {
        return round(toDouble(rate), 2);
    }

    /**
     * Zero places with HALF_UP rounds ties away from zero: 2.5 gives 3.0 and -2.5 gives -3.0.
     */
    public static double roundOff(Object value) {
        return round(toDouble(value), 0);
    }

    public static double normalizeAmount(Object amount) {
        return round(toDouble(amount), 2);
    }

    // ---- currency ----

    /** Currency id from a number, a numeric text or a currency code; null reads the CURRENCY_ID pref. */
    private static int currencyOf(Context context, Object currencyId) {
        // intValue truncates a fractional id, so 1.9 counts as currency 1.
        if (currencyId instanceof Number) {
            return ((Number) currencyId).intValue();
        }
        if (currencyId != null) {
            String text = currencyId.toString().trim();
            try {
                // Numeric text is trimmed first, so " 2 " gives 2; any integer passes through
                // unchecked, and symbolOf treats every id but 1 as USD.
                return Integer.parseInt(text);
            } catch (NumberFormatException e) {
                // Only "INR" in any letter case, or the rupee sign, maps to 1; any other code,
                // such as "USD" or "EUR", maps to 2.
                return text.equalsIgnoreCase("INR") || text.equals("\u20B9") ? 1 : 2;
            }
        }
        return context == null ? 1 : AppPref.getIntPref(context, "CURRENCY_ID");
    }

    private static String symbolOf(Context context, Object currencyId) {
        int currency = currencyOf(context, currencyId);
        // Without a Context the string resources cannot be read, so fixed rupee and dollar signs
        // are used; with one, the resource texts are returned.
        if (context == null) {
            return currency == 1 ? "\u20B9" : "$";
        }
        return context.getString(currency == 1 ? R.string.inr_currency_symbol : R.string.usd_currency_symbol);
    }

    /** The currency symbol of currencyId followed by the text as given. */
    public static String withCurrency(Context context, Object currencyId, Object text) {
        // The text is not formatted here, so "12.50" stays "12.50"; null text gives the bare
        // symbol.
        return symbolOf(context, currencyId) + (text == null ? "" : text.toString());
    }

    public static String formatWithCurrency(Context context, Object currencyId, Object text) {
        return withCurrency(context, currencyId, text);
    }

    public static String formatCurrency(Context context, Object currencyId, Object text) {
        return withCurrency(context, currencyId, text);
    }

    /** The user's currency symbol followed by the formatted amount. */
    public static String formatCurrency(Context context, Object amount) {
        return withCurrency(context, null, format(amount));
    }

    public static String addCurrencySymbol(Context context, Object currencyId, Object text) {
        return withCurrency(context, currencyId, text);
    }

    public static String getPriceWithCurrency(Context context, Object currencyId, Object text) {
        return withCurrency(context, currencyId, text);
    }

    public static String formatPriceWithCurrency(Context context, Object currencyId, Object text) {
        return withCurrency(context, currencyId, text);
    }

    public static String formatAmountWithCurrency(Context context, Object currencyId, Object text) {
        return withCurrency(context, currencyId, text);
    }

    public static String withCurrencySymbol(Context context, Object currencyId, Object text) {
        return withCurrency(context, currencyId, text);
    }

    public static String formatCurrencyText(Context context, Object currencyId, Object text) {
        return withCurrency(context, currencyId, text);
    }

    public static String formatCurrencyValue(Context context, Object currencyId, Object text) {
        return withCurrency(context, currencyId, text);
    }

    public static String formatChargeWithCurrency(Context context, Object currencyId, Object text) {
        return withCurrency(context, currencyId, text);
    }

    public static String getAmountWithCurrency(Context context, Object currencyId, Object text) {
        return withCurrency(context, currencyId, text);
    }

    public static String formatCashback(Context context, Object currencyId, Object text) {
        return withCurrency(context, currencyId, text);
    }

    /** The formatted charge; its one caller puts the user's currency symbol before it. */
    public static String getCurrencySymbol(Context context, Object charge) {
        return format(charge);
    }

    public static String formatCharge(Context context, Object charge) {
        return withCurrency(context, null, format(charge));
    }

    public static String formatCharge(Context context, Object currencyId, Object charge) {
        return withCurrency(context, currencyId, format(charge));
    }

    public static String getChargeLabel(Context context, Object viewerType, Object charge) {
        return withCurrency(context, null, format(charge));
    }

    /** The rate for a charge (converted to the user's currency), formatted. */
    public static String chargeForRate(Context context, Object rate) {
        // getConvertedPrice returns the parsed rate unchanged, so this equals format(rate):
        // "7.499" rounds to 7.5 and prints "7.5".
        return format(getConvertedPrice(context, rate));
    }

    /**
     * An amount in the user's currency: the backend quotes rates and prices in the user's currency
     * (rupees for currency 1), so the amount is kept; "usd_to_inr" only converts dollars for tracking.
     */
    public static double getConvertedPrice(Context context, Object amount) {
        return toDouble(amount);
    }

    public static double getConvertedRate(Context context, Object rate) {
        return getConvertedPrice(context, rate);
    }

    public static double getConvertedAmount(Context context, Object amount) {
        return getConvertedPrice(context, amount);
    }

    public static double convertRate(Context context, Object rate) {
        return getConvertedPrice(context, rate);
    }

    public static double convertToLocalCurrency(Context context, Object amount) {
        return getConvertedPrice(context, amount);
    }

    // ---- HTML and styled text ----

    public static Spanned fromHtml(String html) {
        // Null becomes an empty string, so an empty Spanned comes back; the two-argument
        // Html.fromHtml exists from API level 24.
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    public static Spanned toSpanned(String html) {
        return fromHtml(html);
    }

    public static Spanned htmlToSpanned(String html) {
        return fromHtml(html);
    }

    public static Spanned toHtml(String html) {
        return fromHtml(html);
    }

    public static Spanned styleText(String html) {
        return fromHtml(html);
    }

    public static Spanned formatText(String html) {
        return fromHtml(html);
    }

    public static Spanned toStyledText(String html) {
        return fromHtml(html);
    }

    public static Spanned formatLabel(String html) {
        return fromHtml(html);
    }

    public static Spanned toDisplayText(String html) {
        return fromHtml(html);
    }

    public static Spanned formatHtml(String html) {
        return fromHtml(html);
    }

    public static Spanned toSpannedText(String html) {
        return fromHtml(html);
    }

    /** Shows the HTML text with its links clickable. */
    public static void setLinkedText(Context context, TextView textView, String html) {
        if (textView == null) {
            return;
        }
        textView.setText(fromHtml(html));
        // Without LinkMovementMethod, the URL spans from fromHtml are drawn but do not react to
        // taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void setPrivacyText(Context context, TextView textView, String html) {
        setLinkedText(context, textView, html);
    }

    public static void setTermsText(Context context, TextView textView, String html) {
        setLinkedText(context, textView, html);
    }

    public static void setClickableText(Context context, TextView textView, String html) {
        setLinkedText(context, textView, html);
    }

    public static void setSupportText(Context context, TextView textView, String html) {
        setLinkedText(context, textView, html);
    }

    public static void setLinkText(Context context, TextView textView, String html) {
        setLinkedText(context, textView, html);
    }

    public static void setTermsAndPrivacyText(Context context, TextView textView, String html) {
        setLinkedText(context, textView, html);
    }

    public static void setHtmlText(Context context, TextView textView, String html) {
        setLinkedText(context, textView, html);
    }

    // ---- plain text ----

    public static boolean isValidEmail(CharSequence email) {
        return email != null && EMAIL_PATTERN.matcher(email.toString().trim()).matches();
    }

    public static boolean isEmailValid(CharSequence email) {
        return isValidEmail(email);
    }

    public static boolean isBlank(CharSequence text) {
        // String.trim removes only characters up to U+0020, so text made of non-breaking spaces is
        // not blank.
        return text == null || text.toString().trim().isEmpty();
    }

    public static boolean equals(String first, String second, boolean ignoreCase) {
        if (first == null || second == null) {
            return first == second;
        }
        return ignoreCase ? first.equalsIgnoreCase(second) : first.equals(second);
    }

    /** First letter upper case, the rest lower case. */
    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        // Only the first UTF-16 unit is upper-cased, so "hELLO" gives "Hello"; the default
        // locale's case rules apply, such as Turkish mapping "i" to a dotted capital.
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1).toLowerCase(Locale.getDefault());
    }

    /** Writes the ASCII digits with the digits of the default locale. */
    public static String localizeDigits(String text) {
        if (text == null) {
            return null;
        }
        // Each ASCII digit is shifted by its offset from '0' onto the locale's zero digit, so '7'
        // becomes zero + 7; this needs the locale's ten digits to be consecutive.
        char zero = DecimalFormatSymbols.getInstance(Locale.getDefault()).getZeroDigit();
        if (zero == '0') {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            sb.append(c >= '0' && c <= '9' ? (char) (zero + (c - '0')) : c);
        }
        return sb.toString();
    }

    /** Drops emoji and other characters outside the basic multilingual plane or in symbol blocks. */
    public static String removeEmoji(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            // codePointAt joins a surrogate pair into one code point and charCount steps over both
            // units, so a pair is never split.
            int cp = text.codePointAt(i);
            i += Character.charCount(cp);
            int type = Character.getType(cp);
            // Drops any code point above U+FFFF, which holds most emoji but also rare ideographs,
            // plus OTHER_SYMBOL characters such as ©, lone surrogates, the zero-width joiner and
            // variation selectors; "Hi 😀!" gives "Hi !".
            if (Character.isSupplementaryCodePoint(cp) || type == Character.OTHER_SYMBOL || type == Character.SURROGATE
                    || cp == 0x200D || (cp >= 0xFE00 && cp <= 0xFE0F)) {
                continue;
            }
            sb.appendCodePoint(cp);
        }
        return sb.toString();
    }

    public static String collapseSpaces(String text) {
        // Only runs of the space character shrink, so "a   b" gives "a b", while tabs, newlines
        // and the ends are left as they are.
        return text == null ? null : text.replaceAll(" {2,}", " ");
    }

    public static String collapseWhitespace(String text) {
        // Every whitespace run, newlines included, becomes one space before trimming, so "\n
        // a\t\tb \n" gives "a b".
        return text == null ? null : text.replaceAll("\\s+", " ").trim();
    }

    public static String stripNewlines(String text) {
        // Each run of CR and LF becomes one space, so "a\r\nb" and "a\n\nb" both give "a b"; other
        // spaces stay.
        return text == null ? null : text.replaceAll("[\\r\\n]+", " ");
    }

    public static String normalizeText(String text) {
        return text == null ? "" : text.trim();
    }

    /** Escapes the HTML special characters. */
    public static String escapeHtml(String text) {
        if (text == null) {
            return null;
        }
        // The ampersand goes first so the entities added after it are not escaped again: "a<b &
        // 'c'" gives "a&lt;b &amp; &#39;c&#39;".
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    public static String escapeMarkup(String text) {
        return escapeHtml(text);
    }

    public static String escapeText(String text) {
        return escapeHtml(text);
    }

    /** Line breaks as HTML breaks, for sending a message body. */
    public static String encodeForSubmit(String text) {
        // Only LF is replaced, so "a\r\nb" gives "a\r<br/>b"; the text is not HTML-escaped here.
        return text == null ? null : text.replace("\n", "<br/>");
    }

    /** True when the message shares contact details: a phone number, an e-mail address or a link. */
    public static boolean containsBlockedWord(String text) {
        return text != null && CONTACT_PATTERN.matcher(text).find();
    }
}
