package com.valmedor.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the close image and title text of the free chat info dialog.
 */
public abstract class DialogFreeChatInfoBinding extends ViewDataBinding {

    // views
    public final AppCompatImageView closeImage;
    public final AppCompatTextView titleText;

    public DialogFreeChatInfoBinding(DataBindingComponent _bindingComponent, View _root, AppCompatImageView closeImage, AppCompatTextView titleText) {
        // Always zero observable local fields, whatever component is passed.
        super(0, _root, _bindingComponent);

        this.closeImage = closeImage;
        this.titleText = titleText;
    }

}
