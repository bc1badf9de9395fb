/*
 * Collects an email address and asks the server to start a password reset for it. Submit hides the
 * keyboard, checks the field and reports problems through snackBar on the root layout rather than
 * as field errors. submitPasswordReset then sends the email with client id and secret strings
 * through an ApiCallback, whose ForgotPasswordListener instances receive the outcome. Being
 * offline shows the error layout, whose retry resends without checks, and a back press first hides
 * that layout before it leaves the screen.
 */
package com.valmedor.tarot.card.reading.numerology.userauthentication;

import F8.LoadingIndicator;

import H8.ForgotPasswordListener;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.askjennifer.AIAgent.FieldValidator;
import com.valmedor.tarot.card.reading.numerology.models.ForgetPasswordRequest;
import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallHelper;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallback;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiClient;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiService;

import retrofit2.Call;

public class ForgotPasswordActivity extends ParentAdActivity implements View.OnClickListener{
    public static final int DEFAULT_STATE = 0;
    public ForgotPasswordActivity activity;
    public EditText emailField;
    public Button submitButton;
    public RelativeLayout errorLayout;
    public RelativeLayout progressLayout;
    public Button retryButton;
    public ImageView backButton;
    public RelativeLayout rootLayout;
    public TextView backLabel;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        activity=this;
        TextView title_text=findViewById(R.id.title_text);
        title_text.setText(getString(R.string.forgot_password));
        emailField=findViewById(R.id.email_field);
        backLabel=findViewById(R.id.tv_back_label);
        backButton=findViewById(R.id.back_button);
        submitButton=findViewById(R.id.btn_submit);
        progressLayout=findViewById(R.id.progress_layout);
        errorLayout=findViewById(R.id.error_layout);
        retryButton=findViewById(R.id.retry_button);
        rootLayout=findViewById(R.id.root_forgotpasswordView);
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        backLabel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_button:
            // The arrow and the text label share a case, so both go through onBackPressed,
            // including its error-layout handling.
            case R.id.tv_back_label:
                onBackPressed();
                break;
            case R.id.btn_submit:
                AppUtils.hideKeyboard(this);
                // Empty text is checked first, then the format of the untrimmed text; the request
                // uses the trimmed text. Either failure moves focus to the field.
                if (FieldValidator.isEmpty(emailField)){
                    snackBar(rootLayout,getString(R.string.enter_email_address));
                    emailField.setFocusable(true);
                    emailField.requestFocus();
                }else if (!AppUtils.isValidEmail(emailField.getText().toString())){
                    snackBar(rootLayout,getString(R.string.provide_valid_email));
                    emailField.setFocusable(true);
                    emailField.requestFocus();
                }else {
                    submitPasswordReset(emailField.getText().toString().trim());
                }
                break;
            case R.id.retry_button:
                // Retry resends the trimmed text without the two checks.
                submitPasswordReset(emailField.getText().toString().trim());
                break;
        }
    }

    /**
     * Shows the progress layout and enqueues the reset request when a network is available;
     * otherwise it shows the error layout.
     */
    public final void submitPasswordReset(String emailValue) {
        if (AppUtils.isNetworkAvailable(activity)){
            if (errorLayout.getVisibility()==View.VISIBLE){
                errorLayout.setVisibility(View.GONE);
            }
            progressLayout.setVisibility(View.VISIBLE);
            new LoadingIndicator();
            LoadingIndicator.show();
            ApiService apiService=ApiClient.getService(activity);
            String clientSecretKey = "YOUR_CLIENT_SECRET";
            String clientID="YOUR_CLIENT_ID";
            // The request carries the email, the client id and the client secret, in that
            // constructor order.
            ForgetPasswordRequest forgetPasswordRequest=new ForgetPasswordRequest(emailValue,clientID,clientSecretKey);
            Call call=apiService.forgetPin(forgetPasswordRequest);
            ApiCallHelper apiCallHelper=ApiCallHelper.getInstance();
            getString(R.string.forgot_password_loading);
            // Two listener instances built on this activity: ApiCallback receives one in its third
            // and fifth argument positions and the other in its fourth.
            ForgotPasswordListener listener=new ForgotPasswordListener(this);
            ForgotPasswordListener callbackListener=new ForgotPasswordListener(this);
            call.enqueue(new ApiCallback(apiCallHelper,call,callbackListener,listener,callbackListener,activity,1));
        }else {
            errorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onBackPressed() {
        // While the error layout shows, back only hides it and keeps the screen open. The next
        // press, with the layout hidden, closes the screen normally.
        if (errorLayout.getVisibility()==View.VISIBLE){
            errorLayout.setVisibility(View.GONE);
        }else {
            super.onBackPressed();
        }
    }

}
