/*
 * Shows a horoscope screen for one of twelve carousel entries and three periods (daily, weekly,
 * monthly). Its text comes from a local SQLite store, and network fetches are queued when that
 * store looks out of date. onCreate finds the views and attaches listeners. It then decides
 * whether to call fetchDailyHoroscope, scheduleWeeklyFetch and scheduleMonthlyFetch, using three
 * flags in the "MyPrefsDate" preferences, a stored expiry time and the dates saved with weekly and
 * monthly rows. showHoroscope reads the period chosen by periodType for one carousel position and
 * renders it as HTML in the WebView. When no row exists, it writes that period's flag back as "N"
 * so the next onCreate fetches it. These methods share the fields, and several of them reassign
 * dateFormat.
 */
package com.valmedor.tarot.card.reading.numerology.horoscope;

import auth.LoadingIndicator;

import isOfferFlow.ErrorHandler;

import NO_VALUE.CarouselItem;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.E0_2;

import com.razorpay.G_2;
import com.valmedor.tarot.card.reading.numerology.horoscope.model.DailyHoroscopeRequest;
import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallback;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallHelper;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import html.HtmlBuilder;

import ui.ClickListener;
import ui.SuccessCallback;
import ui.CarouselAdapter;
import ui.DelayedLoader;

import database.DatabaseHelper;

import retrofit2.Call;

public class HoroscopeActivity extends ParentAdActivity {
    // ── State ────────────────────────────────────────────────────────────────
    public RelativeLayout dailyLayout, weeklyLayout, monthlyLayout;
    /**
     * Carousel of the twelve signs; its positions 0 to 11 are the same indexes that showHoroscope
     * uses for database lookups and placeholder text.
     */
    public Carousel carousel;
    public TextView dailyTab, weeklyTab, monthlyTab;
    public TextView titleText, dateText, subtitleText;
    public LinearLayout contentLayout;
    /**
     * Every horoscope text, whether cached or placeholder, is rendered here as HTML rather than
     * set on a TextView.
     */
    public WebView webView;
    public ImageView shareIcon, zodiacIcon;
    /**
     * Set to this at the start of onCreate; loadAccessToken and the helpers that receive activity
     * rely on it being assigned before they run.
     */
    public HoroscopeActivity activity;

    public DatabaseHelper dbHelper;
    /**
     * Reassigned by onCreate and by formatDisplayDate, so it holds whichever pattern object was
     * created last; readers should not assume it survives between calls.
     */
    public SimpleDateFormat dateFormat;

    /**
     * accessToken is filled by loadAccessToken; zodiacSign is the raw "_zodiac" intent extra,
     * later parsed as a carousel index; currentDate is today as a zero-padded yyyy-MM-dd string of
     * length 10.
     */
    public String accessToken, zodiacSign, currentDate;
    /**
     * Becomes "1" when the stored weekly date falls inside the current Monday-to-Sunday week;
     * nothing in this class resets it, so it stays "1" for the rest of the instance's life.
     */
    public String existFlag;

    // ── Period Constants ─────────────────────────────────────────────────────
    private static final String PERIOD_DAILY   = "h_1";
    /**
     * These period keys are compared with String.matches; they contain no regex metacharacters, so
     * the match behaves as an exact equality test.
     */
    private static final String PERIOD_WEEKLY  = "h_2";
    private static final String PERIOD_MONTHLY = "h_3";
    public static final int     INITIAL_INDEX  = 0;
    /**
     * Position passed to showHoroscope when the cached daily data is still valid; it starts at the
     * first carousel entry.
     */
    public int selectedIndex = INITIAL_INDEX;

