/*
 * Lets the user search for a city by name and shows the matches in a list. onCreate first fills
 * the list with recently picked places read from a serialized file, then connects text changes of
 * the location input to searchCity. searchCity asks ApiViewModel for cities once the query has at
 * least three characters and the device is online. resultObserver then swaps the fetched cities
 * into the shared cities list and the RecyclerView. lastQuery keeps the latest text so the retry
 * button can repeat it.
 */
package com.valmedor.calrolix.kundliactivities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.calrolix.Constants;
import com.valmedor.calrolix.kundliadapter.SearchCityAdapter;
import com.valmedor.calrolix.model.KundaliResponse;
import com.valmedor.calrolix.model.SearchCityInfoDetails;
import com.valmedor.calrolix.rest.networkutils.NetworkResult;
import com.valmedor.calrolix.rest.viewmodel.ApiViewModel;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.util.ExtensionFunctionsKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;

public class SelectCityActivity extends AppCompatActivity implements View.OnClickListener {
    /** Result extras of a picked city, as set by CitySelectClickListener. */
    public static final String PICKER_RESULT_CITY_NAME = "selected_city";
    public static final String PICKER_RESULT_LATITUDE = "selected_city_latitude";
    public static final String PICKER_RESULT_LONGITUDE = "selected_city_longitude";
    public static final String PICKER_RESULT_COUNTRYNAME = "selected_country";

    public String title = "";
    public SelectCityActivity activity;
    public ArrayList<SearchCityInfoDetails> cities;
    public RecyclerView recyclerView;

    public ProgressBar progressBar;
    public TextView noResultText;
    public TextView retryButton;
    public RelativeLayout networkLayout;
    public ApiViewModel viewModel;
    public String lastQuery;
    public AutoCompleteTextView locationInput;
    public TextView coloredTitle;
    public TextView titleView;
    public ImageView backButton, menuButton;
    public ArrayList<SearchCityInfoDetails> selectedPlaces = new ArrayList<>();
    /**
     * Matches on the exact result class: a Success replaces the list contents, an Error only hides
     * the progress bar, and any other result class changes nothing. A Success whose return value
     * is null hides the progress bar but keeps whatever list was already shown.
     */
    public final Observer<NetworkResult<KundaliResponse<ArrayList<SearchCityInfoDetails>>>> resultObserver = results -> {

        if (results.getClass() == NetworkResult.Success.class) {
            progressBar.setVisibility(View.GONE);
            KundaliResponse<ArrayList<SearchCityInfoDetails>> response = (KundaliResponse<ArrayList<SearchCityInfoDetails>>) results.getData();
            if (response.getReturnValue() != null) {
                ArrayList<SearchCityInfoDetails> result = response.getReturnValue();
                // One list is reused across searches and earlier matches are cleared before new
                // ones are added, so a search returning 5 cities after one returning 8 shows
                // exactly 5.
                if (cities == null) cities = new ArrayList<>();
                if (!cities.isEmpty()) {
                    cities.clear();
                }
                cities.addAll(result);
                // A non-empty result gets a fresh adapter built over the shared cities list, while
                // an empty one swaps the list for the no-result text.
                if (cities.isEmpty()) {
                    recyclerView.setVisibility(View.GONE);
                    noResultText.setVisibility(View.VISIBLE);
                } else {
                    noResultText.setVisibility(View.GONE);
                    SearchCityAdapter adapter = new SearchCityAdapter(cities, SelectCityActivity.this);
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.setAdapter(adapter);
                }
            }
        }
        // After an error, the previous list and the no-result text stay as they were.
        if (results.getClass() == NetworkResult.Error.class) {
            progressBar.setVisibility(View.GONE);
        }

    };

