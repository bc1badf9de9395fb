/*
 * Describes the views of one deal row as an abstract data binding. The twelve final fields hold
 * the row's views. The static factories either inflate item_deals_layout or wrap an existing view
 * of it. Both paths go through the data binding runtime with the default binding component, which
 * returns the binding class generated for that layout. Callers therefore get a typed handle to
 * each view without calling findViewById, and the fields never change after the constructor sets
 * them.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Base binding of one deal row: expert picture, name, rating, price and session details.
 */
public abstract class ItemDealsLayoutBinding extends ViewDataBinding {
    public final AppCompatTextView chatHistory;
    public final LinearLayout llBlock;
    public final AppCompatTextView name;
    public final ShapeableImageView profileImg;
    public final AppCompatTextView rate;
    public final AppCompatRatingBar rating;
    public final AppCompatTextView refId;
    public final AppCompatTextView tvConnectVia;
    public final AppCompatTextView tvDateTime;
    public final AppCompatTextView tvDuration;
    public final AppCompatTextView tvPrice;
    public final AppCompatTextView tvVisit;

    public ItemDealsLayoutBinding(DataBindingComponent _bindingComponent, View _root, AppCompatTextView chatHistory, LinearLayout llBlock, AppCompatTextView name, ShapeableImageView profileImg, AppCompatTextView rate, AppCompatRatingBar rating, AppCompatTextView refId, AppCompatTextView tvConnectVia, AppCompatTextView tvDateTime, AppCompatTextView tvDuration, AppCompatTextView tvPrice, AppCompatTextView tvVisit) {
        // The last argument is the number of observable local fields. Zero means the base class
        // registers no listeners, so no observed change ever triggers a rebind of this row.
        super(_bindingComponent, _root, 0);
        this.chatHistory = chatHistory;
        this.llBlock = llBlock;
        this.name = name;
        this.profileImg = profileImg;
        this.rate = rate;
        this.rating = rating;
        this.refId = refId;
        this.tvConnectVia = tvConnectVia;
        this.tvDateTime = tvDateTime;
        this.tvDuration = tvDuration;
        this.tvPrice = tvPrice;
        this.tvVisit = tvVisit;
    }

    public static ItemDealsLayoutBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root's layout_* attributes unresolved.
        // List adapters normally pass the parent through the three-argument overload instead.
        return inflate(inflater, null, false);
    }

    public static ItemDealsLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout and creates the binding that matches its id. root
        // supplies layout params, and it becomes the row's parent when attachToRoot is true.
        return ViewDataBinding.<ItemDealsLayoutBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.item_deals_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ItemDealsLayoutBinding bind(View view) {
        // The runtime chooses the binding class from the layout id given here, not from the view.
        // The view must therefore be the root of an item_deals_layout row for the cast to hold.
        return (ItemDealsLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.item_deals_layout);
    }
}
