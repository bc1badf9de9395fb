/*
 * Completes the city picker when a search result is tapped. The listener carries one result's
 * fields. On click, it hides the keyboard in the SelectCityActivity that the adapter holds as its
 * selection listener. It then adds the city to that activity's search results unless an entry with
 * the same city name exists. Finally it returns all fields to the caller as an OK result and
 * finishes the activity.
 */
package app.chat;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.valmedor.activities.SelectCityActivity;
import com.valmedor.model.response.SearchCityResponse;
import com.valmedor.ui.SearchCityAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public final class SearchCityClickListener implements View.OnClickListener {
    public final SearchCityAdapter adapter;
    /**
     * Full display name, returned as selected_city; the separate city field is returned as
     * selected_city_only.
     */
    public final String cityName;
    public final String stateString;
    public final String countryString;
    public final String cityString;
    public final String countryCodeString;
    public final int geoNameId;

    public SearchCityClickListener(SearchCityAdapter searchCityAdapter, String cityName, int geoNameId, String country, String city, String state, String countryCode) {
        this.adapter = searchCityAdapter;
        this.cityName = cityName;
        this.geoNameId = geoNameId;
        this.countryString = country;
        this.cityString = city;
        this.stateString = state;
        this.countryCodeString = countryCode;
    }

    @Override
    public final void onClick(View view) {
        SearchCityAdapter searchCityAdapter = this.adapter;
        String city = this.cityString;
        String state = this.stateString;
        String country = this.countryString;
        String countryCode = this.countryCodeString;
        int geoId = this.geoNameId;
        // The cast requires the adapter's selection listener to be a SelectCityActivity; any other
        // listener throws ClassCastException here.
        SelectCityActivity selectCityActivity = (SelectCityActivity) searchCityAdapter.selectionListener;
        selectCityActivity.getClass();
        // Hiding the keyboard is best effort: any exception is printed and the result is still
        // delivered.
        try {
            ((InputMethodManager) selectCityActivity.getSystemService("input_method")).hideSoftInputFromWindow((selectCityActivity.getCurrentFocus() == null ? new View(selectCityActivity) : selectCityActivity.getCurrentFocus()).getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The list is created on first use so that the duplicate check below always has something
        // to iterate.
        if (selectCityActivity.getSearchResults() == null) {
            selectCityActivity.setSearchResults(new ArrayList<>());
        }
        SearchCityResponse searchCityResponse = new SearchCityResponse(geoId, city, state, country, countryCode);
        // The constructor values are also written through the setters, so getLoc returns the city
        // compared in the loop below.
        searchCityResponse.setLoc(city);
        searchCityResponse.setSt(state);
        searchCityResponse.setGc(country);
        searchCityResponse.setCc(countryCode);
        searchCityResponse.setGid(geoId);
        Iterator it = selectCityActivity.getSearchResults().iterator();
        // Remembers the chosen city unless it is already in the list.
        while (true) {
            if (it.hasNext()) {
                // Duplicates are judged by city name alone. With Paris already stored, picking
                // another Paris with a different state or geo id adds nothing.
                if (((SearchCityResponse) it.next()).getLoc().equals(city)) {
                    break;
                }
            } else {
                selectCityActivity.getSearchResults().add(searchCityResponse);
                break;
            }
        }
        Intent intent = new Intent();
        intent.putExtra("selected_city", this.cityName);
        intent.putExtra("selected_city_geo_id", geoId);
        intent.putExtra("selected_country", country);
        intent.putExtra("selected_city_only", city);
        intent.putExtra("selected_state", state);
        intent.putExtra("selected_country_code", countryCode);
        // -1 is Activity.RESULT_OK, so the caller receives a successful pick with these extras.
        selectCityActivity.setResult(-1, intent);
        selectCityActivity.finish();
    }
}
