package com.valmedor.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * LinearLayoutManager whose supportsPredictiveItemAnimations override always returns false. Everything else is inherited.
 */
public class NpaLinearLayoutManager extends LinearLayoutManager {
    public NpaLinearLayoutManager(int orientation) {
        // LinearLayoutManager only keeps the context-free settings; the context is not used.
        super((Context) null, orientation, false);
    }

    public NpaLinearLayoutManager(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    public final boolean supportsPredictiveItemAnimations() {
        return false;
    }


}
