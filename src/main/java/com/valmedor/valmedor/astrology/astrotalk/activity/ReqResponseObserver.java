/*
 * Observes the result of a report request. On success it stores the user's birth details, records
 * the report id and device IP on the activity, and moves on toward payment. On error it hides the
 * progress dialog and shows the message in a snackbar, and while loading it does nothing. The kind
 * code picks the activity type that activity is cast to: 0 for LoveCompatibilityReportActivity, 1
 * for PlanTimelineActivity, anything else for PredictionsTimelineActivity. Payment routing repeats
 * in each branch: no plans starts billing, one gateway pays with it directly, and several slide up
 * the gateway card.
 */
package com.valmedor.valmedor.astrology.astrotalk.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.Observer;

import com.valmedor.activities.UiHelpers;
import com.valmedor.api.ReqResponse;
import com.valmedor.tarot.card.reading.numerology.CleverTapEvent.CleverTapCustomEvents;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.ParentAdActivity;
import com.valmedor.valmedor.models.GatewayItem;
import com.valmedor.valmedor.tarotutil.TarotUtils;
import com.valmedor.tracking.SharedPrefUtil;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Observes report requests, saves the entered details and continues to payment.
 */
public final class ReqResponseObserver implements Observer {

    /**
     * Stored as the shared ParentAdActivity type and cast in onChanged according to kind; an
     * activity of a different class than kind expects makes that cast throw ClassCastException.
     */
    public final ParentAdActivity activity;
    /**
     * Passed as the second argument to the saved-user calls for kind 0 and the default kind; for
     * kind 1 it is instead used as the email address of the free ad-free transaction and stored in
     * userEmail.
     */
    public final String source;
    /**
     * Selects the branch in onChanged: 0, 1, or any other value.
     */
    public final int kind;

    public ReqResponseObserver(ParentAdActivity activity, String source, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.source = source;
    }

