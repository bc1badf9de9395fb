package com.valmedor.calrolix.kundliadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmedor.calrolix.model.VimshottariRowdata;
import com.valmedor.tarot.card.reading.numerology.R;

import java.util.ArrayList;

/**
 * groups and children run in parallel: children.get(i) is the child list for group i, and both
 * hold VimshottariRowdata rows.
 */
public class VimshottariDoshaExapandableAdapter extends BaseExpandableListAdapter {
    public ArrayList children;
    public Context context;
    public ArrayList groups;

    public final boolean hasStableIds() {
        return false;
    }

    public final boolean isChildSelectable(int i, int i2) {
        return false;
    }

    /**
     * With no child data, a row with empty planet name and date is returned instead of indexing
     * into the list.
     */
    public final Object getChild(int i, int i2) {
        if (!this.children.isEmpty()) {
            return ((ArrayList) this.children.get(i)).get(i2);
        }
        return new VimshottariRowdata("", "");
    }

    /**
     * Ids are plain positions, matching hasStableIds returning false.
     */
    public final long getChildId(int i, int i2) {
        return i2;
    }

    public final View getChildView(int i, int i2, boolean z, View view, ViewGroup viewGroup) {
        VimshottariRowdata vimshottariRowdata = (VimshottariRowdata) getChild(i, i2);
        if (view == null) {
            // Inflated with no parent, so the row root's layout params are not applied.
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_row_vimshottari_dosha, null);
        }
        TextView textView = (TextView) view.findViewById(R.id.tv_planet_name);
        TextView textView2 = (TextView) view.findViewById(R.id.tv_date);
        textView.setText(vimshottariRowdata.getPlanet());
        textView2.setText(vimshottariRowdata.getDate());
        return view;
    }

    public final int getChildrenCount(int i) {
        return ((ArrayList) this.children.get(i)).size();
    }

    public final Object getGroup(int i) {
        return this.groups.get(i);
    }

    public final int getGroupCount() {
        return this.groups.size();
    }

    public final long getGroupId(int i) {
        return i;
    }

    public final View getGroupView(int i, boolean z, View view, ViewGroup viewGroup) {
        VimshottariRowdata vimshottariRowdata = (VimshottariRowdata) this.groups.get(i);
        if (view == null) {
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_vimshottari_dosha, null);
        }
        TextView textView = (TextView) view.findViewById(R.id.planet_nameStart);
        TextView textView2 = (TextView) view.findViewById(R.id.date_interval_start);
        ((LinearLayout) view.findViewById(R.id.emplty_space_ll)).setVisibility(View.VISIBLE);
        textView.setText(vimshottariRowdata.getPlanet());
        textView2.setText(vimshottariRowdata.getDate());
        return view;
    }
}
