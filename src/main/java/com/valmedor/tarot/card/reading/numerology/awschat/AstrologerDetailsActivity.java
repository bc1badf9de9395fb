/*
 * Shows one expert's profile, price line and reviews, and moves the user from that screen into a
 * chat. handleIntent finds the expert in one of three places: JSON in the intent, the cached
 * expert list, or a details request. It then calls loadChatOffer, which reads the stored offers
 * for that expert and sets chatOfferType, freeMinutes and freeMinAvailable; the price text,
 * checkLogin and startChatScreen all read these fields. onStart and onStop attach and detach a
 * Firebase value listener on the expert's node, and loadReviews fetches reviews in pages of 20.
 * checkLogin chooses between the intake form, a payment dialog and the wallet screen.
 * checkUserIsFree and startChatScreen build the data passed to the chat screen, and they only go
 * ahead when planCodeList holds entries.
 */
package com.valmedor.tarot.card.reading.numerology.awschat;

import analytics.AnalyticsTracker;
import analytics.ProfileUpdateTask;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.V_2;

import callbacks.ReviewReportCallback;

import com.bumptech.glide.n_2;
import com.google.firebase.database.Query;
import com.google.gson.Gson;
import com.razorpay.U_2;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.TarotApp;
import com.valmedor.tarot.card.reading.numerology.askjennifer.AIAgent.AskJenniferActivity;
import com.valmedor.tarot.card.reading.numerology.askjennifer.PriveRaJi.AskGurujiActivity;
import com.valmedor.tarot.card.reading.numerology.askjennifer.PriveRaJi.ConnectEvneVikFormActivity;
import com.valmedor.tarot.card.reading.numerology.awschat.model.CommonDataSendModel;
import com.valmedor.tarot.card.reading.numerology.awschat.model.ExpertReview.ExpertReviewReportRequest;
import com.valmedor.tarot.card.reading.numerology.awschat.model.ExpertReview.ExpertReviewRequest;
import com.valmedor.tarot.card.reading.numerology.awschat.model.expertdetails.GetChatDetailsRequestModel;
import com.valmedor.tarot.card.reading.numerology.awschat.model.getAllPsychicDetailsResult.Item;
import com.valmedor.tarot.card.reading.numerology.enums.CategoryType;
import com.valmedor.tarot.card.reading.numerology.enums.ChatOfferType;
import com.valmedor.tarot.card.reading.numerology.models.UserOfferRequest.Rv;
import com.valmedor.tarot.card.reading.numerology.newscreens.WalletActivity;
import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;
import com.valmedor.tarot.card.reading.numerology.util.AppState;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.ChatConfirmDialog;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallHelper;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallback;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiClient;

import databinding.AstrologerDetailsBinding;
import databinding.AstrologerDetailsBindingImpl;

import details.ApiResponseCallback;
import details.DialogClickListener;
import details.ExpertValueListener;
import details.ScrollChangeListener;

import helpers.WindowHelper;

import login.LoginCheckCallback;

import offers.AskJenniferAdapterListener;

import oa.p_2;

import payment.ChatPaymentDialog;

import qa.N_2;

import retrofit2.Call;

import t1.d_2;

