/*
 * Small static helpers for UI and Parcel code: building strings, setting TextView text and
 * colours, and filling Bundles, maps and sets. The helpers share no state, and several mutate the
 * caller's StringBuilder, collection or view rather than returning a new one.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.ui.TransactionHistorAdapter;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class AppUiHelpers {
    /**
     * Tints the drawable with detail_dialog_color from the adapter's context. The text is then
     * coloured pink when i is in the adapter's negativeTypes set and green otherwise.
     */
    public static void applyTintAndColor(TransactionHistorAdapter adapter, Drawable drawable, int i, TextView textView) {
        drawable.setTint(ContextCompat.getColor(adapter.context, R.color.detail_dialog_color));
        Integer boxed = Integer.valueOf(i);
        if (TransactionHistorAdapter.negativeTypes.contains(boxed)) {
            textView.setTextColor(ContextCompat.getColor(adapter.context, R.color.colorPink));
        } else {
            textView.setTextColor(ContextCompat.getColor(adapter.context, R.color.colorGreen));
        }
    }

    /**
     * A null Double is appended as the text null, as StringBuilder.append(Object) does.
     */
    public static void appendValues(StringBuilder sb, Double first, String separator, Double second, String suffix) {
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        sb.append(suffix);
    }

    public static void appendToView(StringBuilder sb, String text, TextView textView) {
        sb.append(text);
        textView.setText(sb.toString());
    }

    public static void appendAndSetText(StringBuilder sb, String text, TextView textView) {
        sb.append(text);
        textView.setText(sb.toString());
    }

    /**
     * Adds one string read from the parcel; the set ignores a repeated string but keeps first-seen
     * order. Returns the advanced counter, so i = 2 with increment 1 gives 3.
     */
    public static int readStringIntoSet(Parcel parcel, LinkedHashSet set, int i, int increment) {
        set.add(parcel.readString());
        return i + increment;
    }

    public static Drawable setTextAndImage(ViewComponentManager.FragmentContextWrapper context, int textRes, TextView textView, ImageView imageView, int imageRes) {
        textView.setText(context.getString(textRes));
        imageView.setImageResource(imageRes);
        return imageView.getBackground();
    }

    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * Offset 1 gives the last element and offset 2 the one before it; offset 0, or an offset above
     * the size, throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(int offset, ArrayList list) {
        return list.get(list.size() - offset);
    }

    /**
     * Starts at start and drops endTrim characters from the end: for abcdef with start 1 and
     * endTrim 2 it returns substring(1, 4), which is bcd. It throws if start is past that end.
     */
    public static String substringTrimEnd(int endTrim, int start, String text) {
        return text.substring(start, text.length() - endTrim);
    }

    public static String concatInt(int number, String prefix) {
        return new StringBuilder(prefix).append(number).toString();
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    public static String appendAndBuild(String text, String suffix, StringBuilder sb) {
        // A null text throws NullPointerException here.
        sb.append(text.toString());
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendIntChar(StringBuilder sb, int number, char c) {
        sb.append(number);
        sb.append(c);
        return sb.toString();
    }

    public static String appendLongString(StringBuilder sb, long value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * The append order differs from the parameter order (first, second, number, suffix), so (5, a,
     * b, !) adds ab5!.
     */
    public static void appendFourParts(int number, String first, String second, String suffix, StringBuilder sb) {
        sb.append(first);
        sb.append(second);
        sb.append(number);
        sb.append(suffix);
    }

    /**
     * Advances the iterator by one element and returns, rather than throws, a new
     * ClassCastException for the caller to throw. An empty iterator throws NoSuchElementException,
     * and a null element throws NullPointerException.
     */
    public static ClassCastException unexpectedElement(Iterator iterator) {
        iterator.next().getClass();
        return new ClassCastException();
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static String concatUri(Uri uri, String prefix) {
        return new StringBuilder(prefix).append(uri).toString();
    }

    public static Map mapOfPair(String key, Map map) {
        return MapsKt.mapOf(new Pair(key, map));
    }

    public static void putTwoEntries(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        map.put(firstKey, Integer.valueOf(firstValue));
        map.put(secondKey, Integer.valueOf(secondValue));
    }

    /**
     * A null second throws NullPointerException on unboxing after first has already been written;
     * readers must read the two ints in this order.
     */
    public static void writeIntPair(Parcel parcel, int first, Integer second) {
        parcel.writeInt(first);
        parcel.writeInt(second.intValue());
    }

    public static void setTextInt(TextView textView, int value) {
        // The number is concatenated into a String so it shows as text; TextView.setText(int)
        // would instead treat it as a string resource id.
        textView.setText("" + value);
    }
}
