/*
 * Binds the views of the dialog_item_message layout through the data binding library and keeps one
 * final reference per view: the icon, title and message views, plus the ok and cancel buttons in
 * both a horizontal and a vertical button row. The static inflate and bind methods pass the layout
 * id and the default DataBindingComponent to ViewDataBinding, which builds the binding object for
 * that layout and returns it as this type. This abstract class only stores the views that its
 * constructor receives.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the message dialog: icon, title, message and the two button rows (horizontal and vertical).
 */
public abstract class DialogItemMessageBinding extends ViewDataBinding {
    public final LinearLayout buttonHorizontal;
    public final LinearLayout buttonVertical;
    public final AppCompatButton cancel;
    public final ImageView ivIcon;
    public final TextView messageTv;
    public final AppCompatButton ok;
    public final TextView titleTv;
    public final AppCompatButton vCancel;
    public final AppCompatButton vOk;

    public DialogItemMessageBinding(DataBindingComponent _bindingComponent, View _root, LinearLayout buttonHorizontal, LinearLayout buttonVertical, AppCompatButton cancel, ImageView ivIcon, TextView messageTv, AppCompatButton ok, TextView titleTv, AppCompatButton vCancel, AppCompatButton vOk) {
        // The 0 is the count of observable local fields passed to ViewDataBinding, so this binding
        // watches no layout variables for changes.
        super(_bindingComponent, _root, 0);
        this.buttonHorizontal = buttonHorizontal;
        this.buttonVertical = buttonVertical;
        this.cancel = cancel;
        this.ivIcon = ivIcon;
        this.messageTv = messageTv;
        this.ok = ok;
        this.titleTv = titleTv;
        this.vCancel = vCancel;
        this.vOk = vOk;
    }

    public static DialogItemMessageBinding inflate(LayoutInflater inflater) {
        // With a null root and attachToRoot false, the inflated tree has no parent, so the caller
        // must place it in a dialog or container.
        return inflate(inflater, null, false);
    }

    public static DialogItemMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogItemMessageBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.dialog_item_message, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static DialogItemMessageBinding bind(View view) {
        // The layout id tells the library which binding to build, so the view must be the root of
        // an inflated dialog_item_message layout.
        return (DialogItemMessageBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.dialog_item_message);
    }
}
