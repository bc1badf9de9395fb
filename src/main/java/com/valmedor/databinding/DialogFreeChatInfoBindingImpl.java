/*
 * Builds the free chat info binding in one of two ways. From a root alone, it maps five slots and
 * takes the close image and title from slots 2 and 3. Otherwise the two views are passed in
 * directly. Only the root-only path records the binding on the root and requests a rebind. After
 * either path, executeBindings resets the dirty flag and does no view work.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.valmedor.tarot.card.reading.numerology.R;

public class DialogFreeChatInfoBindingImpl extends DialogFreeChatInfoBinding {

    /**
     * Slot 1 is the linear container and slot 4 the next-session time text. Neither reaches the
     * base class.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.linear, 1);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.img_close, 2);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.titleTv, 3);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_next_session_time, 4);
    }

    /**
     * Defaults to 0, so the dirty flag reads clean until invalidateAll sets it to 1.
     */
    public long mDirtyFlags;

    public DialogFreeChatInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogFreeChatInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts slots 2 and 3 to the base class's two view types. The root tag and the rebind
        // request follow only after the direct constructor returns.
        this(bindingComponent, root, (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Calls only the superclass. A binding built through this constructor alone is not recorded on
     * the root and has no pending rebind.
     */
    public DialogFreeChatInfoBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatImageView closeImage, AppCompatTextView titleText) {
        super(bindingComponent, root, closeImage, titleText);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }

        requestRebind();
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
