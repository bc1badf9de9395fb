/*
 * Shows one row per SearchCityInfoDetails in a list and gives each row a CitySelectClickListener
 * that carries the city's label, geoname id, country code, name, state, coordinates and a value
 * from getTimeZoneHour, along with this adapter. The row views are inflated by hand and wrapped in
 * an ItemLayCityBinding instead of through the binding's inflate method. A null list is replaced
 * with an empty one when the item count is asked for, so a null list shows as zero rows.
 */
package com.valmedor.calrolix.kundliadapter;

import cityselect.CitySelectClickListener;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.syradex.dashakundli.databinding.ItemLayCityBinding;
import com.valmedor.calrolix.kundliactivities.SelectCityActivity;
import com.valmedor.calrolix.model.SearchCityInfoDetails;
import com.valmedor.tarot.card.reading.numerology.R;

import java.util.ArrayList;

import android.view.LayoutInflater;

public class SearchCityAdapter extends RecyclerView.Adapter<SearchCityAdapter.MyViewHolder> {
    public final SelectCityActivity activity;
    public ArrayList cities;
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ItemLayCityBinding binding;
        public MyViewHolder(View view) {
            super(view);
        }
    }

    public SearchCityAdapter(ArrayList list, SelectCityActivity selectCityActivity) {
        this.activity = selectCityActivity;
        this.cities = list;
    }
    @Override
    public final int getItemCount() {
        if (this.cities == null) {
            this.cities = new ArrayList();
        }
        return this.cities.size();
    }
    @Override
    public final void onBindViewHolder(MyViewHolder viewHolder, int i) {
        MyViewHolder myViewHolder = viewHolder;
        ArrayList list = this.cities;
        if (list != null && !list.isEmpty()) {
            SearchCityInfoDetails cityDetails = (SearchCityInfoDetails) this.cities.get(i);

            String cityLabel;

            // The exact location text "No Match, Continue Without City" is shown alone; any other
            // city is shown as "location,  state, countryCode" with two spaces after the first
            // comma, for example "Pune,  Maharashtra, IN".
            if(cityDetails.getLocation().equals("No Match, Continue Without City")){
                cityLabel = cityDetails.getLocation();

            }else {
                  cityLabel = cityDetails.getLocation()+",  "+cityDetails.getState()+", "+cityDetails.getCountryCode();
            }

            double longitude = cityDetails.getLongitude();
            double latitude = cityDetails.getLatitude();

            int geonameId = cityDetails.getGeoNameId();
            String countryCode = cityDetails.getCountryCode();
            String cityName = cityDetails.getLocation();
            String stateref = cityDetails.getState();
            // The value from getTimeZoneHour is stored under the name elevation and passed in that
            // position to the listener.
            double elevation = cityDetails.getTimeZoneHour();



            // A row gets its text and click handler only when the label is non-empty.
            if (!TextUtils.isEmpty(cityLabel)) {
                myViewHolder.binding.tvCityName.setText(cityLabel);
                myViewHolder.itemView.setOnClickListener(new CitySelectClickListener(this, cityLabel, geonameId, countryCode, cityName, stateref, latitude, longitude, elevation));
            }
        }
    }
    @Override
    public final MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_lay_city, viewGroup, false);
        int id = com.valmedor.tarot.card.reading.numerology.R.id.tv_cityName;
        // The binding is put together from the inflated view by hand, so the layout must contain
        // tv_cityName with a RelativeLayout root, or creation fails with the resource name in the
        // message.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        RelativeLayout rootView = (RelativeLayout) view;
        ItemLayCityBinding binding = new ItemLayCityBinding(rootView, textView);
        MyViewHolder holder = new MyViewHolder(rootView);
        holder.binding = binding;
        return holder;
    }
}
