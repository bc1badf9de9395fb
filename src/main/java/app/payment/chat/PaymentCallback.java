/*
 * A single callback type serves several network calls of the saved-card payment screen, with kind
 * choosing the branch. In onSuccess, kind 0 handles a buy-plan intent and confirms the payment,
 * kind 2 shows or hides the saved-card list, and any other kind handles a card deletion. onError
 * has its own split: kind 1 shows the error text in a snackbar, and every other kind closes the
 * timer dialog and hides progress. Each success branch casts result to the type its kind expects
 * before any try block, so the kind given at construction must match the call it is attached to.
 */
package app.payment.chat;

import android.view.View;
import android.widget.Toast;

import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.askquestion.payintent.CreateBuyPlanIntentResult;
import com.valmedor.valmedor.askquestion.payintent.DeleteSavedCardResult;
import com.valmedor.valmedor.askquestion.payintent.GetSavedCardListResult;
import com.valmedor.valmedor.askquestion.stripepay.StripeSaveCardListActivity;
import com.valmedor.valmedor.tarotutil.TarotUtils;
import com.valmedor.valmedor.webretroservice.AEC;
import com.valmedor.valmedor.webretroservice.ErrorType;
import com.valmedor.valmedor.webretroservice.RetroService;

import java.util.Objects;

public final class PaymentCallback implements RetroService.SuccessListener, RetroService.ErrorListener {
    /**
     * Selects the branch in both onSuccess and onError. In this package, kinds 3 and 4 are passed,
     * and both reach the default branches.
     */
    public final int kind;
    public final StripeSaveCardListActivity activity;

    public PaymentCallback(StripeSaveCardListActivity stripeSaveCardListActivity, int kind) {
        this.kind = kind;
        this.activity = stripeSaveCardListActivity;
    }

    @Override // com.valmedor.valmedor.webretroservice.RetroService.ErrorListener
    public void onError(ErrorType errorType) {
        StripeSaveCardListActivity stripeSaveCardListActivity = this.activity;
        switch (this.kind) {
            case 1:
                TarotUtils.hideProgressDialog();
                // Only this kind surfaces the error message to the user; the snackbar is anchored
                // on the activity's root content view.
                TarotUtils.showSnackbar(stripeSaveCardListActivity.findViewById(android.R.id.content), errorType.getMessage());
                return;
            default:
                // The isFinishing check keeps dismiss from running on a closing activity;
                // timerDialog must already be non-null here.
                if (!stripeSaveCardListActivity.isFinishing() && stripeSaveCardListActivity.timerDialog.isShowing()) {
                    stripeSaveCardListActivity.timerDialog.dismiss();
                }
                TarotUtils.hideProgressDialog();
                return;
        }
    }

