/*
 * Routes asynchronous results of the new-chat purchase flow back into NewChatActivity: Play
 * Billing SKU lookups, Stripe payment-launcher outcomes, and two REST responses chosen by
 * callbackType. The SKU handler reaches the activity through BillingSetupListener, stores the
 * formatted price and launches the billing flow. Each payment outcome is appended to
 * AppController.logBuilder and persisted together with debugBuilder through SharedPrefUtil, then
 * shown through toasts and delayed runnables on the main looper. The inserted-question response
 * picks between a free or complimentary question, which resets the input and reloads chat history,
 * and a paid one, which requests a pay intent, fills the card-payment panel or fetches the IP
 * first. Most state lives in public fields of the activity, so these handlers and the runnables
 * they post share it.
 */
package com.valmedor.valmedor.askquestion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.askquestion.listeners.ChatUiUpdater;
import app.askquestion.listeners.NewChatCallbacks;
import app.ui.AppUiHelpers;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.stripe.android.payments.paymentlauncher.PaymentLauncher;
import com.stripe.android.payments.paymentlauncher.PaymentResult;
import com.valmedor.AppController;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.awschat.stripepay.ApiResponseStripe;
import com.valmedor.rest.stripeclasses.Data;
import com.valmedor.valmedor.ParentAdActivity;
import com.valmedor.valmedor.enums.OperationType;
import com.valmedor.valmedor.enums.PaymentType;
import com.valmedor.valmedor.enums.TransCode;
import com.valmedor.valmedor.models.AskQuestionIntentPay.CreatePayIntentForReport;
import com.valmedor.valmedor.models.AskQuestionIntentPay.PayIntentForRazorPay.CreatePayIntentForReportResult;
import com.valmedor.valmedor.models.BaseResponse;
import com.valmedor.valmedor.pojo.insertquestion.InsertChatQuestionResult;
import com.valmedor.valmedor.tarotutil.TarotUtils;
import com.valmedor.valmedor.webretroservice.ApiClient;
import com.valmedor.valmedor.webretroservice.RetroService;
import com.valmedor.tracking.SharedPrefUtil;
import com.valmedor.util.AppPref;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;

/**
 * One instance serves three callback interfaces. The type of target depends on which callback
 * fires: BillingSetupListener for SKU details and NewChatActivity for payment and API results. A
 * mismatched target throws ClassCastException on the cast.
 */
public final class ChatResultCallback implements RetroService.SuccessListener, PaymentLauncher.PaymentResultCallback, SkuDetailsResponseListener {
   // 0: Stripe payment response, anything else: inserted chat question response
   public final int callbackType;
   public final Object target;

   public ChatResultCallback(Object target, int callbackType) {
      this.callbackType = callbackType;
      this.target = target;
   }

   @Override
   public void onSkuDetailsResponse(BillingResult billingResult, java.util.List<SkuDetails> arrayList) {
      // The SKU query is issued from a BillingSetupListener, so the activity is reached through
      // that listener's field rather than being the target itself.
      BillingSetupListener activity5 = (BillingSetupListener) this.target;
      NewChatActivity this$0 = activity5.activity;
      // Response code 0 is BillingResponseCode.OK; only then is a purchase launched, and only the
      // first SKU in the list is used.
      if (billingResult.getResponseCode() == 0) {
         BillingFlowParams params = null;
         SkuDetails skuDetails;
         if (!arrayList.isEmpty()) {
            skuDetails = (SkuDetails) arrayList.get(0);
         } else {
            skuDetails = null;
         }

         if (skuDetails != null) {
            long priceAmountMicros = skuDetails.getPriceAmountMicros();
            // priceString first holds the price formatted from micros, then is replaced by its
            // normalized decimal form; currencyName keeps the ISO 4217 code reported by Play.
            String price = this$0.priceString = ParentAdActivity.formatPrice(priceAmountMicros);
            this$0.priceString = TarotUtils.Companion.normalizeDecimal(price);
            this$0.currencyName = skuDetails.getPriceCurrencyCode();
            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
            builder.setSkuDetails(skuDetails);
            params = builder.build();
         }

         // launchBillingFlow needs the activity as host for the Play purchase screen.
         this$0.billingClient4.launchBillingFlow(this$0, params);
      } else {
         String.valueOf(billingResult);
         // On any other response code the select button is made clickable again so it can be
         // tapped once more.
         this$0.logMessage("responseCodeLaunch: ");
         this$0.selectCardButton.setClickable(true);
      }

   }

