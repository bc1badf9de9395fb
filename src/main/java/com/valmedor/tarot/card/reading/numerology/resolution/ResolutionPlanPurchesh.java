/*
 * Lets a user pick a tarot card, enter name, birth date, email and a concern, and pay for a
 * resolution report. The RESOLUTION_TYPE extra picks the form: 1 shows the expert form, any other
 * value the tarot form with a prefilled free resolution. setDataUi wires the views, reads the
 * intent, sizes the card carousels and fills defaults and prices; both onCreate and onNewIntent
 * run it. A submit runs validateAndSubmit, then email verification, an optional login round trip
 * resumed in onResume through AppState.pendingOpType, and startCheckout, which picks a gateway.
 * loadPlans then fills the plan fields and hands off to the Razorpay order call, the billing flow
 * or the Stripe screen, and g with code 200 records the order and calls handlePurchase to post it
 * to the server.
 */
package com.valmedor.tarot.card.reading.numerology.resolution;

import U3.d_2;
import U3.k_2;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsTracker;

import callbacks.ActivityResultListener;
import callbacks.DateSetListener;

import com.razorpay.J_2;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.TarotApp;
import com.valmedor.tarot.card.reading.numerology.askjennifer.AIAgent.FieldValidator;
import com.valmedor.tarot.card.reading.numerology.chat.AdapterPaymentGateway;
import com.valmedor.tarot.card.reading.numerology.chat.GatewayItem;
import com.valmedor.tarot.card.reading.numerology.enums.OpType;
import com.valmedor.tarot.card.reading.numerology.enums.ReportType;
import com.valmedor.tarot.card.reading.numerology.models.AskQuestionIntentPay.PayIntentForRazorPay.Rv;
import com.valmedor.tarot.card.reading.numerology.models.ResoltionRequest;
import com.valmedor.tarot.card.reading.numerology.models.emailmodel.VerifyUserByEmailMain;
import com.valmedor.tarot.card.reading.numerology.mtarot.BillingCallback;
import com.valmedor.tarot.card.reading.numerology.mtarot.CardAdapter;
import com.valmedor.tarot.card.reading.numerology.mtarot.CardItem;
import com.valmedor.tarot.card.reading.numerology.newscreens.StripePaymentGatwayActivity;
import com.valmedor.tarot.card.reading.numerology.paymentdata.TransCodePlan;
import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;
import com.valmedor.tarot.card.reading.numerology.screen.ThankYouScreen;
import com.valmedor.tarot.card.reading.numerology.util.AppState;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallHelper;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiClient;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiResponseCallback;

import f.e_2;

import handlers.BackPressHandler;

import it.moondroid.coverflow.components.ui.containers.FeatureCoverFlow;

import java.util.ArrayList;
import java.util.Calendar;

import listeners.ActionCallback;
import listeners.DialogButtonListener;
import listeners.ItemClickListener;

import org.json.JSONObject;

import pricing.PriceCallback;

import purchase.PurchaseUpdateListener;

import retrofit2.Call;

import touch.TouchBlockListener;

/**
 * The activity is its own click listener, back handler, price callback and J_2 implementation, so
 * the several callbacks below all share the same plan, user and order fields.
 */
public class ResolutionPlanPurchesh extends ParentAdActivity implements View.OnClickListener, BackPressHandler, ActivityResultListener, J_2, PriceCallback {

    /**
     * Log tag used by every Log call in this activity.
     */
    public final String TAG = "ResolutionPlanPurchesh";
    /**
     * Used as zero in size checks, as the reportId extra, and as the "no free card" marker that is
     * turned into -1 before sending.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Card names loaded from the CARD_NAMES array in initViews and indexed directly by cardNumber
     * when a chosen card is shown.
     */
    public String[] cardNames;

    public LinearLayout expertLayout, tarotLayout, dimmedLayout;
    public FeatureCoverFlow expertCoverFlow, tarotCoverFlow;
    public RelativeLayout expertContainer, tarotContainer;
    public ImageView expertCardImage, tarotCardImage;
    public Button expertButton, tarotButton;
    public RelativeLayout backLayout, gatewayPanel;
    public TextView pageTitleView, expertDobView, cardNameView, cardHintView;
    public TextView cardSubtitleView, cardTitleView, tarotDobView, infoLinkView;
    public RelativeLayout gatewayOverlay, purchaseLayout;

    public EditText emailInput, expertConcernInput, freeEmailInput;
    public EditText nameInput, freeNameInput;
    public TextView discountLabel;
    public EditText freeResolutionInput;
    public EditText freeConcernInput;
    /**
     * Rebuilt on each getListPosition call; any earlier list is cleared first.
     */
    public ArrayList cardPositions;
    /**
     * Index of the selected card, used both for the "card_" drawable name and for the cardNames
     * lookup.
     */
    public int cardNumber;
    public boolean isFlagSet;
    public int birthYear, birthMonth, birthDay;
    public int analyticsId;

    public String languageCode;

    public ImageView closeImage;
    public ScrollView scrollView;

    /**
     * 1 for the expert form, any other value for the tarot form; stays 0 when the RESOLUTION_TYPE
     * extra is absent.
     */
    public int resolutionType = 0;

    public SharedPrefUtil prefs;
    /**
     * Free card data read from preferences by loadFreeCardData and sent with the order and the
     * Stripe intent.
     */
    public int freeCardRandomNo = 1, freeCardId = 0;
    public String freeCardName;
    public ArrayList cardList;
    /**
     * Reset to 0 by g before it calls handlePurchase.
     */
    public long orderValue = 0L;
    /**
     * productPrice is parsed as a double in handlePurchase, so it must hold a number by then; g
     * sets it from planValue first.
     */
    public String productPrice = "", appVersion = "";
    public DisplayMetrics displayMetrics;

    public int screenWidth;
    public int screenHeight;
    public String userName = "", userEmail = "", userDob = "", userConcern = "";
    public String freeResolutionText = "";

    public String trackingMedium = "", trackingSource = "", trackingCampaign = "", trackingReferrer = "";
    public String screenName = "", countryCode = "";
    public String orderId = "", reportTypeName = "";
    public String purchaseToken = "";

    public String ipAddress = "";
    /**
     * Filled by g and passed by openThankYouScreen as the thank-you screen extras.
     */
    public String orderStatusValue, orderPaymentStatus, toolbarTextValue, paymentStatusValue, thankYouRequestValue;
    /**
     * Defaults to USD and is overwritten from the plan list in loadPlans or from CURRENCY_CODE in
     * preferences.
     */
    public String currency = "USD";
    /**
     * Resolution plans taken from TarotApp.plansManager in initViews; empty means prices come from
     * preferences and checkout goes straight to the billing flow.
     */
    public ArrayList planList = new ArrayList();
    /**
     * Payment gateways from TarotApp.paymentGateWay; the count decides whether startCheckout shows
     * the selection panel.
     */
    public ArrayList gatewayList = new ArrayList();
    public RecyclerView gatewayRecycler;
    /**
     * Plan fields are filled by loadPlans from the last matching entry of planList and read by
     * every checkout path.
     */
    public int planId;
    /**
     * Chosen gateway: 1 starts the Razorpay order call, 2 the Stripe screen, 3 the billing flow;
     * any other value starts nothing.
     */
    public int gatewayType;
    /**
     * With an offer plan grossValue is the plan's gross value; with a regular plan it equals
     * planValue.
     */
    public double planValue = 0.0;
    public double grossValue = 0.0;

    public String planCode;
    /**
     * Set to this in initViews and used as the Context throughout, so it is null until initViews
     * has run.
     */
    public ResolutionPlanPurchesh activity;
    /**
     * Builds the 22 carousel items that both card pickers use.
     */
    public final void settingData() {
        cardList = new ArrayList();
        // The counter is raised before each add, so the labels run from "1" to "22" rather than
        // from "0" to "21".
        for (int i = 0; i < 22; ) {
            i = i + 1;
            cardList.add(new CardItem(i + ""));
        }
    }

