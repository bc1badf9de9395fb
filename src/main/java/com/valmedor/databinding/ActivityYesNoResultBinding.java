/*
 * Abstract binding type for the activity_yes_no_result layout. It exposes the yes, no and result
 * layouts as final fields, plus a YesNoResult variable whose setter subclasses must supply.
 * Instances come from the static inflate and bind helpers, which use the default binding
 * component.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmedor.valmedor.freereadings.yes_no_tarot.YesNoResult;

public abstract class ActivityYesNoResultBinding extends ViewDataBinding {

    public final LinearLayout noLayout;
    public final RelativeLayout resultLayout;
    public final LinearLayout yesLayout;

    /**
     * Result variable of the layout; null until assigned.
     */
    public YesNoResult mResult;

    /**
     * Parameters come as no, yes, result, which differs from the field declaration order, so
     * callers must follow this signature.
     */
    public ActivityYesNoResultBinding(DataBindingComponent bindingComponent, View root
        , LinearLayout noLayout
        , LinearLayout yesLayout
        , RelativeLayout resultLayout
        ) {
        // No observable local fields are tracked.
        super(bindingComponent, root, 0);
        this.noLayout = noLayout;
        this.yesLayout = yesLayout;
        this.resultLayout = resultLayout;
    }

    public abstract void setResult(com.valmedor.valmedor.freereadings.yes_no_tarot.YesNoResult result);

    public static ActivityYesNoResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityYesNoResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityYesNoResultBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_yes_no_result, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ActivityYesNoResultBinding bind(View view) {
        return (ActivityYesNoResultBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_yes_no_result);
    }
}
