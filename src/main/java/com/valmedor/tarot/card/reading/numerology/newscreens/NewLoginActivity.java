/*
 * Presents an email-and-password login form, sends the credentials together with device and
 * campaign-tracking keys to the login endpoint, and routes the user on to whichever screen asked
 * for the login. onCreate wires the views and view models and copies routing extras from the
 * launching intent into fields. attemptLogin builds the request from those fields, and
 * redirectAfterLogin reads the same fields, plus the shared AppState operation type, to choose a
 * destination. The loginInProgress and stoppedFromLogin flags are shared by attemptLogin, onStop
 * and onResume to notice that the screen was left while a request was still pending.
 */
package com.valmedor.tarot.card.reading.numerology.newscreens;

import isOfferFlow.ErrorHandler;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.razorpay.Z_2;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.adfree.AdfreeActivity;
import com.valmedor.tarot.card.reading.numerology.adfree.AstroUnlimitedActivity;
import com.valmedor.tarot.card.reading.numerology.astrotalk.AstroTalkReportActivity;
import com.valmedor.tarot.card.reading.numerology.astrotalk.LifeReportActivity;
import com.valmedor.tarot.card.reading.numerology.astrotalk.LoveCompatibilityReportActivity;
import com.valmedor.tarot.card.reading.numerology.astrotalk.PredictionsTimelineActivity;
import com.valmedor.tarot.card.reading.numerology.awschat.AstrologerDetailsActivity;
import com.valmedor.tarot.card.reading.numerology.chat.NewChatActivity;
import com.valmedor.tarot.card.reading.numerology.enums.OpType;
import com.valmedor.tarot.card.reading.numerology.models.BaseResponse;
import com.valmedor.tarot.card.reading.numerology.models.LoginRequest;
import com.valmedor.tarot.card.reading.numerology.models.UserOfferRequest.Rv;
import com.valmedor.tarot.card.reading.numerology.pojo.loginpojo.LoginWithEmailResponse;
import com.valmedor.tarot.card.reading.numerology.resolution.ResolutionHomes;
import com.valmedor.tarot.card.reading.numerology.resolution.ResolutionPlanPurchesh;
import com.valmedor.tarot.card.reading.numerology.screen.MainActivity;
import com.valmedor.tarot.card.reading.numerology.screen.PersonalizedPredActivity;
import com.valmedor.tarot.card.reading.numerology.screen.SubManageActivity;
import com.valmedor.tarot.card.reading.numerology.util.AppState;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;
import com.valmedor.tarot.card.reading.numerology.viewmodel.GetLastTransactionDetailViewModel;
import com.valmedor.tarot.card.reading.numerology.viewmodel.OnLoggedInViewModel;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallHelper;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiClient;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiService;
import com.valmedor.tarot.card.reading.numerology.yeartarot.MonthReportSavedList;

import base.BaseActivity;

import listener.AskJenniferAdapterListener;

import java.util.ArrayList;

import bindings.ActivityNewLoginBinding;

import retrofit2.Call;

import callback.LoginCallback;

/**
 * Login screen with email and password.
 */
public class NewLoginActivity extends BaseActivity implements View.OnClickListener, AskJenniferAdapterListener {

    public final ArrayList historyList = new ArrayList();
    public final String comeFromLogin = "Login";
    /**
     * Constant true, forwarded to MainActivity under the extra name "isUpdateCurrentChatOffer" on
     * every route that opens it from here.
     */
    public final boolean isUpdateChatOffer = true;
    public Button loginButton;
    /**
     * These seven tracking keys are filled on each attemptLogin call, either from the view model's
     * referral data or from fixed defaults, and are then copied into the LoginRequest.
     */
    public String primaryKey;
    public String secondaryKey;
    public String tertiaryKey;
    public String quaternaryKey;
    public String extraKeyOne;
    public String extraKeyTwo;
    public String extraKeyThree;
    public static final int NO_FLAG = 0;
    public SharedPrefUtil preferences;
    public RelativeLayout errorLayout;
    public RelativeLayout backButton;
    /**
     * Chooses the post-login destination in redirectAfterLogin; it stays 0 when the launching
     * intent has no "ENUMVALUE" extra, which sends the user to the default MainActivity branch.
     */
    public int enumValue = 0;
    public int astroId = 0;
    public String orderId = "";
    public int transactionId = 0;
    /**
     * Self reference assigned in onCreate; it is null until then, so redirectAfterLogin and
     * attemptLogin rely on onCreate having run first.
     */
    public NewLoginActivity activity;
    public ActivityNewLoginBinding binding;
    /**
     * Set to true when a request is sent; onResume clears it only when the screen was stopped
     * during the request.
     */
    public boolean loginInProgress;
    public boolean stoppedFromLogin;
    public boolean loginClicked;
    public OnLoggedInViewModel loggedInViewModel;
    public GetLastTransactionDetailViewModel lastTransactionViewModel;
    public boolean isComingFromChat = false;

