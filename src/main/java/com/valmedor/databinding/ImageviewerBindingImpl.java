/*
 * Concrete binding for the imageviewer layout that gets its ImageView from mapBindings and keeps a
 * one-bit dirty flag. No variable is tied to the flag. invalidateAll marks it and requests a
 * rebind, and executeBindings clears it without touching any view.
 */
package com.valmedor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

public class ImageviewerBindingImpl extends ImageviewerBinding  {

    public ImageviewerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses two slots and no ID map. Slot 1 is read as the ImageView in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ImageviewerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ImageView) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    public ImageviewerBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageViewer) {
        super(bindingComponent, root, imageViewer);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * A non-zero value means a binding pass is pending. Every method here reads or writes it under
     * the instance lock.
     */
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
