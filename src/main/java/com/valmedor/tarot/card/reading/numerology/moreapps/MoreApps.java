/*
 * Shows a list of other apps, drawn from a JSON feed that is cached in shared preferences under an
 * expiry time. onCreate reads the expiry (MORE_APPS_START_TIME) and the cached response
 * (App_Response). When the expiry is missing or past, it calls loadApps. Otherwise it parses the
 * cache, or fetches only when no cache exists. fetchMoreApps hands FetchMoreAppsTask to a
 * background thread together with a main-thread Handler. parseApps fills appList, drops this app's
 * own entry, stores a new expiry at the end of the day and binds the list adapter.
 */
package com.valmedor.tarot.card.reading.numerology.moreapps;

import tasks.FetchMoreAppsTask;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;

import base.BaseActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import applist.MoreAppItem;
import applist.MoreAppsAdapter;

public class MoreApps extends BaseActivity implements View.OnClickListener {

    public static final int DEFAULT_FLAG = 0;
    public RelativeLayout backLayout;
    public TextView titleView;

    /**
     * Set to this same instance in onCreate and used as the Context for prefs, toasts and the
     * dialog.
     */
    public MoreApps activity;

    public ProgressDialog pd;
    public ListView lvApps;
    /**
     * parseApps appends to this list without clearing it first.
     */
    public final ArrayList<MoreAppItem> appList = new ArrayList<>();
    public SharedPrefUtil prefs;
    public String strTime, strResponse;

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_apps_activity);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        activity = this;
        backLayout = (RelativeLayout) findViewById(R.id.layout_backbutton);
        titleView = (TextView) findViewById(R.id.txt_title);
        lvApps = (ListView) findViewById(R.id.lsv_app);
        titleView.setText(getString(R.string.IDS_MORE_APPS));
        backLayout.setOnClickListener(this);

        TextView textView4BabyName = findViewById(R.id.text_view_7020D0FD6EBD4A1DBC9CEE2666D7BD5D);
        // Replaces the literal token IDS_COMPANY_NAME inside the company-name resource with the
        // baby-name string, then runs String.format with 1 as the argument for any specifier left
        // in the text.
        String sE_BABY_NAME = String.format(activity.getResources().getString(R.string.IDS_COMPANY_NAME).replace("IDS_COMPANY_NAME", getString(R.string.IDS_BABY_NAME)), 1);
        textView4BabyName.setText(sE_BABY_NAME);

        prefs = new SharedPrefUtil(activity);


        // A null value here is treated as never stored; otherwise it holds epoch milliseconds
        // written by parseApps.
        strTime = prefs.getString("MORE_APPS_START_TIME");


        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) activity.getSystemService(WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        display.getMetrics(dm);

        strResponse = prefs.getString("App_Response");
        // Example: after a parse at 10:00 stores an expiry of 23:59:59, a visit at 15:00 reuses
        // the cached response, and a visit the next morning finds the expiry past and calls
        // loadApps.
        if(strTime == null){
            loadApps();
        } else {
            // The stored value must be a decimal long, because parseLong throws otherwise.
            long ldtTime = Long.parseLong(strTime);
            if (ldtTime < System.currentTimeMillis()) {
                loadApps();
            } else {
                // The expiry has not passed but nothing is cached, so this is the only branch here
                // that needs the network.
                if (strResponse == null) {
                    if (AppUtils.isNetworkAvailable(activity)) {
                        fetchMoreApps();
                    }else {
                        Toast.makeText(activity, getResources().getString(R.string.IDS_NO_INTERNET), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    parseApps(strResponse);
                }
            }
        }


    }

    public final void fetchMoreApps() {
        // Each call makes a new single-thread executor. Calling shutdown right after execute still
        // lets the queued task run, and the thread then ends.
        ExecutorService service = Executors.newSingleThreadExecutor();
        // Passed to the task as a way to post work back onto the main thread.
        Handler handler = new Handler(getMainLooper());

        pd = new ProgressDialog(activity);
        pd.setMessage("" + activity.getResources().getString(R.string.IDS_WAIT));
        pd.show();

        FetchMoreAppsTask fetchMoreAppsTask = new FetchMoreAppsTask(
                28,
                this,
                handler
        );
        service.execute(fetchMoreAppsTask);
        service.shutdown();
    }

    public final void parseApps(String sb) {


        try {
            // Expects a top-level object with a MoreApp array. A malformed string, or an entry
            // missing any key read below, throws JSONException, which ends the loop and keeps the
            // entries added before it.
            JSONArray ja = new JSONObject(sb).getJSONArray("MoreApp");
            for (int i = 0; i < ja.length(); ++i) {
                MoreAppItem aSimpleApp = new MoreAppItem();
                JSONObject jso = ja.getJSONObject(i);
                String strPackage = jso.getString("packagename");
                // Skips the entry for this app itself, matching package names without regard to
                // case.
                if (activity.getPackageName().equalsIgnoreCase(strPackage)) {
                    continue;
                }
                aSimpleApp.title = jso.getString("app_title");
                // These values are discarded, but their keys must still be present, because
                // getString throws when a key is missing.
                jso.getString("app_desc");
                aSimpleApp.packageName = jso.getString("packagename");
                jso.getString("app_size");
                aSimpleApp.rating = jso.getString("app_rating");
                jso.getString("poweredby");
                aSimpleApp.iconUrl = jso.getString("icon_url");
                jso.getString("category");
                appList.add(aSimpleApp);
            }
        }
        catch(JSONException e) {
            e.printStackTrace();
        }

        // The expiry is written only when at least one entry was kept, so an empty or failed parse
        // leaves the old expiry in place.
        if(appList.size()>0){
            try{
                // Keep the cached list until the end of today
                Calendar calendar = Calendar.getInstance();
                Date currentTime = calendar.getTime();
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                java.util.Date finishTime = calendar.getTime();

                // Example: at 22:00:00 the gap to 23:59:59 is 7,199,000 ms. Adding that to the
                // current time gives an expiry just after 23:59:59 today, off only by the few ms
                // between the two clock reads.
                long difference = Math.abs(currentTime.getTime() - finishTime.getTime());
                long finish_Time = Math.abs(difference + System.currentTimeMillis());
                prefs.putString("MORE_APPS_START_TIME",""+finish_Time);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        // A new adapter is bound on every call, even when the list is empty.
        MoreAppsAdapter adapter = new MoreAppsAdapter(this,
                appList
        );
        lvApps.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_backbutton) {
            finish();
        }
    }

    /**
     * Joins the lines with no separator, since readLine strips line endings. On an IOException it
     * returns whatever text was read before the error.
     */
    public static String readStream(InputStream is) {
        StringBuffer sb = null;
        BufferedReader br = null;
        try {
            sb = new StringBuffer();
            br =  new BufferedReader(
                    new InputStreamReader(is));
            String read;
            while ((read = br.readLine()) != null) {
                sb.append(read);
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            if(br!=null) {
                try {
                    br.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    /**
     * Opens the store details page for the given package id. Any failure, such as no app being
     * able to handle the intent, is printed and ignored.
     */
    public static void openPlayStore(MoreApps activity, String APPID) {
        try
        {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="+APPID));
            activity.startActivity(intent);
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Fetches when online. Offline, it falls back to the cached response even if its expiry has
     * passed, and shows the no-internet toast only when nothing is cached.
     */
    public final void loadApps(){
        if (AppUtils.isNetworkAvailable(activity)) {
            fetchMoreApps();
        }else {
            if(strResponse == null) // Have No More Apps Saved into preference
                Toast.makeText(activity, getResources().getString(R.string.IDS_NO_INTERNET), Toast.LENGTH_SHORT).show();
            else {
                parseApps(strResponse);
            }
        }
    }

}
