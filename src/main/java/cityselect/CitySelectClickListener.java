/*
 * Handles a tap on one city search result. It records the city in the activity's selected-places
 * list, writes that list to app-private storage, and returns the city to the caller as the
 * activity's result. Each listener captures one row's city fields at construction, and `onClick`
 * reads the owning activity through the adapter. The list is created lazily on first use and grows
 * only when no stored entry's country code matches this row's region.
 */
package cityselect;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valmedor.calrolix.kundliactivities.SelectCityActivity;
import com.valmedor.calrolix.kundliadapter.SearchCityAdapter;
import com.valmedor.calrolix.model.SearchCityInfoDetails;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class CitySelectClickListener implements View.OnClickListener {

  public final SearchCityAdapter adapter;
  public final String cityName;
  public final int geoId;
  public final String country;
  public final String region;
  public final String timezone;
  public final double latitude;
  public final double longitude;
  /**
   * Stored but used only in the SearchCityInfoDetails constructor.
   */
  public final double elevation;

  @Override
  public final void onClick(View v) {
    Double latD = Double.valueOf(latitude);
    Double longD = Double.valueOf(longitude);
    SelectCityActivity activity = adapter.activity;
    if (activity.selectedPlaces == null) {
      // The list may still be null on the first selection, so it is created before the scan below
      // iterates it.
      activity.selectedPlaces = new ArrayList();
    }
    double elev = elevation;
    String cityNameLocal = cityName;
    int geoIdLocal = geoId;
    String regionLocal = region;
    String timezoneLocal = timezone;
    String countryLocal = country;
    SearchCityInfoDetails details = new SearchCityInfoDetails(cityNameLocal, geoIdLocal, regionLocal, latitude, longitude, timezoneLocal, countryLocal, elev);
    details.setState(timezoneLocal);
    details.setCountry(countryLocal);
    details.setLatitude(latD.doubleValue());
    details.setLongitude(longD.doubleValue());
    details.setGeoNameId(geoIdLocal);

    // Check for duplicate
    Iterator it = activity.selectedPlaces.iterator();
    // The scan stops at the first entry whose getCountryCode() equals region without adding; only
    // a full scan with no match appends, and an empty list therefore always receives the new
    // entry.
    while (true) {
      if (!it.hasNext()) {
        activity.selectedPlaces.add(details);
        break;
      }
      SearchCityInfoDetails existing = (SearchCityInfoDetails) it.next();
      if (Objects.equals(existing.getCountryCode(), regionLocal)) {
        break;
      }
    }

    // Save places to file
    try {
      Context context = activity.activity;
      ArrayList selectedPlacesCopy = activity.selectedPlaces;
      // Mode 0 is Context.MODE_PRIVATE, so each save replaces the whole "selected_places" file
      // with the serialized list; try-with-resources closes both streams.
      try (FileOutputStream fos = context.openFileOutput("selected_places", 0);
          ObjectOutputStream oos = new ObjectOutputStream(fos)) {
        oos.writeObject(selectedPlacesCopy);
      }
    } catch (Exception ex) {
      // A failed write is only printed; the result intent is still built and the activity still
      // finishes.
      ex.printStackTrace();
    }

    // Build return intent
    Intent intent = new Intent();
    intent.putExtra("selected_city", cityName);
    // Latitude and longitude are put as boxed Double values, while geoId goes in as an int.
    intent.putExtra("selected_city_latitude", latD);
    intent.putExtra("selected_city_longitude", longD);
    intent.putExtra("selected_city_geo_id", geoId);
    intent.putExtra("selected_country", country);
    intent.putExtra("selected_city_only", region);
    // -1 is Activity.RESULT_OK; finish() then returns the intent to the activity that started this
    // one.
    activity.setResult(-1, intent);
    activity.finish();
  }

  public CitySelectClickListener(SearchCityAdapter adapter, String cityNameLocal, int geoId, String countryLocal, String regionLocal, String timezoneLocal, double lat, double lon, double elev) {
    this.adapter = adapter;
    this.cityName = cityNameLocal;
    this.geoId = geoId;
    this.country = countryLocal;
    this.region = regionLocal;
    this.timezone = timezoneLocal;
    this.latitude = lat;
    this.longitude = lon;
    this.elevation = elev;
  }
}
