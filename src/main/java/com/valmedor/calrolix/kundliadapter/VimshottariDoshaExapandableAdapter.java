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
 * Shows Vimshottari periods as an expandable list: each group is a VimshottariRowdata row, and
 * children holds, at the same index, a list of rows for that group. Both view getters fill a
 * planet text and a date text from a row and reuse the passed-in view when one is given. The
 * public fields context, groups and children must be set before the list asks for counts or views,
 * since no method here assigns them.
 */
public class VimshottariDoshaExapandableAdapter extends BaseExpandableListAdapter {
    public ArrayList children;
    public Context context;
    public ArrayList groups;

    public final boolean hasStableIds() {
        return false;
    }

    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * An empty outer children list returns a blank row so getChildView still has text to set; a
     * non-empty list is read directly, so groupPosition must be within it.
     */
    public final Object getChild(int groupPosition, int childPosition) {
        if (!this.children.isEmpty()) {
            return ((ArrayList) this.children.get(groupPosition)).get(childPosition);
        }
        return new VimshottariRowdata("", "");
    }

    /**
     * Positions serve as IDs, which is consistent with hasStableIds returning false.
     */
    public final long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        VimshottariRowdata vimshottariRowdata = (VimshottariRowdata) getChild(groupPosition, childPosition);
        // A recycled view is reused as is; a fresh one is inflated with no parent, so layout
        // parameters from the row's root are not applied.
        if (view == null) {
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_row_vimshottari_dosha, null);
        }
        TextView planetText = (TextView) view.findViewById(R.id.tv_planet_name);
        TextView dateText = (TextView) view.findViewById(R.id.tv_date);
        planetText.setText(vimshottariRowdata.getPlanet());
        dateText.setText(vimshottariRowdata.getDate());
        return view;
    }

    /**
     * Unlike getChild, this has no empty-list fallback, so children needs an entry for every
     * group.
     */
    public final int getChildrenCount(int groupPosition) {
        return ((ArrayList) this.children.get(groupPosition)).size();
    }

    public final Object getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    public final int getGroupCount() {
        return this.groups.size();
    }

    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public final View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        VimshottariRowdata vimshottariRowdata = (VimshottariRowdata) this.groups.get(groupPosition);
        if (view == null) {
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_vimshottari_dosha, null);
        }
        TextView planetText = (TextView) view.findViewById(R.id.planet_nameStart);
        TextView dateText = (TextView) view.findViewById(R.id.date_interval_start);
        ((LinearLayout) view.findViewById(R.id.emplty_space_ll)).setVisibility(View.VISIBLE);
        planetText.setText(vimshottariRowdata.getPlanet());
        dateText.setText(vimshottariRowdata.getDate());
        return view;
    }
}
