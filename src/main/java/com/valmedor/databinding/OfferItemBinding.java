/*
 * Declares typed view fields for the offer row and static entry points that build it through the
 * data-binding runtime rather than by direct lookups. inflate and bind both pass the default
 * DataBindingComponent, and the runtime's mapping for the offer_item layout picks the concrete
 * object. Because the class is abstract, every instance a caller receives is a subclass.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of one offer row: deal type, offer text, rating, expiry and prices.
 */
public abstract class OfferItemBinding extends ViewDataBinding {
    public final RatingBar astroRating;
    public final LinearLayout llRating;
    public final ConstraintLayout mainLayout;
    public final AppCompatTextView tvDealType;
    public final TextView tvOffer;
    public final AppCompatTextView tvMin;
    public final AppCompatTextView tvExpireIn;
    public final AppCompatTextView tvExpiry;
    public final AppCompatTextView tvOperation;
    public final AppCompatTextView tvNewOfferPrice;

    public OfferItemBinding(DataBindingComponent _bindingComponent, View _root, RatingBar astroRating, LinearLayout llRating, ConstraintLayout mainLayout, AppCompatTextView tvDealType, TextView tvOffer, AppCompatTextView tvMin, AppCompatTextView tvExpireIn, AppCompatTextView tvExpiry, AppCompatTextView tvOperation, AppCompatTextView tvNewOfferPrice) {
        // The trailing 0 is the number of local observable fields the base class tracks, so this
        // level watches no observable variables for changes.
        super(_bindingComponent, _root, 0);
        this.astroRating = astroRating;
        this.llRating = llRating;
        this.mainLayout = mainLayout;
        this.tvDealType = tvDealType;
        this.tvOffer = tvOffer;
        this.tvMin = tvMin;
        this.tvExpireIn = tvExpireIn;
        this.tvExpiry = tvExpiry;
        this.tvOperation = tvOperation;
        this.tvNewOfferPrice = tvNewOfferPrice;
    }

    public static OfferItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OfferItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Attachment here is left to inflateInternal, which passes attachToRoot on to the
        // inflater. A null root with attachToRoot false is what the one-argument form supplies.
        return ViewDataBinding.<OfferItemBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.offer_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static OfferItemBinding bind(View view) {
        // The cast relies on the binding the runtime resolves for the offer_item layout being a
        // subclass of this type.
        return (OfferItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.offer_item);
    }
}
