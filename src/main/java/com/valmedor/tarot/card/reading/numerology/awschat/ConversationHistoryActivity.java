/*
 * Shows the chat transcript for one contact, whose id arrives in the "chatContactId" intent extra.
 * onCreate reads that id, binds the back and home buttons and the title, and then calls
 * getConversationData. That method checks the network, shows a progress dialog, and enqueues
 * getUserChatTranscriptsByContactId with OnAdReadyCallback built with code 5 and ResponseHandler
 * built with code 26. Without a network connection it shows an alert and sends no request. onStop
 * and onDestroy cancel the dialog.
 */
package com.valmedor.tarot.card.reading.numerology.awschat;

import paymentStatusText.OnAdReadyCallback;

import handlers.ResponseHandler;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.screen.MainActivity;
import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;
import com.valmedor.tarot.card.reading.numerology.util.AppState;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallHelper;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallback;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiClient;

import java.util.ArrayList;

import retrofit2.Call;

public class ConversationHistoryActivity extends ParentAdActivity implements View.OnClickListener {
    public RelativeLayout contentLayout;
    public RecyclerView recyclerView;
    public TextView homeButton;
    public RelativeLayout backButton;
    public ConversationHistoryActivity activity;
    /**
     * Defaults to "0", which is the id sent when the intent has no chatContactId extra.
     */
    public String contactId = "0";
    public ArrayList items;

    public ConversationHistoryActivity() {
        new Handler();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backButton) {
            onBackPressed();
        } else if (id == R.id.goHomeButton) {
            Intent intent = new Intent(this, MainActivity.class).putExtra("isComingFromChat", true);
            // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity in the task to the front,
            // removes the activities above it, and delivers the intent through onNewIntent instead
            // of creating a new instance. Unlike ChatHistoryActivity, this screen does not
            // debounce taps.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_conversation_history);
        activity = ConversationHistoryActivity.this;
        items = new ArrayList<>();
        // If the extra exists but is not a String, getStringExtra returns null, and null becomes
        // the contact id.
        if (getIntent().hasExtra("chatContactId")) {
            contactId = getIntent().getStringExtra("chatContactId");
        }
        getIntent();
        SharedPrefUtil.getInstance(activity);
        ImageView profileImage = findViewById(R.id.profileImage);
        TextView userName = findViewById(R.id.userName);
        recyclerView = findViewById(R.id.conversationRecyclerView);
        backButton = findViewById(R.id.backButton);
        contentLayout = findViewById(R.id.conversationLayout);
        homeButton = findViewById(R.id.goHomeButton);
        TextView titleView = findViewById(R.id.titleView);
        titleView.setText(getString(R.string.chat_history));
        homeButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // This runs once per creation, so recreating the activity, for example after a rotation,
        // requests the transcript again.
        getConversationData(contactId, activity);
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

    @Override
    public final void onStop() {
        super.onStop();
        cancelProgressDialog();
        Log.e(TAG, "onEnterBackground TarotActivity");
        AppState.isAppInBackground = true;
    }

    /**
     * The activity parameter shadows the field. The network check uses the parameter and the rest
     * of the method uses the field; both are the same object when called from onCreate.
     */
    private void getConversationData(String contactId, ConversationHistoryActivity activity) {
        if (AppUtils.isNetworkAvailable(activity)) {
            AppUtils.showProgressDialog(this.activity, getString(R.string.please_wait));
        } else {
            AppUtils.showAlert(this, getString(R.string.no_internet_message));
            // Returning here skips both the dialog and the request.
            return;
        }
        Log.e(TAG, "ResetChatFreeMinute Api call");
        try {
            Call response = ApiClient.getClient(this.activity).getUserChatTranscriptsByContactId(contactId);
            ApiCallHelper apiCallHelper = ApiCallHelper.getInstance();
            ConversationHistoryActivity context = this.activity;
            getString(R.string.wait);
            OnAdReadyCallback resultCallback = new OnAdReadyCallback(this, 5);
            ResponseHandler errorHandler = new ResponseHandler(26);
            response.enqueue(new ApiCallback(apiCallHelper, response, errorHandler, resultCallback, errorHandler, context, 1));
        } catch (Exception e) {
            e.printStackTrace();
            String tag = "" + TAG;
            String error = "setUserFreeMin Exception " + e.getMessage();
            AppUtils.logError(tag, error);
        }
    }
}
