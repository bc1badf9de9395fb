/*
 * Abstract binding type for the activity_subscription_info layout, with no view fields. Instances
 * come from the static inflate and bind helpers, which use the default binding component.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySubscriptionInfoBinding extends ViewDataBinding {

    public ActivitySubscriptionInfoBinding(int localFieldCount, View root, Object bindingComponent) {
        // Arguments are reordered for the superclass: component, root, then field count.
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivitySubscriptionInfoBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the root view.
        return inflate(inflater, null, false);
    }

    public static ActivitySubscriptionInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivitySubscriptionInfoBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_subscription_info, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySubscriptionInfoBinding bind(View view) {
        return (ActivitySubscriptionInfoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_subscription_info);
    }
}
