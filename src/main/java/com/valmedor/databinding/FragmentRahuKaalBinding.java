package com.valmedor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the Rahu Kaal screen: a container and the list inside it. The 0 passed to super
 * means no fields are observed.
 */
public abstract class FragmentRahuKaalBinding extends ViewDataBinding {
    public final LinearLayout containerLayout;
    public final RecyclerView rahuKaalList;

    public FragmentRahuKaalBinding(DataBindingComponent bindingComponent, View root,
            LinearLayout containerLayout, RecyclerView rahuKaalList) {
        super(0, root, bindingComponent);
        this.containerLayout = containerLayout;
        this.rahuKaalList = rahuKaalList;
    }

}
