/*
 * Declares the testimonial dialog's view fields as an abstract data binding; inflate and bind pass
 * the user_testimonial_dialog layout id and the default component to ViewDataBinding, which builds
 * the concrete binding for that layout.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the testimonial dialog: video thumbnail, user name, city, rating and text.
 */
public abstract class UserTestimonialDialogBinding extends ViewDataBinding {
    public final AppCompatImageView ivClose;
    public final ImageView ivVideoThumb;
    public final TextView tvCity;
    public final TextView tvTestimony;
    public final TextView tvUsername;
    public final RatingBar userRating;

    public UserTestimonialDialogBinding(DataBindingComponent _bindingComponent, View _root, AppCompatImageView ivClose, ImageView ivVideoThumb, TextView tvCity, TextView tvTestimony, TextView tvUsername, RatingBar userRating) {
        // Zero local observable fields: this base class watches no variables.
        super(_bindingComponent, _root, 0);
        this.ivClose = ivClose;
        this.ivVideoThumb = ivVideoThumb;
        this.tvCity = tvCity;
        this.tvTestimony = tvTestimony;
        this.tvUsername = tvUsername;
        this.userRating = userRating;
    }

    public static UserTestimonialDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The explicit type argument fixes the generic return of inflateInternal to this class, so no
     * cast is needed here, unlike bind below.
     */
    public static UserTestimonialDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<UserTestimonialDialogBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.user_testimonial_dialog, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static UserTestimonialDialogBinding bind(View view) {
        // The view must be the root of a user_testimonial_dialog inflation for the library to
        // build this binding from the layout id.
        return (UserTestimonialDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.user_testimonial_dialog);
    }
}
