/*
 * Is the concrete binding for the call request dialog. The static id table gives each of the four
 * views a slot, and mapBindings fills a five-slot array from the view tree, which the private
 * constructor passes to the base class. The dirty flag is the only state: it is set on
 * invalidateAll and cleared when the runtime runs executeBindings, and there is nothing to write
 * into the views.
 */
package com.anytimeastro.livesessions.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the call request dialog (expert and the accept/reject buttons): maps each id to its slot; no variables or expressions.
 */
public class CallRequestAcceptDailogBindingImpl extends CallRequestAcceptDailogBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; slots 1 to 4 match the
        // constructor's casts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.btn_accept, 1);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.btn_reject, 2);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.iv_expert_profile, 3);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tvExpertName, 4);
    }

    // dirty flag
    public long mDirtyFlags = -1;

    public CallRequestAcceptDailogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 5 is the array size, and slot 0 is not read by the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CallRequestAcceptDailogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatButton) bindings[1], (AppCompatButton) bindings[2], (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[4]);
        setRootTag(root);
        // invalidateAll sets the flag to 1 and requests a rebind, so a new binding reports pending
        // bindings until that rebind runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The flag is read and written only under this lock, here, in hasPendingBindings and
            // in executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // For example, after construction the flag is 1 and this returns true; once
            // executeBindings sets it to 0 this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no layout variables, every variable id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing bindings only clears the flag.
            mDirtyFlags = 0;
        }
    }
}
