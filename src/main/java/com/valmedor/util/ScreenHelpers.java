package com.valmedor.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmedor.rest.client.RetrofitFactory;
import com.valmedor.rest.viewModel.ApiViewModel;

/**
 * Small shared helpers of the screens and the ApiViewModel fetchers: the Retrofit service for a
 * base URL, the empty-field check of the forms, row inflation and a two-part StringBuilder.
 */
public final class ScreenHelpers {

    private ScreenHelpers() {
    }

    /** Service of type cls on the factory's Retrofit for baseUrl, with the view model's context. */
    public static <T> T createService(ApiViewModel viewModel, RetrofitFactory factory, String baseUrl, Class<T> cls) {
        return factory.createService(viewModel, baseUrl, cls);
    }

    /** True when the field shows no text other than blanks. */
    public static boolean isEmpty(TextView view) {
        return view.getText().toString().trim().length() == 0;
    }

    /** Inflates the layout from the parent's context. */
    public static View inflate(ViewGroup viewGroup, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, root, attachToRoot);
    }

    public static StringBuilder builderOf(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