    /**
     * Selects the branch in showHoroscope; any value other than the three period constants renders
     * nothing and only sets the background colour.
     */
    public String periodType = PERIOD_DAILY;


    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so back navigation is entirely whatever
        // checkActivityPresentInBack does with this activity.
        checkActivityPresentInBack(activity);
    }

    // ── Lifecycle ────────────────────────────────────────────────────────────
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below, or every lookup returns null.
        setContentView(2131558483);
        // Assigned before loadAccessToken, which passes activity to SharedPrefUtil.
        activity = this;

        carousel = findViewById(2131361815);
        zodiacIcon = findViewById(2131362214);
        shareIcon = findViewById(2131362822);
        loadAccessToken();
        Intent intent = getIntent();
        // The extra must be a decimal integer string; Integer.parseInt when the carousel selection
        // is set throws NumberFormatException if it is missing or non-numeric.
        zodiacSign = intent.getStringExtra("_zodiac");
        dailyLayout = findViewById(2131363513);
        weeklyLayout = findViewById(2131363514);
        monthlyLayout = findViewById(2131363515);

        webView = findViewById(2131362653);
        dailyTab = findViewById(2131362984);
        weeklyTab = findViewById(2131362985);
        monthlyTab = findViewById(2131362986);
        titleText = findViewById(2131364497);
        dateText = findViewById(2131364494);
        titleText.setText(getString(2131951948));
        subtitleText = findViewById(2131364495);
        contentLayout = findViewById(2131362975);
        // Starts with the content panel hidden and only the daily tab label visible; showHoroscope
        // later shows the panel or the WebView depending on network and cache state.
        contentLayout.setVisibility(View.GONE);
        dailyTab.setVisibility(View.VISIBLE);
        weeklyTab.setVisibility(View.GONE);
        monthlyTab.setVisibility(View.GONE);
        dbHelper = new DatabaseHelper(this);
        // Uses the default time zone so these calendar parts describe the same local day as the
        // formatted currentDate below.
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;  // +1 because Calendar.MONTH is 0-indexed
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // The pattern zero-pads month and day, giving a fixed 10-character string; the substring
        // indexes used in the weekly and monthly checks depend on that width.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String currentDateString1 = simpleDateFormat.format(new Date());
        currentDate = currentDateString1;
        Log.e("currentDate", currentDate);

        // List order fixes carousel positions 0 to 11, matching the twelve position branches and
        // the zodiacSign column used in showHoroscope.
        List<CarouselItem> items = new ArrayList<>();
        items.add(new CarouselItem(2131951948, 2131232217));
        items.add(new CarouselItem(2131953894, 2131232218));
        items.add(new CarouselItem(2131952481, 2131232221));
        items.add(new CarouselItem(2131952057, 2131232222));
        items.add(new CarouselItem(2131952611, 2131232223));
        items.add(new CarouselItem(2131954016, 2131232224));
        items.add(new CarouselItem(2131952618, 2131232225));
        items.add(new CarouselItem(2131953171, 2131232226));
        items.add(new CarouselItem(2131953158, 2131232227));
        items.add(new CarouselItem(2131952065, 2131232228));
        items.add(new CarouselItem(2131951936, 2131232219));
        items.add(new CarouselItem(2131952995, 2131232220));

        // The adapter receives this activity twice along with the item list.
        carousel.setAdapter(new CarouselAdapter(this, this, items));
        // Index parsed from the intent extra; it should lie in 0 to 11, the range of items added
        // above.
        carousel.setSelection(Integer.parseInt(zodiacSign));
        carousel.setOnItemSelectedListener(new E0_2(this, 2));

        carousel.setOnItemClickListener(new G_2(this, 3));

        // Header date shown as dd-MMM-yyyy; formatDisplayDate returns null if currentDate cannot
        // be parsed.
        dateText.setText(formatDisplayDate(currentDate));

        AppCompatImageView toolbarIcon = findViewById(2131362896);
        toolbarIcon.setVisibility(View.VISIBLE);
        // The five ClickListener instances in this method differ only by the integer 0 to 4 they
        // receive with this activity.
        toolbarIcon.setOnClickListener(new ClickListener(this, 0));

        dailyLayout.setOnClickListener(new ClickListener(this, 1));

        RelativeLayout backLayout = findViewById(2131361996);
        TextView titleToolbar = findViewById(2131363946);
        titleToolbar.setText(getString(2131952544));
        backLayout.setOnClickListener(new ClickListener(this, 2));

        weeklyLayout.setOnClickListener(new ClickListener(this, 3));

        monthlyLayout.setOnClickListener(new ClickListener(this, 4));

        // showHoroscope writes "N" into these keys when a period has no stored row. A key that was
        // never written reads as "", which does not match "N", so on a fresh install none of these
        // three blocks fetches anything.
        SharedPreferences prefreces = getSharedPreferences("MyPrefsDate", MODE_PRIVATE);
        String dailycall = prefreces.getString("dailyCall", "");
        String weekcall = prefreces.getString("weekCall", "");
        String monthcall = prefreces.getString("monthCall", "");
        System.out.println(dailycall + "\n" + weekcall + "\n" + monthcall);
        // The daily fetch needs both the "N" flag and a network; the progress dialog opened first
        // is dismissed in showHoroscope once rows are found.
        if (dailycall.matches("N")) {
            if (AppUtils.isNetworkAvailable(activity)) {
                AppUtils.showProgressDialog(activity, getResources().getString(2131953023));
                String day = String.valueOf(currentDay);
                String month = String.valueOf(currentMonth);
                String year = String.valueOf(currentYear);
                fetchDailyHoroscope(day, month, year);
            }
        }
        if (weekcall.matches("N")) {
            Calendar cal = Calendar.getInstance();
            // Setting DAY_OF_WEEK to MONDAY moves the date within the calendar's current week,
            // which is made to start on Monday whatever the default locale.
            cal.setFirstDayOfWeek(Calendar.MONDAY);
            // Example: on a Sunday, with Monday as the first day, the calendar moves back six days
            // to that week's Monday, not forward to the next one.
            cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            //start date
            dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String startDate = dateFormat.format(cal.getTime());
            //end date
            cal.add(Calendar.DATE, 6);
            String endDate = dateFormat.format(cal.getTime());
            System.out.println("Start Date = " + startDate);
            System.out.println("End Date = " + endDate);
            if (AppUtils.isNetworkAvailable(activity)) {
                // Only the week's Monday is handed to the weekly loader; the end date is just
                // logged.
                scheduleWeeklyFetch(startDate);
            }
        }
        if (monthcall.matches("N")) {
            if (AppUtils.isNetworkAvailable(activity)) {
                // The monthly loader receives today's full date, not the first day of the month.
                scheduleMonthlyFetch(currentDate);
            }
        }

        // Holds an epoch-millisecond expiry as text. A missing value goes to the else branch, and
        // a non-numeric value makes Long.parseLong throw. While the expiry is at or after now, the
        // cached data is shown directly and no fetch or cache check runs.
        String dailyHoroTime = SharedPrefUtil.getInstance(this).getValue("DAILY_HORO_TIME");
        if (dailyHoroTime != null && Long.parseLong(dailyHoroTime) >= System.currentTimeMillis()) {
            showHoroscope(selectedIndex);
        } else {
            // Cache expired or absent: request today's daily horoscope if online, then check
            // whether the stored weekly and monthly rows still belong to the current week and
            // month.
            if (AppUtils.isNetworkAvailable(activity)) {
                AppUtils.showProgressDialog(activity, getResources().getString(2131953023));
                String day = String.valueOf(currentDay);
                String month = String.valueOf(currentMonth);
                String year = String.valueOf(currentYear);
                fetchDailyHoroscope(day, month, year);
            }

            Calendar cal = Calendar.getInstance();
            cal.setFirstDayOfWeek(Calendar.MONDAY);
            // Same Monday-of-this-week computation as in the flag block, repeated here for the
            // cache check.
            cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            //start date
            dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String  currentDateString = dateFormat.format(cal.getTime());  //this week's Monday
            //end date
            cal.add(Calendar.DATE, 6);
            String endDate = dateFormat.format(cal.getTime());
            System.out.println("Start Date = " + currentDateString);
            System.out.println("End Date = " + endDate);

            // Position 0's weekly rows serve as the freshness marker for the whole weekly cache.
            // With no rows, the weekly fetch is scheduled here without a network check.
            Cursor weekres = dbHelper.getWeeklyHoroscope(0);
            if (weekres.getCount() == 0) {
                //weekly horoscope
                scheduleWeeklyFetch(currentDateString);
            } else {
                StringBuffer sb = new StringBuffer();
                while (weekres.moveToNext()) {
                    // Column 7 of every row is passed through Html.fromHtml and concatenated; the
                    // result is treated as one date string.
                    sb.append(Html.fromHtml(weekres.getString(7)));
                }

                String dbdate = sb.toString();
                dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date2 = null;
                try {
                    // DateFormat.parse(String) reads from the start and ignores trailing text, so
                    // with several rows only the first row's date counts. If parsing fails, date2
                    // stays null, and the format call that follows does not accept null.
                    date2 = dateFormat.parse(dbdate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // Re-formatting yields a zero-padded yyyy-MM-dd string, which the lexical
                // comparisons below need.
                String dbdate1 = dateFormat.format(date2);
                System.out.println(dbdate);

                // compare the stored date with the dates of the current week
                int mdbdate = Integer.parseInt(dbdate1.substring(8, (dbdate1.length())));
                int dd = Integer.parseInt(currentDateString.substring(8, (currentDateString.length())));
                int ed = Integer.parseInt(endDate.substring(8, (endDate.length())));
                // Fixed-width zero-padded dates sort lexically in date order. For example, stored
                // month-day 05-14 lies between 05-12 and 05-18 of the same year, so both
                // comparisons pass and the week counts as present.
                if (dbdate1.compareTo(currentDateString) >= 0 && dbdate1.compareTo(endDate) <= 0) {
                    existFlag = "1";
                }

                // Without the flag, the stored week is older or newer than this week, so a fresh
                // weekly fetch is scheduled when online.
                if (existFlag != null && existFlag.equals("1")) {
                    System.out.println("already exist");
                } else {
                    if (AppUtils.isNetworkAvailable(activity)) {
                        scheduleWeeklyFetch(currentDateString);
                    }
                }
            }

            // Closed before the monthly cursor is opened, so only one of the two cursors is held
            // at a time.
            weekres.close();
            // Position 0's monthly rows act as the freshness marker for the monthly cache; an
            // empty result schedules the monthly fetch without a network check.
            Cursor monthres = dbHelper.getMonthlyHoroscope(0);
            if (monthres.getCount() == 0) {
                //monthly horoscope
                scheduleMonthlyFetch(currentDate);
            } else {
                StringBuffer sb = new StringBuffer();
                while (monthres.moveToNext()) {
                    sb.append(Html.fromHtml(monthres.getString(7)));
                }

                String dbdate = sb.toString();

                dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date2 = null;
                try {
                    date2 = dateFormat.parse(dbdate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // Normalised to yyyy-MM-dd so the fixed-index substrings below pick out the year
                // and month.
                String createdDate = dateFormat.format(date2);
                System.out.println(dbdate);

                // compare the stored year and month with the current ones
                int mdbdate = Integer.parseInt(createdDate.substring(5, createdDate.length() - 3));


                // For a 10-character date, substring(5, length - 3) is substring(5, 7), the two
                // month digits; "05" parses to 5.
                int cd = Integer.parseInt(currentDate.substring(5, currentDate.length() - 3));
                System.out.println("mdbdate = " + mdbdate);
                System.out.println("currentdate = " + cd);

                // Equal year and month mean this month's data is treated as present and no monthly
                // fetch is scheduled.
                if (mdbdate == cd && createdDate.substring(0, 4).equals(currentDate.substring(0, 4))) {
                    System.out.println("Already existalready exist");
                } else {
                    if (AppUtils.isNetworkAvailable(activity)) {
                        scheduleMonthlyFetch(currentDate);
                    }
                }
            }
            // Closed on both paths, after the stored month has been read or found missing.
            monthres.close();

        }
    }
    /* Used to fetch the Daily Horoscope start*/
    public final void fetchDailyHoroscope(String day, String month, String year) {
        try {
            // Refreshes the accessToken field just before the request is built.
            loadAccessToken();

            DailyHoroscopeRequest request = new DailyHoroscopeRequest();
            request.setDay(Integer.valueOf(day));
            request.setMonth(Integer.valueOf(month));
            request.setYear(Integer.valueOf(year));
            // The language code is fixed at 1 for every request.
            request.setLanguageCode(Integer.valueOf(1));

            // Builds the call for this context; nothing is sent until enqueue.
            Call call = ApiClient.getApiService(activity).getDailyHoroscope(request);
            ApiCallHelper callHelper = ApiCallHelper.getInstance();
            // looks up the progress message string
            getString(2131953658);
            // The success callback receives this activity and 0, and the error handler is built
            // with 11; the same error handler is passed to ApiCallback in two argument positions.
            SuccessCallback onSuccess = new SuccessCallback(this, 0);
            ErrorHandler onError = new ErrorHandler(11);
            // enqueue returns immediately and the response is handled asynchronously through the
            // callbacks, so no result is available when this method returns.
            call.enqueue(new ApiCallback(callHelper, call, onError, onSuccess, onError, activity, 1));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /* Used to fetch the Daily Horoscope end*/

    /* Schedules the Weekly Horoscope fetch start*/
    public final void scheduleWeeklyFetch(String currentDateString) {
        try {
            // Posts the loader to the main looper, so it runs on the UI thread after 2000 ms with
            // the week's Monday and the value 1. The post is not cancelled if the activity
            // finishes first.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedLoader(this, currentDateString, 1), 2000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /* Schedules the Weekly Horoscope fetch end*/

    /* Schedules the Monthly Horoscope fetch start*/
    public final void scheduleMonthlyFetch(String currentDate) {
        try {
            // Uses a 2500 ms delay and the value 0. When both loaders are scheduled in one
            // onCreate, the weekly one runs 500 ms before the monthly one.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedLoader(this, currentDate, 0), 2500L);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /* Schedules the Monthly Horoscope fetch end*/

    /* Loads the access token, falling back to a default one start*/
    public final void loadAccessToken() {
        // Uses the stored token for a logged-in user and the LoadingIndicator default token
        // otherwise, or when the stored token is null; each path assigns accessToken.
        if (SharedPrefUtil.getInstance(activity).isUserLoggedIn(activity)) {
            accessToken = SharedPrefUtil.getInstance(activity).getAccessToken(activity);
            if (accessToken == null) {
                accessToken = new LoadingIndicator().getDefaultToken();
            }
        } else {
            accessToken = new LoadingIndicator().getDefaultToken();
        }
    }
    /* Loads the access token, falling back to a default one end*/

    /* Used to get the drawable resource id by using the string */
    public final Drawable getDrawableByName(String name) {
        Log.i(TAG, "getDrawableByName > " + name);
        // getIdentifier returns 0 for an unknown name, and getDrawable(0, theme) then throws
        // Resources.NotFoundException. The name must be a bare resource name without path or
        // extension.
        int id = this.getApplicationContext().getResources().
                getIdentifier(name, "drawable",
                        this.getApplicationContext().
                                getPackageName());
        Drawable drawable = activity.getResources()
                .getDrawable(id, activity.getTheme());
        return drawable;
    }

    /* Used to format the displayed date start*/
    public final String formatDisplayDate(String currentDate) {
        // Reassigns the shared dateFormat field as a side effect of formatting.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The month abbreviation follows the default locale; in an English locale, month 03 and
        // day 07 give "07-Mar-" followed by the year.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        String formattedDate = null;
        try {
            formattedDate = sdf.format(dateFormat.parse(currentDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Null when the input does not parse as yyyy-MM-dd; the ParseException is only printed.
        return formattedDate;
    }
    /* Used to format the displayed date end*/

    /* Used to load the given HTML into the web view start*/
    public final void loadHtml(String text) {
        // Remove Windows line breaks
        String formattedText = text.replace("\r\n", "");

        // Empty base and history URLs, with the text declared as UTF-8 HTML.
        webView.loadDataWithBaseURL("", formattedText,
                "text/html", "UTF-8", "");
    }
    /* Used to load the given HTML into the web view end*/

    /* Used to Display the saved Horoscope of the selected period from the local database start */
    public final void showHoroscope(int position) {
        // Daily data is read with a raw query on the daily rows, while the weekly and monthly
        // branches use DatabaseHelper methods.
        if (periodType.matches(PERIOD_DAILY)) {
            SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
            // position is an int, so the concatenated SQL can hold only a number; the query
            // selects rows with h_name 1 for that carousel position.
            String sqs = "select * from horscope_data where h_name = 1 AND zodiacSign = " + position;
            Cursor cursor = sqLiteDatabase.rawQuery(sqs, null);

            // No daily row for this sign: "dailyCall" is set to "N" so the next onCreate requests
            // the daily horoscope.
            if (cursor.getCount() == 0) {
                SharedPreferences preferences = getSharedPreferences("MyPrefsDate", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("dailyCall", "N");
                // apply updates the in-memory preferences immediately, so the read a few lines
                // below already returns "N" even before the disk write finishes.
                editor.apply();
                // Online: the WebView shows placeholder text. Offline: the content panel is shown
                // and the WebView and date are hidden.
                if (AppUtils.isNetworkAvailable(activity)) {
                    contentLayout.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    dateText.setVisibility(View.VISIBLE);
                    // This repeats the enclosing empty-cursor condition, so it always holds here,
                    // as does the "N" check just below it.
                    if (cursor.getCount() == 0) {
                        SharedPreferences sharedPreferences1 = getSharedPreferences("MyPrefsDate", MODE_PRIVATE);
                        String dailycall = sharedPreferences1.getString("dailyCall", "");
                        if (dailycall.matches("N")) {
                            // Each position 0 to 11 loads its own string resource through
                            // HtmlBuilder after the shared style block; any other position leaves
                            // the WebView unchanged.
                            if (position == 0) {
                                StringBuilder sb = new StringBuilder();
                                // The style block centres headings and justifies paragraphs;
                                // HtmlBuilder.appendString gets this builder and a resource id and
                                // returns the HTML loaded next.
                                sb.append("<style>h3,h2,h1{font-size:16px;text-align:center;color:#000}p{margin-top:-7px;font-size:15px;text-align:justify;line-height:1.4;color:#000}" + "</style>");
                                String html = HtmlBuilder.appendString(activity, 2131951949, sb);

                                webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                            } else if (position == 1) {
                                StringBuilder sb = new StringBuilder();
                                sb.append("<style>h3,h2,h1{font-size:16px;text-align:center;color:#000}p{margin-top:-7px;font-size:15px;text-align:justify;line-height:1.4;color:#000}" + "</style>");
                                String html = HtmlBuilder.appendString(activity, 2131953895, sb);

                                webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                            } else if (position == 2) {
                                StringBuilder sb = new StringBuilder();
                                sb.append("<style>h3,h2,h1{font-size:16px;text-align:center;color:#000}p{margin-top:-7px;font-size:15px;text-align:justify;line-height:1.4;color:#000}" + "</style>");
                                String html = HtmlBuilder.appendString(activity, 2131952482, sb);

                                webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                            } else if (position == 3) {
                                StringBuilder sb = new StringBuilder();
                                sb.append("<style>h3,h2,h1{font-size:16px;text-align:center;color:#000}p{margin-top:-7px;font-size:15px;text-align:justify;line-height:1.4;color:#000}" + "</style>");
                                String html = HtmlBuilder.appendString(activity, 2131952058, sb);

                                webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                            } else if (position == 4) {
                                StringBuilder sb = new StringBuilder();
                                sb.append("<style>h3,h2,h1{font-size:16px;text-align:center;color:#000}p{margin-top:-7px;font-size:15px;text-align:justify;line-height:1.4;color:#000}" + "</style>");
                                String html = HtmlBuilder.appendString(activity, 2131952612, sb);

                                webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                            } else if (position == 5) {
                                StringBuilder sb = new StringBuilder();
                                sb.append("<style>h3,h2,h1{font-size:16px;text-align:center;color:#000}p{margin-top:-7px;font-size:15px;text-align:justify;line-height:1.4;color:#000}" + "</style>");
                                String html = HtmlBuilder.appendString(activity, 2131954017, sb);

                                webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                            } else if (position == 6) {
                                StringBuilder sb = new StringBuilder();
                                sb.append("<style>h3,h2,h1{font-size:16px;text-align:center;color:#000}p{margin-top:-7px;font-size:15px;text-align:justify;line-height:1.4;color:#000}" + "</style>");
                                String html = HtmlBuilder.appendString(activity, 2131952619, sb);

                                webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                            } else if (position == 7) {
                                StringBuilder sb = new StringBuilder();
                                sb.append("<style>h3,h2,h1{font-size:16px;text-align:center;color:#000}p{margin-top:-7px;font-size:15px;text-align:justify;line-height:1.4;color:#000}" + "</style>");
                                String html = HtmlBuilder.appendString(activity, 2131953172, sb);

                                webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                            } else if (position == 8) {
                                StringBuilder sb = new StringBuilder();
                                sb.append("<style>h3,h2,h1{font-size:16px;text-align:center;color:#000}p{margin-top:-7px;font-size:15px;text-align:justify;line-height:1.4;color:#000}" + "</style>");
                                String html = HtmlBuilder.appendString(activity, 2131953159, sb);

                                webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                            } else if (position == 9) {
                                StringBuilder sb = new StringBuilder();
                                sb.append("<style>h3,h2,h1{font-size:16px;text-align:center;color:#000}p{margin-top:-7px;font-size:15px;text-align:justify;line-height:1.4;color:#000}" + "</style>");
                                String html = HtmlBuilder.appendString(activity, 2131952066, sb);

                                webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                            } else if (position == 10) {
                                StringBuilder sb = new StringBuilder();
                                sb.append("<style>h3,h2,h1{font-size:16px;text-align:center;color:#000}p{margin-top:-7px;font-size:15px;text-align:justify;line-height:1.4;color:#000}" + "</style>");
                                String html = HtmlBuilder.appendString(activity, 2131951937, sb);

                                webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                            } else if (position == 11) {
                                StringBuilder sb = new StringBuilder();
                                sb.append("<style>h3,h2,h1{font-size:16px;text-align:center;color:#000}p{margin-top:-7px;font-size:15px;text-align:justify;line-height:1.4;color:#000}" + "</style>");
                                String html = HtmlBuilder.appendString(activity, 2131952996, sb);

                                webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                            }
                        }
                    }
                } else {
                    // Offline and nothing stored: the content panel replaces the WebView and the
                    // header date.
                    contentLayout.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                    dateText.setVisibility(View.GONE);
                }
            } else {
                // Stored rows exist, so the progress dialog opened in onCreate is closed before
                // rendering.
                AppUtils.dismissProgressDialog();
                StringBuffer dailybf = new StringBuffer();
                while (cursor.moveToNext()) {
                    // Column 2 of each row is the main text. It is followed by two labelled
                    // headings holding columns 4 and 5, and each row repeats the style block.
                    dailybf.append(cursor.getString(2) + "\n");
                    dailybf.append("<style>h3,h2,h1{font-size:16px;text-align:center;color:#000}p{margin-top:-7px;font-size:15px;text-align:justify;line-height:1.4;color:#000}" + "</style>" + "<h3> " + getString(2131952665) + " : " + cursor.getString(4) + "<h3></p>\n");
                    dailybf.append("<style>h3,h2,h1{font-size:16px;text-align:center;color:#000}p{margin-top:-7px;font-size:15px;text-align:justify;line-height:1.4;color:#000}" + "</style>" + "<h3> " + getString(2131952666) + " : " + cursor.getString(5) + "<h3></p>\n");
                }
                // Goes through loadHtml so CRLF pairs are stripped before rendering.
                loadHtml(dailybf.toString());
            }
            // Closed on both the empty and the populated path.
            cursor.close();
        } else if (periodType.matches(PERIOD_WEEKLY)) {
            // Weekly rows for this carousel position, read through DatabaseHelper.
            Cursor weekcursor = dbHelper.getWeeklyHoroscope(position);


            // No weekly row: "weekCall" becomes "N" and the placeholder is loaded whatever the
            // network state, without changing any view visibility.
            if (weekcursor.getCount() == 0) {
                SharedPreferences preferences = getSharedPreferences("MyPrefsDate", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("weekCall", "N");
                editor.apply();
                // Same position-to-resource mapping as the daily placeholders, with a separate set
                // of weekly string resources.
                if (position == 0) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("<style>h3,h2,h1{font-size:16px;text-align:center;color:#000}p{margin-top:-7px;font-size:15px;text-align:justify;line-height:1.4;color:#000}" + "</style>");
                    String html = HtmlBuilder.appendString(activity, 2131951953, sb);

                    webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                } else if (position == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("<style>h3,h2,h1{font-size:16px;text-align:center;color:#000}p{margin-top:-7px;font-size:15px;text-align:justify;line-height:1.4;color:#000}" + "</style>");
                    String html = HtmlBuilder.appendString(activity, 2131953899, sb);

                    webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                } else if (position == 2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("<style>h3,h2,h1{font-size:16px;text-align:center;color:#000}p{margin-top:-7px;font-size:15px;text-align:justify;line-height:1.4;color:#000}" + "</style>");
                    String html = HtmlBuilder.appendString(activity, 2131952486, sb);

                    webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                } else if (position == 3) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("<style>h3,h2,h1{font-size:16px;text-align:center;color:#000}p{margin-top:-7px;font-size:15px;text-align:justify;line-height:1.4;color:#000}" + "</style>");
                    String html = HtmlBuilder.appendString(activity, 2131952062, sb);

                    webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                } else if (position == 4) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("<style>h3,h2,h1{font-size:16px;text-align:center;color:#000}p{margin-top:-7px;font-size:15px;text-align:justify;line-height:1.4;color:#000}" + "</style>");
                    String html = HtmlBuilder.appendString(activity, 2131952615, sb);

                    webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                } else if (position == 5) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("<style>h3,h2,h1{font-size:16px;text-align:center;color:#000}p{margin-top:-7px;font-size:15px;text-align:justify;line-height:1.4;color:#000}" + "</style>");
                    String html = HtmlBuilder.appendString(activity, 2131954021, sb);

                    webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                } else if (position == 6) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("<style>h3,h2,h1{font-size:16px;text-align:center;color:#000}p{margin-top:-7px;font-size:15px;text-align:justify;line-height:1.4;color:#000}" + "</style>");
                    String html = HtmlBuilder.appendString(activity, 2131952623, sb);

                    webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                } else if (position == 7) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("<style>h3,h2,h1{font-size:16px;text-align:center;color:#000}p{margin-top:-7px;font-size:15px;text-align:justify;line-height:1.4;color:#000}" + "</style>");
                    String html = HtmlBuilder.appendString(activity, 2131953175, sb);

                    webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                } else if (position == 8) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("<style>h3,h2,h1{font-size:16px;text-align:center;color:#000}p{margin-top:-7px;font-size:15px;text-align:justify;line-height:1.4;color:#000}" + "</style>");
                    String html = HtmlBuilder.appendString(activity, 2131953163, sb);

                    webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                } else if (position == 9) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("<style>h3,h2,h1{font-size:16px;text-align:center;color:#000}p{margin-top:-7px;font-size:15px;text-align:justify;line-height:1.4;color:#000}" + "</style>");
                    String html = HtmlBuilder.appendString(activity, 2131952069, sb);

                    webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                } else if (position == 10) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("<style>h3,h2,h1{font-size:16px;text-align:center;color:#000}p{margin-top:-7px;font-size:15px;text-align:justify;line-height:1.4;color:#000}" + "</style>");
                    String html = HtmlBuilder.appendString(activity, 2131951941, sb);

                    webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                } else if (position == 11) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("<style>h3,h2,h1{font-size:16px;text-align:center;color:#000}p{margin-top:-7px;font-size:15px;text-align:justify;line-height:1.4;color:#000}" + "</style>");
                    String html = HtmlBuilder.appendString(activity, 2131953000, sb);

                    webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                }
            } else {
                // Weekly rows exist, so the progress dialog is dismissed.
                AppUtils.dismissProgressDialog();
                StringBuffer dailybf = new StringBuffer();
                while (weekcursor.moveToNext()) {
                    // Each weekly row contributes the style block and its column 2 text.
                    dailybf.append("<style>h3,h2,h1{font-size:16px;text-align:center;color:#000}p{margin-top:-7px;font-size:15px;text-align:justify;line-height:1.4;color:#000}" + "</style>" + weekcursor.getString(2) + "\n");
                }
                loadHtml(dailybf.toString());
            }
            weekcursor.close();
        } else if (periodType.matches(PERIOD_MONTHLY)) {
            // Monthly rows for this carousel position, read through DatabaseHelper.
            Cursor monthcursor = dbHelper.getMonthlyHoroscope(position);
            // No monthly row: "monthCall" becomes "N" so the next onCreate fetches the month, and
            // the placeholder is loaded regardless of network.
            if (monthcursor.getCount() == 0) {
                SharedPreferences preferences = getSharedPreferences("MyPrefsDate", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("monthCall", "N");
                editor.apply();

                if (position == 0) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("<style>h3,h2,h1{font-size:16px;text-align:center;color:#000}p{margin-top:-7px;font-size:15px;text-align:justify;line-height:1.4;color:#000}" + "</style>");
                    String html = HtmlBuilder.appendString(activity, 2131951951, sb);

                    webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                } else if (position == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("<style>h3,h2,h1{font-size:16px;text-align:center;color:#000}p{margin-top:-7px;font-size:15px;text-align:justify;line-height:1.4;color:#000}" + "</style>");
                    String html = HtmlBuilder.appendString(activity, 2131953897, sb);

                    webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                } else if (position == 2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("<style>h3,h2,h1{font-size:16px;text-align:center;color:#000}p{margin-top:-7px;font-size:15px;text-align:justify;line-height:1.4;color:#000}" + "</style>");
                    String html = HtmlBuilder.appendString(activity, 2131952484, sb);

                    webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                } else if (position == 3) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("<style>h3,h2,h1{font-size:16px;text-align:center;color:#000}p{margin-top:-7px;font-size:15px;text-align:justify;line-height:1.4;color:#000}" + "</style>");
                    String html = HtmlBuilder.appendString(activity, 2131952060, sb);

                    webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                } else if (position == 4) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("<style>h3,h2,h1{font-size:16px;text-align:center;color:#000}p{margin-top:-7px;font-size:15px;text-align:justify;line-height:1.4;color:#000}" + "</style>");
                    String html = HtmlBuilder.appendString(activity, 2131952613, sb);

                    webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                } else if (position == 5) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("<style>h3,h2,h1{font-size:16px;text-align:center;color:#000}p{margin-top:-7px;font-size:15px;text-align:justify;line-height:1.4;color:#000}" + "</style>");
                    String html = HtmlBuilder.appendString(activity, 2131954019, sb);

                    webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                } else if (position == 6) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("<style>h3,h2,h1{font-size:16px;text-align:center;color:#000}p{margin-top:-7px;font-size:15px;text-align:justify;line-height:1.4;color:#000}" + "</style>");
                    String html = HtmlBuilder.appendString(activity, 2131952621, sb);

                    webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                } else if (position == 7) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("<style>h3,h2,h1{font-size:16px;text-align:center;color:#000}p{margin-top:-7px;font-size:15px;text-align:justify;line-height:1.4;color:#000}" + "</style>");
                    String html = HtmlBuilder.appendString(activity, 2131953173, sb);

                    webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                } else if (position == 8) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("<style>h3,h2,h1{font-size:16px;text-align:center;color:#000}p{margin-top:-7px;font-size:15px;text-align:justify;line-height:1.4;color:#000}" + "</style>");
                    String html = HtmlBuilder.appendString(activity, 2131953161, sb);

                    webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                } else if (position == 9) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("<style>h3,h2,h1{font-size:16px;text-align:center;color:#000}p{margin-top:-7px;font-size:15px;text-align:justify;line-height:1.4;color:#000}" + "</style>");
                    String html = HtmlBuilder.appendString(activity, 2131952067, sb);

                    webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                } else if (position == 10) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("<style>h3,h2,h1{font-size:16px;text-align:center;color:#000}p{margin-top:-7px;font-size:15px;text-align:justify;line-height:1.4;color:#000}" + "</style>");
                    String html = HtmlBuilder.appendString(activity, 2131951939, sb);

                    webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                } else if (position == 11) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("<style>h3,h2,h1{font-size:16px;text-align:center;color:#000}p{margin-top:-7px;font-size:15px;text-align:justify;line-height:1.4;color:#000}" + "</style>");
                    String html = HtmlBuilder.appendString(activity, 2131952998, sb);

                    webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                }
            } else {
                // Monthly rows exist, so the progress dialog is dismissed.
                AppUtils.dismissProgressDialog();
                StringBuffer dailybf = new StringBuffer();
                while (monthcursor.moveToNext()) {
                    // Each monthly row contributes the style block and its column 2 text.
                    dailybf.append("<style>h3,h2,h1{font-size:16px;text-align:center;color:#000}p{margin-top:-7px;font-size:15px;text-align:justify;line-height:1.4;color:#000}" + "</style>" + monthcursor.getString(2) + "\n");
                }
                loadHtml(dailybf.toString());
            }
            monthcursor.close();
        }
        // Applied after every branch, even when nothing was loaded; 0xfff7f3ff is ARGB with an
        // opaque alpha of ff.
        webView.setBackgroundColor(0xfff7f3ff);
    }
    /* Used to Display the saved Horoscope of the selected period from the local database end */
}
