/*
 * Binds the audio call screen layout, which carries no data-binding variables, so the class only
 * maps views into fields and tracks whether a rebind is pending. mapBindings fills a 19-slot array
 * from the 18 id entries plus the root. The private constructor casts 14 of those slots to the
 * view types the superclass expects. invalidateAll marks one dirty bit, and executeBindings only
 * clears it.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public class ActivityPsyAudioCallBindingImpl extends ActivityPsyAudioCallBinding  {

    /**
     * Holds slots 1 to 18, keyed by view id; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Zero until the constructor's invalidateAll sets 0x1.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.iv_back, 1);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_plan, 2);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_low_bal_text, 3);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.rv_recharge_plans, 4);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.rl_payment_methods, 5);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_value, 6);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.iv_back_payment, 7);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_plan_value, 8);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_gst, 9);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.rv_payment_methods, 10);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.img_holder, 11);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.iv_profile_image, 12);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_expert_name, 13);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_timer_co_host, 14);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_buttons, 15);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.iv_speaker, 16);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.iv_end_call, 17);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.iv_audio, 18);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // With no variables to read, a pass only resets the flag.
                mDirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending from construction until the first executeBindings pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Plain assignment is enough, because 0x1 is the only bit used.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public ActivityPsyAudioCallBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are no include tags, so the included-layouts argument is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private ActivityPsyAudioCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class at that slot, for example slot 7 (iv_back_payment)
        // as ImageView and slots 16 and 17 as ShapeableImageView; a mismatch throws
        // ClassCastException. Slots 6, 14, 15 and 18 are not passed on.
        this(bindingComponent, root, (ShapeableImageView) bindings[1], (ImageView) bindings[7], (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[12], (ShapeableImageView) bindings[16], (ShapeableImageView) bindings[17], (RelativeLayout) bindings[5], (LinearLayout) bindings[2], (RecyclerView) bindings[4], (RecyclerView) bindings[10], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[13]);
        // The root tag is set first, then the first pass is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    public ActivityPsyAudioCallBindingImpl(DataBindingComponent component, View view, ShapeableImageView view1,
            ImageView view2, AppCompatImageView view3, AppCompatImageView view4, ShapeableImageView view5,
            ShapeableImageView view6, RelativeLayout layout, LinearLayout layout1, RecyclerView view7,
            RecyclerView view8, AppCompatTextView view9, AppCompatTextView view10, AppCompatTextView view11,
            AppCompatTextView view12) {
        // Forwards every view unchanged to the superclass fields, in the superclass constructor's
        // order.
        super(component, view, view1, view2, view3, view4, view5, view6, layout, layout1, view7, view8, view9, view10,
                view11, view12);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never reports a change.
        return false;
    }
}