    /**
     * Launcher for the login screen; getSuccessData uses it when the user is not signed in.
     */
    public e.d_2 resultLauncher;

    /**
     * setDataUi runs before the result launcher is registered, so nothing in it may use
     * resultLauncher.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plan_purches_layout_resolution);
        Log.e(TAG, "onCreate");
        setDataUi(getIntent());
        // Registration happens during onCreate, before the activity starts, which is when Android
        // allows it.
        resultLauncher = registerForActivityResult(new e_2(), new ActionCallback(this));
    }

    /**
     * Every control handled in onClick is routed to this activity; it relies on initViews having
     * found all the views, or a null view throws here.
     */
    public final void setClickListeners() {
        expertButton.setOnClickListener(this);
        tarotButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        expertDobView.setOnClickListener(this);
        tarotDobView.setOnClickListener(this);
        infoLinkView.setOnClickListener(this);
        purchaseLayout.setOnClickListener(this);
        closeImage.setOnClickListener(this);
    }

    /**
     * Dispatches on the view id; the submit and date controls share one lastClickTime, so a tap on
     * any of them also blocks the others for the debounce window.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back_layout_img:
                onBackPressed();
                break;

            case R.id.expertButton:
                // The expert button ignores taps within 2000 ms of the last accepted tap; the
                // other debounced controls use 2500 ms.
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                validateAndSubmit(1);
                break;

            // The purchase layout and the tarot button both submit the tarot form (type 2).
            case R.id.lyt_purchase:
            case R.id.tarotButton:
                if (SystemClock.elapsedRealtime() - lastClickTime < 2500L) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                validateAndSubmit(2);
                break;
            case R.id.expertDobView:
                if (SystemClock.elapsedRealtime() - lastClickTime < 2500L) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                showBirthDatePicker(1);
                break;

            case R.id.tarotDobView:
                if (SystemClock.elapsedRealtime() - lastClickTime < 2500L) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                showBirthDatePicker(2);
                break;

            case R.id.infoLinkView:
                // Full-screen, transparent, non-cancelable dialog; it closes only through its two
                // buttons.
                final Dialog dialog1 = new Dialog(activity);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                if (dialog1.getWindow() != null) {
                    dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                dialog1.setContentView(R.layout.dialog_template_layout);
                dialog1.setCancelable(false);
                dialog1.setCanceledOnTouchOutside(false);
                dialog1.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                dialog1.getWindow().setGravity(Gravity.CENTER);
                TextView dialogTitle = (TextView) dialog1.findViewById(R.id.title_header);
                dialogTitle.setText(getString(R.string.dialog_info_title));
                dialog1.findViewById(R.id.dlg_msg_positive_btn).setVisibility(View.VISIBLE);
                ((TextView) dialog1.findViewById(R.id.dlg_msg_positive_btn)).setText(getString(R.string.got_it));
                ((TextView) dialog1.findViewById(R.id.dlg_msg_negative_btn)).setText(getString(R.string.contact));
                // The negative button, labelled "contact", gets listener mode 0 and the positive
                // "got it" button mode 1; both receive the dialog so they can act on it.
                dialog1.findViewById(R.id.dlg_msg_negative_btn).setOnClickListener(new DialogButtonListener(this, dialog1, 0));
                dialog1.findViewById(R.id.dlg_msg_positive_btn).setOnClickListener(new DialogButtonListener(this, dialog1, 1));

                dialog1.show();
                break;

            case R.id.closeImage:
                // The close icon only hides the gateway selection panel and leaves the form as it
                // is.
                hideGatewayPanel();
                break;

            default:
                break;
        }
    }

    /**
     * Opens a spinner-style date picker for the expert form when i is 1 and the tarot form
     * otherwise, starting at the date already shown in that form or at 1 January 2000.
     */
    public final void showBirthDatePicker(int i) {
        String dobText = "";
        if (i == 1) {
            dobText = expertDobView.getText().toString();
        } else {
            dobText = tarotDobView.getText().toString();
        }

        if (!TextUtils.isEmpty(dobText)) {
            // Dates are stored as day-month-year text; for "15-08-1990" this gives birthDay 15,
            // birthMonth 7 and birthYear 1990.
            String[] birthDate = dobText.split("-");
            if (birthDate.length > 0) {
                String day1 = birthDate[0];
                String month1 = birthDate[1];
                String year1 = birthDate[2];
                birthDay = Integer.parseInt(day1);
                // DatePickerDialog months are zero-based, so the text month is reduced by one.
                birthMonth = Integer.parseInt(month1) - 1;
                birthYear = Integer.parseInt(year1);
            }
        } else {
            // default to 1 January 2000
            final Calendar c = Calendar.getInstance();
            // With no date yet, the picker opens at 1 January 2000.
            c.set(2000, Calendar.JANUARY, 1);
            birthYear = c.get(Calendar.YEAR);
            birthMonth = c.get(Calendar.MONTH);
            birthDay = c.get(Calendar.DAY_OF_MONTH);
        }

        // Lower bound of the picker is 1 January 1900; the time of day is kept from the current
        // moment.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, 1900);
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        // date picker dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, 3,
                new DateSetListener(this, i, 1), birthYear, birthMonth, birthDay);

        // Minimum date must be set on the picker itself after the dialog is built.
        datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        // Setting each field to its own current value leaves this calendar at now, so no date
        // after today can be chosen.
        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(Calendar.YEAR, calendar2.get(Calendar.YEAR));
        calendar2.set(Calendar.MONTH, calendar2.get(Calendar.MONTH));
        calendar2.set(Calendar.DAY_OF_MONTH, calendar2.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(calendar2.getTimeInMillis());

        // Hides the calendar grid so only the spinners are shown.
        datePickerDialog.getDatePicker().setCalendarViewShown(false);
        datePickerDialog.getDatePicker().setSpinnersShown(true);
        datePickerDialog.show();
    }

    /**
     * Fills the email fields in three steps, each later source overwriting the earlier: the
     * default email, the logged-in email, then the profile email. Name and birth date are filled
     * from the profile only when those fields are still empty, so values already entered are kept.
     */
    public final void fillUserDetails() {
        String defaultEmail = prefs.getDefaultEmail(activity);
        emailInput.setText(defaultEmail);
        freeEmailInput.setText(defaultEmail);

        // Logged-in email replaces the default only when it is not null.
        if (prefs.isLoggedIn(activity)) {
            if (prefs.getEmail(activity) != null) {
                emailInput.setText(prefs.getEmail(activity));
                freeEmailInput.setText(prefs.getEmail(activity));
            }
        }

        // Each profile lookup goes through SharedPrefUtil.getInstance rather than the prefs field.
        if (SharedPrefUtil.getInstance(activity).hasProfile(this.activity)) {
            if (freeNameInput.getText().toString().isEmpty()) {
                freeNameInput.setText(SharedPrefUtil.getInstance(this.activity).getProfile(this.activity).getName());
            }
            if (nameInput.getText().toString().isEmpty()) {
                nameInput.setText(SharedPrefUtil.getInstance(this.activity).getProfile(this.activity).getName());
            }
            if (FieldValidator.isDateEmpty(expertDobView))
                expertDobView.setText(SharedPrefUtil.getInstance(this.activity).getProfile(this.activity).getBirthDate());
            if (FieldValidator.isDateEmpty(tarotDobView))
                tarotDobView.setText(SharedPrefUtil.getInstance(this.activity).getProfile(this.activity).getBirthDate());
            // Profile email wins over both earlier emails when it is not null.
            if (SharedPrefUtil.getInstance(this.activity).getProfile(this.activity).getEmail() != null) {
                emailInput.setText(SharedPrefUtil.getInstance(this.activity).getProfile(this.activity).getEmail());
                freeEmailInput.setText(SharedPrefUtil.getInstance(this.activity).getProfile(this.activity).getEmail());
            }
        }
    }

