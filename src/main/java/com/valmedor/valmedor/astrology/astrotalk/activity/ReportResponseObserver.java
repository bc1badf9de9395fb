/*
 * Observes a report-creation request for either the birth chart screen (mode 0,
 * AstroTalkReportActivity) or the life report screen (any other mode, LifeReportActivity), and
 * drives the payment step from the result. On SUCCESS it saves the entered birth details with the
 * captured title and date, stores the returned report id and the IP address read from
 * SharedPrefUtil, and logs a tracking event. It then picks a payment path: with no transCode plans
 * it starts Play billing, with one gateway it goes straight to that gateway, and with more it
 * slides up the payment sheet. ERROR hides the progress dialog and shows the message in a
 * snackbar.
 */
package com.valmedor.valmedor.astrology.astrotalk.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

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

public final class ReportResponseObserver implements Observer {

    public final ParentAdActivity activity;
    /**
     * Captured when the observer is built and passed to saveLastLoggedDetails in the slot after
     * the place of birth.
     */
    public final String date;
    /**
     * Captured when the observer is built and passed to saveLastLoggedDetails in the slot right
     * after the context.
     */
    public final String title;
    /**
     * Mode 0 casts the activity to AstroTalkReportActivity; every other value casts it to
     * LifeReportActivity.
     */
    public final int mode;


    public ReportResponseObserver(ParentAdActivity activity, String date, String title, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.date = date;
        this.title = title;
    }

