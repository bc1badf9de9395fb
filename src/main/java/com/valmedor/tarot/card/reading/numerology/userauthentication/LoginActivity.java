/*
 * Signs a user in with email and password or through Facebook, stores the returned session in
 * PreferenceHelper, and then opens the next screen. The email path runs from the continue button
 * through validateInputs, attemptEmailLogin, startEmailLogin and loginWithEmail to onLoginResponse
 * and handleLoginResponse. The Facebook path runs from fb_btn through startFacebookLogin, a
 * programmatic click on the hidden LoginButton, the registered FacebookCallback,
 * signInWithFacebookToken and onFirebaseSignInResult, then loginWithExternalProvider to
 * handleExternalLoginResponse. Flags and order fields read from the launching Intent pick the
 * destination and go out with every login request. progressLayout and netLayout are shared by both
 * paths, and isEmailLogin tells the retry button which path to repeat.
 */
package com.valmedor.tarot.card.reading.numerology.userauthentication;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.t;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.callback.AdCallback;
import com.valmedor.tarot.card.reading.numerology.security.TokenProvider;
import com.valmedor.tarot.card.reading.numerology.models.ExternalLoginRequest;
import com.valmedor.tarot.card.reading.numerology.models.LoginRequest;
import com.valmedor.tarot.card.reading.numerology.models.SpinOfferRequest;
import com.valmedor.tarot.card.reading.numerology.pojo.externallogin.ExternalLoginResponse;
import com.valmedor.tarot.card.reading.numerology.pojo.externallogin.RV;
import com.valmedor.tarot.card.reading.numerology.pojo.loginpojo.LoginResponse;
import com.valmedor.tarot.card.reading.numerology.pojo.loginpojo.QuestionHistoryItem;
import com.valmedor.tarot.card.reading.numerology.pojo.loginpojo.ReportHistoryItem;
import com.valmedor.tarot.card.reading.numerology.pojo.loginpojo.UserOfferItem;
import com.valmedor.tarot.card.reading.numerology.pojo.spinoffercreatedresponse.CreateOfferResponse;
import com.valmedor.tarot.card.reading.numerology.screen.BaseActivity;
import com.valmedor.tarot.card.reading.numerology.screen.FillUserProfileActivity;
import com.valmedor.tarot.card.reading.numerology.screen.MainActivity;
import com.valmedor.tarot.card.reading.numerology.screen.PersonalizedPredActivity;
import com.valmedor.tarot.card.reading.numerology.spinwheel.SpinOffersList;
import com.valmedor.tarot.card.reading.numerology.util.AppState;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.PreferenceHelper;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallHandler;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiClient;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiError;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiErrorCode;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * One onClick switch serves every view registered in setClickListeners, and the two dialogs attach
 * their own listeners.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = LoginActivity.class.getSimpleName();
    private Context context;
    private ImageView backButton, passwordEyeButton;
    private TextView forgotPasswordText, registerText, loginDescText;
    private Button continueButton, retryNetButton;
    private EditText emailInput, passwordInput;
    private RelativeLayout progressLayout, netLayout;
    /**
     * The from* flags are read once in readIntentExtras and stay false when their extra is absent;
     * isEmailLogin is set by whichever login path was attempted last and is read by the retry_net
     * case.
     */
    private boolean passwordVisible, fromChatScreen, fromThankYou, fromAdFreeThankYou, isEmailLogin, fromOffers, fromOffersWithoutLogin;
    /**
     * These history and offer lists are filled from a successful email login and then saved with
     * AppUtils.saveList; nothing in this class clears them.
     */
    private List<ReportHistoryItem> reportHistory = new ArrayList<>();
    private List<QuestionHistoryItem> questionHistory = new ArrayList<>();
    private List<UserOfferItem> userOffers = new ArrayList<>();
    /**
     * Holds the elapsedRealtime of the last accepted Exit tap in the offer dialog; it starts at 0,
     * so the first tap passes unless the device booted less than 3 seconds ago.
     */
    private long lastClickTime;
    /**
     * orderId, transactionId and transCode come from the Intent (null and 0 when absent), go into
     * every login request, and are passed on to SignUpActivity on register.
     */
    private String orderId;
    private int transactionId;
    private int transCode;
    /**
     * Holds whichever dialog was shown last, and onExitClicked dismisses it through this field.
     */
    private Dialog dialog;
    PreferenceHelper prefs;
    /**
     * Both lists are rebuilt from scratch on each saveUserOffers call.
     */
    private List<UserOfferItem> activeOffers = new ArrayList<>();
    private List<UserOfferItem> specialOffers = new ArrayList<>();


    private ScrollView scrollView;
    /**
     * The Facebook LoginButton is driven by performClick from startFacebookLogin, while fbButton
     * is the view the user actually taps.
     */
    private LoginButton fbLoginButton;
    /**
     * Receives the results forwarded from onActivityResult; the registered FacebookCallback
     * depends on that forwarding.
     */
    private CallbackManager callbackManager;
    private FrameLayout fbButton;
    private FirebaseAuth firebaseAuth;


    /**
     * Sets context and prefs as well as views, so it must run before any other method here;
     * onCreate calls it first.
     */
    private void initViews() {
        context = this;
        prefs = new PreferenceHelper(LoginActivity.this);
        backButton = findViewById(R.id.iv_back);
        forgotPasswordText = findViewById(R.id.tv_forgot_password);
        continueButton = findViewById(R.id.btn_continue);
        emailInput = findViewById(R.id.et_email);
        passwordInput = findViewById(R.id.et_password);
        progressLayout = findViewById(R.id.progress_lay);
        passwordEyeButton = findViewById(R.id.iv_password_eye);
        netLayout = findViewById(R.id.net_layout);
        retryNetButton = findViewById(R.id.retry_net);
        registerText = findViewById(R.id.tv_register);
        loginDescText = findViewById(R.id.tv_login_desc);
        fbButton = findViewById(R.id.fb_btn);
        fbLoginButton = findViewById(R.id.fb_login_btn);
        scrollView = findViewById(R.id.svMain);

    }

    /**
     * The et_email and et_password cases in onClick get no listener here.
     */
    private void setClickListeners() {
        backButton.setOnClickListener(this);
        forgotPasswordText.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        passwordEyeButton.setOnClickListener(this);
        retryNetButton.setOnClickListener(this);
        registerText.setOnClickListener(this);
        fbButton.setOnClickListener(this);
    }

    private void goToSpinOffers() {
        Intent intent = new Intent(LoginActivity.this, SpinOffersList.class);
        startActivity(intent);
        finish();
    }

    /**
     * Mirrors attemptEmailLogin but clears isEmailLogin, so a later retry_net tap repeats the
     * Facebook path.
     */
    private void startFacebookLogin() {
        isEmailLogin = false;
        if (AppUtils.isNetworkAvailable(context)) {
            if (netLayout.getVisibility() == View.VISIBLE) {
                netLayout.setVisibility(View.GONE);
            }
            // Starts the Facebook login flow, whose outcome arrives through callbackManager in
            // onActivityResult and then the callback registered in initFacebookLogin.
            fbLoginButton.performClick();
        } else {
            netLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Alternates between a masked and a visible password on each tap, keeping passwordVisible, the
     * eye icon and the EditText state in step.
     */
    private void togglePasswordVisibility() {
        if (passwordVisible) {
            passwordVisible = false;
            passwordEyeButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_eye_close));
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // The font is set again after each input type change so the masked and visible states
            // use the same font.
            passwordInput.setTypeface(ResourcesCompat.getFont(context, R.font.copperplate_regular));
            passwordInput.setTransformationMethod(new PasswordTransformationMethod());
        } else {
            passwordVisible = true;
            passwordEyeButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_eye_open));
            passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            passwordInput.setTypeface(ResourcesCompat.getFont(context, R.font.copperplate_regular));
            passwordInput.setTransformationMethod(null);
        }
        // Places the cursor after the existing text once the display mode has changed.
        passwordInput.setSelection(passwordInput.getText().length());
    }

    /**
     * Checks stop at the first failure, in this order: empty email, malformed email, empty
     * password, password under 6 characters. For example, a valid email with password "abc" passes
     * the first three checks, fails 3 < 6, and shows the combined invalid message without moving
     * focus.
     */
    private void validateInputs() {
        if (TextUtils.isEmpty(emailInput.getText().toString())) {
            showMessage(scrollView, getString(R.string.str_enter_emial));
            emailInput.setFocusable(true);
            emailInput.requestFocus();
            return;
        }
        if (!AppUtils.isValidEmail(emailInput.getText().toString())) {
            showMessage(scrollView, getString(R.string.str_enter_valid_email));
            emailInput.setFocusable(true);
            emailInput.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(passwordInput.getText().toString())) {
            showMessage(scrollView, getString(R.string.str_enter_password));
            passwordInput.setFocusable(true);
            passwordInput.requestFocus();
            return;
        }
        if (passwordInput.getText().length() < 6) {
            showMessage(scrollView, getString(R.string.str_invalid_email_password));
            return;
        }
        // A network request starts only when every check above has passed.
        attemptEmailLogin();
    }

    /**
     * isEmailLogin is set before the network check so that, when offline, the retry_net button
     * still knows to repeat the email path.
     */
    private void attemptEmailLogin() {
        isEmailLogin = true;
        if (AppUtils.isNetworkAvailable(context)) {
            if (netLayout.getVisibility() == View.VISIBLE) {
                netLayout.setVisibility(View.GONE);
            }
            startEmailLogin();
        } else {
            netLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The email is trimmed but the password is sent exactly as typed, spaces included.
     */
    private void startEmailLogin() {
        progressLayout.setVisibility(View.VISIBLE);
        retryLogin(emailInput.getText().toString().trim(), passwordInput.getText().toString(), "AstroAndroidApp", "YOUR_CLIENT_SECRET");
    }


    private ExternalLoginRequest createExternalLoginRequest(String appName, String secret, String loginProvider, String providerKey, String email, String username,
                                                            String providerToken, String providerExpireIn, String orderId, int transactionId, int transCode) {
        return new ExternalLoginRequest(appName, secret, loginProvider, providerKey, email, username, providerToken, providerExpireIn, orderId, transactionId, transCode);
    }

    /**
     * The constructor takes its arguments in a different order from this method's parameters
     * (email, secret, application, password, then the order fields), so edits must keep both
     * orders matched.
     */
    private LoginRequest createLoginRequest(String email, String password, String application, String secret, String orderId, int transactionId, int transCode) {
        return new LoginRequest(email, secret, application, password, orderId, transactionId, transCode);
    }

    /**
     * Delegates straight to createSpinOffers2 with the same arguments.
     */
    private void loginWithSpinOffers(int transactionId, int transCode, String orderId, String email, String app_name, String secret) {
        createSpinOffers2(transactionId, transCode, orderId, email, app_name, secret);
    }

    /**
     * For example, a tap at 10,000 ms is accepted and a second tap at 11,500 ms is ignored because
     * 1,500 < 3,000. An accepted tap dismisses the dialog, opens MainActivity as a new task and
     * finishes this activity.
     */
    private void onExitClicked(View v) {
        // ignore repeated taps within 3 seconds
        if (SystemClock.elapsedRealtime() - lastClickTime < 3000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        dialog.dismiss();
        Intent intent = new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }


    private void signInWithFacebookToken(AccessToken token) {
        // Exchanges the Facebook access token string for a Firebase credential.
        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
        // Binding the listener to this activity ties the callback to the activity's lifecycle, and
        // onFirebaseSignInResult receives the Facebook token along with the task.
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener(this, task -> onFirebaseSignInResult(token, task));

    }

    /**
     * On the success branch the current Firebase user's values fill the providerKey and email
     * parameters by position, username is sent empty, and the Facebook token supplies both
     * providerToken and providerExpireIn.
     */
    private void onFirebaseSignInResult(AccessToken token, Task task) {
        if (task.b()) {
            t firebaseUser = firebaseAuth.a();

            // When there is no current user, no request is sent.
            if (firebaseUser != null) {
                loginWithExternalProvider("AstroAndroidApp", "YOUR_CLIENT_SECRET", "facebook", firebaseUser.d(), firebaseUser.e(), "", token.getToken(), token.i());
            }

        } else {
            // On failure the task's value is added to the toast text and the progress overlay is
            // hidden so the screen is usable again.
            Toast.makeText(context, "" + "signInWithCredential:failure :" + task.e(), Toast.LENGTH_SHORT).show();
            if (progressLayout.getVisibility() == View.VISIBLE) {
                progressLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * EC is checked before AEC: EC 200 with AEC 0 means success. A non-zero AEC that ApiErrorCode
     * maps shows its message after signing out of both providers; an unmapped AEC returns silently
     * without signing out.
     */
    private void handleExternalLoginResponse(ExternalLoginResponse response) {
        if (response.getContinueWithExternalResult().getEC() == 200) {
            if (response.getContinueWithExternalResult().getAEC() != 0) {
                ApiErrorCode ec = ApiErrorCode.fromCode(response.getContinueWithExternalResult().getAEC());
                if (ec == null) {
                    return;
                }
                signOutAll();
                AppUtils.showMessage(findViewById(android.R.id.content), ec.getMessage());
            } else {
                RV rv = response.getContinueWithExternalResult().getRV();
                if (rv != null) {
                    // A non-empty email stores the session and moves on; an empty one sends the
                    // user to EmailNotFound to supply one.
                    if (!TextUtils.isEmpty(rv.getEmail())) {
                        PreferenceHelper.getInstance(context).setLoggedIn(context, true);
                        PreferenceHelper.getInstance(context).setAccessToken(context, rv.getAccessToken());
                        PreferenceHelper.getInstance(context).setRefreshToken(context, rv.getRefreshToken());
                        // Only the external path marks the session as a social login;
                        // handleLoginResponse never sets this flag.
                        PreferenceHelper.getInstance(context).setSocialLogin(context, true);
                        PreferenceHelper.getInstance(context).setUserId(context, rv.getUserId());
                        PreferenceHelper.getInstance(context).setUserName(context, rv.getUserName());
                        PreferenceHelper.getInstance(context).setEmail(context, rv.getEmail());
                        PreferenceHelper.getInstance(context).setProfileExist(context, rv.isIsProfileExist());

                        // With the new flow, the destination depends only on whether a profile
                        // exists, and the entry flags are ignored.
                        if (AppState.useNewFlow) {
                            Intent login;
                            if (PreferenceHelper.getInstance(context).isProfileExist(context)) {
                                login = new Intent(context, PersonalizedPredActivity.class);
                            } else {
                                login = new Intent(context, FillUserProfileActivity.class);
                            }
                            startActivity(login);
                        } else {
                            // With the old flow, a chat or offers entry goes to MainActivity as a
                            // new task. Otherwise, an entry not from thank-you with no profile
                            // sets profileRequired and opens profile filling; any remaining case
                            // simply finishes and returns to the previous screen.
                            if (fromChatScreen) {
                                Intent intent1 = new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent1);
                            } else {
                                if (fromOffers) {
                                    Intent intent1 = new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent1);
                                } else {
                                    if (!fromThankYou) {
                                        if (!PreferenceHelper.getInstance(context).isProfileExist(context)) {
                                            AppState.profileRequired = true;
                                            Intent login = new Intent(context, FillUserProfileActivity.class);
                                            startActivity(login);
                                        }
                                    }
                                }

                            }
                        }
                        // Runs after every branch above once the email is present, so the login
                        // screen never stays on the back stack after a social login.
                        finish();
                    } else {
                        // The tokens and ids are handed over as extras because no session has been
                        // stored yet; request code 102 is handled in onActivityResult.
                        Intent intent = new Intent(context, EmailNotFound.class);
                        intent.putExtra("access_token", rv.getAccessToken());
                        intent.putExtra("refresh_token", rv.getRefreshToken());
                        intent.putExtra("user_id", rv.getUserId());
                        intent.putExtra("user_name", rv.getUserName());
                        intent.putExtra("user_email", rv.getEmail());
                        startActivityForResult(intent, 102);
                    }
                } else {
                    // An EC of 200 with AEC 0 but no RV shows the generic error, and the Facebook
                    // session is kept.
                    AppUtils.showMessage(findViewById(android.R.id.content), getString(R.string.error));
                }
            }
        } else {
            // Any EC other than 200 signs out of Facebook and Firebase so the next attempt starts
            // without a cached session.
            signOutAll();
            AppUtils.showMessage(findViewById(android.R.id.content), getString(R.string.error));
        }
    }


    /**
     * Same EC/AEC scheme as the external handler, but no branch signs out, since no provider
     * session exists on the email path.
     */
    private void handleLoginResponse(LoginResponse response) {
        if (response.getLoginWithEmailResult().getEC() == 200) {
            if (response.getLoginWithEmailResult().getAEC() != 0) {
                ApiErrorCode ec = ApiErrorCode.fromCode(response.getLoginWithEmailResult().getAEC());
                if (ec == null) {
                    return;
                }
                AppUtils.showMessage(findViewById(android.R.id.content), ec.getMessage());
            } else {
                com.valmedor.tarot.card.reading.numerology.pojo.loginpojo.RV rv = response.getLoginWithEmailResult().getRV();
                if (rv != null) {
                    // The offers are handled twice: the full list is appended to userOffers and
                    // saved under a per-user key, then split into active and special lists by
                    // saveUserOffers.
                    List<UserOfferItem> offersList = response.getLoginWithEmailResult().getRV().getUserOffer();

                    if (offersList != null && offersList.size() != 0) {
                        try {
                            userOffers.addAll(offersList);
                            // The key is the prefix plus the user id, for example user id 42 gives
                            // "save_users_offers_result_login_42"; a save failure is only printed
                            // and does not stop the login.
                            AppUtils.saveList(context, "save_users_offers_result_login_" + rv.getUserId(), userOffers);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        saveUserOffers(offersList);
                    }

                    // The session is stored whether or not offers came back.
                    PreferenceHelper.getInstance(context).setLoggedIn(context, true);
                    PreferenceHelper.getInstance(context).setAccessToken(context, rv.getAccessToken());
                    PreferenceHelper.getInstance(context).setRefreshToken(context, rv.getRefreshToken());
                    PreferenceHelper.getInstance(context).setUserId(context, rv.getUserId());
                    PreferenceHelper.getInstance(context).setUserName(context, rv.getUserName());
                    PreferenceHelper.getInstance(context).setEmail(context, rv.getEmail());
                    PreferenceHelper.getInstance(context).setProfileExist(context, rv.isIsProfileExist());

                    try {
                        List<ReportHistoryItem> report = rv.getReportHistory();
                        // This local shadows the field of the same name, which is why the next
                        // lines reach the field through this.
                        List<QuestionHistoryItem> questionHistory = rv.getQuestionHistory();
                        if (report != null && !report.isEmpty()) {
                            reportHistory.addAll(report);
                        }
                        if (questionHistory != null && !questionHistory.isEmpty()) {
                            this.questionHistory.addAll(questionHistory);
                        }
                        // The report history is saved even when empty, under
                        // "REPORT_HISTORY_LOGIN_" plus the user id, which replaces whatever was
                        // stored there before.
                        AppUtils.saveList(context, "REPORT_HISTORY_LOGIN_" + rv.getUserId(), reportHistory);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (AppState.useNewFlow) {
                        Intent login;
                        if (PreferenceHelper.getInstance(context).isProfileExist(context)) {
                            login = new Intent(context, PersonalizedPredActivity.class);
                        } else {
                            login = new Intent(context, FillUserProfileActivity.class);
                        }
                        startActivity(login);
                    } else {

                        // A chat-screen caller gets RESULT_OK, and finish below returns it.
                        if (fromChatScreen) {
                            setResult(RESULT_OK);
                        } else {
                            // The ad-free thank-you and offers-without-login branches return
                            // before finish, so the activity stays open: the first on the loading
                            // state, the second until the spin offer request leads to
                            // SpinOffersList or the exit dialog.
                            if (fromAdFreeThankYou) {
                                setLoadingState(context, true, progressLayout);
                                return;
                            } else if (fromOffers) {
                                if (fromOffersWithoutLogin) {
                                    retrySpinOffers();
                                    return;
                                }
                            } else if (!fromThankYou) {
                                if (!PreferenceHelper.getInstance(context).isProfileExist(context)) {
                                    AppState.profileRequired = true;
                                    Intent login = new Intent(context, FillUserProfileActivity.class);
                                    startActivity(login);
                                }
                            }

                        }
                    }
                    finish();
                }
            }
        } else {
            // A non-200 EC only shows the generic error, with the entered credentials left in
            // place for another try.
            AppUtils.showMessage(findViewById(android.R.id.content), getString(R.string.error));
        }


    }

    /**
     * Maps an EC of 200 to three outcomes. AEC 20 with an RV records expiry data and shows the
     * already-available dialog; any other mapped AEC shows its message; AEC 0 with an RV records
     * the server offer id and expiry data and opens SpinOffersList. A non-200 EC or an unmapped
     * AEC shows nothing.
     */
    private void handleCreateOfferResponse(CreateOfferResponse response) {
        if (response.getCreateOfferResult().getEC() == 200) {
            if (response.getCreateOfferResult().getAEC() != 0) {
                ApiErrorCode ec = ApiErrorCode.fromCode(response.getCreateOfferResult().getAEC());
                if (ec == null) {
                    return;
                }
                if (response.getCreateOfferResult().getAEC() == 20) {
                    com.valmedor.tarot.card.reading.numerology.pojo.spinoffercreatedresponse.RV createOffer = response.getCreateOfferResult().getRV();
                    if (createOffer != null) {
                        //calculate time
                        prefs.putValue("REMAINING_MINITUES_EXPIRY_OFFER", (long) createOffer.getRemainingHours());
                        prefs.putValue("CREATED_OFFER_TIME", System.currentTimeMillis());
                        // The expiry is read back from prefs as the stored remaining value plus
                        // the stored creation millis. For example, 48 at 1,700,000,000,000 gives
                        // 1,700,000,000,048, which is saved as a string.
                        long expire_time = prefs.getLong("REMAINING_MINITUES_EXPIRY_OFFER") + prefs.getLong("CREATED_OFFER_TIME");
                        prefs.putValue("TOTAL_OFFER_EXPIRE_TIME", expire_time + "");
                        prefs.putValue("IS_NOTI_SHOW", 1);
                        showAlreadyOfferDialog();
                    }

                } else {
                    AppUtils.showMessage(findViewById(android.R.id.content), ec.getMessage());
                }

            } else {

                com.valmedor.tarot.card.reading.numerology.pojo.spinoffercreatedresponse.RV createOffer = response.getCreateOfferResult().getRV();
                if (createOffer != null) {
                    prefs.getTransCode(context);
                    prefs.putValue("SERVER_OFFER_ID", createOffer.getId());
                    prefs.getValue("SERVER_OFFER_ID");

                    //calculate time
                    prefs.putValue("REMAINING_MINITUES_EXPIRY_OFFER", (long) createOffer.getRemainingHours());
                    prefs.putValue("CREATED_OFFER_TIME", System.currentTimeMillis());
                    long expire_time = prefs.getLong("REMAINING_MINITUES_EXPIRY_OFFER") + prefs.getLong("CREATED_OFFER_TIME");
                    prefs.putValue("TOTAL_OFFER_EXPIRE_TIME", expire_time + "");
                    prefs.putValue("IS_NOTI_SHOW", 1);

                    // The offer list replaces this screen, and goToSpinOffers finishes the
                    // activity.
                    goToSpinOffers();

                } else {
                    AppUtils.showMessage(findViewById(android.R.id.content), getString(R.string.error));
                }


            }
        }
    }

    /**
     * Error listener for the spin offer call; unlike onErrorResponse it does not sign out.
     */
    private void showApiError(ApiError error) {

        progressLayout.setVisibility(progressLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        AppUtils.showMessage(findViewById(android.R.id.content), error.getMessage());
    }

    private void retryLogin(String email, String password, String application, String secret) {
        loginWithEmail(email, password, application, secret);
    }


    /**
     * The bearer comes from TokenProvider rather than a stored access token, since no session
     * exists yet. Errors go to onErrorResponse, which signs out; onRetry calls this method again
     * with identical arguments.
     */
    private void loginWithExternalProvider(String appName, String secret, String loginProvider, String providerKey,
                                           String email, String username,
                                           String providerToken, String providerExpireIn) {
        Call<ExternalLoginResponse> externalLoginResponseCall= ApiClient.getService("Bearer " + new TokenProvider().getToken())
                .externalLogin(createExternalLoginRequest(appName, secret, loginProvider, providerKey, email,
                        username, providerToken, providerExpireIn, orderId, transactionId, transCode));
        new ApiCallHandler().execute(context, getString(R.string.str_processing),externalLoginResponseCall,response ->
        onExternalLoginResponse(response),this::onErrorResponse,new AdCallback() {
            @Override
            public void onRetry() {
                progressLayout.setVisibility(View.GONE);
                loginWithExternalProvider(appName, secret, loginProvider, providerKey, email, username, providerToken, providerExpireIn);
            }

            @Override
            public void onCancel() {
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * For example, offers with ids 3 (active), 15 and 7 become active [3, 7] and special [15], and
     * id 3 is stored as the active offer. Only the first active-list entry is checked, so [3
     * (inactive), 7 (active)] stores nothing.
     */
    private void saveUserOffers(List<UserOfferItem> userOffersLogin) {

        if (!activeOffers.isEmpty()) activeOffers.clear();
        if (!specialOffers.isEmpty()) specialOffers.clear();

        if (userOffersLogin != null) {
            for (int i = 0; i < userOffersLogin.size(); i++) {
                // offer id 15 is kept apart from the other offers
                if (userOffersLogin.get(i).getOfferId() != 15) {
                    activeOffers.add(userOffersLogin.get(i));
                } else {
                    specialOffers.add(userOffersLogin.get(i));
                }
            }
        }

        assert userOffersLogin != null;

        if (activeOffers != null) {
            if (activeOffers.size() > 0 && activeOffers.get(0).isIsActive()) {
                PreferenceHelper.getInstance(context).setActiveOfferId(context, activeOffers.get(0).getOfferId());
                PreferenceHelper.getInstance(context).putBoolean("IS_OFFER_EXITS_SP", true);
            }
        }
    }

    /**
     * Shows progress, then picks the bearer token: the stored access token when one is saved and
     * non-null, otherwise one from TokenProvider. Errors go to showApiError, and onRetry rebuilds
     * the request through retrySpinOffers, which reads the stored values again.
     */
    private void createSpinOffers2(int transactionId, int trancCode, String orderId, String email, String app_name, String secret) {
        progressLayout.setVisibility(View.VISIBLE);

        String token = "";
        if (PreferenceHelper.getInstance(context).isAccessTokenSaved(context)) {
            token = PreferenceHelper.getInstance(context).getAccessToken(context);
            if (token == null) {
                token = new TokenProvider().getToken();
            }
        } else {
            token = new TokenProvider().getToken();
        }
        Call<CreateOfferResponse> createOfferResponseCall = ApiClient.getService("Bearer " + token).createSpinOffers(buildSpinOfferRequest(transactionId, trancCode, orderId, email, app_name, secret));


       new ApiCallHandler().execute(context, getString(R.string.str_logining),createOfferResponseCall,response ->
               onCreateOfferResponse(response), this::showApiError, new AdCallback() {
           @Override
           public void onRetry() {
               progressLayout.setVisibility(View.GONE);
               retrySpinOffers();
           }

           @Override
           public void onCancel() {
               progressLayout.setVisibility(View.GONE);
           }
       });
    }

    /**
     * Like the other on*Response methods below, it hides progress before anything else so no
     * branch leaves the overlay up, and it turns a null body into a toast.
     */
    private void onExternalLoginResponse(ExternalLoginResponse response) {
        progressLayout.setVisibility(View.GONE);
        if (response == null) {
            Toast.makeText(context, "" + getString(R.string.error), Toast.LENGTH_SHORT).show();
            return;
        }
        handleExternalLoginResponse(response);
    }

    private void onLoginResponse(LoginResponse response) {
        progressLayout.setVisibility(View.GONE);
        if (response == null) {
            Toast.makeText(context, getString(R.string.error), Toast.LENGTH_SHORT).show();
            return;
        }
        handleLoginResponse(response);
    }

    private void onCreateOfferResponse(CreateOfferResponse response) {
        progressLayout.setVisibility(View.GONE);
        if (response == null) {
            Toast.makeText(context, getString(R.string.error), Toast.LENGTH_SHORT).show();
            return;
        }
        handleCreateOfferResponse(response);
    }

    /**
     * Error listener for the external login; signing out here keeps a failed server login from
     * leaving a Facebook or Firebase session in place.
     */
    private void onErrorResponse(ApiError error) {
        progressLayout.setVisibility(View.GONE);
        AppUtils.showMessage(findViewById(android.R.id.content), error.getMessage());
        signOutAll();
    }

    /**
     * Errors here show the message without signing out, and onRetry resends the same credentials
     * and order fields.
     */
    private void loginWithEmail(String email, String password, String application, String secret) {
        Call<LoginResponse > loginResponseCall= ApiClient.getService("Bearer " + new TokenProvider().getToken())
                .login(createLoginRequest(email, password, application, secret, orderId, transactionId, transCode));

        new ApiCallHandler().execute(context, getString(R.string.str_logining),loginResponseCall,response ->
                onLoginResponse(response), new ApiCallHandler.ApiErrorListener() {
            @Override
            public void onErrorApi(ApiError error) {
                progressLayout.setVisibility(progressLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                AppUtils.showMessage(findViewById(android.R.id.content), error.getMessage());
            }
        }, new AdCallback() {
            @Override
            public void onRetry() {
                progressLayout.setVisibility(View.GONE);
                 loginWithEmail(email, password, application, secret);
            }

            @Override
            public void onCancel() {
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Wraps the values into a SpinOfferRequest in the order its constructor takes them.
     */
    private SpinOfferRequest buildSpinOfferRequest(int transactionId, int transCode, String orderId, String email, String app_name, String secret) {
        return new SpinOfferRequest(transactionId, transCode, orderId, email, app_name, secret);
    }

    /**
     * callbackManager must exist before fbLoginButton.performClick and before onActivityResult
     * forwards to it, which is why onCreate calls this. Cancel and error only hide progress, with
     * no message, while success shows progress and moves on to Firebase.
     */
    private void initFacebookLogin() {
        callbackManager = CallbackManager.Factory.create();

        // The login asks for the email and public_profile permissions.
        fbLoginButton.setPermissions("email", "public_profile");

        fbLoginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onCancel() {
                if (progressLayout.getVisibility() == View.VISIBLE) {
                    progressLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                if (progressLayout.getVisibility() == View.GONE) {
                    progressLayout.setVisibility(View.VISIBLE);
                }
                signInWithFacebookToken(loginResult.getAccessToken());
            }

            @Override
            public void onError(FacebookException error) {
                if (progressLayout.getVisibility() == View.VISIBLE) {
                    progressLayout.setVisibility(View.GONE);
                }
            }
        });


    }

    /**
     * Reads fromChatScreen, so it must run after readIntentExtras; when the activity is opened
     * from a link with data, an event is recorded with that Uri.
     */
    private void setupLoginDescription() {
        loginDescText.setText(getString(fromChatScreen ? R.string.str_login_desc_from_chat : R.string.str_login_desc));
        Uri data = getIntent().getData();
        if (data != null) {
            AppUtils.trackEvent("TLA_login_src_Deep", data);
        }
    }

    /**
     * Logs out of Facebook through LoginManager and also calls the FirebaseAuth instance; called
     * at startup and whenever an external login response fails.
     */
    private void signOutAll() {
        LoginManager.getInstance().logOut();
        FirebaseAuth.getInstance().d();
    }

    /**
     * Each extra is read only when present, so missing keys leave the field defaults in place
     * (false, null or 0).
     */
    private void readIntentExtras() {
        if (getIntent() != null && getIntent().hasExtra("is_going_from_chat_screen")) {
            fromChatScreen = getIntent().getBooleanExtra("is_going_from_chat_screen", false);
        }
        if (getIntent() != null && getIntent().hasExtra("IS_COMING_FROM_THANKYOU")) {
            fromThankYou = getIntent().getBooleanExtra("IS_COMING_FROM_THANKYOU", false);
        }
        if (getIntent() != null && getIntent().hasExtra("IS_COMING_FROM_OFFERS")) {
            fromOffers = getIntent().getBooleanExtra("IS_COMING_FROM_OFFERS", false);
        }
        if (getIntent() != null && getIntent().hasExtra("IS_COMING_FROM_ADFREE_THANKYOU")) {
            fromAdFreeThankYou = getIntent().getBooleanExtra("IS_COMING_FROM_ADFREE_THANKYOU", false);
        }
        if (getIntent() != null && getIntent().hasExtra("IS_COMING_FROM_OFFERS_WITHOUT_LOGIN")) {
            fromOffersWithoutLogin = getIntent().getBooleanExtra("IS_COMING_FROM_OFFERS_WITHOUT_LOGIN", false);
        }
        if (getIntent() != null && getIntent().hasExtra("order_id")) {
            orderId = getIntent().getStringExtra("order_id");
        }
        if (getIntent() != null && getIntent().hasExtra("TRANSACTION_ID")) {
            transactionId = getIntent().getIntExtra("TRANSACTION_ID", 0);
        }
        if (getIntent() != null && getIntent().hasExtra("TRANS_CODE")) {
            transCode = getIntent().getIntExtra("TRANS_CODE", 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        } else if (requestCode == 102) {
            if (resultCode == RESULT_OK) {
                // After EmailNotFound succeeds, routing follows the same new-flow and old-flow
                // rules as handleExternalLoginResponse, except the chat and offers entries just
                // finish instead of opening MainActivity.
                if (AppState.useNewFlow) {
                    Intent login;
                    if (PreferenceHelper.getInstance(context).isProfileExist(context)) {
                        login = new Intent(context, PersonalizedPredActivity.class);
                    } else {
                        login = new Intent(context, FillUserProfileActivity.class);
                    }
                    startActivity(login);
                } else {
                    if (!fromChatScreen) {
                        if (!fromOffers) {
                            if (!fromThankYou) {
                                if (!PreferenceHelper.getInstance(context).isProfileExist(context)) {
                                    AppState.profileRequired = true;
                                    Intent login = new Intent(context, FillUserProfileActivity.class);
                                    startActivity(login);
                                }
                            }
                        }
                    }
                }
            }
            // Request 102 finishes the activity whatever the result code, including cancel.
            finish();
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }

        // This check runs after the chain above, so code 0 is first forwarded to callbackManager
        // and then hides the progress overlay 2,500 ms later.
        if (requestCode==0){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressLayout.setVisibility(View.GONE);
                }
            },2500);

        }

    }


    @Override
    public void onBackPressed() {
        if (netLayout.getVisibility() == View.VISIBLE) {
            netLayout.setVisibility(View.GONE);
        } else if (fromAdFreeThankYou) {
            showWinnerDialog();
        } else {
            exitApp(context);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.et_email:
                emailInput.setFocusable(true);
                emailInput.setCursorVisible(true);
                break;

            case R.id.et_password:
                passwordInput.setFocusable(true);
                passwordInput.setCursorVisible(true);
                break;
            case R.id.tv_forgot_password:
                startActivity(new Intent(this, ForgotPasswordActivity.class));
                break;
            case R.id.iv_password_eye:
                togglePasswordVisibility();
                break;
            case R.id.btn_continue:
                AppUtils.hideKeyboard(this);
                validateInputs();
                break;
            case R.id.fb_btn:
                // The text fields stop being focusable and hide their cursor before the Facebook
                // flow starts; validateInputs makes a field focusable again when it fails a check.
                passwordInput.setFocusable(false);
                passwordInput.setCursorVisible(false);
                emailInput.setFocusable(false);
                emailInput.setCursorVisible(false);
                startFacebookLogin();
                break;
            case R.id.retry_net:
                // Repeats whichever login path was attempted last, since both paths show netLayout
                // when offline.
                if (isEmailLogin) {
                    attemptEmailLogin();
                } else {
                    startFacebookLogin();
                }
                break;

            case R.id.tv_register:
                // Every entry flag and order field is forwarded so sign-up can finish the same
                // flow, and this activity then finishes.
                Intent intent = new Intent(context, SignUpActivity.class);
                intent.putExtra("is_going_from_chat_screen", fromChatScreen);
                intent.putExtra("order_id", orderId);
                intent.putExtra("TRANSACTION_ID", transactionId);
                intent.putExtra("TRANS_CODE", transCode);
                intent.putExtra("IS_COMING_FROM_THANKYOU", fromThankYou);
                intent.putExtra("IS_COMING_FROM_ADFREE_THANKYOU", fromAdFreeThankYou);
                intent.putExtra("IS_COMING_FROM_OFFERS", fromOffers);
                intent.putExtra("IS_COMING_FROM_OFFERS_WITHOUT_LOGIN", fromOffersWithoutLogin);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        initViews();
        setClickListeners();

        readIntentExtras();
        setupLoginDescription();
        try {
            // Any exception from signing out is printed and ignored, so startup continues even
            // when the sign-out throws.
            signOutAll();
        } catch (Exception e) {
            e.printStackTrace();
        }

        firebaseAuth = FirebaseAuth.getInstance();

        initFacebookLogin();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Reads the transaction id, trans code and email from stored preferences rather than the
     * Intent fields, so it relies on a login having stored the email first, as handleLoginResponse
     * does before calling it.
     */
    public void retrySpinOffers() {
        int transactionId = prefs.getTransactionId(context);
        int trancCode = prefs.getTransCode(context);
        String email = PreferenceHelper.getInstance(context).getEmail(context);
        loginWithSpinOffers(transactionId, trancCode, offerOrderId, email, "AstroAndroidApp", "YOUR_CLIENT_SECRET");
    }

    /**
     * Shows a full-screen dialog that cannot be cancelled by back or an outside touch, so its exit
     * button, handled by onExitClicked, is the only way out.
     */
    public void showAlreadyOfferDialog() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.spin_already_aval_offer);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.findViewById(R.id.btn_exits).setOnClickListener(v -> {
            onExitClicked(v);
        });
        dialog.show();
    }

    /**
     * Also non-cancellable; the cancel icon only closes the dialog, while the exit button closes
     * it and finishes the activity. The dialog's login button is hidden.
     */
    public void showWinnerDialog() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.spin_winner_dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.findViewById(R.id.win_dialog_iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.btn_exits).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.findViewById(R.id.btn_login_winner_dialog).setVisibility(View.GONE);
        ((TextView) dialog.findViewById(R.id.dialog_msg)).setText(getString(R.string.IDS_winner_message));
        dialog.show();
    }
}
