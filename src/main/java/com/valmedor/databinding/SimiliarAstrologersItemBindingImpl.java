/*
 * Concrete subclass of SimiliarAstrologersItemBinding. The public constructor has the data binding
 * library collect the item's views into a thirteen-slot array by the indexes in viewIds. The
 * private constructor casts twelve slots into the twelve view parameters the base constructor
 * takes, tags the root and requests a first rebind. With no variables or observed fields, the
 * dirty flag only records that a rebind was requested, and executeBindings clears it.
 */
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

public class SimiliarAstrologersItemBindingImpl extends SimiliarAstrologersItemBinding {

    // View ids of the layout mapped to their binding indexes.
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Indexes 1 to 12 are each used once, so each id has its own slot in the array built
        // below.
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

    public SimiliarAstrologersItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is one more than the highest index, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewIds));
    }

    private SimiliarAstrologersItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the constructor parameters, which are in alphabetical order, not the
        // viewIds order: charges is slot 5, disableCall slot 11, disableChat slot 10, and so on
        // down to statusBadge in slot 1. Each cast must match the view's real type, or
        // construction throws ClassCastException.
        this(bindingComponent, root, (AppCompatTextView) bindings[5], (ConstraintLayout) bindings[11], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7], (LinearLayout) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[12], (ShapeableImageView) bindings[2], (AppCompatImageView) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    public SimiliarAstrologersItemBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatTextView charges, ConstraintLayout disableCall, AppCompatTextView disableChat, AppCompatTextView enableCall, AppCompatTextView enableChat, AppCompatTextView free, AppCompatTextView llBtnView, LinearLayout llPrice, AppCompatTextView name, AppCompatTextView offlineStatus, ShapeableImageView psyImg, AppCompatImageView statusBadge) {
        super(bindingComponent, root, charges, disableCall, disableChat, enableCall, enableChat, free, llBtnView, llPrice, name, offlineStatus, psyImg, statusBadge);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any caller, including the constructor, can mark the binding dirty; requestRebind is
            // called after the lock is released.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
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
