/*
 * Collects a new user's name, date of birth, email and password, checks them locally, then sends a
 * sign-up request through the API client and routes the user on according to the response. A
 * successful reply stores tokens and user details in preferences, then opens the prediction or
 * profile screens or ends the flow, depending on shared app flags and on flags read from the
 * launching intent. Those intent values are also passed on to the login screen and sent in the
 * sign-up request. When the screen was opened from the offers flow without login, a spin offer is
 * created after sign-up, and its expiry values are saved before the offers list opens. One Dialog
 * field holds whichever custom dialog was shown last, so pause and destroy can dismiss it.
 */
package com.valmedor.tarot.card.reading.numerology.userauthentication;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.models.SignUpRequest;
import com.valmedor.tarot.card.reading.numerology.models.SpinOfferRequest;
import com.valmedor.tarot.card.reading.numerology.pojo.RV;
import com.valmedor.tarot.card.reading.numerology.pojo.SignUpResponse;
import com.valmedor.tarot.card.reading.numerology.pojo.spinoffercreatedresponse.CreateOfferResponse;
import com.valmedor.tarot.card.reading.numerology.screen.BaseActivity;
import com.valmedor.tarot.card.reading.numerology.screen.FillUserProfileActivity;
import com.valmedor.tarot.card.reading.numerology.screen.MainActivity;
import com.valmedor.tarot.card.reading.numerology.screen.PersonalizedPredActivity;
import com.valmedor.tarot.card.reading.numerology.spinwheel.SpinOffersList;
import com.valmedor.tarot.card.reading.numerology.util.AppState;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.PreferenceHelper;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiError;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiErrorCode;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallHandler;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiClient;
import com.valmedor.tarot.card.reading.numerology.token.TokenProvider;
import com.valmedor.tarot.card.reading.numerology.callback.AdCallback;
import com.valmedor.tarot.card.reading.numerology.mnumerology.DateFormatter;

import java.net.HttpURLConnection;
import java.util.Calendar;

import retrofit2.Call;

