/*
 * Holds typed references to the views of the filter_bottom_sheet_layout layout so callers avoid
 * repeated lookups. inflate creates the layout detached, optionally adds it to a parent, and hands
 * the root to bind. bind looks up each required child by id in a fixed order and either builds the
 * binding or throws, naming the first id it could not find. Every field is final and set once by
 * the constructor, and getRoot returns the layout's root LinearLayout.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmedor.tarot.card.reading.numerology.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * concrete layout class.
 */
public final class FilterBottomSheetLayoutBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts whatever view it is given to LinearLayout, so a
     * layout with another root type fails there with ClassCastException.
     */
    public final LinearLayout rootView;

    public final AppCompatImageView crossImage;

    public final LinearLayout selectClearLayout;

    public final LinearLayout sideContentLayout;

    /**
     * filterList and optionList are separate RecyclerViews; this class only holds them and sets no
     * adapter or layout manager on either.
     */
    public final RecyclerView filterList;

    public final RecyclerView optionList;

    public final AppCompatTextView applyText;

    public final AppCompatTextView clearText;

    public final AppCompatTextView filterText;

    public final AppCompatTextView resetText;

    public final AppCompatTextView selectAllText;

    public final View firstDivider;

    public final View secondDivider;

    public final View thirdDivider;

    /**
     * Stores each reference exactly as passed, with no null checks. bind only calls it after every
     * lookup has returned non-null, so direct callers must keep that rule themselves.
     */
    public FilterBottomSheetLayoutBinding(LinearLayout rootView, AppCompatImageView crossImage,
            LinearLayout selectClearLayout, LinearLayout sideContentLayout,
            RecyclerView filterList, RecyclerView optionList, AppCompatTextView applyText,
            AppCompatTextView clearText, AppCompatTextView filterText,
            AppCompatTextView resetText, AppCompatTextView selectAllText,
            View firstDivider, View secondDivider, View thirdDivider) {
        this.rootView = rootView;
        this.crossImage = crossImage;
        this.selectClearLayout = selectClearLayout;
        this.sideContentLayout = sideContentLayout;
        this.filterList = filterList;
        this.optionList = optionList;
        this.applyText = applyText;
        this.clearText = clearText;
        this.filterText = filterText;
        this.resetText = resetText;
        this.selectAllText = selectAllText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Walks the required ids one at a time, each lookup nested inside the previous one's success,
     * so the first missing view skips all later lookups. Before each lookup, id is set to the id
     * about to be searched, which lets the single throw at the end report exactly which view was
     * missing.
     */
    public static FilterBottomSheetLayoutBinding bind(View rootView) {
        int id;
        id = R.id.iv_cross;
        AppCompatImageView crossImage = ViewBindings.findChildViewById(rootView, R.id.iv_cross);
        if (crossImage != null) {
            id = R.id.ll_bottom;
            // A missing ll_bottom aborts binding at this point, and id already holds
            // R.id.ll_bottom for the error message.
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, R.id.ll_bottom);
            if (bottomLayout != null) {
                id = R.id.ll_child;
                LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.ll_child);
                if (linearLayout != null) {
                    id = R.id.ll_select_clear;
                    LinearLayout selectClearLayout = ViewBindings.findChildViewById(rootView, R.id.ll_select_clear);
                    if (selectClearLayout != null) {
                        id = R.id.ll_side_content;
                        LinearLayout sideContentLayout = ViewBindings.findChildViewById(rootView, R.id.ll_side_content);
                        if (sideContentLayout != null) {
                            id = R.id.rv_filter;
                            RecyclerView filterList = ViewBindings.findChildViewById(rootView, R.id.rv_filter);
                            if (filterList != null) {
                                id = R.id.rv_option;
                                RecyclerView optionList = ViewBindings.findChildViewById(rootView, R.id.rv_option);
                                if (optionList != null) {
                                    id = R.id.tv_apply;
                                    AppCompatTextView applyText = ViewBindings.findChildViewById(rootView, R.id.tv_apply);
                                    if (applyText != null) {
                                        id = R.id.tv_clear;
                                        AppCompatTextView clearText = ViewBindings.findChildViewById(rootView, R.id.tv_clear);
                                        if (clearText != null) {
                                            id = R.id.tv_filter;
                                            AppCompatTextView filterText = ViewBindings.findChildViewById(rootView, R.id.tv_filter);
                                            if (filterText != null) {
                                                id = R.id.tv_reset;
                                                AppCompatTextView resetText = ViewBindings.findChildViewById(rootView, R.id.tv_reset);
                                                if (resetText != null) {
                                                    id = R.id.tv_select_all;
                                                    AppCompatTextView selectAllText = ViewBindings.findChildViewById(rootView, R.id.tv_select_all);
                                                    if (selectAllText != null) {
                                                        id = R.id.view1;
                                                        View firstDivider = ViewBindings.findChildViewById(rootView, R.id.view1);
                                                        if (firstDivider != null) {
                                                            id = R.id.view2;
                                                            View secondDivider = ViewBindings.findChildViewById(rootView, R.id.view2);
                                                            if (secondDivider != null) {
                                                                id = R.id.view3;
                                                                View thirdDivider = ViewBindings.findChildViewById(rootView, R.id.view3);
                                                                if (thirdDivider != null) {
                                                                    // Reached only when all 15 lookups succeeded. The
                                                                    // cast of rootView to LinearLayout happens after the
                                                                    // lookups, so a wrong root type is only reported for
                                                                    // a layout that has every child.
                                                                    return new FilterBottomSheetLayoutBinding((LinearLayout) rootView, crossImage, selectClearLayout, sideContentLayout,
                                                                            filterList, optionList, applyText, clearText, filterText, resetText, selectAllText, firstDivider, secondDivider, thirdDivider);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup falls through the closing braces to here, and id still holds the id
        // that was being searched. For example, if tv_apply is absent, id equals R.id.tv_apply and
        // getResourceName turns it into its package:type/entry name for the message. Throwing
        // instead of returning null means callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }

    /**
     * Convenience overload with no parent, so the root gets no layout params from a parent and is
     * never attached.
     */
    public static FilterBottomSheetLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FilterBottomSheetLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true. Passing parent still lets the
        // inflater build layout params for the root, the manual addView below does the attaching,
        // and bind always receives the layout's own root rather than the parent.
        View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.filter_bottom_sheet_layout, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}
