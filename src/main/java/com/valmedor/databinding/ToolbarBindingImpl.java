/*
 * Data-binding implementation for the toolbar layout. The public constructor maps the inflated
 * view tree into a 36-slot array using sViewsWithIds. The private constructor casts chosen slots
 * into the typed view fields of ToolbarBinding, tags the root and requests a first rebind. No
 * layout variables or observable fields exist, so mDirtyFlags only moves between 1 after
 * invalidateAll and 0 after executeBindings, and hasPendingBindings reports that state. Every
 * access to the flag holds the instance lock.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.valmedor.tarot.card.reading.numerology.R;

public class ToolbarBindingImpl extends ToolbarBinding  {
    
    /**
     * Maps each view id of the layout to its slot in the array that mapBindings fills. Slots run
     * from 1 to 35, so a new id needs an unused slot number here and may need a larger array size
     * in the public constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.menu, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.ssl_logo, 4);
        sViewsWithIds.put(R.id.ll_live_session, 5);
        sViewsWithIds.put(R.id.rl_cart, 6);
        sViewsWithIds.put(R.id.iv_cart, 7);
        sViewsWithIds.put(R.id.tv_cart_count, 8);
        sViewsWithIds.put(R.id.ll_wallet_amount, 9);
        sViewsWithIds.put(R.id.ivSuggested, 10);
        sViewsWithIds.put(R.id.tv_wallet_amount, 11);
        sViewsWithIds.put(R.id.search, 12);
        sViewsWithIds.put(R.id.rl_filter, 13);
        sViewsWithIds.put(R.id.filter, 14);
        sViewsWithIds.put(R.id.img_filter_dot, 15);
        sViewsWithIds.put(R.id.rl_filter_puja, 16);
        sViewsWithIds.put(R.id.filter_puja, 17);
        sViewsWithIds.put(R.id.img_filter_dot_puja, 18);
        sViewsWithIds.put(R.id.help, 19);
        sViewsWithIds.put(R.id.ll_language, 20);
        sViewsWithIds.put(R.id.notification_rl, 21);
        sViewsWithIds.put(R.id.notification, 22);
        sViewsWithIds.put(R.id.fabCounter, 23);
        sViewsWithIds.put(R.id.ll_share_expert, 24);
        sViewsWithIds.put(R.id.iv_history, 25);
        sViewsWithIds.put(R.id.ll_refresh, 26);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.add, 27);
        sViewsWithIds.put(R.id.skipText, 28);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.title, 29);
        sViewsWithIds.put(R.id.colored_title, 30);
        sViewsWithIds.put(R.id.card_suffel, 31);
        sViewsWithIds.put(R.id.iv_share, 32);
        sViewsWithIds.put(R.id.iv_what_to_ask, 33);
        sViewsWithIds.put(R.id.iv_pp_sub, 34);
        sViewsWithIds.put(R.id.iv_info, 35);
    }

    public ToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 36 is the array length, one more than the highest slot (35) in sViewsWithIds. A slot at
        // or above the length would not fit the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, null, sViewsWithIds));
    }

    // The public constructor hands its views on in order to ToolbarBinding, whose last field is titleText, the one the
    // screens write their titles into: that slot takes the toolbar's title (29), not the wallet amount (11), which no
    // screen reads through this binding.
    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional: each cast slot must line up with the parameter order of the
        // public constructor below. A cast throws ClassCastException if the layout's view at that
        // id has another type.
        this(bindingComponent, root, (AppCompatImageView) bindings[31], (AppCompatTextView) bindings[30], (AppCompatImageView) bindings[14], (AppCompatImageView) bindings[15], (AppCompatImageView) bindings[18], (LinearLayout) bindings[5], (LinearLayout) bindings[9], (AppCompatImageView) bindings[22], (RelativeLayout) bindings[21], (RelativeLayout) bindings[6], (RelativeLayout) bindings[13], (RelativeLayout) bindings[16], (AppCompatImageButton) bindings[12], (AppCompatTextView) bindings[28], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[29]);
        // setRootTag ties the root view to this binding before invalidateAll marks it dirty and
        // requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    public ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatImageView cardSuffel,
            AppCompatTextView coloredTitle, AppCompatImageView filter, AppCompatImageView imgFilterDot,
            AppCompatImageView imgFilterDotPuja, LinearLayout llLiveSession, LinearLayout llWalletAmount,
            AppCompatImageView notification, RelativeLayout notificationRl, RelativeLayout rlCart,
            RelativeLayout rlFilter, RelativeLayout rlFilterPuja, AppCompatImageButton search,
            AppCompatTextView skipText, AppCompatTextView tvCartCount, AppCompatTextView tvWalletAmount) {
        super(bindingComponent, root, cardSuffel, coloredTitle, filter, imgFilterDot, imgFilterDotPuja,
                llLiveSession, llWalletAmount, notification, notificationRl, rlCart, rlFilter, rlFilterPuja,
                search, skipText, tvCartCount, tvWalletAmount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing else is tracked; any nonzero value counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With nothing to bind, executing only clears the flag, so hasPendingBindings stays
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables are declared, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never asks for a rebind.
        return false;
    }
}
