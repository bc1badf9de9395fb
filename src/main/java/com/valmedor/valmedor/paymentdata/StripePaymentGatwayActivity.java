/*
 * Runs card checkout for a paid report or reading. onCreate copies the purchase details from
 * intent extras and fills the price summary. It then either loads the logged-in user's saved cards
 * or shows only the new-card form. Pressing pay validates the form and calls createPayIntent,
 * which asks the backend for a payment intent through the report view model. openPaymentSheet
 * confirms that intent with the Stripe PaymentLauncher, using either the entered card or the
 * selected saved card. The helper runnables in this package read and write this activity's public
 * fields directly, so those fields act as shared state; navigateToThankYou forwards them to
 * ThankYouScreen and closes this screen.
 */
package com.valmedor.valmedor.paymentdata;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.instrument.ErrorHandler;
import app.payment.callbacks.SavedCardCallback;
import app.payment.callbacks.StripePayObserver;

import com.stripe.android.PaymentConfiguration;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.payments.paymentlauncher.PaymentLauncher;
import com.stripe.android.view.CardInputWidget;
import com.valmedor.AppController;
import com.valmedor.activities.MainActivity;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.ParentAdActivity;
import com.valmedor.valmedor.adapters.StripePaymentCardListAdapter;
import com.valmedor.valmedor.askquestion.payintent.GetSavedCardListResult;
import com.valmedor.valmedor.askquestion.payintent.Item;
import com.valmedor.valmedor.askquestion.stripepay.ItemClickListener;
import com.valmedor.valmedor.astrology.astrotalk.activity.ThankYouScreen;
import com.valmedor.valmedor.astrology.astrotalk.activity.viewmodel.GetReportViewModel;
import com.valmedor.valmedor.callbacks.UpdateTransectionReport;
import com.valmedor.valmedor.enums.CurrencyId;
import com.valmedor.valmedor.enums.OperationType;
import com.valmedor.valmedor.enums.PaymentType;
import com.valmedor.valmedor.freereadings.GetReadingViewModel;
import com.valmedor.valmedor.models.AskQuestionIntentPay.CreatePayIntentForReport;
import com.valmedor.valmedor.tarotutil.TarotUtils;
import com.valmedor.valmedor.webretroservice.ApiClient;
import com.valmedor.valmedor.webretroservice.RetroService;
import com.valmedor.tracking.SharedPrefUtil;
import com.valmedor.util.AppPref;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;

/**
 * Extends the Hilt-generated base class and also acts as UpdateTransectionReport; both of that
 * interface's callbacks end in navigateToThankYou.
 */