public class SignUpActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "SignUpActivity";
    private EditText emailInput;
    private TextView dobText;
    /**
     * Date of birth in epoch millis, set only by onDateSet; zero means no date has been picked
     * yet, and showDatePicker then opens on today.
     */
    private long dobMillis;
    private EditText nameInput;
    private EditText confirmPasswordInput;
    private EditText passwordInput;
    private Context context;
    private Button continueButton;
    private ImageView backIcon;
    private TextView policyText;
    private RelativeLayout progressLayout;
    private RelativeLayout netLayout;
    private Button retryButton;
    private ImageView passwordEyeIcon;
    private ImageView confirmPasswordEyeIcon;
    private boolean passwordVisible;
    private boolean confirmPasswordVisible;
    private TextView loginText;
    /**
     * The five origin flags below stay false unless the matching intent extra is present; they
     * decide where finishFlow and onBackPressed send the user.
     */
    private boolean fromChatScreen;
    private boolean fromThankYou;
    private boolean fromAdFreeThankYou;
    private boolean fromOffers;
    private boolean fromOffersWithoutLogin;
    private TextView signupInfoText;
    /**
     * elapsedRealtime of the last tap that goToMain accepted, used to ignore repeat taps within
     * 3000 ms.
     */
    private long lastClickTime;
    /**
     * Each show method replaces this reference, so dismissDialog only reaches the most recently
     * built dialog.
     */
    private Dialog dialog;
    /**
     * The order and transaction values stay null or 0 when absent; they are sent with the sign-up
     * request and passed on to the login screen.
     */
    private String orderId;
    private int transactionId;
    private int transCode;
    PreferenceHelper prefs;
    private ScrollView scrollView;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: bindViews sets context and the view fields, which the listeners, the
        // policy spans and the later handlers all read.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        bindViews();
        setClickListeners();
        setupPolicyText();
        readIntentExtras();
        // Swaps the IDS_APP_NAME token in the description string for the app's name.
        signupInfoText.setText(getString(R.string.str_signup_desc).replace("IDS_APP_NAME",getString(R.string.app_name)));
    }

    @Override
    public void onBackPressed() {
        if (netLayout.getVisibility() == View.VISIBLE) {
            netLayout.setVisibility(View.GONE);
        }else if(fromAdFreeThankYou){
            showWinnerDialog();
        }
        else {
            handleBackPress(context);
        }
    }
    @Override
    protected void onDestroy() {
        dismissDialog();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        dismissDialog();
        super.onPause();
    }

    private void dismissDialog() {
        // The null and isShowing guard makes this a no-op when no dialog was ever built or it is
        // already closed.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * Each extra is read only when its key is present, so a missing key keeps the field's default
     * of false, null or 0.
     */
    private void readIntentExtras() {

        if (getIntent() != null && getIntent().hasExtra("is_going_from_chat_screen")) {
            fromChatScreen = getIntent().getBooleanExtra("is_going_from_chat_screen", false);
        }
        if (getIntent() != null && getIntent().hasExtra("IS_COMING_FROM_THANKYOU")) {
            fromThankYou = getIntent().getBooleanExtra("IS_COMING_FROM_THANKYOU", false);
        }
        if (getIntent() != null && getIntent().hasExtra("IS_COMING_FROM_ADFREE_THANKYOU")) {
            fromAdFreeThankYou = getIntent().getBooleanExtra("IS_COMING_FROM_ADFREE_THANKYOU", false);
        }
        if (getIntent() != null && getIntent().hasExtra("IS_COMING_FROM_OFFERS")) {
            fromOffers = getIntent().getBooleanExtra("IS_COMING_FROM_OFFERS", false);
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

    private void setupPolicyText() {

        // The text is the privacy sentence with its IDS_PRIVACY_POLICY token replaced by the
        // policy label, followed by a space and the terms label; the spans below are placed by
        // finding those two labels in it.
        String _tempString = getString(R.string.str_sign_up_privacy).replace("IDS_PRIVACY_POLICY", getResources().getString(R.string.privacy_policy)) + " " + getString(R.string.terms);
        SpannableString spannableString = new SpannableString(_tempString);
        String privacyPolicy = getString(R.string.privacy_policy);
        String eula = getString(R.string.terms);
        ClickableSpan flClickable = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                // The browser opens only when a network is available; otherwise a toast tells the
                // user there is no connection.
                if (AppUtils.isNetworkAvailable(context)) {
                    Intent privacyIntent = new Intent(Intent.ACTION_VIEW);
                    privacyIntent.setData(Uri.parse("https://www.cardreadings.example/privacy-policy?h=hide"));
                    startActivity(privacyIntent);
                } else {
                    Toast.makeText(SignUpActivity.this, "" + getResources().getString(R.string.internet_con_toast_msg), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Turns off the underline a ClickableSpan draws by default; the UnderlineSpan
                // added later draws it again.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan eulaClickable = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                if (AppUtils.isNetworkAvailable(context)) {
                    Intent eulaIntent = new Intent(Intent.ACTION_VIEW);
                    eulaIntent.setData(Uri.parse("https://www.cardreadings.example/eula?h=hide"));
                    startActivity(eulaIntent);
                } else {
                    Toast.makeText(SignUpActivity.this, "" + getResources().getString(R.string.internet_con_toast_msg), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };


        // The click and colour ranges start where a case-insensitive search finds each label and
        // run for that label's length, so they still land correctly if the sentence changes the
        // label's case.
        spannableString.setSpan(flClickable, _tempString.toLowerCase().indexOf(privacyPolicy.toLowerCase()), _tempString.toLowerCase().indexOf(privacyPolicy.toLowerCase()) + privacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(eulaClickable, _tempString.toLowerCase().indexOf(eula.toLowerCase()), _tempString.toLowerCase().indexOf(eula.toLowerCase()) + eula.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.yellow_color)), _tempString.toLowerCase().indexOf(privacyPolicy.toLowerCase()), _tempString.toLowerCase().indexOf(privacyPolicy.toLowerCase()) + privacyPolicy.length(), 0);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.yellow_color)), _tempString.toLowerCase().indexOf(eula.toLowerCase()), _tempString.toLowerCase().indexOf(eula.toLowerCase()) + eula.length(), 0);

        // The underline ranges use a case-sensitive search, so they only match where the label
        // appears with exactly the resource's casing.
        spannableString.setSpan(new UnderlineSpan(), _tempString.indexOf(privacyPolicy), _tempString.indexOf(privacyPolicy) + privacyPolicy.length(), 0);
        spannableString.setSpan(new UnderlineSpan(), _tempString.indexOf(eula), _tempString.indexOf(eula) + eula.length(), 0);


        policyText.setLinksClickable(true);
        // LinkMovementMethod is what sends taps inside the TextView to the ClickableSpans; without
        // it the labels would show but do nothing.
        policyText.setMovementMethod(LinkMovementMethod.getInstance());
        policyText.setText(spannableString, TextView.BufferType.SPANNABLE);
        policyText.setText(spannableString);
    }

    private void setClickListeners() {
        continueButton.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        dobText.setOnClickListener(this);
        passwordEyeIcon.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        confirmPasswordEyeIcon.setOnClickListener(this);
        loginText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_continue:
                // Hides the keyboard before validating, and validateForm only submits once every
                // check passes.
                AppUtils.hideKeyboard(this);
                validateForm();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.et_dob:
                showDatePicker();
                break;
            case R.id.iv_password_eye:
                togglePasswordVisibility();
                break;
            case R.id.iv_confirm_password_eye:
                toggleConfirmPasswordVisibility();
                break;
            case R.id.retry_net:
                retryConnection();
                break;
            case R.id.tv_login:
                // Passes the current flow's flags and order values on to the login screen, then
                // finishes so that back from login does not come back here.
                Intent loginIntent = new Intent(context, LoginActivity.class);
                loginIntent.putExtra("is_going_from_chat_screen", fromChatScreen);
                loginIntent.putExtra("order_id", orderId);
                loginIntent.putExtra("TRANSACTION_ID", transactionId);
                loginIntent.putExtra("TRANS_CODE", transCode);
                loginIntent.putExtra("IS_COMING_FROM_THANKYOU", fromThankYou);
                loginIntent.putExtra("IS_COMING_FROM_OFFERS", fromOffers);
                loginIntent.putExtra("IS_COMING_FROM_ADFREE_THANKYOU", fromAdFreeThankYou);

                startActivity(loginIntent);
                finish();
                break;
        }
    }

    /**
     * Shared by the continue path and the retry button: when online it hides the offline layout
     * and submits the form; when offline it shows that layout and sends nothing.
     */
    private void retryConnection() {
        boolean isConnectedToInternet = AppUtils.isNetworkAvailable(context);
        if (isConnectedToInternet) {
            if (netLayout.getVisibility() == View.VISIBLE)
                netLayout.setVisibility(View.GONE);
            registerWithEmailFromForm();
        } else
            netLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Flips the flag, the eye icon and the input type together; TYPE_CLASS_TEXT alone shows plain
     * text, while adding the password variation masks it.
     */
    private void togglePasswordVisibility() {
        if (passwordVisible) {
            passwordVisible = false;
            passwordEyeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_eye_close));
            passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);

        } else {
            passwordVisible = true;
            passwordEyeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_eye_open));
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        // Changing the input type can reset the field's typeface, so the app font is set again,
        // and the cursor is put back at the end of the text.
        passwordInput.setTypeface(ResourcesCompat.getFont(context, R.font.copperplate_regular));
        passwordInput.setSelection(passwordInput.getText().length());
    }

    /**
     * Works like togglePasswordVisibility but has its own flag, so each field's visibility changes
     * on its own.
     */
    private void toggleConfirmPasswordVisibility() {
        if (confirmPasswordVisible) {
            confirmPasswordVisible = false;
            confirmPasswordEyeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_eye_close));
            confirmPasswordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);

        } else {
            confirmPasswordVisible = true;
            confirmPasswordEyeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_eye_open));
            confirmPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        confirmPasswordInput.setTypeface(ResourcesCompat.getFont(context, R.font.copperplate_regular));
        confirmPasswordInput.setSelection(confirmPasswordInput.getText().length());
    }

    private void showDatePicker() {
        // The picker opens on the stored date of birth, or on today when dobMillis is still 0.
        final Calendar calendar = Calendar.getInstance();
        if (dobMillis != 0) {
            calendar.setTimeInMillis(dobMillis);
        }
        Calendar minYearCalendar = Calendar.getInstance();
        minYearCalendar.set(Calendar.YEAR, 1900);
        minYearCalendar.set(Calendar.MONTH, 0);
        minYearCalendar.set(Calendar.DAY_OF_MONTH, 1);
        // onDateSet receives the chosen year, a 0-based month and the day.
        final DatePickerDialog dialog = new DatePickerDialog(this, DatePickerDialog.
                THEME_HOLO_LIGHT, this::onDateSet, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // The latest date the picker allows is one year after today, on the same month and day;
        // the earliest is January 1, 1900.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, c.get(Calendar.YEAR) + 1);
        c.set(Calendar.MONTH, c.get(Calendar.MONTH));
        c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DATE));
        dialog.getDatePicker().setMinDate(minYearCalendar.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(c.getTimeInMillis());
        // The starting date is selected again after the min and max limits are set, so the
        // spinners show the stored or current date.
        dialog.getDatePicker().updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setCalendarViewShown(false);
        dialog.getDatePicker().setSpinnersShown(true);
        dialog.show();
    }

    private void updateDobText() {
        // Shows the date as day-month-year and clears any error mark left on the field by earlier
        // validation.
        dobText.setText(DateFormatter.format(dobMillis, "dd-MM-yyyy"));
        dobText.setError(null);
    }


    private void bindViews() {
        // context is assigned here, and every later use of context depends on this running first
        // in onCreate.
        context = this;
        prefs = new PreferenceHelper(context);
        continueButton = findViewById(R.id.btn_continue);
        backIcon = findViewById(R.id.iv_back);
        passwordInput = findViewById(R.id.et_password);
        confirmPasswordInput = findViewById(R.id.et_confirm_password);
        nameInput = findViewById(R.id.et_name);
        dobText = findViewById(R.id.et_dob);
        emailInput = findViewById(R.id.et_email);
        policyText = findViewById(R.id.txtPolicyEula);
        progressLayout = findViewById(R.id.progress_lay);
        netLayout = findViewById(R.id.net_layout);
        retryButton = findViewById(R.id.retry_net);
        passwordEyeIcon = findViewById(R.id.iv_password_eye);
        confirmPasswordEyeIcon = findViewById(R.id.iv_confirm_password_eye);
        loginText = findViewById(R.id.tv_login);
        signupInfoText = findViewById(R.id.tv_signup_info);
        scrollView = findViewById(R.id.svMain);
    }

    private void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The Calendar starts at the current instant and only the date fields are replaced, so
        // dobMillis also carries the current time of day. The picker's month is 0-based, which
        // matches Calendar.MONTH.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        dobMillis = calendar.getTimeInMillis();
        updateDobText();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows a message and focuses
     * that field; only when all checks pass does retryConnection send the request.
     */
    private void validateForm() {
        if (TextUtils.isEmpty(nameInput.getText().toString())) {
            nameInput.setFocusable(true);
            nameInput.requestFocus();
            showValidationMessage(scrollView, getString(R.string.str_please_enter_name));
        } else if (nameInput.getText().toString().trim().length() <= 0) {
            nameInput.setFocusable(true);
            nameInput.requestFocus();
            showValidationMessage(scrollView, getString(R.string.str_please_enter_valid_name));
        } else if (TextUtils.isEmpty(dobText.getText().toString())) {
            dobText.setFocusable(true);
            dobText.setFocusableInTouchMode(true);
            dobText.requestFocus();
            showValidationMessage(scrollView, getString(R.string.str_please_choose_dob));
        } else if (TextUtils.isEmpty(emailInput.getText().toString())) {
            showValidationMessage(scrollView, getString(R.string.str_enter_emial));
            emailInput.setFocusable(true);
            emailInput.requestFocus();
        } else if (!AppUtils.isValidEmail(emailInput.getText().toString())) {
            showValidationMessage(scrollView, getString(R.string.str_enter_valid_email));
            emailInput.setFocusable(true);
            emailInput.requestFocus();
        } else if (TextUtils.isEmpty(passwordInput.getText().toString().trim())) {
            showValidationMessage(scrollView, getString(R.string.str_enter_password));
            passwordInput.setFocusable(true);
            passwordInput.requestFocus();
        } else if (passwordInput.getText().toString().trim().length() <= 0) {
            showValidationMessage(scrollView, getString(R.string.str_password_can_not_empty));
            passwordInput.setFocusable(true);
            passwordInput.requestFocus();
        } else if (passwordInput.getText().length() < 8) {
            showValidationMessage(scrollView, getString(R.string.str_password_length));
            passwordInput.setFocusable(true);
            passwordInput.requestFocus();
        } else if (TextUtils.isEmpty(confirmPasswordInput.getText().toString().trim())) {
            showValidationMessage(scrollView, getString(R.string.str_enter_confirm_password));
            confirmPasswordInput.setFocusable(true);
            confirmPasswordInput.requestFocus();
        } else if (!passwordInput.getText().toString().equals(confirmPasswordInput.getText().toString())) {
            showValidationMessage(scrollView, getString(R.string.confirm_password_not_match));
            confirmPasswordInput.setFocusable(true);
            confirmPasswordInput.requestFocus();
        } else {
            retryConnection();
        }
    }

    private void registerWithEmailFromForm() {
        // Shows the progress layout; onSignUpResult, onError and the retry or cancel callbacks
        // hide it again.
        progressLayout.setVisibility(View.VISIBLE);
        String fullName = nameInput.getText().toString().trim();
        // The server receives the date of birth as month-day-year, while the field shows
        // day-month-year.
        String dob = DateFormatter.format(dobMillis, "MM-dd-yyyy");
        String email = emailInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        // The confirm value is copied from the password because validateForm has already required
        // the two to match. Name and email are trimmed; the password is sent as typed.
        String confirmPassword = password;
        registerWithEmail(email, dob, password, confirmPassword, fullName, "", "YOUR_APP_ID", "YOUR_CLIENT_SECRET");
    }

    private void registerWithEmail(String email, String dob, String password, String confirmPassword, String name, String deviceToken, String appName, String clientKey) {
        // Each call gets a bearer token from a new TokenProvider; the request also carries the
        // order and transaction values read from the intent.
        String token = new TokenProvider().getToken();
        Call<SignUpResponse> call = ApiClient.getApiService("Bearer " + token).signUp(buildSignUpRequest(dob, email, clientKey, name, appName, deviceToken, password, confirmPassword, orderId, transactionId, transCode));
        // The handler sends a parsed body to onSignUpResult and failures to onError; onRetry hides
        // the progress layout and sends the same request again with the same arguments.
        new ApiCallHandler().enqueue(context, getString(R.string.str_signing_up), call, this::onSignUpResult, this::onError, new AdCallback() {
            @Override
            public void onRetry() {
                progressLayout.setVisibility(View.GONE);
                registerWithEmail(email, dob, password, confirmPassword, name, deviceToken, appName, clientKey);

            }

            @Override
            public void onCancel() {
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    private void onSignUpResult(SignUpResponse apiResponse) {
        // The progress layout is hidden before the body is checked, so it is hidden whether the
        // body is null or not.
        progressLayout.setVisibility(View.GONE);
        if (apiResponse == null) {
            Toast.makeText(context, getString(R.string.error), Toast.LENGTH_SHORT).show();
            return;
        }
        handleSignUpResponse(apiResponse);
    }

    private void handleSignUpResponse(SignUpResponse apiResponse) {
        // EC 200 with AEC 0 means success. A nonzero AEC is shown through its ApiErrorCode
        // message, and a code that fromCode does not recognize shows nothing. EC 35 opens an error
        // dialog, and any other EC shows a generic error snackbar.
        int errorCode = apiResponse.getRegisterWithEmailResult().getEC();
        if (errorCode == HttpURLConnection.HTTP_OK) {
            int apiErrorCode = apiResponse.getRegisterWithEmailResult().getAEC();
            if (apiErrorCode != 0) {
                ApiErrorCode responseErrorCode = ApiErrorCode.fromCode(apiErrorCode);
                if (responseErrorCode == null) return;
                AppUtils.showSnackbar(findViewById(android.R.id.content), responseErrorCode.getMessage());
            } else {
                RV authResult = apiResponse.getRegisterWithEmailResult().getRV();
                // A success reply without an RV body shows nothing and leaves the user on this
                // screen.
                if (authResult != null) {

                    // Saves the session: the logged-in flag, both tokens, user id, name and email,
                    // plus the date of birth as shown on screen (day-month-year), not in the
                    // format sent to the server.
                    PreferenceHelper.getInstance(context).setLoggedIn(context, true);
                    PreferenceHelper.getInstance(context).setAccessToken(context, authResult.getAccessToken());
                    PreferenceHelper.getInstance(context).setRefreshToken(context, authResult.getRefreshToken());
                    PreferenceHelper.getInstance(context).setUserId(context, authResult.getUserId());
                    PreferenceHelper.getInstance(context).setUserName(context, authResult.getUserName());
                    PreferenceHelper.getInstance(context).setEmail(context, authResult.getEmail());
                    PreferenceHelper.getInstance(context).setDob(context, dobText.getText().toString());
                    AppUtils.showSnackbar(findViewById(android.R.id.content), getString(R.string.registration_successfully));
                    // Routing after sign-up: when AppState.openPredictionAfterAuth is set, a
                    // filled profile opens the personalized prediction and an unfilled one opens
                    // profile entry. Otherwise a filled profile goes to finishFlow, and an
                    // unfilled one sets AppState.profileFillAfterAuth and opens profile entry.
                    if (AppState.openPredictionAfterAuth) {
                        boolean isProfileFill = PreferenceHelper.getInstance(context).isProfileFilled(context);
                        Intent intent;
                        if (isProfileFill) {
                            intent = new Intent(context, PersonalizedPredActivity.class);
                        } else {
                            intent = new Intent(context, FillUserProfileActivity.class);
                        }
                        startActivity(intent);
                        finish();
                    } else {
                        boolean isProfileFill = PreferenceHelper.getInstance(context).isProfileFilled(context);
                        if (isProfileFill) {
                            finishFlow();
                        } else {
                            AppState.profileFillAfterAuth = true;
                            Intent intent = new Intent(context, FillUserProfileActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
            }
        } else if (errorCode == 35) {
            int aErrorCode = apiResponse.getRegisterWithEmailResult().getAEC();
            // An AEC of 0 on this path uses the generic message; any other value is looked up
            // through getApiErrorMessage.
            String aEString = aErrorCode == 0
                    ? getString(R.string.generic_message)
                    : getApiErrorMessage(context, aErrorCode);
            showErrorDialog(aEString);
        } else {
            AppUtils.showSnackbar(findViewById(android.R.id.content), getString(R.string.error));
        }
    }

    private void onError(ApiError apiError) {
        // Hides the progress layout and shows the error's message in a snackbar.
        progressLayout.setVisibility(View.GONE);
        AppUtils.showSnackbar(findViewById(android.R.id.content), apiError.getMessage());
    }

    private void finishFlow() {
        // Order matters: the chat-screen flag wins and returns RESULT_OK before finishing. The
        // ad-free path passes control to handleAdFreeSignIn without finishing. The offers path
        // needs both offer flags and creates a spin offer, which finishes later in openSpinOffers.
        if (fromChatScreen) {
            setResult(RESULT_OK);
        } else
        if (fromAdFreeThankYou) {
            handleAdFreeSignIn(context, true, progressLayout);
            return;
        } else if (fromOffers && fromOffersWithoutLogin) {
            retryRegistration();
            return;
        }
        finish();
    }

    private SignUpRequest buildSignUpRequest(String dob, String email, String clientKey, String name, String toPlatform, String deviceToken, String password, String confirmPassword,
                                             String orderId, int transactionId, int transCode) {
        // The appName passed to registerWithEmail arrives here as toPlatform, and the arguments
        // are passed to SignUpRequest in this method's own order.
        return new SignUpRequest(dob, email, clientKey, name, toPlatform, deviceToken, password, confirmPassword, orderId, transactionId, transCode);
    }




    /**
     * Creates a spin offer from the points and hours saved in preferences and the user id stored
     * at sign-up; the offer call's onRetry also comes back here, so each retry reads preferences
     * again.
     */
    public void retryRegistration() {
        int points = prefs.getPoints(context);
        int untillHours = prefs.getUntilHours(context);
        String userId = PreferenceHelper.getInstance(context).getUserId(context);

        createOffer(points, untillHours, offerOrderId, userId, "YOUR_APP_ID", "YOUR_CLIENT_SECRET");

    }

    private void createOffer(int points, int untillHours, String orderId, String userId, String appName, String clientKey) {
        createSpinOffer(points, untillHours, orderId, userId, appName, clientKey);
    }

    /**
     * Token choice: a logged-in user sends the stored access token, falling back to a
     * TokenProvider token if that is null; otherwise a TokenProvider token is used. After a
     * successful sign-up the logged-in flag is already set, so the stored token is normally used.
     */
    private void createSpinOffer(int points, int untillHours, String orderId, String userId, String appName, String clientKey) {
        progressLayout.setVisibility(View.VISIBLE);
        String token = "";
        if (PreferenceHelper.getInstance(context).isLoggedIn(context)) {
            token = PreferenceHelper.getInstance(context).getAccessToken(context);
            if (token == null) {
                token = new TokenProvider().getToken();
            }
        } else {
            token = new TokenProvider().getToken();
        }

        Call<CreateOfferResponse> call = ApiClient.getApiService("Bearer " + token).createSpinOffers(buildOfferRequest(points, untillHours, orderId, userId, appName, clientKey));
        // A parsed body goes to onOfferResult and failures go to showError; cancel only hides the
        // progress layout.
        new ApiCallHandler().enqueue(context, getString(R.string.str_logining), call, this::onOfferResult, this::showError, new AdCallback() {
            @Override
            public void onRetry() {
                progressLayout.setVisibility(View.GONE);
                retryRegistration();
            }

            @Override
            public void onCancel() {
                progressLayout.setVisibility(View.GONE);
            }
        });
    }


    private void onOfferResult(CreateOfferResponse apiResponse) {
        // As on the sign-up path, progress is hidden first and a null body ends with an error
        // toast.
        progressLayout.setVisibility(View.GONE);
        if (apiResponse == null) {
            Toast.makeText(context, getString(R.string.error), Toast.LENGTH_SHORT).show();
            return;
        }
        handleOfferResponse(apiResponse);
    }

    private void handleOfferResponse(CreateOfferResponse apiResponse) {
        // Only EC 200 is acted on; any other EC value leaves the screen as it is, apart from the
        // progress layout hidden by onOfferResult.
        int errorCode = apiResponse.getCreateOfferResult().getEC();
        if (errorCode == HttpURLConnection.HTTP_OK) {
            int apiErrorCode = apiResponse.getCreateOfferResult().getAEC();
            if (apiErrorCode != 0) {
                ApiErrorCode responseErrorCode = ApiErrorCode.fromCode(apiErrorCode);
                if (responseErrorCode == null) return;
                // an offer already exists: store its expiry and tell the user
                if (apiErrorCode == 20) {
                    com.valmedor.tarot.card.reading.numerology.pojo.spinoffercreatedresponse.RV offerRV = apiResponse.getCreateOfferResult().getRV();
                    if (offerRV != null) {
                        prefs.putLong("REMAINING_MINITUES_EXPIRY_OFFER", (long) offerRV.getRemainingHours());
                        prefs.putLong("CREATED_OFFER_TIME", System.currentTimeMillis());
                        // total is the sum of the two stored longs, saved as a decimal string: a
                        // remaining value of 48 and a creation time of 1000 store "1048".
                        long total = prefs.getLong("REMAINING_MINITUES_EXPIRY_OFFER") + prefs.getLong("CREATED_OFFER_TIME");
                        prefs.putString("TOTAL_OFFER_EXPIRE_TIME", total+"");
                        prefs.putInt("IS_NOTI_SHOW", 1);
                        showAlreadyOfferDialog();
                    }
                }else {
                    AppUtils.showSnackbar(findViewById(android.R.id.content), responseErrorCode.getMessage());
                }

            } else {
                com.valmedor.tarot.card.reading.numerology.pojo.spinoffercreatedresponse.RV offerRV = apiResponse.getCreateOfferResult().getRV();
                if (offerRV != null) {
                    prefs.getUntilHours(context);
                    // A new offer saves its server id and the same expiry values as the
                    // existing-offer case, then opens the offers list, which finishes this screen.
                    prefs.putString("SERVER_OFFER_ID", offerRV.getId());
                    prefs.getString("SERVER_OFFER_ID");
                    prefs.putLong("REMAINING_MINITUES_EXPIRY_OFFER", (long) offerRV.getRemainingHours());
                    prefs.putLong("CREATED_OFFER_TIME", System.currentTimeMillis());
                    long total = prefs.getLong("REMAINING_MINITUES_EXPIRY_OFFER") + prefs.getLong("CREATED_OFFER_TIME");
                    prefs.putString("TOTAL_OFFER_EXPIRE_TIME", total+"");
                    prefs.putInt("IS_NOTI_SHOW", 1);

                    openSpinOffers();

                }else{
                    AppUtils.showSnackbar(findViewById(android.R.id.content), getString(R.string.error));
                }
            }
        }
    }


    private void showError(ApiError apiError) {
        // Toggles the progress layout: a visible one is hidden and a hidden one is shown, then the
        // error message appears in a snackbar.
        progressLayout.setVisibility(progressLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        AppUtils.showSnackbar(findViewById(android.R.id.content), apiError.getMessage());
    }

    private SpinOfferRequest buildOfferRequest(int points, int untillHours, String orderId, String userId, String appName, String clientKey) {
        return new SpinOfferRequest(points, untillHours, orderId, userId, appName, clientKey);
    }

    private void openSpinOffers() {
        // Starts the offers list and finishes this screen, so back from the list does not come
        // back here.
        startActivity(new Intent(this, SpinOffersList.class));
        finish();
    }

    public void showWinnerDialog() {
        // Builds a full-screen, borderless dialog that back presses and outside touches cannot
        // close. Cancel only closes it and leaves the user here; exit closes it and finishes the
        // screen. The login button is hidden, and the dialog field is kept so onPause can dismiss
        // it.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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
        dialog.show();

    }
    public void showAlreadyOfferDialog() {
        // Same window setup as the winner dialog, but its only way out is the exit button, which
        // goes through goToMain.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.spin_already_aval_offer);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setGravity(Gravity.CENTER);

        dialog.findViewById(R.id.btn_exits).setOnClickListener(v -> goToMain(v));
        dialog.show();

    }
    private void goToMain(View view){
        // Taps within 3000 ms of the last accepted tap are ignored; lastClickTime starts at 0, so
        // the first tap passes once the device has been up for more than three seconds.
        if (SystemClock.elapsedRealtime() - lastClickTime < 3000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        dialog.dismiss();
        // Opens the main screen with FLAG_ACTIVITY_NEW_TASK after closing the dialog, then
        // finishes this screen.
        startActivity(new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        finish();
    }

}
