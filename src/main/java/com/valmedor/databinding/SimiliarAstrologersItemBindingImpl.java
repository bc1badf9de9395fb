package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.valmedor.tarot.card.reading.numerology.R;

/**
 * Binding for one similar-astrologer row. All twelve views are handed to
 * SimiliarAstrologersItemBinding.
 */
public class SimiliarAstrologersItemBindingImpl extends SimiliarAstrologersItemBinding {

    // View ids of the layout mapped to their binding indexes.
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Twelve ids at indexes 1 to 12, one index per id.
        viewIds.put(R.id.status_badge, 1);
        viewIds.put(R.id.psy_img, 2);
        viewIds.put(R.id.name, 3);
        viewIds.put(R.id.ll_price, 4);
        viewIds.put(R.id.charges, 5);
        viewIds.put(R.id.free, 6);
        viewIds.put(R.id.llBtnView, 7);
        viewIds.put(R.id.enable_chat, 8);
        viewIds.put(R.id.enable_call, 9);
        viewIds.put(R.id.disable_chat, 10);
        viewIds.put(R.id.disable_call, 11);
        viewIds.put(R.id.offline_status, 12);
    }
    // Non-zero while bindings are pending.
    public long dirtyFlags;

    /**
     * Parameters are in alphabetical order, not index order. Eight are AppCompatTextView, so a
     * swapped pair still compiles.
     */
    public SimiliarAstrologersItemBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatTextView charges, ConstraintLayout disableCall, AppCompatTextView disableChat, AppCompatTextView enableCall, AppCompatTextView enableChat, AppCompatTextView free, AppCompatTextView llBtnView, LinearLayout llPrice, AppCompatTextView name, AppCompatTextView offlineStatus, ShapeableImageView psyImg, AppCompatImageView statusBadge) {
        super(bindingComponent, root, charges, disableCall, disableChat, enableCall, enableChat, free, llBtnView, llPrice, name, offlineStatus, psyImg, statusBadge);
    }

    @Override
    public final void d() {
        // Clears every pending flag while holding this object's lock.
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            // Assigns rather than ORs, so 1 is the only bit left set.
            dirtyFlags = 1L;
        }
        // Called after the synchronized block ends, so this object's lock is not held while k()
        // runs.
        k();
    }

    @Override
    public final boolean g() {
        // Returns true exactly when dirtyFlags is non-zero.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
