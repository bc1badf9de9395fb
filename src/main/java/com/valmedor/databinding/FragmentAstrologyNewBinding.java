package com.valmedor.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A plain holder with no bind method. The caller supplies the root and the list.
 */
public final class FragmentAstrologyNewBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final RecyclerView list;

    public FragmentAstrologyNewBinding(RelativeLayout rootView, RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
