/*
 * Plain view binding for fragment_remedies. inflate loads the layout and hands the root to bind,
 * which looks up the single required RecyclerView and builds the holder. When that view is absent,
 * bind throws a NullPointerException that names the missing id.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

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
        return rootView;
    }

    public static FragmentRemediesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRemediesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with the parent but not attached, so the parent only supplies layout params;
        // addView below attaches only when asked, and then parent must not be null.
        View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_remedies, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRemediesBinding bind(View rootView) {
        int id;
        // A break from this labelled block skips the return and falls to the error path with id
        // still holding the id that was not found.
        missingId: {
            id = com.valmedor.tarot.card.reading.numerology.R.id.remedies_list;
            RecyclerView remediesList = ViewBindings.findChildViewById(rootView, id);
            if (remediesList == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new FragmentRemediesBinding((ConstraintLayout) rootView, remediesList);
        }
        // getResourceName gives the full package:type/entry name, so the message ends in
        // id/remedies_list when that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
