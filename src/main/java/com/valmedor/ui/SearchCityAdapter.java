/*
 * Lists city search results and turns a tap on a row into a selection. onCreateViewHolder inflates
 * the row, checks for its name TextView and builds the binding by hand. onBindViewHolder formats
 * each SearchCityResponse into a display string. It then attaches a SearchCityClickListener
 * carrying that string plus the city's id, country, name, state and country code.
 */
package com.valmedor.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.chat.SearchCityClickListener;

import com.valmedor.databinding.ItemLayCityBinding;
import com.valmedor.model.response.SearchCityResponse;
import com.valmedor.tarot.card.reading.numerology.R;

import java.util.ArrayList;

/**
 * RecyclerView adapter for displaying a list of cities in a dropdown or selection dialog,
 * useful for user input such as birth place or location selection.
 */
public class SearchCityAdapter extends RecyclerView.Adapter<SearchCityAdapter.MyViewHolder> {

    public final OnCitySelectedListener selectionListener;
    /**
     * Not final, because getItemCount swaps a null list for an empty one.
     */
    public ArrayList cities;


    public SearchCityAdapter(ArrayList cities, OnCitySelectedListener selectionListener) {
        this.selectionListener = selectionListener;
        this.cities = cities;
    }

    @Override
    public int getItemCount() {
        // Replacing null here means RecyclerView sees zero items, and after the first count the
        // bind method never meets a missing list.
        if (this.cities == null) {
            this.cities = new ArrayList();
        }
        return this.cities.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        SearchCityAdapter.MyViewHolder myViewHolder = holder;

        if (this.cities != null && !this.cities.isEmpty()) {

            // The holder's absolute adapter position, not the position argument, indexes the list.
            SearchCityResponse item = (SearchCityResponse) this.cities.get(myViewHolder
                    .getAbsoluteAdapterPosition());
            // The placeholder row is shown unchanged. Other rows append state and country when
            // these are non-empty: loc Pune, state Maharashtra and country India give "Pune,
            // Maharashtra, India", and an empty state gives "Pune, India". getLoc must be non-null
            // because equals is called on it.
            String formattedCityName = "";

            // Format city name based on input
            if (item.getLoc().equals("No Match, Continue Without City")) {
                formattedCityName = item.getLoc();
            } else {
                formattedCityName = item.getLoc();
                for (String part : new String[]{item.getSt(), item.getGc()}) {
                    if (!TextUtils.isEmpty(part)) formattedCityName += ", " + part;
                }
            }

            int id = item.getGid();
            String country = item.getGc();
            String name = item.getLoc();
            String state = item.getSt();
            String isoCode = item.getCc();

            // Text and click handler are set only when the display string is non-empty.
            if (!TextUtils.isEmpty(formattedCityName)) {
                myViewHolder.binding.cityTv.setText(formattedCityName);

                myViewHolder.itemView
                        .setOnClickListener(new SearchCityClickListener(
                                this, formattedCityName, id, country, name,
                                state, isoCode));
            }

        }


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_lay_city, parent,
                        false);

        TextView cityName = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_cityName);
        // A missing name view fails at once, with the resource name in the exception message. The
        // root is then cast to RelativeLayout, so the layout's root must be one.
        if (cityName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources()
                    .getResourceName(R.id.tv_cityName)));
        } else {

            RelativeLayout mainLayout = (RelativeLayout) inflate;
            ItemLayCityBinding binding = new ItemLayCityBinding(mainLayout, cityName);
            SearchCityAdapter.MyViewHolder viewHolder = new SearchCityAdapter.MyViewHolder(mainLayout);
            viewHolder.binding = binding;
            return viewHolder;
        }
    }

    /**
     * Callback interface to notify city selections
     */
    public interface OnCitySelectedListener {
    }

    /**
     * ViewHolder that binds city name data
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public ItemLayCityBinding binding;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
