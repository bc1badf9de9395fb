/*
 * Concrete binding for the update app dialog. It maps six slots from the root and casts the five
 * identified views without keeping them. It then clears the root's layout tag, records the binding
 * on the root and requests a rebind. executeBindings only resets the dirty flag, since the binding
 * takes no variables and observes no fields.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmedor.tarot.card.reading.numerology.R;

public class DialogUpdateAppBindingImpl extends DialogUpdateAppBinding {

    /**
     * Icon in slot 1, title in 2, message in 3, the not-now button in 4 and the update button in
     * 5. The root's slot 0 makes the size 6.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageIcon, 1);
        sViewsWithIds.put(R.id.titleTv, 2);
        sViewsWithIds.put(R.id.messageTv, 3);
        sViewsWithIds.put(R.id.notNow, 4);
        sViewsWithIds.put(R.id.update, 5);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the flag to 1.
     */
    public long mDirtyFlags = -1L;

    public DialogUpdateAppBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Receives the views mapped from the root, indexed as in sViewsWithIds
    private DialogUpdateAppBindingImpl(View root, Object[] bindings) {
        // Zero local fields and a null component, in the count-first order this base constructor
        // uses.
        super(0, root, null);
        // Casts the views this binding does not keep, as the layout declares them
        ImageView imageIcon = (ImageView) bindings[1];
        TextView messageText = (TextView) bindings[3];
        Button notNowButton = (Button) bindings[4];
        TextView titleText = (TextView) bindings[2];
        Button updateButton = (Button) bindings[5];
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing bound, clearing the flag is the whole rebind. After it,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the rebind after the lock is released, so executeBindings can take the same
        // lock when it runs.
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
