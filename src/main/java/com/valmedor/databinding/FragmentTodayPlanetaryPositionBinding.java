package com.valmedor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for today's planetary positions: a container layout and the list of planet rows. The 0
 * passed to super means no fields are observed.
 */
public abstract class FragmentTodayPlanetaryPositionBinding extends ViewDataBinding {
    public final LinearLayout positionLayout;
    public final RecyclerView planetRows;

    public FragmentTodayPlanetaryPositionBinding(DataBindingComponent bindingComponent, View root,
            LinearLayout positionLayout, RecyclerView planetRows) {
        super(0, root, bindingComponent);
        this.positionLayout = positionLayout;
        this.planetRows = planetRows;
    }

}