    /**
     * value must be a ReqResponse, and a SUCCESS must carry an Integer, since getResponse() is
     * cast to int and unboxed; another type throws ClassCastException and a null response value
     * throws NullPointerException.
     */
    @Override
    public final void onChanged(Object value) {
        ParentAdActivity parentAdActivity = activity;

        switch (kind) {
            case 0: {
                LoveCompatibilityReportActivity loveCompatibilityReportActivity =
                    (LoveCompatibilityReportActivity) parentAdActivity;
                ReqResponse reqResponse = (ReqResponse) value;
                int DEFAULT_CODE = LoveCompatibilityReportActivity.DEFAULT_CODE;

                if (reqResponse instanceof ReqResponse.SUCCESS) {
                    final int reportId = (int) ((ReqResponse.SUCCESS) reqResponse).getResponse();
                    int boyGeoId = loveCompatibilityReportActivity.boyGeoId;
                    double boyLatitude = loveCompatibilityReportActivity.boyLatitude;
                    double boyLongitude = loveCompatibilityReportActivity.boyLongitude;
                    String boyDob = loveCompatibilityReportActivity.boyDobText.getText().toString().trim();
                    String boyTob = loveCompatibilityReportActivity.boyTobText.getText().toString().trim();
                    boolean isTobChecked = loveCompatibilityReportActivity.boyTimeSwitch.isChecked();
                    String pob = loveCompatibilityReportActivity.boyPobText.getText().toString().trim();
                    String emailId = loveCompatibilityReportActivity.emailEdit.getText().toString().trim();

                    // The boy's birth date, time, place, coordinates and geo id are saved with the
                    // email through the activity's sharedPrefUtil instance, with source passed
                    // along as the second argument.
                    loveCompatibilityReportActivity.sharedPrefUtil
                        .saveLastLoggedUser(loveCompatibilityReportActivity.thisActivity, source,
                            boyDob, boyTob, isTobChecked, pob, emailId,boyLatitude, boyLongitude, boyGeoId);
                    // The girl's details go through the activity's own saveLastLoggedDetails,
                    // which takes the geo id before the coordinates.
                    loveCompatibilityReportActivity.saveLastLoggedDetails(
                        loveCompatibilityReportActivity.girlNameEdit.getText().toString().trim(),
                            loveCompatibilityReportActivity.girlDobText.getText().toString().trim(),
                            loveCompatibilityReportActivity.girlTobText.getText().toString().trim(),
                            loveCompatibilityReportActivity.girlTimeSwitch.isChecked(),
                            loveCompatibilityReportActivity.girlPobText.getText().toString().trim(),
                            loveCompatibilityReportActivity.emailEdit.getText().toString().trim(),
                            loveCompatibilityReportActivity.girlGeoId,
                            loveCompatibilityReportActivity.girlLatitude, loveCompatibilityReportActivity.girlLongitude);
                    // reportId is stored before the tracking call below, which reads it back from
                    // the activity, so these two steps must keep this order.
                    loveCompatibilityReportActivity.reportId = reportId;
                    loveCompatibilityReportActivity.deviceIp =
                        SharedPrefUtil.getInstance(loveCompatibilityReportActivity.thisActivity)
                                    .getIpAddress(loveCompatibilityReportActivity.thisActivity);
                    CleverTapCustomEvents.Companion.getInstance(loveCompatibilityReportActivity)
                        .trackAstroReport(loveCompatibilityReportActivity.reportId, "Love Compatibility");
                    // A null or empty transCodePlans leads to startBillingConnection with no
                    // gateway choice; otherwise the gateway count decides. Example: with one
                    // gateway, its gatewayType becomes paymentType and selectPlanAndPay runs with
                    // no card shown.
                    ArrayList list = loveCompatibilityReportActivity.transCodePlans;
                    if (list == null || list.size() == 0) {
                        loveCompatibilityReportActivity.startBillingConnection();
                    } else {

                        // A single gateway is used directly, several are offered in the slide-up card
                        if (loveCompatibilityReportActivity.paymentGateways.size() == 1) {
                            loveCompatibilityReportActivity.paymentType = ((GatewayItem) loveCompatibilityReportActivity
                                .paymentGateways.get(0)).gatewayType;
                            loveCompatibilityReportActivity.selectPlanAndPay();
                        } else {
                            Animation slideUpAnimation = AnimationUtils.loadAnimation(
                                    loveCompatibilityReportActivity.thisActivity, R.anim.card_slide_up);
                                // The slide-up card is shown by animating selectCardLayout, making
                                // the payment layout visible and setting ll_main behind it to 0.2
                                // alpha.
                                loveCompatibilityReportActivity.selectCardLayout.startAnimation(slideUpAnimation);
                                loveCompatibilityReportActivity.binding.selectPaymentBinding.selectPaymentLay
                                    .setVisibility(View.VISIBLE);
                                loveCompatibilityReportActivity.findViewById(R.id.ll_main).setAlpha(0.2f);
                        }
                    }

                    // Runs after every routing choice above, so the progress dialog is closed
                    // whichever payment path started.
                    TarotUtils.hideProgressDialog();
                } else if (reqResponse instanceof ReqResponse.ERROR) {
                    final String mError = ((ReqResponse.ERROR) reqResponse).getMessage();
                    // Errors only close the progress dialog and show the message; no details are
                    // saved and reportId is left as it was.
                    TarotUtils.hideProgressDialog();
                    TarotUtils.showSnackbar(loveCompatibilityReportActivity
                        .findViewById(android.R.id.content), mError);
                } else if (reqResponse instanceof ReqResponse.LOADING) {
                    // Nothing is done while loading
                }

                break;
            }
            case 1: {
                ReqResponse resultResponse = (ReqResponse) value;

                int DEFAULT_CODE = PlanTimelineActivity.DEFAULT_CODE;
                final PlanTimelineActivity planTimelineActivity = (PlanTimelineActivity) parentAdActivity;

                if (resultResponse instanceof ReqResponse.SUCCESS) {
                    // For kind 1 the progress dialog closes before any other work, so it is
                    // already gone when payment begins.
                    TarotUtils.hideProgressDialog();

                    int resultId = (int) ((ReqResponse.SUCCESS) resultResponse).getResponse();
                    double birthLatitude = planTimelineActivity.latitude;
                    double birthLongitude = planTimelineActivity.longitude;
                    int birthGeoId = planTimelineActivity.selectedGeoId;

                    // Logs the received id; for example, 42 gives "Result Received  : RV :42".
                    planTimelineActivity.logMessageType("Result Received  : RV :" + resultId);

                    planTimelineActivity.reportId = resultId;
                    // The IP comes from the SharedPrefUtil singleton and is kept on the activity
                    // for the transaction report below.
                    planTimelineActivity.ipAddress = SharedPrefUtil.getInstance(planTimelineActivity.hostActivity)
                        .getIpAddress(planTimelineActivity.hostActivity);

                    // Payment is skipped only when the activity came from the ad-free thank-you
                    // flow and the one-month radio is checked. In that case a processed
                    // transaction is filled in and reported instead, with a random UUID id, a zero
                    // amount, and fixed product id and token strings.
                    if (planTimelineActivity.comingFromAdFreeThankYou && planTimelineActivity.radio1Month.isChecked()) {
                        // Set common details for payment completion
                        String emailAddress = source;
                        String ipAddress = planTimelineActivity.ipAddress;

                        // The thank-you and success texts are loaded from resources and kept on
                        // the activity.
                        planTimelineActivity.thankYouReport = planTimelineActivity.getString(R.string.str_thank_you_report);
                        planTimelineActivity.gladToServeText = planTimelineActivity.getString(R.string.str_glad_to_serve);
                        planTimelineActivity.thankYouMessage = planTimelineActivity.getString(R.string.str_payment_processed_report);
                        planTimelineActivity.paymentSuccessText = planTimelineActivity.getString(R.string.str_toolbar_payment_success);
                        // startTime is the current clock in milliseconds, passed along as the
                        // transaction time.
                        planTimelineActivity.startTime = System.currentTimeMillis();
                        planTimelineActivity.paymentStatus = "processed";
                        planTimelineActivity.countryCode = planTimelineActivity.prefUtil
                            .getCountryCode(planTimelineActivity.hostActivity);
                        planTimelineActivity.transactionId = UUID.randomUUID().toString();
                        planTimelineActivity.planProductId = "tarot_timeline_1_month_free_adfree";
                        planTimelineActivity.purchaseToken = "GPA.1111-2222-3333-444444-TOKEN";
                        planTimelineActivity.userEmail = emailAddress;

                        // Every transaction field is assigned on the activity before this call,
                        // which reads them back as arguments, so the assignments above must come
                        // first; the amount is passed as 0.0.
                        planTimelineActivity.updateTransactionOrderIdApiReport(
                                resultId, planTimelineActivity.transactionId, planTimelineActivity.planProductId, ((double) 0),
                                        planTimelineActivity.paymentStatus, emailAddress, planTimelineActivity.referContent,
                                        planTimelineActivity.referSource, planTimelineActivity.referMedium, planTimelineActivity.referCampaign,
                                        planTimelineActivity.reportTitle, planTimelineActivity.currencyCode, planTimelineActivity.lastSpinOfferId,
                                        planTimelineActivity.purchaseToken, planTimelineActivity.placeholder, planTimelineActivity.startTime,
                                        ipAddress, planTimelineActivity.getGetAndroidDeviceID(), planTimelineActivity.prefUtil,
                                        planTimelineActivity, true);
                    } else {
                        ArrayList plans = planTimelineActivity.planList;
                        // Same routing as the other kinds, but an empty plan list calls
                        // startBillingFlow, and a single gateway leads to loadPlanPrices.
                        if (plans == null || plans.size() == 0) {
                            planTimelineActivity.startBillingFlow();
                        } else {

                            // A single gateway is used directly, several are offered in the slide-up card
                            if (planTimelineActivity.paymentGateways.size() == 1) {
                                planTimelineActivity.paymentType = ((GatewayItem) planTimelineActivity
                                    .paymentGateways.get(0)).gatewayType;
                                planTimelineActivity.loadPlanPrices();
                            } else {
                                Animation slideUpAnimation = AnimationUtils.loadAnimation(
                                    planTimelineActivity.hostActivity, R.anim.card_slide_up);
                                    planTimelineActivity.selectCardLayout.startAnimation(slideUpAnimation);
                                    // Here the dimmed layout is thirdLayout, set to 0.2 alpha.
                                    planTimelineActivity.binding.selectPaymentLayout.selectPaymentLay
                                        .setVisibility(View.VISIBLE);
                                    planTimelineActivity.binding.thirdLayout.setAlpha(0.2f);
                            }
                        }
                    }

                    // Birth details are saved after the payment branch on both paths, including
                    // the free one; the name is taken as typed, while the other texts are trimmed.
                    final String name = planTimelineActivity.nameEditText.getText().toString();
                    final String dob = planTimelineActivity.dobTextView.getText().toString().trim();
                    final String tob = planTimelineActivity.tobTextView.getText().toString().trim();
                    final boolean isTobChecked = planTimelineActivity.timeSwitch.isChecked();
                    final String pob = planTimelineActivity.pobTextView.getText().toString().trim();
                    final String emailId = com.valmedor.util.SharedSteps.trimmedText(planTimelineActivity.emailEditText);
                    // Unlike the other kinds, the static call here receives the name as its second
                    // argument, not source.
                    SharedPrefUtil.saveLastLoggedDetails(planTimelineActivity.hostActivity, name, dob, tob,
                        isTobChecked, pob, emailId, birthLatitude, birthLongitude, birthGeoId);
                } else if (resultResponse instanceof ReqResponse.ERROR) {
                    final String mError = ((ReqResponse.ERROR) resultResponse).getMessage();
                    TarotUtils.hideProgressDialog();
                    TarotUtils.showSnackbar(
                            planTimelineActivity.findViewById(android.R.id.content),
                            mError);
                } else if (resultResponse instanceof ReqResponse.LOADING) {
                    // Nothing is done while loading
                }

                break;
            }

            default: {
                ReqResponse response = (ReqResponse) value;

                int DEFAULT_ZERO = PredictionsTimelineActivity.DEFAULT_ZERO;
                final PredictionsTimelineActivity predictionsTimelineActivity
                    = (PredictionsTimelineActivity) parentAdActivity;

                if (response instanceof ReqResponse.SUCCESS) {
                    // The progress dialog is closed at the start of this branch and again after
                    // routing.
                    TarotUtils.hideProgressDialog();
                    int resultId = (int) ((ReqResponse.SUCCESS) response).getResponse();
                    double birthLatitude = predictionsTimelineActivity.latitude;
                    double birthLongitude = predictionsTimelineActivity.longitude;
                    int birthGeoId = predictionsTimelineActivity.discountPercent;

                    final String dob = predictionsTimelineActivity.dobText.getText().toString().trim();
                    final String tob = predictionsTimelineActivity.tobText.getText().toString().trim();
                    final boolean isTobChecked = predictionsTimelineActivity.timeSwitch.isChecked();
                    final String pob = predictionsTimelineActivity.pobText.getText().toString().trim();
                    final String emailId = com.valmedor.util.SharedSteps.trimmedText(predictionsTimelineActivity.emailEditText);

                    // Unlike kind 1, the details are saved before the report id is logged and
                    // stored, and no name is included.
                    SharedPrefUtil.saveLastLoggedDetails
                        (predictionsTimelineActivity.contextActivity, source,
                            dob, tob, isTobChecked, pob, emailId, birthLatitude, birthLongitude, birthGeoId);

                    predictionsTimelineActivity.logMessageType("Result Received  : RV :" + resultId);

                    // reportId is set before trackAstroReport reads it, tagging the event as a
                    // Prediction report.
                    predictionsTimelineActivity.reportId = resultId;
                    predictionsTimelineActivity.ipAddress = SharedPrefUtil.getInstance(predictionsTimelineActivity
                        .contextActivity).getIpAddress(predictionsTimelineActivity.contextActivity);

                    CleverTapCustomEvents.Companion.getInstance(predictionsTimelineActivity).trackAstroReport
                        (predictionsTimelineActivity.reportId, "Prediction");

                    ArrayList plans = predictionsTimelineActivity.planList;
                    // A null or empty planList starts billing; otherwise one gateway loads plan
                    // prices directly and several show the card with llMain dimmed.
                    if (plans == null || plans.size() == 0) {
                        predictionsTimelineActivity.startBillingFlow();
                    } else {
                        // A single gateway is used directly, several are offered in the slide-up card
                        if (predictionsTimelineActivity.paymentGateways.size() == 1) {
                            predictionsTimelineActivity.paymentType = ((GatewayItem) predictionsTimelineActivity
                                .paymentGateways.get(0)).gatewayType;
                            predictionsTimelineActivity.loadPlanPrices();
                        } else {
                            Animation slideUpAnimation = AnimationUtils.loadAnimation(
                                predictionsTimelineActivity.contextActivity, R.anim.card_slide_up);
                            predictionsTimelineActivity.selectCardLayout.startAnimation(slideUpAnimation);
                            predictionsTimelineActivity.binding.selectPaymentLayout.selectPaymentLay
                                .setVisibility(View.VISIBLE);
                            predictionsTimelineActivity.binding.llMain.setAlpha(0.2f);
                        }
                    }

                    TarotUtils.hideProgressDialog();
                } else if (response instanceof ReqResponse.ERROR) {
                    // Errors close the progress dialog and show the message on the content view.
                    final String mError = ((ReqResponse.ERROR) response).getMessage();
                    TarotUtils.hideProgressDialog();
                    TarotUtils.showSnackbar(predictionsTimelineActivity
                        .findViewById(android.R.id.content), mError);
                } else if (response instanceof ReqResponse.LOADING) {
                    // Nothing is done while loading
                }
            }
        }
    }

    /**
     * Fixes kind at 1, so onChanged always takes the PlanTimelineActivity branch; only activity
     * and source are stored from the arguments.
     */
    public ReqResponseObserver(PlanTimelineActivity activity, String source, String ignored) {
        this.kind = 1;
        this.activity = activity;
        this.source = source;
    }

}