    /**
     * Time of the last accepted tap, from SystemClock.elapsedRealtime, shared by every debounced
     * control in onClick.
     */
    public long lastClickTime;

    /**
     * Copies the free card number, name and random number from preferences into fields that
     * handlePurchase and the Stripe intent send on; the resolution text read here is not stored.
     */
    public final void loadFreeCardData() {
        freeCardRandomNo = prefs.getPrefInt("FREE_CARD_RANDOM_NUMBER");
        freeCardName = prefs.getPrefString("FREE_CARD_NAME");
        freeCardId = prefs.getPrefInt("FREE_CARD_NUMBER");
        prefs.getPrefString("FREE_CARD_RESOLUTION_DATA");
    }

    /**
     * Entry point of payment after the email is verified and the user is signed in; without a
     * network it only shows an error.
     */
    public final void startCheckout() {
        if (AppUtils.isNetworkConnected(activity)) {
            // No server plans means no gateway choice: the billing flow starts at once.
            if (planList == null || planList.size() == DEFAULT_VALUE) {
                startBillingFlow();
            } else if (gatewayList.size() == 1) {
                gatewayType = ((GatewayItem) gatewayList.get(0)).getGatewayId();
                loadPlans();
            } else {
                // With several gateways, the panel slides up and the form behind it is dimmed to
                // 20% opacity until hideGatewayPanel restores it.
                Animation anim = AnimationUtils.loadAnimation(activity, R.anim.slide_up);
                gatewayPanel.startAnimation(anim);
                gatewayOverlay.setVisibility(View.VISIBLE);
                dimmedLayout.setAlpha(0.2f);
            }
        } else {
            snackBar(scrollView, getString(R.string.mg_network_error));
        }
    }

