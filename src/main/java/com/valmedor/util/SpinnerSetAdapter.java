/*
 * Spinner adapter for the call request form that inflates the spinner_new row for both the closed
 * view and the drop-down list. Position 0 is drawn in the hint colour and every other position in
 * black. The divider line is hidden on the last item. A new row is inflated on every call; the
 * convertView passed in is not reused.
 */
package com.valmedor.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valmedor.activities.CallRequestFormActivity;
import com.valmedor.tarot.card.reading.numerology.R;

import java.util.ArrayList;

public class SpinnerSetAdapter<T> extends ArrayAdapter<T> {
    public final CallRequestFormActivity activity;
    /**
     * The same list given to the ArrayAdapter super constructor; getItemView reads from it by
     * position and shows each entry's toString.
     */
    public final ArrayList items;

    public SpinnerSetAdapter(CallRequestFormActivity activity, ArrayList location_list) {
        super(activity, R.layout.spinner_new, location_list);
        this.activity = activity;
        this.items = location_list;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final View getDropDownView(final int position, View cnvtView, ViewGroup prnt) {
        return getItemView(position);
    }

    @Override
    public final View getView(final int pos, View cnvtView, ViewGroup prnt) {
        return getItemView(pos);
    }

    public final View getItemView(final int pos) {
        View mView = View.inflate(activity, R.layout.spinner_new, null);
        TextView txtName = mView.findViewById(R.id.txtName);
        final View line = mView.findViewById(R.id.viewLine);
        txtName.setText(items.get(pos).toString());
        if (pos == 0)
            txtName.setTextColor(activity.getResources().getColor(R.color.edit_text_hint_color));
        else
            txtName.setTextColor(activity.getResources().getColor(R.color.color_black));

        // In a one-item list, position 0 is both the hint-coloured first row and the last row, so
        // its line is hidden too.
        if (pos == items.size() - 1)
            line.setVisibility(View.GONE);

        return mView;
    }
}