    @Override
    public void onClick(View v) {
        // Retry repeats the last text passed to searchCity, and that text goes through the same
        // length and connectivity checks again.
        if (v.getId() == R.id.retry_net) {
            searchCity(lastQuery);
        }
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    /**
     * Both the toolbar arrow (through onClick) and system back end here, so both play the same
     * slide animation before the activity finishes.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_from_leftt, R.anim.slide_to_rightt);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_content);
        title = getIntent().getStringExtra("Title");
        activity = this;
        coloredTitle = findViewById(R.id.colored_title);
        titleView = findViewById(com.razorpay.R.id.title);
        backButton = findViewById(R.id.iv_back);
        menuButton = findViewById(R.id.menu);
        recyclerView = findViewById(R.id.rv);
        progressBar = findViewById(R.id.progressBar);
        noResultText = findViewById(R.id.tv_no_result_found);
        networkLayout = findViewById(R.id.net_layout);
        retryButton = findViewById(R.id.retry_net);
        locationInput = findViewById(R.id.fetch_loc);

        cities = new ArrayList<>();


        // The soft keyboard is forced open only when the input accepts focus, so the user can
        // start typing at once.
        locationInput.requestFocus();
        if (locationInput.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
        backButton.setVisibility(View.VISIBLE);
        menuButton.setVisibility(View.GONE);

        coloredTitle.setText(title);
        setTitle(title);
        titleView.setVisibility(View.GONE);
        try {
            // Recent places are read from this file, as CitySelectClickListener writes it, and
            // shown if it has entries. Any failure here is logged and the screen still opens.
            File file = activity.getFileStreamPath("selected_places");
            if (file != null && file.exists()) {
                try (FileInputStream fis = activity.openFileInput("selected_places");
                     ObjectInputStream ois = new ObjectInputStream(fis)) {
                    // Replaces the empty default list. If opening, reading or casting fails, the
                    // assignment does not happen, the exception is caught below, and
                    // selectedPlaces keeps its empty default.
                    selectedPlaces = (ArrayList<SearchCityInfoDetails>) ois.readObject();
                }

                if (selectedPlaces != null && !selectedPlaces.isEmpty()) {
                    // Recent places are shown through the same adapter class as search results.
                    ArrayList<SearchCityInfoDetails> recentList = selectedPlaces;
                    SearchCityAdapter adapter = new SearchCityAdapter(recentList, this);
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.setAdapter(adapter);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The divider takes its orientation from a new LinearLayoutManager, whose default is
        // vertical, so it matches the vertical list set just above.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                recyclerView.getContext(),
                new LinearLayoutManager(this).getOrientation()
        );
        recyclerView.addItemDecoration(dividerItemDecoration);

        // The view model is created before the text callback is attached, because that callback
        // calls searchCity, which needs viewModel.
        viewModel = new ViewModelProvider(this).get(ApiViewModel.class);
        retryButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);

        // forJavaOnTextChange receives the activity's lifecycle scope and the input, and its
        // callback passes the query on to searchCity. Returning Unit satisfies the Kotlin function
        // type.
        ExtensionFunctionsKt.forJavaOnTextChange(LifecycleOwnerKt.getLifecycleScope(this), locationInput, query -> { searchCity(query); return kotlin.Unit.INSTANCE; });

    }

    public final void searchCity(String query) {
        // Stored before the checks, so Retry repeats this query even when missing internet blocked
        // it.
        lastQuery = query;
        // Queries shorter than three characters send no request: "de" hides both the list and the
        // no-result text, while "del" starts a search.
        if (query.length() >= 3) {
            if (Constants.INSTANCE.isInternetAvailable(activity)) {
                recyclerView.setVisibility(View.VISIBLE);
                networkLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // Starts the request and observes the result data with resultObserver, which hides
                // the progress bar shown here once a Success or Error arrives.
                viewModel.getCity(this, query);
                viewModel.getHoraData().observe(this, resultObserver);

            } else {
                // When offline, the list is hidden and the network layout with its retry button
                // appears, together with a toast.
                recyclerView.setVisibility(View.GONE);
                networkLayout.setVisibility(View.VISIBLE);
                Toast.makeText(this, "Pls Check Your Internet Connection", Toast.LENGTH_SHORT).show();
            }

        } else {
            noResultText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }
}