    /**
     * Creates a d_2 with this activity and purchaseListener, stores it in billingManager and calls
     * i on it with BillingCallback mode 6; onDestroy later uses the stored instance.
     */
    public final void startBillingFlow() {
        k_2 billingConfig = new k_2(false);
        d_2 billingManager;
        if (purchaseListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        } else if (!billingConfig.b) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        } else if (purchaseListener != null) {
            billingManager = new d_2(billingConfig, this, purchaseListener);
        } else {
            billingManager = new d_2(billingConfig, this);
        }
        // The field keeps the new instance so onDestroy can reach it.
        this.billingManager = billingManager;
        this.billingManager.i(new BillingCallback(this, 6));
    }

    /**
     * Picks a plan and, for gateways 1 to 3, starts the matching payment path; it finishes by
     * hiding the gateway panel in every case. setPriceText calls it too, and while gatewayType is
     * still 0 only the plan fields are filled.
     */
    public final void loadPlans() {
        // Each matching plan overwrites the fields, so the last match in the list wins; currency
        // is taken from every entry, so it ends as the last plan's currency whether or not that
        // plan matched.
        for (int i = 0; i < planList.size(); i++) {
            currency = ((TransCodePlan) planList.get(i)).getCurrency();
            // With an offer, only plans flagged as offer plans are used; otherwise only regular
            // plans.
            if (isResolutionOffer) {
                if (((TransCodePlan) planList.get(i)).getOfferPlan()) {
                    //offer plan
                    planValue = ((TransCodePlan) planList.get(i)).getPlanValue();
                    planId = ((TransCodePlan) planList.get(i)).getId();
                    grossValue = ((TransCodePlan) planList.get(i)).getGrossValue();
                    planCode = ((TransCodePlan) planList.get(i)).getPlanCode();
                }
            } else if (!((TransCodePlan) planList.get(i)).getOfferPlan()) {
                //regular plan
                planValue = ((TransCodePlan) planList.get(i)).getPlanValue();
                // A regular plan has no separate gross value, so grossValue copies planValue.
                grossValue = ((TransCodePlan) planList.get(i)).getPlanValue();
                planId = ((TransCodePlan) planList.get(i)).getId();
                planCode = ((TransCodePlan) planList.get(i)).getPlanCode();
            }
        }

        // Razorpay path: getRazorPayAPiCall is given the tracking fields, the tarot form's email
        // input, the plan and the Resolution report type value.
        if (gatewayType == 1) {
            int i1 = 0;
            ReportType reportType = ReportType.Resolution;
            int value = reportType.getVal();
            getRazorPayAPiCall(this, activity, i1, trackingSource, trackingMedium, trackingReferrer, freeEmailInput, planValue, planId, value, screenName);
        } else if (gatewayType == 3) {
            // The billing flow path takes its currency from preferences rather than from the plan
            // list.
            currency = prefs.getPrefString("CURRENCY_CODE");
            startBillingFlow();
        } else if (gatewayType == 2) {
            // Stripe path: reads the user fields from whichever form is active, as handlePurchase
            // does, because the order is completed in the next screen.
            if (resolutionType == 1) {
                userEmail = emailInput.getText().toString();
                userName = nameInput.getText().toString();
                userDob = expertDobView.getText().toString();
                userConcern = expertConcernInput.getText().toString();
                freeResolutionText = "";
            } else {
                userEmail = freeEmailInput.getText().toString();
                userName = freeNameInput.getText().toString();
                userDob = tarotDobView.getText().toString();
                userConcern = freeConcernInput.getText().toString();
                freeResolutionText = freeResolutionInput.getText().toString();
                // The free resolution text is saved so a later visit can prefill it through
                // setDataUi.
                prefs.savePref("FREE_CARD_RESOLUTION_DATA_UPDATED", freeResolutionInput.getText().toString().trim() + "");
                // A free card id of 0 is sent as -1.
                if (freeCardId == DEFAULT_VALUE) {
                    freeCardId = -1;
                }
                if (TextUtils.isEmpty(freeCardName)) {
                    freeCardName = "";
                }
                if (TextUtils.isEmpty(freeResolutionText)) {
                    freeResolutionText = "";
                }

            }
            // The next screen gets everything needed to create the order, including the card
            // number and name; the currency key is spelled "cureencyCode".
            Intent intent = new Intent(this, StripePaymentGatwayActivity.class);
            intent.putExtra("planValue", planValue);
            intent.putExtra("planId", planId);
            intent.putExtra("grossValue", grossValue);
            intent.putExtra("productName", planCode);
            intent.putExtra("reportId", DEFAULT_VALUE);
            intent.putExtra("screenName", screenName);
            intent.putExtra("cureencyCode", currency);
            intent.putExtra("name", userName);
            intent.putExtra("email", userEmail);
            intent.putExtra("actionType", OpType.Resolution.getOpType());
            intent.putExtra("transCode", ReportType.Resolution.getVal());
            intent.putExtra("resolutionType", resolutionType);
            intent.putExtra("freecardrandomno", freeCardRandomNo);
            intent.putExtra("freetarotcardid", freeCardId);
            intent.putExtra("freetarotcardname", freeCardName);
            intent.putExtra("freeResolution", freeResolutionText);
            intent.putExtra("cardNo", cardNumber);
            intent.putExtra("dob", userDob);
            intent.putExtra("concern", userConcern);
            intent.putExtra("cardName", cardName);
            // This activity finishes after the Stripe screen starts, so back does not return to
            // the form.
            startActivity(intent);
            finish();
        }
        // Runs after every branch, including when no gateway matched.
        hideGatewayPanel();
    }

    /**
     * Shows the chosen card in the expert form in place of the carousel and clears the error marks
     * on every input. A missing drawable or an index outside cardNames throws; the exception is
     * caught and logged, so the view may then be only partly updated.
     */
    public final void showExpertCard() {
        try {
            // display card images
            expertCardImage.setImageDrawable(getDrawableByName("card_" + cardNumber));
            // validateAndSubmit treats this image as visible only once a card has been chosen.
            expertCardImage.setVisibility(View.VISIBLE);

            // cardNumber indexes CARD_NAMES directly, so it must be within the array's bounds.
            cardNameView.setText(cardNames[cardNumber] + "");
            cardNameView.setVisibility(View.VISIBLE);
            cardHintView.setVisibility(View.GONE);
            findViewById(R.id.expertCoverFlow).setVisibility(View.GONE);
            // Clears errors on both forms' fields, not only the expert ones.
            freeEmailInput.setError(null);
            emailInput.setError(null);
            expertConcernInput.setError(null);
            tarotDobView.setError(null);
            expertDobView.setError(null);
            nameInput.setError(null);
            freeNameInput.setError(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tarot form counterpart of showExpertCard: shows the card image and name and hides the
     * carousel and subtitle; failures are caught and logged.
     */
    public final void showTarotCard() {
        try {
            tarotCardImage.setImageDrawable(getDrawableByName("card_" + cardNumber));
            cardTitleView.setVisibility(View.VISIBLE);
            cardTitleView.setText(cardNames[cardNumber] + "");
            cardSubtitleView.setVisibility(View.GONE);
            tarotCardImage.setVisibility(View.VISIBLE);
            tarotCoverFlow.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back navigation goes through checkActivityPresentInBack instead of the default finish.
     */
    @Override
    public final void onBackPressed() {
        checkActivityPresentInBack(activity);
    }

    /**
     * Sizes the carousels and card images as percentages of the screen, so getScreenSize must run
     * first. For a 1080 by 2000 screen: containers 600 tall, covers 420 by 248, card images 259 by
     * 480.
     */
    public final void setDimension() {
        LinearLayout.LayoutParams coverFlowExpertCardParams = (LinearLayout.LayoutParams) expertContainer.getLayoutParams();
        // Integer math multiplies before dividing, so 2000 * 30 / 100 gives exactly 600.
        coverFlowExpertCardParams.height = (screenHeight * 30) / 100;
        expertContainer.setLayoutParams(coverFlowExpertCardParams);

        LinearLayout.LayoutParams coverFlowTarotCardParams = (LinearLayout.LayoutParams) tarotContainer.getLayoutParams();
        coverFlowTarotCardParams.height = (screenHeight * 30) / 100;
        tarotContainer.setLayoutParams(coverFlowTarotCardParams);

        try {
            // Only the carousel sizing is guarded; a failure there is logged and the image sizing
            // below still runs.
            tarotCoverFlow.setCoverHeight((screenHeight * 21) / 100);
            tarotCoverFlow.setCoverWidth((screenWidth * 23) / 100);
            expertCoverFlow.setCoverHeight((screenHeight * 21) / 100);
            expertCoverFlow.setCoverWidth((screenWidth * 23) / 100);
        } catch (Exception e) {
            Log.e(TAG, "setDimension Exception ");
            e.printStackTrace();
        }

        RelativeLayout.LayoutParams expertCardParams = (RelativeLayout.LayoutParams) expertCardImage.getLayoutParams();
        // Width and height both use 24%, but of different screen dimensions, so the card's aspect
        // follows the screen's.
        expertCardParams.width = ((screenWidth * 24) / 100);
        expertCardParams.height = ((screenHeight * 24) / 100);
        expertCardImage.setLayoutParams(expertCardParams);

        RelativeLayout.LayoutParams tarotCardParams = (RelativeLayout.LayoutParams) tarotCardImage.getLayoutParams();
        tarotCardParams.width = ((screenWidth * 24) / 100);
        tarotCardParams.height = ((screenHeight * 24) / 100);
        tarotCardImage.setLayoutParams(tarotCardParams);
    }

    /**
     * Checks the fields of the active form in order and stops at the first failure with a
     * snackbar: type 1 checks the expert form, any other value the tarot form. When all pass and
     * the network is up, verifyEmailId is called with that form's email and this activity.
     */
    public final void validateAndSubmit(int subInt) {
        if (subInt == 1) {
            // A card has been chosen only once its image is visible.
            if (expertCardImage.getVisibility() == View.GONE) {
                snackBar(scrollView, getString(R.string.msg_select_card));
                return;
            } else if (removeVowels(nameInput.getText().toString().trim()).length() < 1) {
                nameInput.setFocusable(true);
                nameInput.setFocusableInTouchMode(true);
                nameInput.requestFocus();
                snackBar(scrollView, getString(R.string.mg_full_name));
                return;
            } else if (FieldValidator.isDateMissing(expertDobView)) {
                expertDobView.setFocusable(true);
                expertDobView.setFocusableInTouchMode(true);
                expertDobView.requestFocus();
                snackBar(scrollView, getString(R.string.mg_select_dob));
                return;
            } else if (FieldValidator.isFieldEmpty(emailInput)) {
                snackBar(scrollView, getString(R.string.mg_email_empty));
                emailInput.setFocusable(true);
                emailInput.requestFocus();
                return;
            } else if (!AppUtils.isValidEmail(emailInput.getText().toString())) {
                snackBar(scrollView, getString(R.string.mg_enter_valid_email));
                emailInput.setFocusable(true);
                emailInput.requestFocus();
                return;
            } else if (TextUtils.isEmpty(expertConcernInput.getText().toString().trim())) {
                snackBar(scrollView, getString(R.string.mg_resolution_query));
                expertConcernInput.setFocusable(true);
                expertConcernInput.requestFocus();
                return;
            }
            // Without a network nothing is sent; the user only sees the error message.
            if (AppUtils.isNetworkConnected(activity))
                verifyEmailId(activity, emailInput.getText().toString(), this, true);
            else
                snackBar(scrollView, getString(R.string.mg_network_error));

        } else {
            // The tarot form also requires the free resolution and the concern, both checked by
            // FieldValidator.isFieldEmpty.
            if (tarotCardImage.getVisibility() == View.GONE) {
                snackBar(scrollView, getString(R.string.msg_select_card));
                return;
            } else if (removeVowels(freeNameInput.getText().toString().trim()).length() < 1) {
                freeNameInput.setFocusable(true);
                freeNameInput.setFocusableInTouchMode(true);
                snackBar(scrollView, getString(R.string.mg_full_name));
                return;
            } else if (FieldValidator.isDateMissing(tarotDobView)) {
                tarotDobView.setFocusableInTouchMode(true);
                snackBar(scrollView, getString(R.string.mg_select_dob));
                return;
            } else if (FieldValidator.isFieldEmpty(freeEmailInput)) {
                snackBar(scrollView, getString(R.string.mg_email_empty));
                return;
            } else if (!AppUtils.isValidEmail(freeEmailInput.getText().toString())) {
                snackBar(scrollView, getString(R.string.mg_enter_valid_email));
                return;
            } else if (FieldValidator.isFieldEmpty(freeResolutionInput)) {
                snackBar(scrollView, getString(R.string.msg_enter_free_resolution));
                return;
            } else if (FieldValidator.isFieldEmpty(freeConcernInput)) {
                snackBar(scrollView, getString(R.string.mg_resolution_query));
                return;
            }
            // Same network check as the expert path, with the tarot form's email.
            if (AppUtils.isNetworkConnected(activity))
                verifyEmailId(activity, freeEmailInput.getText().toString(), this, true);
            else
                snackBar(scrollView, getString(R.string.mg_network_error));
        }
    }

    /**
     * Deletes every listed vowel so a name must contain at least one other character: "Eve"
     * becomes "v" and passes, while "Aya" becomes empty and fails. Each entry is a single letter,
     * so replaceAll treats it literally.
     */
    public static String removeVowels(String str) {
        String[] vowels = {"a", "e", "i", "o", "u", "y", "A", "E", "I", "O", "U"};
        // The loop count matches the 11 entries of the vowel array.
        for (int index = 0; index < 11; index++) {
            str = str.replaceAll(vowels[index], "");
        }
        return str;
    }

    /**
     * Looks up every view and loads shared data; everything runs inside one try, so an exception
     * part way leaves the later fields null and is only logged.
     */
    public final void initViews() {
        try {
            // activity and prefs must be set before anything else uses them.
            activity = ResolutionPlanPurchesh.this;
            languageCode = SharedPrefUtil.getInstance(this).getLanguageCode(activity);
            // A new SharedPrefUtil is kept in prefs, while the language code comes from the shared
            // instance.
            prefs = new SharedPrefUtil(activity);

            discountLabel = findViewById(R.id.tvDiscountMessage);
            purchaseLayout = findViewById(R.id.lyt_purchase);
            scrollView = findViewById(R.id.scroll_view);

            pageTitleView = (TextView) findViewById(R.id.resolution_header_txt);

            RelativeLayout infoLayout = (RelativeLayout) findViewById(R.id.lyt_plan_info);
            backLayout = (RelativeLayout) findViewById(R.id.back_layout_img);
            TextView planHeader = (TextView) findViewById(R.id.plan_header);
            RelativeLayout topContainer = (RelativeLayout) findViewById(R.id.top_container);
            RelativeLayout bottomContainer = (RelativeLayout) findViewById(R.id.bottom_container);
            expertButton = (Button) findViewById(R.id.expertButton);
            tarotButton = (Button) findViewById(R.id.tarotButton);
            expertLayout = (LinearLayout) findViewById(R.id.expertLayout);
            tarotLayout = (LinearLayout) findViewById(R.id.tarotLayout);
            expertCoverFlow = (FeatureCoverFlow) findViewById(R.id.expertCoverFlow);
            tarotCoverFlow = (FeatureCoverFlow) findViewById(R.id.tarotCoverFlow);
            expertContainer = (RelativeLayout) findViewById(R.id.expertContainer);
            tarotContainer = (RelativeLayout) findViewById(R.id.tarotContainer);
            expertCardImage = (ImageView) findViewById(R.id.expertCardImage);
            tarotCardImage = (ImageView) findViewById(R.id.tarotCardImage);
            cardNames = activity.getResources().getStringArray(R.array.CARD_NAMES);
            emailInput = (EditText) findViewById(R.id.emailInput);
            freeEmailInput = (EditText) findViewById(R.id.freeEmailInput);
            expertConcernInput = (EditText) findViewById(R.id.expertConcernInput);
            expertDobView = (TextView) findViewById(R.id.expertDobView);
            tarotDobView = (TextView) findViewById(R.id.tarotDobView);
            planHeader.setText(getString(R.string.choose_a_plan_header));
            cardNameView = (TextView) findViewById(R.id.cardNameView);
            cardHintView = (TextView) findViewById(R.id.cardHintView);
            cardSubtitleView = (TextView) findViewById(R.id.cardSubtitleView);
            cardTitleView = (TextView) findViewById(R.id.cardTitleView);
            freeNameInput = (EditText) findViewById(R.id.freeNameInput);
            nameInput = (EditText) findViewById(R.id.nameInput);
            freeResolutionInput = (EditText) findViewById(R.id.freeResolutionInput);
            freeConcernInput = (EditText) findViewById(R.id.freeConcernInput);
            gatewayRecycler = findViewById(R.id.gatewayRecycler);
            gatewayPanel = findViewById(R.id.gatewayPanel);
            dimmedLayout = findViewById(R.id.dimmedLayout);
            gatewayOverlay = findViewById(R.id.gatewayOverlay);
            closeImage = findViewById(R.id.closeImage);

            // Tracking values come from referInfoAndTracking and are later sent with orders and
            // analytics.
            trackingSource = referInfoAndTracking.getSource();
            trackingMedium = referInfoAndTracking.getMedium();
            trackingCampaign = referInfoAndTracking.getCampaign();
            trackingReferrer = referInfoAndTracking.getReferrer();

            // The app name string read for country IN is not stored.
            if (prefs.getCountryCode(activity) != null) {
                if (prefs.getCountryCode(activity).equals("IN")) {
                    activity.getString(R.string.app_name_in);
                }
            }
            // Plans are looked up by the Resolution report type value as a string key; planList
            // keeps its empty default when none exist.
            if (TarotApp.plansManager != null && TarotApp.plansManager.innerPlanList(ReportType.Resolution.getVal() + "") != null) {
                planList = TarotApp.plansManager.innerPlanList(ReportType.Resolution.getVal() + "");
            }
            // The gateway list is replaced by whatever TarotApp.paymentGateWay returns.
            if (TarotApp.paymentGateWay != null) {
                gatewayList = (ArrayList) TarotApp.paymentGateWay.getGatewayList();
            }

            // The gateway list is always shown; selection comes back through ActionCallback, with
            // adapter mode 2.
            gatewayRecycler.setVisibility(View.VISIBLE);
            if (gatewayList != null) {
                gatewayRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                // Adapter and callback are created once per setDataUi run, so a new intent builds
                // a fresh adapter.
                AdapterPaymentGateway gatewayAdapter = new AdapterPaymentGateway(this, gatewayList, 2, new ActionCallback(this));
                gatewayRecycler.setAdapter(gatewayAdapter);
            }
            infoLinkView = (TextView) findViewById(R.id.infoLinkView);
            prefs.isLoggedIn(activity);
        } catch (Exception e) {
            // Logged under "getIds" and not rethrown.
            Log.e(TAG, "getIds Exception ");
            e.printStackTrace();
        }
    }

    /**
     * Applies the intent extras: form type, source screen name, offer flag and notification flags.
     * Each extra is read only when present, so a missing one keeps the field's earlier value,
     * which matters when onNewIntent runs this again.
     */
    public final void readIntentExtras(Intent intent) {
        // Without RESOLUTION_TYPE neither layout's visibility is changed and no carousel adapter
        // is set.
        if (intent != null && intent.hasExtra("RESOLUTION_TYPE")) {
            resolutionType = intent.getIntExtra("RESOLUTION_TYPE", 1);
            Log.e(TAG, "resolutionType " + resolutionType);
            // Both branches build the same 22-card list; they differ in the layout shown and in
            // the click listener mode, 0 for expert and 1 for tarot.
            if (resolutionType == 1) {
                expertLayout.setVisibility(View.VISIBLE);
                tarotLayout.setVisibility(View.GONE);
                settingData();
                try {
                    // An adapter is made only for a non-empty card list.
                    CardAdapter cardAdapter = (cardList == null || cardList.isEmpty()) ? null : new CardAdapter(this, cardList);
                    if (cardAdapter != null) {
                        expertCoverFlow.setAdapter(cardAdapter);
                        expertCoverFlow.setOnItemClickListener(new ItemClickListener(this, 0));
                    }

                } catch (Exception e) {
                    Log.e(TAG, "setAdapterCoverFlowExpert Exception");
                    e.printStackTrace();
                }
            } else {
                expertLayout.setVisibility(View.GONE);
                tarotLayout.setVisibility(View.VISIBLE);
                settingData();
                try {
                    CardAdapter cardAdapter = (cardList == null || cardList.isEmpty()) ? null : new CardAdapter(this, cardList);
                    if (cardAdapter != null) {
                        tarotCoverFlow.setAdapter(cardAdapter);
                        tarotCoverFlow.setOnItemClickListener(new ItemClickListener(this, 1));
                    }
                } catch (Exception e) {
                    Log.e(TAG, "setAdapterCoverFlowTarotNumero Exception");
                    e.printStackTrace();
                }
            }
        }

        // screenName is sent as the order's nav_from, the Razorpay description and a Stripe extra.
        if (intent != null && intent.hasExtra("post_order_screen_from")) {
            screenName = intent.getStringExtra("post_order_screen_from");
            Log.e(TAG, "screenName > " + screenName);
        }

        // isResolutionOffer decides which plans loadPlans uses and how setPriceText labels the
        // buttons.
        if (intent != null && intent.hasExtra("resolution_offer")) {
            isResolutionOffer = intent.getBooleanExtra("resolution_offer", false);
        }

        if (intent != null && intent.hasExtra("fb_notify_home")) {
            intent.getBooleanExtra("fb_notify_home", false);
        }
        if (intent != null && intent.hasExtra("fb_notify_home_free")) {
            intent.getBooleanExtra("fb_notify_home_free", false);
        }
        // Only the fb_notification flag logs an analytics event; the other two flags are read and
        // dropped.
        if (intent != null && intent.hasExtra("fb_notification")) {
            intent.getBooleanExtra("fb_notification", false);
            DialogHolder.logEvent(activity, "TLA_fb_Reso_Plan");
        }

        // The page title is hidden either way.
        if (isResolutionOffer) {
            pageTitleView.setVisibility(View.GONE);
        } else {
            pageTitleView.setVisibility(View.GONE);
        }

    }

    /**
     * Rebuilds the whole screen from an intent; called from both onCreate and onNewIntent. Order
     * matters: initViews sets activity, prefs and views; readIntentExtras sets the offer flag
     * before setPriceText; getScreenSize comes before setDimension.
     */
    public final void setDataUi(Intent intent) {
        Log.e(TAG, "setDataUi");
        try {
            // Every later step relies on the views and prefs set here.
            initViews();
            readIntentExtras(intent);
            setClickListeners();
            // setDimension needs the sizes measured here.
            getScreenSize();
            setDimension();
            fillUserDetails();
            setPriceText();
            // Free card data is loaded after the price setup; handlePurchase and the Stripe path
            // read it later.
            loadFreeCardData();

            // The stored IP and country are kept for the order request and the thank-you screen.
            ipAddress = prefs.getIpAddress(activity);
            countryCode = prefs.getCountryCode(activity);
            String askQuestion = prefs.getPrefString("FREE_CARD_RESOLUTION_DATA");
            String databasePiushData = prefs.getPrefString("FREE_CARD_RESOLUTION_DATA_UPDATED");
            // The IP check runs only with a network and only when no address is stored yet.
            if (AppUtils.isNetworkConnected(activity)) {
                if (ipAddress == null) {
                    //if not found then only calls
                    ipCheckTasks();
                }
            }
            // The updated text saved at checkout takes priority over the original free card
            // resolution; both are read as HTML.
            if (!TextUtils.isEmpty(databasePiushData)) {
                freeResolutionInput.setText(Html.fromHtml(databasePiushData));
            } else if (!TextUtils.isEmpty(askQuestion)) {
                freeResolutionInput.setText(Html.fromHtml(askQuestion));
            }
            // TouchBlockListener with mode 1 handles touches on the free resolution field.
            freeResolutionInput.setOnTouchListener(new TouchBlockListener(1));
            // An empty free resolution stays editable and the info link is hidden.
            if (TextUtils.isEmpty(freeResolutionInput.getText().toString().trim())) {
                freeResolutionInput.setFocusable(true);
                freeResolutionInput.setEnabled(true);
                freeResolutionInput.setCursorVisible(true);
                freeResolutionInput.setFocusableInTouchMode(true);
                infoLinkView.setVisibility(View.GONE);
            } else {
                // A prefilled resolution is locked, and the info link that opens the explanation
                // dialog is shown instead.
                freeResolutionInput.setFocusable(false);
                freeResolutionInput.setEnabled(false);
                freeResolutionInput.setCursorVisible(false);
                freeResolutionInput.setFocusableInTouchMode(false);
                infoLinkView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Allows exactly one retry after a price failure.
     */
    public boolean isPriceRetried;

    /**
     * Sets the button labels from prices. Without plans it uses PRICE_RESOLUTION,
     * PRICE_RESOLUTION_OFFER and CURRENCY_CODE from preferences; with plans it uses loadPlans'
     * values. Offers show both prices and the discount label. It ends by hiding the progress
     * indicator in every case.
     */
    public final void setPriceText() {
        String priceResolution = prefs.getPrefString("PRICE_RESOLUTION");
        String priceResolutionOffer = prefs.getPrefString("PRICE_RESOLUTION_OFFER");
        if (AppUtils.isNetworkConnected(activity)) {
            // With no plans, prices and currency come from preferences.
            if (planList == null || planList.size() == DEFAULT_VALUE) {
                currency = prefs.getPrefString("CURRENCY_CODE");
                // Offer case: the tarot button shows the full price, a line break and the offer
                // price, built as HTML.
                if (isResolutionOffer) {
                    discountLabel.setVisibility(View.VISIBLE);
                    expertButton.setText(Html.fromHtml(String.format(getString(R.string.priceMsg1), priceResolution)) + " " + currency);
                    tarotButton.setText(Html.fromHtml(
                            getString(R.string.priceMsg, currency + " " + priceResolution) + "<br/>" + getString(R.string.priceMsg3, currency + " " + priceResolutionOffer)));
                } else {
                    discountLabel.setVisibility(View.GONE);
                    tarotButton.setText(Html.fromHtml(getString(R.string.title_pay_now, currency, priceResolution)));
                }
            } else {
                // loadPlans fills grossValue, planValue and currency here before the labels use
                // them.
                loadPlans();
                if (isResolutionOffer) {
                    discountLabel.setVisibility(View.VISIBLE);
                    expertButton.setText(Html.fromHtml(String.format(getString(R.string.priceMsg1), String.valueOf(grossValue))) + " " + currency);
                    tarotButton.setText(Html.fromHtml(
                            getString(R.string.priceMsg, currency + " " + grossValue) + "<br/>" + getString(R.string.priceMsg3, currency + " " + planValue)));
                } else {
                    discountLabel.setVisibility(View.GONE);
                    tarotButton.setText(Html.fromHtml(getString(R.string.title_pay_now, currency, String.valueOf(planValue))));
                }
            }
        } else {
            // Offline, the label shows a fixed "$ 9.99" after the title_price text and no
            // discount.
            discountLabel.setVisibility(View.GONE);
            tarotButton.setText(getString(R.string.title_price) + " $ 9.99");
        }
        // Runs for every branch, so a progress indicator shown earlier is closed.
        AppUtils.hideProgress(this);
    }

    /**
     * Read in both readIntentExtras and loadPlans; false unless the resolution_offer extra says
     * otherwise.
     */
    public boolean isResolutionOffer;


    /**
     * Reads the display size in pixels into screenWidth and screenHeight for setDimension; when no
     * WindowManager is found the metrics keep their defaults.
     */
    public final void getScreenSize() {
        displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) activity.getSystemService(WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(displayMetrics);
        }
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
    }

    /**
     * Created by startBillingFlow and ended in onDestroy.
     */
    public d_2 billingManager;
    /**
     * Final and created with the activity, so startBillingFlow always has a listener to pass.
     */
    public final PurchaseUpdateListener purchaseListener = new PurchaseUpdateListener(this, 16);

    /**
     * Ends billingManager only when one was created and its d() returns true.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (billingManager != null && billingManager.d()) {
            billingManager.c();
        }
    }

    /**
     * Resumes a checkout started before the login screen.
     */
    @Override
    public final void onResume() {
        // continue the checkout once the login screen has returned
        if (AppState.pendingOpType == OpType.Resolution.getOpType()) {
            // Checkout runs before the flag is cleared.
            startCheckout();
            // Clearing the shared flag keeps later resumes from starting checkout again.
            AppState.pendingOpType = 0;
        }
        super.onResume();
    }

    /**
     * A new intent for this activity rebuilds the screen from that intent.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e(TAG, "onNewIntent");
        // Views are looked up again and the extras re-read; fields not overwritten keep their old
        // values.
        setDataUi(intent);
    }

    /**
     * Resolves a drawable by name, such as "card_5". When no such drawable exists getIdentifier
     * returns 0 and getDrawable throws, which showExpertCard and showTarotCard catch.
     */
    public final Drawable getDrawableByName(String name) {
        Log.i(TAG, "getDrawableByName > " + name);
        Resources resources = getApplicationContext().getResources();
        final int resourceId = resources.getIdentifier(name, "drawable", getApplicationContext().getPackageName());
        // Loads with the activity's theme so theme attributes inside the drawable resolve.
        return activity.getResources().getDrawable(resourceId, activity.getTheme());
    }

    /**
     * Replaces cardPositions with the values from getRandomNonRepeatingIntegers(1, 1, 22).
     */
    public final void getListPosition() {
        // The old list is emptied before a new one is assigned.
        if (cardPositions != null && cardPositions.size() > DEFAULT_VALUE) {
            cardPositions.clear();
        }
        cardPositions = new ArrayList();
        // The same arguments are used whatever the language code is.
        if (languageCode.equalsIgnoreCase("de") || languageCode.equalsIgnoreCase("fr") || languageCode.equalsIgnoreCase("ru")) {
            cardPositions = getRandomNonRepeatingIntegers(1, 1, 22);
        } else {
            cardPositions = getRandomNonRepeatingIntegers(1, 1, 22);
        }
        Log.e(TAG, "2023 Card pos > " + cardPositions);
    }

    /**
     * Sent with the order and the Stripe intent as the chosen card's name.
     */
    public String cardName;

    /**
     * Posts the paid order to the server. It gathers the active form's fields, parses
     * productPrice, and sends a ResoltionRequest through ApiClient. Both the success and failure
     * callbacks are ActionCallback instances for this activity. The orderValue, orderId,
     * reportTypeName and purchaseToken parameters shadow fields of the same names.
     */
    public final void handlePurchase(long orderValue, String orderId, String reportTypeName, String purchaseToken, boolean showLoader) {
        countryCode = prefs.getCountryCode(activity);
        appVersion = "13.24";
        // cardNumber is replaced by DialogHolder.resolveCardIndex before the order is built.
        cardNumber = DialogHolder.resolveCardIndex(cardNumber);
        Log.e(TAG, "2023 handlePurchase > " + cardNumber);
        // Same form field gathering as the Stripe path of loadPlans, including the -1 free card id
        // and the saved resolution text.
        if (resolutionType == 1) {
            userEmail = emailInput.getText().toString();
            userName = nameInput.getText().toString();
            userDob = expertDobView.getText().toString();
            userConcern = expertConcernInput.getText().toString();
            freeResolutionText = "";
        } else {
            userEmail = freeEmailInput.getText().toString();
            userName = freeNameInput.getText().toString();
            userDob = tarotDobView.getText().toString();
            userConcern = freeConcernInput.getText().toString();
            freeResolutionText = freeResolutionInput.getText().toString();
            prefs.savePref("FREE_CARD_RESOLUTION_DATA_UPDATED", freeResolutionInput.getText().toString().trim() + "");
            if (freeCardId == DEFAULT_VALUE) {
                freeCardId = -1;
            }
            if (TextUtils.isEmpty(freeCardName)) {
                freeCardName = "";
            }
            if (TextUtils.isEmpty(freeResolutionText)) {
                freeResolutionText = "";
            }
        }

        // A local copy is used so the decrement in the request leaves the field unchanged.
        int cardNo = cardNumber;

        // Accepts a comma decimal: "9,99" becomes 9.99. Text that is not a number throws
        // NumberFormatException, which nothing here catches.
        double price = Double.parseDouble(productPrice.replace(",", "."));
        String sharaCode = trackingMedium;
        String utm_source = trackingSource;
        String utm_campaign = trackingCampaign;
        String nav_from = screenName;
        String currency = this.currency;
        String countryCode1 = countryCode;

        String encryptDEVICE = this.getAndroidDeviceId;

        String userDob = this.userDob;
        String concern = this.userConcern;
        String cardName = this.cardName;
        int freeCardId = this.freeCardId;
        String freeCardName = this.freeCardName;
        int freeCardRandomNo = this.freeCardRandomNo;
        String freeResolutionText = this.freeResolutionText;
        // The loader is shown only when asked; g always asks for it.
        if (showLoader) {
            AppUtils.showProgress(activity, getString(R.string.mg_loading));
        }
        // clearValidation runs when the user is not logged in, or is logged in without an access
        // token.
        if (prefs.isLoggedIn(activity)) {
            if (prefs.getAccessToken(activity) == null) {
                FieldValidator.clearValidation();
            }
        } else {
            FieldValidator.clearValidation();
        }

        // --cardNo sends the card number minus one, so card 5 goes out as 4; utm_campaign is
        // passed in two positions.
        Call call3 = ApiClient.getClient(activity)
                .getInsertResolution(
                        new ResoltionRequest(concern, appVersion, orderId, --cardNo, userName, cardName, userDob, resolutionType,
                                countryCode1, 10, ipAddress, userEmail, encryptDEVICE, sharaCode, utm_campaign, utm_source,
                                utm_campaign, currency, reportTypeName, nav_from, price,
                                null, purchaseToken,
                                0, orderValue, 0L, 0L, freeCardId, freeCardName, freeCardRandomNo,
                                freeResolutionText));

        ApiCallHelper instance = ApiCallHelper.getInstance();

        ResolutionPlanPurchesh context = activity;
        getString(R.string.call_resolution_data);
        ActionCallback apiCallback = new ActionCallback(this);
        ActionCallback failListener = new ActionCallback(this);

        // The request runs asynchronously; results arrive through the ActionCallback instances,
        // with ApiResponseCallback mode 1.
        call3.enqueue(new ApiResponseCallback(instance, call3, failListener, apiCallback, failListener, context, 1));
    }

    /**
     * Continues a submit after the email check: a true result leads to checkout when the user is
     * signed in, or to login first; false shows a server error. The screen view is tracked in both
     * cases.
     */
    @Override
    public final void getSuccessData(VerifyUserByEmailMain verifyUserByEmailMain) {
        if (verifyUserByEmailMain.getVerifyUserByEmailResult().getRv()) {
            // Signed-in users go straight to checkout.
            if (prefs.isSignedIn()) {
                startCheckout();
            } else {
                // The flag is set before login starts so onResume can resume checkout on return.
                AppState.pendingOpType = OpType.Resolution.getOpType();
                resultLauncher.a(AppUtils.getLoginIntent(this));
            }
        } else {
            snackBar(scrollView, getString(R.string.msg_server_error));
        }

        // Tracked with analyticsId, which nothing in this activity sets, so it keeps its default
        // of 0.
        AnalyticsTracker.instance.getTracker(this).trackScreen(analyticsId, "Resolution");
    }

    /**
     * A failed call only closes the loading dialog; no message is shown.
     */
    @Override
    public final void getFailData(String s) {
        DialogHolder.dismissLoading();
    }

    /**
     * First failure retries setPriceText once; after that a server error toast is shown.
     */
    @Override
    public final void onGetPriceFailed() {
        DialogHolder.dismissLoading();
        // isPriceRetried is never reset here, so only one retry is made for the life of the
        // activity.
        if (!isPriceRetried) {
            isPriceRetried = true;
            setPriceText();
        } else {
            toast(getString(R.string.msg_server_error));
        }
    }

    /**
     * Prices loaded: close the loader and relabel the buttons from the new data.
     */
    @Override
    public final void onGetPriceSuccsss() {
        DialogHolder.dismissLoading();
        setPriceText();
    }


    /**
     * Opens the thank-you screen with the order details set by g and finishes this activity. Its
     * fields are filled only by g, so before g runs they hold nulls or empty strings.
     */
    public final void openThankYouScreen() {
        Intent intent1 = new Intent(activity, ThankYouScreen.class);
        intent1.putExtra("order_id", orderId);
        intent1.putExtra("order_status", orderStatusValue);
        intent1.putExtra("order_thankyou_request", thankYouRequestValue);
        intent1.putExtra("order_payment_status", orderPaymentStatus);
        intent1.putExtra("order_toolbar_text", toolbarTextValue);
        intent1.putExtra("payment_status", paymentStatusValue);
        intent1.putExtra("thankyou_screen_from", 3);
        intent1.putExtra("ip", ipAddress);
        intent1.putExtra("sku", reportTypeName);
        intent1.putExtra("product_price", productPrice);
        intent1.putExtra("product_country", currency);
        intent1.putExtra("post_order_screen_from", "Resolution_Screen");
        intent1.putExtra("product_purches_token", purchaseToken);
        // The thank-you screen also receives the chosen gateway type.
        intent1.putExtra("paymentType", gatewayType);
        startActivity(intent1);
        finish();
    }

    /**
     * Razorpay order id and keys from the order response; kept for showPendingStatusDialog after
     * payment.
     */
    public String razorOrderId;
    public String gatewayKey;
    public String gatewaySecret;

    /**
     * Receives the Razorpay order data and builds the checkout options: key, icon, name,
     * description, theme color, currency, amount and order id, plus contact and email when stored.
     * Any exception while building them closes the progress indicator and is logged.
     */
    @Override
    public final void d(Rv razorPayIntentData) {
        razorOrderId = razorPayIntentData.getUser().getOrderid();
        razorPayIntentData.getUser().getOrderpostbackurl();
        gatewayKey = razorPayIntentData.getUser().getGatewaykeys().getKey();
        gatewaySecret = razorPayIntentData.getUser().getGatewaykeys().getSecret();
        // The amount is cut to an int and widened back to long before it goes into the options.
        long checkSumValue = razorPayIntentData.getUser().getAmount().intValue();
        String EKEY = razorPayIntentData.getUser().getGatewaykeys().getKey();
        String currency = razorPayIntentData.getUser().getCurrency();
        AppUtils.logDebug("" + TAG, "razorPaySetData");

        // The key and icon are set on the j_2 instance, separate from the JSON options.
        com.razorpay.j_2 checkout = new com.razorpay.j_2(0);
        checkout.a = EKEY;
        checkout.e = R.drawable.icon_background;
        JSONObject object = new JSONObject();

        try {
            object.put("name", this.getString(R.string.app_name));
            object.put("description", this.screenName);
            // Dotted keys such as "theme.color" and "prefill.email" are put as flat keys.
            object.put("theme.color", "#110228");
            object.put("currency", currency);
            object.put("amount", checkSumValue);

            // Contact is prefilled only when a non-empty phone number is stored, prefixed with the
            // stored phone prefix.
            if (prefs.getPhoneNumber(activity) != null && !prefs.getPhoneNumber(activity).equalsIgnoreCase("")) {
                object.put("prefill.contact", prefs.getPhonePrefix(activity) + prefs.getPhoneNumber(activity));
            }
            if (prefs.getEmail(activity) != null && !prefs.getEmail(activity).equalsIgnoreCase("")) {
                object.put("prefill.email", prefs.getEmail(activity));
            }
            // The order id from the response ties the payment to this order.
            object.put("order_id", razorOrderId);
            // Options and this activity go to checkout.b.
            checkout.b(this, object);
        } catch (Exception e) {
            AppUtils.dismissProgress();
            e.printStackTrace();
        }
    }

    public String errorMessage;

    /**
     * Payment failure: shows a fixed "initialization failed" message with the error code, while
     * the gateway's own text is only logged. It then appends to the debug log, writes both log
     * buffers to preferences and tracks the failure.
     */
    @Override
    public final void onPaymentError(int errorId, String errorText) {
        AppUtils.dismissProgress();
        AppUtils.logDebug("" + TAG, " RAZORPAY onPaymentError:" + errorText);
        // errorMessage is kept in a field as well as sent to analytics.
        errorMessage = getResources().getString(R.string.payment_initialization_failed);
        Toast.makeText(this, "Error Code : " + errorId + "  Error : " + errorMessage, Toast.LENGTH_SHORT).show();

        Log.e(TAG, "RAZORPAY  onPaymentError " + errorText);
        Log.e(TAG, "onPaymentError: " + errorId + "--->" + errorMessage);
        Log.e(TAG, "onPaymentError: " + razorOrderId + "--->" + razorOrderId);

        // Both the debug log and its buffer are written to storage.
        TarotApp.debugLog.append("\n" + "onPaymentError of RazorPay Payment Gateway---> " + errorMessage);
        SharedPrefUtil.getInstance(this).writeLog(this, TarotApp.debugLogBuffer);
        SharedPrefUtil.getInstance(this).writeLog(this, TarotApp.debugLog);

        // The gateway name is always sent as "Razorpay".
        trackFailedPayment("Razorpay", errorMessage);
    }

    /**
     * Reports a failed purchase with grossValue as both values, the gateway name, the error and
     * the tracking fields; analyticsId is the same field getSuccessData uses.
     */
    public final void trackFailedPayment(String razorpay, String errorMessage) {
        AnalyticsTracker tracker = AnalyticsTracker.instance.getTracker(this);
        int i2 = analyticsId;
        // The razorpay parameter holds the gateway name passed in by the caller.
        tracker.trackPurchase(i2, "Resolution", grossValue, currency,
                grossValue, razorpay, errorMessage, trackingSource, trackingReferrer, trackingMedium);
    }

    /**
     * Razorpay success: the raw result string is only logged, and the saved order id and keys go
     * to showPendingStatusDialog with this activity.
     */
    @Override
    public final void onPaymentSuccess(String s) {
        Log.e(TAG, "RAZORPAY  onPaymentSuccess " + s);
        AppUtils.logDebug("" + TAG, " RAZORPAY onPaymentSuccess");
        AppUtils.dismissProgress();
        // Needs razorOrderId, gatewayKey and gatewaySecret from d; if d never ran they are null.
        showPendingStatusDialog(activity, razorOrderId, gatewayKey, gatewaySecret, this);
    }

    /**
     * Only closes the loading dialog.
     */
    @Override
    public final void c() {
        DialogHolder.dismissLoading();
    }

    /**
     * Closes the gateway panel and undims the form; when the panel is already hidden nothing
     * happens.
     */
    public final void hideGatewayPanel() {
        // The visibility check keeps the slide-down animation from playing on a hidden panel.
        if (gatewayOverlay.getVisibility() == View.VISIBLE) {
            Animation anim = AnimationUtils.loadAnimation(activity, R.anim.slide_down);
            gatewayPanel.setAnimation(anim);
            gatewayOverlay.setVisibility(View.GONE);
            dimmedLayout.setAlpha(1f);
        }
    }

    /**
     * Only code 200 does anything: it fills the thank-you fields from the Razorpay order, sets
     * productPrice from planValue, and posts the order with the loader shown. Other codes are
     * ignored.
     */
    @Override
    public final void g(int type) {
        if (type == 200) {
            paymentStatusValue = "processed";
            // String.valueOf on planValue gives text like "9.99", which handlePurchase can parse.
            productPrice = String.valueOf(this.planValue);
            orderId = this.razorOrderId;

            reportTypeName = ReportType.Resolution.name();
            thankYouRequestValue = getString(R.string.thank_you_desc3);
            orderPaymentStatus = getString(R.string.processed);
            orderStatusValue = getString(R.string.purchase_completed);
            toolbarTextValue = getString(R.string.title_thankyou);
            paymentStatusValue = "processed";
            productPrice = String.valueOf(this.planValue);
            orderId = this.razorOrderId;
            thankYouRequestValue = getString(R.string.thank_you_desc3);
            orderPaymentStatus = getString(R.string.processed);
            orderStatusValue = getString(R.string.purchase_completed);
            toolbarTextValue = getString(R.string.title_thankyou);
            orderValue = 0L;
            reportTypeName = ReportType.Resolution.name();
            purchaseToken = "";
            // An empty purchase token is passed, matching the field just cleared.
            handlePurchase(orderValue, orderId, reportTypeName, "", true);
        }
    }

}
