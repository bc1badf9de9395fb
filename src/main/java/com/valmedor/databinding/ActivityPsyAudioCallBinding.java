/*
 * Holds typed references to the views of the activity_psy_audio_call layout, so callers can reach
 * them without repeated lookups. The static inflate and bind methods both go through the data
 * binding runtime with its default component. That runtime builds a concrete subclass and passes
 * each view into the constructor, and this class only stores those references.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Base binding of the audio call screen: expert picture and name, call buttons and the recharge panel.
 */
public abstract class ActivityPsyAudioCallBinding extends ViewDataBinding {
    public final ShapeableImageView ivBack;
    public final ImageView ivBackPayment;
    public final AppCompatImageView imgHolder;
    public final AppCompatImageView ivProfileImage;
    public final ShapeableImageView ivSpeaker;
    public final ShapeableImageView ivEndCall;
    public final RelativeLayout rlPaymentMethods;
    public final LinearLayout llPlan;
    public final RecyclerView rvRechargePlans;
    public final RecyclerView rvPaymentMethods;
    public final AppCompatTextView tvLowBalText;
    public final AppCompatTextView tvPlanValue;
    public final AppCompatTextView tvGst;
    public final AppCompatTextView tvExpertName;

    /**
     * Receives every view already resolved by the data binding runtime and keeps each one in a
     * final field; nothing is looked up or checked here.
     */
    public ActivityPsyAudioCallBinding(DataBindingComponent _bindingComponent, View _root, ShapeableImageView ivBack, ImageView ivBackPayment, AppCompatImageView imgHolder, AppCompatImageView ivProfileImage, ShapeableImageView ivSpeaker, ShapeableImageView ivEndCall, RelativeLayout rlPaymentMethods, LinearLayout llPlan, RecyclerView rvRechargePlans, RecyclerView rvPaymentMethods, AppCompatTextView tvLowBalText, AppCompatTextView tvPlanValue, AppCompatTextView tvGst, AppCompatTextView tvExpertName) {
        // The 0 is the count of observable local fields given to ViewDataBinding, so this binding
        // tracks no observable variables for change notification.
        super(_bindingComponent, _root, 0);
        this.ivBack = ivBack;
        this.ivBackPayment = ivBackPayment;
        this.imgHolder = imgHolder;
        this.ivProfileImage = ivProfileImage;
        this.ivSpeaker = ivSpeaker;
        this.ivEndCall = ivEndCall;
        this.rlPaymentMethods = rlPaymentMethods;
        this.llPlan = llPlan;
        this.rvRechargePlans = rvRechargePlans;
        this.rvPaymentMethods = rvPaymentMethods;
        this.tvLowBalText = tvLowBalText;
        this.tvPlanValue = tvPlanValue;
        this.tvGst = tvGst;
        this.tvExpertName = tvExpertName;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached; the caller adds it, for example with setContentView.
     */
    public static ActivityPsyAudioCallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing root lets the inflater build layout params for that parent, and attachToRoot decides
     * whether the new tree is also added to it.
     */
    public static ActivityPsyAudioCallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityPsyAudioCallBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_psy_audio_call, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view tree that was already inflated from activity_psy_audio_call, using the default
     * component; the layout id tells the runtime which binding to create.
     */
    public static ActivityPsyAudioCallBinding bind(View view) {
        return (ActivityPsyAudioCallBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_psy_audio_call);
    }
}
