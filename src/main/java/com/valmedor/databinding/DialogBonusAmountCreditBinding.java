package com.valmedor.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * References to the bonus-credit dialog's views. The layout has no includes, so the super call
 * counts 0.
 */
public abstract class DialogBonusAmountCreditBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView checkBalanceButton;
    public final androidx.appcompat.widget.AppCompatTextView startChatButton;
    public final androidx.appcompat.widget.AppCompatImageView closeIcon;
    public final androidx.appcompat.widget.AppCompatTextView messageText;

    /**
     * Positional: the subclass passes slots 6, 5, 2 and 4 in this order.
     */
    public DialogBonusAmountCreditBinding(DataBindingComponent _bindingComponent, View _root, AppCompatTextView checkBalanceButton,
                                          AppCompatTextView startChatButton, AppCompatImageView closeIcon, AppCompatTextView messageText) {
        super(0, _root, _bindingComponent);
        this.checkBalanceButton = checkBalanceButton;
        this.startChatButton = startChatButton;
        this.closeIcon = closeIcon;
        this.messageText = messageText;
    }
}