public class StripePaymentGatwayActivity extends Hilt_StripePaymentGatwayActivity implements View.OnClickListener, UpdateTransectionReport {
    public CardInputWidget mCardInputWidget;
    public StripePaymentCardListAdapter StripePaymentCardListAdapter;
    public RelativeLayout rl_plan_mins, rl_plan_price;
    public LinearLayout ll_securePayment;
    public StripePaymentGatwayActivity selfActivity;
    public TextView tv_report_tag, tv_plan_price_tag, tv_dis_price_tag;
    public EditText etEmail;
    public TextView title_center_tv, tv_plan_price, tvDiscountedPrice, mTvPayNow, tvSavings, tv_expert_name, mTvEula, mTvPrivacyPolicy, mTvTerms;
    public RelativeLayout mRlSavings;
    public ImageView iv_discounted_price;
    public String currencyCode;
    public EditText et_name;
    /**
     * This field is static, so it holds the layout of the most recently created instance. onClick
     * reads it together with radioLinkNewCard to choose between the new-card path and the
     * saved-card path.
     */
    public static LinearLayout linear_add_new_card;
    public LinearLayout mLlCardList;
    public RecyclerView mRvSaveCards;
    public CheckBox mChkSaveCard;
    public ArrayList<Item> cardItems;
    public GetReportViewModel reportViewModel;
    /**
     * Id of the saved card the user last tapped. It is passed unchanged to createPayIntent and
     * openPaymentSheet whenever the new-card option is not in use.
     */
    public String selectedCardId;
    public ItemClickListener cardClickListener;
    public PaymentLauncher paymentLauncher;
    /**
     * Client secret of the current payment intent. Both confirm paths in openPaymentSheet use it,
     * so it must be set before that method runs.
     */
    public String clientSecret;
    /**
     * Id of the current payment intent, read by PaymentIntentRunnable and
     * OrderConfirmationRunnable.
     */
    public String intentId;
    public int resolutionType = 0;
    public String userEmail;
    public String userName;
    public String dob = "";
    public String concern = "";
    /**
     * Card number from the intent extras; OrderConfirmationRunnable sends it minus one.
     */
    public int cardNo;
    public String cardName;
    public int freeCardRandomNo = 1;
    public String freeTarotCardName;
    public int freeTarotCardId = 0;
    public String freeResolution = "";
    public String showReportName;
    /**
     * actionType selects the label in getOperationName. transCode picks the reporting route in
     * OrderConfirmationRunnable. reportId is sent as the transaction id and forwarded to the
     * thank-you screen.
     */
    public int actionType, transCode, reportId;
    public int planId;
    /**
     * planValue is the amount shown on the pay button and sent with the pay intent. grossValue
     * minus planValue gives the savings that onCreate displays.
     */
    public double grossValue = 0.0;
    public double planValue = 0;
    public int currencyId;
    public GetReadingViewModel readingViewModel;
    public SharedPrefUtil sharedPrefUtil;
    public String productName;
    public String serviceType;
    public String countryCode;
    public String screenName;

    /**
     * Texts for the thank-you screen; OrderConfirmationRunnable fills them and navigateToThankYou
     * reads them.
     */
    public String orderThankYouRequest;
    public String orderPaymentStatus;
    public String orderStatus;
    public String orderToolbarText;

