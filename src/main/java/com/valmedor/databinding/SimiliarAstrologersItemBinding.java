/*
 * Declares the typed view fields for the similar-expert card layout under the data binding library
 * rather than plain view binding. The class is abstract: inflate and bind delegate to
 * ViewDataBinding with the layout id and the default component, and the library returns the
 * concrete binding registered for that layout, which is cast to this type. Each field is set once,
 * through the constructor.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Base binding of one similar-expert card: picture, status, price and the chat/call buttons.
 */
public abstract class SimiliarAstrologersItemBinding extends ViewDataBinding {
    public final AppCompatTextView charges;
    public final ConstraintLayout disableCall;
    public final AppCompatTextView disableChat;
    public final AppCompatTextView enableCall;
    public final AppCompatTextView enableChat;
    public final AppCompatTextView free;
    public final AppCompatTextView llBtnView;
    public final LinearLayout llPrice;
    public final AppCompatTextView name;
    public final AppCompatTextView offlineStatus;
    public final ShapeableImageView psyImg;
    public final AppCompatImageView statusBadge;

    /**
     * The final 0 passed to super is the count of local observable fields, so this base registers
     * no observed variables of its own.
     */
    public SimiliarAstrologersItemBinding(DataBindingComponent _bindingComponent, View _root, AppCompatTextView charges, ConstraintLayout disableCall, AppCompatTextView disableChat, AppCompatTextView enableCall, AppCompatTextView enableChat, AppCompatTextView free, AppCompatTextView llBtnView, LinearLayout llPrice, AppCompatTextView name, AppCompatTextView offlineStatus, ShapeableImageView psyImg, AppCompatImageView statusBadge) {
        super(_bindingComponent, _root, 0);
        this.charges = charges;
        this.disableCall = disableCall;
        this.disableChat = disableChat;
        this.enableCall = enableCall;
        this.enableChat = enableChat;
        this.free = free;
        this.llBtnView = llBtnView;
        this.llPrice = llPrice;
        this.name = name;
        this.offlineStatus = offlineStatus;
        this.psyImg = psyImg;
        this.statusBadge = statusBadge;
    }

    public static SimiliarAstrologersItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SimiliarAstrologersItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates similiar_astrologers_item under root, attaching when
        // attachToRoot is true, and binds it in one step, so the views and the binding come from
        // the same inflation.
        return ViewDataBinding.<SimiliarAstrologersItemBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.similiar_astrologers_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static SimiliarAstrologersItemBinding bind(View view) {
        // Binds an already inflated view; the view must come from similiar_astrologers_item, since
        // the layout id passed here selects which binding is built.
        return (SimiliarAstrologersItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.similiar_astrologers_item);
    }
}
