/*
 * Runs when a payment method is clicked. It stores the clicked pm_id on the activity, then posts a
 * change notice covering every row of the payment-method list to the activity's UI handler, so all
 * rows are rebound against the new pm_id.
 */
package com.valmedor.tarot.card.reading.numerology.chat;

import com.valmedor.tarot.card.reading.numerology.awschat.stripepay.ItemClickListener;

class NewChatActivity$19  implements ItemClickListener {
    final NewChatActivity this$0;

    public NewChatActivity$19(NewChatActivity paramNewChatActivity) {
        this.this$0 = paramNewChatActivity;
    }

    private void notifyRangeChanged() {
        // The range starts at 0 and spans the current list size, so every row rebinds, not only
        // the clicked one.
        NewChatActivity.getPaymentMethodAdapter(this.this$0).notifyItemRangeChanged(0, NewChatActivity.getPaymentMethodList(this.this$0).size());
    }

    @Override
    public void onClick(String paramString) {
        this.this$0.pm_id = paramString;
        // Posting defers the notify to the handler's queue, so it runs after this click call has
        // returned.
        NewChatActivity.getUiHandler(this.this$0).post(() -> notifyRangeChanged());
    }
}
