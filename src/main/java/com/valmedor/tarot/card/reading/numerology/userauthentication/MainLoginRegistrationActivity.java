/*
 * Entry screen where a user can register, log in by email, skip, or continue with Facebook.
 * Register and login open their own screens with request code 101 and pass on whether the user
 * came from the chat screen. The Facebook path first checks the network and then clicks the SDK
 * login button, whose callback hands the token to Firebase; when Firebase succeeds, the user's
 * details go to the app's backend through ApiCallHandler. The backend reply either stores the
 * tokens and user data in PreferenceHelper, or, when it carries no email, opens EmailNotFound with
 * request code 102. After a finished login the screen closes when the flow started from chat;
 * otherwise it asks whether the user wants to ask a question, which opens NewChatActivity.
 */
package com.valmedor.tarot.card.reading.numerology.userauthentication;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.chat.NewChatActivity;
import com.valmedor.tarot.card.reading.numerology.token.TokenProvider;
import com.valmedor.tarot.card.reading.numerology.models.ExternalLoginRequest;
import com.valmedor.tarot.card.reading.numerology.pojo.externallogin.ExternalLoginResponse;
import com.valmedor.tarot.card.reading.numerology.pojo.externallogin.RV;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.PreferenceHelper;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallHandler;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiClient;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiError;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiErrorCode;

import retrofit2.Call;

public class MainLoginRegistrationActivity extends AppCompatActivity implements View.OnClickListener {

    private final static String TAG = "MainLoginRegistrationActivity";
    private TextView headerText;
    private Context context;
    private TextView notNowText;
    private Button registerButton;
    private Button loginButton;

    private Button retryButton;

    /**
     * Created in setupFacebookLogin; it receives every activity result that is not 101 or 102, and
     * that is how the Facebook callback learns the login outcome.
     */
    private CallbackManager callbackManager;
    private FrameLayout facebookButtonContainer;
    private LoginButton facebookLoginButton;
    private FirebaseAuth firebaseAuth;
    /**
     * Full-screen progress overlay that is shared by the Facebook callbacks, the Firebase step and
     * the backend response handlers, which each show or hide it.
     */
    private RelativeLayout progressLayout;
    /**
     * Shown when no network is found; its retry button leads back to checkNetworkAndLogin.
     */
    private RelativeLayout netLayout;

