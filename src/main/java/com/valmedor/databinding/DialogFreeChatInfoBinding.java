/*
 * Abstract base for the free chat info dialog's binding. It exposes the close image and the title
 * text as final fields, set once by the constructor. The static inflate and bind methods resolve
 * through the data binding library with its default component and cast the result to this type.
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

public abstract class DialogFreeChatInfoBinding extends ViewDataBinding {

    // views
    public final AppCompatImageView closeImage;
    public final AppCompatTextView titleText;

    /**
     * Registers zero local fields. The two views are passed in already found by the subclass.
     */
    public DialogFreeChatInfoBinding(DataBindingComponent _bindingComponent, View _root, AppCompatImageView closeImage, AppCompatTextView titleText) {
        super(_bindingComponent, _root, 0);

        this.closeImage = closeImage;
        this.titleText = titleText;
    }

    public static DialogFreeChatInfoBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the view comes back detached.
        return inflate(inflater, null, false);
    }

    public static DialogFreeChatInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogFreeChatInfoBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.dialog_free_chat_info, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static DialogFreeChatInfoBinding bind(View view) {
        // The cast holds only for a view inflated from dialog_free_chat_info.
        return (DialogFreeChatInfoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.dialog_free_chat_info);
    }
}
