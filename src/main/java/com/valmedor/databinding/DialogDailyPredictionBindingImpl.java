/*
 * Concrete binding for the daily prediction dialog. It keeps no view references and only tracks
 * whether a rebind is pending. Construction maps seven slots from the root and casts six of them
 * to their layout types. It then clears the root's layout tag, records the binding on the root and
 * requests a rebind. executeBindings later resets the dirty flag without touching any view,
 * because no variable is accepted and no field is observed.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmedor.tarot.card.reading.numerology.R;

public class DialogDailyPredictionBindingImpl extends DialogDailyPredictionBinding {

    /**
     * Slots 1 to 6 hold the dialog's identified views. With the root in slot 0, this gives the
     * count of 7 used in the public constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_container, 1);
        sViewsWithIds.put(R.id.ic_close, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.txtPoint, 4);
        sViewsWithIds.put(R.id.tv_message, 5);
        sViewsWithIds.put(R.id.iv_item_icon, 6);
    }

    /**
     * All bits are set until invalidateAll in the constructor sets the flag to 1.
     */
    public long mDirtyFlags = -1L;

    public DialogDailyPredictionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // Receives the views mapped from the root, indexed as in sViewsWithIds
    private DialogDailyPredictionBindingImpl(View root, Object[] bindings) {
        // Zero local fields and no binding component, passed in the base constructor's count-first
        // order.
        super(0, root, null);
        // Casts the views this binding does not keep, as the layout declares them
        RelativeLayout containerLayout = (RelativeLayout) bindings[1];
        AppCompatImageView closeIcon = (AppCompatImageView) bindings[2];
        ImageView itemIcon = (ImageView) bindings[6];
        AppCompatTextView messageText = (AppCompatTextView) bindings[5];
        AppCompatTextView titleText = (AppCompatTextView) bindings[3];
        TextView pointText = (TextView) bindings[4];
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing under the lock makes hasPendingBindings false once a pending rebind has
            // run.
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
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable ID is rejected with false. Callers that set a variable through the
        // generic API see that nothing was taken.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no change can mark this binding dirty.
        return false;
    }
}
