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

/**
 * One class serves two card requests. mode 0 reads a saved-card list result; any other value reads
 * a delete result.
 */
public final class SavedCardCallback implements RetroService.SuccessListener {

    // 0: saved card list result, any other value: delete saved card result
    public final int mode;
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
                GetSavedCardListResult customerDetailsResult = (GetSavedCardListResult) response;

                // A null response only hides the progress dialog and leaves the layouts unchanged.
                if (customerDetailsResult != null) {

                    try {
                        TarotUtils.hideProgressDialog();
                        // Code 0 means success and 68 means no saved cards. Any other code leaves
                        // the layouts unchanged once the dialog is hidden.
                        switch (customerDetailsResult.getApiErrorCode()) {
                            case 0: {
                                // A success with a null item list is handled like having no cards:
                                // the new-card form is shown and preselected.
                                if (customerDetailsResult.getItems() != null) {
                                    int size = customerDetailsResult.getItems().size();
                                    activity.savedCardsLayout.setVisibility(View.VISIBLE);
                                    // newCardLayout and newCardRadioButton are static on the
                                    // activity, while savedCardsLayout belongs to this instance.
                                    StripePaymentGatwayActivity.newCardLayout.setVisibility(View.GONE);
                                    StripePaymentGatwayActivity.newCardRadioButton.setChecked(false);
                                    activity.showSavedCards(customerDetailsResult.getItems());
                                } else {
                                    activity.savedCardsLayout.setVisibility(View.GONE);
                                    StripePaymentGatwayActivity.newCardLayout.setVisibility(View.VISIBLE);
                                    StripePaymentGatwayActivity.newCardRadioButton.setChecked(!false);
                                }
                            }
                            break;
                            // no saved card
                            case 68: {
                                activity.savedCardsLayout.setVisibility(View.GONE);
                                StripePaymentGatwayActivity.newCardRadioButton.setChecked(!false);
                                StripePaymentGatwayActivity.newCardLayout.setVisibility(View.VISIBLE);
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

                DeleteSavedCardResult customerDetailsResult = (DeleteSavedCardResult) response;
                if (customerDetailsResult != null) {

                    try {
                        // Success here is 200, not 0 as in the list response.
                        if (customerDetailsResult.getErrorCode() == 200) {
                            TarotUtils.hideProgressDialog();
                            // The saved-card list stays visible whenever the call succeeds. Only a
                            // true result notifies the activity that a card was deleted.
                            activity.savedCardsLayout.setVisibility(View.VISIBLE);

                            if (customerDetailsResult.getResult()) {
                                activity.onSavedCardDeleted();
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
