/*
 * Turns each network reply and payment event into screen changes on a NewChatActivity, such as
 * opening Razorpay checkout, switching between saved and new card forms, reloading saved cards and
 * the chat history. One instance serves one request, and its fixed type says which result class
 * onSuccess casts to and how onApiError reacts. Every branch reads and writes the activity's
 * public fields directly, so that shared state is where the effects land. The progress dialog that
 * TarotUtils shows is hidden in most branches.
 */
package app.askquestion.listeners;

import android.view.View;
import android.widget.Toast;

import com.razorpay.Checkout;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.askquestion.NewChatActivity;
import com.valmedor.valmedor.askquestion.payintent.DeleteSavedCardResult;
import com.valmedor.valmedor.askquestion.payintent.GetSavedCardListResult;
import com.valmedor.valmedor.callbacks.OnPaymentItemListener;
import com.valmedor.valmedor.models.AskQuestionIntentPay.PayIntentForRazorPay.CreatePayIntentForReportResult;
import com.valmedor.valmedor.models.GatewayItem;
import com.valmedor.valmedor.models.asktxn.UpdateUserOnQuestionResponse;
import com.valmedor.valmedor.pojo.updatepaymentstatus.UpdatePaymentStatusResult;
import com.valmedor.valmedor.tarotutil.TarotUtils;
import com.valmedor.valmedor.webretroservice.AEC;
import com.valmedor.valmedor.webretroservice.ErrorType;
import com.valmedor.valmedor.webretroservice.RetroService;

import java.util.Objects;

import org.json.JSONObject;

/**
 * Callback holder for NewChatActivity.
 * Handles multiple callback interfaces for payments and API responses;
 * the type selects which response a success or API error is handled as.
 */

