/*
 * Handles a 4-digit login code that the user types across four one-character fields. The code is
 * sent with the country code and the phone number or email from the launching intent, and the
 * login result is then stored. onCreate reads the intent extras and links the fields to each other
 * through watchers and key listeners. The verify button calls verifyEnteredOtp, which passes this
 * activity as the GetExternalUserLogin listener, so the login results arrive in the success and
 * failure methods below. On success the session and profile go into SharedPrefUtil and the view
 * models, and navigateAfterLogin can then pick the next screen. resendCount and otpFailCount send
 * the user back to the login screen once they reach their limits.
 */
package com.valmedor.tarot.card.reading.numerology.newscreens;

import callbacks.AstrologerListCallback;

import indicators.LoadingIndicator;

import handlers.ErrorHandler;

import formatting.ExceptionFormatter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelStoreOwner;

import analytics.AnalyticsTracker;

import com.razorpay.Z_2;
import com.razorpay.i0_2;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.adfree.AdfreeActivity;
import com.valmedor.tarot.card.reading.numerology.adfree.AstroUnlimitedActivity;
import com.valmedor.tarot.card.reading.numerology.askjennifer.AIAgent.FieldValidator;
import com.valmedor.tarot.card.reading.numerology.astrotalk.AstroTalkReportActivity;
import com.valmedor.tarot.card.reading.numerology.astrotalk.LifeReportActivity;
import com.valmedor.tarot.card.reading.numerology.astrotalk.LoveCompatibilityReportActivity;
import com.valmedor.tarot.card.reading.numerology.astrotalk.PredictionsTimelineActivity;
import com.valmedor.tarot.card.reading.numerology.awschat.AstrologerDetailsActivity;
import com.valmedor.tarot.card.reading.numerology.chat.NewChatActivity;
import com.valmedor.tarot.card.reading.numerology.enums.OpType;
import com.valmedor.tarot.card.reading.numerology.models.BaseResponse;
import com.valmedor.tarot.card.reading.numerology.models.GetExternalUserLogin;
import com.valmedor.tarot.card.reading.numerology.models.SendOtpRequest;
import com.valmedor.tarot.card.reading.numerology.models.UserOfferRequest.Rv;
import com.valmedor.tarot.card.reading.numerology.pojo.GetUserRVModel;
import com.valmedor.tarot.card.reading.numerology.pojo.externallogin.ContinueWithExternalResult;
import com.valmedor.tarot.card.reading.numerology.resolution.ResolutionHomes;
import com.valmedor.tarot.card.reading.numerology.resolution.ResolutionPlanPurchesh;
import com.valmedor.tarot.card.reading.numerology.screen.MainActivity;
import com.valmedor.tarot.card.reading.numerology.screen.PersonalizedPredActivity;
import com.valmedor.tarot.card.reading.numerology.screen.SubManageActivity;
import com.valmedor.tarot.card.reading.numerology.util.AppState;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;
import com.valmedor.tarot.card.reading.numerology.viewmodel.GetLastTransactionDetailViewModel;
import com.valmedor.tarot.card.reading.numerology.viewmodel.OnLoggedInViewModel;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiService;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiClient;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallback;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallHelper;
import com.valmedor.tarot.card.reading.numerology.yeartarot.MonthReportSavedList;

import base.BaseActivity;

import listeners.AskJenniferAdapterListener;

import providers.ViewModelLookup;

import retrofit2.Call;

import otp.OtpKeyListener;
import otp.OtpResponseHandler;
import otp.FieldTextWatcher;

