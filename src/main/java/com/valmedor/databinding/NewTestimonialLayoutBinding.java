/*
 * Abstract binding for the testimonial screen, exposing its testimonials RecyclerView. Its static
 * methods inflate new_testimonial_layout or bind an existing view with the default
 * DataBindingComponent and return the concrete binding the library resolves.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NewTestimonialLayoutBinding extends ViewDataBinding {

    public final RecyclerView testimonialsList;

    public NewTestimonialLayoutBinding(DataBindingComponent component, View view, RecyclerView testimonialsList) {
        // Zero local fields: nothing in the layout is observed for changes.
        super(component, view, 0);
        this.testimonialsList = testimonialsList;
    }

    public static NewTestimonialLayoutBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static NewTestimonialLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NewTestimonialLayoutBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.new_testimonial_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static NewTestimonialLayoutBinding bind(View view) {
        return (NewTestimonialLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.new_testimonial_layout);
    }
}