   @Override
   public void onPaymentResult(PaymentResult result) {
      // Each handled PaymentResult subtype appends its outcome to logBuilder and saves
      // debugBuilder then logBuilder, in that order, before any UI work.
      NewChatActivity activity = (NewChatActivity) this.target;
      try {
         if (result instanceof PaymentResult.Completed) {
            AppController.logBuilder.append("\n Get Success for Stripe Payment Gateway");
            SharedPrefUtil.getInstance(activity.context).saveOrderTracking(activity.context, AppController.debugBuilder);
            SharedPrefUtil.getInstance(activity.context).saveOrderTracking(activity.context, AppController.logBuilder);
            // runOnUiThread runs ChatUiUpdater type 4 at once when already on the UI thread and
            // posts it otherwise.
            activity.runOnUiThread(new ChatUiUpdater(activity, 4));
            Context context = activity.context;
            Toast.makeText(context, context.getString(R.string.your_payment_successfull), 1).show();
            // The id saved from the Stripe response in onSuccess case 0 is copied into
            // razorpayOrderId; if that response never arrived, the copy is whatever referralCode
            // held before.
            activity.razorpayOrderId = activity.referralCode;
            // Stripe data is loaded 500 ms later on the main looper, after the UI update and toast
            // above.
            new Handler(Looper.getMainLooper()).postDelayed(new LoadStripeDataRunnable(activity), 500L);
         } else if (result instanceof PaymentResult.Canceled) {
            // failureMessage is written only for cancel and failure; the completed branch leaves
            // its previous value in place.
            activity.failureMessage = "Cancelled by user";
            AppController.logBuilder.append("\n Get Cancelled for Stripe Payment Gateway");
            SharedPrefUtil.getInstance(activity.context).saveOrderTracking(activity.context, AppController.debugBuilder);
            SharedPrefUtil.getInstance(activity.context).saveOrderTracking(activity.context, AppController.logBuilder);
            Toast.makeText(activity.context, activity.getString(R.string.payment_canceled), 0).show();
         } else if (result instanceof PaymentResult.Failed) {
            AppController.logBuilder.append("\n Get Failure for Stripe Payment Gateway");
            SharedPrefUtil.getInstance(activity.context).saveOrderTracking(activity.context, AppController.debugBuilder);
            SharedPrefUtil.getInstance(activity.context).saveOrderTracking(activity.context, AppController.logBuilder);
            // The shown message is the throwable's message prefixed with "Failed: ", so a message
            // "declined" shows "Failed: declined", and a null message yields "Failed: null" by
            // string concatenation.
            String message = activity.failureMessage = "Failed: " + ((PaymentResult.Failed) result).getThrowable().getMessage();
            Toast.makeText(activity.context, message, 0).show();
            Objects.toString(result);
            // planPrice is passed as both amount arguments of the failure tracking call.
            activity.trackPaymentFailure("Stripe", activity.planPrice, activity.planPrice, activity.failureMessage);
         }

         // Runs after every outcome, including a result subtype matched by none of the branches
         // above.
         activity.hideKeyboard();
      } catch (Exception exception) {
         exception.printStackTrace();
         // Any exception is logged under the activity's logTag and otherwise swallowed, so
         // hideKeyboard is skipped when an earlier step throws.
         TarotUtils.validateInputs("" + activity.logTag, "onPaymentSheetResult Exception " + exception.getMessage());
      }

   }

