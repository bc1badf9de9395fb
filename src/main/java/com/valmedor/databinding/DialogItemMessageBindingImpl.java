/*
 * Concrete binding for the item message dialog. It maps eleven slots from the root and hands nine
 * views to the superclass: two button rows, an icon, the title and message texts and four buttons.
 * Only the linear container is cast without being passed on. The constructor then clears the
 * root's layout tag, records the binding on the root and requests a rebind. executeBindings just
 * resets the dirty flag, because no variable or field is bound.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmedor.tarot.card.reading.numerology.R;

public class DialogItemMessageBindingImpl extends DialogItemMessageBinding {

    /**
     * The IDs take slots 1 to 10: the container, icon, title, message, horizontal row, its cancel
     * and ok buttons, vertical row, then its ok and cancel buttons. Slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.linear, 1);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ivIcon, 2);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.titleTv, 3);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.messageTv, 4);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.button_horizontal, 5);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.cancel, 6);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ok, 7);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.button_vertical, 8);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.v_ok, 9);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.v_cancel, 10);
    }

    /**
     * Starts with all bits set, then invalidateAll in the constructor narrows it to 1.
     */
    public long mDirtyFlags = -1;

    public DialogItemMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size of 11 covers slots 0 to 10, so the highest mapped ID, v_cancel at 10, still
        // fits.
        this(root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    // Receives the views mapped from the root, indexed as in sViewsWithIds
    private DialogItemMessageBindingImpl(View root, Object[] bindings) {
        // Slots follow the superclass's parameter order, not the slot order. For example, the
        // vertical row (8) is second, and the two vertical buttons come last as v_cancel (10) then
        // v_ok (9).
        super(null, root, (LinearLayout) bindings[5], (LinearLayout) bindings[8], (AppCompatButton) bindings[6], (ImageView) bindings[2], (TextView) bindings[4], (AppCompatButton) bindings[7], (TextView) bindings[3], (AppCompatButton) bindings[10], (AppCompatButton) bindings[9]);

        // Casts the view this binding does not keep, as the layout declares it
        LinearLayout linearLayout = (LinearLayout) bindings[1];

        ((RelativeLayout) bindings[0]).setTag(null);

        setRootTag(root);

        invalidateAll();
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

        // Rebinding is requested after the lock is released, so scheduling never runs while
        // holding this monitor.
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
