/*
 * Declares the binding type for the garla_nix_offer_dialog layout. It exposes a close image plus
 * title and description text views, and its static factories inflate or bind that layout through
 * the default DataBindingComponent.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class GarlaNixOfferDialogBinding extends ViewDataBinding {
    public final AppCompatImageView closeImage;
    public final AppCompatTextView descriptionText;
    public final AppCompatTextView titleText;

    /**
     * Parameters come title, description, close, which differs from the field order above; callers
     * must pass them in this order.
     */
    public GarlaNixOfferDialogBinding(DataBindingComponent bindingComponent, View root,
            AppCompatTextView titleText, AppCompatTextView descriptionText,
            AppCompatImageView closeImage) {
        // Zero observed local fields; nothing in the layout is watched for changes.
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.closeImage = closeImage;
    }

    public static GarlaNixOfferDialogBinding inflate(LayoutInflater inflater) {
        // Null parent and no attach, so the caller adds the root.
        return inflate(inflater, null, false);
    }

    public static GarlaNixOfferDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<GarlaNixOfferDialogBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.garla_nix_offer_dialog, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static GarlaNixOfferDialogBinding bind(View view) {
        // Valid only for the root of garla_nix_offer_dialog; if another binding type comes back,
        // the cast fails.
        return (GarlaNixOfferDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.garla_nix_offer_dialog);
    }
}