    public String orderId;
    public String failureReason;
    /**
     * Every createPayIntent call sets saveCard to true, and it is sent as the live-mode flag.
     * saveCardEnabled follows the save-card checkbox and is forced to false for guests.
     */
    public boolean saveCard = false;
    public boolean saveCardEnabled = true;
    public String currencySymbol;
    /**
     * Static for the same reason as linear_add_new_card: onCreate assigns it, and onClick and
     * openPaymentSheet read its checked state.
     */
    public static RadioButton radioLinkNewCard;
    public String utmSource;
    public String trackingId;
    public String utmMedium;
    public String utmCampaign;
    /**
     * Points to this instance, like selfActivity; setupCardList hands it to the adapter as its
     * host.
     */
    public StripePaymentGatwayActivity activityRef;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stripe_save_card_list);
        // Both self references are set first, because every later step and the helper classes
        // reach the activity through them.
        selfActivity = this;
        activityRef = this;
        sharedPrefUtil = new SharedPrefUtil(this);
        cardItems = new ArrayList<>();
        mRvSaveCards = findViewById(R.id.rvSaveCards);
        radioLinkNewCard = findViewById(R.id.radioLinkNewCard);
        linear_add_new_card = findViewById(R.id.layoutAddNewCard);
        mLlCardList = findViewById(R.id.linearCardList);
        mCardInputWidget = findViewById(R.id.cardInputWidget);
        mTvPayNow = findViewById(R.id.txtPayNow);
        mChkSaveCard = findViewById(R.id.chkSaveCard);
        tv_expert_name = findViewById(R.id.tvExpertName);
        TextView tvPlanMinutes = findViewById(R.id.tvPlanMinutes);
        tv_plan_price = findViewById(R.id.tvPlanPrice);
        mRlSavings = findViewById(R.id.rlSavings);
        RelativeLayout mRlDiscountedPrice = findViewById(R.id.rlDiscountedPrice);
        iv_discounted_price = findViewById(R.id.ivDiscountedPrice);
        tvSavings = findViewById(R.id.tvSavings);
        tvDiscountedPrice = findViewById(R.id.tvDiscountedPrice);
        tv_dis_price_tag = findViewById(R.id.tvDisPriceTag);
        title_center_tv = findViewById(R.id.title_center_tv);
        ll_securePayment = findViewById(R.id.ll_securePayment);
        RelativeLayout backButton = findViewById(R.id.back_button);
        mTvEula = findViewById(R.id.tvEula);
        mTvPrivacyPolicy = findViewById(R.id.tvPrivacyPolicy);
        mTvTerms = findViewById(R.id.tvTerms);
        et_name = findViewById(R.id.et_name);
        etEmail = findViewById(R.id.etEmail);
        tv_report_tag = findViewById(R.id.tvReportTag);
        tv_plan_price_tag = findViewById(R.id.tvPlanPriceTag);
        rl_plan_mins = findViewById(R.id.rlPlanMins);
        RelativeLayout progressLayout = findViewById(R.id.progress_lay);
        rl_plan_price = findViewById(R.id.rlPlanPrice);
        // The stored name is only a default; a name extra read further down overwrites it.
        if (AppPref.getStringPref(selfActivity, "USER_NAME_PREF") != null){
            if (!AppPref.getStringPref(selfActivity, "USER_NAME_PREF").equalsIgnoreCase("")){
                et_name.setText(AppPref.getStringPref(selfActivity, "USER_NAME_PREF"));
            }
        }

        // A known email fills the field and hides it. onClick still validates the hidden field's
        // text, so a stored email must also match the email pattern.
        if (sharedPrefUtil.getUserEmail(selfActivity) != null){
            if(!sharedPrefUtil.getUserEmail(selfActivity).equalsIgnoreCase("")){
                etEmail.setText(sharedPrefUtil.getUserEmail(selfActivity));
                etEmail.setVisibility(View.GONE);
            }
        }

        mTvPayNow.setOnClickListener(this);
        backButton.setOnClickListener(this);
        mTvEula.setOnClickListener(this);
        mTvPrivacyPolicy.setOnClickListener(this);
        mTvTerms.setOnClickListener(this);
        tv_plan_price_tag.setText(selfActivity.getString(R.string.price));
        tv_report_tag.setText(selfActivity.getString(R.string.report));
        rl_plan_mins.setVisibility(View.GONE);

        TarotUtils.validateInputs(ParentAdActivity.TAG,"getIntentData");
        // Each extra is copied only when present, so a missing key leaves the field's initial
        // value. For example, freeCardRandomNo stays 1 and dob stays empty.
        if (getIntent() != null && getIntent().hasExtra("planValue")){
            planValue = getIntent().getDoubleExtra("planValue",0.0);
        }

        if (getIntent() != null && getIntent().hasExtra("grossValue")){
            grossValue = getIntent().getDoubleExtra("grossValue",0.0);
        }

        if (getIntent() != null && getIntent().hasExtra("planId")){
            planId = getIntent().getIntExtra("planId",0);
        }

        if (getIntent() != null && getIntent().hasExtra("reportId")){
            reportId = getIntent().getIntExtra("reportId",0);
        }

        if (getIntent() != null && getIntent().hasExtra("transCode")){
            transCode = getIntent().getIntExtra("transCode",-1);
        }

        if (getIntent() != null && getIntent().hasExtra("actionType")){
            actionType = getIntent().getIntExtra("actionType",0);
        }

        if (getIntent() != null && getIntent().hasExtra("resolutionType")){
            resolutionType = getIntent().getIntExtra("resolutionType",0);
        }

        if (getIntent() != null && getIntent().hasExtra("freecardrandomno")){
            freeCardRandomNo = getIntent().getIntExtra("freecardrandomno",0);
        }

        if (getIntent() != null && getIntent().hasExtra("freetarotcardid")){
            freeTarotCardId = getIntent().getIntExtra("freetarotcardid",0);
        }

        if (getIntent() != null && getIntent().hasExtra("cardNo")){
            cardNo = getIntent().getIntExtra("cardNo",0);
        }

        if (getIntent() != null && getIntent().hasExtra("productName")){
            productName = getIntent().getStringExtra("productName");
        }

        if (getIntent() != null && getIntent().hasExtra("screenName")){
            screenName = getIntent().getStringExtra("screenName");
        }

        if (getIntent() != null && getIntent().hasExtra("showReportName")){
            showReportName = getIntent().getStringExtra("showReportName");
        }

        // The value is read under the key cureencyCode exactly as spelled, so callers must put the
        // extra under that same key.
        if (getIntent() != null && getIntent().hasExtra("cureencyCode")){
            currencyCode = getIntent().getStringExtra("cureencyCode");
        }

        if (getIntent() != null && getIntent().hasExtra("name")){
            userName = getIntent().getStringExtra("name");
            et_name.setText(userName);
        }

        if (getIntent() != null && getIntent().hasExtra("cardName")){
            cardName = getIntent().getStringExtra("cardName");
        }

        if (getIntent() != null && getIntent().hasExtra("freetarotcardname")){
            freeTarotCardName = getIntent().getStringExtra("freetarotcardname");
        }

        if (getIntent() != null && getIntent().hasExtra("dob")){
            dob = getIntent().getStringExtra("dob");
        }

        if (getIntent() != null && getIntent().hasExtra("concern")){
            concern = getIntent().getStringExtra("concern");
        }

        if (getIntent() != null && getIntent().hasExtra("freeResolution")){
            freeResolution = getIntent().getStringExtra("freeResolution");
        }

        // An email extra overrides any stored email and also hides the field.
        if (getIntent() != null && getIntent().hasExtra("email")){
            userEmail = getIntent().getStringExtra("email");
            etEmail.setText(userEmail);
            etEmail.setVisibility(View.GONE);
        }

        // Country code IN selects the rupee symbol from resources. Any other code, or no stored
        // code, shows a dollar sign.
        countryCode = sharedPrefUtil.getCountryCode(selfActivity);
        if (sharedPrefUtil.getCountryCode(selfActivity) != null){
            if (sharedPrefUtil.getCountryCode(selfActivity).equals("IN")){
                currencySymbol = selfActivity.getString(R.string.Rs);
            }else{
                currencySymbol = "$";
            }
        }else{
            currencySymbol = "$";
        }

        // planValue is concatenated as a raw double, so 9.99 shows as 9.99 but 10 shows as 10.0.
        // The savings text, by contrast, goes through formatPrice.
        mTvPayNow.setText(selfActivity.getString(R.string.pay_now_chat)+" @ "+currencySymbol+planValue);

        // Savings is gross minus plan value. For example, 20.0 - 15.0 = 5.0 shows the savings and
        // plan-price rows. A zero or negative result hides both rows and shows planValue as the
        // single price.
        double savings = grossValue - planValue;
        Double savingsValue = savings;
        tvSavings.setText(currencySymbol + TarotUtils.formatPrice(savingsValue));

        if (savings <= 0) {
            mRlSavings.setVisibility(View.GONE);
            tvSavings.setVisibility(View.GONE);
            iv_discounted_price.setVisibility(View.VISIBLE);
            rl_plan_price.setVisibility(View.GONE);
            tvDiscountedPrice.setText(currencySymbol + planValue);
            tv_dis_price_tag.setText(selfActivity.getString(R.string.price));
        } else {
            mRlSavings.setVisibility(View.VISIBLE);
            tvSavings.setVisibility(View.VISIBLE);
            iv_discounted_price.setVisibility(View.VISIBLE);
            tvDiscountedPrice.setText(currencySymbol + savingsValue);
            tv_dis_price_tag.setText(selfActivity.getString(R.string.discounted_price));
            rl_plan_price.setVisibility(View.VISIBLE);
        }
        tv_expert_name.setText(showReportName);
        tv_plan_price.setText(currencySymbol+planValue);
        title_center_tv.setText(selfActivity.getString(R.string.payment_chat));
        ll_securePayment.setVisibility(View.VISIBLE);
        // Both view models are scoped to this activity, so they survive configuration changes and
        // are shared with anything else that asks the same provider.
        reportViewModel = new ViewModelProvider(this).get(GetReportViewModel.class);
        readingViewModel = new ViewModelProvider(this).get(GetReadingViewModel.class);

        // Guests see only the new-card form. The radio is pre-checked, the save-card checkbox is
        // hidden and saving is disabled, so onClick goes down the new-card validation path.
        if(AppPref.getBooleanPref(selfActivity, "is_logged_in")){
            loadSavedCards();
        }else{
            mLlCardList.setVisibility(View.GONE);
            linear_add_new_card.setVisibility(View.VISIBLE);
            radioLinkNewCard.setChecked(true);
            mChkSaveCard.setVisibility(View.GONE);
            saveCardEnabled = false;
        }

        // currencyId uses the same country test as the symbol but falls back to INR when no
        // country is stored, while the symbol falls back to a dollar sign.
        if (sharedPrefUtil.getCountryCode(selfActivity) != null){
            if (!sharedPrefUtil.getCountryCode(selfActivity).equals("IN")){
                currencyId = CurrencyId.USD.CurrencyId();
            }else {
                currencyId = CurrencyId.INR.CurrencyId();
            }
        }else {
            currencyId = CurrencyId.INR.CurrencyId();
        }

        // The launcher is created here because it registers for activity results, which the
        // Activity Result API allows only before the activity starts. It uses the publishable key
        // from PaymentConfiguration, and its results go to a StripePaymentCallback bound to this
        // activity.
        paymentLauncher = PaymentLauncher.Companion.create(
                this,
                PaymentConfiguration.Companion.getInstance(getApplicationContext()).getPublishableKey(),
                new StripePaymentCallback(this)
        );
        // These tracking values come from referInfoAndTracking, inherited from a superclass. They
        // are later sent with the pay intent and the order report.
        utmSource = referInfoAndTracking.getUtmSource();
        trackingId =  referInfoAndTracking.getUtmMedium();
        utmMedium = referInfoAndTracking.getUtmMedium();
        utmCampaign =  referInfoAndTracking.getUtmCampaign();
    }

    /**
     * Rebuilds cardItems from the given list by copying each card into a fresh Item, clearing
     * first so repeated loads do not duplicate entries. It then attaches a new adapter to the
     * RecyclerView.
     */
    public final void setupCardList(ArrayList<Item> card) {
        cardItems.clear();
        for (int i = 0; i <card.size() ; i++) {
            Item item = new Item();
            item.setBrand(card.get(i).getBrand());
            item.setCvcCheck(card.get(i).getCvcCheck());
            item.setExpMonth(card.get(i).getExpMonth());
            item.setExpYear(card.get(i).getExpYear());
            item.setFunding(card.get(i).getFunding());
            item.setId(card.get(i).getId());
            item.setLast4(card.get(i).getLast4());
            item.setName(card.get(i).getName());
            cardItems.add(item);
        }

        // Tapping a card stores its id and posts RefreshAdapterRunnable to the list, so the
        // refresh runs on a later main-thread turn rather than inside the click callback.
        cardClickListener = new ItemClickListener() {
            @Override
            public void onCardSelected(String id) {
                selectedCardId = id;

                mRvSaveCards.post(new RefreshAdapterRunnable(StripePaymentGatwayActivity.this));
            }
        };

        mRvSaveCards.setLayoutManager(new LinearLayoutManager(StripePaymentGatwayActivity.this,LinearLayoutManager.VERTICAL,false));
        StripePaymentCardListAdapter cardListAdapter = new StripePaymentCardListAdapter();
        cardListAdapter.activity = StripePaymentGatwayActivity.this;
        // The adapter gets the shared cardItems list itself, not a copy, so a later rebuild
        // changes what the adapter shows once it is refreshed.
        cardListAdapter.cards = cardItems;
        cardListAdapter.itemClickListener = cardClickListener;
        cardListAdapter.host = activityRef;
        StripePaymentCardListAdapter = cardListAdapter;
        mRvSaveCards.setAdapter(StripePaymentCardListAdapter);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Card params are read up front but checked only on the new-card path. The saved-card path
        // sends selectedCardId as it stands.
        if (id==R.id.txtPayNow){
            PaymentMethodCreateParams params = mCardInputWidget.getPaymentMethodCreateParams();
            // The new-card path runs only when the radio is checked and the form is visible.
            // Checks run in order: a name of at least two characters after trimming, then the
            // email format, then the card details. The first failure shows an error and a toast
            // and stops.
            if(radioLinkNewCard.isChecked() && linear_add_new_card.getVisibility() == View.VISIBLE) {
                if(!et_name.getText().toString().trim().isEmpty() && et_name.getText().toString().trim().length() >= 2) {
                    // The email is matched against the platform's Patterns.EMAIL_ADDRESS even when
                    // the field is hidden.
                    if (!Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString()).matches()) {
                        etEmail.setFocusable(true);
                        etEmail.setError(getString(R.string.please_enter_valid_email));
                        Toast.makeText(StripePaymentGatwayActivity.this, getString(R.string.please_enter_valid_email), Toast.LENGTH_SHORT).show();
                    } else {
                        if (params == null) {
                            Toast.makeText(StripePaymentGatwayActivity.this, getString(R.string.please_enter_valid_details), Toast.LENGTH_SHORT).show();
                        } else {
                            if (radioLinkNewCard.isChecked()) {
                                // Sends an empty card id with the new-card flag set.
                                createPayIntent("", true);
                            }
                        }
                    }
                } else {
                    et_name.setFocusable(true);
                    et_name.setError(getString(R.string.please_enter_name));
                    Toast.makeText(StripePaymentGatwayActivity.this, getString(R.string.please_enter_name), Toast.LENGTH_SHORT).show();
                }
            }else {
                createPayIntent(selectedCardId, false);
            }
        }else if (id==R.id.back_button){
            onBackPressed();
            TarotUtils.validateInputs("" + ParentAdActivity.TAG,"On Back button click ");
        }else if (id==R.id.tvEula){
            // Each legal link opens in an external viewer only when the network is available;
            // otherwise a toast appears and nothing opens.
            if (TarotUtils.Companion.isNetworkAvailable(selfActivity)){
                Intent eula = new Intent(Intent.ACTION_VIEW);
                eula.setData(Uri.parse("https://www.cardreading.example/eula/"));
                startActivity(eula);
            }else {
                Toast.makeText(selfActivity, "" + getResources().getString(R.string.internet_con_toast_msg_chat), Toast.LENGTH_SHORT).show();
            }
        }else if (id==R.id.tvPrivacyPolicy){
            if (TarotUtils.Companion.isNetworkAvailable(selfActivity)){
                Intent pri = new Intent(Intent.ACTION_VIEW);
                pri.setData(Uri.parse("https://www.cardreading.example/privacy-policy/"));
                startActivity(pri);
            }else {
                Toast.makeText(selfActivity, "" + getResources().getString(R.string.internet_con_toast_msg_chat), Toast.LENGTH_SHORT).show();
            }
        }else if (id==R.id.tvTerms){
            if (TarotUtils.Companion.isNetworkAvailable(selfActivity)){
                Intent ter = new Intent(Intent.ACTION_VIEW);
                ter.setData(Uri.parse("https://www.cardreading.example/terms-of-use/"));
                startActivity(ter);
            }else {
                Toast.makeText(selfActivity, "" + getResources().getString(R.string.internet_con_toast_msg_chat), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Maps actionType to a fixed label by comparing it with each OperationType code in turn; any
     * value that matches none of them yields Other.
     */
    public final String getOperationName(){
        String operationname = "";
        if (actionType == OperationType.Timeline.getOpType()){
            operationname = "Prediction";
        }else if (actionType == OperationType.LoveCompatibility.getOpType()){
            operationname = "Love Compatibility";
        }else if (actionType == OperationType.LifeReport.getOpType()){
            operationname = "Life Report";
        }else if (actionType == OperationType.BirthChart.getOpType()){
            operationname = "Birth Chart";
        }else if (actionType == OperationType.Resolution.getOpType()){
            operationname = "Resolution";
        }else {
            operationname = "Other";
        }

        return operationname;
    }

    /**
     * Back does not return to the previous screen. It starts MainActivity with new-task and
     * clear-top flags plus back-stack extras, then finishes this activity.
     */
    @Override
    public final void onBackPressed() {
        TarotUtils.validateInputs("" + ParentAdActivity.TAG,"onBackPressed from StripeSaveCardListActivity Activity ");
        Intent backPressedIntent = new Intent(selfActivity, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("backStackFromNumero", false).putExtra("backstack", false).putExtra("backstackfromAstro", true).putExtra("isComingFromAstro", true).putExtra("defaultBackStack", false);
        startActivity(backPressedIntent);
        finish();
    }

    /**
     * Hides the soft keyboard for whichever view has focus. With no focused view it does nothing,
     * and any exception is logged rather than thrown.
     */
    public final void hideKeyboard() {
        try {
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager)selfActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            TarotUtils.validateInputs("" + ParentAdActivity.TAG,"transactionSummary Exception "+e.getMessage());
        }
    }


    /**
     * Shows a progress dialog and requests the saved cards asynchronously. The reply goes to a
     * SavedCardCallback holding this activity, and failures go to an ErrorHandler.
     */
    public final void loadSavedCards() {
        TarotUtils.showProgressDialog(selfActivity, getString(R.string.please_wait));
        String authToken = SharedPrefUtil.getInstance(selfActivity).getUserToken(selfActivity);
        Call<GetSavedCardListResult> call = ApiClient.createCoreService(selfActivity).getSavedCardList();
        getString(R.string.str_processing);
        RetroService.getInstance().enqueueWithErrorListener(selfActivity, call, new SavedCardCallback(this, 0), new ErrorHandler(13));
    }

    /**
     * Builds the pay-intent request from the screen's state and sends it through reportViewModel.
     * Any exception while building is logged and not rethrown.
     */
    public final void createPayIntent(String cardId, boolean isLinkCard){
        String tag = ParentAdActivity.TAG;
        try {
            String token = SharedPrefUtil.getInstance(selfActivity).getUserToken(selfActivity);
            TarotUtils.validateInputs("" + tag,"razorPayCreateIntentApi");

            // saveCardEnabled follows the checkbox and is then forced to false for guests, so a
            // checked box cannot save a card without login.
            saveCard = true;
            if (mChkSaveCard.isChecked()) {
                saveCardEnabled = true;
            }else{
                saveCardEnabled = false;
            }
            if(!AppPref.getBooleanPref(selfActivity, "is_logged_in")){
                saveCardEnabled = false;
            }
            CreatePayIntentForReport createPayIntentForReport = new CreatePayIntentForReport();
            // The user id is read from the same private preferences file as in
            // OrderConfirmationRunnable and falls back to 0.
            createPayIntentForReport.setUserid(getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getInt("user_id", 0));
            createPayIntentForReport.setAllparams(getOfferParamUtils().buildOfferParams("FinalRechargeVC"));
            createPayIntentForReport.setPlatform(PaymentType.Stripe.getVal());
            createPayIntentForReport.setIPAddress(sharedPrefUtil.getIpAddress(selfActivity));
            createPayIntentForReport.setIsLiveMode(saveCard);
            createPayIntentForReport.setIsTestUser(false);
            createPayIntentForReport.clearBrowserName();
            createPayIntentForReport.clearOthers();
            createPayIntentForReport.setActiontype(actionType);
            createPayIntentForReport.setSource(utmSource);
            createPayIntentForReport.setCampaign(utmMedium);
            createPayIntentForReport.setPxl(trackingId);
            createPayIntentForReport.setMedium(referInfoAndTracking.getUtmMedium());
            createPayIntentForReport.setEmail(etEmail.getText().toString());
            createPayIntentForReport.setName(et_name.getText().toString());
            createPayIntentForReport.setCountryCode(sharedPrefUtil.getCountryCode(selfActivity));
            createPayIntentForReport.setPlanValue(planValue);
            createPayIntentForReport.setPlanId(planId);
            createPayIntentForReport.setCurrencyId(currencyId);
            createPayIntentForReport.setTranscode(transCode);
            // reportId goes in as the transaction id.
            createPayIntentForReport.setTransactionId(reportId);
            createPayIntentForReport.setApiVersionToDefault();
            // The card id and new-card flag come from onClick: an empty id with true for a new
            // card, or the selected saved card id with false.
            createPayIntentForReport.setStripeCardId(cardId);
            createPayIntentForReport.setIsNewCard(isLinkCard);
            createPayIntentForReport.setSaveCard(saveCardEnabled);
            createPayIntentForReport.setScreenName(screenName);

            // observe ties the reply to this activity's lifecycle, so the observer stops receiving
            // once the activity is destroyed.
            reportViewModel.createBuyPlanIntentForReport(createPayIntentForReport).observe(this,  new StripePayObserver(this,0));
        }catch (Exception e){
            e.printStackTrace();
            TarotUtils.validateInputs("" + tag,"createPayIntent Exception "+e.getMessage());
        }
    }

    /**
     * Confirms the current intent with clientSecret. On the new-card option it builds params from
     * the card widget and confirms nothing if they are null; otherwise it uses the selected saved
     * card id. The order-tracking logs are saved in either case.
     */
    public final void openPaymentSheet() {
        try {
            PaymentMethodCreateParams params = null;
            if(radioLinkNewCard.isChecked()) {
                params = mCardInputWidget.getPaymentMethodCreateParams();
                Objects.toString(params);
                if (params != null) {
                    final ConfirmPaymentIntentParams confirmParamsSaveCard = ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(params, clientSecret);
                    paymentLauncher.confirm(confirmParamsSaveCard);
                }
            } else {
                final ConfirmPaymentIntentParams confirmParamsSaveCard = ConfirmPaymentIntentParams.createWithPaymentMethodId(selectedCardId, clientSecret);
                paymentLauncher.confirm(confirmParamsSaveCard);
            }
            AppController.logBuilder.append("\n Payment Sheet open for Stripe Payment Gateway");
            SharedPrefUtil.getInstance(selfActivity).saveOrderTracking(selfActivity, AppController.debugBuilder);
            SharedPrefUtil.getInstance(selfActivity).saveOrderTracking(selfActivity, AppController.logBuilder);
            // The progress dialog is hidden 1000 ms later on the main looper, whether or not a
            // confirm call was made.
            final Handler handler = new Handler(getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    TarotUtils.hideProgressDialog();
                }
            }, 1000);
        }catch (Exception e){
            e.printStackTrace();
            TarotUtils.validateInputs("" + ParentAdActivity.TAG,"stripePayOpen Exception "+e.getMessage());
        }
    }

    /**
     * Failure and success of the transaction report both open the same thank-you screen; what it
     * shows depends on the order text fields as last set.
     */
    @Override
    public final void onTransactionFailed(){
        navigateToThankYou();
    }

    @Override
    public final void onTransactionUpdated() {
        navigateToThankYou();
    }

    /**
     * Passes the order details as extras. payment_status is fixed to processed, and product_price
     * is planValue as text, for example 15.0. The activity finishes afterwards, so back does not
     * return to checkout.
     */
    public final void navigateToThankYou(){
        Intent i = new Intent(selfActivity, ThankYouScreen.class);
        i.putExtra("order_id", orderId);
        i.putExtra("order_status", orderStatus);
        i.putExtra("thankyou_screen_from", 2);
        i.putExtra("order_thankyou_request", orderThankYouRequest);
        i.putExtra("order_payment_status", orderPaymentStatus);
        i.putExtra("order_toolbar_text", orderToolbarText);
        i.putExtra("payment_status", "processed");
        i.putExtra("report_id", reportId);
        i.putExtra("report_type", productName);
        i.putExtra("ip", sharedPrefUtil.getIpAddress(selfActivity));
        i.putExtra("sku", productName);
        i.putExtra("product_price",String.valueOf(planValue));
        i.putExtra("product_country",currencyCode);
        i.putExtra("post_order_screen_from", screenName);
        i.putExtra("paymentType",2);
        startActivity(i);
        finish();
    }
}
