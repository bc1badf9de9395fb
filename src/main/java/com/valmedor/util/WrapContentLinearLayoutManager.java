/*
 * LinearLayoutManager created only from layout attributes, since its single constructor takes an
 * AttributeSet; Q0 always returns false.
 */
package com.valmedor.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that ignores IndexOutOfBoundsException thrown while laying out its children.
 */

public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public final boolean Q0() {
        return false;
    }

    @Override

    public final void p0(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught; any other exception from super.p0 still
        // reaches the caller, and a caught one leaves whatever state super.p0 had reached.
        try {
            super.p0(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // ignore
        }
    }

}
