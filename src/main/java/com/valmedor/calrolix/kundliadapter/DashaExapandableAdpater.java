/*
 * Feeds a two-level expandable list in which every group row and child row shows the planet and
 * date of a VimshottariRowdata. Groups come from groups, and the children of group i come from
 * children.get(i), so children needs an entry at every group index. Ids are plain positions and
 * hasStableIds returns false, so an id only identifies the current position.
 */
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

public class DashaExapandableAdpater extends BaseExpandableListAdapter {
    public Context context;
    public ArrayList<VimshottariRowdata> groups;
    public ArrayList<ArrayList<VimshottariRowdata>> children;

    public DashaExapandableAdpater(Context context, ArrayList<VimshottariRowdata> groups,
                                   ArrayList<ArrayList<VimshottariRowdata>> children) {
        this.context = context;
        this.groups = groups;
        this.children = children;
    }

    /**
     * Throws IndexOutOfBoundsException if either position falls outside the lists passed to the
     * constructor.
     */
    @Override
    public final Object getChild(int groupPosition, int childPosition) {

        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // This local name hides the children field for the rest of the method and holds a single
        // row, not the nested lists.
        final VimshottariRowdata children = (VimshottariRowdata) getChild(groupPosition, childPosition);
        // A recycled row is reused as it is and only a null convertView inflates a new layout; the
        // texts are set below in both cases.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.custom_child_yogini_dosha, null);

        }
        TextView tv_planet_child = convertView.findViewById(R.id.planet_nameStart_child);
        TextView tv_date_child = convertView.findViewById(R.id.date_interval_start_child);
        tv_planet_child.setText(children.getPlanet());
        tv_date_child.setText(children.getDate());


        return convertView;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        // A group whose inner list is empty simply has no children to expand.
        return children.get(groupPosition).size();
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public final int getGroupCount() {
        return groups.size();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        VimshottariRowdata parents = (VimshottariRowdata) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.custom_parent_yogini_dosha, null);


        }
        TextView tv_planet_parent = convertView.findViewById(R.id.planet_nameStart);
        TextView tv_date_parent = convertView.findViewById(R.id.date_interval_start);
        LinearLayout ll_empity = convertView.findViewById(R.id.emplty_space_ll);

        // Every group row shows the empty-space layout, the first row included.
        ll_empity.setVisibility(View.VISIBLE);
        tv_planet_parent.setText(parents.getPlanet());
        tv_date_parent.setText(parents.getDate());
        return convertView;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    /**
     * Returning false means child rows cannot be selected, so tapping one does not select it.
     */
    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
