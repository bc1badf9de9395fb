package com.valmedor.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Dialog binding with a title, a description and a close image. The 0 passed to super means no
 * fields are observed.
 */
public abstract class GarlaNixOfferDialogBinding extends ViewDataBinding {
    public final AppCompatImageView closeImage;
    public final AppCompatTextView descriptionText;
    public final AppCompatTextView titleText;

    /**
     * Parameters come in the order title, description, close image, which is the reverse of the
     * field declarations. Match by position when calling.
     */
    public GarlaNixOfferDialogBinding(DataBindingComponent bindingComponent, View root,
            AppCompatTextView titleText, AppCompatTextView descriptionText,
            AppCompatImageView closeImage) {
        super(0, root, bindingComponent);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.closeImage = closeImage;
    }

}
