/*
 * Passes a tapped payment gateway to the chat screen to start a payment, together with the
 * selected plan's ID and amount. Mode 0 starts the AI payment flow and passes the gateway name.
 * Any other mode starts the regular payment flow and passes the item's text instead.
 */
package com.valmedor.communication.activities;

import com.valmedor.model.response.GatewayPreferencesData;
import com.valmedor.ui.ChatPaymentMethodAdapter;

public final class ChatPaymentSelectionListener implements ChatPaymentMethodAdapter.ItemClickListener {
   public final int mode;
   public final ChatScreen screen;
   public final int position;

   public ChatPaymentSelectionListener(ChatScreen screen, int position, int mode) {
      this.mode = mode;
      this.screen = screen;
      this.position = position;
   }

   @Override
   public final void onItemClick(GatewayPreferencesData data) {
      ChatScreen chatScreen;
      switch(this.mode) {
      case 0: {
         chatScreen = this.screen;
         int planId;
         // selectedPlan must already be set. A missing ID becomes 0, and below a missing amount
         // becomes 0.0, so the payment call always gets numbers.
         if (chatScreen.selectedPlan.getId() != null) {
            planId = chatScreen.selectedPlan.getId();
         } else {
            planId = 0;
         }

         double amount;
         if (chatScreen.selectedPlan.getAmount() != null) {
            amount = chatScreen.selectedPlan.getAmount();
         } else {
            amount = 0.0;
         }

         chatScreen.startAiPaymentActivity(this.position, planId, amount, data.getGatewayId(), data.getGatewayName(), chatScreen.selectedPlan);
         break;
      }
      default: {
         chatScreen = this.screen;
         int planId;
         if (chatScreen.selectedPlan.getId() != null) {
            planId = chatScreen.selectedPlan.getId();
         } else {
            planId = 0;
         }

         double amount;
         if (chatScreen.selectedPlan.getAmount() != null) {
            amount = chatScreen.selectedPlan.getAmount();
         } else {
            amount = 0.0;
         }

         String text = data.getText();
         chatScreen.startPaymentActivity(this.position, planId, amount, data.getGatewayId(), text, chatScreen.selectedPlan);
      }
      }

   }
}
