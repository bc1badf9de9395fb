/*
 * A LinearLayoutManager that lays out children through the parent implementation but swallows any
 * IndexOutOfBoundsException raised during that pass, so layout returns without rethrowing.
 */
package com.valmedor.tarot.card.reading.numerology.search;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class MyLayoutManagerForFilter extends LinearLayoutManager {

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Index errors during layout are ignored
        }
    }

    public MyLayoutManagerForFilter(int orientation) {
        super(orientation);
    }
}