public class VerifyOTPActivity extends BaseActivity implements View.OnClickListener,
        GetExternalUserLogin, AskJenniferAdapterListener {
    /**
     * Set to this in onCreate and used as the Context for intents, prefs and dialogs; it is null
     * until onCreate runs.
     */
    public VerifyOTPActivity activity;
    /**
     * Only the first four fields take part: onCreate hides fields 5 and 6, and verifyEnteredOtp
     * joins digits 1 to 4.
     */
    public EditText otpDigit1, otpDigit2, otpDigit3, otpDigit4, otpDigit5, otpDigit6;
    /**
     * countryCode and mobileOrEmail are filled only when the matching extras exist, so they stay
     * null otherwise; orderId and countryNameCode default to empty strings.
     */
    public String countryCode, mobileOrEmail, enteredOtp, orderId = "", countryNameCode = "";
    /**
     * Set true in onStop and reset to false at the start of each verify; the success handler reads
     * it to skip the astrologer-list load if the screen was stopped meanwhile.
     */
    public boolean wasStopped;
    public boolean comingFromChat = false;
    public TextView titleText, verifyButton, changeNumberText, phoneLabel, helpText, resendText, backText;
    public RelativeLayout backLayout;
    public SharedPrefUtil prefs;
    /**
     * Read from the ENUMVALUE extra, this picks the switch case in navigateAfterLogin; 0 or any
     * value without a case uses the default branch.
     */
    public int enumValue = 0;
    public String otpRequestId = "";
    /**
     * Raised on every resend tap; when it reaches 4 the user is sent to the login screen and no
     * code is sent.
     */
    public int resendCount = 0;
    /**
     * Raised only when the success callback gets a null response; at 3 the user returns to login.
     * Back presses also carry it to the next screen as OTPFAILCOUNT.
     */
    public int otpFailCount = 0;
    public static final int DEFAULT_COUNT = 0;
    /**
     * Chooses the destination of the back action: LoginViaOtherOptionsActivity when true,
     * TutorialActivity otherwise.
     */
    public boolean fromPasskeyScreen;
    public OnLoggedInViewModel loggedInViewModel;
    public GetLastTransactionDetailViewModel lastTransactionViewModel;
    /**
     * These two constants are sent as the comeFrom and isUpdateCurrentChatOffer extras whenever
     * MainActivity is opened from navigateAfterLogin.
     */
    public final String loginSource = "Login";
    public final boolean updateChatOffer = true;
    /**
     * transactionId and transCode come from intent extras and are passed on with the login
     * request; astroId goes to AstrologerDetailsActivity in case 4.
     */
    public int transactionId = 0;
    public int astroId = 0, transCode = 0;
    /**
     * Guards the enumValue switch so it runs at most once per instance; it is cleared before any
     * screen is started, so a second call skips the switch.
     */
    public boolean pendingNavigation = true;

    public VerifyOTPActivity() {
        super(7);
    }

    /**
     * Returns a result to the report screen that asked for the login, or opens the screen
     * chosen by the enum value passed to this activity.
     */
    public static void navigateAfterLogin(VerifyOTPActivity otpActivity) {
        // The checks run in order, and the first match wins. The five report types in the shared
        // AppState.selectedOpType only set RESULT_OK with an intent naming the report screen; they
        // start nothing. The finish at the end of the method returns that result to the caller.
        if (AppState.selectedOpType == OpType.BirthChart.getOpType()) {
            otpActivity.setResult(RESULT_OK, new Intent(otpActivity.activity, AstroTalkReportActivity.class));
        } else if (AppState.selectedOpType == OpType.LifeReport.getOpType()) {
            otpActivity.setResult(RESULT_OK, new Intent(otpActivity.activity, LifeReportActivity.class));
        } else if (AppState.selectedOpType == OpType.LoveCompatibility.getOpType()) {
            otpActivity.setResult(RESULT_OK, new Intent(otpActivity.activity, LoveCompatibilityReportActivity.class));
        } else if (AppState.selectedOpType == OpType.Timeline.getOpType()) {
            otpActivity.setResult(RESULT_OK, new Intent(otpActivity.activity, PredictionsTimelineActivity.class));
        } else if (AppState.selectedOpType == OpType.Resolution.getOpType()) {
            otpActivity.setResult(RESULT_OK, new Intent(otpActivity.activity, ResolutionPlanPurchesh.class));
        } else if (otpActivity.prefs.getBoolean("IS_COME_FROM_ASK_DL")) {
            otpActivity.startActivity(new Intent(otpActivity.activity, NewChatActivity.class));
            otpActivity.finish();
        } else {
            if (otpActivity.pendingNavigation) {
                otpActivity.pendingNavigation = false;
                new Intent();
                // Mapping: 1 opens chat, 2 opens subscriptions, 3 opens main on tab 1, 4 opens
                // astrologer details, 5, 6, 11 and 12 open the named screens, and 14 opens the
                // wallet. Values without a case, such as 7 or 13, use the default MainActivity
                // route.
                switch (otpActivity.enumValue) {
                    case 1:
                        DialogHolder.logEvent(otpActivity.activity, "TLA_ASK_Question");
                        otpActivity.startActivity(new Intent(otpActivity.activity, NewChatActivity.class));
                        // Every transition in this class uses this same pair of animation
                        // resources.
                        otpActivity.overridePendingTransition(2130772022, 2130772024);
                        otpActivity.finish();
                        break;
                    case 2:
                        // Users already marked is_ad_free go to SubManageActivity with click_sub
                        // 0; others go to AdfreeActivity in a cleared task stack.
                        if (SharedPrefUtil.getInstance(otpActivity.activity).getBoolean("is_ad_free")) {
                            otpActivity.startActivity(new Intent(otpActivity.getApplicationContext(),
                                    SubManageActivity.class).putExtra("click_sub", 0));
                        } else {
                            otpActivity.startActivity(new Intent(otpActivity.activity, AdfreeActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                        otpActivity.finish();
                        break;
                    case 3:
                        // Stores tab index 1 before MainActivity starts; apart from this, the
                        // intent matches the default branch.
                        SharedPrefUtil.getInstance(otpActivity.activity).setSelectedTab(1, otpActivity.activity);
                        otpActivity.startActivity(new Intent(otpActivity.activity, MainActivity.class)
                                .putExtra("comeFrom", otpActivity.loginSource)
                                .putExtra("isUpdateCurrentChatOffer", otpActivity.updateChatOffer)
                                .putExtra("isComingFromChat", otpActivity.comingFromChat)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        otpActivity.overridePendingTransition(2130772022, 2130772024);
                        otpActivity.finish();
                        break;
                    case 4:
                        // Passes the astrologer id taken from the astro_id extra, with ComeFrom as
                        // the int 3, not the "Login" string that other cases send.
                        otpActivity.startActivity(new Intent(otpActivity.activity, AstrologerDetailsActivity.class)
                                .putExtra("astro_id", otpActivity.astroId).putExtra("ComeFrom", 3));
                        otpActivity.overridePendingTransition(2130772022, 2130772024);
                        otpActivity.finish();
                        break;
                    case 5:
                        otpActivity.startActivity(new Intent(otpActivity.activity, AstroUnlimitedActivity.class)
                                .putExtra("ComeFrom", "Login"));
                        otpActivity.overridePendingTransition(2130772022, 2130772024);
                        otpActivity.finish();
                        break;
                    case 6:
                        otpActivity.startActivity(new Intent(otpActivity.activity, ResolutionHomes.class)
                                .putExtra("ComeFrom", "Login"));
                        otpActivity.overridePendingTransition(2130772022, 2130772024);
                        otpActivity.finish();
                        break;
                    case 11:
                        otpActivity.startActivity(new Intent(otpActivity.activity, PersonalizedPredActivity.class)
                                .putExtra("go_sub", 0).putExtra("ComeFrom", "Login"));
                        otpActivity.overridePendingTransition(2130772022, 2130772024);
                        otpActivity.finish();
                        break;
                    case 12:
                        otpActivity.startActivity(new Intent(otpActivity.activity, MonthReportSavedList.class)
                                .putExtra("ComeFrom", "Login"));
                        otpActivity.overridePendingTransition(2130772022, 2130772024);
                        otpActivity.finish();
                        break;
                    case 14:
                        otpActivity.startActivity(new Intent(otpActivity.activity, WalletActivity.class));
                        otpActivity.overridePendingTransition(2130772022, 2130772024);
                        otpActivity.finish();
                        break;
                    default:
                        // The CLEAR_TOP and NEW_TASK flags make MainActivity the top of a fresh
                        // stack, as in case 3.
                        Intent intent = new Intent(otpActivity.activity, MainActivity.class)
                                .putExtra("comeFrom", otpActivity.loginSource)
                                .putExtra("isUpdateCurrentChatOffer", otpActivity.updateChatOffer)
                                .putExtra("isComingFromChat", otpActivity.comingFromChat)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (otpActivity.getIntent() != null) {
                            // Notification extras are forwarded only when post_order_screen_from
                            // equals NOTIFICATION_ASK_JENNIFER, ignoring case; the three psychic
                            // extras are copied as they are, including null.
                            if (otpActivity.getIntent().hasExtra("post_order_screen_from")
                                    && otpActivity.getIntent().getStringExtra("post_order_screen_from")
                                    .equalsIgnoreCase("NOTIFICATION_ASK_JENNIFER")) {
                                intent.putExtra("post_order_screen_from", "NOTIFICATION_ASK_JENNIFER")
                                        .putExtra("PSYCHIC_ID",
                                                otpActivity.getIntent().getStringExtra("PSYCHIC_ID"))
                                        .putExtra("PSYCHIC_CATEGORY_ID",
                                                otpActivity.getIntent().getStringExtra("PSYCHIC_CATEGORY_ID"))
                                        .putExtra("QUESTION_FOR_PSYCHIC",
                                                otpActivity.getIntent().getStringExtra("QUESTION_FOR_PSYCHIC"));
                            }
                            // QUICK_LINK is forwarded as GO_TO only for 1005 or 1006; for example
                            // 1005 gives GO_TO 1005, while 1007 or a missing extra (read as -1)
                            // adds nothing.
                            if (otpActivity.getIntent().hasExtra("QUICK_LINK") && (otpActivity.getIntent()
                                    .getIntExtra("QUICK_LINK", -1) == 1005
                                    || otpActivity.getIntent().getIntExtra("QUICK_LINK", -1) == 1006)) {
                                intent.putExtra("GO_TO",
                                        otpActivity.getIntent().getIntExtra("QUICK_LINK", -1));
                            }
                        }
                        otpActivity.startActivity(intent);
                        otpActivity.overridePendingTransition(2130772022, 2130772024);
                        otpActivity.finish();
                        break;
                }
            }
            AppUtils.hideProgress();
        }
        // Runs after every branch, including the result-only report branches, so the progress
        // dialog is hidden and the activity closes.
        AppUtils.hideProgress();
        otpActivity.finish();
    }

    @Override
    public final void onBackPressed() {
        Intent intent;
        // Country code and fail count are carried to the next screen under the same keys that
        // returnToLoginScreen uses.
        if (fromPasskeyScreen) {
            intent = new Intent(activity, LoginViaOtherOptionsActivity.class);
        } else {
            intent = new Intent(activity, TutorialActivity.class);
        }
        intent.putExtra("CountryCode", countryCode);
        intent.putExtra("OTPFAILCOUNT", otpFailCount);
        overridePendingTransition(2130772022, 2130772024);
        startActivity(intent);
        finish();

    }

    @Override
    public void onClick(final View v) {
        // Back layout and back text share the back action; the help text is registered in onCreate
        // but has no case, so its clicks fall through to default.
        switch (v.getId()) {
            case R.id.back_layout:
            case R.id.back_text:
                onBackPressed();
                break;
            case R.id.verify_button:
                verifyEnteredOtp();
                break;
            case R.id.resendOTP:
                resendOtpViaPhone();
                break;
            default:
                break;
        }
    }

    private void resendOtpViaPhone() {
        // Clears the four visible fields so the new code is typed from the first field.
        otpDigit1.setText("");
        otpDigit1.setFocusable(true);
        otpDigit2.setText("");
        otpDigit3.setText("");
        otpDigit4.setText("");

        // The counter is raised before the check. The first three taps send a new code, and the
        // fourth ends on the login screen without one.
        resendCount++;

        // Either limit leads to the same message and the same return to login.
        if (otpFailCount == 4 || resendCount == 4) {
            Toast.makeText(this, getString(2131953251), Toast.LENGTH_LONG).show();
            returnToLoginScreen();
            return;
        }
        // start the 60 second countdown
        new Z_2(this, 60000L, 3).start();

        Call call;
        ApiService apiService = ApiClient.getApiService(activity);
        // The request carries the country code, the number or email, the otpRequestId from the
        // launching intent and the app signature from prefs.
        call = apiService.sendOTP(new SendOtpRequest(countryCode, mobileOrEmail,
                otpRequestId,
                prefs.getAppSignature(this)));

        ApiCallHelper helper = ApiCallHelper.getInstance();
        getString(2131953212);
        // Two handler objects with modes 1 and 2 are built; the mode-2 object fills both of the
        // ApiCallback slots that the mode-1 object does not.
        OtpResponseHandler resendHandler = new OtpResponseHandler(this, 1);
        OtpResponseHandler resendFailureHandler = new OtpResponseHandler(this, 2);
        // Retrofit's enqueue runs the call asynchronously, so this method returns before any reply
        // and the tracking event below is sent whatever the outcome.
        call.enqueue(new ApiCallback(helper, call, resendFailureHandler, resendHandler, resendFailureHandler, activity, 1));

        // The event label is "code-number", for example "44-1234567890".
        AnalyticsTracker.Companion.l(this).trackEvent("Resend OTP", countryCode + "-" + mobileOrEmail);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558465);
        // Both view models are looked up with this activity as the store owner; the success
        // callback depends on them, so they must exist before any login reply.
        loggedInViewModel = (OnLoggedInViewModel) new ViewModelLookup((ViewModelStoreOwner) this).get(OnLoggedInViewModel.class);
        lastTransactionViewModel = (GetLastTransactionDetailViewModel) new ViewModelLookup((ViewModelStoreOwner) this).get(GetLastTransactionDetailViewModel.class);
        // activity and prefs are assigned before the extras and views are handled, because later
        // steps in this method use both.
        activity = this;
        prefs = SharedPrefUtil.getInstance(activity);

        // Each extra is read only when present, so missing keys leave the field defaults
        // unchanged.
        if (getIntent() != null && getIntent().hasExtra("COUNTRYCODE")) {
            countryCode = getIntent().getStringExtra("COUNTRYCODE");
        }

        if (getIntent() != null && getIntent().hasExtra("MOBILE_NUMBER_OR_EMAIL")) {
            mobileOrEmail = getIntent().getStringExtra("MOBILE_NUMBER_OR_EMAIL");
        }
        if (getIntent() != null && getIntent().hasExtra("otpRequestId")) {
            otpRequestId = getIntent().getStringExtra("otpRequestId");
        }
        if (getIntent() != null && getIntent().hasExtra("COUNTRYNAMECODE")) {
            countryNameCode = getIntent().getStringExtra("COUNTRYNAMECODE");
        }
        if (getIntent() != null && getIntent().hasExtra("otpless_channel")) {
            getIntent().getStringExtra("otpless_channel");
        }
        if (getIntent() != null && getIntent().hasExtra("isComingFromChat")) {
            comingFromChat = getIntent().getBooleanExtra("isComingFromChat", false);
        }

        titleText = findViewById(R.id.tittle);
        backLayout = findViewById(R.id.back_layout);
        otpDigit1 = findViewById(R.id.otp_d1);
        otpDigit2 = findViewById(R.id.otp_d2);
        otpDigit3 = findViewById(R.id.otp_d3);
        otpDigit4 = findViewById(R.id.otp_d4);
        otpDigit5 = findViewById(R.id.otp_d5);
        otpDigit6 = findViewById(R.id.otp_d6);
        helpText = findViewById(R.id.help_text);
        resendText = findViewById(R.id.resendOTP);
        backText = findViewById(R.id.back_text);
        phoneLabel = findViewById(R.id.phoneLabel);
        verifyButton = findViewById(R.id.verify_button);
        changeNumberText = findViewById(R.id.changeNumberText);

        titleText.setText(getString(2131952926));
        helpText.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        backText.setOnClickListener(this);
        verifyButton.setOnClickListener(this);
        resendText.setOnClickListener(this);
        // The builder holds "+", the country code and "-" (for example "+44-") before the helper
        // receives it with mobileOrEmail and the label to show it in.
        StringBuilder builder = new StringBuilder();
        builder.append("+").append(countryCode).append("-");
        FieldValidator.appendAndSetText(builder, mobileOrEmail, phoneLabel);
        // Hiding these two fields keeps the visible input at four digits, which matches the length
        // check in verifyEnteredOtp.
        otpDigit5.setVisibility(View.GONE);
        otpDigit6.setVisibility(View.GONE);
        // Each watcher gets its own field and the one after it; the fourth gets null because no
        // field follows it.
        otpDigit1.addTextChangedListener(new FieldTextWatcher(this, otpDigit1, otpDigit2, 0));
        otpDigit2.addTextChangedListener(new FieldTextWatcher(this, otpDigit2, otpDigit3, 0));
        otpDigit3.addTextChangedListener(new FieldTextWatcher(this, otpDigit3, otpDigit4, 0));
        otpDigit4.addTextChangedListener(new FieldTextWatcher(this, otpDigit4, null, 0));

        // Each key listener gets its own field and the one before it; the first gets null because
        // no field comes before it.
        otpDigit1.setOnKeyListener(new OtpKeyListener(otpDigit1, null));
        otpDigit2.setOnKeyListener(new OtpKeyListener(otpDigit2, otpDigit1));
        otpDigit3.setOnKeyListener(new OtpKeyListener(otpDigit3, otpDigit2));
        otpDigit4.setOnKeyListener(new OtpKeyListener(otpDigit4, otpDigit3));

        // The change-number text is hidden when the stored country ISO is IN (any case) and shown
        // for other codes; a null ISO leaves the layout default.
        if (prefs.getCountryIso(activity) != null) {
            if (prefs.getCountryIso(activity).equalsIgnoreCase("IN")) {
                changeNumberText.setVisibility(View.GONE);
            } else {
                changeNumberText.setVisibility(View.VISIBLE);
            }
        }
        // enumValue, astroId, orderId, transactionId and transCode are read after the views are
        // set up; the setup above does not use them.
        if (getIntent() != null && getIntent().hasExtra("ENUMVALUE")) {
            enumValue = getIntent().getIntExtra("ENUMVALUE", 0);
        }
        if (getIntent() != null && getIntent().hasExtra("astro_id")) {
            astroId = getIntent().getIntExtra("astro_id", 0);
        }

        if (getIntent() != null && getIntent().hasExtra("order_id")) {
            orderId = getIntent().getStringExtra("order_id");
        }

        if (getIntent() != null && getIntent().hasExtra("COMEFROMFCM")) {
            getIntent().getIntExtra("COMEFROMFCM", 0);
        }

        if (getIntent() != null && getIntent().hasExtra("TRANSACTION_ID")) {
            transactionId = getIntent().getIntExtra("TRANSACTION_ID", 0);
        }

        if (getIntent() != null && getIntent().hasExtra("TRANS_CODE")) {
            transCode = getIntent().getIntExtra("TRANS_CODE", 0);
        }
        if (getIntent() != null && getIntent().hasExtra("IS_COMING_FROM_THANKYOU")) {
            getIntent().getBooleanExtra("IS_COMING_FROM_THANKYOU", false);
        }
        // Missing or false leaves fromPasskeyScreen false, so back goes to TutorialActivity.
        if (getIntent() != null && getIntent().hasExtra("COME_FROM_PASSKEY_SCREEN")) {
            fromPasskeyScreen = getIntent().getBooleanExtra("COME_FROM_PASSKEY_SCREEN", false);
        }
        // start the 60 second countdown
        new Z_2(this, 60000L, 3).start();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The flag lets the login success handler notice that the screen left the foreground while
        // the request was running.
        wasStopped = true;
        DialogHolder.dismissDialog();
    }

    @Override
    public final void onNewIntent(final Intent intent) {
        // Only delegates to the base method; getIntent still returns the launching intent because
        // setIntent is not called, so the extras read in onCreate stay in use.
        super.onNewIntent(intent);
    }

    public final void verifyEnteredOtp() {
        // Without a network the user sees a snackbar and nothing is sent; wasStopped is not
        // touched.
        if (AppUtils.isNetworkAvailable(activity)) {
            wasStopped = false;
            // The four trimmed fields are joined in order, for example "1", "2", "", "4" gives
            // "124" (3 characters) and shows the too-short toast, while "1", "2", "3", "4" gives
            // "1234".
            enteredOtp = ExceptionFormatter.getTrimmedText(otpDigit1);
            enteredOtp = enteredOtp + otpDigit2.getText().toString().trim();
            enteredOtp = enteredOtp + otpDigit3.getText().toString().trim();
            enteredOtp = enteredOtp + otpDigit4.getText().toString().trim();

            // A stored device token is reused; only when prefs return null is a new one made by
            // LoadingIndicator.
            String deviceToken = SharedPrefUtil.getInstance(activity).getDeviceToken(activity);
            if (deviceToken == null) {
                deviceToken = new LoadingIndicator().generateDeviceToken();
            }

            // Exactly four characters are needed; the progress dialog shown here stays up until a
            // callback or navigateAfterLogin hides it.
            if (enteredOtp.length() == 4) {
                AppUtils.showProgress(activity, getString(2131953023));
                // The login id is the country code and identifier joined by a dash, for example
                // "44-1234567890"; the same joined value is also passed again near the end of the
                // argument list.
                final String loginId = countryCode + "-" + mobileOrEmail;
                // Passes this activity as the listener, the login type MOBILE_NUMBER, the device
                // token, the order and transaction values, the entered code and both country
                // codes.
                getExternalLoginRequestData(this, activity, true, "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "MOBILE_NUMBER", "", "", "", deviceToken, loginId, orderId, transactionId, transCode, enteredOtp, countryNameCode, countryCode + "-" + mobileOrEmail, null, null);

            } else {
                Toast.makeText(this, getString(2131952587), Toast.LENGTH_LONG).show();
            }
        } else {
            AppUtils.showSnackbar(findViewById(android.R.id.content), getString(2131952841));
        }
    }

    /**
     * Stores the session, user and tracking data from the external login response.
     */
    @Override
    public final void getSuccessExternalLoginData(ContinueWithExternalResult response) {
        // A null response is handled as a wrong code in the else branch; only a non-null one
        // stores login data.
        if (response != null) {
            // If the view model already holds a utm source that differs, ignoring case, from the
            // response's, those stored values are saved first; the response's values are then
            // saved on the next step.
            if (!AppUtils.isNullOrEmpty(loggedInViewModel.referInfoAndTracking.getUtmSource()) && !loggedInViewModel.referInfoAndTracking.getUtmSource().equalsIgnoreCase(response.getUtm_Source())) {
                loggedInViewModel.saveUtmData(loggedInViewModel.referInfoAndTracking.getUtmSource(), loggedInViewModel.referInfoAndTracking.getUtmCampaign(), loggedInViewModel.referInfoAndTracking.getUtmMedium(), loggedInViewModel.referInfoAndTracking.getUtmContent(), loggedInViewModel.referInfoAndTracking.getUtmTerm(), loggedInViewModel.referInfoAndTracking.getUtmMedium(), loggedInViewModel.referInfoAndTracking.getUtmPubId());
            }

            loggedInViewModel.saveUtmData(response.getUtm_Source(), response.getUtm_Campaign(), response.getUtm_Medium(), response.getUtm_Content(), response.getUtm_Term(), response.getUtm_Medium(), response.getUtm_PubId());
            // The stored chat offer is cleared before getCurrentChatOffer runs, so no old offer is
            // left in prefs during the refresh.
            prefs.setChatOffer(activity, null);
            getCurrentChatOffer(activity);
            AppUtils.setWalletData(response.getWalletViewModel());
            if (!TextUtils.isEmpty(String.valueOf(response.getUserId()))) {
                i0_2.j(activity, "Mobile Number Login");
                // Login flag, tokens, login time, ids, names, email, profile flag and purchase
                // flags are all written to the shared prefs before any later request in this
                // method.
                SharedPrefUtil.getInstance(activity).setLoggedIn(activity);
                SharedPrefUtil.getInstance(activity).setAccessToken(activity, response.getAccessToken());
                SharedPrefUtil.getInstance(activity).setRefreshToken(activity, response.getRefreshToken());
                SharedPrefUtil.getInstance(activity).setLoginTime(activity);
                SharedPrefUtil.getInstance(activity).setUserId(response.getUserId(), activity);
                SharedPrefUtil.getInstance(activity).setUserName(activity, response.getUserName());
                SharedPrefUtil.getInstance(activity).setFullName(activity, response.getFullName());
                SharedPrefUtil.getInstance(activity).setEmail(activity, response.getEmail());
                SharedPrefUtil.getInstance(activity).setProfileExist(activity, response.isIsProfileExist());
                SharedPrefUtil.getInstance(activity).setFlag(activity, response.getFlag());
                SharedPrefUtil.getInstance(activity).putBoolean("FIRST_PURCHASE_COUNT", response.isFirstPurchaseDone());
                SharedPrefUtil.getInstance(activity).putBoolean("IS_FIRST_CHAT_PURCHASE_DONE", response.isFirstChatPurchaseDone());

                // The register date is saved only when non-empty; the last chat purchase is saved
                // only when present.
                if (!AppUtils.isNullOrEmpty(response.getRegisterAt())) {
                    loggedInViewModel.saveRegisterDate(response.getRegisterAt());
                }

                if (response.getChatTransactionOpresponse() != null) {
                    lastTransactionViewModel.saveLastPurchase(response.getChatTransactionOpresponse());
                }

                i0_2.i(this.activity, prefs.getUserId(), prefs.getProfileData(activity),
                        response.isIsNewAccount() ? "Registration_Data" : "Login_Data");
                // The profile call gets an empty string for each null utm source, campaign or
                // medium.
                AnalyticsTracker.Companion.l(this).setUserProfile(response.getUserId(), response.getFullName(), response.getEmail(), response.getPhoneNumber(), response.getCountryCode(), response.getRegisterAt(), response.getZodiac(), response.getUtm_Source() != null ? response.getUtm_Source() : "", response.getUtm_Campaign() != null ? response.getUtm_Campaign() : "", response.getUtm_Medium() != null ? response.getUtm_Medium() : "", response.getChatTransactionOpresponse(), response.getWalletViewModel());
                String utm_source,utm_campaign,utm_medium;
                // New accounts report the response's utm values, with null turned into an empty
                // string; existing accounts report the activity's own referInfoAndTracking values.
                if (response.isNewAccount()) {
                    utm_source = response.getUtm_Source() != null ? response.getUtm_Source() : "";
                    utm_campaign = response.getUtm_Campaign() != null ? response.getUtm_Campaign() : "";
                    utm_medium = response.getUtm_Medium() != null ? response.getUtm_Medium() :  "";
                }
                else {
                    utm_source = referInfoAndTracking.getUtmSource();
                    utm_campaign = referInfoAndTracking.getUtmCampaign();
                    utm_medium = referInfoAndTracking.getUtmMedium();
                }
                AnalyticsTracker.Companion.l(this).trackEvent("Verify OTP", response.getPhoneNumber());
                AnalyticsTracker.Companion.l(this).trackLogin("Mobile", response.getPhoneNumber(), response.isNewAccount(), response.getFullName(), response.getEmail(), utm_source, utm_campaign, utm_medium);
                // The phone is stored only when it is non-null, non-empty and not just "-"; the
                // split below needs more than 10 characters and a dash.
                if (response.getPhoneNumber() != null && !response.getPhoneNumber().equalsIgnoreCase("") && !response.getPhoneNumber().equalsIgnoreCase("-")) {
                    String userPhone = response.getPhoneNumber();
                    // Only numbers longer than 10 characters that contain a dash are split on the
                    // dash into code and number. For example, "44 - 1234567890" stores "44" and
                    // "1234567890". Other values are not stored here.
                    if (response.getPhoneNumber().length() > 10 && userPhone.contains("-")) {
                        String[] phone = userPhone.split("-");
                        phone[0] = phone[0].trim();
                        phone[1] = phone[1].trim();
                        SharedPrefUtil.getInstance(activity).setCountryCode(activity, phone[0]);
                        SharedPrefUtil.getInstance(activity).setMobileNumber(activity, phone[1]);
                    }
                }
                // Called after the session data is stored and before the profile or astrologer
                // list load begins.
                getSubscriptionHistoryCheck();

                // When shouldLoadProfile is true, the profile is fetched with a mode-0
                // OtpResponseHandler and an ErrorHandler built with 27, and the progress dialog
                // stays up. Otherwise the astrologer list is loaded only if the screen was not
                // stopped.
                if (SharedPrefUtil.getInstance(activity).shouldLoadProfile(activity)) {
                    Call<BaseResponse<GetUserRVModel>> call = ApiClient.getApiService(activity).getUserProfile();
                    // A null call skips the profile request and leaves the progress dialog
                    // showing.
                    if (call != null) {
                        ApiCallHelper helper = ApiCallHelper.getInstance();
                        helper.executeApiCall(activity, call, new OtpResponseHandler(
                                        this, 0),
                                new ErrorHandler(27));
                    }
                } else {
                    if (!wasStopped) {
                        AppUtils.hideProgress();
                        // Replaces the login progress message with a new one while the astrologer
                        // list loads through AstrologerListCallback with mode 3.
                        AppUtils.showProgress(this, getResources().getString(2131952989));
                        getAstrologerDetailsList(new AstrologerListCallback(this, 3));

                    }

                }
                // Saves the response's tracking values again after the session data, with getPxl
                // in the third slot; then the last transaction is fetched through the view model.
                loggedInViewModel.saveUtmData(response.getUtm_Source(), response.getUtm_Campaign(), response.getPxl(),response.getUtm_Content(), response.getUtm_Term(), response.getUtm_Medium(), response.getUtm_PubId());
                lastTransactionViewModel.fetchLastTransaction();
            }
        } else {
            // Example: the first and second null responses show a snackbar, and the third shows
            // the long toast and returns to login.
            AppUtils.hideProgress();
            otpFailCount++;
            if (otpFailCount == 3) {
                Toast.makeText(activity, getString(2131953251), Toast.LENGTH_LONG).show();
                returnToLoginScreen();
            } else
                AppUtils.showSnackbar(findViewById(android.R.id.content), getString(2131952320));
        }
    }

    /**
     * Shows an error message when the external login fails.
     */
    @Override
    public final void getFailExternalLoginData() {
        // Unlike a null success response, this failure path does not raise otpFailCount, so it
        // never forces a return to login.
        AppUtils.hideProgress();
        DialogHolder.showSnackbar(findViewById(android.R.id.content), getString(2131952320));
    }

    /**
     * Part of an implemented interface; this screen does nothing with the offer data.
     */
    @Override
    public final void getSuccessData(Rv rv) {

    }

    /**
     * Part of an implemented interface; failures for offer data are ignored here.
     */
    @Override
    public final void getFailData(String offerData) {

    }

    /**
     * Returns to the login screen.
     */
    public final void returnToLoginScreen() {
        // The login intent comes from AppUtils. OTPFAILCOUNT is always sent as 3, even when the
        // resend limit, not otpFailCount, led here.
        Intent intent = AppUtils.getLoginIntent(activity);
        intent.putExtra("CountryCode", countryCode);
        intent.putExtra("OTPFAILCOUNT", 3);
        startActivity(intent);
        overridePendingTransition(2130772022, 2130772024);
        finish();
    }

}
