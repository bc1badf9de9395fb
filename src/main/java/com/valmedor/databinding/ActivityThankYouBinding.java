/*
 * Holds typed references to the views of the activity_thank_you layout, including nested bindings
 * for the toolbar and the top experts list. A concrete subclass supplies the views through the
 * constructor. Callers get an instance by inflating the layout or by binding an existing tree
 * through the static factories.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the thank-you screen: order id and status lines, the toolbar and the top experts list.
 */
public abstract class ActivityThankYouBinding extends ViewDataBinding {
    public final LayoutTopExpertsListBinding layoutTopExperts;
    /**
     * Like layoutTopExperts, this is a binding object, so toolbar views are reached through its
     * own fields.
     */
    public final ToolbarBinding toolbar;
    public final TextView tvMail;
    public final TextView tvOrderId;
    public final TextView tvOrderStatus;
    public final TextView tvPaymentStatus;
    public final TextView tvThankYouTxt;

    public ActivityThankYouBinding(DataBindingComponent _bindingComponent, View _root, LayoutTopExpertsListBinding layoutTopExperts, ToolbarBinding toolbar, TextView tvMail, TextView tvOrderId, TextView tvOrderStatus, TextView tvPaymentStatus, TextView tvThankYouTxt) {
        // The 0 is the local field count, so no data variables of this layout are observed for
        // changes.
        super(_bindingComponent, _root, 0);
        this.layoutTopExperts = layoutTopExperts;
        this.toolbar = toolbar;
        this.tvMail = tvMail;
        this.tvOrderId = tvOrderId;
        this.tvOrderStatus = tvOrderStatus;
        this.tvPaymentStatus = tvPaymentStatus;
        this.tvThankYouTxt = tvThankYouTxt;
    }

    public static ActivityThankYouBinding inflate(LayoutInflater inflater) {
        // The root is null and is not attached, so the caller adds the returned root view to a
        // parent itself.
        return inflate(inflater, null, false);
    }

    public static ActivityThankYouBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, so any binding adapters that need a component see
        // the app-wide one.
        return ViewDataBinding.<ActivityThankYouBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_thank_you, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ActivityThankYouBinding bind(View view) {
        // The cast relies on view having been inflated from activity_thank_you, so that the
        // library builds a binding of this type.
        return (ActivityThankYouBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_thank_you);
    }
}
