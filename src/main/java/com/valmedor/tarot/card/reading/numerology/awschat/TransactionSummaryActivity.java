/*
 * Shows the summary screen after a chat session ends: onCreate binds the layout, reads the
 * "summary" list of ChatTranscriptRequest from the launching Intent, fills the header texts from
 * its first entry, and sends an asynchronous chat-summary request with a progress indicator shown.
 * The fields contactId, astroId and psychicName are all taken from that first entry and then
 * reused by onClick. onClick sends the user back to MainActivity, opens
 * ConversationHistoryActivity for the same contactId, or makes the reveal view visible. All three
 * paths are guarded by multipleClicked against repeated taps.
 */
package com.valmedor.tarot.card.reading.numerology.awschat;

import paymentStatusText.OnAdReadyCallback;

import handler.ErrorHandler;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valmedor.tarot.card.reading.numerology.askjennifer.AIAgent.FieldValidator;
import com.valmedor.tarot.card.reading.numerology.awschat.model.transummary.ChatTranscriptRequest;
import com.valmedor.tarot.card.reading.numerology.screen.MainActivity;
import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiClient;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallHelper;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiResponseCallback;

import java.util.ArrayList;

import databinding.TransactionSummaryBinding;
import databinding.ActivityTransactionSummaryBinding;

import retrofit2.Call;

import t1.d_2;
import t1.j_2;

public final class TransactionSummaryActivity extends ParentAdActivity implements View.OnClickListener {
    public static final int DEFAULT_CODE = 0;
    /**
     * Self-reference assigned in onCreate and used as the Context for the progress indicator, the
     * API client and the response callback, so it is null until onCreate runs.
     */
    public TransactionSummaryActivity activity;

    public TransactionSummaryBinding binding;
    public int astroId;

    public String contactId;

    public String psychicName;
    /**
     * Time of the last click as read from SystemClock.elapsedRealtime(). Starting at 0 means the
     * first click is accepted unless it comes within a second of boot.
     */
    public long lastClickTime = 0;
    public final String tag = "TransactionSummaryActivity";

    /**
     * Starts empty and is replaced by the Intent's list in onCreate. It stays empty when the
     * "summary" extra is missing.
     */
    public ArrayList<ChatTranscriptRequest> summaries = new ArrayList<>();

    // Returns true when the previous click happened less than a second ago.
    public final boolean multipleClicked() {
        // lastClickTime is overwritten on every call, including rejected ones, so steady rapid
        // tapping keeps being rejected. Taps at 0 ms, 500 ms and 1200 ms return false, true and
        // true, because the third is measured against 500, not 0.
        long elapsed = SystemClock.elapsedRealtime() - this.lastClickTime;
        this.lastClickTime = SystemClock.elapsedRealtime();
        return elapsed < 1000;
    }

