package com.valmedor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmedor.valmedor.freereadings.yes_no_tarot.YesNoResult;

/**
 * Holds the yes, no and result containers plus the bound YesNoResult.
 */
public abstract class ActivityYesNoResultBinding extends ViewDataBinding {

    public final LinearLayout noLayout;
    public final RelativeLayout resultLayout;
    public final LinearLayout yesLayout;

    /**
     * A plain field, so assigning it directly does not request a rebind.
     */
    public YesNoResult mResult;

    /**
     * Arguments come in no, yes, result order, which differs from the order the fields are
     * declared in.
     */
    public ActivityYesNoResultBinding(DataBindingComponent bindingComponent, View root
        , LinearLayout noLayout
        , LinearLayout yesLayout
        , RelativeLayout resultLayout
        ) {
        super(0, root, bindingComponent);
        this.noLayout = noLayout;
        this.yesLayout = yesLayout;
        this.resultLayout = resultLayout;
    }
}
