/*
 * Runs the resolution purchase screen: it collects a card pick, name, birth date, email and
 * concern, then takes payment. Setup goes through initializeScreen on creation and on every new
 * intent, reading intent extras, preferences and the cached plan and gateway lists. A pay tap is
 * throttled, validated and email-verified; proceedToPay then uses the single gateway or shows a
 * chooser, and proceedWithPayment branches by gateway id into Razorpay checkout, the billing
 * client or a separate payment activity. Completed payments end in submitResolutionRequest, which
 * posts a ResolutionRequest through the view model. Most state lives in public fields that helper
 * listeners such as ConsumeListener and BillingConnectionListener read and write.
 */
package com.valmedor.valmedor.freereadings.resolution;

import app.callbacks.TouchFocusListener;

import app.activityresult.dispatch.EditTextLockToggleListener;
import app.activityresult.dispatch.ActivityResultDispatcher;
import app.activityresult.dispatch.PlanItemClickListener;
import app.activityresult.dispatch.DateSetHandler;
import app.activityresult.dispatch.ResultObserver;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.valmedor.AppController;
import com.valmedor.activities.UiHelpers;
import com.valmedor.model.enums.DateFormatterEnum;
import com.valmedor.model.response.AccountViewModel;
import com.valmedor.tarot.card.reading.numerology.CleverTapEvent.CleverTapCustomEvents;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.ParentAdActivity;
import com.valmedor.valmedor.adapters.AdapterPaymentGateway;
import com.valmedor.valmedor.callbacks.GetInAppProductPrice;
import com.valmedor.valmedor.callbacks.IEmailVerifyCallback;
import com.valmedor.valmedor.callbacks.RazorPayGatewayResponse;
import com.valmedor.valmedor.enums.OperationType;
import com.valmedor.valmedor.enums.TransCode;
import com.valmedor.valmedor.freereadings.GetReadingViewModel;
import com.valmedor.valmedor.freereadings.mtarot.CoverFlowAdapter;
import com.valmedor.valmedor.freereadings.mtarot.Game;
import com.valmedor.valmedor.inappbilling.InAppErrorCodes;
import com.valmedor.valmedor.models.AskQuestionIntentPay.PayIntentForRazorPay.CreatePayIntentForReportResult;
import com.valmedor.valmedor.models.GatewayItem;
import com.valmedor.valmedor.models.ResolutionRequest;
import com.valmedor.valmedor.paymentdata.StripePaymentGatwayActivity;
import com.valmedor.valmedor.paymentdata.TransCodePlan;
import com.valmedor.valmedor.tarotutil.Constant;
import com.valmedor.valmedor.tarotutil.PaymentGateWay;
import com.valmedor.valmedor.tarotutil.TarotUtils;
import com.valmedor.tracking.SharedPrefUtil;
import com.valmedor.util.AppPref;
import com.valmedor.util.Utils;