    // 101: login / sign-up screens, 102: email screen, anything else goes to Facebook
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK)
                finish();
        } else if (requestCode == 102) {
            // An OK result from the email screen leads to the ask-question dialog, unless the flow
            // came from chat; a cancel, or coming from chat, just closes this screen.
            if (resultCode == Activity.RESULT_OK && !PreferenceHelper.getInstance(context).isFromChatScreen(context)) {
                showAskQuestionDialog();
            } else
                finish();
        } else {
            // Without this forwarding, the callback registered on the Facebook login button would
            // never fire.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Handler for the dialog's "No" button: the dialog is dismissed and then this screen finishes.
     */
    private void dismissDialogAndFinish(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    private void signInWithFacebookToken(final AccessToken token) {
        // Turns the Facebook access token string into a Firebase credential. The listener is tied
        // to this activity, so the Tasks API drops it once the activity stops.
        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        if (task.b()) {
                            FirebaseUser user = firebaseAuth.getCurrentUser();
                            if (user != null) {
                                // Sends the Firebase user's details and the Facebook token to the
                                // backend, with an empty string for the user name argument. When
                                // no current user is found, no backend call is made.
                                externalLogin2(
                                        "YOUR_APP_ID",
                                        "YOUR_APP_SECRET",
                                        "facebook",
                                        user.d(),
                                        user.e(),
                                        "",
                                        token.getToken(),
                                        token.i());
                            }
                        } else {
                            // The toast shows the task's detail text, and the overlay is hidden so
                            // the user can try again.
                            Toast.makeText(context, "signInWithCredential:failure :" + task.e(), Toast.LENGTH_SHORT).show();
                            if (progressLayout.getVisibility() == View.VISIBLE)
                                progressLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * The result is chosen by the two codes. EC 200 with AEC 0 and a result value that has an
     * email means the user is logged in. EC 200 with AEC 0 and no email opens the email screen. EC
     * 200 with a known nonzero AEC calls signOutEverywhere and shows that code's message. EC other
     * than 200 calls signOutEverywhere and shows the generic error. EC 200 with AEC 0 and a null
     * result value also reaches the generic error, but without signOutEverywhere.
     */
    private void handleExternalLoginResponse(ExternalLoginResponse externalLoginResponse) {
        if (externalLoginResponse.getContinueWithExternalResult().getEC() == 200) {
            int applicationErrorCode = externalLoginResponse.getContinueWithExternalResult().getAEC();
            if (applicationErrorCode == 0) {
                RV externalLoginResponseResultValue = externalLoginResponse.getContinueWithExternalResult().getRV();
                if (externalLoginResponseResultValue != null) {
                    if (externalLoginResponseResultValue.getEmail() != null) {
                        // Saves the logged-in flag, both tokens, the external-login mark and the
                        // user details before the screen decides where to go next.
                        PreferenceHelper.getInstance(context).setLoggedIn(context, true);
                        PreferenceHelper.getInstance(context).setAccessToken(context, externalLoginResponseResultValue.getAccessToken());
                        PreferenceHelper.getInstance(context).setRefreshToken(context, externalLoginResponseResultValue.getRefreshToken());
                        PreferenceHelper.getInstance(context).setExternalLogin(context, true);
                        PreferenceHelper.getInstance(context).setUserInfo(context, externalLoginResponseResultValue.getUserId());
                        PreferenceHelper.getInstance(context).setUserInfo(context, externalLoginResponseResultValue.getUserName());
                        PreferenceHelper.getInstance(context).setUserEmail(context, externalLoginResponseResultValue.getEmail());
                        // When the flow came from chat, finishing returns the user there;
                        // otherwise the ask-question dialog is shown.
                        if (PreferenceHelper.getInstance(context).isFromChatScreen(context))
                            finish();
                        else showAskQuestionDialog();

                    } else {
                        // The backend gave no email, so the tokens and identifiers are handed to
                        // EmailNotFound, and its result comes back under request code 102.
                        Intent updateEmailIntent = new Intent(context,
                                EmailNotFound.class);
                        updateEmailIntent.putExtra("access_token",
                                externalLoginResponseResultValue.getAccessToken());
                        updateEmailIntent.putExtra("refresh_token",
                                externalLoginResponseResultValue.getRefreshToken());
                        updateEmailIntent.putExtra("user_id",
                                externalLoginResponseResultValue.getUserId());
                        updateEmailIntent.putExtra("user_name",
                                externalLoginResponseResultValue.getUserName());
                        updateEmailIntent.putExtra("user_email",
                                externalLoginResponseResultValue.getEmail());
                        startActivityForResult(updateEmailIntent, 102);
                    }
                    return;
                }
            } else {
                // fromCode can return null for a code it does not know; in that case nothing is
                // shown and signOutEverywhere is not called.
                ApiErrorCode apiErrorCode = ApiErrorCode.fromCode(applicationErrorCode);
                if (apiErrorCode != null) {
                    signOutEverywhere();
                    AppUtils.showMessage(findViewById(android.R.id.content),
                            apiErrorCode.getMessage());
                }
                return;
            }
        } else
            signOutEverywhere();
        // Reached when EC is not 200 (after signOutEverywhere) or when EC 200 and AEC 0 came back
        // without a result value.
        AppUtils.showMessage(findViewById(android.R.id.content),
                getString(R.string.error));
    }

    /**
     * Failure path of the backend call: it flips the overlay's visibility, shows the error's
     * message and calls signOutEverywhere.
     */
    private void handleApiError(ApiError error) {
        progressLayout.setVisibility(progressLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        AppUtils.showMessage(findViewById(android.R.id.content),
                error.getMessage());
        signOutEverywhere();
    }

    private void externalLogin2(String appId,
                                String appsecretId,
                                String loginType,
                                String userId,
                                String email,
                                String userName,
                                String accessToken,
                                String refreshToken) {

        TokenProvider tokenProvider = new TokenProvider();
        // The header value has the form "Bearer " followed by TokenProvider's token.
        String authorization = "Bearer " + tokenProvider.getToken();

        Call<ExternalLoginResponse> call = ApiClient.getApiService(authorization)
                .externalLogin(
                        buildExternalLoginRequest(
                                appId,
                                appsecretId,
                                loginType,
                                userId,
                                email,
                                userName,
                                accessToken,
                                refreshToken));
        // ApiCallHandler runs the call with a processing message, routes a response to
        // handleLoginResponse and routes a failure to handleApiError.
        new ApiCallHandler().execute(context,
                getString(R.string.str_processing),
                call,
                this::handleLoginResponse,
                this::handleApiError);

    }

    private ExternalLoginRequest buildExternalLoginRequest(String appId,
                                                           String appsecretId,
                                                           String loginType,
                                                           String userId,
                                                           String email,
                                                           String userName,
                                                           String accessToken,
                                                           String refreshToken) {
        return null;
    }

    private void handleLoginResponse(ExternalLoginResponse externalLoginResponse) {

        // Flips the overlay's visibility before handling the body. A null body gives only a
        // generic error toast and no further step.
        progressLayout.setVisibility(progressLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        if (externalLoginResponse == null)
            Toast.makeText(context, "" + getString(R.string.error), Toast.LENGTH_SHORT)
                    .show();
        else
            handleExternalLoginResponse(externalLoginResponse);
    }

    /**
     * Must run after bindViews, because it uses the login button and the overlay. It asks for the
     * email and public_profile permissions.
     */
    private void setupFacebookLogin() {
        callbackManager = CallbackManager.Factory.create();
        facebookLoginButton.setPermissions("email", "public_profile");
        facebookLoginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The overlay is shown before the Firebase exchange starts, and the later success
                // or failure handlers change it again.
                if (progressLayout.getVisibility() == View.GONE)
                    progressLayout.setVisibility(View.VISIBLE);
                signInWithFacebookToken(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                // Cancel and error both just hide the overlay, and no sign-out call is made on
                // these paths.
                if (progressLayout.getVisibility() == View.VISIBLE)
                    progressLayout.setVisibility(View.GONE);
            }

            @Override
            public void onError(FacebookException e) {
                if (progressLayout.getVisibility() == View.VISIBLE)
                    progressLayout.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Called from the failure paths of the backend login, and it acts on both the Facebook
     * LoginManager and the FirebaseAuth instance.
     */
    private void signOutEverywhere() {
        LoginManager.getInstance().b();
        FirebaseAuth.getInstance().d();
    }

    private void showAskQuestionDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.common_dialog_lay);
        // The dialog can't be cancelled with back or by touching outside, so the user has to
        // answer "Yes" or "No", and both answers close this screen.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        ((TextView) dialog.findViewById(R.id.dialog_msg)).setText(getString(R.string.str_ask_a_question_after_login));
        // The shared dialog layout is changed here: the spacer and the second button are made
        // visible, and the two buttons are labelled "Yes" and "No".
        dialog.findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.btn_login).setVisibility(View.VISIBLE);
        ((TextView) dialog.findViewById(R.id.btn_login)).setText(getString(R.string.str_yes));
        ((TextView) dialog.findViewById(R.id.btn_ok)).setText(getString(R.string.str_no));
        dialog.findViewById(R.id.btn_ok).setOnClickListener(v -> dismissDialogAndFinish(dialog, v));
        dialog.findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the chat and then finishes this screen, so going back from the chat does
                // not return here.
                Intent intent = new Intent(context, NewChatActivity.class);
                startActivity(intent);
                finish();
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * All five views send their clicks to onClick, so bindViews must already have run.
     */
    private void setClickListeners() {
        registerButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        facebookButtonContainer.setOnClickListener(this);
        notNowText.setOnClickListener(this);
        retryButton.setOnClickListener(this);
    }

    private void bindViews() {
        // Every later step passes this context field to PreferenceHelper, dialogs and intents, so
        // bindViews has to be the first setup call.
        context = this;
        headerText = findViewById(R.id.uppper_head);
        notNowText = (TextView) findViewById(R.id.tv_not_now);
        registerButton = (Button) findViewById(R.id.btn_register);
        loginButton = (Button) findViewById(R.id.btn_login);
        facebookButtonContainer = (FrameLayout) findViewById(R.id.fb_btn);
        facebookLoginButton = (LoginButton) findViewById(R.id.fb_login_btn);
        progressLayout = (RelativeLayout) findViewById(R.id.progress_lay);
        netLayout = findViewById(R.id.net_layout);
        retryButton = findViewById(R.id.retry_net);
    }

    @Override
    public void onClick(View v) {
        Intent i;
        // Register and login both use request code 101, so an OK result from either one closes
        // this screen in onActivityResult.
        switch (v.getId()) {

            case R.id.btn_register:
                i = new Intent(context, SignUpActivity.class);
                // Passes the chat-origin flag on, so the next screen can tell where the flow
                // began.
                i.putExtra("is_going_from_chat_screen", PreferenceHelper.getInstance(context).isFromChatScreen(context));
                startActivityForResult(i, 101);
                break;

            case R.id.btn_login:
                i = new Intent(context, LoginActivity.class);
                i.putExtra("is_going_from_chat_screen", PreferenceHelper.getInstance(context).isFromChatScreen(context));
                startActivityForResult(i, 101);
                break;

            case R.id.tv_not_now:
                finish();
                break;

            case R.id.fb_btn:
            // The custom Facebook area and the retry button both start the same network check.
            case R.id.retry_net:
                checkNetworkAndLogin();
                break;

        }
    }

    /**
     * Offline, only the network layout is shown. Online, that layout is hidden and the SDK button
     * is clicked from code; the login result then comes back through the callback manager in
     * onActivityResult.
     */
    private void checkNetworkAndLogin() {
        if (AppUtils.isNetworkAvailable(context)) {
            if (netLayout.getVisibility() == View.VISIBLE) netLayout.setVisibility(View.GONE);
            facebookLoginButton.performClick();
        } else
            netLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_login_registration);
        // The order matters: views and context first, then listeners, then the Firebase instance,
        // which must be set before signInWithFacebookToken, and finally the Facebook setup.
        bindViews();
        setClickListeners();
        // The header text comes from an HTML string resource, so its markup is shown as styled
        // text.
        headerText.setText(Html.fromHtml(getResources().getString(R.string.splash_text)));
        firebaseAuth = FirebaseAuth.getInstance();
        setupFacebookLogin();

    }
}
