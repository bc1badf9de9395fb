/*
 * Is the abstract data-binding base for the leave-the-queue dialog: two buttons, the expert
 * picture, the waiting-time row with its text, a description and the expert name. The concrete
 * binding comes from the data-binding runtime, through inflate or bind, and is cast to this type.
 * This class only stores the seven views it receives.
 */
package com.anytimeastro.livesessions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the leave-the-queue dialog (expert, waiting time and the two buttons).
 */
public abstract class LeaveAQueueBinding extends ViewDataBinding {
    public final AppCompatButton btnCancel;
    public final AppCompatButton btnExit;
    public final AppCompatImageView ivExpertProfile;
    public final LinearLayout layoutWaitingTime;
    public final AppCompatTextView tvDescription;
    public final AppCompatTextView tvExpertName;
    public final AppCompatTextView tvWaitingTime;

    public LeaveAQueueBinding(DataBindingComponent _bindingComponent, View _root, AppCompatButton btnCancel, AppCompatButton btnExit, AppCompatImageView ivExpertProfile, LinearLayout layoutWaitingTime, AppCompatTextView tvDescription, AppCompatTextView tvExpertName, AppCompatTextView tvWaitingTime) {
        // The 0 tells the base class that no observable fields are watched, since the layout has
        // no variables.
        super(_bindingComponent, _root, 0);
        this.btnCancel = btnCancel;
        this.btnExit = btnExit;
        this.ivExpertProfile = ivExpertProfile;
        this.layoutWaitingTime = layoutWaitingTime;
        this.tvDescription = tvDescription;
        this.tvExpertName = tvExpertName;
        this.tvWaitingTime = tvWaitingTime;
    }

    public static LeaveAQueueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LeaveAQueueBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The runtime inflates leave_a_queue and builds the binding registered for it;
        // attachToRoot true requires a non-null root.
        return ViewDataBinding.<LeaveAQueueBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.leave_a_queue, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static LeaveAQueueBinding bind(View view) {
        // The runtime picks the binding registered for the leave_a_queue layout id, and the cast
        // fails if it yields another type.
        return (LeaveAQueueBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.leave_a_queue);
    }
}
