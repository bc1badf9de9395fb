package com.valmedor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the hora screen: one container with separate day and night lists. The 0 passed to
 * super means no fields are observed.
 */
public abstract class FragmentShubhaHoraBinding extends ViewDataBinding {
    public final RecyclerView dayList;
    public final LinearLayout horaContainer;
    public final RecyclerView nightList;

    public FragmentShubhaHoraBinding(DataBindingComponent bindingComponent, View root,
            LinearLayout horaContainer, RecyclerView dayList, RecyclerView nightList) {
        super(0, root, bindingComponent);
        this.horaContainer = horaContainer;
        this.dayList = dayList;
        this.nightList = nightList;
    }

}
