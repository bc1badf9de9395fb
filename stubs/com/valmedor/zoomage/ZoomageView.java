// Stand-in for the Zoomage pinch-zoom image view (a stripped copy of an outside view; the library is not served by
// the registries here): an image view that keeps the zoom settings the gallery pages set and resets its matrix.
package com.valmedor.zoomage;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ZoomageView extends AppCompatImageView {

    private boolean zoomable = true;
    private boolean doubleTapToZoom = true;

    public ZoomageView(Context context) {
        super(context);
    }

    public ZoomageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isZoomable() {
        return zoomable;
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
    }

    public boolean getDoubleTapToZoom() {
        return doubleTapToZoom;
    }

    public void setDoubleTapToZoom(boolean doubleTapToZoom) {
        this.doubleTapToZoom = doubleTapToZoom;
    }

    /** Back to the unzoomed picture. */
    public void reset() {
        setImageMatrix(new Matrix());
    }
}
