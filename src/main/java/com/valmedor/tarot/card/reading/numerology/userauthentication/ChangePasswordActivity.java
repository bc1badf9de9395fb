/*
 * Drives a change-password screen with three password fields, each with an eye icon that switches
 * it between masked and plain text, a submit button that runs a fixed chain of checks, and a retry
 * button on the error layout. When every check passes, submitPasswordChange sends the old, new and
 * confirm values with the stored user id through Retrofit and shows a progress dialog kept in the
 * static DialogHolder. That dialog is stamped with this activity as its owner, so onDestroy only
 * dismisses and clears a dialog this screen created. Being offline or a failed request reveals the
 * error layout, and its retry resends without running the checks again.
 */
package com.valmedor.tarot.card.reading.numerology.userauthentication;

import F8.LoadingIndicator;

import V0.ResourceHelper;

import W1.ExceptionFormatter;

import X0.FontHelper;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.askjennifer.AIAgent.FieldValidator;
import com.valmedor.tarot.card.reading.numerology.models.ChangePasswordRequest;
import com.valmedor.tarot.card.reading.numerology.pojo.changepassword.ChangePasswordResponse;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiClient;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiService;

import h.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {
    public Button retryButton;
    public Button submitButton;
    public ImageView confirmPasswordToggle;
    public ImageView backButton;
    public EditText confirmPasswordField;
    public EditText newPasswordField;
    public EditText oldPasswordField;
    public ImageView oldPasswordToggle;
    public ImageView newPasswordToggle;
    public RelativeLayout errorLayout;
    /**
     * Visibility flags start false, meaning masked. Each eye tap flips its flag and the matching
     * field's input type together, so the two must always change as a pair.
     */
    public boolean newPasswordVisible;
    public boolean oldPasswordVisible;
    public boolean confirmPasswordVisible;
    /**
     * Self-reference used as the Context for helpers, the dialog and the network check, so the
     * anonymous callback below needs no qualified this.
     */
    public ChangePasswordActivity activity;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        activity=this;
        confirmPasswordField=findViewById(R.id.confirmpassword_field_changepassword);
        oldPasswordField=findViewById(R.id.oldPassword_field_changepassword);
        newPasswordField=findViewById(R.id.newPassword_field_changepassword);
        submitButton=findViewById(R.id.btn_submit);
        backButton=findViewById(R.id.back_button);
        oldPasswordToggle=findViewById(R.id.oldPassword_toggle_changepassword);
        newPasswordToggle=findViewById(R.id.newPassword_toggle_changepassword);
        confirmPasswordToggle=findViewById(R.id.confirmpassword_toggle_changepassword);
        errorLayout=findViewById(R.id.error_layout);
        retryButton=findViewById(R.id.retry_button);
        // All six clickables share this activity as listener, and onClick tells them apart by view
        // id, so a new clickable needs both a registration here and a case there.
        submitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        oldPasswordToggle.setOnClickListener(this);
        newPasswordToggle.setOnClickListener(this);
        confirmPasswordToggle.setOnClickListener(this);
        retryButton.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.retry_button:
                // Retry goes straight to the request without the submit checks, sending whatever
                // the fields hold at that moment.
                submitPasswordChange();
                break;
            case R.id.btn_submit:
                // Checks run top to bottom and stop at the first failure, which marks its field
                // with an error and moves focus there; the request is sent only when all pass.
                // Example: old "abc12" with new and confirm both "sunrise99" passes every field
                // check, then fails the last one because the old value has 5 characters, so a
                // snackbar appears and nothing is sent.
                AppUtils.hideKeyboard(this);
                if (FieldValidator.isEmpty(oldPasswordField)){
                    oldPasswordField.setError(getString(R.string.error_string_enter_oldpassword));
                    oldPasswordField.requestFocus();
                    oldPasswordField.setFocusable(true);
                }else if (TextUtils.isEmpty(newPasswordField.getText().toString().trim())){
                    newPasswordField.setError(getString(R.string.error_string_enter_new_password));
                    newPasswordField.requestFocus();
                    newPasswordField.setFocusable(true);
                }else if(newPasswordField.getText().toString().trim().length()<=0){
                    newPasswordField.setError(getString(R.string.error_string_enter_password));
                    newPasswordField.setFocusable(true);
                    newPasswordField.requestFocus();
                }else if (newPasswordField.getText().length()<8){
                    newPasswordField.setError(getString(R.string.error_string_password_length));
                    newPasswordField.setFocusable(true);
                    newPasswordField.requestFocus();
                }else if (FieldValidator.isEmpty(confirmPasswordField)){
                    confirmPasswordField.setError(getString(R.string.errorstring_confirmpasswordtext));
                    confirmPasswordField.requestFocus();
                    confirmPasswordField.setFocusable(true);
                }else if (ExceptionFormatter.getText(oldPasswordField).equals(newPasswordField.getText().toString().trim())){
                    newPasswordField.setError(getString(R.string.newpassword_noti));
                    newPasswordField.requestFocus();
                    newPasswordField.setFocusable(true);
                }else if (!ExceptionFormatter.getText(newPasswordField).equals(confirmPasswordField.getText().toString().trim())){
                    confirmPasswordField.setError(getString(R.string.password_nomatch_notification));
                    confirmPasswordField.requestFocus();
                    confirmPasswordField.setFocusable(true);
                }else if (oldPasswordField.getText().length()<6){
                    AppUtils.showSnackBar(findViewById(android.R.id.content),getString(R.string.wrongOldPassword));
                }else {
                    submitPasswordChange();
                }
                break;
            case R.id.oldPassword_toggle_changepassword:
                // When the field is shown, the tap masks it again: the password variation is added
                // back and the "off" icon is set.
                if (oldPasswordVisible){
                    oldPasswordVisible=false;
                    oldPasswordToggle.setImageDrawable(ResourceHelper.getDrawable(activity, R.drawable.ic_visibility_off_black_24dp));
                    oldPasswordField.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    // Password input types can switch the field to a monospace face, so the
                    // regular font is reapplied. The selection call then keeps the cursor after
                    // the last character.
                    oldPasswordField.setTypeface(FontHelper.getFont(R.font.roboto_regular,activity));
                    oldPasswordField.setSelection(oldPasswordField.getText().length());
                }else {
                    oldPasswordVisible=true;
                    oldPasswordToggle.setImageDrawable(ResourceHelper.getDrawable(activity, R.drawable.ic_visibility_on_black_24dp));
                    // Plain TYPE_CLASS_TEXT drops the password variation, so characters show as
                    // typed.
                    oldPasswordField.setInputType(InputType.TYPE_CLASS_TEXT);
                    oldPasswordField.setTypeface(FontHelper.getFont(R.font.roboto_regular,activity));
                    oldPasswordField.setSelection(oldPasswordField.getText().length());
                }
                break;
            case R.id.newPassword_toggle_changepassword:
                // Same toggle as for the old password, applied to the new-password field and its
                // own flag.
                if (newPasswordVisible){
                    newPasswordVisible=false;
                    newPasswordToggle.setImageDrawable(ResourceHelper.getDrawable(activity, R.drawable.ic_visibility_off_black_24dp));
                    newPasswordField.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    newPasswordField.setTypeface(FontHelper.getFont(R.font.roboto_regular,activity));
                    newPasswordField.setSelection(newPasswordField.getText().length());
                }else {
                    newPasswordVisible=true;
                    newPasswordToggle.setImageDrawable(ResourceHelper.getDrawable(activity, R.drawable.ic_visibility_on_black_24dp));
                    newPasswordField.setInputType(InputType.TYPE_CLASS_TEXT);
                    newPasswordField.setTypeface(FontHelper.getFont(R.font.roboto_regular,activity));
                    newPasswordField.setSelection(newPasswordField.getText().length());
                }
                break;
            case R.id.confirmpassword_toggle_changepassword:
                // Same toggle again, for the confirm field and its flag.
                if (confirmPasswordVisible){
                    confirmPasswordVisible=false;
                    confirmPasswordToggle.setImageDrawable(ResourceHelper.getDrawable(activity, R.drawable.ic_visibility_off_black_24dp));
                    confirmPasswordField.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    confirmPasswordField.setTypeface(FontHelper.getFont(R.font.roboto_regular,activity));
                    confirmPasswordField.setSelection(confirmPasswordField.getText().length());
                }else {
                    confirmPasswordVisible=true;
                    confirmPasswordToggle.setImageDrawable(ResourceHelper.getDrawable(activity, R.drawable.ic_visibility_on_black_24dp));
                    confirmPasswordField.setInputType(InputType.TYPE_CLASS_TEXT);
                    confirmPasswordField.setTypeface(FontHelper.getFont(R.font.roboto_regular,activity));
                    confirmPasswordField.setSelection(confirmPasswordField.getText().length());
                }
                break;
        }
    }
    /**
     * Sends the change request when a network is available and otherwise only shows the error
     * layout. Submit calls it after its checks pass, and retry calls it without them.
     */
    public final void submitPasswordChange(){
        if (AppUtils.isNetworkAvailable(activity)){
            // Hides an error layout left from an earlier failure before trying again.
            if (errorLayout.getVisibility()==View.VISIBLE){
                errorLayout.setVisibility(View.GONE);
            }
            // The request gets the raw, untrimmed texts, while the checks above compared trimmed
            // values, so spaces at either end are sent as typed.
            String old_password=oldPasswordField.getText().toString();
            String new_password=newPasswordField.getText().toString();
            String confirm_password=confirmPasswordField.getText().toString();
            String clientSecretKey = "YOUR_CLIENT_SECRET";
            String clientID= "YOUR_CLIENT_ID";
            // User id read from shared preferences. The request carries it along with the three
            // passwords and the client strings.
            int user_id= SharedPrefUtil.getInstance(activity).getUserId(activity);
            String message = getString(R.string.please_wait);
            // The progress dialog is shared and created again when it belongs to another screen
            if (DialogHolder.progressDialog == null || DialogHolder.progressDialog.getOwnerActivity() != activity) {
                DialogHolder.progressDialog = new ProgressDialog(activity);
                DialogHolder.progressDialog.setOwnerActivity(activity);
            }
            DialogHolder.progressDialog.setMessage(message);
            DialogHolder.progressDialog.setCanceledOnTouchOutside(false);
            DialogHolder.progressDialog.show();
            new LoadingIndicator();
            LoadingIndicator.show();
            ApiService apiService=ApiClient.getService(activity);
            ChangePasswordRequest request = new ChangePasswordRequest(new_password,clientSecretKey,user_id,clientID,old_password,confirm_password);
            // Captured in a final local so both callbacks dismiss the dialog shown for this
            // request, even if DialogHolder later points at another dialog.
            final ProgressDialog progressDialog = DialogHolder.progressDialog;
            // The dialog closes on either outcome. A reply other than EC 200 with AEC 0 shows the
            // error, and a failed request shows the error layout, whose retry sends it again.
            apiService.changePassword(request).enqueue(new Callback<ChangePasswordResponse>() {
                @Override
                public void onResponse(Call<ChangePasswordResponse> call, Response<ChangePasswordResponse> response) {
                    progressDialog.dismiss();
                    ChangePasswordResponse body = response.body();
                    // Each test short-circuits, so a missing body or result is caught before getEC
                    // or getAEC is called on it.
                    if (body == null || body.getChangePasswordResult() == null || body.getChangePasswordResult().getEC() != 200 || body.getChangePasswordResult().getAEC() != 0) {
                        AppUtils.showSnackBar(findViewById(android.R.id.content), getString(R.string.error));
                    }
                }

                @Override
                public void onFailure(Call<ChangePasswordResponse> call, Throwable t) {
                    progressDialog.dismiss();
                    // Shown on failure so its retry button can resend through
                    // submitPasswordChange.
                    errorLayout.setVisibility(View.VISIBLE);
                }
            });
        } else {
            errorLayout.setVisibility(View.VISIBLE);
        }
    }
    @Override
    protected void onDestroy() {
        // Only a dialog owned by this activity is dismissed and cleared; one owned by another
        // screen is left for that screen. Clearing the field also drops the static reference to
        // this activity once it is destroyed.
        if (DialogHolder.progressDialog != null && DialogHolder.progressDialog.getOwnerActivity() == this) {
            DialogHolder.progressDialog.dismiss();
            DialogHolder.progressDialog = null;
        }
        super.onDestroy();
    }
}
