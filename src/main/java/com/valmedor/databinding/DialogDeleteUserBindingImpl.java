/*
 * Wires the delete user dialog's views into the base binding. mapBindings fills seven slots from
 * the root. Four of them become the base class's fields, and two others are only cast to their
 * layout types. The dirty flag tracks pending rebinds, which run as a no-op that resets it,
 * because no variables or fields are bound.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmedor.tarot.card.reading.numerology.R;

public class DialogDeleteUserBindingImpl extends DialogDeleteUserBinding {

    /**
     * Slot 1 holds the linear container, 2 the message text, 3 the input field, 4 the count text,
     * and 5 and 6 the two buttons. Slot 0 is left for the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.linear, 1);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.messageTv, 2);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.inputEt, 3);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_chars, 4);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.cancel, 5);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ok, 6);
    }

    /**
     * Starts with all bits set. invalidateAll in the constructor replaces this with 1.
     */
    public long mDirtyFlags = -1;

    public DialogDeleteUserBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // Receives the views mapped from the root, indexed as in sViewsWithIds
    private DialogDeleteUserBindingImpl(View root, Object[] bindings) {
        // Slots go in the base constructor's order: slot 5 (cancel) first, then slot 3 (input),
        // slot 6 (ok) and slot 4 (count text).
        super(null, root, (Button) bindings[5], (EditText) bindings[3], (Button) bindings[6], (TextView) bindings[4]);

        // Casts the views this binding does not keep, as the layout declares them
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        TextView messageText = (TextView) bindings[2];

        ((RelativeLayout) bindings[0]).setTag(null);

        // Records this binding on the root after the root's own tag has been cleared, so the root
        // view leads back to this object.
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
            // Read under the same lock that invalidateAll and executeBindings write under, so a
            // reset made on another thread is seen.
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
