/*
 * Shows the free-reading menu and routes each tap to the matching reading screen, with an optional
 * native ad slot and an ad-free offer dialog. onAttach captures the context, onCreate builds the
 * preference helper from it and reads the notification flag, onCreateView binds the entries,
 * decides the ad slot's visibility and registers this fragment as the one click listener. onClick
 * checks the network first, then logs an analytics event and starts an activity chosen by the
 * tapped view's id. onResume refreshes the preference flag that onClick later reads for the
 * resolution entry.
 */
package com.valmedor.valmedor.freereadings;

import listeners.ItemSelectedRunnable;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valmedor.AppController;
import com.valmedor.activities.MainActivity;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.BaseFragment;
import com.valmedor.valmedor.ParentAdActivity;
import com.valmedor.valmedor.freereadings.mtarot.BirthCalculatorActivity;
import com.valmedor.valmedor.freereadings.mtarot.TarotActivity;
import com.valmedor.valmedor.freereadings.resolution.ResolutionFreeHome;
import com.valmedor.valmedor.freereadings.resolution.ResolutionFreeResult;
import com.valmedor.valmedor.freereadings.spread_tarot.TrueLoveSuccessCareer;
import com.valmedor.valmedor.freereadings.yes_no_tarot.YesNoActivity;
import com.valmedor.valmedor.tarotutil.Constant;
import com.valmedor.valmedor.tarotutil.TarotUtils;
import com.valmedor.tracking.SharedPrefUtil;
import com.valmedor.util.Utils;

/**
 * One instance serves as the OnClickListener for every menu entry, so onClick tells them apart
 * only by view id.
 */
public class FreeReadingFragment extends BaseFragment implements View.OnClickListener {
    public LinearLayout yearlyTarotButton;
    public LinearLayout successButton;
    public LinearLayout loveTarotButton;
    public LinearLayout dailyTarotButton;
    public LinearLayout yesNoTarotButton;
    public LinearLayout birthdayTarotButton;
    public LinearLayout careerTarotButton;
    public LinearLayout careerSpreadButton;
    public LinearLayout financeTarotButton;
    public LinearLayout successSpreadButton;
    public LinearLayout trueLoveSpreadButton;
    public LinearLayout birthCalculatorButton;
    public LinearLayout cardOfTheDayButton;
    public LinearLayout tfdTarotButton;
    public LinearLayout saoTarotButton;
    public LinearLayout yyyTarotButton;
    public View rootView;
    public FrameLayout adFrame;
    public RelativeLayout adViewContainer;
    /**
     * Elapsed-realtime timestamp of the last card-of-the-day tap. It starts at 0, so the first tap
     * is measured against time since boot and passes the 300 ms check.
     */
    public long lastClickTime;
    public MainActivity mainActivity;
    public ScrollView scrollView;
    /**
     * Set in onAttach. Every later use (preferences, intents, dialog, network check) depends on
     * it.
     */
    public Context context;
    public FragmentActivity activity;
    public SharedPrefUtil sharedPrefUtil;
    public String language;
    /**
     * Reloaded in each onResume from the RESOLUTION_RESULT_SCREEN preference. It decides whether
     * the resolution entry opens the result screen or the home screen.
     */
    public boolean resolutionResultScreen;
    public int cardPosition;
    public LinearLayout closeButton;
    public Dialog closeDialog;
    public String cardName;
    /**
     * Read in onCreate from the host intent's "fb_notification" extra. It stays false when the
     * extra is absent or the host is not a MainActivity.
     */
    public boolean fromFbNotification;


    /**
     * Fills the ad frame only when a native ad is already cached in AppController. Otherwise the
     * frame's visibility is left as it is. The cast requires the host to be a ParentAdActivity.
     */
    public final void showHomeAd() {
        if (AppController.nativeAd != null) {
            adFrame.setVisibility(View.VISIBLE);
            ((ParentAdActivity) context).populateNativeAd(adFrame, context, AppController.nativeAd);
        }
    }

