/*
 * Kotlin one-argument callback that receives a Boolean result after an offer-history request. It
 * always dismisses the chat screen's loading dialog; on success it logs the cashback flag and may
 * start the extension offer.
 */
package com.valmedor.communication.activities;

import com.valmedor.AppController;
import com.valmedor.util.Logger;

import kotlin.jvm.functions.Function1;

public final class CashBackOfferCallback implements Function1 {

    public final ChatActivity activity;

    public final boolean cashBackOfferEnabled;

    public CashBackOfferCallback(ChatActivity chatActivity, boolean z) {
        this.activity = chatActivity;
        this.cashBackOfferEnabled = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean, otherwise the cast or the unboxing throws.
        boolean success = ((Boolean) obj).booleanValue();
        int i = ChatActivity.messageIndex;
        ChatActivity chatActivity = this.activity;
        chatActivity.dismissLoadingDialog();
        if (success) {
            AppController.getInstance().logger.getClass();
            Logger.writeLog("com.valmedor.communication.activities.ChatActivity", "Consumed offer history success with blCashBackOfferEnabled: " + this.cashBackOfferEnabled);
            // The extension offer starts only when cashback was disabled at construction time; a
            // false result skips both the log line and the offer.
            if (!this.cashBackOfferEnabled) {
                chatActivity.handleExtensionOffer();
            }
        }
        return null;
    }
}
