/*
 * Adapts a list of Game objects for an AdapterView, showing each game's name in an item_flow_view
 * row. Rows are recycled: a new row gets a ViewHolder stored as its tag, and a reused convertView
 * hands its holder back, so findViewById runs only once per row.
 */
package com.valmedor.valmedor.freereadings.mtarot;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.valmedor.tarot.card.reading.numerology.R;

import java.util.ArrayList;

public class CoverFlowAdapter extends BaseAdapter {

    public final AppCompatActivity activity;
    public final ArrayList<Game> games;

    public CoverFlowAdapter(AppCompatActivity activity, ArrayList<Game> games) {
        this.activity = activity;
        this.games = games;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero rows.
        if (games != null && !games.isEmpty()) {
            return games.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return games.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        try {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity
                        .LAYOUT_INFLATER_SERVICE);
                // Without an inflater, no row is built and null is returned.
                if (inflater == null)
                    view = null;
                else {
                    view = inflater.inflate(R.layout.item_flow_view, parent, false);
                }
                if (view != null) {
                    viewHolder = new ViewHolder();
                    viewHolder.nameView = view.findViewById(R.id.name);
                    view.setTag(viewHolder);
                }
            } else
                viewHolder = (ViewHolder) view.getTag();
            if (viewHolder != null) {
                try {
                    // String concatenation shows a null name as the text "null" instead of
                    // throwing.
                    viewHolder.nameView.setText("" + games.get(position).name);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            return view;
        } catch (Exception ex) {
            ex.printStackTrace();
            return view;
        }
    }

    public static class ViewHolder {
        public AppCompatTextView nameView;
    }
}
