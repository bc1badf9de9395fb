/*
 * Builds the video call binding from an inflated layout. A static table maps 27 view ids to slots
 * 1 to 27, and mapBindings fills a 31-slot array. The private constructor casts the slots into the
 * superclass parameter order and wraps slot 1 in WaitingConnectionLayoutBinding. The layout has no
 * variables or observed fields, so dirtyFlags only records whether a rebind is pending, and
 * executeBindings just clears it.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.valmedor.tarot.card.reading.numerology.R;

public class ActivityPsyVideoCallBindingImpl extends ActivityPsyVideoCallBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        // Slots 0 and 28 to 30 are absent from this table, though the constructor reads 28, 29 and
        // 30.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_waiting_layout, 1);
        sViewsWithIds.put(R.id.rl_connected_layout, 2);
        sViewsWithIds.put(R.id.fl_psy_view, 3);
        sViewsWithIds.put(R.id.fl_user_container, 4);
        sViewsWithIds.put(R.id.fl_user_view, 5);
        sViewsWithIds.put(R.id.iv_local_watermark, 6);
        sViewsWithIds.put(R.id.rl_exp, 7);
        sViewsWithIds.put(R.id.iv_profile_image, 8);
        sViewsWithIds.put(R.id.iv_customer_profile_image, 9);
        sViewsWithIds.put(R.id.tv_expert_name, 10);
        sViewsWithIds.put(R.id.divider_co_host, 11);
        sViewsWithIds.put(R.id.tv_timer_co_host, 12);
        sViewsWithIds.put(R.id.lav_gift, 13);
        sViewsWithIds.put(R.id.ll_buttons, 14);
        sViewsWithIds.put(R.id.iv_end_call, 15);
        sViewsWithIds.put(R.id.iv_menu, 16);
        sViewsWithIds.put(R.id.iv_audio, 17);
        sViewsWithIds.put(R.id.iv_video, 18);
        sViewsWithIds.put(R.id.iv_rotate_camera, 19);
        sViewsWithIds.put(R.id.ll_plan, 20);
        sViewsWithIds.put(R.id.rv_recharge_plans, 21);
        sViewsWithIds.put(R.id.rl_payment_methods, 22);
        sViewsWithIds.put(R.id.ll_value, 23);
        sViewsWithIds.put(R.id.iv_back, 24);
        sViewsWithIds.put(R.id.tv_plan_value, 25);
        sViewsWithIds.put(R.id.tv_gst, 26);
        sViewsWithIds.put(R.id.rv_payment_methods, 27);
    }

    public ActivityPsyVideoCallBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A null include table means no included layout is mapped; 31 slots cover indexes 0 to 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }

    private ActivityPsyVideoCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is passed twice, once raw as waitingLayout and once wrapped by
        // WaitingConnectionLayoutBinding.bind. The two TextureViews come from slots 28 and 29, and
        // psyProfileImage comes from slot 30.
        this(bindingComponent, root, (View) bindings[1], (TextureView) bindings[28], (FrameLayout) bindings[3], (TextureView) bindings[29], (ShapeableImageView) bindings[17], (AppCompatImageView) bindings[6], (ShapeableImageView) bindings[9], (AppCompatImageView) bindings[8], (ShapeableImageView) bindings[15], (ShapeableImageView) bindings[16], (ShapeableImageView) bindings[30], (ShapeableImageView) bindings[4], (ShapeableImageView) bindings[5], (LinearLayout) bindings[14], WaitingConnectionLayoutBinding.bind((View) bindings[1]), (RelativeLayout) bindings[7], (LinearLayout) bindings[20], (RecyclerView) bindings[21], (RecyclerView) bindings[27], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[26], (AppCompatTextView) bindings[25], (AppCompatTextView) bindings[12]);
        // Tags the root before invalidateAll, so the binding can be found from its view once a
        // rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Takes views already resolved, in superclass order, and passes them through unchanged, with
     * no tagging or invalidation.
     */
    public ActivityPsyVideoCallBindingImpl(DataBindingComponent component, View view, View waitingLayout,
            TextureView localTextureView, FrameLayout psyViewContainer, TextureView psyTextureView,
            ShapeableImageView audioButton, AppCompatImageView localWatermark, ShapeableImageView customerProfileImage,
            AppCompatImageView profileImage, ShapeableImageView endCallButton, ShapeableImageView menuButton,
            ShapeableImageView psyProfileImage, ShapeableImageView userContainerImage, ShapeableImageView userView,
            LinearLayout buttonsLayout, WaitingConnectionLayoutBinding waitingConnectionBinding,
            RelativeLayout expLayout, LinearLayout planLayout, RecyclerView rechargePlansView,
            RecyclerView paymentMethodsView, AppCompatTextView expertNameText, AppCompatTextView gstText,
            AppCompatTextView planValueText, AppCompatTextView timerText) {
        super(component, view, waitingLayout, localTextureView, psyViewContainer, psyTextureView, audioButton,
                localWatermark, customerProfileImage, profileImage, endCallButton, menuButton, psyProfileImage,
                userContainerImage, userView, buttonsLayout, waitingConnectionBinding, expLayout, planLayout,
                rechargePlansView, paymentMethodsView, expertNameText, gstText, planValueText, timerText);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the single flag used; any nonzero value means a rebind is pending.
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock keeps this read consistent with writes from invalidateAll and executeBindings
        // on other threads.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no binding expressions and no included bindings to forward, so clearing
            // the flag is the whole rebind.
            this.dirtyFlags = 0;
            return;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
