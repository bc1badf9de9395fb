package com.valmedor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

public class ImageviewerBindingImpl extends ImageviewerBinding  {

    public ImageviewerBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageViewer) {
        super(bindingComponent, root, imageViewer);
    }

    @Override
    public final void d() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean g() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void h() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        k();
    }

    public long mDirtyFlags;
}
