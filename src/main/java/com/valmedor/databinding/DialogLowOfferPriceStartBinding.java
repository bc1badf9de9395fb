/*
 * Looks up the low offer price dialog's views by ID and keeps them in final fields. inflate
 * creates the layout, optionally attaches it and passes the root to bind. bind finds the twelve
 * required views one by one and returns a binding only when every lookup succeeds. If any view is
 * missing, bind throws a NullPointerException that names the first missing ID instead of returning
 * a partial binding.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the low offer price dialog: the root ConstraintLayout and the views
 * CustomLowOfferPriceStartDialog fills (picture, name, offer text, start button, unlimited link, close).
 */
public final class DialogLowOfferPriceStartBinding implements ViewBinding {

    /**
     * The layout's root view, returned by getRoot. bind casts it to ConstraintLayout, so a root of
     * another type fails there with a ClassCastException.
     */
    public final ConstraintLayout rootView;

    public final AppCompatImageView imgClose;

    public final AppCompatImageView imgAstroProfile;

    public final AppCompatTextView tvAstroName;

    public final AppCompatTextView tvOfferValidFor;

    public final AppCompatButton btnStartChat;

    public final AppCompatTextView tvAvailUnlimitedChat;

    /**
     * Receives all twelve views found by bind, plus the root, in the same order bind passes them.
     */
    public DialogLowOfferPriceStartBinding(final ConstraintLayout rootView, final AppCompatButton closeButton,
                                           final AppCompatImageView imageView3, final AppCompatImageView imageView4,
                                           final AppCompatTextView originalPriceText, final AppCompatTextView offerText,
                                           final AppCompatTextView discountedPriceText, final AppCompatImageView imgClose,
                                           final AppCompatImageView imgAstroProfile, final AppCompatTextView tvAstroName,
                                           final AppCompatTextView tvOfferValidFor, final AppCompatButton btnStartChat,
                                           final AppCompatTextView tvAvailUnlimitedChat) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.imgAstroProfile = imgAstroProfile;
        this.tvAstroName = tvAstroName;
        this.tvOfferValidFor = tvOfferValidFor;
        this.btnStartChat = btnStartChat;
        this.tvAvailUnlimitedChat = tvAvailUnlimitedChat;
    }

    @Override
    public final View getRoot() {
        // Returns the root exactly as bind received it.
        return rootView;
    }

    public static DialogLowOfferPriceStartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogLowOfferPriceStartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so the parent only
        // supplies layout parameters. Attaching is done by the next step.
        View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.dialog_low_offer_price_start, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing view throws with the view already added to the
        // parent.
        return bind(root);
    }

    public static DialogLowOfferPriceStartBinding bind(View rootView) {
        // Holds the ID being looked up. When a lookup breaks out of the block, it still names the
        // view that was not found.
        int id;
        // Breaking out of this labelled block skips the return and falls through to the exception.
        // Reaching the return means all twelve lookups succeeded.
        missingId: {
            // Each step sets id before searching, which keeps the error message accurate. If
            // image_view4 is absent, id still holds R.id.image_view4 when the break happens.
            id = com.valmedor.tarot.card.reading.numerology.R.id.close_button;
            AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.image_view3;
            AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.image_view4;
            AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.original_price_text;
            AppCompatTextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
            if (originalPriceText == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.offer_text;
            AppCompatTextView offerText = ViewBindings.findChildViewById(rootView, id);
            if (offerText == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.discounted_price_text;
            AppCompatTextView discountedPriceText = ViewBindings.findChildViewById(rootView, id);
            if (discountedPriceText == null) {
                break missingId;
            }


            id = com.valmedor.tarot.card.reading.numerology.R.id.img_close;
            AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.img_astro_profile;
            AppCompatImageView imgAstroProfile = ViewBindings.findChildViewById(rootView, id);
            if (imgAstroProfile == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.tv_astro_name;
            AppCompatTextView tvAstroName = ViewBindings.findChildViewById(rootView, id);
            if (tvAstroName == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.tv_offer_valid_for;
            AppCompatTextView tvOfferValidFor = ViewBindings.findChildViewById(rootView, id);
            if (tvOfferValidFor == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.btn_start_chat;
            AppCompatButton btnStartChat = ViewBindings.findChildViewById(rootView, id);
            if (btnStartChat == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.tv_avail_unlimited_chat;
            AppCompatTextView tvAvailUnlimitedChat = ViewBindings.findChildViewById(rootView, id);
            if (tvAvailUnlimitedChat == null) {
                break missingId;
            }

            return new DialogLowOfferPriceStartBinding((ConstraintLayout) rootView, closeButton, imageView3, imageView4, originalPriceText, offerText, discountedPriceText,
                    imgClose, imgAstroProfile, tvAstroName, tvOfferValidFor, btnStartChat, tvAvailUnlimitedChat);
        }
        // getResourceName turns the numeric ID into its full resource name for the message. An ID
        // unknown to the resources would throw here instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying the resource name, so callers see which
        // required view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
