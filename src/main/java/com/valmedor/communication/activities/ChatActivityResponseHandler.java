/*
 * Applies results handed to a ChatActivity as a one-argument callback. The mode fixed at
 * construction decides how the argument is read. Mode 0 takes a payment gateway response: it
 * stores the icon prefix, refreshes the activity's gateway list and the chat screen's copy of it,
 * then records the subscription state in shared preferences. Any other mode reads the argument as
 * a Boolean that shows or hides loading.
 */
package com.valmedor.communication.activities;

import com.valmedor.model.response.PaymentConfigModel;
import com.valmedor.model.response.PaymentGatewayResponseModel;
import com.valmedor.util.Logger;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChatActivityResponseHandler implements Function1 {
   public final int mode;
   public final ChatActivity activity;

   public ChatActivityResponseHandler(ChatActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object result) {
      ChatActivity activity = this.activity;
      switch(this.mode) {
      case 0: {
         PaymentGatewayResponseModel response = (PaymentGatewayResponseModel)result;
         try {
            PaymentConfigModel config = response.getConfig();
            // If the config is null this throws before anything is stored or cleared. The catch
            // below swallows it, so the earlier gateway list and preferences stay as they were.
            Objects.requireNonNull(config);
            String iconPrefix = config.getIconPrefix();
            activity.sharedPrefUtil.putString("icon_prefix_gateway_preference", iconPrefix);
            ArrayList gatewayList = activity.paymentGatewayList;
            // Clearing first means a response with null data leaves an empty list, not stale
            // gateways.
            gatewayList.clear();
            if (response.getData() != null) {
               gatewayList.addAll(response.getData());
            }

            activity.chatScreen.paymentGateways.clear();
            activity.chatScreen.paymentGateways.addAll(gatewayList);
            activity.chatScreen.setupPaymentGatewaysRecyclerview(activity.paymentGatewayConfig);
            if (!activity.shouldSkipSubscriptionSetup()) {
               // A total chat time of zero or less marks a new chat. That case goes to the initial
               // subscription check instead of setting the session flags below.
               boolean freshChat = activity.chatTimeHelper.totalTime <= 0L;
               activity.freshChat = freshChat;
               if (freshChat) {
                  Logger.log("com.valmedor.communication.activities.ChatActivity", "fresh chat so checking for initial settings of subscription flow");
                  activity.checkInitialSubscriptionSettings();
               } else if (!activity.skipSubscriptionFlow && !activity.subscriptionFlowHandled) {
                  activity.sharedPrefUtil.putBoolean("IS_PAYMENT_SUBSCRIPTION_ENABLED_FOR_SESSION_USER", activity.isSubscriptionEnabledForUser());
                  activity.sharedPrefUtil.putBoolean("IS_PAYMENT_SUBSCRIPTION_ENABLED_FOR_SESSION_API", !activity.getSubscriptionPlans().isEmpty());
                  // The flags are read back after being written, and the web payment flow is shown
                  // unless both are true. For example, a user with subscriptions enabled and at
                  // least one plan gives true here, so SHOW_WS_PAYMENT_FLOW is stored as false.
                  boolean subscriptionEnabled = activity.sharedPrefUtil.getBoolean("IS_PAYMENT_SUBSCRIPTION_ENABLED_FOR_SESSION_API")
                        && activity.sharedPrefUtil.getBoolean("IS_PAYMENT_SUBSCRIPTION_ENABLED_FOR_SESSION_USER");
                  activity.sharedPrefUtil.putBoolean("SHOW_WS_PAYMENT_FLOW", !subscriptionEnabled);
               } else {
                  activity.sharedPrefUtil.putBoolean("IS_PAYMENT_SUBSCRIPTION_ENABLED_FOR_SESSION_API", false);
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

         return Unit.INSTANCE;
      }
      default: {
         Boolean loading = (Boolean)result;
         if (loading) {
            activity.showLoading();
         } else {
            activity.hideLoading();
            activity.onLoadingFinished();
         }

         return null;
      }
      }
   }
}
