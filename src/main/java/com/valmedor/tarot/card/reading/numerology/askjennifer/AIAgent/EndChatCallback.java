/*
 * Handles the result of an end-chat API call for AskJenniferActivity. A failure restarts the chat
 * timer with the remaining balance time. A success either returns to MainActivity and finishes the
 * chat screen, or starts a new ChatRequestTask.
 */
package com.valmedor.tarot.card.reading.numerology.askjennifer.AIAgent;

import android.content.Intent;

import com.valmedor.tarot.card.reading.numerology.awschat.model.endchat.EndChatResponse2;
import com.valmedor.tarot.card.reading.numerology.screen.MainActivity;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;

import callbacks.ApiResultCallback;

class EndChatCallback implements ApiResultCallback {
    final AskJenniferActivity outerActivity;

    public EndChatCallback(AskJenniferActivity activity) {
        this.outerActivity = activity;
    }

    @Override // callbacks.ApiResultCallback
    public void getFail() {
        // The dialog is closed before the timer restarts from the activity's stored balance time.
        DialogHolder.dismissDialog();
        AskJenniferActivity.forwardChatTimerStart(this.outerActivity, AskJenniferActivity.getBalanceTimeStatic(outerActivity));
    }

    @Override // callbacks.ApiResultCallback
    public void getSuccess(final EndChatResponse2 rv) {
        // The chat is left when the upscale window was dismissed or the last timer tick was 0;
        // otherwise a new chat request is made.
        if (AskJenniferActivity.isUpScaleWindowDismissed(outerActivity) || outerActivity.lastTickTimerValue == 0) {
            // CLEAR_TOP with SINGLE_TOP returns to an existing MainActivity instead of stacking
            // another, and the isComingFromChat extra lets it know where it came from.
            outerActivity.startActivity(new Intent(outerActivity, MainActivity.class).putExtra("isComingFromChat", true).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
            ));
            outerActivity.finish();
        } else outerActivity.runOnUiThread(this::startChatRequestTask);
        // Runs in both branches, after the navigation or the UI-thread post has been issued.
        DialogHolder.dismissDialog();
    }

    private void startChatRequestTask() {
        // The new task is built from the activity's current astro name, contact id, chat id and
        // agent image, read at the moment it runs.
        new tasks.ChatRequestTask(this.outerActivity,
                AskJenniferActivity.getAstroName2(this.outerActivity),
                AskJenniferActivity.getChatContactId(this.outerActivity),
                AskJenniferActivity.getChatId(this.outerActivity),
                AskJenniferActivity.getAgentImage2(this.outerActivity)
        ).execute();
    }
}
