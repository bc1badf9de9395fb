/*
 * Shows the card the user picked next to their question, lets them edit the question, and submits
 * it to the chat service as a new request. onCreate binds the views, reads the card and question
 * from the launching intent, and chooses between a single proceed button and a free-or-pay pair of
 * buttons. Each submit path opens a confirmation dialog, and proceeding calls insertQuestion,
 * which sends the request with the bearer token. The response opens either ThankYouScreen or
 * QuestionScreen, both with request code 101, so returning from either one closes this activity.
 * Both back paths go through a discard dialog rather than closing at once.
 */
package com.valmedor.tarot.card.reading.numerology.chat;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.auth.TokenManager;
import com.valmedor.tarot.card.reading.numerology.enums.PaymentType;
import com.valmedor.tarot.card.reading.numerology.enums.RequestType;
import com.valmedor.tarot.card.reading.numerology.models.InsertQuestionRequest;
import com.valmedor.tarot.card.reading.numerology.pojo.insertquestion.InsertQuestionResponse;
import com.valmedor.tarot.card.reading.numerology.pojo.insertquestion.RV;
import com.valmedor.tarot.card.reading.numerology.screen.ThankYouScreen;
import com.valmedor.tarot.card.reading.numerology.util.CommonUtils;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefManager;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallHandler;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiClient;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiError;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiErrorCode;

import retrofit2.Call;

/**
 * Handles clicks itself: onClick maps view ids to actions, and setClickListeners registers this
 * activity on each of the five clickable views.
 */
