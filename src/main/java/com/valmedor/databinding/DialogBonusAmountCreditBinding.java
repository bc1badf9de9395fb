/*
 * Exposes four views of the dialog_bonus_amount_credit layout as final fields, and creates or
 * attaches the binding through ViewDataBinding with the default component. The subclass built by
 * mapBindings fills the fields by position, so the constructor's parameter order is the contract
 * with it.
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

public abstract class DialogBonusAmountCreditBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView checkBalanceButton;
    public final androidx.appcompat.widget.AppCompatTextView startChatButton;
    public final androidx.appcompat.widget.AppCompatImageView closeIcon;
    public final androidx.appcompat.widget.AppCompatTextView messageText;

    /**
     * Arguments arrive from slots 6, 5, 2 and 4: btn_check_balance, btn_start_chat, ic_close and
     * tv_message. Three are text views, so swapping them still compiles.
     */
    public DialogBonusAmountCreditBinding(DataBindingComponent _bindingComponent, View _root, AppCompatTextView checkBalanceButton,
                                          AppCompatTextView startChatButton, AppCompatImageView closeIcon, AppCompatTextView messageText) {
        // Zero local fields: this binding observes nothing.
        super(_bindingComponent, _root, 0);
        this.checkBalanceButton = checkBalanceButton;
        this.startChatButton = startChatButton;
        this.closeIcon = closeIcon;
        this.messageText = messageText;
    }

    /**
     * Returns the root unattached; with no parent, its layout attributes take effect only once the
     * caller adds it somewhere.
     */
    public static DialogBonusAmountCreditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogBonusAmountCreditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogBonusAmountCreditBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.dialog_bonus_amount_credit, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated dialog_bonus_amount_credit layout.
     */
    public static DialogBonusAmountCreditBinding bind(View view) {
        return (DialogBonusAmountCreditBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.dialog_bonus_amount_credit);
    }
}