import it.moondroid.coverflow.components.ui.containers.FeatureCoverFlow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class ResolutionPlanPurchesh extends ParentAdActivity implements GetInAppProductPrice, View.OnClickListener, IEmailVerifyCallback, PaymentResultListener, RazorPayGatewayResponse {
    public static final int DEFAULT_STATE = 0;

    /**
     * Text of the paid amount, read by submitResolutionRequest with commas turned into dots and
     * parsed as a double, so it must hold a number before that call; onPaymentError2 fills it from
     * planValue.
     */
    public String amountText = "";
    public ActivityResultLauncher activityResultLauncher;
    /**
     * Set by ConsumeListener on its first reply so purchase details are copied into this activity
     * only once; nothing in this class clears it.
     */
    public boolean acknowledged;
    public LinearLayout expertLayout;
    public LinearLayout tarotNumeroLayout;

    public FeatureCoverFlow expertCoverFlow;
    public FeatureCoverFlow tarotCoverFlow;
    /**
     * Display width and height in pixels from measureScreen; adjustLayoutSizes derives every card
     * and cover size as an integer percentage of these two values.
     */
    public int screenWidth6;
    public int screenHeight8;
    public ImageView backButton;
    public ImageView menuButton;
    /**
     * Order id from onPayIntentCreated; it goes to checkout as order_id, to
     * showPendingStatusDialog, and becomes transactionId when onPaymentError2 receives 200.
     */
    public String orderId;
    public String razorPayKeyId;
    public String paymentReceipt;
    public String cardName;
    public String concernText = "";
    public String dateOfBirth = "";
    public String customerName = "";
    public String customerEmail = "";
    public NestedScrollView scrollView;
    public String userToken = "";
    public String countryCode = "";
    public Button expertPayButton;
    public Button tarotPayButton;
    /**
     * Set to this in initViews and used as the Context for preferences, dialogs and toasts, so it
     * is null until initViews runs.
     */
    public ResolutionPlanPurchesh activity;
    public DisplayMetrics displayMetrics;
    public SharedPrefUtil prefs;
    public String appVersion = "";
    public ImageView tarotCardImage;
    public RelativeLayout expertCardLayout;
    public RelativeLayout tarotCardLayout;
    public TextView expertCardNameView;
    public TextView expertPickCardView;
    public TextView tarotPickCardView;
    public TextView tarotCardNameView;
    /**
     * Index into cardNames and the number in the card_N drawable name for the picked card; both
     * show methods and the submitted request read it.
     */
    public int cardNumber;
    /**
     * Loaded from preferences; in the tarot flow a value of 0 is replaced by -1 before it is sent
     * on.
     */
    public int freeTarotCardId = 0;
    public int freeCardRandomNumber = 1;
    public String freeCardName;
    public RelativeLayout payLayout;
    public ImageView expertCardImage;
    /**
     * Chosen gateway type: 1 creates a Razorpay order, 2 opens the payment activity, 3 opens the
     * billing client; any other value only closes the chooser. It stays 0 until a gateway is
     * picked or is the only one.
     */
    public int paymentGatewayId;

    /**
     * Holds GatewayItem entries from AppController.paymentGateway; it keeps this empty list when
     * no gateway data exists.
     */
    public ArrayList gatewayItems = new ArrayList();

    public RecyclerView paymentGatewayList;
    public LinearLayout mainLayout;

    public RelativeLayout selectCardLayout;
    public ArrayList<Game> games;
    public RelativeLayout selectPaymentLayout;
    /**
     * Price fields filled by proceedWithPayment from the matching plan. In the offer flow
     * grossValue is the plan's gross price shown as the original; otherwise both hold the plan
     * value.
     */
    public double planValue = 0.0;
    public int planId;
    public double grossValue = 0.0;
    public String productName;
    /**
     * 1 selects the expert form; any other value, including this default 0, selects the tarot form
     * in every branch that reads it.
     */
    public int resolutionType = 0;
    /**
     * Created in onCreate only after initializeScreen, so it is available to later calls such as
     * submitResolutionRequest but not during setup.
     */
    public GetReadingViewModel readingViewModel;

    public ImageView cancelPaymentButton;
    public String paymentStatus;
    public int resolutionId;
    public ImageView editResolutionButton;
    /**
     * Allows onProductPriceFailed exactly one retry per activity instance; nothing in this class
     * resets it.
     */
    public boolean retried;
    /**
     * Start values for the date picker; monthOfYear is zero-based, as Calendar and
     * DatePickerDialog expect.
     */
    public int dayOfMonth;
    public int monthOfYear;
    public int year;
    /**
     * Elapsed-realtime stamp of the last accepted tap. The pay and date buttons share it, so an
     * accepted tap on one blocks all of them for the throttle window.
     */
    public long lastClickTime;

    public String paymentErrorMessage;
    public String thankYouTitle;
    public String gladToServeMessage;
    public String thankYouMessage;
    public String successTitle;
    public EditText tarotNameField;
    public EditText expertNameField;
    public EditText freeResolutionField;

    public EditText tarotEmailField;
    public EditText tarotConcernField;
    public EditText expertEmailField;
    public EditText expertConcernField;

    public TextView expertDobView;
    public TextView tarotDobView;
    public TextView offerTextView;
    public TextView discountCheckbox;
    /**
     * From the resolution_offer extra; it selects the offer plan in proceedWithPayment, the offer
     * product id in BillingConnectionListener, and the two-price button text.
     */
    public boolean isResolutionOffer;
    public String freeResolutionText = "";
    public String screenName = "";
    public String[] cardNames;
    /**
     * Purchase details passed to submitResolutionRequest: ConsumeListener copies them from a
     * billing purchase, and onPaymentError2 sets them for the gateway flow with an empty token and
     * time 0.
     */
    public String purchaseToken = "";
    public long purchaseTime = 0L;
    public String transactionId = "";
    public String transCodeName = "";

    public String referrerSource = "";
    public String trackingChannel = "";
    public String trackingCampaign = "";
    public String trackingMedium = "";

    public String languageCode;
    /**
     * Replaced by each initBillingClient call; ended in onDestroy and after each purchase update
     * when still ready.
     */
    public BillingClient billingClient10;

    public ArrayList transPlans;
    /**
     * TransCodePlan entries for the resolution trans code, read in initViews. An empty list makes
     * updatePriceDisplay use saved prices and makes proceedToPay go straight to the billing
     * client.
     */
    public ArrayList planList = new ArrayList();
    /**
     * Starts as USD but is overwritten by each plan's currency or by the saved CURRENCY_CODE
     * preference, depending on the path taken.
     */
    public String currencyCode = "USD";

    public final String logTag = "ResolutionPlanPurchesh";

    /**
     * Routes eight views to onClick, which dispatches on view id; it must run after initViews
     * because it dereferences the views found there.
     */
    public final void setClickListeners() {
        tarotPayButton.setOnClickListener(this);
        expertPayButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        expertDobView.setOnClickListener(this);
        tarotDobView.setOnClickListener(this);
        editResolutionButton.setOnClickListener(this);
        payLayout.setOnClickListener(this);
        cancelPaymentButton.setOnClickListener(this);
    }

    // Strips vowels (and "y") so names made of vowels only count as empty.
    public static String removeVowels(String s) {
        // replaceAll treats each entry as a regex, but single letters match literally. Uppercase Y
        // is not removed: "Aya" becomes "" and fails the name check, while "Yao" becomes "Y" and
        // passes.
        String myString = s;
        String vowels[] = {"a", "e", "i", "o", "u", "y", "A", "E", "I", "O", "U"};
        for (int i = 0; i < vowels.length; i++) {
            myString = myString.replaceAll(vowels[i], "");
        }

        return myString;
    }

    /**
     * cardType 1 reads the expert birth-date view and any other value the tarot one; the same
     * cardType goes to DateSetHandler together with this activity.
     */
    public final void showDatePicker(int cardType) {
        String dob;
        if (cardType == 1) {
            dob = expertDobView.getText().toString();
        } else {
            dob = tarotDobView.getText().toString();
        }

        if (!TextUtils.isEmpty(dob)) {
            // The shown date is read as day, month and year separated by dashes; the month part is
            // lowered by one because picker months are zero-based, so a month part of 3 becomes 2.
            String[] splitDob = dob.split("-");
            if (splitDob.length > 0) {
                String day = splitDob[0];
                String month = splitDob[1];
                String year = splitDob[2];
                dayOfMonth = Integer.parseInt(day);
                monthOfYear = Integer.parseInt(month) - 1;
                this.year = Integer.parseInt(year);
            }
        } else {
            // With no date shown, the picker opens on a fixed default day; the fields are read
            // back through Calendar so they are already in picker form.
            final Calendar calendar = Calendar.getInstance();
            calendar.set(2000, 0, 1);
            year = calendar.get(Calendar.YEAR);
            monthOfYear = calendar.get(Calendar.MONTH);
            dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        }

        // Only year, month and day are replaced, so the lower bound keeps the current time of day.
        Calendar minDate = Calendar.getInstance();
        minDate.set(Calendar.YEAR, 1900);
        minDate.set(Calendar.MONTH, 0);
        minDate.set(Calendar.DAY_OF_MONTH, 1);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, new DateSetHandler(this, cardType, 0), year, monthOfYear, dayOfMonth);
        datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        // Setting each field to its own value leaves the instance at the current moment, so the
        // upper bound is now and future dates cannot be picked.
        Calendar maxDate = Calendar.getInstance();
        maxDate.set(Calendar.YEAR, maxDate.get(Calendar.YEAR));
        maxDate.set(Calendar.MONTH, maxDate.get(Calendar.MONTH));
        maxDate.set(Calendar.DAY_OF_MONTH, maxDate.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        // Shows spinners instead of the calendar grid.
        datePickerDialog.getDatePicker().setCalendarViewShown(false);
        datePickerDialog.getDatePicker().setSpinnersShown(true);
        datePickerDialog.show();
    }

    /**
     * Sends a payment-failed analytics event for this resolution, with grossValue passed as both
     * amount arguments; callers supply the method label (Razorpay or In-app) and the error text.
     */
    public final void trackPaymentEvent(String paymentMethod, String errorMessage) {
        CleverTapCustomEvents.Companion.getInstance(this).trackAstroReportPaymentFailed(
                resolutionId,
                "Resolution",
                grossValue,
                currencyCode,
                grossValue,
                paymentMethod,
                errorMessage,
                trackingChannel,
                trackingMedium,
                referrerSource
        );
    }

    /**
     * Order matters: initViews finds the views and prefs every later step uses, handleIntentExtras
     * sets resolutionType and the offer flag that updatePriceDisplay reads, and setClickListeners
     * needs the views. Any exception stops the remaining steps and is only printed. It runs again
     * on each new intent.
     */
    public final void initializeScreen(Intent paramIntent) {
        try {
            initViews();
            handleIntentExtras(paramIntent);

            setClickListeners();
            measureScreen();
            adjustLayoutSizes();
            prefillUserDetails();
            updatePriceDisplay();
            loadFreeCardData();
            // runOnWorkerThread is started only when the network is up and no stored user token
            // exists.
            userToken = prefs.getIpAddress(activity);
            countryCode = prefs.getCountryCode(activity);


            String savedFreeCardData = prefs.getGenericString("FREE_CARD_RESOLUTION_DATA");
            String savedFreeCardDataAfterUpdate = prefs.getGenericString("FREE_CARD_RESOLUTION_DATA_UPDATED");

            if (TarotUtils.Companion.isNetworkAvailable(activity) && userToken == null) {
                runOnWorkerThread();
            }

            // Text saved at payment time takes precedence over the originally stored free-card
            // text; both are stored as HTML and rendered with Html.fromHtml.
            if (!TextUtils.isEmpty(savedFreeCardDataAfterUpdate))
                freeResolutionField.setText(Html.fromHtml(savedFreeCardDataAfterUpdate));
            else if (!TextUtils.isEmpty(savedFreeCardData))
                freeResolutionField.setText(Html.fromHtml(savedFreeCardData));

            // TouchFocusListener is attached with the argument 2.
            freeResolutionField.setOnTouchListener(new TouchFocusListener(2));

            // A filled free-resolution field is locked and the edit button shown; an empty one
            // stays editable and the button is hidden. The edit button opens the confirmation
            // dialog in onClick.
            String resolutionData = freeResolutionField.getText().toString().trim();
            if (TextUtils.isEmpty(resolutionData)) {
                freeResolutionField.setFocusable(true);
                freeResolutionField.setEnabled(true);
                freeResolutionField.setCursorVisible(true);
                freeResolutionField.setFocusableInTouchMode(true);
                editResolutionButton.setVisibility(View.GONE);
            } else {
                freeResolutionField.setFocusable(false);
                freeResolutionField.setEnabled(false);
                freeResolutionField.setCursorVisible(false);
                freeResolutionField.setFocusableInTouchMode(false);
                editResolutionButton.setVisibility(View.VISIBLE);
            }

        } catch (Exception localException1) {
            localException1.printStackTrace();
        }
    }

    /**
     * Sizes are integer pixels from measureScreen, multiplied before dividing. On a 1000 x 2000 px
     * screen, card frames get height 600, covers 230 wide by 420 high, and card images 300 by 600.
     * Called before measureScreen, every size would be 0.
     */
    public final void adjustLayoutSizes() {
        LinearLayout.LayoutParams frameLayoutParams = (LinearLayout.LayoutParams) expertCardLayout.getLayoutParams();
        frameLayoutParams.height = screenHeight8 * 30 / 100;
        expertCardLayout.setLayoutParams(frameLayoutParams);

        LinearLayout.LayoutParams numerologyFrameLayoutParams = (LinearLayout.LayoutParams) tarotCardLayout.getLayoutParams();
        numerologyFrameLayoutParams.height = screenHeight8 * 30 / 100;
        tarotCardLayout.setLayoutParams(numerologyFrameLayoutParams);

        // A failure while sizing the cover flows is printed, and the card image sizing below still
        // runs.
        try {

            tarotCoverFlow.setCoverHeight(screenHeight8 * 21 / 100);
            tarotCoverFlow.setCoverWidth(screenWidth6 * 23 / 100);

            expertCoverFlow.setCoverHeight(screenHeight8 * 21 / 100);
            expertCoverFlow.setCoverWidth(screenWidth6 * 23 / 100);

        } catch (Exception e) {
            e.printStackTrace();
        }

        RelativeLayout.LayoutParams cardImageLayoutParams = (RelativeLayout.LayoutParams) expertCardImage.getLayoutParams();
        cardImageLayoutParams.width = screenWidth6 * 30 / 100;
        cardImageLayoutParams.height = screenHeight8 * 30 / 100;
        expertCardImage.setLayoutParams(cardImageLayoutParams);

        RelativeLayout.LayoutParams cardImageLayoutParams1 = (RelativeLayout.LayoutParams) tarotCardImage.getLayoutParams();
        cardImageLayoutParams1.width = screenWidth6 * 30 / 100;
        cardImageLayoutParams1.height = screenHeight8 * 30 / 100;
        tarotCardImage.setLayoutParams(cardImageLayoutParams1);

    }

    /**
     * Price callback: hides the progress dialog and redraws the button text from the plans now
     * available.
     */
    @Override
    public final void onProductPriceLoaded() {
        TarotUtils.hideProgressDialog();
        updatePriceDisplay();
    }

    /**
     * Three cases. Online with plans, it first runs proceedWithPayment to fill planValue,
     * grossValue and currencyCode, then labels the buttons. Online without plans, it uses prices
     * and currency saved in preferences. Offline, it shows a fixed dollar price. Because
     * proceedWithPayment also acts on paymentGatewayId, a chosen gateway continues into payment
     * here; on first setup the id is still 0, so only the plan fields are filled.
     */
    public final void updatePriceDisplay() {
        String savedResolutionOfferPrice = prefs.getGenericString("PRICE_RESOLUTION");
        String resolutionOfferPrice = prefs.getGenericString("PRICE_RESOLUTION_OFFER");

        if (TarotUtils.Companion.isNetworkAvailable(activity)) {
            if (planList != null && planList.size() != 0) {
                proceedWithPayment();

                // In the offer flow the expert button shows grossValue, and the tarot button shows
                // grossValue as the original price over planValue as the offer price.
                if (this.isResolutionOffer) {
                    offerTextView.setVisibility(View.VISIBLE);
                    expertPayButton.setText(Html.fromHtml(String.format(getString(R.string.str_ask_now_price), String.valueOf(grossValue))) + " " + currencyCode);
                    tarotPayButton.setText(Html.fromHtml(getString(R.string.original_price, currencyCode + " " + grossValue) + "<br/>" + getString(R.string.offer_price, currencyCode + " " + planValue)));
                } else {
                    offerTextView.setVisibility(View.GONE);
                    tarotPayButton.setText(Html.fromHtml(getString(R.string.str_find_now_price, currencyCode, String.valueOf(planValue))));
                }
            } else {
                // Without plans, the currency and both prices come from earlier saved preference
                // values.
                currencyCode = prefs.getGenericString("CURRENCY_CODE");
                if (this.isResolutionOffer) {
                    offerTextView.setVisibility(View.VISIBLE);
                    expertPayButton.setText(Html.fromHtml(String.format(getString(R.string.str_ask_now_price), savedResolutionOfferPrice)) + " " + currencyCode);
                    tarotPayButton.setText(Html.fromHtml(getString(R.string.original_price, currencyCode + " " + savedResolutionOfferPrice) + "<br/>" + getString(R.string.offer_price, currencyCode + " " + resolutionOfferPrice)));

                } else {
                    offerTextView.setVisibility(View.GONE);
                    tarotPayButton.setText(Html.fromHtml(getString(R.string.str_find_now_price, currencyCode, savedResolutionOfferPrice)));
                }
            }
        } else {
            offerTextView.setVisibility(View.GONE);
            tarotPayButton.setText(getString(R.string.str_get_report) + " $ " + 9.99);
        }

        TarotUtils.Companion.hideKeyboard(this);
    }

    // Picks the matching plan, then continues with the currently selected payment gateway.
    public final void proceedWithPayment() {
        // Each plan overwrites currencyCode, so it ends as the last plan's currency, and among
        // plans of the wanted kind the last one wins. For plans [regular 9.99, offer 4.99] with
        // isResolutionOffer false, planValue and grossValue both become 9.99.
        for (int i = 0; i < planList.size(); i++) {
            currencyCode = ((TransCodePlan) planList.get(i)).getCurrency();
            if (this.isResolutionOffer) {
                if (Boolean.TRUE.equals(((TransCodePlan) planList.get(i)).getIsOfferPlan())) {
                    this.planValue = ((TransCodePlan) planList.get(i)).getPlanValue();
                    this.planId = ((TransCodePlan) planList.get(i)).getId();
                    this.grossValue = ((TransCodePlan) planList.get(i)).getGrossValue();
                    this.productName = ((TransCodePlan) planList.get(i)).getPlanCode();
                }
            } else {
                if (!Boolean.TRUE.equals(((TransCodePlan) planList.get(i)).getIsOfferPlan())) {
                    this.planValue = ((TransCodePlan) planList.get(i)).getPlanValue();
                    this.grossValue = ((TransCodePlan) planList.get(i)).getPlanValue();
                    this.planId = ((TransCodePlan) planList.get(i)).getId();
                    this.productName = ((TransCodePlan) planList.get(i)).getPlanCode();
                }

            }
        }

        // Gateway 1 requests a Razorpay order for planValue and planId with the tarot email field;
        // onPayIntentCreated in this class reads an order id, key and amount and opens checkout.
        if (paymentGatewayId == 1) {
            razorPayCreateIntentApi(this, activity, 0, trackingChannel, referrerSource, trackingMedium, tarotEmailField, this.planValue, this.planId, TransCode.Resolution.getVal(), screenName);
        } else if (paymentGatewayId == 3) {
            // Gateway 3 uses the saved currency and opens a new billing connection;
            // BillingConnectionListener runs the product queries once setup finishes.
            currencyCode = prefs.getGenericString("CURRENCY_CODE");
            initBillingClient();
        } else if (paymentGatewayId == 2) {
            if (resolutionType == 1) {
                customerEmail = expertEmailField.getText().toString().trim();
                customerName = expertNameField.getText().toString().trim();
                dateOfBirth = expertDobView.getText().toString().trim();
                concernText = expertConcernField.getText().toString().trim();
                freeResolutionText = "";
            } else {
                customerEmail = tarotEmailField.getText().toString().trim();
                customerName = tarotNameField.getText().toString().trim();
                dateOfBirth = tarotDobView.getText().toString().trim();
                concernText = tarotConcernField.getText().toString().trim();
                freeResolutionText = freeResolutionField.getText().toString().trim();
                prefs.saveGenericString("FREE_CARD_RESOLUTION_DATA_UPDATED", "" + freeResolutionField.getText().toString().trim());
                // A free card id of 0 is sent as -1, and a null card name or resolution text is
                // sent as an empty string.
                if (freeTarotCardId == 0)
                    freeTarotCardId = -1;

                if (TextUtils.isEmpty(freeCardName))
                    freeCardName = "";


                if (TextUtils.isEmpty(freeResolutionText))
                    freeResolutionText = "";
            }

            Intent intent = new Intent(this, StripePaymentGatwayActivity.class);
            intent.putExtra("planValue", planValue);
            intent.putExtra("planId", planId);
            intent.putExtra("grossValue", grossValue);
            intent.putExtra("productName", productName);
            intent.putExtra("reportId", 0);
            intent.putExtra("screenName", screenName);
            intent.putExtra("cureencyCode", currencyCode);
            intent.putExtra("name", customerName);
            intent.putExtra("email", customerEmail);
            intent.putExtra("actionType", OperationType.Resolution.getOpType());
            intent.putExtra("transCode", TransCode.Resolution.getVal());
            intent.putExtra("resolutionType", resolutionType);
            intent.putExtra("freecardrandomno", freeCardRandomNumber);
            intent.putExtra("freetarotcardid", freeTarotCardId);
            intent.putExtra("freetarotcardname", freeCardName);
            intent.putExtra("freeResolution", freeResolutionText);
            intent.putExtra("cardNo", cardNumber);

            intent.putExtra("dob", dateOfBirth);
            intent.putExtra("concern", concernText);
            intent.putExtra("cardName", cardName);
            // This screen finishes after starting the payment activity, so the request is not
            // submitted from here on this path.
            startActivity(intent);
            finish();
        }

        // Closes the chooser after every branch, including unknown gateway ids.
        hideGatewaySelector();
    }


    /**
     * Builds 22 Game entries labelled "1" to "22"; handleIntentExtras passes them to
     * CoverFlowAdapter for the visible carousel.
     */
    public final void loadGames() {

        games = new ArrayList<Game>();
        for (int i = 1; i <= 22; i++) {
            games.add(new Game("" + i));
        }
    }

    /**
     * Shows the picked card image and name from cardNumber, hides the carousel and prompt, and
     * clears errors on both forms. A cardNumber outside cardNames or without a card_ drawable
     * throws, which is only printed.
     */
    public final void showExpertSelectedCard() {
        try {
            expertCardImage.setImageDrawable(getCardDrawable("card_" + cardNumber));
            expertCardImage.setVisibility(View.VISIBLE);
            expertCardNameView.setText("" + cardNames[cardNumber]);
            expertCardNameView.setVisibility(View.VISIBLE);
            expertPickCardView.setVisibility(View.GONE);
            findViewById(R.id.coverflow_expert).setVisibility(View.GONE);
            tarotEmailField.setError(null);
            expertEmailField.setError(null);
            expertConcernField.setError(null);
            tarotDobView.setError(null);
            expertDobView.setError(null);
            expertNameField.setError(null);
            tarotNameField.setError(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same display switch for the tarot form, but without clearing field errors.
     */
    public final void showTarotSelectedCard() {
        try {
            tarotCardImage.setImageDrawable(getCardDrawable("card_" + cardNumber));
            tarotCardNameView.setVisibility(View.VISIBLE);
            tarotCardNameView.setText("" + cardNames[cardNumber]);
            tarotPickCardView.setVisibility(View.GONE);
            tarotCardImage.setVisibility(View.VISIBLE);
            tarotCoverFlow.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        Dialog dialog;
        switch (view.getId()) {
            case R.id.ivCancelPayment:
                hideGatewaySelector();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.btn_pay_tarot:
            case R.id.rlPay:
                if (SystemClock.elapsedRealtime() - lastClickTime < 2500L) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                validateAndSubmit(2);
                break;

            case R.id.btn_pay_expert:
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                validateAndSubmit(1);
                break;

            case R.id.tv_dob_numerotarot:
                if (SystemClock.elapsedRealtime() - lastClickTime < 2500L) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                showDatePicker(2);
                break;

            case R.id.tv_dob_expert:
                if (SystemClock.elapsedRealtime() - lastClickTime < 2500L) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                showDatePicker(1);
                break;

            // Shows a full-screen yes/no dialog that cannot be cancelled or dismissed by an
            // outside tap; yes and no get EditTextLockToggleListener with 0 and 1.
            case R.id.iv_edit_resolution:
                dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                if (dialog.getWindow() != null) {
                    // Color 0 is fully transparent, so only the dialog layout's own content shows.
                    dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                }
                dialog.setContentView(R.layout.common_dialog_lay);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);

                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setGravity(Gravity.CENTER);

                TextView messageDialogTextView = dialog.findViewById(R.id.dialog_msg);
                messageDialogTextView.setText(getString(R.string.str_edit_reolstion));
                dialog.findViewById(R.id.btn_login).setVisibility(View.VISIBLE);
                ((TextView) dialog.findViewById(R.id.btn_login)).setText(getString(R.string.str_no));
                ((TextView) dialog.findViewById(R.id.btn_ok)).setText(getString(R.string.str_yes));

                dialog.findViewById(R.id.btn_ok).setOnClickListener(new EditTextLockToggleListener(this, dialog, 0));
                dialog.findViewById(R.id.btn_login).setOnClickListener(new EditTextLockToggleListener(this, dialog, 1));

                dialog.show();
                break;

            default:
                break;
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resolution_plan_purchesh);
        initializeScreen(getIntent());
        readingViewModel = new ViewModelProvider(this).get(GetReadingViewModel.class);
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (androidx.activity.result.ActivityResultCallback) new ActivityResultDispatcher(this, 0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (billingClient10 != null && billingClient10.isReady()) {
            billingClient10.endConnection();
        }
    }

    @Override
    public final void onNewIntent(Intent paramIntent) {
        super.onNewIntent(paramIntent);
        initializeScreen(paramIntent);
    }

    @Override
    public final void onPaymentError2(int result) {
        if (result == 200) {
            paymentStatus = "processed";
            amountText = String.valueOf(this.planValue);
            transactionId = orderId;
            transCodeName = TransCode.Resolution.name();

            thankYouTitle = getString(R.string.str_thank_you_report);
            gladToServeMessage = getString(R.string.str_glad_to_serve);
            thankYouMessage = getString(R.string.astro_thank_you_msg);
            successTitle = getString(R.string.str_toolbar_payment_success);
            paymentStatus = "processed";
            amountText = String.valueOf(this.planValue);
            transactionId = orderId;
            thankYouTitle = getString(R.string.str_thank_you_report);
            gladToServeMessage = getString(R.string.str_glad_to_serve);
            thankYouMessage = getString(R.string.astro_thank_you_msg);
            successTitle = getString(R.string.str_toolbar_payment_success);
            this.purchaseTime = 0L;
            this.transCodeName = TransCode.Resolution.name();
            this.purchaseToken = "";
            // This path sends an empty purchase token and purchase time 0, with the gateway order
            // id as the transaction id.
            submitResolutionRequest(this.purchaseTime, this.transactionId, this.transCodeName, "", true);

        }

    }

    @Override
    public final void onPaymentSuccess(String razorpayPaymentID) {
        TarotUtils.logDebug("" + logTag, " RAZORPAY onPaymentSuccess");
        TarotUtils.hideProgressDialog();

        showPendingStatusDialog(activity, orderId, razorPayKeyId, paymentReceipt, this);
    }

    @Override
    public final void onPaymentError(int i, String s) {
        TarotUtils.hideProgressDialog();
        TarotUtils.logDebug("" + logTag, " RAZORPAY onPaymentError:" + s);
        paymentErrorMessage = getResources().getString(R.string.payment_canceled_chat);
        Toast.makeText(this, "Error Code : " + i + "  Error : " + paymentErrorMessage, Toast.LENGTH_SHORT).show();

        AppController.logBuilder.append("\nonPaymentError of RazorPay Payment Gateway---> " + paymentErrorMessage);
        SharedPrefUtil.getInstance(this).saveOrderTracking(this, AppController.debugBuilder);
        SharedPrefUtil.getInstance(this).saveOrderTracking(this, AppController.logBuilder);
        trackPaymentEvent("Razorpay", paymentErrorMessage);
    }

    @Override
    public final void onResume() {
        if (Constant.pendingOpType == OperationType.Resolution.getOpType()) {
            proceedToPay();
            Constant.pendingOpType = 0;
        }

        super.onResume();
    }

    @Override
    public final void onEmailVerified(boolean paramBoolean) {
        if (paramBoolean) {
            if (prefs.isLoggedIn()) {
                proceedToPay();
            } else {
                Constant.pendingOpType = OperationType.Resolution.getOpType();
                Intent localIntent = TarotUtils.Companion.getLoginIntent(this);
                activityResultLauncher.launch(localIntent, null);
            }
        } else {
            ParentAdActivity.showSnackbar(scrollView, getString(R.string.something_wrong_please_try_again));
        }
        CleverTapCustomEvents.Companion.getInstance(this).trackAstroReport(resolutionId, "Resolution");
    }

    @Override
    public final void onProductPriceFailed() {
        TarotUtils.hideProgressDialog();
        if (!retried) {
            retried = true;
            updatePriceDisplay();
        } else {
            showToast(getString(R.string.something_wrong_please_try_again));
        }
    }

    @Override
    public final void onPaymentSuccess2() {
        TarotUtils.hideProgressDialog();
    }

    /**
     * Looks up a drawable by resource name, such as card_5. An unknown name gives id 0, and
     * getDrawable then throws, which both callers catch.
     */
    public final Drawable getCardDrawable(String paramString) {
        int id = getApplicationContext().getResources().getIdentifier(paramString, "drawable", getApplicationContext().getPackageName());
        return activity.getResources().getDrawable(id, activity.getTheme());
    }

    /**
     * Finds the views, creates prefs, and reads tracking values from referInfoAndTracking, the
     * cached plans and the gateway list. An exception partway leaves later fields null and is only
     * printed.
     */
    public final void initViews() {
        try {
            activity = this;
            SharedPrefUtil sharedPrefUtil = SharedPrefUtil.getInstance(this);
            languageCode = sharedPrefUtil.getSelectedLanguage(activity);
            prefs = new SharedPrefUtil(activity);

            offerTextView = findViewById(R.id.txtOffer);
            payLayout = findViewById(R.id.rlPay);
            scrollView = findViewById(R.id.svMain);

            discountCheckbox = findViewById(R.id.checkbox_discount_applied);
            RelativeLayout bottomLayout = findViewById(R.id.payment_bottom_lay);
            backButton = findViewById(R.id.iv_back);
            menuButton = findViewById(R.id.menu);
            TextView titleView = findViewById(com.razorpay.R.id.title);
            RelativeLayout netLayout = findViewById(R.id.net_layout);

            RelativeLayout relativeLayout3 = findViewById(R.id.progress_lay);

            expertPayButton = findViewById(R.id.btn_pay_expert);
            tarotPayButton = findViewById(R.id.btn_pay_tarot);

            expertLayout = findViewById(R.id.layout_expert_view);
            tarotNumeroLayout = findViewById(R.id.layout_tarotnumero_view);

            expertCoverFlow = findViewById(R.id.coverflow_expert);
            tarotCoverFlow = findViewById(R.id.coverflow_numerotarot);

            expertCardLayout = findViewById(R.id.card_layout_expert);
            tarotCardLayout = findViewById(R.id.card_layout_tarotnumero);

            expertCardImage = findViewById(R.id.iv_card_expert);
            tarotCardImage = findViewById(R.id.iv_card_numerotarot);
            cardNames = activity.getResources().getStringArray(R.array.cardnamearray);

            expertEmailField = findViewById(R.id.et_email_expert);
            tarotEmailField = findViewById(R.id.et_email_numerotarot);
            expertConcernField = findViewById(R.id.et_concern_expert);

            expertDobView = findViewById(R.id.tv_dob_expert);
            tarotDobView = findViewById(R.id.tv_dob_numerotarot);

            titleView.setText(getString(R.string.str_resolution));

            expertCardNameView = findViewById(R.id.cardname_expert);
            expertPickCardView = findViewById(R.id.tv_pick_one_card_expert);
            tarotPickCardView = findViewById(R.id.tv_pick_one_card_tarot);
            tarotCardNameView = findViewById(R.id.cardname_tarotguide);
            tarotNameField = findViewById(R.id.et_name_numerotarott);
            expertNameField = findViewById(R.id.et_name_expert);
            freeResolutionField = findViewById(R.id.et_free_resolution_numerotarot);
            tarotConcernField = findViewById(R.id.et_concern_numerotarot);
            paymentGatewayList = findViewById(R.id.rvPaymentGateway);
            selectCardLayout = findViewById(R.id.selectCardLay);
            mainLayout = findViewById(R.id.llMain);
            selectPaymentLayout = findViewById(R.id.select_payment_lay);
            cancelPaymentButton = findViewById(R.id.ivCancelPayment);
            // Tracking values come from referInfoAndTracking and are later sent with analytics
            // events and the resolution request.
            trackingChannel = referInfoAndTracking.getUtmContent();
            referrerSource = referInfoAndTracking.getUtmSource();
            trackingCampaign = referInfoAndTracking.getUtmCampaign();
            trackingMedium = referInfoAndTracking.getUtmMedium();

            backButton.setVisibility(View.VISIBLE);
            menuButton.setVisibility(View.GONE);


            if (prefs.getCountryCode(activity) != null)
                if (prefs.getCountryCode(activity).equals("IN")) {
                    activity.getString(R.string.Rs);
                }


            // planList keeps its empty default when no plans are cached for the resolution trans
            // code.
            if (TarotUtils.Companion.getCategoryList(String.valueOf(TransCode.Resolution.getVal())) != null)
                planList = TarotUtils.Companion.getCategoryList(String.valueOf(TransCode.Resolution.getVal()));

            PaymentGateWay paymentGateway = AppController.paymentGateway;
            // gatewayItems keeps its empty default when AppController.paymentGateway is null.
            if (paymentGateway != null)
                gatewayItems = paymentGateway.gateways;

            paymentGatewayList.setVisibility(View.VISIBLE);
            if (gatewayItems != null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                paymentGatewayList.setLayoutManager(layoutManager);
                // Tapping a gateway stores its type and continues straight into
                // proceedWithPayment.
                AdapterPaymentGateway adapterPaymentGateway = new AdapterPaymentGateway(this, gatewayItems, (position, itemView) -> {
                    paymentGatewayId = ((GatewayItem) gatewayItems.get(position)).gatewayType;
                    proceedWithPayment();

                });
                paymentGatewayList.setAdapter(adapterPaymentGateway);
            }

            editResolutionButton = findViewById(R.id.iv_edit_resolution);

            AppPref.getBooleanPref(activity, "is_logged_in");
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    /**
     * RESOLUTION_TYPE chooses which form is visible and which carousel gets the 22 cards and a
     * PlanItemClickListener (0 for expert, 1 for tarot). Without that extra, neither carousel is
     * filled and resolutionType keeps its previous value.
     */
    public final void handleIntentExtras(Intent paramIntent) {

        if (paramIntent != null && paramIntent.hasExtra("RESOLUTION_TYPE")) {
            resolutionType = paramIntent.getIntExtra("RESOLUTION_TYPE", 1);
            if (resolutionType == 1) {
                expertLayout.setVisibility(View.VISIBLE);
                tarotNumeroLayout.setVisibility(View.GONE);

                loadGames();
                try {
                    CoverFlowAdapter adapter = null;
                    if (games != null && !games.isEmpty())
                        adapter = new CoverFlowAdapter(this, games);
                    if (adapter != null) {
                        expertCoverFlow.setAdapter(adapter);
                        expertCoverFlow.setOnItemClickListener(new PlanItemClickListener(this, 0));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                expertLayout.setVisibility(View.GONE);
                tarotNumeroLayout.setVisibility(View.VISIBLE);
                loadGames();
                try {
                    CoverFlowAdapter adapter = null;
                    if (games != null && !games.isEmpty())
                        adapter = new CoverFlowAdapter(this, games);
                    if (adapter != null) {
                        tarotCoverFlow.setAdapter(adapter);
                        tarotCoverFlow.setOnItemClickListener(new PlanItemClickListener(this, 1));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        if (paramIntent != null && paramIntent.hasExtra("post_order_screen_from")) {
            screenName = paramIntent.getStringExtra("post_order_screen_from");
        }

        if (paramIntent != null && paramIntent.hasExtra("resolution_offer")) {
            isResolutionOffer = paramIntent.getBooleanExtra("resolution_offer", false);
        }

        if (paramIntent != null && paramIntent.hasExtra("fb_notify_home")) {
            paramIntent.getBooleanExtra("fb_notify_home", false);
        }

        if (paramIntent != null && paramIntent.hasExtra("fb_notify_home_free")) {
            paramIntent.getBooleanExtra("fb_notify_home_free", false);
        }

        // fb_notification only triggers an analytics event log.
        if (paramIntent != null && paramIntent.hasExtra("fb_notification")) {
            paramIntent.getBooleanExtra("fb_notification", false);

            TarotUtils.logFirebaseEventWithDefaults(activity, "TLA_fb_Reso_Plan");

        }

        if (isResolutionOffer) {
            discountCheckbox.setVisibility(View.GONE);
        } else {
            discountCheckbox.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces transPlans with the result of randomUniqueInts(1, 1, 22); both language branches
     * make the same call.
     */
    public final void loadGatewayPlans() {
        if (transPlans != null && transPlans.size() > 0) transPlans.clear();

        transPlans = new ArrayList();

        if (languageCode.equalsIgnoreCase("de") || languageCode.equalsIgnoreCase("fr") || languageCode.equalsIgnoreCase("ru")) {
            transPlans = ParentAdActivity.randomUniqueInts(1, 1, 22);
        } else {
            transPlans = ParentAdActivity.randomUniqueInts(1, 1, 22);

        }

        Objects.toString(transPlans);
    }

    @Override
    public final void onPayIntentCreated(CreatePayIntentForReportResult response) {
        orderId = response.getUser().getOrderid();
        razorPayKeyId = response.getUser().getGatewaykeys().getKey();
        // Passed on to the pending-status check with the key, as the gateway secret.
        paymentReceipt = response.getUser().getGatewaykeys().getSecret();

        long amount = response.getUser().getAmount().intValue();
        String key = response.getUser().getGatewaykeys().getKey();
        String currency = response.getUser().getCurrency();

        razorPaySetData(amount, key, currency);
    }

    /**
     * Builds the checkout options: app name, screenName as description, theme colour, currency,
     * amount and order id, plus phone and email prefill only when stored values are non-empty. A
     * failure hides the progress dialog and is printed.
     */
    protected void razorPaySetData(long amount, String key, String currency) {
        TarotUtils.logDebug("" + logTag, "razorPaySetData");
        Checkout razorPayCheckout = new Checkout();
        razorPayCheckout.setKeyID(key);
        razorPayCheckout.setImage(R.drawable.new_sp_logo);

        final JSONObject object = new JSONObject();

        try {
            object.put("name", getString(com.razorpay.R.string.app_name));
            object.put("description", screenName);
            object.put("theme.color", "#110228");
            object.put("currency", currency);
            object.put("amount", amount);

            // The phone number is sent as the calling code followed by the number.
            if (prefs.getMobileNumber(activity) != null && !prefs.getMobileNumber(activity).equalsIgnoreCase(""))
                object.put("prefill.contact", prefs.getCallingCode(activity) + prefs.getMobileNumber(activity));
            if (prefs.getUserEmail(activity) != null && !prefs.getUserEmail(activity).equalsIgnoreCase(""))
                object.put("prefill.email", prefs.getUserEmail(activity));
            object.put("order_id", orderId);
            razorPayCheckout.open(this, object);
        } catch (Exception e) {
            TarotUtils.hideProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Reads the free card's random number, name and id from preferences; they go into the request
     * and payment extras as read, apart from the tarot-flow replacements for id 0 and null name.
     */
    public final void loadFreeCardData() {
        freeCardRandomNumber = prefs.getGenericInt("FREE_CARD_RANDOM_NUMBER");
        freeCardName = prefs.getGenericString("FREE_CARD_NAME");
        freeTarotCardId = prefs.getGenericInt("FREE_CARD_NUMBER");
        prefs.getGenericString("FREE_CARD_RESOLUTION_DATA");
    }

    /**
     * Online with plans, a single gateway continues at once, while zero or several gateways show
     * the chooser with the form dimmed to 0.2 alpha. Online without plans, it goes straight to the
     * billing client. Offline, it shows a snackbar.
     */
    public final void proceedToPay() {

        if (TarotUtils.Companion.isNetworkAvailable(activity)) {
            if (planList != null && planList.size() != 0) {

                if (gatewayItems.size() == 1) {
                    paymentGatewayId = ((GatewayItem) gatewayItems.get(0)).gatewayType;
                    proceedWithPayment();
                } else {

                    Animation animation = AnimationUtils.loadAnimation(activity, R.anim.card_slide_up);
                    selectCardLayout.startAnimation(animation);
                    selectPaymentLayout.setVisibility(View.VISIBLE);
                    mainLayout.setAlpha(0.2F);
                }
            } else {
                initBillingClient();
            }


        } else {
            ParentAdActivity.showSnackbar(scrollView, getString(R.string.noConnectionError));
        }
    }

    /**
     * If the window service is missing, the metrics stay zero, and every size derived in
     * adjustLayoutSizes becomes 0.
     */
    public final void measureScreen() {
        displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        screenHeight8 = displayMetrics.heightPixels;
        screenWidth6 = displayMetrics.widthPixels;
    }

    /**
     * Final step of a completed payment. It re-reads the form for resolutionType, gathers tracking
     * values, the user id, device id and amount, and posts a ResolutionRequest; ResultObserver
     * handles the reply. The boolean argument only decides whether a progress dialog is shown.
     */
    public final void submitResolutionRequest(long purchaseTime, String transactionId, String transCodeName, String purchaseToken, boolean paymentStatus) {
        countryCode = prefs.getCountryCode(activity);
        String versionName = appVersion = "13.42";

        // Same field selection as the payment-activity branch: the expert form sends no free
        // resolution, while the tarot form also saves its edited text for the next setup.
        if (resolutionType == 1) {
            customerEmail = expertEmailField.getText().toString().trim();
            customerName = expertNameField.getText().toString().trim();
            dateOfBirth = expertDobView.getText().toString().trim();
            concernText = expertConcernField.getText().toString().trim();
            freeResolutionText = "";
        } else {
            customerEmail = tarotEmailField.getText().toString().trim();
            customerName = tarotNameField.getText().toString().trim();
            dateOfBirth = tarotDobView.getText().toString().trim();
            concernText = tarotConcernField.getText().toString().trim();
            freeResolutionText = freeResolutionField.getText().toString().trim();
            prefs.saveGenericString("FREE_CARD_RESOLUTION_DATA_UPDATED", "" + freeResolutionField.getText().toString().trim());
            if (freeTarotCardId == 0)
                freeTarotCardId = -1;
            if (TextUtils.isEmpty(freeCardName))
                freeCardName = "";
            if (TextUtils.isEmpty(freeResolutionText))
                freeResolutionText = "";
        }

        // Locals copy the fields just refreshed so the constructor call below reads one consistent
        // set of values.
        int cardNumber = this.cardNumber;
        String cardName = this.cardName;
        String dateOfBirth = this.dateOfBirth;
        String emailAddress = customerEmail;

        // Commas become dots so text like "9,99" parses to 9.99. Text that is empty or not numeric
        // throws here, before any request is built.
        double amount = Double.parseDouble(amountText.replace(",", "."));

        if (paymentStatus) {
            TarotUtils.showProgressDialog(activity, getString(R.string.please_wait));
        }

        SharedPreferences sharedPreferences = getSharedPreferences("Dashaspeaks", 0);

        // User id from the Dashaspeaks preferences, or 0 when none is stored.
        int userId = sharedPreferences.getInt("user_id", 0);

        // Argument order must match the ResolutionRequest constructor; the fixed 10, 0, 0L and
        // null values are passed unchanged on every call.
        ResolutionRequest request = new ResolutionRequest(
                userId,
                concernText,
                versionName,
                transactionId,
                cardNumber,
                customerName,
                cardName,
                dateOfBirth,
                resolutionType,
                countryCode,
                10,
                userToken,
                emailAddress,
                getGetAndroidDeviceID(),
                referrerSource,
                trackingMedium,
                trackingChannel,
                trackingCampaign,
                currencyCode,
                transCodeName,
                screenName,
                amount,
                null,
                purchaseToken,
                0,
                purchaseTime,
                0L,
                0L,
                freeTarotCardId,
                freeCardName,
                freeCardRandomNumber,
                freeResolutionText
        );
        // The observer is bound to this activity's lifecycle, so the reply is delivered only while
        // the screen is alive.
        readingViewModel.requestResolution(request).observe(this, new ResultObserver(this, 0));
    }

    /**
     * Builds a client that reports purchases to purchasesUpdatedListener and allows pending
     * purchases, then connects; BillingConnectionListener continues once setup finishes.
     */
    public final void initBillingClient() {
        BillingClient.Builder builder = BillingClient.newBuilder(this);
        builder.enablePendingPurchases();
        builder.setListener(purchasesUpdatedListener);
        billingClient10 = builder.build();
        billingClient10.startConnection(new BillingConnectionListener(this));
    }


    /**
     * Only the first purchase in the list is used, and its first product id becomes productName.
     * On OK, it saves the token, shows progress, acknowledges the purchase when needed and sets
     * the thank-you texts; a null list under OK is reported as a cancel. Cancel only toasts, while
     * the listed errors toast and record a failed event. Afterwards the connection is ended if
     * still ready, and exceptions are printed.
     */
    public final PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public final void onPurchasesUpdated(BillingResult responseCode, List purchases) {
            try {
                if (purchases != null) {
                    productName = (String) ((Purchase) purchases.get(0)).getSkus().get(0);
                    ((Purchase) purchases.get(0)).getOrderId();
                    ((Purchase) purchases.get(0)).getPurchaseToken();
                    ((Purchase) purchases.get(0)).getOriginalJson();
                }

                InAppErrorCodes inappErrorCodes = InAppErrorCodes.forValue(responseCode.getResponseCode());

                switch (inappErrorCodes) {
                    case BILLING_RESPONSE_RESULT_OK:

                        if (purchases != null) {
                            // The last token is saved under RESOLUTIONS_LAST_TOKEN before
                            // acknowledging.
                            prefs.saveGenericString("RESOLUTIONS_LAST_TOKEN", ((Purchase) purchases.get(0)).getPurchaseToken());
                            TarotUtils.showProgressDialog(activity, getString(R.string.please_wait));
                            Purchase purchase = (Purchase) purchases.get(0);
                            // An already acknowledged purchase skips the acknowledge call but
                            // still gets the success texts and processed status.
                            if (!purchase.isAcknowledged()) {
                                AcknowledgePurchaseParams.Builder build = AcknowledgePurchaseParams.newBuilder();
                                build.setPurchaseToken(purchase.getPurchaseToken());
                                AcknowledgePurchaseParams acknowledgePurchaseParams = build.build();
                                AcknowledgePurchaseListener acknowledgePurchaseListener = new AcknowledgePurchaseListener(ResolutionPlanPurchesh.this, purchase);
                                billingClient10.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseListener);
                            }
                            thankYouTitle = getString(R.string.str_thank_you_report);
                            gladToServeMessage = getString(R.string.str_glad_to_serve);
                            thankYouMessage = getString(R.string.resolution_thank_you_msg);
                            successTitle = getString(R.string.str_toolbar_payment_success);
                            paymentStatus = "processed";
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.str_payment_failure), Toast.LENGTH_SHORT).show();
                            trackPaymentEvent("In-app", "Payment cancelled by user");
                        }
                        break;
                    // User cancel shows a toast only, with no failure event.
                    case BILLING_RESPONSE_RESULT_USER_CANCELED:
                        Toast.makeText(activity, activity.getString(R.string.payment_canceled_chat), Toast.LENGTH_SHORT).show();
                        break;
                    case BILLING_RESPONSE_RESULT_ERROR:
                    case BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED:
                    case BILLING_RESPONSE_RESULT_DEVELOPER_ERROR:
                    case BILLING_RESPONSE_RESULT_FEATURE_NOT_SUPPORTED:
                    case BILLING_RESPONSE_RESULT_SERVICE_TIMEOUT:
                    case BILLING_RESPONSE_RESULT_ITEM_SERVICE_DISCONNECTED:
                    case BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE:
                    case BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED:
                    case BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE:
                    case BILLING_RESPONSE_RESULT_SERVICE_UNAVAILABLE:
                        Toast.makeText(activity, activity.getString(R.string.str_payment_failure), Toast.LENGTH_SHORT).show();
                        trackPaymentEvent("In-app", "Payment failed");
                        break;
                    default:
                        break;
                }

                // Ended in its own try, so a failure while closing cannot hide the result handling
                // above.
                try {
                    if (billingClient10 != null && billingClient10.isReady()) {
                        billingClient10.endConnection();
                    }
                } catch (Exception localException) {
                    localException.printStackTrace();
                }

            } catch (Exception localException) {
                localException.printStackTrace();
            }
        }
    };

    /**
     * Acts only while the chooser is showing: it hides the chooser, restores full form alpha and
     * sets the slide-down animation on the card layout.
     */
    public final void hideGatewaySelector() {
        if (selectPaymentLayout.getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.card_slide_down);
            selectCardLayout.setAnimation(animation);
            selectPaymentLayout.setVisibility(View.GONE);
            mainLayout.setAlpha(1.0F);
        }
    }

    /**
     * Emails start from the last logged email and are replaced by the stored user email when
     * logged in. The login_info JSON then fills names, birth date and email, each only when not
     * blank. A missing login_info or user throws, and initializeScreen then skips its later steps.
     */
    public final void prefillUserDetails() {
        String userEmail = prefs.getLastLoggedEmail(activity);
        expertEmailField.setText(userEmail);
        tarotEmailField.setText(userEmail);
        if (AppPref.getBooleanPref(activity, "is_logged_in")) {
            if (prefs.getUserEmail(activity) != null) {
                expertEmailField.setText(prefs.getUserEmail(activity));
                tarotEmailField.setText(prefs.getUserEmail(activity));
            }
        }
        if (AppPref.getBooleanPref(activity, "is_logged_in")) {
            AccountViewModel loginInfo = new com.google.gson.Gson().fromJson(AppPref.getStringPref(activity, "login_info"), AccountViewModel.class);

            // Only fill the fields when the stored value is not blank.
            String string = loginInfo.getUser().getDisplayName();
            // Scans for any non-whitespace code point, stepping by charCount so surrogate pairs
            // count as one: "   " leaves the field as is, while " a" fills it.
            int i = 0;
            while (i < string.length()) {
                int codePoint = string.codePointAt(i);

                if (!Character.isWhitespace(codePoint)) {
                    tarotNameField.setText(loginInfo.getUser().getDisplayName());

                    break;
                }
                i += Character.charCount(codePoint);
            }

            string = loginInfo.getUser().getDisplayName();
            i = 0;
            while (i < string.length()) {
                int codePoint = string.codePointAt(i);

                if (!Character.isWhitespace(codePoint)) {
                    expertNameField.setText(loginInfo.getUser().getDisplayName());

                    break;
                }
                i += Character.charCount(codePoint);
            }

            // A stored dob of 0 means none, so both birth-date views keep their text.
            if (loginInfo.getUser().getDob() != 0L) {
                String dob = Utils.formatDate(loginInfo.getUser().getDob(), DateFormatterEnum.DATE_PURCHASE_DEAL.getValue());
                expertDobView.setText(dob);
                tarotDobView.setText(dob);
            }

            String email = loginInfo.getUser().getEmail();
            i = 0;
            while (i < email.length()) {
                int codePoint = email.codePointAt(i);

                if (!Character.isWhitespace(codePoint)) {
                    expertEmailField.setText(loginInfo.getUser().getEmail());
                    tarotEmailField.setText(loginInfo.getUser().getEmail());
                    break;
                }
                i += Character.charCount(codePoint);
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure with a snackbar: card picked, name with a
     * letter left after removeVowels, birth date, and email present and valid; then concern for
     * the expert form (1), or free resolution and concern for the tarot form. Passing everything
     * while online calls verifyEmailApi with this activity as the callback.
     */
    public final void validateAndSubmit(int pickedCardViewType) {
        if (pickedCardViewType == 1) {
            // A GONE card image means no card has been picked yet, since only the show methods
            // make it visible.
            if (expertCardImage.getVisibility() == View.GONE) {
                ParentAdActivity.showSnackbar(scrollView, getString(R.string.select_your_card));
            } else if (removeVowels(expertNameField.getText().toString().trim()).length() < 1) {
                expertNameField.setFocusable(true);
                expertNameField.setFocusableInTouchMode(true);
                expertNameField.requestFocus();
                ParentAdActivity.showSnackbar(scrollView, getString(R.string.str_please_enter_valid_name));
            } else if (com.valmedor.util.ScreenHelpers.isEmpty(expertDobView)) {
                expertDobView.setFocusable(true);
                expertDobView.setFocusableInTouchMode(true);
                expertDobView.requestFocus();
                ParentAdActivity.showSnackbar(scrollView, getString(R.string.str_please_choose_dob));
            } else if (com.valmedor.util.ScreenHelpers.isEmpty(expertEmailField)) {
                ParentAdActivity.showSnackbar(scrollView, getString(R.string.str_enter_emial));
                expertEmailField.setFocusable(true);
                expertEmailField.requestFocus();
            } else if (!TarotUtils.Companion.isValidEmail(expertEmailField.getText().toString())) {
                ParentAdActivity.showSnackbar(scrollView, getString(R.string.str_enter_valid_email));
                expertEmailField.setFocusable(true);
                expertEmailField.requestFocus();
            } else if (TextUtils.isEmpty(expertConcernField.getText().toString().trim())) {
                ParentAdActivity.showSnackbar(scrollView, getString(R.string.str_please_enter_concern));
                expertConcernField.setFocusable(true);
                expertConcernField.requestFocus();
            } else {
                if (TarotUtils.Companion.isNetworkAvailable(activity)) {
                    verifyEmailApi(expertEmailField.getText().toString(), this, true);

                } else {
                    ParentAdActivity.showSnackbar(scrollView, getString(R.string.noConnectionError));
                }
            }
        } else {
            // The tarot branch repeats the checks with fewer focus changes and adds the
            // free-resolution check before the concern.
            if (tarotCardImage.getVisibility() == View.GONE) {
                ParentAdActivity.showSnackbar(scrollView, getString(R.string.select_your_card));
            } else if (removeVowels(tarotNameField.getText().toString().trim()).length() < 1) {
                tarotNameField.setFocusable(true);
                tarotNameField.setFocusableInTouchMode(true);
                ParentAdActivity.showSnackbar(scrollView, getString(R.string.str_please_enter_valid_name));
            } else if (com.valmedor.util.ScreenHelpers.isEmpty(tarotDobView)) {
                tarotDobView.setFocusableInTouchMode(true);
                ParentAdActivity.showSnackbar(scrollView, getString(R.string.str_please_choose_dob));
            } else if (com.valmedor.util.ScreenHelpers.isEmpty(tarotEmailField)) {
                ParentAdActivity.showSnackbar(scrollView, getString(R.string.str_enter_emial));
            } else if (!TarotUtils.Companion.isValidEmail(tarotEmailField.getText().toString())) {
                ParentAdActivity.showSnackbar(scrollView, getString(R.string.str_enter_valid_email));
            } else if (com.valmedor.util.ScreenHelpers.isEmpty(freeResolutionField)) {
                ParentAdActivity.showSnackbar(scrollView, getString(R.string.str_please_enter_resoltion));
            } else if (com.valmedor.util.ScreenHelpers.isEmpty(tarotConcernField)) {
                ParentAdActivity.showSnackbar(scrollView, getString(R.string.str_please_enter_concern));
            } else {
                if (TarotUtils.Companion.isNetworkAvailable(activity)) {
                    verifyEmailApi(tarotEmailField.getText().toString(), this, true);
                } else {
                    ParentAdActivity.showSnackbar(scrollView, getString(R.string.noConnectionError));
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back is routed to exitToHome instead of the default back behaviour.
        exitToHome(activity);
    }

    /**
     * On its first reply, whatever the billing result, it copies the time, order id, first product
     * id and token of the consumed purchase into the activity. It then posts a
     * PurchaseRefreshRunnable to the main thread after 200 ms. Later replies only log.
     */
    public static final class ConsumeListener implements com.android.billingclient.api.ConsumeResponseListener {
        public final ResolutionPlanPurchesh activity;
        public final Purchase purchase;

        public ConsumeListener(ResolutionPlanPurchesh activity, Purchase purchase) {
            this.activity = activity;
            this.purchase = purchase;
        }

        @Override
        public final void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
            // Handle the acknowledged purchase only once.
            if (!activity.acknowledged) {
                activity.acknowledged = true;
                Purchase purchase = this.purchase;
                activity.purchaseTime = purchase.getPurchaseTime();
                activity.transactionId = purchase.getOrderId();
                activity.transCodeName = (String) purchase.getSkus().get(0);
                activity.purchaseToken = purchase.getPurchaseToken();

                PurchaseRefreshRunnable runnable = new PurchaseRefreshRunnable(this);
                // Handler on the main looper makes the follow-up run on the UI thread regardless
                // of the thread that delivered the billing callback.
                new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(runnable, 200L);
            }
            TarotUtils.Companion.logDebug("ACKNOWLEDGE Status For Consume", "TarotGuide Success : ");
        }
    }
}
