package com.valmedor.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NewTestimonialLayoutBinding extends ViewDataBinding {

    public final RecyclerView testimonialsList;

    /**
     * Holds only the list. The 0 means no observable fields are tracked.
     */
    public NewTestimonialLayoutBinding(DataBindingComponent component, View view, RecyclerView testimonialsList) {
        super(0, view, component);
        this.testimonialsList = testimonialsList;
    }
}
