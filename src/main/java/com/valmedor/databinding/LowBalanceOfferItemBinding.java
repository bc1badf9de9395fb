package com.valmedor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LowBalanceOfferItemBinding extends ViewDataBinding {

    /**
     * Forwards its three arguments unchanged, including localFieldCount.
     */
    public LowBalanceOfferItemBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
