package com.valmedor.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Plain view binding with no observables, dirty flags or rebinds. It only keeps references to the
 * root and its list.
 */
public final class FragmentRemediesBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final RecyclerView remediesList;

    public FragmentRemediesBinding(ConstraintLayout rootView,
            RecyclerView remediesList) {
        this.rootView = rootView;
        this.remediesList = remediesList;
    }

    @Override
    public final View getRoot() {
        // Returns the ConstraintLayout passed to the constructor.
        return rootView;
    }

}