    /**
     * object must be a ReqResponse. Only the SUCCESS, ERROR and LOADING subtypes are acted on, and
     * any other subtype passes through with no effect.
     */
    @Override
    public final void onChanged(Object object) {

        ParentAdActivity context;
        switch (this.mode) {
            case 0:
                context = this.activity;
                ReqResponse response = (ReqResponse) object;
                int zeroValue = AstroTalkReportActivity.ZERO_VALUE;
                AstroTalkReportActivity astroTalkReportActivity = (AstroTalkReportActivity) context;
                astroTalkReportActivity.getClass();
                if (response instanceof ReqResponse.SUCCESS) {
                    // A SUCCESS payload is the new report id as an Integer. Any other payload type
                    // throws ClassCastException here, before the try block begins.
                    int reportId = (Integer) ((ReqResponse.SUCCESS) response).response;
                    double latitude = astroTalkReportActivity.latitude;
                    double longitude = astroTalkReportActivity.longitude;
                    int birthCityId = astroTalkReportActivity.birthCityId;
                    String dob = UiHelpers.getTrimmedText(astroTalkReportActivity.dobTextView);
                    String tob = UiHelpers.getTrimmedText(astroTalkReportActivity.tobTextView);
                    // The unknown-time switch state is saved as a boolean together with the
                    // trimmed date, time and place texts.
                    boolean timeSwitchOn = astroTalkReportActivity.timeSwitch.isChecked();
                    String pob = UiHelpers.getTrimmedText(astroTalkReportActivity.pobTextView);
                    SharedPrefUtil sharedPrefUtil = astroTalkReportActivity.sharedPrefUtil;
                    AstroTalkReportActivity activity = astroTalkReportActivity.context;
                    sharedPrefUtil.getClass();
                    // Arguments go in the order context, title, dob, tob, switch state, pob, date,
                    // latitude, longitude and city id; reordering the strings would store them
                    // under the wrong fields.
                    SharedPrefUtil.saveLastLoggedDetails(activity, this.title, dob, tob, timeSwitchOn, pob, this.date, latitude, longitude, birthCityId);
                    // An exception in this block is printed and skipped. hideProgressDialog sits
                    // at the end of the try, so it runs only if every earlier step succeeded.
                    try {
                        astroTalkReportActivity.reportId = reportId;
                        SharedPrefUtil instance = SharedPrefUtil.getInstance(astroTalkReportActivity.context);
                        AstroTalkReportActivity context2 = astroTalkReportActivity.context;
                        instance.getClass();
                        astroTalkReportActivity.ipAddress = SharedPrefUtil.getIpAddress(context2);
                        // reportId is assigned before this call because the event reads it back
                        // from the field; the label Birth Chart tags the event.
                        CleverTapCustomEvents.companion.getInstance(astroTalkReportActivity).trackAstroReport(astroTalkReportActivity.reportId, "Birth Chart");
                        ArrayList plans = astroTalkReportActivity.transCodePlans;
                        Animation loadAnimation;
                        // Null or empty transCodePlans goes to initBillingClient. For example,
                        // with two plans and exactly one gateway, that gateway's type becomes
                        // paymentType and openPaymentGateway runs without showing the sheet.
                        if (plans != null && plans.size() != 0) {
                            if (astroTalkReportActivity.paymentGateways.size() == 1) {
                                astroTalkReportActivity.paymentType = ((GatewayItem) astroTalkReportActivity.paymentGateways.get(0)).gatewayType;
                                astroTalkReportActivity.openPaymentGateway();
                            } else {
                                // With several gateways, the card slides up, the payment sheet
                                // becomes visible and the content behind it is dimmed to 20
                                // percent opacity, leaving the choice to the user.
                                loadAnimation = AnimationUtils.loadAnimation(astroTalkReportActivity.context, R.anim.card_slide_up);
                                astroTalkReportActivity.selectCardLayout.startAnimation(loadAnimation);
                                astroTalkReportActivity.binding.paymentSheet.container.setVisibility(View.VISIBLE);
                                astroTalkReportActivity.binding.contentLayout.setAlpha(0.2f);
                            }
                        } else {
                            astroTalkReportActivity.initBillingClient();
                        }
                        TarotUtils.hideProgressDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (response instanceof ReqResponse.ERROR) {
                    String message = ((ReqResponse.ERROR) response).message;
                    TarotUtils.hideProgressDialog();
                    TarotUtils.showSnackbar(astroTalkReportActivity.findViewById(android.R.id.content), message);
                } else if (response instanceof ReqResponse.LOADING) {
                    // On this screen LOADING only shows a toast, so no progress dialog is opened
                    // here for the later branches to hide.
                    Toast.makeText(astroTalkReportActivity, "Loading...", Toast.LENGTH_SHORT).show();
                }
                return;
            // The life report branch repeats mode 0 with its own field names. It has no try block,
            // so an exception here propagates to whatever dispatched onChanged.
            default:
                context = this.activity;
                response = (ReqResponse) object;
                int defaultFlag = LifeReportActivity.DEFAULT_FLAG;
                LifeReportActivity lifeReportActivity = (LifeReportActivity) context;
                lifeReportActivity.getClass();
                if (response instanceof ReqResponse.SUCCESS) {
                    int reportId = (Integer) ((ReqResponse.SUCCESS) response).response;
                    double latitude = lifeReportActivity.latitude;
                    double longitude = lifeReportActivity.longitude;
                    int pobId = lifeReportActivity.pobId;
                    String dob = UiHelpers.getTrimmedText(lifeReportActivity.dobView);
                    String tob = UiHelpers.getTrimmedText(lifeReportActivity.tobView);
                    boolean timeSwitchOn = lifeReportActivity.unknownTimeSwitch.isChecked();
                    String pob = UiHelpers.getTrimmedText(lifeReportActivity.pobView);
                    SharedPrefUtil sharedPrefUtil = lifeReportActivity.sharedPrefUtil;
                    LifeReportActivity lifeReportActivity2 = lifeReportActivity.context;
                    sharedPrefUtil.getClass();
                    // The same argument order as mode 0, with pobId in the city id slot.
                    SharedPrefUtil.saveLastLoggedDetails(lifeReportActivity2, this.title, dob, tob, timeSwitchOn, pob, this.date, latitude, longitude, pobId);

                    lifeReportActivity.reportId = reportId;
                    SharedPrefUtil instance = SharedPrefUtil.getInstance(lifeReportActivity.context);
                    LifeReportActivity activity = lifeReportActivity.context;
                    instance.getClass();
                    lifeReportActivity.ipAddress = SharedPrefUtil.getIpAddress(activity);
                    // reportId has just been set, and the event is tagged Life Report.
                    CleverTapCustomEvents.companion.getInstance(lifeReportActivity).trackAstroReport(lifeReportActivity.reportId, "Life Report");
                    ArrayList plans = lifeReportActivity.transCodePlans;
                    Animation loadAnimation;
                    // Null or empty plans start in-app billing. A single gateway sets paymentType
                    // from that entry and calls startPaymentFlow. Two or more gateways show the
                    // slide-up sheet, where the gateway click handler later sets paymentType.
                    if (plans != null && plans.size() != 0) {
                        if (lifeReportActivity.gatewayList.size() == 1) {
                            lifeReportActivity.paymentType = ((GatewayItem) lifeReportActivity.gatewayList.get(0)).gatewayType;
                            lifeReportActivity.startPaymentFlow();
                        } else {
                            loadAnimation = AnimationUtils.loadAnimation(lifeReportActivity.context, R.anim.card_slide_up);
                            lifeReportActivity.selectCardLayout.startAnimation(loadAnimation);
                            lifeReportActivity.binding.paymentSheet.container.setVisibility(View.VISIBLE);
                            lifeReportActivity.binding.contentLayout.setAlpha(0.2f);
                        }
                    } else {
                        lifeReportActivity.startInAppBilling();
                    }
                    TarotUtils.hideProgressDialog();
                } else if (response instanceof ReqResponse.ERROR) {
                    TarotUtils.hideProgressDialog();
                    TarotUtils.showSnackbar(lifeReportActivity.findViewById(android.R.id.content), ((ReqResponse.ERROR) response).message);
                } else if (response instanceof ReqResponse.LOADING) {
                    // LOADING shows the please_wait progress dialog, which the SUCCESS and ERROR
                    // branches later hide.
                    TarotUtils.showProgressDialog(lifeReportActivity.context, lifeReportActivity.getString(R.string.please_wait));
                }
        }
    }
}
