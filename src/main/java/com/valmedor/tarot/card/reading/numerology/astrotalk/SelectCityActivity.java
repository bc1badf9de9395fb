/*
 * Lets the user search for a place by name and shows the results in a vertical list. On creation
 * it wires the views, opens the keyboard on the search field and, if DialogHolder already holds a
 * "selected_places" entry, shows it through SelectedPlacesAdapter. A search runs only for queries
 * of three or more characters while the network is up, and it enqueues a location call whose
 * outcome goes to ResponseListener objects built around this activity. The back key, the back icon
 * and the home button all leave through onBackPressed, which finishes with RESULT_CANCELED.
 */
package com.valmedor.tarot.card.reading.numerology.astrotalk;

import fromOffersList.SelectedPlacesAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Z0_2;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallHelper;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiClient;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiResponseCallback;

import listeners.PlaceSelectListener;
import listeners.ResponseListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SelectCityActivity extends ParentAdActivity implements PlaceSelectListener, View.OnClickListener {
    public EditText searchEditText;
    public ArrayList cities;
    public RecyclerView cityRecyclerView;
    /**
     * Starts as an empty list, so it is not null before onCreate looks up a stored list.
     */
    public List selectedPlaces = new ArrayList<>();
    public SelectCityActivity activity;
    public ProgressBar progressBar;
    public TextView emptyText;
    /**
     * Same value, 0, as Activity.RESULT_CANCELED, which this field hides; onBackPressed passes it
     * to setResult.
     */
    public static final int RESULT_CANCELED = 0;
    public Button searchButton;
    public RelativeLayout noNetworkLayout;
    public LinearLayout searchLayout;
    /**
     * The search button uses this value in preference to the field's text when it is not null.
     */
    public String searchQuery;
    public ImageView clearButton,backButton;
    public TextView messageText;

    @Override
    public final void onBackPressed() {
        AppUtils.hideKeyboard(SelectCityActivity.this);
        Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_city);

        activity = this;

        cityRecyclerView = findViewById(R.id.city_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        cityRecyclerView.setLayoutManager(linearLayoutManager);
        cityRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The divider between rows follows the layout manager's vertical orientation.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(cityRecyclerView.getContext(), linearLayoutManager.getOrientation());
       cityRecyclerView.addItemDecoration(dividerItemDecoration);

        cities = new ArrayList();

        progressBar = (ProgressBar) findViewById(R.id.progress);
        emptyText = (TextView) findViewById(R.id.empty_text);
        noNetworkLayout = (RelativeLayout) findViewById(R.id.no_network_layout);

        searchButton = (Button) findViewById(R.id.search_button);
        clearButton = (ImageView) findViewById(R.id.search_clear_btn);
        backButton = (ImageView) findViewById(R.id.search_back_btn);
        searchLayout = (LinearLayout) findViewById(R.id.search_layout);
        messageText = (TextView) findViewById(R.id.message_text);

        // The search bar starts out shown and the message text hidden.
        searchLayout.setVisibility(View.VISIBLE);
        messageText.setVisibility(View.GONE);

        searchEditText = findViewById(R.id.et_selectCity);
        searchEditText.requestFocus();
        // requestFocus returns true when the field takes focus, and only then is the soft keyboard
        // forced open so typing can start at once.
        if (searchEditText.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
        }

        searchButton.setOnClickListener(this);

        backButton.setOnClickListener(this);

        clearButton.setOnClickListener(this);

        // A stored "selected_places" list is shown right away, before any search. A failed lookup
        // or a failed cast to List is caught and printed, which leaves the list without an
        // adapter.
        try {
            if (
                    DialogHolder.contains(activity, "selected_places")) {
                selectedPlaces = (List)
                        DialogHolder.getObject(activity, "selected_places");

                // An empty stored list also leaves the RecyclerView without an adapter.
                if (!selectedPlaces.isEmpty()) {
                    List place = selectedPlaces;
                    cityRecyclerView.setVisibility(View.VISIBLE);
                    SelectedPlacesAdapter selectedPlacesAdapter = new SelectedPlacesAdapter(activity, place, this);
                    cityRecyclerView.setAdapter(selectedPlacesAdapter);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Every edit to the search field goes to the TextWatcher built from Z0_2 with this
        // activity and 3.
        searchEditText.addTextChangedListener(new Z0_2(this, 3));

    }

    /**
     * A query needs at least three characters: "Par" (3) goes on to the network check, while "Pa"
     * (2) hides the list and the empty-state text without calling the service. With no connection,
     * the no-network layout replaces the list.
     */
    public final void searchCities(String query) {
        if (query.length() >= 3) {
            if (AppUtils.isNetworkAvailable(activity)) {
                cityRecyclerView.setVisibility(View.VISIBLE);
                noNetworkLayout.setVisibility(View.GONE);

                progressBar.setVisibility(View.VISIBLE);
                // Builds the location call for the query and enqueues it asynchronously.
                // ApiResponseCallback receives the helper, the call, the context, the number 1 and
                // ResponseListener instances built around this activity for success and error.
                Call service = ApiClient.getService(activity).getLocation(query);
                ApiCallHelper apiCallHelper = ApiCallHelper.getInstance();
                SelectCityActivity context = activity;
                getString(R.string.api_getlocation);
                ResponseListener responseListener = new ResponseListener(this);
                ResponseListener errorListener = new ResponseListener(this);
                service.enqueue(new ApiResponseCallback(apiCallHelper, service, errorListener,
                        responseListener, errorListener, context, 1));
            } else {
                cityRecyclerView.setVisibility(View.GONE);
                noNetworkLayout.setVisibility(View.VISIBLE);
            }
        } else {
            emptyText.setVisibility(View.GONE);
            cityRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.search_button) {
            // Uses searchQuery when it is set; otherwise reads the field's current text.
            searchCities(searchQuery != null ? searchQuery : searchEditText.getText().toString());

        } else if (view.getId() == R.id.search_back_btn) {
            // The back icon leaves the same way as the system back key.
            onBackPressed();

        } else if (view.getId() == R.id.search_clear_btn) {
            // Clear hides the keyboard, hides and detaches the result list, then empties the
            // field; setText also fires the text watcher added in onCreate.
            AppUtils.hideKeyboard(SelectCityActivity.this);
            cityRecyclerView.setVisibility(View.GONE);
            cityRecyclerView.setAdapter(null);
            searchEditText.setText("");

        }
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow exits through onBackPressed, and the superclass result is still
        // returned afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
