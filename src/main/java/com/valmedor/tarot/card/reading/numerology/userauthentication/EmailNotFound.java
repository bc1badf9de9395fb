/*
 * Asks for an email address for an account that has none, then sends it with the user id to the
 * update-email endpoint. onCreate copies login details from the launching intent into fields, and
 * submitEmailUpdate wraps the Retrofit call in an ApiCallback with EmailNotFoundListener instances
 * that receive the outcome. Back, whether from the hardware key or the on-screen button, never
 * closes the screen directly; it opens a two-button dialog instead. Being offline shows the error
 * layout, whose retry resends the current email without checks.
 */
package com.valmedor.tarot.card.reading.numerology.userauthentication;

import Ab.WindowHelper;

import F6.DialogButtonListener;

import H8.EmailNotFoundListener;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.askjennifer.AIAgent.FieldValidator;
import com.valmedor.tarot.card.reading.numerology.models.UpdateEmailRequest;
import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallHelper;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallback;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiClient;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiService;

import g8.DialogDismissListener;

import retrofit2.Call;

public class EmailNotFound extends ParentAdActivity implements View.OnClickListener {
    /**
     * Fallback passed to getIntExtra when user_id is present but not an int. When the extra is
     * missing, the field keeps its Java default, which is also 0.
     */
    public static final int DEFAULT_USER_ID = 0;
    public EditText emailField;
    public Button submitButton;
    public ImageView backButton;
    public RelativeLayout errorLayout, progressLayout;
    public EmailNotFound activity;
    /**
     * Of the intent values, only userId feeds the request in this file; the other fields hold what
     * the launching intent supplied.
     */
    public int userId;
    public String accessToken;
    public String userName;
    public String fullName;
    public String userEmail;
    public boolean hasUserProfile;
    public String refreshToken;
    public Button retryButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notfound_email);
        activity = this;
        emailField = findViewById(R.id.email_field);
        submitButton = findViewById(R.id.btn_submit);
        backButton = findViewById(R.id.back_button);
        errorLayout = findViewById(R.id.error_layout);
        retryButton = findViewById(R.id.retry_button);
        progressLayout = findViewById(R.id.progress_layout);
        submitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);

        // Each extra is read only when present, so a missing one leaves its field null, 0 or
        // false.
        if (getIntent() != null && getIntent().hasExtra("access_token")) {
            accessToken = getIntent().getStringExtra("access_token");
        }

        if (getIntent() != null && getIntent().hasExtra("user_id")) {
            userId = getIntent().getIntExtra("user_id", DEFAULT_USER_ID);
        }
        if (getIntent() != null && getIntent().hasExtra("user_name")) {
            userName = getIntent().getStringExtra("user_name");
        }
        if (getIntent() != null && getIntent().hasExtra("full_name")) {
            fullName = getIntent().getStringExtra("full_name");
        }
        if (getIntent() != null && getIntent().hasExtra("user_email")) {
            userEmail = getIntent().getStringExtra("user_email");
        }
        if (getIntent() != null && getIntent().hasExtra("user_profile")) {
            hasUserProfile = getIntent().getBooleanExtra("user_profile", false);
        }
        if (getIntent() != null && getIntent().hasExtra("refresh_token")) {
            refreshToken = getIntent().getStringExtra("refresh_token");
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.retry_button:
                // Retry skips the empty and format checks and sends the trimmed text as it stands.
                submitEmailUpdate(emailField.getText().toString().trim());
                break;
            case R.id.btn_submit:
                // Empty text is caught first, then the format check runs on the untrimmed text,
                // while the request gets the trimmed text.
                if (FieldValidator.isEmpty(emailField)) {
                    emailField.setError(getString(R.string.enter_email_address));
                    emailField.setFocusable(true);
                    emailField.requestFocus();
                } else if (!AppUtils.isValidEmail(emailField.getText().toString())) {
                    emailField.setError(getString(R.string.provide_valid_email));
                    emailField.setFocusable(true);
                    emailField.requestFocus();
                } else {
                    submitEmailUpdate(emailField.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public final void onBackPressed() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null)
            WindowHelper.setFlags(0, dialog.getWindow());
        dialog.setContentView(R.layout.alertdialog_2buttonlayout);
        // The dialog is not cancelable and an outside touch does not close it, so one of its two
        // buttons must be pressed.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Makes the window fill the screen with its content centred.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        ((TextView) dialog.findViewById(R.id.message_text)).setText(getString(R.string.noemail_message));
        dialog.findViewById(R.id.first_button).setVisibility(View.VISIBLE);
        ((TextView) dialog.findViewById(R.id.first_button)).setText(getString(R.string.string_cancel));
        ((TextView) dialog.findViewById(R.id.second_button)).setText(getString(R.string.stay_signed_out));
        // The "stay signed out" button gets a DialogButtonListener holding this activity and the
        // dialog. The cancel button's listener is also given the dialog.
        dialog.findViewById(R.id.second_button).setOnClickListener(new DialogButtonListener(18, this, dialog));
        dialog.findViewById(R.id.first_button).setOnClickListener(new DialogDismissListener(dialog, 4));
        dialog.show();
    }


    /**
     * Sends the email with userId when a network is available, showing the progress layout first.
     * Offline, it only shows the error layout.
     */
    public final void submitEmailUpdate(String emailID) {
        if (AppUtils.isNetworkAvailable(activity)) {
            if (errorLayout.getVisibility() == View.VISIBLE) {
                errorLayout.setVisibility(View.GONE);
            }
            if (progressLayout.getVisibility() == View.GONE) {
                progressLayout.setVisibility(View.VISIBLE);
            }
            ApiService service = ApiClient.getService(activity);
            Call user = service.updateEmail(new UpdateEmailRequest(emailID, userId));
            ApiCallHelper apiCallHelper = ApiCallHelper.getInstance();
            getString(R.string.please_wait);
            // Two listener instances built on this activity: ApiCallback receives one in its third
            // and fifth argument positions and the other in its fourth.
            EmailNotFoundListener listener = new EmailNotFoundListener(this);
            EmailNotFoundListener callbackListener = new EmailNotFoundListener(this);
            user.enqueue(new ApiCallback(apiCallHelper, user, callbackListener, listener, callbackListener, activity, 1));
        } else {
            errorLayout.setVisibility(View.VISIBLE);
        }
    }
}
