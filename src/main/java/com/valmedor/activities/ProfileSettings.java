/*
 * Lets a signed-in user change their display name or password on a two-tab screen. onCreate binds
 * the views, creates an ApiViewModel tied to this activity and, when userInfo is present, fills
 * the email and name fields and gives the ViewModel the user id. Tab clicks swap which panel and
 * action button are visible. Save and reset send a request only when the network is available and
 * their own panel is showing. Each request is observed with this activity as lifecycle owner, and
 * its observer reads AppController.pendingCount as the status of the call: on Unauthorized it
 * resends after a token refresh, and otherwise it reports success or the error.
 */
package com.valmedor.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.valmedor.AppController;
import com.valmedor.model.enums.StatusCode;
import com.valmedor.model.request.DisplayNameEditorViewModel;
import com.valmedor.model.request.PasswordEditorViewModel;
import com.valmedor.rest.classes.AccessTokenStatus;
import com.valmedor.rest.viewModel.ApiViewModel;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.util.AppPref;
import com.valmedor.util.ConstantKt;

public class ProfileSettings extends BaseActivity {

    public static final int NONE;

    static {
        NONE = 0;
    }

    public LinearLayout rootLayout, firstPanel, secondPanel;
    public TextView firstTabText, secondTabText, emailText,
            profileHeadingText;
    public ImageView firstTabImage, secondTabImage;
    public AppCompatEditText nameEdit;
    public AppCompatEditText currentPassEdit, newPassEdit, confirmPassEdit;
    public ApiViewModel apiViewModel;
    public Button saveButton, resetButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Passes this screen's layout to the base activity's two-argument onCreate before any view
        // lookup, and before inherited views such as menuImg are used.
        onCreate(savedInstanceState, R.layout.activity_profile_settings);
        menuImg.setVisibility(View.GONE);
        setTitle(getString(R.string.my_profile));

        rootLayout = findViewById(R.id.linear);
        saveButton = findViewById(R.id.save);
        resetButton = findViewById(R.id.reset);
        firstTabText = findViewById(R.id.first_txt);
        secondTabText = findViewById(R.id.second_txt);
        firstTabImage = findViewById(R.id.first_img);
        secondTabImage = findViewById(R.id.second_img);
        firstPanel = findViewById(R.id.first_linear);
        secondPanel = findViewById(R.id.second_linear);
        emailText = findViewById(R.id.email);
        nameEdit = findViewById(R.id.name_edit);
        currentPassEdit = findViewById(R.id.current_pass);
        newPassEdit = findViewById(R.id.new_pass_edit);
        confirmPassEdit = findViewById(R.id.confirm_pass_edit);
        profileHeadingText = findViewById(R.id.profile_heading_name);
        // Scoped to this activity, so the same ViewModel instance is returned across configuration
        // changes.
        apiViewModel = new ViewModelProvider(this).get(ApiViewModel.class);
        apiViewModel.setContext(this);

