/*
 * Declares the two view references of the activity_chat_intake_new screen, a progress bar and a
 * nested toolbar binding, and provides static inflate and bind entry points that go through the
 * default binding component.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the new intake screen (progress bar and toolbar).
 */
public abstract class ActivityEvneVikNewBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final ToolbarBinding toolbarBinding;

    public ActivityEvneVikNewBinding(DataBindingComponent _bindingComponent, View _root, ProgressBar progressBar, ToolbarBinding toolbarBinding) {
        // The 0 passed to super means this binding tracks no observable local fields.
        super(_bindingComponent, _root, 0);
        this.progressBar = progressBar;
        this.toolbarBinding = toolbarBinding;
    }

    /**
     * Uses no parent and does not attach, so the caller must add the returned root to a view tree
     * itself.
     */
    public static ActivityEvneVikNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEvneVikNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityEvneVikNewBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_chat_intake_new, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects view to be the root of an already inflated activity_chat_intake_new layout.
     */
    public static ActivityEvneVikNewBinding bind(View view) {
        return (ActivityEvneVikNewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_chat_intake_new);
    }
}