    public NewLoginActivity() {
        super(3);
    }

    /**
     * Sends the user on to the screen that asked for the login.
     */
    public static void redirectAfterLogin(NewLoginActivity activity) {

        // The operation type is checked before enumValue, so a matching report type only sets
        // RESULT_OK with an intent naming that report screen. In that case enumValue is ignored,
        // and the closing finish returns control to the caller.
        if (AppState.currentOpType == OpType.BirthChart.getOpType()) {
            activity.setResult(RESULT_OK, new Intent(activity.activity, AstroTalkReportActivity.class));
        } else if (AppState.currentOpType == OpType.LifeReport.getOpType()) {

            activity.setResult(RESULT_OK, new Intent(activity.activity, LifeReportActivity.class));
        } else if (AppState.currentOpType == OpType.LoveCompatibility.getOpType()) {
            activity.setResult(RESULT_OK, new Intent(activity.activity, LoveCompatibilityReportActivity.class));
        } else if (AppState.currentOpType == OpType.Timeline.getOpType()) {
            activity.setResult(RESULT_OK, new Intent(activity.activity, PredictionsTimelineActivity.class));
        } else if (AppState.currentOpType == OpType.Resolution.getOpType()) {
            activity.setResult(RESULT_OK, new Intent(activity.activity, ResolutionPlanPurchesh.class));
        } else {
            // Reached only when AppState.currentOpType matches none of the five report types. Each
            // case starts its target screen and then finishes this one.
            switch (activity.enumValue) {
                case 1:
                    DialogHolder.trackEvent(activity.activity, "TLA_ASK_Question");
                    activity.startActivity(new Intent(activity.activity, NewChatActivity.class));
                    activity.overridePendingTransition(R.anim.enter, R.anim.exit);
                    activity.finish();
                    break;
                case 2:
                    // The stored "is_ad_free" flag decides between the subscription management
                    // screen and the ad-free purchase screen.
                    if (SharedPrefUtil.getInstance(activity.activity).getBoolean("is_ad_free"))
                        activity.startActivity(new Intent(activity.getApplicationContext(), SubManageActivity.class).putExtra("click_sub", 0));
                    else
                        activity.startActivity(new Intent(activity.activity, AdfreeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    activity.finish();
                    break;
                case 3:
                    // Records login type 1 before opening the home screen with CLEAR_TOP and
                    // NEW_TASK, so the new home activity replaces any copy already on the stack.
                    SharedPrefUtil.getInstance(activity.activity).saveLoginType(1, activity.activity);
                    activity.startActivity(new Intent(activity.activity, MainActivity.class).putExtra("comeFrom", activity.comeFromLogin).putExtra("isComingFromChat", activity.isComingFromChat).putExtra("isUpdateCurrentChatOffer", activity.isUpdateChatOffer).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    activity.overridePendingTransition(R.anim.enter, R.anim.exit);
                    activity.finish();
                    break;
                case 4:
                    activity.startActivity(new Intent(activity.activity, AstrologerDetailsActivity.class).putExtra("astro_id", activity.astroId).putExtra("ComeFrom", 3));
                    activity.finish();
                    break;
                case 5:
                    activity.startActivity(new Intent(activity.activity, AstroUnlimitedActivity.class).putExtra("ComeFrom", activity.comeFromLogin));
                    activity.finish();
                    break;
                case 6:
                    activity.startActivity(new Intent(activity.activity, ResolutionHomes.class).putExtra("ComeFrom", activity.comeFromLogin));
                    activity.finish();
                    break;
                case 11:
                    activity.startActivity(new Intent(activity.activity, PersonalizedPredActivity.class).putExtra("go_sub", 0).putExtra("ComeFrom", "Login"));
                    activity.finish();
                    break;
                case 12:
                    activity.startActivity(new Intent(activity.activity, MonthReportSavedList.class).putExtra("ComeFrom", "Login"));
                    activity.finish();
                    break;
                case 14:
                    activity.startActivity(new Intent(activity.activity, WalletActivity.class));
                    activity.finish();
                    break;
                // Any enumValue without its own case ends up here, including the default 0 and the
                // values 16, 1005 and 1006.
                default:
                    Intent intent = new Intent(activity.activity, MainActivity.class);

                    // For 16, three question-related string extras are copied unchanged from the
                    // intent that opened this screen; any missing extra is forwarded as null.
                    if (activity.enumValue == 16) {

                        intent.putExtra("post_order_screen_from", "NOTIFICATION_ASK_JENNIFER")
                                .putExtra("PSYCHIC_ID", activity.getIntent().getStringExtra("PSYCHIC_ID"))
                                .putExtra("PSYCHIC_CATEGORY_ID", activity.getIntent().getStringExtra("PSYCHIC_CATEGORY_ID"))
                                .putExtra("QUESTION_FOR_PSYCHIC", activity.getIntent().getStringExtra("QUESTION_FOR_PSYCHIC"));
                    }

                    // Only 1005 and 1006 are passed on as "GO_TO", so MainActivity receives the
                    // raw enum number.
                    if (activity.enumValue == 1005 || activity.enumValue == 1006) {
                        intent.putExtra("GO_TO", activity.enumValue);
                    }
                    activity.startActivity(intent.putExtra("comeFrom", activity.comeFromLogin).putExtra("isUpdateCurrentChatOffer", activity.isUpdateChatOffer).putExtra("isComingFromChat", activity.isComingFromChat));

                    activity.finish();
                    break;
            }
        }
        // Runs after every branch, so each path closes this screen even when a switch case has
        // already called finish.
        activity.finish();
    }

    @Override
    public final void onBackPressed() {
        // fromPasskeyScreen comes from the "COME_FROM_PASSKEY_SCREEN" extra. Users who arrived
        // from the passkey screen go back to the other-options login screen, and everyone else
        // goes to the tutorial.
        if (fromPasskeyScreen) {
            startActivity(new Intent(this, LoginViaOtherOptionsActivity.class));
        } else {
            startActivity(new Intent(NewLoginActivity.this, TutorialActivity.class));
        }
        // Finishing prevents a second back press from returning to this login screen.
        this.finish();
    }

    public final ArrayList pendingQueue = new ArrayList();
    public int transactionCode = 0;
    public boolean fromPasskeyScreen = false;

    @Override
    public final void getFailData(String failMsg) {

    }

    @Override
    public final void getSuccessData(Rv data) {

    }

    @Override
    public void onClick(View v) {
        // The two ids are tested separately, and the back arrow reuses the header view id
        // imgMyCredits.
        if (v.getId() == R.id.login_button) {
            attemptLogin();
        }
        if (v.getId() == R.id.imgMyCredits) {
            onBackPressed();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setLoggedInViewModel is called. The activity itself, not a
        // view model, is passed as the bound variable.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_login);
        loggedInViewModel = new ViewModelProvider(this).get(OnLoggedInViewModel.class);
        lastTransactionViewModel = new ViewModelProvider(this).get(GetLastTransactionDetailViewModel.class);
        binding.setLoggedInViewModel(NewLoginActivity.this);
        activity = this;
        // Depends on the activity field set on the line above.
        preferences = SharedPrefUtil.getInstance(activity);
        errorLayout = findViewById(R.id.errorLayout);
        loginButton = findViewById(R.id.login_button);
        backButton = findViewById(R.id.imgMyCredits);

        TextView heading = findViewById(R.id.headingMyCredits);
        heading.setText(getString(R.string.login));
        loginButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // When opened from a deep link by a user who is already logged in and has an active
        // session, the login form is skipped. finishAffinity then clears this task. The extra
        // parsing below still runs, but it has no effect on that jump.
        Uri data = getIntent().getData();
        if (data != null) {
            DialogHolder.trackDeepLink(data, "TLA_login_src_Deep");
            if (preferences.isLoggedIn(NewLoginActivity.this.activity) && preferences.hasActiveSession(NewLoginActivity.this.activity)) {
                startActivity(new Intent(NewLoginActivity.this.activity, MainActivity.class)
                        .putExtra("comeFrom", comeFromLogin)
                        .putExtra("isUpdateCurrentChatOffer", isUpdateChatOffer)
                        .putExtra("isComingFromChat", isComingFromChat)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                finishAffinity();

            }
        }

        // Each extra is read only when present, so the field initialisers remain the defaults: 0
        // for the numbers, "" for orderId and false for the flags.
        if (getIntent() != null) {
            if (getIntent().hasExtra("ENUMVALUE"))
                enumValue = getIntent().getIntExtra("ENUMVALUE", 0);
        }
        if (getIntent() != null) {
            if (getIntent().hasExtra("isComingFromChat"))
                isComingFromChat = getIntent().getBooleanExtra("isComingFromChat", false);
        }
        if (getIntent() != null) {
            if (getIntent().hasExtra("astro_id"))
                astroId = getIntent().getIntExtra("astro_id", 0);
        }
        if (getIntent() != null) {
            if (getIntent().hasExtra("order_id"))
                orderId = getIntent().getStringExtra("order_id");
        }
        if (getIntent() != null) {
            if (getIntent().hasExtra("TRANSACTION_ID"))
                transactionId = getIntent().getIntExtra("TRANSACTION_ID", 0);
        }
        if (getIntent() != null) {
            if (getIntent().hasExtra("TRANS_CODE"))
                transactionCode = getIntent().getIntExtra("TRANS_CODE", 0);
        }

        if (getIntent() != null) {
            if (getIntent().hasExtra("COME_FROM_PASSKEY_SCREEN"))
                fromPasskeyScreen = getIntent().getBooleanExtra("COME_FROM_PASSKEY_SCREEN", false);
        }

    }

    public final void attemptLogin() {

        // Without a network connection no request is built, and only the error layout is shown. A
        // later successful attempt hides that layout again.
        if (AppUtils.isNetworkAvailable(this.activity)) {
            if (errorLayout.getVisibility() == View.VISIBLE)
                errorLayout.setVisibility(View.GONE);

            // The email is trimmed but the password is not, so leading or trailing spaces in a
            // password are sent as typed.
            String email = binding.price3View.getText().toString().trim();
            String password = binding.price1View.getText().toString();

            // Without tracking data the default campaign keys are sent.
            if (AppUtils.isEmpty(loggedInViewModel.referInfoAndTracking.getPrimaryKey())) {
                primaryKey = "tldflt_an_cmp";
                secondaryKey = "tldflt_an_cmp";
                tertiaryKey = "TLD5858_TLD5723_RUNT";
                quaternaryKey = "TLD5858_TLD5723_RUNT";
                extraKeyThree = "";
                extraKeyTwo = "";
                extraKeyOne = "";
            } else {
                primaryKey = loggedInViewModel.referInfoAndTracking.getPrimaryKey();
                secondaryKey = loggedInViewModel.referInfoAndTracking.getSecondaryKey();
                tertiaryKey = loggedInViewModel.referInfoAndTracking.getTertiaryKey();
                quaternaryKey = loggedInViewModel.referInfoAndTracking.getTertiaryKey();
                extraKeyThree = loggedInViewModel.referInfoAndTracking.getExtraKeyThree();
                extraKeyTwo = loggedInViewModel.referInfoAndTracking.getExtraKeyTwo();
                extraKeyOne = loggedInViewModel.referInfoAndTracking.getExtraKeyOne();

            }

            // The flags are set before the call is enqueued, so an onStop that arrives while the
            // request is running can mark the interruption for onResume.
            loginInProgress = true;
            stoppedFromLogin = false;
            AppUtils.showToast(activity, getString(R.string.waiting));

            // A fresh service is fetched on every attempt, and the request bundles the
            // credentials, order and transaction identifiers, tracking keys, device id, app
            // version and the stored push token.
            ApiService apiService = ApiClient.getService(activity);

            Call<BaseResponse<LoginWithEmailResponse>> loginCaller = apiService.login(
                    new LoginRequest(email, "AUTH_SECRET_PLACEHOLDER", "AstroAndroidApp", password, orderId, transactionId,
                            transactionCode, primaryKey, quaternaryKey, secondaryKey, tertiaryKey, preferences.getDeviceId(activity), preferences.getAppVersion(activity), extraKeyOne,extraKeyTwo, extraKeyThree,
                            SharedPrefUtil.getInstance(this).getString("PUSHTOKEN")
                    ));

            // Nothing is enqueued when the service returns no call, and loginInProgress then stays
            // true.
            if (loginCaller != null) {
                // The response is handed to a LoginCallback holding this activity, while failures
                // go to an ErrorHandler created with code 18.
                ApiCallHelper.getInstance().enqueue(this.activity, loginCaller, new LoginCallback(this, 0), new ErrorHandler(18));
            }
        } else {
            errorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The screen was left while the login request was running.
        if (stoppedFromLogin && loginInProgress) {
            // Both flags are cleared first, so the toast and the 7000L timer start only once for
            // each interrupted request, even if onResume fires again.
            stoppedFromLogin = false;
            loginInProgress = false;
            AppUtils.showToast(this.activity, this.activity.getString(R.string.waiting));
            new Z_2(this, 7000L, 2).start();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Set on every stop, but onResume acts on it only while loginInProgress is also true. Any
        // open dialog is dismissed so it does not outlive the stopped screen.
        stoppedFromLogin = true;
        DialogHolder.dismissDialog();
    }

}
