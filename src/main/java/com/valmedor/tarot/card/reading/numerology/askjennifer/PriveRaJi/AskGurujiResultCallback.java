/*
 * Reacts to a chat API result for the activity. On success it posts an ActivityRunnable to the UI
 * thread when the chat is inactive and the last timer tick is non-zero. In every other case it
 * opens MainActivity with "isComingFromChat" set to true and finishes this activity. The progress
 * dialog is dismissed on both success and failure, and a failure restarts the chat timer from the
 * balance time.
 */
package com.valmedor.tarot.card.reading.numerology.askjennifer.PriveRaJi;

import android.content.Intent;

import com.valmedor.tarot.card.reading.numerology.awschat.model.endchat.RV;
import com.valmedor.tarot.card.reading.numerology.screen.MainActivity;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;

import task.ChatRequestTask;
import callback.ApiResultCallback;

class AskGurujiResultCallback implements ApiResultCallback {
    final AskGurujiActivity activity;

    public AskGurujiResultCallback(AskGurujiActivity minActivity) {
        this.activity = minActivity;
    }

    // Run on the UI thread when the chat is not active but the timer has time left.
    void sendChatRequest() {
        // The task receives the activity plus its astro name, contact id, chat id and agent image,
        // all read when this method runs.
        new ChatRequestTask(this.activity, AskGurujiActivity.getAstroName3(this.activity), AskGurujiActivity.getChatContactId(this.activity), AskGurujiActivity.getChatId(this.activity), AskGurujiActivity.getAgentImage3(this.activity)).execute();
    }

    @Override // callback.ApiResultCallback
    public void getSuccess(final RV rv) {
        if (!AskGurujiActivity.isChatActive(this.activity) && AskGurujiActivity.getLastTickTimerValue(this.activity) != 0) {
            this.activity.runOnUiThread(new ActivityRunnable(this, 0));
        }else {
            this.activity.startActivity(new Intent(this.activity, MainActivity.class).putExtra("isComingFromChat", true).setFlags(872415232));
            this.activity.finish();
        }
        DialogHolder.dismissProgressDialog();
    }

    @Override // callback.ApiResultCallback
    public void getFail() {
        DialogHolder.dismissProgressDialog();
        AskGurujiActivity.callStartChatTimer(this.activity, AskGurujiActivity.getBalanceTimeValue(this.activity));
    }
}
