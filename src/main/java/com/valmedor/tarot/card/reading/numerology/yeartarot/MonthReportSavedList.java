/*
 * Lists the user's saved reports, fetching them from the server when a network is available and
 * otherwise falling back to copies cached on the device. loadReports drives both paths: online it
 * shows the progress views and enqueues a Retrofit call whose outcome is handled by ReportCallback
 * objects, and offline it reads a cached list and hands it to showLocalReports or
 * showLoginReports. Both show methods either bind a ReportAdapter to the RecyclerView or switch to
 * the empty layout. The "ComeFrom" intent extra decides whether Back returns to MainActivity in a
 * new task or uses the parent's back-stack check.
 */
package com.valmedor.tarot.card.reading.numerology.yeartarot;

import savedreports.ReportCallback;
import savedreports.ReportAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.screen.MainActivity;
import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiClient;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallback;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MonthReportSavedList extends ParentAdActivity implements View.OnClickListener {


    public MonthReportSavedList activity;
    public RelativeLayout progressLayout,contentLayout,emptyLayout,backButton,loadingOverlay;
    public Button retryButton,homeButton;
    public TextView titleText;
    public ImageView refreshButton;
    public SharedPrefUtil prefs;
    public RecyclerView reportRecycler;
    /**
     * Lists read from the device cache on the offline path; each is filled only when its matching
     * cache key exists.
     */
    public List loginReports;
    public List localReports;
    public ArrayList reportList = new ArrayList<>();
    public TextView headerText;
    /**
     * Defaults to an empty string so that onBackPressed can call equalsIgnoreCase even when the
     * launching intent carries no "ComeFrom" extra.
     */
    public String comeFrom = "";

    @Override
    public void onBackPressed() {
        // Arriving from the login flow means there may be no useful screen below, so MainActivity
        // is started in a new task and this screen finishes; otherwise the parent's back-stack
        // check decides where to go.
        if (comeFrom.equalsIgnoreCase("Login")) {
            startActivity(new Intent(activity, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        } else {
            checkActivityPresentInBack(activity);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backbutton:
                onBackPressed();
                break;
            case R.id.homeButtons:
                startActivity(new Intent(activity, MainActivity.class).putExtra("isComingFromAstro", true));
                finish();
                break;
            // Retry and refresh both rerun the whole load, so the network is checked again and
            // either the server call or the cache path runs from scratch.
            case R.id.retryButton:
                loadReports();
                break;
            case R.id.refreshButton:
                loadReports();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthly_report_list);
        activity = this;
        progressLayout = (RelativeLayout) findViewById(R.id.progressLayout);
        contentLayout = (RelativeLayout) findViewById(R.id.content);
        retryButton = (Button) findViewById(R.id.retryButton);
        headerText = (TextView) findViewById(R.id.heading);
        refreshButton = (ImageView) findViewById(R.id.refreshButton);
        refreshButton.setVisibility(View.VISIBLE);
        prefs = new SharedPrefUtil(activity);
        ListView reportListView = (ListView) findViewById(R.id.report_listview);
        backButton = (RelativeLayout) findViewById(R.id.backbutton);
        titleText = (TextView) findViewById(R.id.titleText);

        LinearLayout adView = (LinearLayout) findViewById(R.id.adview);
        homeButton = (Button) findViewById(R.id.homeButtons);
        emptyLayout = findViewById(R.id.emptyLayout);
        loadingOverlay = findViewById(R.id.loadingOverlay);
        reportRecycler = (RecyclerView) findViewById(R.id.reportRecycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        reportRecycler.setLayoutManager(linearLayoutManager);

        backButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);

        titleText.setText(getResources().getString(R.string.saved_reports));

        // Loading starts before "ComeFrom" is read; this order is harmless because loadReports
        // never reads comeFrom.
        loadReports();

        if (getIntent() != null) {

            if (getIntent().hasExtra("ComeFrom")) {
                comeFrom = getIntent().getStringExtra("ComeFrom");
            }
        }

    }

    public void loadReports() {


        if (AppUtils.isNetworkAvailable(activity)) {
            progressLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            loadingOverlay.setVisibility(View.VISIBLE);
            // The call runs asynchronously, so this method returns with the progress layout and
            // overlay still visible and the content hidden; restoring those views is left to the
            // callbacks.
            Call savedReportList = ApiClient.getService(activity).getSavedReportList();
            ApiCallHelper apiCallHelper = ApiCallHelper.getInstance();
            // the loading text is looked up but not passed on
            getString(R.string.loading_data);
            ReportCallback failureCallback = new ReportCallback(this);
            ReportCallback responseCallback = new ReportCallback(this);
            // The same ReportCallback instance fills two slots of ApiCallback and a separate
            // instance fills the failure slot; the helper singleton, the call itself, the activity
            // and the trailing 1 are passed along unchanged.
            savedReportList.enqueue(new ApiCallback(apiCallHelper, savedReportList, responseCallback, failureCallback, responseCallback, activity, 1));

        } else {
            Toast.makeText(activity, getString(R.string.no_internet_connection_error), Toast.LENGTH_SHORT).show();
            try {
                // The cache is tried in a fixed order: the plain history key first, then the login
                // history key, both ending in the user id; for user id 42 these are
                // "REPORT_HISTORY_42" and "REPORT_HISTORY_LOGIN_42". Only the first key that is
                // found gets shown.
                if (DialogHolder.isObjectSaved(activity, "REPORT_HISTORY_" + SharedPrefUtil.getInstance(activity).getUserId(activity))) {
                    localReports = (List) DialogHolder.readObject(activity, "REPORT_HISTORY_" + SharedPrefUtil.getInstance(activity).getUserId(activity));
                    showLocalReports(localReports);
                } else if (DialogHolder.isObjectSaved(activity, "REPORT_HISTORY_LOGIN_" + SharedPrefUtil.getInstance(activity).getUserId(activity))) {
                    loginReports = (List) DialogHolder.readObject(activity, "REPORT_HISTORY_LOGIN_" + SharedPrefUtil.getInstance(activity).getUserId(activity));
                    showLoginReports(loginReports);

                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                    reportRecycler.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                emptyLayout.setVisibility(View.VISIBLE);
                reportRecycler.setVisibility(View.GONE);
                e.printStackTrace();
            }
        }
    }

    public void showLocalReports(List localReports) {

        // Both null and an empty list lead to the empty state; a non-empty list is bound with
        // adapter mode 0.
        if (localReports != null && !localReports.isEmpty()) {
            reportRecycler.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);

            ReportAdapter reportAdapter = new ReportAdapter(activity,localReports,0);
            reportRecycler.setAdapter(reportAdapter);



        } else {
            // The empty state also hides the refresh button and header, and the only code in this
            // class that shows the refresh button again is onCreate.
            refreshButton.setVisibility(View.GONE);
            headerText.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            reportRecycler.setVisibility(View.GONE);
        }
    }

    public void showLoginReports(List loginReports) {

        // Lists from the login-keyed cache are bound with adapter mode 1, so the adapter can tell
        // them apart from the mode 0 lists.
        if (!loginReports.isEmpty()  ) {
            reportRecycler.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);

            ReportAdapter reportAdapter = new ReportAdapter(activity,loginReports,1);
            reportRecycler.setAdapter(reportAdapter);


        } else {
            refreshButton.setVisibility(View.GONE);
            headerText.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            reportRecycler.setVisibility(View.GONE);
        }
    }

}