    /**
     * Passes four gates in order: network, not ad-free, NATIVE_BANNER_SHOW equal to 1,
     * HOME_TAROT_AD equal to 1. Failing any gate hides the whole container. When all pass, a
     * cached ad is shown directly; otherwise the host's checkGAdAlready is called with this
     * fragment. Exceptions, such as a failed ParentAdActivity cast, are printed and swallowed.
     */
    public final void loadNativeBannerAd() {
        try {
            if (Utils.isNetworkConnected(context)) {
                if (!SharedPrefUtil.getInstance(context).getGenericBoolean("is_ad_free")) {
                    // This gate needs exactly 1, while onCreateView only needs a value other than
                    // 0. With a stored 2, onCreateView calls this method and this method then
                    // hides the container.
                    if (
                            SharedPrefUtil.getInstance(context).getGenericLong("NATIVE_BANNER_SHOW")
                                    == 1) {
                        if (SharedPrefUtil.getInstance(context).getGenericInt("HOME_TAROT_AD") == 1) {
                            // The frame is shown before the cached-ad check, so it is visible even
                            // on the branch that has no ad yet. The container itself is made
                            // visible in onCreateView.
                            adFrame.setVisibility(View.VISIBLE);
                            if (AppController.nativeAd != null) {
                                adFrame.setVisibility(View.VISIBLE);
                                ((ParentAdActivity) context).populateNativeAd(adFrame, context, AppController.nativeAd);
                            } else {
                                ((ParentAdActivity) context).checkGAdAlready(context, this, 1);
                            }
                        } else {
                            adViewContainer.setVisibility(View.GONE);
                        }
                    } else {
                        adViewContainer.setVisibility(View.GONE);
                    }
                } else {
                    adViewContainer.setVisibility(View.GONE);
                }
            } else {
                adViewContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs before onCreate, which needs this context to build the SharedPrefUtil.
     */
    @Override
    public final void onAttach(Context mContext) {
        super.onAttach(mContext);
        this.context = mContext;
        activity = getActivity();
    }

    /**
     * The network check covers every entry, including the close dialog. Offline taps only show a
     * snackbar. Ids with no case do nothing. In each navigation case, overridePendingTransition
     * follows startActivity so the slide animation applies to that launch.
     */
    @Override
    public void onClick(View view) {
        if (Utils.isNetworkConnected(context)) {
            switch (view.getId()) {
                case R.id.llClose:
                    // A new Dialog is built on every tap, replacing the previous reference in
                    // closeDialog.
                    closeDialog = new Dialog(context);
                    closeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    if (closeDialog.getWindow() != null) {
                        // A transparent window background lets the app_close_dialog layout supply
                        // the visible shape.
                        closeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    }
                    closeDialog.setContentView(R.layout.app_close_dialog);
                    closeDialog.setCancelable(false);
                    closeDialog.setCanceledOnTouchOutside(true);
                    closeDialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    closeDialog.getWindow().setGravity(Gravity.CENTER);

                    TextView dialogMessage = closeDialog.findViewById(R.id.dialog_msg);
                    Button yesBtn = closeDialog.findViewById(R.id.btn_yes);
                    Button noBtn = closeDialog.findViewById(R.id.btn_no);
                    ImageView icon1 = closeDialog.findViewById(R.id.ivIcon);

                    // Set the dialog icon
                    icon1.setImageResource(R.drawable.subscription_app_logo);

                    yesBtn.setText(R.string.go_ad_free);
                    noBtn.setText(R.string.no_thanks_subscription);
                    yesBtn.setAllCaps(false);
                    noBtn.setAllCaps(false);

                    dialogMessage.setText(R.string.subcription_ad_free_msg);

                    // Each listener gets this fragment and an index: 0 for the go-ad-free button,
                    // 1 for the cancel icon, 2 for the no-thanks button. ItemSelectedRunnable
                    // decides what each index does.
                    yesBtn.setOnClickListener(new ItemSelectedRunnable(this, 0));
                    View closeBtn = closeDialog.findViewById(R.id.dialog_iv_cancel);
                    closeBtn.setOnClickListener(new ItemSelectedRunnable(this, 1));
                    noBtn.setOnClickListener(new ItemSelectedRunnable(this, 2));

                    if (!closeDialog.isShowing()) {
                        closeDialog.show();
                    }
                    break;
                case R.id.ll_success:
                    TarotUtils.logFirebaseEventWithDefaults(context, "TLA_Reso_btn");
                    // Both branches log TLA_fb_Reso_home_Free through logCustomEvent when the
                    // screen came from a notification, and a default-parameter event otherwise.
                    // Only the target screen differs.
                    if (resolutionResultScreen) {
                        if (fromFbNotification) {
                            TarotUtils.logCustomEvent(context, "TLA_fb_Reso_home_Free");
                        } else {
                            TarotUtils.logFirebaseEventWithDefaults(context, "TLA_Reso_Free_Result_Src");
                        }
                        // The card position and name are read from preferences on each tap, so the
                        // result screen shows whatever card was last saved.
                        cardPosition = this.sharedPrefUtil.getGenericInt("FREE_CARD_NUMBER");
                        cardName = this.sharedPrefUtil.getGenericString("FREE_CARD_NAME");
                        Intent in = new Intent(context, ResolutionFreeResult.class);
                        in.putExtra("card_pos", cardPosition);
                        in.putExtra("card_name", cardName);
                        in.putExtra("random_nmb", 1);
                        startActivity(in);
                    } else {
                        if (fromFbNotification) {
                            TarotUtils.logCustomEvent(context, "TLA_fb_Reso_home_Free");
                        } else {
                            TarotUtils.logFirebaseEventWithDefaults(context, "TLA_Reso_Free_btn");
                        }
                        Intent homeIntent = new Intent(context, ResolutionFreeHome.class);
                        // Forwards the notification flag so the home screen receives the same
                        // origin.
                        homeIntent.putExtra("fb_notify_home", fromFbNotification);
                        startActivity(homeIntent);
                    }


                    // A single transition call covers both the result and home launches.
                    activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    break;
                case R.id.btn_love_tarot:
                    TarotUtils.logFirebaseEventWithDefaults(context, "TLA_Love_tarot_btn");
                    // Every TarotActivity and TrueLoveSuccessCareer launch sends the same two
                    // extras, DATA_KEY and ARRAY_KEY. Here they are love.json and Love.
                    startActivity(new Intent(context, TarotActivity.class)
                            .putExtra("DATA_KEY", "love.json")
                            .putExtra("ARRAY_KEY", "Love"));
                    activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    break;
                case R.id.btn_dayli_tarot:
                    TarotUtils.logFirebaseEventWithDefaults(context, "TLA_Daily_Tarot_btn");
                    startActivity(new Intent(context, TarotActivity.class)
                            .putExtra("DATA_KEY", "daily.json")
                            .putExtra("ARRAY_KEY", "Daily"));
                    activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    break;
                case R.id.btn_yes_no_tarot:
                    TarotUtils.logFirebaseEventWithDefaults(context, "TLA_YesNo_Tarot_btn");
                    startActivity(new Intent(context, YesNoActivity.class));
                    activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    break;
                case R.id.btn_yealy_tarot:
                    TarotUtils.logFirebaseEventWithDefaults(context, "TLA_ASK_Question");
                    ((MainActivity) requireActivity()).openAskQuestion();
                    break;
                case R.id.btn_birthday_tarot:
                    TarotUtils.logFirebaseEventWithDefaults(context, "TLA_Birthday_Spread_btn");
                    startActivity(new Intent(context, TrueLoveSuccessCareer.class)
                            .putExtra("DATA_KEY", "birthday")
                            .putExtra("ARRAY_KEY", "Birthday"));
                    activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    break;
                case R.id.btn_carrier_tarot:
                    TarotUtils.logFirebaseEventWithDefaults(context, "TLA_Career_Tarot_btn");
                    startActivity(new Intent(context, TarotActivity.class)
                            .putExtra("DATA_KEY", "career.json")
                            .putExtra("ARRAY_KEY", "Career"));
                    activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    break;
                case R.id.btn_success_spread:
                    TarotUtils.logFirebaseEventWithDefaults(context, "TLA_Success_Spread_btn");
                    // This spread sends the same finance.json/Finance pair as the finance tarot
                    // entry. The come_from_tarot value "success" versus "finance", plus the target
                    // activity, separate the two.
                    startActivity(new Intent(context, TrueLoveSuccessCareer.class)
                            .putExtra("DATA_KEY", "finance.json")
                            .putExtra("come_from_tarot", "success")
                            .putExtra("ARRAY_KEY", "Finance"));
                    activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    break;
                case R.id.btn_true_love_spread:
                    TarotUtils.logFirebaseEventWithDefaults(context, "TLA_True_Love_Spread_btn");
                    startActivity(new Intent(context, TrueLoveSuccessCareer.class)
                            .putExtra("DATA_KEY", "love.json")
                            .putExtra("ARRAY_KEY", "Love"));
                    activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    break;
                case R.id.ll_birth_calculator:
                    TarotUtils.logFirebaseEventWithDefaults(context, "TLA_Birth_Tarot_btn");
                    startActivity(new Intent(context, BirthCalculatorActivity.class));
                    activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    break;
                case R.id.ll_card_of_the_day:
                    // Ignore repeated taps within 300 ms
                    long elapsedTime = SystemClock.elapsedRealtime() - lastClickTime;
                    // The timestamp is updated before the check, so every tap restarts the window.
                    // With taps at 0, 200 and 400 ms, the second and third are each 200 ms after
                    // the one before and both return early.
                    lastClickTime = SystemClock.elapsedRealtime();
                    if (elapsedTime < 300) {
                        // Returning rather than breaking skips the log, the launch and the
                        // transition.
                        return;
                    }
                    TarotUtils.logFirebaseEventWithDefaults(context, "TLA_Card_Of_The_Day_btn");
                    startActivity(new Intent(context, CardoftheDayActivity.class));
                    activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    break;
                case R.id.btn_finance_tarot:
                    TarotUtils.logFirebaseEventWithDefaults(context, "TLA_Finance_Tarot_btn");
                    startActivity(new Intent(context, TarotActivity.class)
                            .putExtra("DATA_KEY", "finance.json")
                            .putExtra("come_from_tarot", "finance")
                            .putExtra("ARRAY_KEY", "Finance"));
                    activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    break;
                case R.id.btn_career_spread:
                    TarotUtils.logFirebaseEventWithDefaults(context, "TLA_Career_Spread_btn");
                    // Same data pair as the career tarot entry, but opened in
                    // TrueLoveSuccessCareer instead of TarotActivity.
                    startActivity(new Intent(context, TrueLoveSuccessCareer.class)
                            .putExtra("DATA_KEY", "career.json")
                            .putExtra("ARRAY_KEY", "Career"));
                    activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    break;
                case R.id.btn_t_f_d_tarot:
                    TarotUtils.logFirebaseEventWithDefaults(context, "TLA_WhatIThink_btn");
                    // This case and the two after it build the intent step by step but send the
                    // same two extras as the chained launches.
                    Intent i = new Intent(context, TarotActivity.class);
                    i.putExtra("DATA_KEY", "abc.json");
                    i.putExtra("ARRAY_KEY", "ABC");
                    startActivity(i);
                    activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    break;
                case R.id.btn_s_a_o_tarot:
                    TarotUtils.logFirebaseEventWithDefaults(context, "TLA_SituationAction_btn");
                    Intent isao = new Intent(context, TarotActivity.class);
                    isao.putExtra("DATA_KEY", "sao.json");
                    isao.putExtra("ARRAY_KEY", "SAO");
                    startActivity(isao);
                    activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    break;
                case R.id.btn_y_y_y_tarot:
                    TarotUtils.logFirebaseEventWithDefaults(context, "TLA_YouYourPotential_btn");
                    Intent iyyy = new Intent(context, TarotActivity.class);
                    iyyy.putExtra("DATA_KEY", "yyy.json");
                    iyyy.putExtra("ARRAY_KEY", "YYY");
                    startActivity(iyyy);
                    activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    break;
            }
        } else {
            // The snackbar needs the host cast to MainActivity.
            TarotUtils.showActivitySnackbar((MainActivity) requireActivity(), getString(R.string.noConnectionError));
        }
    }


    /**
     * The host is cast to MainActivity, which throws for any other activity type. A null host only
     * skips reading the notification flag. sharedPrefUtil relies on the context stored in
     * onAttach.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        sharedPrefUtil = new SharedPrefUtil(context);
        if (mainActivity != null) {
            Intent intent = mainActivity.getIntent();
            fromFbNotification = intent.getBooleanExtra("fb_notification", false);
        }


        try {
            // scrollView is assigned in onCreateView, which runs after onCreate. On a fresh
            // instance it is still null here and the scroll is skipped.
            if (scrollView != null) {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Inflates the layout, binds every entry, applies the language rule and the ad-slot gates,
     * then registers listeners. Listeners come last so that every field is bound first.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_free_reading, container, false);
        final View view = rootView;
        SharedPrefUtil.getInstance(context);
        language = SharedPrefUtil.getSelectedLanguage(context);
        successButton = view.findViewById(R.id.ll_success);
        loveTarotButton = view.findViewById(R.id.btn_love_tarot);
        trueLoveSpreadButton = view.findViewById(R.id.btn_true_love_spread);
        dailyTarotButton = view.findViewById(R.id.btn_dayli_tarot);
        yesNoTarotButton = view.findViewById(R.id.btn_yes_no_tarot);
        yearlyTarotButton = view.findViewById(R.id.btn_yealy_tarot);
        birthdayTarotButton = view.findViewById(R.id.btn_birthday_tarot);
        careerTarotButton = view.findViewById(R.id.btn_carrier_tarot);
        careerSpreadButton = view.findViewById(R.id.btn_career_spread);
        financeTarotButton = view.findViewById(R.id.btn_finance_tarot);
        successSpreadButton = view.findViewById(R.id.btn_success_spread);
        birthCalculatorButton = view.findViewById(R.id.ll_birth_calculator);
        cardOfTheDayButton = view.findViewById(R.id.ll_card_of_the_day);
        tfdTarotButton = view.findViewById(R.id.btn_t_f_d_tarot);
        yyyTarotButton = view.findViewById(R.id.btn_y_y_y_tarot);
        saoTarotButton = view.findViewById(R.id.btn_s_a_o_tarot);
        scrollView = view.findViewById(com.razorpay.R.id.scrollView);
        adFrame = view.findViewById(R.id.customeventnativeFL);
        TextView adLabel = view.findViewById(R.id.txtAdView);
        adViewContainer = view.findViewById(R.id.llAdViewOne);
        closeButton = view.findViewById(R.id.llClose);


        // The match ignores case, so both "ja" and "JA" hide the birth calculator. A null language
        // leaves it visible.
        if (language!=null && language.equalsIgnoreCase("ja")){
            birthCalculatorButton.setVisibility(View.GONE);
        }
        else{
            birthCalculatorButton.setVisibility(View.VISIBLE);
        }

        // The first two gates match loadNativeBannerAd, but this one accepts any
        // NATIVE_BANNER_SHOW value other than 0. Container and frame are made visible up front
        // only when HOME_TAROT_AD is 1. loadNativeBannerAd then re-checks everything and may hide
        // the container again.
        try {
            if (Utils.isNetworkConnected(context)) {
                if (!SharedPrefUtil.getInstance(context).getGenericBoolean("is_ad_free")) {
                    if (
                            SharedPrefUtil.getInstance(context).getGenericLong("NATIVE_BANNER_SHOW")
                                    != 0) {
                        if (SharedPrefUtil.getInstance(context).getGenericInt("HOME_TAROT_AD") == 1) {
                            adViewContainer.setVisibility(View.VISIBLE);
                            adFrame.setVisibility(View.VISIBLE);
                        }
                        boolean adFlag = Constant.adFlag;

                        loadNativeBannerAd();

                    } else {
                        adViewContainer.setVisibility(View.GONE);
                    }
                } else {
                    adViewContainer.setVisibility(View.GONE);
                }
            } else {
                adViewContainer.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any entry id missing from fragment_free_reading would leave its field null and throw
        // here.
        successButton.setOnClickListener(this);
        loveTarotButton.setOnClickListener(this);
        trueLoveSpreadButton.setOnClickListener(this);
        dailyTarotButton.setOnClickListener(this);
        yesNoTarotButton.setOnClickListener(this);
        yearlyTarotButton.setOnClickListener(this);
        birthdayTarotButton.setOnClickListener(this);
        careerTarotButton.setOnClickListener(this);
        careerSpreadButton.setOnClickListener(this);
        financeTarotButton.setOnClickListener(this);
        successSpreadButton.setOnClickListener(this);
        birthCalculatorButton.setOnClickListener(this);
        cardOfTheDayButton.setOnClickListener(this);
        tfdTarotButton.setOnClickListener(this);
        saoTarotButton.setOnClickListener(this);
        yyyTarotButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        return view;

    }


    /**
     * Each resume clears the saved QUESTION string and reloads resolutionResultScreen. A flag
     * changed by another screen therefore takes effect on the next tap of the resolution entry.
     */
    @Override
    public final void onResume() {
        super.onResume();
        sharedPrefUtil.saveGenericString("QUESTION", "");
        resolutionResultScreen = sharedPrefUtil.getGenericBoolean("RESOLUTION_RESULT_SCREEN");
    }
}