   @Override
   public void onSuccess(Object api) {
      Object target = this.target;
      switch (this.callbackType) {
      case 0: {
         // A non-null Stripe response must carry at least one Data element, since element 0 is
         // read without a size check.
         ApiResponseStripe response = (ApiResponseStripe) api;
         NewChatActivity activity = (NewChatActivity) target;
         if (response != null) {
            // The first element's id is kept in referralCode, which onPaymentResult later copies
            // into razorpayOrderId.
            activity.referralCode = ((Data) response.getData().get(0)).getId();
            ((Data) response.getData().get(0)).getCurrency().toString();
            // Visibility 0 is View.VISIBLE: the card form is cleared and hidden and the progress
            // dialog dismissed only when the main layout is showing.
            if (activity.mainLayout.getVisibility() == 0) {
               activity.emailEditText.setText("");
               activity.nameEditText.setText("");
               activity.emailEditText.setError(null);
               activity.nameEditText.setError(null);
               activity.cardInputWidget.clear();
               activity.hideCardInputPanel();
               TarotUtils.hideProgressDialog();
            }

            AppCompatActivity context = activity.context;
            Toast.makeText(context, context.getResources().getString(R.string.your_payment_successfull), 0).show();
            // TrackPurchaseRunnable runs one second later on the main looper, after the success
            // toast.
            new Handler(Looper.getMainLooper()).postDelayed(new TrackPurchaseRunnable(activity), 1000L);
         } else {
            // A null response only dismisses the progress dialog, with no toast.
            TarotUtils.hideProgressDialog();
         }
         return;
      }
      default: {
         // The inserted-question response takes one of three paths: free question, complimentary
         // question, or paid question.
         InsertChatQuestionResult response = (InsertChatQuestionResult) api;
         NewChatActivity activity = (NewChatActivity) target;
         if (response != null) {
            // The session id is kept in cardNames for the steps that follow.
            activity.cardNames = response.getSessionId();
            // Both unpaid paths need a non-null order id; the free check comes first, so a
            // response flagged both free and complimentary takes the free path.
            if (response.getOrderId() != null && response.isFreeQuestion()) {
               activity.currencySymbol = response.getCurrencySymbol();
               // A cached IP address lets the chat reset at once; with none cached, GetIPTask is
               // started with the question id, order id and free flag.
               String ipAddress = SharedPrefUtil.getInstance(activity.context).getIpAddress(activity.context);
               if (ipAddress != null) {
                  activity.ipAddress = ipAddress;

                  try {
                     // Clears the input, hides the reset button and typing indicator (8 is
                     // View.GONE), marks login as checked and reloads chat history; an exception
                     // stops the remaining steps and is only printed.
                     activity.messageEditText.setText("");
                     activity.isPendingReload = false;
                     activity.resetButton.setVisibility(8);
                     activity.typingLayout.setVisibility(8);
                     activity.isLoginChecked = true;
                     activity.loadChatHistory(true);
                  } catch (Exception exception) {
                     exception.printStackTrace();
                  }
               } else {
                  activity.new GetIPTask(response.getId(), response.getOrderId(), response.isFreeQuestion()).execute(new Void[0]);
               }
            } else if (response.getOrderId() != null && response.isComplimentaryQuestion()) {
               // Same reset as the free path, but without needing a cached IP address.
               try {
                  activity.messageEditText.setText("");
                  activity.isPendingReload = false;
                  activity.resetButton.setVisibility(8);
                  activity.typingLayout.setVisibility(8);
                  activity.isLoginChecked = true;
                  activity.loadChatHistory(true);
               } catch (Exception exception) {
                  exception.printStackTrace();
               }
            } else {
               // Paid question: the returned id becomes the payment transaction id, and the
               // activity's paymentGatewayType chooses how payment proceeds.
               activity.paymentTransactionId = response.getId();
               int gatewayType = activity.paymentGatewayType;
               // Gateway type 1 shows a progress dialog and sends a pay-intent request built from
               // stored user data, sale attribution and the chosen plan.
               if (gatewayType == 1) {
                  int transactionId = response.getId();
                  TarotUtils.showProgressDialog(activity.context, activity.getString(R.string.please_wait));
                  SharedPrefUtil.getInstance(activity.context).getUserToken(activity.context);
                  TarotUtils.validateInputs("" + activity.logTag, "razorPayCreateIntentApi");
                  // isPayIntentCreated is set true before the report is built, so setIsLiveMode
                  // receives true on this path.
                  activity.isPayIntentCreated = true;
                  CreatePayIntentForReport report = new CreatePayIntentForReport();
                  report.setUserid(AppPref.getIntPref(activity.context, "user_id"));
                  report.setAllparams(activity.stringProvider.get("FinalRechargeVC"));
                  report.setPlatform(PaymentType.RazorPay.getVal());
                  report.setIPAddress(activity.sharedPrefUtil.getIpAddress(activity.context));
                  report.setIsLiveMode(activity.isPayIntentCreated);
                  report.setIsTestUser(Boolean.FALSE);
                  report.clearBrowserName();
                  report.clearOthers();
                  report.setActiontype(OperationType.Chat.getOpType());
                  report.setSource(activity.saleSource);
                  report.setCampaign(activity.saleCampaign);
                  // saleMedium is sent in the pxl field while the medium field is sent empty.
                  report.setPxl(activity.saleMedium);
                  report.setMedium("");
                  report.setEmail(activity.sharedPrefUtil.getUserEmail(activity.context));
                  report.setName(AppPref.getStringPref(activity.context, "USER_NAME_PREF"));
                  report.setCountryCode(activity.sharedPrefUtil.getCountryCode(activity.context));
                  report.setPlanValue(activity.planPrice);
                  report.setPlanId(activity.planId);
                  report.setCurrencyId(activity.chatCurrencyId);
                  // The transaction code marks the intent as a question purchase, tied to the
                  // transaction id returned above.
                  report.setTranscode(TransCode.Question.getVal());
                  report.setTransactionId(transactionId);
                  report.setApiVersionToDefault();
                  report.setScreenName(activity.postOrderScreen4);
                  Call<BaseResponse<CreatePayIntentForReportResult>> call = ApiClient.createService(activity.context).createRazorPayIntentForReport(report);
                  NewChatCallbacks createintendforchatCallBack = new NewChatCallbacks(activity, 0);
                  NewChatCallbacks errorCallBack = new NewChatCallbacks(activity, 1);
                  // NewChatCallbacks type 0 receives the successful intent result and type 1 the
                  // API error; both hold the activity.
                  RetroService.getInstance().enqueueWithApiError(activity.context, call, createintendforchatCallBack, errorCallBack);
               } else if (gatewayType == 2) {
                  if (AppPref.getStringPref(activity.context, "USER_NAME_PREF") != null && !AppPref.getStringPref(activity.context, "USER_NAME_PREF").equalsIgnoreCase("")) {
                     activity.nameEditText.setText(AppPref.getStringPref(activity.context, "USER_NAME_PREF"));
                  }

                  // A stored non-empty email is copied into the field, which is then hidden;
                  // otherwise the field is left for the user to fill.
                  if (activity.sharedPrefUtil.getUserEmail(activity.context) != null) {
                     if (!activity.sharedPrefUtil.getUserEmail(activity.context).equalsIgnoreCase("")) {
                        TextView emailView = activity.emailEditText;
                        emailView.setText(activity.sharedPrefUtil.getUserEmail(activity.context));
                        activity.emailEditText.setVisibility(8);
                     }
                  }

                  Double savings = 0.0;
                  // Without an offer flow or an active offer only the plain price shows; with
                  // either, the savings, effective price and actual price show and the plain price
                  // is hidden, and this visibility decides the pay-now amount below.
                  if (!activity.isOfferFlow && !activity.isOfferActive) {
                     activity.savingsLayout.setVisibility(8);
                     activity.savingsText.setVisibility(8);
                     activity.effectivePriceLayout.setVisibility(8);
                     activity.effectivePriceIcon.setVisibility(8);
                     activity.actualPlanPriceText.setVisibility(8);
                     activity.priceText.setVisibility(0);
                  } else {
                     activity.savingsLayout.setVisibility(0);
                     activity.savingsText.setVisibility(0);
                     activity.effectivePriceLayout.setVisibility(0);
                     activity.effectivePriceText.setVisibility(0);
                     activity.effectivePriceIcon.setVisibility(0);
                     activity.actualPlanPriceText.setVisibility(0);
                     activity.priceText.setVisibility(8);
                  }

                  // readingCardType 1 prices the one-card reading and 3 the three-card reading;
                  // any other value leaves the price labels unchanged and savings at 0.0.
                  int cardType = activity.readingCardType;
                  if (cardType == 1) {
                     activity.priceText.setText(activity.currencySymbol + TarotUtils.formatPrice(Double.valueOf(activity.singleCardPrice)));
                     activity.actualPlanPriceText.setText(activity.currencySymbol + TarotUtils.formatPrice(Double.valueOf(activity.singleCardPrice)));
                     activity.effectivePriceText.setText(activity.currencySymbol + TarotUtils.formatPrice(Double.valueOf(activity.singleCardOfferPrice)));
                     TextView payNowView;
                     StringBuilder payNowBuilder;
                     String payPrice;
                     // priceText visibility was set just above, so the pay-now label uses the full
                     // price without an offer and the offer price with one.
                     if (activity.priceText.getVisibility() == 0) {
                        payNowView = activity.payNowText;
                        payNowBuilder = new StringBuilder();
                        payNowBuilder.append(activity.context.getString(R.string.pay_now));
                        payNowBuilder.append(" @ ");
                        payNowBuilder.append(activity.currencySymbol);
                        payPrice = activity.singleCardPrice;
                     } else {
                        payNowView = activity.payNowText;
                        payNowBuilder = new StringBuilder();
                        payNowBuilder.append(activity.context.getString(R.string.pay_now));
                        payNowBuilder.append(" @ ");
                        payNowBuilder.append(activity.currencySymbol);
                        payPrice = activity.singleCardOfferPrice;
                     }

                     AppUiHelpers.appendToView(payNowBuilder, payPrice, payNowView);
                     activity.cardNameText.setText(activity.context.getString(R.string.one_card_reading));
                     // Savings is full price minus offer price, e.g. "10" and "7" give 3.0, shown
                     // as the currency symbol followed by formatPrice(3.0); a non-numeric price
                     // string throws NumberFormatException out of onSuccess.
                     savings = Double.parseDouble(activity.singleCardPrice) - Double.parseDouble(activity.singleCardOfferPrice);
                  } else if (cardType == 3) {
                     activity.priceText.setText(activity.currencySymbol + TarotUtils.formatPrice(Double.valueOf(activity.threeCardPrice)));
                     activity.actualPlanPriceText.setText(activity.currencySymbol + TarotUtils.formatPrice(Double.valueOf(activity.threeCardPrice)));
                     activity.effectivePriceText.setText(activity.currencySymbol + TarotUtils.formatPrice(Double.valueOf(activity.threeCardOfferPrice)));
                     TextView payNowView;
                     StringBuilder payNowBuilder;
                     String payPrice;
                     if (activity.priceText.getVisibility() == 0) {
                        payNowView = activity.payNowText;
                        payNowBuilder = new StringBuilder();
                        payNowBuilder.append(activity.context.getString(R.string.pay_now));
                        payNowBuilder.append(" @ ");
                        payNowBuilder.append(activity.currencySymbol);
                        payPrice = activity.threeCardPrice;
                     } else {
                        payNowView = activity.payNowText;
                        payNowBuilder = new StringBuilder();
                        payNowBuilder.append(activity.context.getString(R.string.pay_now));
                        payNowBuilder.append(" @ ");
                        payNowBuilder.append(activity.currencySymbol);
                        payPrice = activity.threeCardOfferPrice;
                     }

                     AppUiHelpers.appendToView(payNowBuilder, payPrice, payNowView);
                     activity.cardNameText.setText(activity.context.getString(R.string.three_card_reading));
                     // Same subtraction for the three-card prices, e.g. "30" and "24" give 6.0.
                     savings = Double.parseDouble(activity.threeCardPrice) - Double.parseDouble(activity.threeCardOfferPrice);
                  }

                  activity.readingTypeText.setText(activity.selectedCardName);
                  activity.savingsText.setText(activity.currencySymbol + TarotUtils.formatPrice(savings));
                  // ChatUiUpdater type 3 runs on the UI thread, and saved cards load one second
                  // later through LoadSavedCardsRunnable.
                  activity.runOnUiThread(new ChatUiUpdater(activity, 3));
                  new Handler(activity.getMainLooper()).postDelayed(new LoadSavedCardsRunnable(activity), 1000L);
               } else {
                  // Any other gateway type reads the stored currency code and hands the question
                  // id and free flag to fetchIpAndProceed.
                  activity.currencyCode = activity.sharedPrefUtil.getGenericString("CURRENCY_CODE");
                  activity.fetchIpAndProceed(response.getId(), response.isFreeQuestion());
               }
            }
         } else {
            // A null inserted-question response only shows the generic error toast.
            Toast.makeText(activity.context, "" + activity.getString(R.string.error), 0).show();
         }
         return;
      }
      }

   }
}
