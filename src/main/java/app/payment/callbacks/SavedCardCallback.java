/*
 * Handles the success replies of two saved-card requests on the Stripe payment screen, chosen by
 * mode. For a card-list reply it hides the progress dialog and switches between the saved-card
 * list (mLlCardList) and the add-new-card form (linear_add_new_card with radioLinkNewCard). For a
 * delete reply it keeps the list shown and calls loadSavedCards on a true result. A null response
 * of either kind only hides the dialog.
 */
package app.payment.callbacks;

import android.view.View;
import android.widget.Toast;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.ParentAdActivity;
import com.valmedor.valmedor.askquestion.payintent.DeleteSavedCardResult;
import com.valmedor.valmedor.askquestion.payintent.GetSavedCardListResult;
import com.valmedor.valmedor.paymentdata.StripePaymentGatwayActivity;
import com.valmedor.valmedor.tarotutil.TarotUtils;
import com.valmedor.valmedor.webretroservice.RetroService;

public final class SavedCardCallback implements RetroService.SuccessListener {

    // 0: saved card list result, any other value: delete saved card result
    public final int mode;
    /**
     * The screen whose views and methods this callback drives.
     */
    public final StripePaymentGatwayActivity activity;


    public SavedCardCallback(StripePaymentGatwayActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public final void onSuccess(Object response) {
        StripePaymentGatwayActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // In mode 0 the response must be a GetSavedCardListResult or null; the cast sits
                // outside the try, so any other type throws out of onSuccess.
                GetSavedCardListResult customerDetailsResult = (GetSavedCardListResult) response;

                if (customerDetailsResult != null) {

                    try {
                        // The dialog is hidden before the code is read, so it closes for every
                        // non-null result, even codes neither case handles, and the catch need not
                        // hide it again.
                        TarotUtils.hideProgressDialog();
                        // Example: code 0 with items shows the list and unchecks the new-card
                        // radio, code 68 shows the checked new-card form, and any other code, say
                        // 5, changes no views.
                        switch (customerDetailsResult.getApiErrorCode()) {
                            case 0: {
                                if (customerDetailsResult.getItems() != null) {
                                    int size = customerDetailsResult.getItems().size();
                                    activity.mLlCardList.setVisibility(View.VISIBLE);
                                    // linear_add_new_card and radioLinkNewCard are static on the
                                    // activity, while mLlCardList belongs to this instance.
                                    StripePaymentGatwayActivity.linear_add_new_card.setVisibility(View.GONE);
                                    StripePaymentGatwayActivity.radioLinkNewCard.setChecked(false);
                                    activity.setupCardList(customerDetailsResult.getItems());
                                } else {
                                    activity.mLlCardList.setVisibility(View.GONE);
                                    StripePaymentGatwayActivity.linear_add_new_card.setVisibility(View.VISIBLE);
                                    StripePaymentGatwayActivity.radioLinkNewCard.setChecked(!false);
                                }
                            }
                            break;
                            // no saved card
                            case 68: {
                                activity.mLlCardList.setVisibility(View.GONE);
                                StripePaymentGatwayActivity.radioLinkNewCard.setChecked(!false);
                                StripePaymentGatwayActivity.linear_add_new_card.setVisibility(View.VISIBLE);
                            }
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        TarotUtils.validateInputs(ParentAdActivity.TAG,
                                "customerDetailsResult Exception " + e.getMessage());
                    }
                } else {
                    TarotUtils.hideProgressDialog();
                }
            }
            break;
            default: {

                // Any non-zero mode, not only 1, reads the response as a DeleteSavedCardResult,
                // with the same cast-outside-the-try rule as mode 0.
                DeleteSavedCardResult customerDetailsResult = (DeleteSavedCardResult) response;
                if (customerDetailsResult != null) {

                    try {
                        // Only errorCode 200 counts as success; any other value hides the dialog
                        // and shows the generic retry toast.
                        if (customerDetailsResult.getErrorCode() == 200) {
                            TarotUtils.hideProgressDialog();
                            // The saved-card list stays visible whenever the call succeeds. Only a
                            // true result reloads the saved cards.
                            activity.mLlCardList.setVisibility(View.VISIBLE);

                            if (customerDetailsResult.getResult()) {
                                activity.loadSavedCards();
                            }

                        } else {
                            TarotUtils.hideProgressDialog();
                            Toast.makeText(
                                    activity,
                                    "" + activity.getString(R.string.something_wrong_please_try_again),
                                    Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        TarotUtils.hideProgressDialog();
                        e.printStackTrace();
                        TarotUtils.validateInputs(ParentAdActivity.TAG + "",
                                "customerDetailsResult Exception " + e.getMessage());
                    }

                } else {
                    TarotUtils.hideProgressDialog();
                }
            }
            break;
        }

    }
}
