/*
 * Shows the personalised daily prediction, taken either from the network or from JSON cached in
 * shared preferences. refreshContent picks the source: online, it fetches if the profile was
 * edited, no start time is stored or that time has passed, and otherwise uses the cache when both
 * lists exist; offline, it uses the cache or shows the error layout and a toast. fetchPrediction
 * enqueues the request with PredictionCallback, while loadCachedPrediction parses the cache with
 * Gson and hands over to PredictionRunnable after a delay. The upgrade button repeats this choice.
 */
package com.valmedor.tarot.card.reading.numerology.screen;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import analytics.AnalyticsTracker;
import bindings.PersonalizedPredBinding;
import callbacks.BackPressHandler;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valmedor.tarot.card.reading.numerology.pojo.AuspiTimeModel;
import com.valmedor.tarot.card.reading.numerology.pojo.PersonalizeModel;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallHelper;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallback;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiClient;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiService;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;

public class PersonalizedPredActivity extends ParentAdActivity implements View.OnClickListener, BackPressHandler {

    public PersonalizedPredBinding binding;


    public static final int DEFAULT_INDEX = 0;
    public TextView pageTab;
    /**
     * Raw list, replaced by the PersonalizeModel list parsed in loadCachedPrediction;
     * auspiciousTimes likewise ends up holding AuspiTimeModel items.
     */
    public ArrayList personalizeList;
    public ArrayList auspiciousTimes;
    public int freeCount;
    /**
     * Epoch milliseconds as text from PP_START_TIME, read before refreshContent; when online,
     * cached data is used only while this time is still in the future.
     */
    public String startTime;
    /**
     * Defaults to empty so onBackPressed has a value to compare when no ComeFrom extra is passed.
     */
    public String comeFrom = "";
    public RelativeLayout backButton;
    public RelativeLayout loadingLayout;
    public RelativeLayout errorLayout;
    public Button upgradeButton;
    public ImageView infoIcon;
    /**
     * Set from the go_sub extra with default 0, and stays 0 when the extra is absent.
     */
    public int goSubIndex;
    public int pendingIndex;
    public PersonalizedPredActivity activity;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.personalized_pred);
        activity = this;
        personalizeList = new ArrayList<>();
        sharedPrefUtil = new SharedPrefUtil(activity);
        auspiciousTimes = new ArrayList<>();
        sharedPrefUtil.init(activity);
        String currency = sharedPrefUtil.getString("CURRENCY_CODE");

        upgradeButton = findViewById(R.id.upgrade_button);
        TextView titleText = findViewById(R.id.title_text);
        pageTab = findViewById(R.id.page_tab);
        backButton = findViewById(R.id.back_layout);
        loadingLayout = findViewById(R.id.loading_layout);
        errorLayout = findViewById(R.id.error_layout);
        infoIcon = findViewById(R.id.info_icon);
        infoIcon.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        pageTab.setOnClickListener(this);
        infoIcon.setOnClickListener(this);
        upgradeButton.setOnClickListener(this);
        AnalyticsTracker.instance.getTracker(this).sendScreen("Daily Prediction");
        titleText.setText(getString(R.string.predictions_title));
        startTime = sharedPrefUtil.getString("PP_START_TIME");
        // The IP lookup runs only when no address is stored and the device is online; ipCheckTasks
        // belongs to the parent class.
        if (SharedPrefUtil.getInstance(activity).getIpAddress(activity) == null) {
            Dialog dialog = DialogHolder.dialog;
            if (AppUtils.isNetworkConnected(activity))
                ipCheckTasks();
        }
        if (getIntent() != null && getIntent().hasExtra("ComeFrom")) {
            comeFrom = getIntent().getStringExtra("ComeFrom");
        }
        if (getIntent() != null && getIntent().hasExtra("go_sub")) {
            goSubIndex = getIntent().getIntExtra("go_sub", 0);
        }
        // Must run after startTime and the extras are read, because refreshContent compares
        // startTime.
        refreshContent();
        // Only a screen exactly 1200 px wide and at least 1830 px tall resizes the icon to one
        // eleventh of each dimension: at 1200 by 1920 the width becomes 109 and the height 174,
        // both by integer division.
        if (deviceWidth == 1200 && deviceHeight >= 1830) {
            infoIcon.getLayoutParams().height = deviceHeight / 11;
            infoIcon.getLayoutParams().width = deviceWidth / 11;
        }

    }



    /**
     * Price results reported by the parent class are ignored on this screen.
     */
    @Override
    public final void onGetPriceFailed() {

    }

    @Override
    public final void onGetPriceSuccsss() {

    }

    /**
     * Time of the last accepted info tap on the elapsedRealtime clock, which is not affected by
     * wall-clock changes.
     */
    public long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_layout) {
            onBackPressed();
        } else if (v.getId() == R.id.page_tab) {
            // freeCount, set in refreshContent, is used directly as the pager index.
            binding.pager.setCurrentItem(freeCount);
        } else if (v.getId() == R.id.info_icon) {

            // Taps less than 4000 ms apart are dropped: after an accepted tap at 10000 ms, one at
            // 13000 ms is ignored and one at 14500 ms goes through.
            if (SystemClock.elapsedRealtime() - lastClickTime < 4000) return;

            lastClickTime = SystemClock.elapsedRealtime();
            Intent obj = new Intent(activity, PridictionDescriptionActivity.class);
            obj.putExtra("is_coming_from_main_fragment_screen", false);
            // REORDER_TO_FRONT brings an existing description screen forward instead of stacking a
            // new one.
            obj.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(obj);
        } else if (v.getId() == R.id.upgrade_button) {
            Dialog dialog = DialogHolder.dialog;
            // Works as a retry: online, the error layout is hidden and the data source is chosen
            // again; offline, the error layout is shown.
            if (AppUtils.isNetworkConnected(activity)) {
                errorLayout.setVisibility(View.GONE);
                refreshContent();
            } else errorLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Shows the loading layout and sends the prediction request built from the stored user info;
     * ApiCallback gets the call, the helper, PredictionCallback instances holding this activity
     * and the value 1, and the result comes back through those callbacks.
     */
    public final void fetchPrediction() {
        loadingLayout.setVisibility(View.VISIBLE);
        ApiService service = ApiClient.getService(activity);
        Call info = service.getPrediction(SharedPrefUtil.getInstance(activity).getUserInfo(activity));
        ApiCallHelper helper = ApiCallHelper.getInstance();
        getString(R.string.please_wait);
        PredictionCallback responseCallback = new PredictionCallback(this);
        PredictionCallback errorCallback = new PredictionCallback(this);
        info.enqueue(new ApiCallback(helper, info, errorCallback, responseCallback, errorCallback, activity, 1));
    }

    public final void loadCachedPrediction() {
        // Both cached strings must be present; otherwise this falls back to a network fetch.
        if (SharedPrefUtil.getInstance(activity).getPersonalizeList(activity) != null && SharedPrefUtil.getInstance(activity).getAuspiciousTimes(activity) != null)
            try {
                String jsonList = SharedPrefUtil.getInstance(activity).getPersonalizeList(activity);
                String timeList = SharedPrefUtil.getInstance(activity).getAuspiciousTimes(activity);
                Gson gson = new Gson();
                // The TypeToken tells Gson the element type of each generic list, which a plain
                // class literal could not carry.
                personalizeList = gson.fromJson(jsonList,
                        new TypeToken<ArrayList<PersonalizeModel>>() {
                        }.getType());
                auspiciousTimes = gson.fromJson(timeList,
                        new TypeToken<ArrayList<AuspiTimeModel>>() {
                        }.getType());
                // The loading layout appears only after both lists parse, so a parse error is
                // printed and leaves the screen as it was. After 1200 ms, PredictionRunnable takes
                // over with this activity and 0 on the handler of the calling thread.
                loadingLayout.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new PredictionRunnable(this, 0), 1200);
            } catch (Exception e) {
                e.printStackTrace();
            }
        else fetchPrediction();
    }


    public final void refreshContent() {


        String personalizePrice = SharedPrefUtil.getInstance(activity).getString("PRICE_PERSONALIZED");

        Dialog dialog = DialogHolder.dialog;
        if (AppUtils.isNetworkConnected(activity)) {
            // IS_PROFILE_EDIT is read straight from the preferences with default false; when true
            // the network is used even if a fresh cache exists.
            if (SharedPrefUtil.getInstance(activity).prefs.getBoolean("IS_PROFILE_EDIT", false)) {
                fetchPrediction();

            } else {

                if (startTime == null)
                    fetchPrediction();
                else if (Long.parseLong(startTime) < System.currentTimeMillis())
                    fetchPrediction();
                else {
                    if (SharedPrefUtil.getInstance(activity).getPersonalizeList(activity) != null && SharedPrefUtil.getInstance(activity).getAuspiciousTimes(activity) != null) {
                        loadCachedPrediction();
                    } else {
                        fetchPrediction();

                    }
                }
            }

        } else {

            // Offline only the cache can serve; without both lists the error layout and a toast
            // are shown.
            if ((SharedPrefUtil.getInstance(activity).getPersonalizeList(activity) != null
                    && SharedPrefUtil.getInstance(activity).getAuspiciousTimes(activity) != null)) {
                loadCachedPrediction();

            } else {
                    errorLayout.setVisibility(View.VISIBLE);
                    Toast.makeText(activity, getString(R.string.check_internet), Toast.LENGTH_SHORT).show();

            }
        }

        // The stored long is narrowed to int for use as the pager index by the page tab.
        freeCount = (int) SharedPrefUtil.getInstance(activity).getLong("free_pp_USER");
        if (freeCount >= 7)
            pageTab.setVisibility(View.GONE);
        else pageTab.setVisibility(View.GONE);


    }


    /**
     * Maps pager positions 0 to 5 to section titles; any other position returns an empty string.
     */
    public final String getTabTitle(int postion) {
        String title = "";
        switch (postion) {
            case 0:
                title = activity.getResources().getString(R.string.cont_title_today);
                break;


            case 1:
                title = activity.getResources().getString(R.string.mood);
                break;


            case 2:
                title = activity.getResources().getString(R.string.career);
                break;


            case 3:
                title = activity.getResources().getString(R.string.finance);
                break;


            case 4:
                title = activity.getResources().getString(R.string.relation);
                break;


            case 5:
                title = activity.getResources().getString(R.string.luck_color);
                break;
        }
        return title;
    }

    /**
     * One tick is 100 ns, so dividing by 10000 gives milliseconds. For example, ticks
     * 621355968000000000 become 0 ms, shown as "12:00:00 AM". The time is always formatted in UTC
     * with English text, whatever the device settings.
     */
    public static String formatTicks(long ticks) {
        long millisTime = (ticks - 621355968000000000L) / 10000; // .NET ticks to epoch milliseconds
        Date date = new Date(millisTime);
        DateFormat formatter = new SimpleDateFormat("hh:mm:ss a", Locale.ENGLISH);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(date);

    }

    @Override
    public final void onBackPressed() {
        // When opened from login, back starts MainActivity in a new task and closes this screen;
        // otherwise the parent's checkActivityPresentInBack handles it.
        if (comeFrom.equalsIgnoreCase("Login")) {
            startActivity(new Intent(activity, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        } else
            checkActivityPresentInBack(activity);
    }


}
