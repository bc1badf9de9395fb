/*
 * Handles a tap on a recharge plan in the chat screen by storing the chosen plan as selectedPlan.
 * When the stored currency ID is 1, it stays on the same screen, swaps to the payment methods and
 * shows the price after discount and 18% tax. For any other currency it marks payment as required
 * and opens the Stripe checkout activity, with the plan and related details as extras.
 */
package com.valmedor.communication.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.valmedor.activities.CheckoutStripeActivityNew;
import com.valmedor.model.enums.FromNavigation;
import com.valmedor.model.enums.OperationType;
import com.valmedor.ui.ClickOnPlanItem;
import com.valmedor.util.AppPref;
import com.valmedor.util.Constants;
import com.valmedor.util.StringUtils;

public final class ChatPlanClickListener implements ClickOnPlanItem {
   public final ChatScreen screen;

   public ChatPlanClickListener(ChatScreen screen) {
      this.screen = screen;
   }

   @Override
   public void onPlanClick(int position) {
      ChatScreen screen = this.screen;
      screen.selectedPlan = screen.rechargePlans.get(position);
      if (AppPref.getIntPref(screen.activity, "CURRENCY_ID") == 1) {
         // Hides the plan list and shows the payment methods.
         screen.planLayout.setVisibility(View.GONE);
         screen.paymentMethodsLayout.setVisibility(View.VISIBLE);
         // The controller is cast to Context, so it must be a Context for the price formatting
         // here and the startActivity call below.
         Context context = (Context)screen.controller;
         int currencyId = AppPref.getIntPref(context, "CURRENCY_ID");
         double discount;
         if (screen.selectedPlan.getDiscount() != null) {
            discount = screen.selectedPlan.getDiscount();
         } else {
            discount = 0.0;
         }

         float amount;
         if (screen.selectedPlan.getAmount() != null) {
            amount = screen.selectedPlan.getAmount().floatValue();
         } else {
            amount = 0.0F;
         }

         // Apply the plan discount, then add 18% tax
         if (discount > 0.0) {
            // The discount is a percentage. For example, an amount of 100 with discount 10 becomes
            // 90, with tax 16.2 and total 106.2. The total is shown first, then the 90 + 16.2
            // breakdown.
            amount -= (float)(amount * discount / 100.0);
         }

         float tax = 18.0F * amount / 100.0F;
         float total = amount + tax;
         screen.planValueText.setText("You'll Pay: " + StringUtils.formatPrice(context, currencyId, StringUtils.formatDecimal(total)));
         screen.gstText.setText(StringUtils.formatPrice(context, currencyId, StringUtils.formatDecimal(amount)) + " + " + StringUtils.formatPrice(context, currencyId, StringUtils.formatDecimal(tax)));
      } else {
         AppPref.putStringPref(screen.activity, "source", Constants.chatExtKey);
         screen.prefs.putBoolean("payment_required", true);
         Intent intent = new Intent(screen.activity, CheckoutStripeActivityNew.class);
         // The plan, and the selected item when there is one, are turned into JSON strings with
         // Gson so they can travel as string extras.
         intent.putExtra("extra_planviewmodel", (new Gson()).toJson(screen.selectedPlan));
         if (screen.selectedItem != null) {
            intent.putExtra("psy_model", (new Gson()).toJson(screen.selectedItem));
         }

         intent.putExtra("ExpertId", screen.userId);
         intent.putExtra("extra_operation_type", OperationType.CHAT.getValue());
         intent.putExtra("from_navigation", FromNavigation.FromChatExtension.getValue());
         intent.putExtra("is_from_ai", true);
         intent.putExtra("coupon_id", screen.selectedPlan.getCouponId());
         intent.putExtra("coupon_code", screen.selectedPlan.getCouponCode());
         ((Context)screen.controller).startActivity(intent);
      }

   }
}
