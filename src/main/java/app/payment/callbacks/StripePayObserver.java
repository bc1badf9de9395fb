/*
 * Reacts to ReqResponse states for two payment requests on the Stripe payment screen, selected by
 * mode. For the pay-intent request, LOADING shows the progress dialog, and SUCCESS stores the
 * intent id and client secret on the activity, then opens the payment sheet. Pay-intent failures
 * append to AppController.logBuilder, save the order-tracking builders and show an error. For the
 * resolution request, a SUCCESS with a result calls onTransactionUpdated and ERROR shows the
 * server's message.
 */
package app.payment.callbacks;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.valmedor.AppController;
import com.valmedor.api.ReqResponse;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.ParentAdActivity;
import com.valmedor.valmedor.models.AskQuestionIntentPay.PayIntentForStripePay.CreateBuyPlanIntentForReportResult;
import com.valmedor.valmedor.paymentdata.StripePaymentGatwayActivity;
import com.valmedor.valmedor.pojo.resolutionResponse.ResolutionResultResponse;
import com.valmedor.valmedor.tarotutil.TarotUtils;
import com.valmedor.tracking.SharedPrefUtil;

/**
 * Handles ReqResponse states from an observed source. mode is fixed at construction and decides
 * how value is read.
 */
public final class StripePayObserver implements Observer {

    // 0: create pay intent result, any other value: resolution result
    public final int mode;
    /**
     * The screen that receives intentId and clientSecret and shows the sheet, dialogs and toasts;
     * its selfActivity serves as context for tracking and the progress dialog.
     */
    public final StripePaymentGatwayActivity activity;


    public StripePayObserver(StripePaymentGatwayActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        StripePaymentGatwayActivity activity = this.activity;
        switch (mode) {
            case 0:
            {
                // The value must be a ReqResponse or null; null matches none of the instanceof
                // checks below and is ignored.
                ReqResponse createPayIntentResult = (ReqResponse) value;

                if (createPayIntentResult instanceof ReqResponse.SUCCESS) {
                    CreateBuyPlanIntentForReportResult result =
                            (CreateBuyPlanIntentForReportResult) ((ReqResponse.SUCCESS) createPayIntentResult)
                                    .getResponse();

                    try {

                        if (result != null) {
                            // Both are set on the activity before openPaymentSheet is called, so
                            // they are in place when the sheet opens.
                            activity.intentId = result.getIntentId();
                            activity.clientSecret = result.getClientSecret();
                            result.getChargedCurrency();

                            // A reply without a client secret counts as a failure: it is logged
                            // and saved, the dialog is hidden and the generic retry toast replaces
                            // the sheet.
                            if (activity.clientSecret != null) {

                                // Each logged path appends one line to logBuilder, then saves
                                // debugBuilder and logBuilder in that order through
                                // saveOrderTracking, so the new line is in the saved log.
                                AppController.logBuilder.append("\n" + "stripePayOpen");
                                SharedPrefUtil.getInstance(activity.selfActivity).saveOrderTracking(
                                        activity.selfActivity,
                                        AppController.debugBuilder);
                                SharedPrefUtil.getInstance(activity.selfActivity).saveOrderTracking(
                                        activity.selfActivity,
                                        AppController.logBuilder);
                                activity.openPaymentSheet();
                            } else {

                                AppController.logBuilder.append("\n" + "Exception for CreateBuyPlanIntent API RV");

                                SharedPrefUtil.getInstance(activity.selfActivity).saveOrderTracking(
                                        activity.selfActivity,
                                        AppController.debugBuilder);
                                SharedPrefUtil.getInstance(activity.selfActivity).saveOrderTracking(
                                        activity.selfActivity,
                                        AppController.logBuilder);

                                TarotUtils.hideProgressDialog();
                                Toast.makeText(
                                        activity,
                                        "" + activity.getString(R.string.something_wrong_please_try_again),
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // A SUCCESS whose payload is null shows a snackbar on the content view
                            // rather than a toast.
                            TarotUtils.hideProgressDialog();

                            TarotUtils.showSnackbar(
                                    activity.findViewById(android.R.id.content),
                                    activity.getString(R.string.error));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        TarotUtils.validateInputs(
                                ParentAdActivity.TAG + "",
                                "createPayIntentResult Exception " + e.getMessage());
                    }

                } else if (createPayIntentResult instanceof ReqResponse.ERROR) {
                    // Example: an ERROR appends "Get Failure code for CreateBuyPlanIntent API",
                    // saves both builders, hides the dialog and toasts R.string.error; the ERROR's
                    // own message is not read in this mode.
                    AppController.logBuilder.append("\n" + "Get Failure code for CreateBuyPlanIntent API");
                    SharedPrefUtil.getInstance(activity.selfActivity).saveOrderTracking(
                            activity.selfActivity,
                            AppController.debugBuilder);
                    SharedPrefUtil.getInstance(activity.selfActivity).saveOrderTracking(
                            activity.selfActivity,
                            AppController.logBuilder);

                    TarotUtils.hideProgressDialog();

                    Toast.makeText(
                            activity,
                            activity.getString(R.string.error),
                            Toast.LENGTH_SHORT).show();
                } else if (createPayIntentResult instanceof ReqResponse.LOADING) {

                    // LOADING opens the dialog with the please-wait text; the failure branches
                    // above close it.
                    TarotUtils.showProgressDialog(
                            activity.selfActivity,
                            activity.getString(R.string.please_wait));
            }
            break;
            }
            default:
            {
                // Any non-zero mode reads the value as the resolution result.
                ReqResponse subscriptionResultReqResponse = (ReqResponse) value;

                if (subscriptionResultReqResponse instanceof ReqResponse.SUCCESS) {
                    // The dialog is hidden before the payload is checked, so it closes even when
                    // the result is null and onTransactionUpdated is skipped.
                    TarotUtils.hideProgressDialog();
                    ResolutionResultResponse result = (ResolutionResultResponse) ((ReqResponse.SUCCESS) subscriptionResultReqResponse).getResponse();
                    if (result != null)
                    {
                        activity.onTransactionUpdated();
                    }
                }
                else if (subscriptionResultReqResponse instanceof ReqResponse.ERROR)
                {
                    // Unlike mode 0, the ERROR's own message is shown, as an activity snackbar.
                    String errorMessage = ((ReqResponse.ERROR) subscriptionResultReqResponse).getMessage();
                    TarotUtils.hideProgressDialog();
                    TarotUtils.showActivitySnackbar(activity, errorMessage);
                }
                else if (subscriptionResultReqResponse instanceof ReqResponse.LOADING) {
                }
                break;
            }

        }


    }
}
