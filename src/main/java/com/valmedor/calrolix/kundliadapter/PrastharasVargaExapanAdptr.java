/*
 * Feeds a two-level expandable list of Prastharashtakvargas. Each group is headed by a name from
 * planetNames, and its children are the entries of that group's getVargas(), each shown as a row
 * of twelve values plus an optional total. planetNames is indexed by group position for headers
 * and by child position for row labels. Only the default constructor exists, so the caller must
 * assign context, prastharasVargas and planetNames before the list asks for counts or views.
 */
package com.valmedor.calrolix.kundliadapter;

import app.ui.AppUiHelpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmedor.calrolix.model.calrolixResultPrastharashtakModel.Prastharashtakvargas;
import com.valmedor.tarot.card.reading.numerology.R;

import java.util.ArrayList;

public class PrastharasVargaExapanAdptr extends BaseExpandableListAdapter {
    public Context context;
    public ArrayList<Prastharashtakvargas> prastharasVargas;
    public ArrayList<String> planetNames;

    /**
     * Returns the entry exactly as stored in getVargas(), and getChildView casts it to a list.
     */
    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        return prastharasVargas.get(groupPosition).getVargas().get(childPosition);
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Each child must be a list with values at indexes 0 to 11, and a thirteenth value, if
        // present, becomes the total.
        ArrayList<?> values = (ArrayList<?>) getChild(groupPosition, childPosition);

        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.row_custom_prastharashtakvaraga, null);
        }

        TextView tv_planet_name = convertView.findViewById(R.id.tv_prk_planet_name);


        // The row label is set only when planetNames has an entry for this child position; with 8
        // names, only children 0 to 7 get one.
        if (childPosition < planetNames.size()) {
            AppUiHelpers.appendToView(new StringBuilder().append(""), planetNames.get(childPosition), tv_planet_name);
        }


        TextView tv_ar = convertView.findViewById(R.id.tv_prk_ar);
        // String concatenation turns each value into text, so a null value is shown as "null".
        tv_ar.setText("" + values.get(0));
        TextView tv_tu = convertView.findViewById(R.id.tv_prk_ta);
        tv_tu.setText("" + values.get(1));
        TextView tv_ge = convertView.findViewById(R.id.tv_prk_ge);
        tv_ge.setText("" + values.get(2));
        TextView tv_ca = convertView.findViewById(R.id.tv_prk_ca);
        tv_ca.setText("" + values.get(3));
        TextView tv_le = convertView.findViewById(R.id.tv_prk_le);
        tv_le.setText("" + values.get(4));
        TextView tv_vi = convertView.findViewById(R.id.tv_prk_vi);
        tv_vi.setText("" + values.get(5));
        TextView tv_li = convertView.findViewById(R.id.tv_prk_li);
        tv_li.setText("" + values.get(6));
        TextView tv_sc = convertView.findViewById(R.id.tv_prk_sc);
        tv_sc.setText("" + values.get(7));
        TextView tv_sa = convertView.findViewById(R.id.tv_prk_sa);
        tv_sa.setText("" + values.get(8));
        TextView tv_ca1 = convertView.findViewById(R.id.tv_prk_ca1);
        tv_ca1.setText("" + values.get(9));
        TextView tv_aq = convertView.findViewById(R.id.tv_prk_aq);
        tv_aq.setText("" + values.get(10));
        TextView tv_pi = convertView.findViewById(R.id.tv_prk_pi);
        tv_pi.setText("" + values.get(11));
        TextView tv_total = convertView.findViewById(R.id.tv_prk_total);
        // With exactly twelve values, get(12) throws and the total cell is left blank.
        try {
            tv_total.setText("" + values.get(12));
        } catch (Exception e) {
            tv_total.setText("");
        }

        return convertView;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        // The child count is the size of that group's getVargas(), however many planetNames there
        // are.
        return prastharasVargas.get(groupPosition).getVargas().size();
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return prastharasVargas.get(groupPosition);
    }

    @Override
    public final int getGroupCount() {
        return prastharasVargas.size();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.row_custom_planets_prastharashtakvaraga, null);
        }
        TextView tv_planet = convertView.findViewById(R.id.tv_planet_prashtharasht);
        // Needs planetNames to have an entry for every group position.
        tv_planet.setText("" + planetNames.get(groupPosition));

        LinearLayout ll_empty_space = convertView.findViewById(R.id.emplty_space_ll1);
        // The spacer is hidden on the first group header and shown on every later one, and it is
        // set on each call so a recycled header view never keeps the wrong setting.
        if (groupPosition == 0) {
            ll_empty_space.setVisibility(View.GONE);
        } else {
            ll_empty_space.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