import tracking.AnalyticsClient;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public final class AstrologerDetailsActivity extends ParentAdActivity implements View.OnClickListener, AskJenniferAdapterListener, LoginCheckCallback {
    public static final int ZERO = 0;
    public final String logTag = "AstrologerDetailsActivity";
    public AstrologerDetailsBinding binding;
    public Animation slideAnimation;
    public AstrologerDetailsActivity activityContext;
    public Dialog dialog;
    /**
     * Current expert. handleIntent replaces it, and loadChatOffer changes it in place: free
     * minutes and offer type for all experts, and online status for AI agents.
     */
    public Item expert;
    public CommonDataSendModel commonDataSend;
    /**
     * Raw list that onResume clears each time; startChatScreen will not launch a chat while it is
     * empty.
     */
    public ArrayList planCodeList;
    /**
     * Holds exactly one CommonDataSendModel when a chat is launched, because startChatScreen
     * clears it and adds one model before sending it as a parcelable extra.
     */
    public ArrayList<CommonDataSendModel> dataSendList;
    /**
     * Expert id from the astro_id extra. It is used to match offers and cached experts, to request
     * reviews and details, and to build the Firebase path.
     */
    public int astroId;
    /**
     * Offer type for this expert, taken from stored offer data and compared against
     * ChatOfferType.Free; handleIntent resets it to 0.
     */
    public int chatOfferType;
    /**
     * Offer type actually passed to the chat screen: the missed order's type when there is one,
     * otherwise chatOfferType.
     */
    public int selectedChatOfferType;
    public int freeMinutes;
    /**
     * Read by checkLogin to pick the free path and by updateChatPriceText to strike through the
     * regular price.
     */
    public boolean freeMinAvailable;
    public int comeFrom;
    public int totalReviews;
    /**
     * Elapsed-realtime stamp of the last tap on the more-reviews button, used to drop taps that
     * come within one second.
     */
    public long lastClickTime = 0;
    /**
     * Reviews gathered so far; loading page 1 replaces it with a new list.
     */
    public ArrayList reviews;
    /**
     * Starts at 1; the more-reviews button asks for pageNumber + 1.
     */
    public int pageNumber = 1;

    /**
     * Assigned only in onStart, and only when the expert is not an AI agent. loadChatOffer reuses
     * it for a one-shot read of the same node.
     */
    public ExpertValueListener expertListener;

    /**
     * The query the listener was added to, kept so onStop removes the listener from that same
     * node.
     */
    private Query expertReference;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (AstrologerDetailsBinding) d_2.c(this, R.layout.astrologer_details);

        // Attach this activity as the layout's click presenter and rebind
        if (binding != null) {
            AstrologerDetailsBindingImpl bindingImpl = (AstrologerDetailsBindingImpl) binding;
            bindingImpl.presenter = this;
            synchronized (bindingImpl) {
                bindingImpl.dirtyFlags |= 8L;
            }
            bindingImpl.notifyPropertyChanged(1);
            bindingImpl.i();
        }
        this.activityContext = this;
        reviews = new ArrayList<>();

        // Initialize the planCodeList
        planCodeList = new ArrayList<>();

        // Initialize the dataSendList
        dataSendList = new ArrayList<CommonDataSendModel>();

        // Each view access is guarded because binding, or its nested rootLayout, may be null.
        if (binding != null && binding.rootLayout != null && binding.rootLayout.price1View != null)
            binding.rootLayout.price1View.setOnClickListener(this);
        if (binding != null && binding.price3View != null)
            binding.price3View.setOnClickListener(this);
        if (binding != null && binding.radio3Months != null)
            binding.radio3Months.setOnClickListener(this);
        if (binding != null && binding.rootLayout != null && binding.rootLayout.priceDescription != null)
            binding.rootLayout.priceDescription.setText(getResources().getString(R.string.chat_with_5min));
        if (binding != null && binding.rootLayout != null && binding.rootLayout.price1View != null)
            binding.rootLayout.price1View.setText(activityContext.getResources().getString(R.string.free_session));

        // handleIntent runs after the click listeners and default texts are set, so loadChatOffer
        // and populateExpertData can replace those texts for the expert they resolve.
        Intent intent = getIntent();
        handleIntent(intent);

        getOnBackPressedDispatcher().a(this, new V_2(this));
        slideAnimation = AnimationUtils.loadAnimation(activityContext, R.anim.slide_down);
        AnimationUtils.loadAnimation(activityContext, R.anim.slide_up);
        // View.setOnScrollChangeListener exists only from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (binding != null && binding.backIcon != null)
                binding.backIcon.setOnScrollChangeListener(new ScrollChangeListener(this));
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance reloads everything for the new intent; handleIntent first clears the
        // previous expert's offer state.
        handleIntent(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Dialog progressDialog = DialogHolder.progressDialog;
        // The progress indicator is shown on every resume. Paths such as updateChatPriceText,
        // getFailData and checkUserIsFree hide it again.
        AppUtils.showProgress(this);
        AppUtils.log(logTag, "onResume AstrologerDetails Activity ");
        Log.e(logTag,"onResume");

        // Because this runs on each resume, startChatScreen will not launch a chat until
        // planCodeList has been filled again after resuming.
        if (planCodeList != null){
            planCodeList.clear();
        }
    }


    @Override
    public final void onStart() {
        super.onStart();
        // Only experts whose isAIAgent is FALSE get a live listener. If expert is still null when
        // the activity starts, no listener is attached for that start.
        if (expert != null && Boolean.FALSE.equals(expert.getIsAIAgent())) {
            expertListener = new ExpertValueListener(this, 0);
            // Listens on tl-experts/<astroId>, with a new listener instance on every start.
            Query reference = TarotApp.getInstance().databaseReference.child("tl-experts").child(String.valueOf(astroId));
            expertReference = reference;
            if (expertListener != null) {
                reference.addValueEventListener(expertListener);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The reference saved in onStart is used, so removal detaches the listener from the path
        // it was registered on.
        Query reference = expertReference;
        if (expertListener != null && reference != null) {
            reference.removeEventListener(expertListener);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backIcon) {

            getOnBackPressedDispatcher().c();

        } else if (id == R.id.more_product) {

            // Taps less than 1000 ms after the previous one are ignored, and lastClickTime is
            // updated even for ignored taps. Example: taps at 0, 600 and 1200 ms after a first
            // accepted tap are all ignored, because each gap is 600 ms.
            long SystemClock_ELapsedRealTimeDiff =
                    SystemClock.elapsedRealtime() - lastClickTime;
            lastClickTime = SystemClock.elapsedRealtime();
            if (SystemClock_ELapsedRealTimeDiff < 1000) {
                return;
            }
            // birthTimeSwitch is shown and radio3Months is hidden before the next page is
            // requested.
            binding.birthTimeSwitch.setVisibility(View.VISIBLE);
            binding.radio3Months.setVisibility(View.GONE);
            loadReviews(pageNumber + 1);
        }
    }


    /**
     * Builds a full-screen dialog from custom_dialog_box in which only the negative button,
     * labelled connect_admin, is visible. It is stored in the dialog field, replacing any earlier
     * instance.
     */
    public final void showConfirmDialog() {
        dialog = new Dialog(activityContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            WindowHelper.setBackgroundColor(Color.TRANSPARENT, dialog.getWindow());
        }
        dialog.setContentView(R.layout.custom_dialog_box);
        // Neither back nor an outside tap closes it, so the dialog closes only through its button
        // handlers.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setGravity(Gravity.CENTER);


        TextView tv_title = (TextView) dialog.findViewById(R.id.dialogTitle);
        TextView tv_message = (TextView) dialog.findViewById(R.id.dialogMessage);
        TextView tv_Positive = (TextView) dialog.findViewById(R.id.btnYes);
        TextView tv_Negative = (TextView) dialog.findViewById(R.id.btnNo);
        tv_Positive.setText(getString(R.string.option_yes));
        tv_title.setVisibility(View.GONE);
        tv_Positive.setVisibility(View.GONE);
        tv_Negative.setText(activityContext.getString(R.string.connect_admin));
        tv_message.setText(activityContext.getString(R.string.server_not_responding_A));
        tv_Positive.setBackground(ContextCompat.getDrawable(this, R.drawable.bt_selected));
        tv_Positive.setTextColor(ContextCompat.getColor(this, R.color.white));
        tv_Negative.setBackground(ContextCompat.getDrawable(this, R.drawable.bt_selected));
        tv_Negative.setTextColor(ContextCompat.getColor(this, R.color.white));
        // DialogClickListener receives this activity and an index: 0 for the yes button and 1 for
        // the no button.
        tv_Positive.setOnClickListener(new DialogClickListener(this, 0));
        tv_Negative.setOnClickListener(new DialogClickListener(this, 1));
        // Android throws when a dialog is shown for an activity that is finishing, so showing is
        // skipped then, and also when this dialog is already visible.
        if (!isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * A logged-in user gets ChatConfirmDialog when the expert's online status is exactly 1, and
     * the notice dialog otherwise. A logged-out user goes to the login intent with ENUMVALUE 4 and
     * this astroId.
     */
    public final void startChatFlow() {
        if (SharedPrefUtil.getInstance(this).isLoggedIn(activityContext)) {
            if (expert != null && expert.getOnlineStatus() != null && expert.getOnlineStatus() == 1) {
                // The dialog instance is not stored here.
                new ChatConfirmDialog(this, this, this, expert);
            } else {
                showConfirmDialog();
            }
        } else {
            Dialog progressDialog = DialogHolder.progressDialog;
            Intent intent = (AppUtils.getLoginIntent(activityContext));
            intent.putExtra("ENUMVALUE", 4);
            intent.putExtra("astro_id", astroId);
            if (activityContext != null)
                activityContext.startActivity(intent);
        }

    }

    /**
     * Takes the first stored offer whose psychic id equals astroId and copies its offer type and
     * free minutes onto the fields and onto expert. It then decides whether the free offer shows
     * and, for AI experts, sets online status. When no offer data is available, it toasts and
     * requests the current offer if online, or shows a no-internet snackbar.
     */
    public final void loadChatOffer() {
        Rv offerData = null;

        // When the inherited sharedPrefUtil field is null, offerData stays null and the no-offer
        // branch below runs.
        if (sharedPrefUtil != null) {
            offerData = SharedPrefUtil.getOfferData(activityContext);
        }

        if (offerData != null) {
            // If no entry matches, chatOfferType and freeMinutes keep their current values, which
            // are 0 right after handleIntent.
            for (int i = 0; i < offerData.getOffersForPsychic().size(); i++) {
                if (offerData.getOffersForPsychic().get(i).getPsychicProfileId() != null && offerData.getOffersForPsychic().get(i).getPsychicProfileId() == astroId) {
                    chatOfferType = offerData.getOffersForPsychic().get(i).getChatOfferType().intValue();
                    Log.e(logTag, "getChatOfferTypeAccordingToPsychic: chatOfferTypeAccordingToPsychic = " + chatOfferType);
                    freeMinutes = offerData.getOffersForPsychic().get(i).getFreeMinutes().intValue();
                    if (expert != null) {
                        expert.setFreeMinutes(freeMinutes);
                        expert.setChatOfferType(chatOfferType);
                    }
                    // Only the first matching entry is used.
                    break;
                }
            }

            // freeMinAvailable is set to true only in this method and is cleared by handleIntent. For an AI
            // expert with SHOW_AI_FREE_OFFER_FROM_APP set, it becomes true only while all psychics
            // are busy. Every other free-offer case makes it true directly.
            if (chatOfferType == ChatOfferType.Free.getChatOfferType()) {
                // Example: with the flag set, an AI expert and isCheckIsAllPsychicBusy false,
                // freeMinAvailable stays false, so the free views are hidden even though
                // chatOfferType is Free.
                if (SharedPrefUtil.getInstance(this).getBoolean("SHOW_AI_FREE_OFFER_FROM_APP") && expert != null && Boolean.TRUE.equals(expert.getIsAIAgent())) {
                    if (expert != null && expert.isCheckIsAllPsychicBusy()) {
                        freeMinAvailable = true;
                    }
                } else {
                    freeMinAvailable = true;
                }

                if (freeMinAvailable) {
                    if (binding != null && binding.productSku != null) {
                        Dialog progressDialog = DialogHolder.progressDialog;
                        // headerSkillData is formatted with freeMinutes and rendered as HTML into
                        // productSku.
                        String data = getResources().getString(R.string.headerSkillData, freeMinutes);
                        binding.productSku.setText(AppUtils.fromHtml(data));
                    }
                    if (binding != null && binding.birthHour != null)
                        binding.birthHour.setText(getResources().getString(R.string.try_for_free));
                    if (binding != null && binding.closeIcon != null)
                        binding.closeIcon.setVisibility(View.VISIBLE);
                    if (binding != null && binding.birthHour != null)
                        binding.birthHour.setVisibility(View.VISIBLE);
                    // One-shot read of the expert node with the live listener, so its handler also
                    // runs for this refresh. On the first call from onCreate the listener is still
                    // null, since onStart has not run, and no read is made.
                    if (expertListener != null) {
                        TarotApp.getInstance().databaseReference.child("tl-experts").child(String.valueOf(astroId)).addListenerForSingleValueEvent(expertListener);
                    }
                } else {
                    if (binding != null && binding.closeIcon != null)
                        binding.closeIcon.setVisibility(View.GONE);
                    if (binding != null && binding.birthHour != null)
                        binding.birthHour.setVisibility(View.GONE);
                }
            } else {
                if (binding != null && binding.closeIcon != null)
                    binding.closeIcon.setVisibility(View.GONE);
                if (binding != null && binding.birthHour != null)
                    binding.birthHour.setVisibility(View.GONE);
            }

            // For AI agents, online status is set to 1 when U_2.m returns true for the
            // offset-adjusted calendar, start time, shift and display name, and to 0 otherwise.
            if (expert != null && Boolean.TRUE.equals(expert.getIsAIAgent())) {

                Calendar calendar = Calendar.getInstance();
                long timeInMillis = TarotApp.getInstance().currentTimeWithOffset();
                calendar.setTimeInMillis(timeInMillis);
                Log.e("UK", "registerExpertOnlineStatusValueEventListener: timeInMillis = " + calendar.getTimeInMillis());

                if (expert != null) {
                    // Missing values get defaults before the call: start time "0", shift 0 (also
                    // when toInteger returns null), and an empty display name.
                    String startTime = expert.getStartTime() != null ? expert.getStartTime() : "0";
                    Dialog progressDialog = DialogHolder.progressDialog;
                    Object shiftHour = expert != null ? expert.getShiftHour() : null;
                    Integer shift = AppUtils.toInteger(shiftHour == null ? Integer.valueOf(0) : shiftHour);
                    String displayName = expert != null ? expert.getDisplayName() : null;
                    expert.setOnlineStatus(U_2.m(calendar, startTime, shift != null ? shift : 0, displayName != null ? displayName : "") ? 1 : 0);
                }

                // Within this method the price line is refreshed only for AI experts, and only
                // after their online status has been set.
                updateChatPriceText();
            }
        } else {
            Dialog progressDialog = DialogHolder.progressDialog;
            // When online, the server-issue toast is shown and the current offer is requested
            // again; when offline, only the snackbar appears.
            if (AppUtils.isNetworkAvailable(activityContext)) {
                AppUtils.showToast(activityContext, getString(R.string.message_sever_issue));
                getCurrentChatOffer(this);
                Log.e(logTag, "loadChatOfferData: No offer found!");
            } else {
                AppUtils.showSnackbar(findViewById(android.R.id.content), getString(R.string.alert_no_internet_message));
            }
        }
    }

    /**
     * Requests one page of 20 reviews for astroId. Page 1 starts a fresh list so reviews from an
     * earlier expert or load are not kept. The result and error go to ApiResponseCallback
     * instances built with selectors 0 and 1.
     */
    public final void loadReviews(int pageNumber) {

        if(pageNumber == 1){
            reviews = new ArrayList<>();
        }
        Call call = ApiClient.getApiService(activityContext).getPsychicReview(new ExpertReviewRequest(astroId, pageNumber, 20));
        // A null call skips the request without any message.
        if (call != null) {
            ApiCallHelper helper = ApiCallHelper.getInstance();
            AstrologerDetailsActivity context = activityContext;
            getString(R.string.please_wait);
            ApiResponseCallback reviewsCallback = new ApiResponseCallback(this, 0);
            ApiResponseCallback reviewsErrorCallback = new ApiResponseCallback(this, 1);
            getReferInfoAndTracking();
            call.enqueue(new ApiCallback(helper, call, reviewsErrorCallback, reviewsCallback, reviewsErrorCallback, context, 1));
        }
    }

    /**
     * Reports a review by id. index is sent in the request and also given to ReviewReportCallback
     * together with code 5; failures go to the callback with selector 4.
     */
    public final void reportReview (int reviewId, int index) {
        Call call = ApiClient.getApiService(activityContext).reportPsychicReview(
                new ExpertReviewReportRequest(reviewId,index));

        ApiCallHelper helper = ApiCallHelper.getInstance();
        AstrologerDetailsActivity context = activityContext;
        getString(R.string.please_wait);
        ReviewReportCallback reportCallback = new ReviewReportCallback(this, index, 5);
        ApiResponseCallback reportErrorCallback = new ApiResponseCallback(this, 4);
        getReferInfoAndTracking();
        call.enqueue(new ApiCallback(helper, call, reportErrorCallback, reportCallback, reportErrorCallback, context, 1));

    }

    /**
     * With a Free offer and free minutes available, goes straight to the intake form. Otherwise,
     * affordable minutes are wallet balance divided by the per-minute charge. Example: a balance
     * of 50.0 and a charge of 10.0 give 5.0, cast to 5 and compared with AppState.minChatMinutes.
     * Enough minutes sends Vedic astrology experts to the form and others to ChatPaymentDialog;
     * too few opens WalletActivity with the expert.
     */
    @Override
    public final void checkLogin() {
        Log.e(logTag, "checkLogin: isFreeMinAvailable = " + freeMinAvailable);

        if (chatOfferType == ChatOfferType.Free.getChatOfferType() && freeMinAvailable) {
            Dialog progressDialog = DialogHolder.progressDialog;
            AppUtils.showProgress(this);
            if (activityContext != null) {
                activityContext.startActivity(new Intent(activityContext, ConnectEvneVikFormActivity.class).putExtra("expertItem", expert));
            }
            AppUtils.hideProgress();
        } else {
            Dialog progressDialog = DialogHolder.progressDialog;
            // With a null expert or charge the divisor is 0.0. A positive balance then gives
            // Infinity, whose int cast is Integer.MAX_VALUE, so the check passes and the
            // null-expert toast follows. A zero balance gives NaN, which casts to 0.
            double availableMins = SharedPrefUtil.instance.getWalletBalance() / (expert != null && expert.getChatCharges() != null ? expert.getChatCharges() : 0.0);

            if ((int) availableMins >= AppState.minChatMinutes) {
                // Category is compared by value with VedicAstrology; a null category takes the
                // payment-dialog branch.
                if (expert != null && expert.getCategoryId() != null && expert.getCategoryId() == CategoryType.VedicAstrology.getCategoryValue()) {
                    AppUtils.showProgress(this);
                    if (activityContext != null) {
                        activityContext.startActivity(new Intent(activityContext, ConnectEvneVikFormActivity.class).putExtra("expertItem", expert));
                    }
                    AppUtils.hideProgress();
                } else {
                    if (expert != null) {
                        new ChatPaymentDialog(this, expert);
                    } else {
                        AppUtils.hideProgress();
                        Toast.makeText(activityContext, getResources().getString(R.string.message_something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                if (activityContext != null) {
                    activityContext.startActivity(new Intent(activityContext, WalletActivity.class).putExtra("expert_item", expert));
                }
                AppUtils.hideProgress();
            }
        }
    }

    @Override
    public final void getSuccessData(Rv data) {
        loadChatOffer();
    }

    @Override
    public final void getFailData(String errorMsg) {
        Dialog progressDialog = DialogHolder.progressDialog;
        AppUtils.hideProgress();
    }

    /**
     * Resolves the expert in order of priority. First comes JSON in expert_details, then the
     * cached expert list matched on astroId. When the cache is empty, a details request is sent
     * instead. Every path ends by loading the first page of reviews.
     */
    public final void handleIntent(Intent intent) {

        // A reused instance starts without the previous expert's offer state.
        freeMinAvailable = false;
        chatOfferType = 0;
        freeMinutes = 0;

        // Get Astrologer Id from the intent object.
        if (intent != null && intent.hasExtra("astro_id")) {
            // The fallback applies only when the extra is present and 0. When the extra is absent,
            // astroId keeps its previous value, which is 0 on a fresh instance.
            astroId = intent.getIntExtra("astro_id", 0);
            if (astroId == 0) {
                astroId = SharedPrefUtil.getInstance(this).getInt("FB_Psychic_ID");
            }
            com.amazonaws.a_2.q("Astrologer Id > ", astroId, logTag);
        }

        // Get Come From Value from the intent object.
        if (intent != null && intent.hasExtra("ComeFrom")) {
            comeFrom = intent.getIntExtra("ComeFrom", 0);
        }

        // Get Astrologer Data from the intent object.
        if (intent != null && intent.hasExtra("expert_details")) {
            String expertItemString = intent.getStringExtra("expert_details");
            // getStringExtra returns null when the extra is not a String; expert is then left
            // unchanged and nothing but reviews loads.
            if (expertItemString != null) {
                Gson gson = new Gson();
                // loadChatOffer runs before populateExpertData, so the free minutes and offer type
                // it copies onto expert are already set when the expert is bound to the layout.
                expert = gson.fromJson(expertItemString, Item.class);
                loadChatOffer();
                populateExpertData();
            }
        } else {
            // If the list is not empty but has no entry with this id, expert keeps its previous
            // value and only the reviews are loaded.
            ArrayList<Item> expertList = SharedPrefUtil.getInstance(this).getExpertList(this);
            if (expertList.size() > 0) {
                // The loop does not stop at a match. If the same id appears twice, the offer and
                // profile load once per match and the last one stays in expert.
                for (Item psychicValue : expertList) {
                    if (psychicValue.getId() != null && psychicValue.getId() == astroId) {
                        expert = psychicValue;
                        loadChatOffer();
                        populateExpertData();
                    }
                }
            } else {
                Dialog progressDialog = DialogHolder.progressDialog;
                AppUtils.showToast(this, getString(R.string.message_sever_issue));
                Log.e(logTag, "chatOfferTypeDefaultSource 44 > " + SharedPrefUtil.getInstance(this).getInt("CHAT_DEFAULT_SOURCE"));
                AppUtils.log(logTag, "GetPsychicDetailsById Api call ");
                // The request carries astroId, the user id, the literal 10, the stored
                // CHAT_DEFAULT_SOURCE and the tracking info. Its result goes to callbacks with
                // selectors 2 and 3.
                GetChatDetailsRequestModel model = new GetChatDetailsRequestModel(astroId,SharedPrefUtil.getInstance(this).getUserId(activityContext),10,SharedPrefUtil.getInstance(this).getInt("CHAT_DEFAULT_SOURCE"),getReferInfoAndTracking().getTrackingInfo());
                Call call = ApiClient.getChatService(activityContext).getChatDetails(model);
                ApiCallHelper helper = ApiCallHelper.getInstance();
                AstrologerDetailsActivity context = activityContext;
                getString(R.string.please_wait);
                ApiResponseCallback detailsCallback = new ApiResponseCallback(this, 2);
                ApiResponseCallback detailsErrorCallback = new ApiResponseCallback(this, 3);
                getReferInfoAndTracking();
                call.enqueue(new ApiCallback(helper, call, detailsErrorCallback, detailsCallback, detailsErrorCallback, context, 1));
            }
        }
        // Reviews restart at page 1 even while a details request is still pending.
        loadReviews(1);
    }

    /**
     * Decides how to open a chat from a details result. A missed order with new minutes resumes as
     * a paid chat; otherwise a Free wallet offer opens a free chat, an available complimentary
     * chat opens a non-free one, and anything else goes to nextScreenCallSlide. Any exception,
     * including one from a null result, ends in a toast.
     */
    public final void checkUserIsFree(final com.valmedor.tarot.card.reading.numerology.awschat.model.expertdetails.Rv expertDetailsResult) {

        Dialog progressDialog = DialogHolder.progressDialog;
        AppUtils.log(logTag, "GetCurrentMetrics isSuccess ");

        AppUtils.hideProgress();

        String intentId;
        String orderId;
        boolean isFreeUser = false;
        int freeMin = 0, paidMin = 0;
        boolean isMissedOrder = false;
        try {
            // For a missed order, the result JSON will contain the missed order model, which will not be null.
            if (expertDetailsResult.getMissedOrder() != null && expertDetailsResult.getMissedOrder().getNewMins() != null) {
                AppUtils.log(logTag, "checkUserIsFree missed order not null ");
                // Paid minutes come from newMins; free minutes stay 0 on the missed-order path.
                paidMin = expertDetailsResult.getMissedOrder().getNewMins().intValue();
                intentId = expertDetailsResult.getMissedOrder().getIntentOderId();
                orderId = expertDetailsResult.getMissedOrder().getOrderId();
                isMissedOrder = true;

                Log.e(logTag, "checkUserIsFree: paidPlanMin---> " + paidMin);
                Log.e(logTag, "checkUserIsFree: orderId---> " + intentId);
                Log.e(logTag, "checkUserIsFree: intentOrderId----> " + orderId);
                Log.e(logTag, "checkUserIsFree: isFreeUser----> " + false);
                Log.e(logTag, "checkUserIsFree: freeMin----> " + 0);

                startChatScreen(false, 0, paidMin, orderId, intentId, isMissedOrder, expertDetailsResult);

            } else {
                AppUtils.log(logTag, "checkUserIsFree missed order null ");

                if (expertDetailsResult.getWalletViewModel() == null) {
                    AppUtils.log(logTag, "getWalletViewModel null ");
                } else {
                    AppUtils.log(logTag, "getWalletViewModel not null ");
                    isFreeUser = (expertDetailsResult.getWalletViewModel().getChatOfferType() == ChatOfferType.Free.getChatOfferType());
                    // getFreeMinutes is unboxed, so a null value throws and lands in the catch
                    // block below.
                    freeMin = expertDetailsResult.getWalletViewModel().getFreeMinutes().intValue();
                }

                if (isFreeUser) {
                    AppUtils.log(logTag, "isFreeUser true");
                    // If user is free, launch aws start chat page
                    startChatScreen(true, freeMin, 0, null, null, false, expertDetailsResult);
                } else {
                    // If user is not free
                    if (expertDetailsResult.getComplimentaryChat() == null) {
                        // No complimentary chat: move on to the insufficient balance screen
                        AppUtils.log(logTag, "go to Insufficient Activity");

                        nextScreenCallSlide();
                    } else {
                        // If psychic support complimentary chat, check whether user has complimentary chat available
                        if (!expertDetailsResult.getComplimentaryChat().getIsComplimentaryChatAvailable()) {
                            // If complimentary chat not available, move on to the insufficient balance screen
                            AppUtils.log(logTag, "go to Insufficient Activity");

                            nextScreenCallSlide();
                        } else {
                            // If complimentary chat available, launch the chat screen
                            AppUtils.log(logTag, "isFreeUser true");
                            // isFreeUser is false here, so the chat opens as non-free yet still
                            // carries freeMin from the wallet model, which is 0 when there is no
                            // wallet model.
                            startChatScreen(isFreeUser, freeMin, 0, null, null, false, expertDetailsResult);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Dialog activeDialog = DialogHolder.progressDialog;
            AppUtils.log(logTag, "checkUserIsFree method exception ");
            e.printStackTrace();
            Toast.makeText(activityContext, getResources().getString(R.string.message_something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a single CommonDataSendModel from the expert and the given minutes and stores the
     * offer type and related flags in SharedPrefUtil. It then opens the chat screen that matches
     * the expert type, with CLEAR_TOP and NEW_TASK, and finishes. An empty planCodeList only logs;
     * when offline, a toast is shown.
     */
    public final void startChatScreen(boolean isFreeUser, int freePlanMin, int paidPlanMin, String orderId, String intentId, boolean isMissedOrder, com.valmedor.tarot.card.reading.numerology.awschat.model.expertdetails.Rv expertDetailsResult) {
        Dialog progressDialog = DialogHolder.progressDialog;

        if (AppUtils.isNetworkAvailable(activityContext)) {

            if (planCodeList != null && planCodeList.size() > 0) {
                AppUtils.log(logTag, "callAwsChat method called");
                AppUtils.log(logTag, "callAwsChat planCodeList size > 0");
                AppUtils.log(logTag, "isPlanGetSuccess");
                dataSendList.clear();

                commonDataSend = new CommonDataSendModel();
                // Missing expert fields fall back to 0 or empty strings; orderId and intentId may
                // stay null for chats that are not missed orders, and the bought price is fixed at
                // 0.0.
                commonDataSend.setAstroId(expert != null ? expert.getId() != null ? expert.getId() : 0 : 0);
                commonDataSend.setFreePlanMin(freePlanMin);
                commonDataSend.setPaidPlanMin(paidPlanMin);
                commonDataSend.setConFlowId(expert != null ? expert.getContactFlowId() != null ? expert.getContactFlowId() : "" : "");
                commonDataSend.setConQueId(expert != null ? expert.getContactQueueId() != null ? expert.getContactQueueId() : "" : "");
                commonDataSend.setAstroName(expert != null ? expert.getDisplayName() != null ? expert.getDisplayName() : "" : "");
                commonDataSend.setFreeUser(isFreeUser);
                commonDataSend.setPsychicChargePerMin(expert != null ? expert.getChatCharges() != null ? expert.getChatCharges() : 0 : 0);
                commonDataSend.setAgentImage(expert != null ? expert.getPicture() != null ? expert.getPicture() : "" : "");
                commonDataSend.setPriceBuy(0.0);
                commonDataSend.setMissedChat(isMissedOrder);
                commonDataSend.setOrderId(orderId);
                commonDataSend.setIntentId(intentId);

                Log.e(logTag, "startChatScreen: Free min " + freePlanMin);
                com.amazonaws.a_2.q("startChatScreen: Paid min ", paidPlanMin, logTag);

                dataSendList.add(commonDataSend);

                // A missed order's offer type takes priority. Otherwise this expert's
                // chatOfferType is used and freeMinutes is stored as well. putInt takes the value
                // before the key.
                if (expertDetailsResult.getMissedOrder() != null) {
                    selectedChatOfferType = expertDetailsResult.getMissedOrder().getChatOfferType().intValue();
                    SharedPrefUtil.getInstance(this).putInt(expertDetailsResult.getMissedOrder().getChatOfferType().intValue(), "CHAT_OFFER_TYPE");
                    com.amazonaws.a_2.q("chatOfferTypeVal > ", selectedChatOfferType, logTag);
                } else {
                    // Free minutes logic
                    if (expertDetailsResult.getComplimentaryChat() != null) {
                        Log.e(logTag, "getComplimentaryChat > " + expertDetailsResult.getComplimentaryChat().getIsComplimentaryChatAvailable());
                        SharedPrefUtil.getInstance(this).putBoolean("COMPLIMENTERY_CHAT_OFFERS", expertDetailsResult.getComplimentaryChat().getIsComplimentaryChatAvailable());
                    }

                    selectedChatOfferType = chatOfferType;
                    SharedPrefUtil.getInstance(this).putInt(selectedChatOfferType, "CHAT_OFFER_TYPE");
                    SharedPrefUtil.getInstance(this).putInt(freeMinutes, "FREE_MINITUS_AFTER_PAY");
                }

                // AI Vedic astrology experts go to AskGurujiActivity, other AI experts to
                // AskJenniferActivity, and all others to AwsChatActivity; each gets the same two
                // extras.
                if (expert != null && Boolean.TRUE.equals(expert.getIsAIAgent())) {
                    if (expert != null && expert.getCategoryId() != null && expert.getCategoryId() == CategoryType.VedicAstrology.getCategoryValue()) {
                        Log.e(ParentAdActivity.TAG, "callAwsChat: From Details Page");
                        startActivity(new Intent(activityContext, AskGurujiActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .putExtra("CHAT_OFFER_TYPE", selectedChatOfferType)
                                .putParcelableArrayListExtra("dataSend", dataSendList));
                    } else {
                        AppUtils.log(logTag, "call AskJenniferActivity");
                        startActivity(new Intent(activityContext, AskJenniferActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .putExtra("CHAT_OFFER_TYPE", selectedChatOfferType)
                                .putParcelableArrayListExtra("dataSend", dataSendList));
                    }
                } else {
                    AppUtils.log(logTag, "call AwsChatActivity");
                    startActivity(new Intent(activityContext, AwsChatActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("CHAT_OFFER_TYPE", selectedChatOfferType)
                            .putParcelableArrayListExtra("dataSend", dataSendList));
                }
                // finish removes this profile from the back stack after the chat screen is
                // launched.
                finish();

            } else {
                AppUtils.log(logTag, "callAwsChat planCodeList size < = 0 i.e. PlanList is Null");
                Log.e(logTag, "Plan List NULL > ");
            }
        } else {
            Toast.makeText(activityContext, activityContext.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills the profile views from expert, binds it to the layout and shows the content and back
     * icon. It then pushes an Expert viewed analytics event and a profile update naming the last
     * expert visited.
     */
    public final void populateExpertData() {
        if (expert != null) {
            // An image request is made only when getPicture is not null and p_2.k1 returns false
            // for it.
            if (expert.getPicture() != null && !p_2.k1(expert.getPicture())) {
                com.bumptech.glide.o_2 requestManager = com.bumptech.glide.b_2.c(this).g(this);
                n_2 requestBuilder = requestManager.e("https://cdn.psychicsapp.example/images/psychics/" + expert.getPicture());
                // When a picture is present but the binding or image view is missing, the method
                // returns here, before any text, binding or analytics work.
                if (binding == null || binding.expertImage == null) {
                    return;
                }
                requestBuilder.w(binding.expertImage);
            }
            if (binding != null && binding.expertName != null)
                binding.expertName.setText(expert.getDisplayName());
            if (binding != null && binding.expertNameTitle != null)
                binding.expertNameTitle.setText(expert.getDisplayName());
            if (binding != null && binding.expertTagline != null)
                binding.expertTagline.setText(expert.getTagline() != null ? expert.getTagline() : expert.getCategoryName());
            if (binding != null && binding.expertCategory != null)
                binding.expertCategory.setText(expert.getCategoryName());
            if (binding != null && binding.expertLanguages != null)
                binding.expertLanguages.setText(expert.getLanguagesName());
            if (binding != null && binding.expertSessions != null) {
                String sessions = null;
                if (expert.getSessions() != null) {
                    Dialog progressDialog = DialogHolder.progressDialog;
                    // A null session count leaves the text null rather than a formatted number.
                    sessions = AppUtils.formatCount(expert.getSessions().intValue());
                }
                binding.expertSessions.setText(sessions);
            }
            if (binding != null && binding.expertReviewCount != null) {
                String reviewCount = null;
                if (expert.getReviewCount() != null) {
                    Dialog progressDialog = DialogHolder.progressDialog;
                    reviewCount = AppUtils.formatCount(expert.getReviewCount().intValue());
                }
                Resources resources = activityContext != null ? activityContext.getResources() : null;
                String reviewsLabel = resources != null ? resources.getString(R.string.reviews) : null;
                // A formatted count is joined to the reviews label with one space; with no count,
                // only the label is shown.
                binding.expertReviewCount.setText(reviewCount != null ? reviewCount + " " + reviewsLabel : reviewsLabel);
            }
            if (binding != null && binding.contentLayout != null)
                binding.contentLayout.setVisibility(View.VISIBLE);
            if (binding != null)
                binding.setExpert(expert);
            if (binding != null && binding.backIcon != null)
                binding.backIcon.setVisibility(View.VISIBLE);
            Log.e(logTag, WindowHelper.concat("setExpertData: ", new Gson().toJson(expert)));

            // Track the profile view
            AnalyticsTracker tracker = AnalyticsTracker.Companion.getInstance(this);
            String displayName = expert.getDisplayName() != null ? expert.getDisplayName() : "";
            // AI agents are tagged AI and all others External.
            String expertType = Boolean.TRUE.equals(expert.getIsAIAgent()) ? "AI" : "External";
            String expertId = String.valueOf(expert.getId() != null ? expert.getId() : 0);
            String categoryName = expert.getCategoryName() != null ? expert.getCategoryName() : "";
            double rating = expert.getRating();
            double chatRate = expert.getChatCharges() != null ? expert.getChatCharges() : 0.0;
            // A null online status is sent as Expert Index -1.
            int expertIndex = expert.getOnlineStatus() != null ? expert.getOnlineStatus() : -1;
            Context context = tracker.context;
            String currencyCode = SharedPrefUtil.getInstance(context).getString("CURRENCY_CODE");
            HashMap<String, Object> eventData = new HashMap<>();
            eventData.put("Expert Name", displayName);
            eventData.put("Expert Type", expertType);
            eventData.put("Expert ID", expertId);
            eventData.put("Category", categoryName);
            eventData.put("Chat Rate", chatRate);
            // Call Rate is always 0 and Currency Rate empty, while Currency Code is added only
            // when one is stored.
            eventData.put("Call Rate", 0);
            eventData.put("Currency Rate", "");
            if (currencyCode != null) {
                eventData.put("Currency Code", currencyCode);
            }
            eventData.put("Rating", rating);
            eventData.put("Expert Index", expertIndex);
            AnalyticsClient analyticsClient = AnalyticsClient.getInstance(context, null);
            if (analyticsClient != null) {
                analyticsClient.pushEvent("Expert viewed", eventData);
            }
            HashMap<String, Object> profileData = new HashMap<>();
            profileData.put("Identity", SharedPrefUtil.getInstance(context).getIdentity());
            profileData.put("Last Expert Profile Visited", displayName);
            W4.j_2.N(R6.l_2.a(N_2.b), null, null, new ProfileUpdateTask(tracker, profileData, null), 3);
        }
    }

    /**
     * Builds the price line: an availability phrase chosen by online status 1, then " | ", then
     * currency symbol, formatted charge and per-minute suffix. When freeMinAvailable is true, the
     * price part is struck through and the try_for_free text is appended.
     */
    public final void updateChatPriceText() {

        Dialog progressDialog = DialogHolder.progressDialog;
        AppUtils.hideProgress();

        SpannableStringBuilder priceDesStrBuilder;
        if (expert != null && expert.getOnlineStatus() != null && expert.getOnlineStatus() == 1) {
            priceDesStrBuilder = new SpannableStringBuilder(getResources().getString(R.string.available_for_chat_10min));
            if (binding != null && binding.priceDescription != null) {
                // A null activityContext returns early, leaving price1View, the overlay and the
                // binding as they were.
                if (activityContext == null) {
                    return;
                }
                binding.priceDescription.setImageDrawable(ContextCompat.getDrawable(activityContext, R.drawable.ic_chat_available));
            }
        } else {
            priceDesStrBuilder = new SpannableStringBuilder(getResources().getString(R.string.chat_with5min));
            if (binding != null && binding.priceDescription != null) {
                if (activityContext == null) {
                    return;
                }
                binding.priceDescription.setImageDrawable(ContextCompat.getDrawable(activityContext, R.drawable.ic_chat_busy));
            }
        }

        priceDesStrBuilder.append(" | ");

        if (expert != null) {
            String pricePlan = expert.getCurrencySymbol() + AppUtils.formatPrice(expert.getChatCharges()) + getResources().getString(R.string.slashmin);
            priceDesStrBuilder.append(pricePlan);

            {
                if (freeMinAvailable) {
                    // Strike through the regular price and show the free offer after it
                    int startIndex = p_2.i1(priceDesStrBuilder, pricePlan, 0, false, 6);
                    int endIndex = startIndex + pricePlan.length();
                    // try_for_free is appended after both indexes are taken, so the strikethrough
                    // covers only the price.
                    priceDesStrBuilder.append(" ").append(getResources().getString(R.string.try_for_free));
                    SpannableString spanStr = new SpannableString(priceDesStrBuilder);
                    spanStr.setSpan(new StrikethroughSpan(), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (binding != null && binding.price1View != null)
                        binding.price1View.setText(spanStr);
                } else {
                    if (binding != null && binding.price1View != null)
                        binding.price1View.setText(priceDesStrBuilder);
                }
            }
        }

        // The overlay is shown even when expert is null and no price text was written.
        if (binding != null && binding.infoOverlay != null) {
            binding.infoOverlay.setVisibility(View.VISIBLE);
        }

        if (binding != null) {
            // Rebinding picks up the online status and offer fields set on expert earlier.
            binding.setExpert(expert);
        }
    }
}
