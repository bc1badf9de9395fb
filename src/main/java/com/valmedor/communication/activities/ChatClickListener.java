/*
 * Click listener shared by several chat-screen buttons. The action number chosen at construction
 * picks the behaviour and fixes what the target must be: a ChatActivity for 0 to 5, a
 * BackClickHandler for any other value. The branches start the low-price recharge or return to the
 * main screen, confirm ending a chat, handle cancelling auto-renewal, start the extension offer,
 * switch to the review layout, or go back. Several of them report the click to the analytics
 * tracker when the tracker and the psychic items are present.
 */
package com.valmedor.communication.activities;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.google.gson.Gson;
import com.valmedor.activities.UiHelpers;
import com.valmedor.activities.WalletActivityNewUI;
import com.valmedor.clevertaprelated.CleverTapTrackingEvent;
import com.valmedor.communication.ui.UserBlockCheck;
import com.valmedor.model.enums.FromNavigation;
import com.valmedor.model.enums.OperationType;
import com.valmedor.model.response.Items;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.util.ConstantKt;
import com.valmedor.util.ExtensionFunctionsKt;

public final class ChatClickListener implements View.OnClickListener {

    public final int action;

    public final Object target;

    public ChatClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.action) {
            case 0: {
                ChatActivity chatActivity = (ChatActivity) obj;
                // The low-price path needs two things: the continue button's trimmed text must
                // differ, ignoring case, from the redeem-free-chat string, and the psychic's low
                // price must be applied. psychicItems is read here without a null check, so it
                // must be set whenever the text differs.
                if (!UiHelpers.getTrimmedText(chatActivity.chatScreen.continueChatText).equalsIgnoreCase(chatActivity.getResources().getString(R.string.redeem_free_chat)) && chatActivity.psychicItems.isLowPriceApplied()) {
                    new Intent(chatActivity, WalletActivityNewUI.class).putExtra("psy_model", new Gson().toJson(chatActivity.psychicItems));
                    int userId = chatActivity.userId;
                    int value = FromNavigation.FromRechargeLowPriceOfferAddToQueue.getValue();
                    OperationType operationType = OperationType.CHAT;
                    int operationValue = operationType.getValue();
                    // The balance check gets the user id, the psychic items, the CHAT operation
                    // value twice and the recharge-low-price navigation value, and reports back
                    // through BlockCheckCallback.
                    new UserBlockCheck(chatActivity, new ChatActivity.BlockCheckCallback(chatActivity, operationValue)).checkBalance(userId, chatActivity.psychicItems, operationType.getValue(), value, operationValue, null);
                    CleverTapTrackingEvent cleverTapTrackingEvent = chatActivity.cleverTapTrackingEvent;
                    if (cleverTapTrackingEvent != null) {
                        Items items = chatActivity.psychicItems;
                        if (items != null) {
                            // Tracks the popup action as 1 here; the review branch below tracks 0
                            // for the same popup.
                            cleverTapTrackingEvent.trackLowPriceBottomPopupAction(chatActivity.chatActivityContext, items, 1);
                        }
                    }
                } else {
                    chatActivity.navigateToMain();
                }
                break;
            }
            case 1: {
                int index = ChatActivity.messageIndex;
                ChatActivity chatActivity = (ChatActivity) obj;
                chatActivity.getClass();
                // Ending the chat needs a network; when offline the user only sees the no-internet
                // dialog.
                if (ConstantKt.isNetworkAvailable(chatActivity)) {
                    chatActivity.confirmEndChat();
                } else {
                    ConstantKt.showTitledMessageDialog(chatActivity, chatActivity.getString(R.string.no_internet_title), chatActivity.getString(R.string.no_internet_desc));
                }
                break;
            }
            case 2: {
                ChatActivity chatActivity = (ChatActivity) obj;
                // The dialog uses the cancel-auto-renewal texts with yes and no buttons and
                // ActivityClickListener action 1, and is kept in pendingDialog.
                chatActivity.pendingDialog = ExtensionFunctionsKt.showMessageDialog(chatActivity, chatActivity.getString(R.string.cancel_auto_renewal), chatActivity.getString(R.string.chat_not_extend), false, false, chatActivity.getString(R.string.yes), chatActivity.getString(R.string.no), false, 1, new ActivityClickListener(chatActivity, 1));
                ChatActivityTask chatActivityTask = new ChatActivityTask(chatActivity, 6);
                // ChatActivityTask action 6 calls cancelSubscription. It is stored in hideRunnable
                // and posted to run 10000 ms later; with no handler it is never scheduled.
                chatActivity.hideRunnable = chatActivityTask;
                Handler handler = chatActivity.handler;
                if (handler != null) {
                    handler.postDelayed(chatActivityTask, 10000L);
                    break;
                }
                break;
            }
            // Cancels the subscription at once, without the dialog or the delay used by action 2.
            case 3: {
                int index = ChatActivity.messageIndex;
                ((ChatActivity) obj).cancelSubscription();
                break;
            }
            case 4: {
                int index = ChatActivity.messageIndex;
                ChatActivity chatActivity = (ChatActivity) obj;
                // The extension offer starts before tracking, so a missing tracker or item only
                // skips the event.
                chatActivity.handleExtensionOffer();
                CleverTapTrackingEvent cleverTapTrackingEvent = chatActivity.cleverTapTrackingEvent;
                if (cleverTapTrackingEvent != null) {
                    Items items = chatActivity.psychicItems;
                    if (items != null) {
                        cleverTapTrackingEvent.trackCashbackAction(chatActivity.chatActivityContext, items, 0);
                    }
                }
                break;
            }
            case 5: {
                ChatActivity chatActivity = (ChatActivity) obj;
                // Stops the timer, hides the discount sheet (8 is GONE) and shows the review
                // layout (0 is VISIBLE).
                chatActivity.chatScreen.timerView.stop();
                chatActivity.chatScreen.discountPriceSheet.setVisibility(8);
                chatActivity.chatScreen.reviewLayout.setVisibility(0);
                CleverTapTrackingEvent cleverTapTrackingEvent = chatActivity.cleverTapTrackingEvent;
                if (cleverTapTrackingEvent != null) {
                    Items items = chatActivity.psychicItems;
                    if (items != null) {
                        cleverTapTrackingEvent.trackLowPriceBottomPopupAction(chatActivity.chatActivityContext, items, 0);
                    }
                }
                break;
            }
            // Any unlisted action treats the target as a BackClickHandler and triggers back
            // navigation on its parent's activity.
            default:
                ((ChatActivity.ScreenCallback.BackClickHandler) obj).parent.activity.onBackPressed();
                break;
        }
    }
}