public class PickACardResultActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "PickACardResultActivity";
    private EditText questionEditText;
    private ImageView pickCardImage;
    private TextView cardDescTextView;
    private TextView titleTextView;
    private TextView countTextView;
    private Context context;
    private RelativeLayout backButton;
    private RelativeLayout progressLayout;
    /**
     * Kept as a string because onTextChanged compares it with the decimal text of the current
     * length, and the counter label uses it as the denominator.
     */
    private String maxLength = "500";
    private Button proceedToPayButton;
    private ImageView editImageView;
    /**
     * Stays 0 when the launching intent has no picked_card_position extra, so bindData then looks
     * up "card_0".
     */
    private int pickedCardPosition;
    private String pickedCardName;
    private String question;
    private ImageView downArrowImageView;
    private LinearLayout freeAndPayNowLayout;
    private Button freeTrialButton;
    private Button payNowButton;
    /**
     * Set only from the intent; it picks which buttons updatePaymentButtons shows and is passed on
     * to the confirmation dialog by the free trial and proceed buttons.
     */
    private boolean isFreeQuestionAvailable;

    /**
     * Looks up the resource id by name among the app package's drawables; for example "card_7"
     * resolves the card_7 image. On API 21 and above the theme-aware overload is used, and below
     * that the older single-argument call.
     */
    public Drawable getDrawableByName(String drawable_name) {
        int identifier = getApplicationContext().getResources()
                .getIdentifier(drawable_name, "drawable", getApplicationContext().getPackageName());
        if (Build.VERSION.SDK_INT >= 21)
            return getResources().getDrawable(identifier, getTheme());
        else
            return getResources().getDrawable(identifier);
    }

    /**
     * Sends the current free flag through unchanged, so it behaves the same as the proceed button.
     */
    private void onFreeTrialClicked() {
        showQuestionConfirmationDialog(isFreeQuestionAvailable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both follow-up screens are started with code 101, so coming back from either closes this
        // screen whatever the result code was.
        if (requestCode == 101){
            finish();
        }
    }

    /**
     * System back never closes the screen directly; the user has to confirm in the discard dialog.
     */
    @Override
    public void onBackPressed() {
        showDiscardDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.btn_proceed_to_pay:
                // The free flag travels with the dialog so the request later records whether this
                // question uses the free offer.
                showQuestionConfirmationDialog(isFreeQuestionAvailable);

                break;
            case R.id.iv_edit:
                enableQuestionEditing();
                break;

            case R.id.btn_free_trial:
                onFreeTrialClicked();
                break;

            case R.id.btn_pay_now:
               onPayNowClicked();
                break;
        }
    }

    /**
     * Always asks as a paid question by passing false, even when a free question is available.
     */
    private void onPayNowClicked() {
        showQuestionConfirmationDialog(false);
    }

    /**
     * Makes the question field focusable and gives it a Done action so it can take input, then
     * moves the cursor to the end and asks for the soft keyboard.
     */
    private void enableQuestionEditing() {
        questionEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        questionEditText.setRawInputType(InputType.TYPE_CLASS_TEXT);
        questionEditText.setFocusable(true);
        questionEditText.setFocusableInTouchMode(true);
        showKeyboard();
    }

    private void showKeyboard() {

        questionEditText.setSelection(questionEditText.getText().length());
        questionEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a request that the input method may ignore, so the keyboard is not
        // guaranteed to appear.
        imm.showSoftInput(questionEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Reuses the shared common dialog layout: btn_login is relabelled as the agree action and
     * closes the screen, and btn_ok is relabelled as cancel and only closes the dialog.
     */
    private void showDiscardDialog() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.common_dialog_lay);
        // Back presses and outside touches are ignored, so only the two buttons can close the
        // dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The window fills the screen and the transparent background set above lets the layout's
        // own card show over the activity.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setGravity(Gravity.CENTER);

        TextView dialog_msg = (TextView) dialog
                .findViewById(R.id.dialog_msg);
        dialog_msg.setText(getString(R.string.str_discard_question));

        dialog.findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.btn_login).setVisibility(View.VISIBLE);
        ((TextView) dialog.findViewById(R.id.btn_login)).setText(getString(R.string.str_agree));
        dialog.findViewById(R.id.btn_login).setOnClickListener(view -> onDiscardConfirmClicked(dialog, view));

        ((TextView) dialog.findViewById(R.id.btn_ok)).setText(getString(R.string.cancel));
        dialog.findViewById(R.id.btn_ok).setOnClickListener(view -> onDiscardCancelClicked(dialog, view));

        dialog.show();

    }

    private void onDiscardConfirmClicked(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    private static void onDiscardCancelClicked(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Builds the same full-screen, non-cancelable dialog as the discard one. Verify-again only
     * closes it, and proceed submits the question using the free flag captured here.
     */
    private void showQuestionConfirmationDialog(boolean isFreeQuestionAvailable) {

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.question_confirmation_dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setGravity(Gravity.CENTER);


        dialog.findViewById(R.id.btn_verify_again).setOnClickListener(view -> onVerifyAgainClicked(dialog, view));

        dialog.findViewById(R.id.btn_proceed).setOnClickListener(v -> onProceedClicked(isFreeQuestionAvailable, dialog, v));

        dialog.show();

    }

    /**
     * The dialog is dismissed in both cases; when the device is offline only a toast is shown and
     * nothing is sent, so the user can try again from the screen.
     */
    private void onProceedClicked(boolean isFreeQuestionAvailable, Dialog dialog, View view) {
        if (CommonUtils.isNetworkAvailable(context)){
            insertQuestion(isFreeQuestionAvailable);
        } else {
            Toast.makeText(context, getString(R.string.internet_con_toast_msg),Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }

    private static void onVerifyAgainClicked(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Gathers the token, customer id, pending request and payment types, a timestamp and the
     * edited question text, then sends them through ApiCallHandler with the success and error
     * callbacks below.
     */
    private void insertQuestion(boolean isFreeQuestionAvailable) {

        // Visibility is toggled rather than set, so it stays correct only if each call is paired
        // with exactly one success or error callback, which toggles it back.
        progressLayout.setVisibility(progressLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        TokenManager authHandler = new TokenManager();
        String tokenType = authHandler.getToken();
        int custID = SharedPrefManager.getInstance(context).getCustomerId(context);
        // Turns the Pending constant into its value and back through fromValue; a null lookup
        // result becomes a null string instead of throwing.
        RequestType pendingRequestType = RequestType.fromValue(RequestType.Pending.getValue());
        String requestType = pendingRequestType != null
                ? pendingRequestType.toString() : null;
        // Date in the "/Date(millis+offset)/" form expected by the service
        String createdDate = "/Date(" + System.currentTimeMillis() + "+0530)/";
        PaymentType pendingPaymentType = PaymentType.fromValue(PaymentType.Pending.getValue());
        String paymentType = pendingPaymentType != null
                ? pendingPaymentType.toString() : null;

        boolean isAdsLoginAvailable = SharedPrefManager.getInstance(context).isAdsLoginAvailable(context);
        // The ads-login flag goes into the builder's complimentary-question slot, and the card
        // description is sent as an empty string.
        InsertQuestionRequest param = buildInsertQuestionRequest(isFreeQuestionAvailable, isAdsLoginAvailable, requestType, custID, createdDate, questionEditText.getText().toString(), pickedCardPosition, pickedCardName, paymentType,"");
        // The token is sent as a Bearer authorization value when the API service is created.
        Call<InsertQuestionResponse> call = ApiClient.getApiService("Bearer " + tokenType).insertQuestion(param);
        new ApiCallHandler().execute(context, getString(R.string.str_processing), call,
                this::onInsertQuestionSuccess, PickACardResultActivity.this::onInsertQuestionError);
    }

    private InsertQuestionRequest buildInsertQuestionRequest(boolean isFreeQuestionAvailable, boolean isComplimentaryQuestionAvailabe, String requestType, int custID, String createdDate, String usersQuestion, int sPosition, String cardTitle, String paymentType, String cardDescription) {
        // Fills the fixed fields with empty strings, null and 0, while the caller supplies the
        // request, customer, question, card and payment values.
        return new InsertQuestionRequest(requestType, isFreeQuestionAvailable, isComplimentaryQuestionAvailabe, "", "", custID, null, createdDate, usersQuestion, 0, sPosition, cardTitle, paymentType, cardDescription);
    }

    private void onInsertQuestionError(ApiError error) {
        progressLayout.setVisibility(progressLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        CommonUtils.showSnackBar(findViewById(android.R.id.content), error.getMessage());
    }

    /**
     * A null body only shows a generic error toast and goes no further;
     * handleInsertQuestionResponse is only reached with a non-null response.
     */
    private void onInsertQuestionSuccess(InsertQuestionResponse insertQuestionResponse) {
        progressLayout.setVisibility(progressLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        if (insertQuestionResponse == null){
            Toast.makeText(context, ""+getString(R.string.error),Toast.LENGTH_SHORT).show();
            return;
        }
        handleInsertQuestionResponse(insertQuestionResponse);
    }

    private void handleInsertQuestionResponse(InsertQuestionResponse insertQuestionResponse) {
        // EC 200 is needed before AEC is read. A non-zero AEC is mapped to its message, and codes
        // that ApiErrorCode does not know return without any feedback.
        if (insertQuestionResponse.getInsertChatQuestionResult().getEC() == 200){
            int apiErrorCode = insertQuestionResponse.getInsertChatQuestionResult().getAEC();
            if (apiErrorCode != 0){
                ApiErrorCode errorCode = ApiErrorCode.fromCode(apiErrorCode);
                if (errorCode == null) return;
                CommonUtils.showSnackBar(findViewById(android.R.id.content), errorCode.getMessage());
            } else {
                RV rv = insertQuestionResponse.getInsertChatQuestionResult().getRV();
                // Works out to an order id being present together with either the free or the
                // complimentary flag. For example, with an order id and isFreeQuestion true the
                // thank-you screen opens; with no order id the question screen opens using
                // rv.getId().
                if ((rv.getOrderId() != null && rv.isFreeQuestion()) || (rv.getOrderId() != null && rv.isComplimentaryQuestion())){
                    openThankYouScreen(rv.getOrderId(), rv.isFreeQuestion());
                } else {
                    openQuestionScreen(rv.getId(), rv.isFreeQuestion());
                }
            }
        } else {
            CommonUtils.showSnackBar(findViewById(android.R.id.content),getString(R.string.error));
        }
    }

    private void openQuestionScreen(int id, boolean isFreeQuestionAvailable){
        Intent intent = new Intent(context, QuestionScreen.class);
        intent.putExtra("question_id", id);
        intent.putExtra("is_free_question_available", isFreeQuestionAvailable);
        startActivityForResult(intent, 101);
    }

    private void openThankYouScreen(String orderId, boolean isFreeQuestionAvailable) {
        Intent intent = new Intent(context, ThankYouScreen.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("order_status", getString(R.string.str_order_successfull_desc));
        intent.putExtra("is_free_question_available", isFreeQuestionAvailable);
        startActivityForResult(intent, 101);
    }

    /**
     * Exactly one option is visible: the free-trial and pay-now pair when a free question is
     * available, otherwise the single proceed button.
     */
    private void updatePaymentButtons() {
        freeAndPayNowLayout.setVisibility(isFreeQuestionAvailable ? View.VISIBLE : View.GONE);
        proceedToPayButton.setVisibility(isFreeQuestionAvailable ? View.GONE : View.VISIBLE);
    }

    private void startArrowAnimation() {
        // Keeps X fixed and moves Y from 0 to 30% of the parent's height.
        Animation animation = new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.3f);
        // Each pass takes 500 ms, and REVERSE with INFINITE repeats makes the arrow bob down and
        // back for as long as the view is shown.
        animation.setDuration(500);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setInterpolator(new LinearInterpolator());
        downArrowImageView.startAnimation(animation);
    }

    private void setupQuestionWatcher() {
        questionEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter updates on every edit; the toast fires only when the length is
                // exactly 500, so typing the 500th character shows it once, while shorter or
                // longer lengths only update the label.
                String q_count = String.valueOf(s.length());
                if (!q_count.equals(maxLength)) {
                    countTextView.setText(q_count + "/" + maxLength);
                } else {
                    Toast.makeText(context, "Message reached to maximum length", Toast.LENGTH_SHORT).show();
                    countTextView.setText(q_count + "/" + maxLength);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Depends on readIntentExtras having run, because it reads the card position, card name and
     * question set there.
     */
    private void bindData() {
        Drawable pickedCard = getDrawableByName("card_" + pickedCardPosition);
        pickCardImage.setImageDrawable(pickedCard);
        cardDescTextView.setText(pickedCardName);
        questionEditText.setText(question);
        // Starts the counter from the question passed in, for example "12/500" for a 12-character
        // question, before any typing fires the watcher.
        countTextView.setText(question.length() + "/" + maxLength);

    }

    /**
     * Each field is overwritten only when its extra is present, so a missing extra leaves the
     * field at its default value.
     */
    private void readIntentExtras() {
        if (getIntent() != null && getIntent().hasExtra("picked_card_position")) {
            pickedCardPosition = getIntent().getIntExtra("picked_card_position", 0);
        }
        if (getIntent() != null && getIntent().hasExtra("picked_card_name")) {
            pickedCardName = getIntent().getStringExtra("picked_card_name");
        }
        if (getIntent() != null && getIntent().hasExtra("question")) {
            question = getIntent().getStringExtra("question");
        }
        if (getIntent() != null && getIntent().hasExtra("is_free_question_available")){
            isFreeQuestionAvailable = getIntent().getBooleanExtra("is_free_question_available", false);
        }
    }

    private void setupTitle() {
        titleTextView.setText(getString(R.string.app_name));
    }

    /**
     * Sizes the card to 30% of the screen in each dimension; for a 1080x1920 display that is 324
     * wide by 576 high. Multiplying before dividing keeps integer precision, and the cast requires
     * the image to sit inside a LinearLayout.
     */
    private void resizeCardImage() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager display = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (display != null) {
            display.getDefaultDisplay().getMetrics(metrics);
        }
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        LinearLayout.LayoutParams pickcard_params = (LinearLayout.LayoutParams) pickCardImage.getLayoutParams();
        pickcard_params.height = height * 30 / 100;
        pickcard_params.width = width * 30 / 100;
        pickCardImage.setLayoutParams(pickcard_params);
    }

    private void setClickListeners() {
        backButton.setOnClickListener(this);
        proceedToPayButton.setOnClickListener(this);
        editImageView.setOnClickListener(this);
        freeTrialButton.setOnClickListener(this);
        payNowButton.setOnClickListener(this);
    }

    /**
     * Must run first in onCreate, because every later step uses these fields, including context,
     * which the dialogs and toasts use.
     */
    private void initViews() {
        context = this;
        questionEditText = (EditText) findViewById(R.id.tv_question);
        backButton = (RelativeLayout) findViewById(R.id.back_button);
        pickCardImage = (ImageView) findViewById(R.id.pick_card_image);
        cardDescTextView = (TextView) findViewById(R.id.tv_card_desc);
        titleTextView = (TextView) findViewById(R.id.title_center_tv);
        progressLayout = findViewById(R.id.progress_lay);
        proceedToPayButton = findViewById(R.id.btn_proceed_to_pay);
        editImageView = findViewById(R.id.iv_edit);
        countTextView = (TextView) findViewById(R.id.txt_count);
        downArrowImageView = findViewById(R.id.iv_down_arrow);
        freeAndPayNowLayout = findViewById(R.id.ll_free_and_pay_now);
        freeTrialButton = findViewById(R.id.btn_free_trial);
        payNowButton = findViewById(R.id.btn_pay_now);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_pick_card);
        initViews();
        setClickListeners();
        setupTitle();
        resizeCardImage();
        startArrowAnimation();
        // Must run before updatePaymentButtons and bindData, since both read the fields this step
        // sets.
        readIntentExtras();
        updatePaymentButtons();
        bindData();
        // Added after bindData, so the setText there does not fire the watcher and only the user's
        // own edits do.
        setupQuestionWatcher();
    }
}
