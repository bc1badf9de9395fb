package com.valmedor.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the low offer price dialog; it holds only the root ConstraintLayout.
 */
public final class DialogLowOfferPriceStartBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public DialogLowOfferPriceStartBinding(final ConstraintLayout rootView, final AppCompatButton closeButton,
                                           final AppCompatImageView imageView3, final AppCompatImageView imageView4,
                                           final AppCompatTextView originalPriceText, final AppCompatTextView offerText,
                                           final AppCompatTextView discountedPriceText) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        // Returns the same ConstraintLayout that was passed to the constructor.
        return rootView;
    }

}
