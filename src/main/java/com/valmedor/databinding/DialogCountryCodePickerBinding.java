/*
 * Gives typed access to four views of the dialog_country_code_picker layout: two image views, a
 * RecyclerView and an editable search field. Instances come from inflate or bind, which pass the
 * layout id and the default component to ViewDataBinding. A subclass supplies the views to the
 * constructor by position, so parameter order must match its casts.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogCountryCodePickerBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView backButton;
    public final androidx.appcompat.widget.AppCompatImageView clearButton;
    public final androidx.recyclerview.widget.RecyclerView countryList;
    public final AppCompatEditText searchEditText;

    public DialogCountryCodePickerBinding(DataBindingComponent _bindingComponent, View _root, AppCompatImageView backButton, AppCompatImageView clearButton,
                                          RecyclerView countryList, AppCompatEditText searchEditText) {
        // No observable local fields for this binding.
        super(_bindingComponent, _root, 0);
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.countryList = countryList;
        this.searchEditText = searchEditText;
    }

    /**
     * Null parent and no attach: the caller must add the returned root itself.
     */
    public static DialogCountryCodePickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The component is null unless set with DataBindingUtil.setDefaultComponent; attachToRoot true
     * adds the new root to root.
     */
    public static DialogCountryCodePickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogCountryCodePickerBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.dialog_country_code_picker, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated dialog_country_code_picker layout for the cast to
     * hold.
     */
    public static DialogCountryCodePickerBinding bind(View view) {
        return (DialogCountryCodePickerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.dialog_country_code_picker);
    }
}
