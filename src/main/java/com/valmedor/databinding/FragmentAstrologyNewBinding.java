/*
 * Wraps the fragment_astrology_new layout, whose only required child is a RecyclerView, as a
 * ViewBinding. inflate creates the view detached, attaches it manually when asked and delegates to
 * bind. bind throws with the missing id's resource name if the list is absent.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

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

    public static FragmentAstrologyNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAstrologyNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind receives the layout's root rather than parent; parent
        // only supplies layout params.
        View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_astrology_new, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAstrologyNewBinding bind(View rootView) {
        int id;
        // A labeled block: a missing list breaks out to the throw below, a found one returns
        // inside the block, so the code after the block runs only on failure.
        missingId: {
            id = com.valmedor.tarot.card.reading.numerology.R.id.rv_astrology;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // rootView is cast to RelativeLayout only after the list is found; another root type
            // throws ClassCastException here.
            return new FragmentAstrologyNewBinding((RelativeLayout) rootView, list);
        }
        // Example: without rv_astrology, id still holds that id and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
