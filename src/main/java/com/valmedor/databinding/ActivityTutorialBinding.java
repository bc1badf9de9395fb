/*
 * Abstract binding type for the activity_tutorial layout, with no view fields of its own. Callers
 * get instances through the static inflate and bind helpers, which pass the default binding
 * component.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityTutorialBinding extends ViewDataBinding {

    /**
     * Passes the field count last, matching the superclass order.
     */
    public ActivityTutorialBinding(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityTutorialBinding inflate(LayoutInflater inflater) {
        // Inflates detached, with no parent view.
        return inflate(inflater, null, false);
    }

    public static ActivityTutorialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityTutorialBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_tutorial, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTutorialBinding bind(View view) {
        return (ActivityTutorialBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_tutorial);
    }
}