    @Override // com.valmedor.valmedor.webretroservice.RetroService.SuccessListener
    public void onSuccess(Object result) {
        StripeSaveCardListActivity stripeSaveCardListActivity = this.activity;
        switch (this.kind) {
            case 0:
                CreateBuyPlanIntentResult createBuyPlanIntentResult = (CreateBuyPlanIntentResult) result;
                if (createBuyPlanIntentResult != null) {
                    try {
                        // Only an error code of exactly 200 proceeds. getErrorCode is unboxed with
                        // intValue, so a null code throws, is caught below, and shows the generic
                        // retry toast.
                        if (createBuyPlanIntentResult.getErrorCode().intValue() == 200) {
                            int apiErrorCode = createBuyPlanIntentResult.getApiErrorCode();
                            if (apiErrorCode == 0) {
                                if (createBuyPlanIntentResult.getResultValue() != null) {
                                    // The intent id is stored before confirmation is attempted, so
                                    // it is saved even on the paths below that end without
                                    // confirming.
                                    stripeSaveCardListActivity.setSessionToken(createBuyPlanIntentResult.getResultValue().getIntentId());
                                    // The client secret is passed as the second argument to the
                                    // confirm params.
                                    String clientSecret = createBuyPlanIntentResult.getResultValue().getClientSecret();
                                    if (clientSecret != null) {
                                        // The static new-card radio chooses the payment source.
                                        // When it is checked, a payment method is built from the
                                        // card entry widget; otherwise the saved card selected on
                                        // the activity is used by its id.
                                        if (StripeSaveCardListActivity.newCardRadio.isChecked()) {
                                            PaymentMethodCreateParams paymentMethodCreateParams = stripeSaveCardListActivity.cardInputWidget.getPaymentMethodCreateParams();
                                            Objects.toString(paymentMethodCreateParams);
                                            if (paymentMethodCreateParams != null) {
                                                ConfirmPaymentIntentParams confirmParams = ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(paymentMethodCreateParams, clientSecret);
                                                // The progress dialog is not hidden on the confirm
                                                // paths; the outcome arrives through the payment
                                                // launcher rather than this callback.
                                                stripeSaveCardListActivity.paymentLauncher.confirm(confirmParams);
                                            }
                                        } else {
                                            ConfirmPaymentIntentParams confirmParams = ConfirmPaymentIntentParams.createWithPaymentMethodId(stripeSaveCardListActivity.getSelectedCardId(), clientSecret);
                                            stripeSaveCardListActivity.paymentLauncher.confirm(confirmParams);
                                        }
                                    } else {
                                        TarotUtils.hideProgressDialog();
                                        Toast.makeText(stripeSaveCardListActivity, "" + stripeSaveCardListActivity.getString(R.string.something_wrong_please_try_again_chat), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    TarotUtils.hideProgressDialog();
                                    Toast.makeText(stripeSaveCardListActivity, "" + stripeSaveCardListActivity.getString(R.string.something_wrong_please_try_again_chat), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                TarotUtils.hideProgressDialog();
                                // API error code 47 gets its own invalid-details message. Any
                                // other nonzero code is looked up in AEC, and when no entry
                                // matches, no toast appears, though progress is already hidden.
                                if (apiErrorCode == 47) {
                                    Toast.makeText(stripeSaveCardListActivity, stripeSaveCardListActivity.activity.getString(R.string.please_enter_valid_details), Toast.LENGTH_SHORT).show();
                                } else {
                                    AEC aec = AEC.forErrorCode(apiErrorCode);
                                    if (aec != null) {
                                        Toast.makeText(stripeSaveCardListActivity, "" + stripeSaveCardListActivity.activity.getString(aec.getMessage()), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        } else {
                            TarotUtils.hideProgressDialog();
                            Toast.makeText(stripeSaveCardListActivity, "" + stripeSaveCardListActivity.getString(R.string.error_chat), Toast.LENGTH_SHORT).show();
                        }
                        return;
                    } catch (Exception e) {
                        TarotUtils.hideProgressDialog();
                        e.printStackTrace();
                        TarotUtils.validateInputs("" + stripeSaveCardListActivity.getLogTag(), "createPayIntentResult Exception " + e.getMessage());
                        Toast.makeText(stripeSaveCardListActivity, stripeSaveCardListActivity.getResources().getString(R.string.something_wrong_please_try_again_chat), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // A null body only hides the progress dialog and shows no message.
                TarotUtils.hideProgressDialog();
                return;
            case 2:
                GetSavedCardListResult getSavedCardListResult = (GetSavedCardListResult) result;
                if (getSavedCardListResult == null) {
                    TarotUtils.hideProgressDialog();
                    return;
                }
                try {
                    // Progress is hidden up front, so every later outcome in this branch,
                    // including the catch, runs with it already closed.
                    TarotUtils.hideProgressDialog();
                    int apiErrorCode2 = getSavedCardListResult.getApiErrorCode();
                    // Any nonzero code other than 68 returns without changing the layout.
                    if (apiErrorCode2 != 0) {
                        // Code 68 switches the screen to new-card entry: it hides the saved list,
                        // checks the new-card radio and shows the add-card form.
                        if (apiErrorCode2 == 68) {
                            stripeSaveCardListActivity.cardListLayout.setVisibility(View.GONE);
                            StripeSaveCardListActivity.newCardRadio.setChecked(true);
                            StripeSaveCardListActivity.addNewCardLayout.setVisibility(View.VISIBLE);
                            return;
                        }
                        return;
                    }
                    // A non-null item list, even an empty one, shows the list layout, unchecks the
                    // new-card radio and hands the items to populateCardList. Only a null list
                    // falls through to the new-card form.
                    if (getSavedCardListResult.getItems() != null) {
                        getSavedCardListResult.getItems().size();
                        stripeSaveCardListActivity.cardListLayout.setVisibility(View.VISIBLE);
                        StripeSaveCardListActivity.addNewCardLayout.setVisibility(View.GONE);
                        StripeSaveCardListActivity.newCardRadio.setChecked(false);
                        stripeSaveCardListActivity.populateCardList(getSavedCardListResult.getItems());
                        return;
                    }
                    stripeSaveCardListActivity.cardListLayout.setVisibility(View.GONE);
                    StripeSaveCardListActivity.addNewCardLayout.setVisibility(View.VISIBLE);
                    StripeSaveCardListActivity.newCardRadio.setChecked(true);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    TarotUtils.validateInputs("" + stripeSaveCardListActivity.getLogTag(), "customerDetailsResult Exception " + e.getMessage());
                    Toast.makeText(stripeSaveCardListActivity, stripeSaveCardListActivity.getResources().getString(R.string.something_wrong_please_try_again_chat), Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                DeleteSavedCardResult deleteSavedCardResult = (DeleteSavedCardResult) result;
                if (deleteSavedCardResult != null) {
                    try {
                        // As with kind 0, only error code 200 counts as success. A null code
                        // throws into the catch, which hides progress and logs but shows no toast.
                        if (deleteSavedCardResult.getErrorCode().intValue() == 200) {
                            TarotUtils.hideProgressDialog();
                            stripeSaveCardListActivity.cardListLayout.setVisibility(View.VISIBLE);
                            // The list layout is made visible on any 200 response, but cards are
                            // refetched only when getResult is true. A false result leaves the
                            // current list on screen unchanged.
                            if (deleteSavedCardResult.getResult()) {
                                stripeSaveCardListActivity.fetchSavedCards();
                                return;
                            }
                            return;
                        }
                        TarotUtils.hideProgressDialog();
                        Toast.makeText(stripeSaveCardListActivity, "" + stripeSaveCardListActivity.getString(R.string.something_wrong_please_try_again_chat), Toast.LENGTH_SHORT).show();
                        return;
                    } catch (Exception e) {
                        TarotUtils.hideProgressDialog();
                        e.printStackTrace();
                        TarotUtils.validateInputs("" + stripeSaveCardListActivity.getLogTag(), "customerDetailsResult Exception " + e.getMessage());
                        return;
                    }
                }
                TarotUtils.hideProgressDialog();
                return;
        }
    }
}
