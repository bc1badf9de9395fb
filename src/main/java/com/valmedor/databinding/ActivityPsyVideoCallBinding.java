/*
 * Declares typed references to the views of the activity_psy_video_call layout, plus ways to
 * obtain a binding for it. The constructor stores each supplied view in a final field. The inflate
 * variants create the layout through ViewDataBinding with the default DataBindingComponent, and
 * bind attaches a binding to a view that already exists. ActivityPsyVideoCallBindingImpl supplies
 * the actual views by mapping them from the layout tree.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityPsyVideoCallBinding extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView audioButton;
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final ShapeableImageView customerProfileImage;
    @NonNull
    public final ShapeableImageView endCallButton;
    @NonNull
    public final RelativeLayout expLayout;
    @NonNull
    public final AppCompatTextView expertNameText;
    @NonNull
    public final AppCompatTextView gstText;
    @NonNull
    public final TextureView localTextureView;
    @NonNull
    public final AppCompatImageView localWatermark;
    @NonNull
    public final ShapeableImageView menuButton;
    @NonNull
    public final LinearLayout planLayout;
    @NonNull
    public final AppCompatTextView planValueText;
    @NonNull
    public final RecyclerView paymentMethodsView;
    @NonNull
    public final AppCompatImageView profileImage;
    @NonNull
    public final ShapeableImageView psyProfileImage;
    @NonNull
    public final FrameLayout psyViewContainer;
    @NonNull
    public final TextureView psyTextureView;
    @NonNull
    public final RecyclerView rechargePlansView;
    @NonNull
    public final AppCompatTextView timerText;
    @NonNull
    public final ShapeableImageView userContainerImage;
    @NonNull
    public final ShapeableImageView userView;
    /**
     * waitingLayout is the plain root view of the waiting section; ActivityPsyVideoCallBindingImpl
     * passes the same view, wrapped, as waitingConnectionBinding.
     */
    @NonNull
    public final View waitingLayout;
    @NonNull
    public final WaitingConnectionLayoutBinding waitingConnectionBinding;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Parameters arrive in a different order from the fields, and the assignments below are the
     * only map from position to field. For example, recyclerView becomes rechargePlansView and
     * recyclerView2 becomes paymentMethodsView.
     */
    public ActivityPsyVideoCallBinding(DataBindingComponent component, View view, View view2, TextureView textureView, FrameLayout frameLayout, TextureView textureView2, ShapeableImageView shapeableImageView, AppCompatImageView appCompatImageView, ShapeableImageView shapeableImageView2, AppCompatImageView appCompatImageView2, ShapeableImageView shapeableImageView3, ShapeableImageView shapeableImageView4, ShapeableImageView shapeableImageView5, ShapeableImageView shapeableImageView6, ShapeableImageView shapeableImageView7, LinearLayout linearLayout, WaitingConnectionLayoutBinding waitingConnectionLayoutBinding, RelativeLayout relativeLayout, LinearLayout linearLayout2, RecyclerView recyclerView, RecyclerView recyclerView2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4) {
        // The 0 is the number of observable local fields, so nothing in this binding is watched
        // for changes.
        super(component, view, 0);
        this.waitingConnectionBinding = waitingConnectionLayoutBinding;
        this.audioButton = shapeableImageView;
        this.buttonsLayout = linearLayout;
        this.customerProfileImage = shapeableImageView2;
        this.endCallButton = shapeableImageView3;
        this.expLayout = relativeLayout;
        this.expertNameText = appCompatTextView;
        this.gstText = appCompatTextView2;
        this.localTextureView = textureView;
        this.localWatermark = appCompatImageView;
        this.menuButton = shapeableImageView4;
        this.planLayout = linearLayout2;
        this.planValueText = appCompatTextView3;
        this.paymentMethodsView = recyclerView2;
        this.profileImage = appCompatImageView2;
        this.psyProfileImage = shapeableImageView5;
        this.psyViewContainer = frameLayout;
        this.psyTextureView = textureView2;
        this.rechargePlansView = recyclerView;
        this.timerText = appCompatTextView4;
        this.userContainerImage = shapeableImageView6;
        this.userView = shapeableImageView7;
        this.waitingLayout = view2;
    }

    public static ActivityPsyVideoCallBinding inflate(LayoutInflater inflater) {
        // With no parent and no attach, the root view comes back detached, and its layout_
        // attributes are not resolved against any parent.
        return inflate(inflater, null, false);
    }

    public static ActivityPsyVideoCallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflation goes through ViewDataBinding with the default component from DataBindingUtil;
        // with attachToRoot true, the inflated view is also added to root.
        return ViewDataBinding.<ActivityPsyVideoCallBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_psy_video_call, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPsyVideoCallBinding bind(View view) {
        // Returns the binding for a view already inflated from activity_psy_video_call, using the
        // default component.
        return (ActivityPsyVideoCallBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_psy_video_call);
    }
}