        // With no signed-in user the fields stay empty and the ViewModel gets no user id.
        if (userInfo != null) {
            populateFields();
            apiViewModel.setUserId(userInfo.getUser().getUserId());
        }


    }

    /**
     * Applies one visibility to each view given; null entries are skipped, and a call with no
     * views does nothing.
     */
    public static void setViewsVisibility(int visibility, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }


    /**
     * Copies the email and display name from userInfo into the views and formats the heading with
     * the name. Any exception, such as one from a null user, is swallowed and can leave the views
     * partly filled.
     */
    public final void populateFields() {
        try {
            emailText.setText(userInfo.getUser().getEmail());
            nameEdit.setText(userInfo.getUser().getDisplayName());
            profileHeadingText.setText(getString(R.string.profile_heading_name, userInfo.getUser().getDisplayName()));
            // Posted so the caret moves after the new text is in place; a 5-character name puts
            // the caret at index 5.
            nameEdit.post(() -> nameEdit.setSelection(nameEdit.getText().length()));
        } catch (Exception e) {
        }
    }

    /**
     * Tab clicks switch panels. Save and reset first check connectivity, then act only when their
     * own panel is the visible one.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.first_rl:

                // The first tab shows the name panel with its save button and hides the password
                // panel and reset button; the second tab does the reverse, and the two tab labels
                // swap colors.
                setViewsVisibility(View.VISIBLE, firstPanel, firstTabImage, saveButton);
                setViewsVisibility(View.GONE, secondPanel, secondTabImage, resetButton);
                firstTabText.setTextColor(Color.parseColor("#81412F"));
                secondTabText.setTextColor(Color.parseColor("#707070"));

                break;

            case R.id.second_rl:

                setViewsVisibility(View.GONE, firstPanel, firstTabImage, saveButton);
                setViewsVisibility(View.VISIBLE, secondPanel, secondTabImage, resetButton);
                secondTabText.setTextColor(Color.parseColor("#81412F"));
                firstTabText.setTextColor(Color.parseColor("#707070"));

                break;

            case R.id.save:
                // When offline, a snackbar appears on the root layout and no request is made.
                if (!ConstantKt.isNetworkAvailable(this)) {
                    ConstantKt.showSnackbar(rootLayout, getString(R.string.poor_network));
                    return;
                }
                if (firstPanel.getVisibility() == View.VISIBLE)
                    saveDisplayName();
                break;

            case R.id.reset:
                if (!ConstantKt.isNetworkAvailable(this)) {
                    ConstantKt.showSnackbar(rootLayout, getString(R.string.poor_network));
                    return;
                }
                if (secondPanel.getVisibility() == View.VISIBLE)
                    savePassword();
                break;
        }
    }

    public final void saveDisplayName() {
        // An empty name sets an error on the field and returns before the dialog is shown or any
        // request is sent.
        if (TextUtils.isEmpty(nameEdit.getText().toString())) {
            nameEdit.setError(getString(R.string.name_warning));
            nameEdit.requestFocus();
            return;
        }

        // The dialog stays up until the observer dismisses it on a result other than Unauthorized.
        dialog.show();

        apiViewModel.updateName(new DisplayNameEditorViewModel(nameEdit.getText().toString()));
        try {
            if (apiViewModel.getProfileUpdateResult().hasObservers()) {
            }
        } catch (Exception e) {
        }

        apiViewModel.getProfileUpdateResult().observe(
                this, nameUpdateObserver);
    }


    /**
     * Runs when the profile-update result changes. A null value is handled as a failure and a
     * non-null value as success, while the status code comes from AppController.pendingCount
     * rather than from the value.
     */
    public final Observer<Object> nameUpdateObserver = integer -> {
        if (AppController.pendingCount == StatusCode.Unauthorized.getValue()) {
            final AccessTokenStatus accessTokenStatus = new AccessTokenStatus(ProfileSettings.this);
            // On Unauthorized the token is refreshed; on success the request is resent through
            // saveDisplayName, which validates again, and on expiry the user is logged out when
            // one is known.
            accessTokenStatus.refreshToken(new AccessTokenStatus.Proceed() {
                @Override
                public void onCall() {
                    saveDisplayName();
                }

                @Override
                public void expired() {
                    if (userInfo != null) {
                        MainActivity.logOut(userInfo.getUser().getUserId(), ProfileSettings.this);
                    }
                }
            });
        } else {
            dialog.dismiss();
            if (integer == null) {
                // BAD_REQUEST and CONFLICT both show the same-name warning; other codes show
                // nothing here.
                switch (StatusCode.forValue((AppController.pendingCount))) {
                    case BAD_REQUEST:
                    case CONFLICT:
                        ConstantKt.showSnackbar(firstPanel, getString(R.string.same_name_update_warning));
                        break;
                }

                // A NO_INTERNET status shows a long toast instead of a snackbar.
                if (AppController.pendingCount == StatusCode.NO_INTERNET.getValue()) {
                    Toast.makeText(ProfileSettings.this, getString(R.string.poor_network), Toast.LENGTH_LONG).show();
                }
            } else {
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.success))
                        .setMessage(getString(R.string.name_update_success))
                        .setPositiveButton(android.R.string.ok, null)
                        .show();

                // The new name is written into the cached user and the whole userInfo is saved as
                // JSON under "login_info". The fields are then refilled so the heading shows the
                // new name.
                userInfo.getUser().setDisplayName(nameEdit.getText().toString());
                AppPref.putStringPref(this, "login_info", (new Gson().toJson(userInfo)));
                populateFields();
            }
        }
    };

    /**
     * Checks the fields in a fixed order and stops at the first failure, setting that field's
     * error and focus. All three fields must be non-empty, then each must be 8 to 15 characters
     * inclusive, then the confirmation must equal the new password. A 6-character current password
     * reports too_short on that field even if the new one is also wrong.
     */
    public final void savePassword() {
        if (TextUtils.isEmpty(currentPassEdit.getText().toString())) {
            currentPassEdit.setError(getString(R.string.old_pass_warning));
            currentPassEdit.requestFocus();
            return;
        } else if (TextUtils.isEmpty(newPassEdit.getText().toString())) {
            newPassEdit.setError(getString(R.string.new_pass_warning));
            newPassEdit.requestFocus();
            return;
        } else if (TextUtils.isEmpty(confirmPassEdit.getText().toString())) {
            confirmPassEdit.setError(getString(R.string.c_pass_warning));
            confirmPassEdit.requestFocus();
            return;
        } else if (currentPassEdit.getText().toString().length() < 8) {
            currentPassEdit.setError(getString(R.string.too_short));
            currentPassEdit.requestFocus();
            return;
        } else if (currentPassEdit.getText().toString().length() > 15) {
            currentPassEdit.setError(getString(R.string.too_long));
            currentPassEdit.requestFocus();
            return;
        } else if (newPassEdit.getText().toString().length() < 8) {
            newPassEdit.setError(getString(R.string.too_short));
            newPassEdit.requestFocus();
            return;
        } else if (newPassEdit.getText().toString().length() > 15) {
            newPassEdit.setError(getString(R.string.too_long));
            newPassEdit.requestFocus();
            return;
        } else if (confirmPassEdit.getText().toString().length() < 8) {
            confirmPassEdit.setError(getString(R.string.too_short));
            confirmPassEdit.requestFocus();
            return;
        } else if (confirmPassEdit.getText().toString().length() > 15) {
            confirmPassEdit.setError(getString(R.string.too_long));
            confirmPassEdit.requestFocus();
            return;
        } else if (!confirmPassEdit.getText().toString().equals(newPassEdit.getText().toString())) {
            confirmPassEdit.setError(getString(R.string.cpass_not_match));
            confirmPassEdit.requestFocus();
            return;
        }
        // The third argument is the new-password text, which the equality check above has already
        // shown matches the confirmation field.
        apiViewModel.updatePassword(new PasswordEditorViewModel(currentPassEdit.getText().toString(),
                newPassEdit.getText().toString(), newPassEdit.getText().toString()));
        try {
            if (apiViewModel.getPasswordResult().hasObservers()) {
            }
        } catch (Exception e) {
        }

        dialog.show();
        apiViewModel.getPasswordResult().observe(
                this, passwordUpdateObserver);
    }

    /**
     * Follows the same flow as the name observer: on Unauthorized it refreshes the token and
     * resends through savePassword, and on expiry it logs out when a user is known.
     */
    public final Observer<Object> passwordUpdateObserver = integer -> {
        if (AppController.pendingCount == StatusCode.Unauthorized.getValue()) {
            final AccessTokenStatus accessTokenStatus = new AccessTokenStatus(ProfileSettings.this);
            accessTokenStatus.refreshToken(new AccessTokenStatus.Proceed() {
                @Override
                public void onCall() {
                    savePassword();
                }

                @Override
                public void expired() {
                    if (userInfo != null) {
                        MainActivity.logOut(userInfo.getUser().getUserId(), ProfileSettings.this);
                    }
                }
            });
        } else {
            dialog.dismiss();
            if (integer == null) {
                // BAD_REQUEST reports a wrong old password and CONFLICT a rejected new one; for
                // other failure codes the dialog is only dismissed.
                switch (StatusCode.forValue((AppController.pendingCount))) {
                    case BAD_REQUEST:
                        ConstantKt.showSnackbar(secondPanel, getString(R.string.old_pass_error));
                        break;
                    case CONFLICT:
                        ConstantKt.showSnackbar(secondPanel, getString(R.string.new_pass_error));
                        break;
                }
            } else {
                // On success only a dialog is shown; no cached user data changes.
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.success))
                        .setMessage(getString(R.string.pass_update_success))
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            }
        }
    };

}
