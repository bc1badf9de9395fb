/*
 * Shows a chat history list one page at a time in a vertical RecyclerView. onCreate binds the
 * views, gives the adapter the chatItems list, registers a scroll listener and click handling for
 * the back and home buttons, shows a progress dialog and calls loadChatHistory. That method asks
 * the API client for page pageNumber with pageSize items and enqueues the call. It passes
 * OnAdReadyCallback built with code 4 as the result handler and ResponseHandler built with code 25
 * for errors. onStop and onDestroy cancel the progress dialog.
 */
package com.valmedor.tarot.card.reading.numerology.awschat;

import paymentStatusText.OnAdReadyCallback;

import handlers.ResponseHandler;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m_2;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.screen.MainActivity;
import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;
import com.valmedor.tarot.card.reading.numerology.util.AppState;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallHelper;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallback;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiClient;

import chathistory.ChatHistoryAdapter;

import java.util.ArrayList;

import retrofit2.Call;

public class ChatHistoryActivity extends ParentAdActivity implements View.OnClickListener {
    public RelativeLayout contentLayout;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView titleView, homeButton;
    public RelativeLayout backButton;
    public ChatHistoryActivity activity;
    public long lastClickTime;
    public ArrayList chatItems;
    public ChatHistoryAdapter adapter;
    public RelativeLayout emptyView;
    public LinearLayoutManager layoutManager;
    /**
     * pageNumber starts at 1 and pageSize is fixed at 10. loadChatHistory reads both when it runs,
     * so raising pageNumber before a call selects a later page. itemCount and isLoading start at 0
     * and false and are public, so other objects can change them.
     */
    public int pageNumber = 1;
    public final int pageSize = 10;
    public int itemCount = 0;
    public boolean isLoading = false;

    public ChatHistoryActivity() {
        new Handler();
    }

    /**
     * The back button goes straight to onBackPressed. The home button is debounced and needs a
     * network connection.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backButton) {
            onBackPressed();
        } else if (id == R.id.homeButton) {
            // Ignores a home tap that comes within 2000 ms of the last accepted one. A tap at
            // 10,000 ms elapsed is accepted, one at 11,500 is dropped because the gap is 1,500,
            // and one at 12,100 passes. lastClickTime is updated for every accepted tap, even when
            // the network check then fails.
            if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return;
            lastClickTime = SystemClock.elapsedRealtime();
            if (AppUtils.isNetworkAvailable(this)) {
                // Opens MainActivity with isComingFromChat set to true, runs the slide transition,
                // and then finishes so this screen leaves the back stack.
                startActivity(new Intent(this.activity, MainActivity.class).putExtra("isComingFromChat", true));
                nextScreenCallSlide();
                finish();
            } else {
                toast(getString(R.string.str_internet_error));
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_chat_history);
        activity = ChatHistoryActivity.this;
        // The list must exist before it is assigned to adapter.items below. The adapter's context
        // and items are set directly on its fields after its no-argument constructor.
        chatItems = new ArrayList<>();
        getIntent();
        SharedPrefUtil.getInstance(activity);
        // init runs on the shared SharedPrefUtil instance before any view lookup or request.
        SharedPrefUtil.getInstance(activity).init(activity);
        contentLayout = findViewById(R.id.contentLayout);
        recyclerView = findViewById(R.id.recyclerView);
        backButton = findViewById(R.id.backButton);
        titleView = findViewById(R.id.titleView);
        homeButton = findViewById(R.id.homeButton);
        progressBar = findViewById(R.id.progressBar);
        emptyView = findViewById(R.id.emptyView);
        titleView.setText(getString(R.string.chat_history));
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new ChatHistoryAdapter();
        adapter.context = activity;
        adapter.items = chatItems;
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new m_2(this, 2));
        backButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        // The dialog is shown before the request is enqueued and stays up until it is cancelled;
        // onStop and onDestroy cancel it here.
        AppUtils.showProgressDialog(activity, getString(R.string.please_wait));
        loadChatHistory();
    }

    @Override
    public final void onDestroy() {
        cancelProgressDialog();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Marks the app as being in the background each time this screen stops. onResume only calls
     * super and does not clear the flag.
     */
    @Override
    public final void onStop() {
        super.onStop();
        cancelProgressDialog();
        Log.e(TAG, "onEnterBackground TarotActivity");
        AppState.isAppInBackground = true;
    }

    /**
     * Retrofit's enqueue returns at once and delivers the reply later, so this method ends before
     * any result arrives.
     */
    public final void loadChatHistory() {
        Log.e(TAG, "ResetChatFreeMinute Api call");
        try {
            Call response = ApiClient.getClient(activity).getUserChatHistory(pageNumber, pageSize);
            ApiCallHelper apiCallHelper = ApiCallHelper.getInstance();
            ChatHistoryActivity context = activity;
            getString(R.string.wait);
            OnAdReadyCallback resultCallback = new OnAdReadyCallback(this, 4);
            // The same ResponseHandler instance fills two argument slots of ApiCallback.
            ResponseHandler errorHandler = new ResponseHandler(25);
            response.enqueue(new ApiCallback(apiCallHelper, response, errorHandler, resultCallback, errorHandler, context, 1));
        } catch (Exception e) {
            e.printStackTrace();
            String tag = "" + TAG;
            String error = "setUserFreeMin Exception " + e.getMessage();
            AppUtils.logError(tag, error);
        }
    }
}
