/*
 * Abstract binding for the low-balance offer list item. Its static methods either inflate the
 * low_balance_offer_item layout or bind an already inflated view, both through the default
 * DataBindingComponent, and return the concrete binding the library resolves.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LowBalanceOfferItemBinding extends ViewDataBinding {

    /**
     * Takes its arguments in a different order from ViewDataBinding and reorders them for the
     * super call.
     */
    public LowBalanceOfferItemBinding(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LowBalanceOfferItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LowBalanceOfferItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LowBalanceOfferItemBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.low_balance_offer_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static LowBalanceOfferItemBinding bind(View view) {
        return (LowBalanceOfferItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.low_balance_offer_item);
    }
}
