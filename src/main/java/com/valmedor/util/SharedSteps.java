package com.valmedor.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;
import com.google.gson.Gson;
import com.valmedor.AppController;
import com.valmedor.model.response.PlanViewModel;

import java.lang.reflect.Type;

/**
 * Small shared steps that many classes repeat:
 * Firebase child paths, log lines built from a prefix and a value, Gson parsing, row inflation,
 * form field checks, a plan's discount and cashback, and an error message dialog.
 */
public final class SharedSteps {

    private SharedSteps() {
    }

    // ---- Gson ----

    public static <T> T fromJson(Class<T> cls, String json) {
        return new Gson().fromJson(json, cls);
    }

    public static <T> T fromJson(String json, Type type) {
        return new Gson().fromJson(json, type);
    }

    // ---- views ----

    /** Inflates a row layout from the parent's context; parentName names the checked parameter. */
    public static View inflateRow(ViewGroup parent, String parentName, int layoutId, ViewGroup root, boolean attachToRoot) {
        if (parent == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + parentName);
        }
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    public static View findView(int id, View rootView) {
        return rootView.findViewById(id);
    }

    /** The field's text without surrounding blanks. */
    public static String trimmedText(TextView view) {
        return view.getText().toString().trim();
    }

    /** True when the field holds only blanks. */
    public static boolean isBlank(TextView view) {
        return trimmedText(view).length() == 0;
    }

    /** Length of the text without surrounding blanks. */
    public static int trimmedLength(String text) {
        return text == null ? 0 : text.trim().length();
    }

    // ---- Firebase paths ----

    /** reference/id/child; an empty child stops at reference/id. */
    public static DatabaseReference childPath(Object id, DatabaseReference reference, String child) {
        DatabaseReference node = reference.child(String.valueOf(id));
        return child == null || child.isEmpty() ? node : node.child(child);
    }

    /** reference/id/first/second/third; an empty part is skipped. */
    public static DatabaseReference childPath(Object id, DatabaseReference reference, String first, String second, String third) {
        DatabaseReference node = childPath(id, reference, first);
        if (second != null && !second.isEmpty()) {
            node = node.child(second);
        }
        if (third != null && !third.isEmpty()) {
            node = node.child(third);
        }
        return node;
    }

    // ---- plans ----

    /** The plan's coupon discount, 0 when it has none. */
    public static double discountOf(PlanViewModel plan) {
        return plan.getDiscount() == null ? 0.0 : plan.getDiscount();
    }

    /** The plan's cashback, 0 when it has none. */
    public static double cashbackOf(PlanViewModel plan) {
        return plan.getCashback() == null ? 0.0 : plan.getCashback();
    }

    // ---- messages ----

    /** Shows the string resource in the app's message dialog. */
    public static void showMessage(Context context, int resId, String expression, Context target) {
        String message = context.getString(resId);
        ConstantKt.showMessageDialog(target, message);
    }

    // ---- log lines ----

    public static String logLine(Logger logger, String prefix, Object value) {
        return prefix + value;
    }

    public static String logLine(String prefix, long value, Logger logger) {
        return prefix + value;
    }

    public static void logInt(String prefix, int value, Logger logger, String tag) {
        Logger.writeLog(tag, prefix + value);
    }

    public static void logValue(String prefix, Object value, Logger logger, String tag) {
        Logger.writeLog(tag, prefix + value);
    }

    /** Logs the message and returns the application. */
    public static AppController logAndGetApp(Logger logger, String tag, String message) {
        Logger.writeLog(tag, message);
        return AppController.getInstance();
    }
}