    /**
     * Does not call super, so the default back handling never runs. It always starts MainActivity
     * with "isComingFromChat" set to true and then finishes this screen, so it never returns to
     * the previous activity.
     */
    @Override
    public final void onBackPressed() {
        Dialog dialog = DialogHolder.dialog;
        String logTag = this.tag;
        AppUtils.log("" + logTag, "onBackPressed");
        AppUtils.log("" + logTag, "go to AstrologersActivity");
        Intent intent = new Intent(this, (Class<?>) MainActivity.class);
        intent.putExtra("isComingFromChat", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // These two ids are the RelativeLayout and ImageView that onCreate registers, so both act
        // as a back button through onBackPressed.
        if (id == 2131361996 || id == 2131362839) {
            if (multipleClicked()) {
                return;
            }
            onBackPressed();
        } else if (id == 2131364328) {
            if (multipleClicked()) {
                return;
            }
            // Passes contactId, which is null if onCreate returned early because the Intent had no
            // "summary" extra.
            Intent intent = new Intent(this, (Class<?>) ConversationHistoryActivity.class);
            intent.putExtra("isComingFromChat", true);
            intent.putExtra("chatContactId", this.contactId);
            intent.setFlags(872415232);
            startActivity(intent);
        } else if (id == 2131364379) {
            if (multipleClicked()) {
                return;
            }
            AnimationUtils.loadAnimation(this, 2130771994);
            // Sets the reveal view to full opacity directly.
            getBinding().revealView.setAlpha(1.0f);
        }
    }

    /**
     * Binds the view, wires the click listeners and exits early when there is no summary.
     * Otherwise it copies identifiers from the first summary, renders the header texts and
     * enqueues the summary request.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        j_2 viewDataBinding = d_2.c(this, 2131558500);
        // The same object is later cast to ActivityTransactionSummaryBinding, so its runtime type
        // must be that class or onCreate throws ClassCastException.
        this.binding = (TransactionSummaryBinding) viewDataBinding;
        // Register this activity as the binding's click listener and rebind.
        ActivityTransactionSummaryBinding activityTransactionSummaryBinding = (ActivityTransactionSummaryBinding) getBinding();
        activityTransactionSummaryBinding.clickListener = this;
        synchronized (activityTransactionSummaryBinding) {
            activityTransactionSummaryBinding.dirtyFlags |= 8;
        }
        activityTransactionSummaryBinding.notifyPropertyChanged(1);
        activityTransactionSummaryBinding.i();
        Dialog dialog = DialogHolder.dialog;
        AppUtils.log("" + this.tag, "transactionSummary onCreate");
        this.activity = this;
        // Assigns a field declared in ParentAdActivity rather than in this class.
        sharedPrefUtil = SharedPrefUtil.getInstance(this);
        ((TextView) findViewById(2131363946)).setText(getString(2131952132));
        ImageView imageView = (ImageView) findViewById(2131362839);
        imageView.setImageDrawable(getResources().getDrawable(2131231658));
        ((RelativeLayout) findViewById(2131361996)).setOnClickListener(this);
        imageView.setOnClickListener(this);
        getBinding().actionView.setOnClickListener(this);
        Intent intent = getIntent();
        // Listeners are already registered at this point, so the back actions still work on the
        // empty screen.
        if (intent == null || !intent.hasExtra("summary")) {
            return;
        }
        ArrayList<ChatTranscriptRequest> parcelableArrayListExtra = intent.getParcelableArrayListExtra("summary");
        this.summaries = parcelableArrayListExtra;
        // The list must hold at least one entry, or get(0) throws IndexOutOfBoundsException. Only
        // the first entry is read here.
        this.contactId = parcelableArrayListExtra.get(0).getContactId();
        ArrayList<ChatTranscriptRequest> agentList = this.summaries;
        Number agentId = agentList.get(0).getAgentId();
        // getAgentId returns a Number, which is narrowed to int. Any fractional part is dropped.
        this.astroId = agentId.intValue();
        ArrayList<ChatTranscriptRequest> nameList = this.summaries;
        this.psychicName = nameList.get(0).getPsychicName();
        String astroIdMessage = FieldValidator.concat("astroId Id > ", this.astroId);
        String logTag = this.tag;
        Log.e(logTag, astroIdMessage);
        Log.e(logTag, "chatContactId Id > " + this.contactId);
        Gson gson = new Gson();
        ArrayList<ChatTranscriptRequest> jsonList = this.summaries;
        ChatTranscriptRequest chatTranscriptRequest = jsonList.get(0);
        Log.e(logTag, "chatContactId Model Json > " + gson.toJson(chatTranscriptRequest));
        TransactionSummaryBinding binding = getBinding();
        // Both string resources take psychicName as a format argument and are parsed as HTML, so
        // markup in the resource is rendered as styled text.
        String headerHtml = getString(2131953074, this.psychicName);
        Spanned spannedFromHtml = Html.fromHtml(headerHtml);
        binding.headerText.setText(spannedFromHtml);
        TransactionSummaryBinding binding2 = getBinding();
        String subHtml = getString(2131953075, this.psychicName);
        Spanned spannedFromHtml2 = Html.fromHtml(subHtml);
        binding2.subText.setText(spannedFromHtml2);
        AppUtils.log("" + logTag, "getChatSummary api called");
        TransactionSummaryActivity transactionSummaryActivity = this.activity;
        // The progress indicator is shown before the request is built, so dismissing it depends on
        // the response callback.
        AppUtils.showProgress(transactionSummaryActivity, getString(2131953026));
        // The request sends the contact id together with the stored "IS_UPSCALE_OFFER_CONSUMED"
        // preference value.
        Call chatUserSummary = ApiClient.getClient(this.activity).getChatUserSummary(this.contactId, SharedPrefUtil.getInstance(this).get("IS_UPSCALE_OFFER_CONSUMED"));
        ApiCallHelper apiCallHelper = ApiCallHelper.getInstance();
        TransactionSummaryActivity callbackActivity = this.activity;
        getString(2131953541);
        OnAdReadyCallback onAdReadyCallback = new OnAdReadyCallback(this, 6);
        ErrorHandler errorHandler = new ErrorHandler(27);
        getReferInfoAndTracking();
        // enqueue returns at once, so onCreate finishes before the response arrives. The same
        // ErrorHandler instance is passed in two argument positions.
        chatUserSummary.enqueue(new ApiResponseCallback(apiCallHelper, chatUserSummary, errorHandler, onAdReadyCallback, errorHandler, callbackActivity, 1));
        if (intent.hasExtra("chatId")) {
            intent.getIntExtra("chatId", 0);
        }
        if (intent.hasExtra("show_review")) {
            intent.getBooleanExtra("show_review", false);
        }
    }

    /**
     * Returns the binding set in onCreate, which is null before then.
     */
    public final TransactionSummaryBinding getBinding() {
        return this.binding;
    }
}