public final class NewChatCallbacks implements
        RetroService.SuccessListener,
        RetroService.APIRequestCallErrorListener,
        OnPaymentItemListener, RetroService.ErrorListener {

    /**
     * Picks the onSuccess and onApiError branch: 0, 3, 5 and 6 have their own success branches,
     * and any other value reaches the UpdateUserOnQuestionResponse default; 1 and 4 have their own
     * error branches.
     */
    public final int type;
    public final NewChatActivity chatActivity;

    /**
     * Always builds a type-3 handler, so a success result is read as UpdatePaymentStatusResult;
     * the balance and key arguments are not stored.
     */
    public NewChatCallbacks(NewChatActivity activity, double balance, String rpKeyId) {
        type = 3;
        chatActivity = activity;
    }

    /**
     * The caller must pass a type that matches the result class the request returns, or the cast
     * in onSuccess throws ClassCastException.
     */
    public NewChatCallbacks(NewChatActivity activity, int type) {
        this.type = type;
        chatActivity = activity;
    }

    /**
     * Network-level failures clear the deep-link state whatever the type is, and the progress
     * dialog is left as it is.
     */
    @Override
    public void onError(ErrorType errorType) {
        chatActivity.clearDeepLinkState();
    }

    /**
     * Each case ends in return, so exactly one branch runs per call, chosen by type.
     */
    @Override
    public void onSuccess(Object result) {
        NewChatActivity ctx = chatActivity;
        switch (type) {
            // --- PayIntentForReportResult ---
            case 0: {
                // Copies the order id and both gateway keys onto the activity first, so the later
                // payment callbacks can read them.
                CreatePayIntentForReportResult res = (CreatePayIntentForReportResult) result;

                if (res != null) {
                    res.toString();
                    ctx.razorpayOrderId = res.getUser().getOrderid();

                    ctx.razorpayPaymentId = res.getUser().getGatewaykeys().getKey();
                    ctx.razorpaySignature = res.getUser().getGatewaykeys().getSecret();
                    // The amount is truncated to an int before it is sent to checkout; 499.75
                    // becomes 499.
                    long amount = res.getUser().getAmount().intValue();
                    String orderId = res.getUser().getGatewaykeys().getKey();
                    String currency = res.getUser().getCurrency();
                    TarotUtils.validateInputs("" + ctx.logTag, "razorPaySetData");
                    // The gateway key field, not the order id, becomes the Checkout key id; the
                    // order id is passed separately as order_id below.
                    Checkout checkout = new Checkout();
                    checkout.setKeyID(orderId);
                    checkout.setImage(R.drawable.new_sp_logo);
                    JSONObject options = new JSONObject();
                    try {
                        options.put("name", ctx.getString(com.razorpay.R.string.app_name));
                        options.put("description", "ASK Question Payment");
                        options.put("theme.color", "#110228");
                        options.put("currency", currency);
                        options.put("amount", amount);
                        // Contact and email are prefilled only when the stored value is neither
                        // null nor empty, so the checkout form asks for any value that is missing.
                        if (ctx.sharedPrefUtil.getMobileNumber(ctx) != null && !ctx.sharedPrefUtil.getMobileNumber(ctx)
                                .equalsIgnoreCase("")) {
                            String numberCode = ctx.sharedPrefUtil.getCallingCode(ctx);
                            String phoneNumber = ctx.sharedPrefUtil.getMobileNumber(ctx);
                            options.put("prefill.contact", numberCode + phoneNumber);
                        }
                        if (ctx.sharedPrefUtil.getUserEmail(ctx) != null && !ctx.sharedPrefUtil.getUserEmail(ctx)
                                .equalsIgnoreCase("")) {
                            options.put("prefill.email", ctx.sharedPrefUtil.getUserEmail(ctx));
                        }
                        // The order id set on the activity above ties this checkout to the order
                        // the server created.
                        options.put("order_id", ctx.razorpayOrderId);
                        checkout.open(ctx, options);
                    } catch (Exception e) {
                        // A JSON or checkout failure only hides the dialog, so no payment screen
                        // opens and the user sees no message.
                        TarotUtils.hideProgressDialog();
                        e.printStackTrace();
                    }
                } else {
                    TarotUtils.hideProgressDialog();
                }
                return;
            }

            // --- UpdatePaymentStatusResult ---
            case 3: {
                // On a non-null status result the input is cleared and locked (typing area hidden,
                // offer marked active), then the last transaction is refetched.
                UpdatePaymentStatusResult res = (UpdatePaymentStatusResult) result;
                if (res != null) {
                    ctx.isOfferActive = true;
                    ctx.messageEditText.setText("");
                    ctx.isPendingReload = false;
                    ctx.typingLayout.setVisibility(View.GONE);
                    ctx.isLoginChecked = true;
                    // The history reload below runs after the transaction refetch starts, and an
                    // exception from the reload is caught so the flags set above stay in place.
                    ctx.getLastTransactionViewModel().getLastTransactionDetails();
                    TarotUtils.hideProgressDialog();
                    TarotUtils.hideProgressDialog();
                    try {
                        ctx.isOfferActive = true;
                        ctx.messageEditText.setText("");
                        ctx.isPendingReload = false;
                        ctx.resetButton.setVisibility(View.GONE);
                        ctx.typingLayout.setVisibility(View.GONE);
                        ctx.isLoginChecked = true;
                        ctx.loadChatHistory(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(ctx, "" + ctx.getString(R.string.error), Toast.LENGTH_SHORT).show();
                }
                return;
            }

            // --- GetSavedCardListResult ---
            case 5: {
                // The dialog is hidden inside the try, so it closes before the result is
                // inspected.
                GetSavedCardListResult res = (GetSavedCardListResult) result;
                if (res != null) {
                    try {
                        TarotUtils.hideProgressDialog();
                        int intApiCode = res.getApiErrorCode();
                        // Code 0 with a list shows the saved cards and unticks the new-card radio;
                        // code 0 with a null list falls back to the new-card form.
                        if (intApiCode == 0) {
                            if (res.getItems() != null) {
                                int listCount = res.getItems().size();
                                ctx.cardListLayout.setVisibility(View.VISIBLE);
                                ctx.newCardLayout.setVisibility(View.GONE);
                                NewChatActivity.radioNewCard.setChecked(false);
                                ctx.setupSavedCards(res.getItems());
                            } else {
                                ctx.cardListLayout.setVisibility(View.GONE);
                                ctx.newCardLayout.setVisibility(View.VISIBLE);
                                NewChatActivity.radioNewCard.setChecked(true);
                            }
                        } else if (intApiCode == 68) {
                            // Code 68 also shows the new-card form, and any code other than 0 or
                            // 68 leaves both layouts as they were.
                            ctx.cardListLayout.setVisibility(View.GONE);
                            NewChatActivity.radioNewCard.setChecked(true);
                            ctx.newCardLayout.setVisibility(View.VISIBLE);
                        }

                    } catch (Exception e) {
                        // A failure while building the card list is logged and shown as a toast,
                        // and the dialog is already hidden by then.
                        e.printStackTrace();
                        TarotUtils.validateInputs("" + ctx.logTag, "customerDetailsResult Exception " + e.getMessage());
                        Toast.makeText(ctx, "" + ctx.getString(R.string.something_wrong_please_try_again), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    TarotUtils.hideProgressDialog();
                }
                return;
            }

            // --- DeleteSavedCardResult ---
            case 6: {
                // Deleting a card reports success through an error code of 200, not through an
                // exception.
                DeleteSavedCardResult res = (DeleteSavedCardResult) result;
                if (res != null) {
                    try {
                        // A null error code throws here, and the catch below still hides the
                        // dialog.
                        int errorCode = res.getErrorCode().intValue();
                        if (errorCode == 200) {
                            TarotUtils.hideProgressDialog();
                            ctx.cardListLayout.setVisibility(View.VISIBLE);
                            // The saved cards are refetched only when the server confirms the
                            // delete, which sends the result through type 5 again.
                            if (res.getResult()) {
                                ctx.loadSavedCards();
                            }

                        } else {
                            TarotUtils.hideProgressDialog();
                            Toast.makeText(ctx, "" + ctx.getString(R.string.something_wrong_please_try_again), Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        TarotUtils.hideProgressDialog();
                        e.printStackTrace();
                        TarotUtils.validateInputs("" + ctx.logTag, "customerDetailsResult Exception " + e.getMessage());
                    }
                } else {
                    TarotUtils.hideProgressDialog();
                }
                return;
            }

            // --- UpdateUserOnQuestionResponse ---
            default: {
                // Handles the reply to updating the user on a question; every non-null reply ends
                // by reloading the chat history.
                UpdateUserOnQuestionResponse res = (UpdateUserOnQuestionResponse) result;
                if (res != null) {
                    TarotUtils.hideProgressDialog();
                    // Ec must be 200 before aec or rv are checked; any other ec clears the
                    // deep-link state.
                    if (res.getUpdateUserOnQuestionResult().getEc().intValue() == 200) {
                        // A non-zero aec clears the deep-link state only when AEC knows that code;
                        // an unknown code changes nothing here.
                        if (res.getUpdateUserOnQuestionResult().getAec() != null && res.getUpdateUserOnQuestionResult().getAec().intValue() != 0) {
                            if (AEC.forErrorCode(res.getUpdateUserOnQuestionResult().getAec()) != null) {
                                ctx.clearDeepLinkState();
                            }
                        } else {
                            // With aec null or 0, a present rv becomes the coupon flag, and a null
                            // rv clears the deep-link state.
                            if (res.getUpdateUserOnQuestionResult().getRv() != null) {
                                ctx.isCouponApplied = res.getUpdateUserOnQuestionResult().getRv();
                            } else {
                                ctx.clearDeepLinkState();
                            }
                        }
                    } else {
                        ctx.clearDeepLinkState();
                    }
                    // Reset so that the reload below runs with the login check not yet done.
                    ctx.isLoginChecked = false;
                    ctx.loadChatHistory(true);
                }
                return;
            }
        }
    }

    /**
     * Stores the clicked gateway's type, sets the price for it and then starts payment, so
     * startPayment sees the new price.
     */
    @Override
    public void onPaymentItemClick(int position, View v) {
        NewChatActivity ctx = chatActivity;
        int gatewayType = ctx.paymentGateways.get(position).gatewayType;
        ctx.paymentGatewayType = gatewayType;
        // Gateway type 3 is priced by card count: 3 cards when readingCardType is 3, otherwise 1.
        // For example, a 3-card reading paid through gateway 3 calls setPriceForCardCount(3), and
        // any other gateway uses the plan prices.
        if (ctx.readingCardType == 3) {
            if (gatewayType == 3) {

                ctx.setPriceForCardCount(3);
            } else {
                ctx.applyPlanPrices();
            }
        } else {
            if (gatewayType == 3) {

                ctx.setPriceForCardCount(1);
            } else {
                ctx.applyPlanPrices();
            }
        }
        ctx.startPayment();
    }

    /**
     * Type 1 shows the generic error string and drops the server message; the other types show the
     * message itself.
     */
    @Override
    public void onApiError(String message) {
        NewChatActivity ctx = chatActivity;
        switch (type) {
            case 1:
                TarotUtils.hideProgressDialog();
                TarotUtils.showSnackbar(ctx.findViewById(android.R.id.content), ctx.getString(R.string.error));
                return;
            case 4:
                // For type 4 the flag is saved to shared preferences before the dialog closes, so
                // it is kept after this screen is gone.
                ctx.sharedPrefUtil.putBoolean("THANKYOU_UPDATE_TRANS_FAILED_API_CODE", true);
                TarotUtils.hideProgressDialog();
                TarotUtils.showSnackbar(ctx.findViewById(android.R.id.content), message);
                return;
            default:
                TarotUtils.hideProgressDialog();
                TarotUtils.showSnackbar(ctx.findViewById(android.R.id.content), message);
                return;
        }
    }
}
