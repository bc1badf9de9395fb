/*
 * Screen for changing a password that lets the user reveal or mask each of its three password
 * fields (old, new and confirm) on its own. Each public toggle method flips its own visibility
 * flag, then passes the matching eye icon and text field from the data binding to one shared show
 * or hide helper. The helper swaps the eye drawable, changes the field's input type, reapplies the
 * font and puts the cursor back at the end. The helpers read the binding and the context field
 * that onCreate sets, so no toggle may run before onCreate.
 */
package com.valmedor.tarot.card.reading.numerology.userauthentication;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.databinding.ChangePassBinding;

public final class ChangePassActivity extends AppCompatActivity {

    /**
     * One flag per field, each starting false, so the first toggle call on a field takes the show
     * branch.
     */
    private boolean isConfirmPasswordVisible;
    private boolean isNewPasswordVisible;
    private boolean isOldPasswordVisible;
    private ChangePassBinding binding;
    private Context context;

    /**
     * Both helpers take the icon and field as arguments, so the three toggles share one code path
     * and differ only in which bound views they pass.
     */
    private final void showPassword(AppCompatImageView ivEye, EditText etPass) {
        Context context = this.context;
        ivEye.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_eye_open));
        etPass.setInputType(1);
        Context fontContext = this.context;
        // The font is set again after every input type change so that the masked and the revealed
        // states use the same typeface.
        etPass.setTypeface(ResourcesCompat.getFont(fontContext, R.font.copperplate_regular));
        // Moves the cursor to the end of the existing text after the input type change, so typing
        // carries on where it stopped.
        etPass.setSelection(etPass.getText().length());
    }

    private final void hidePassword(AppCompatImageView ivEye, EditText etPass) {
        Context context = this.context;
        ivEye.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_eye_close));
        etPass.setInputType(129);
        Context fontContext = this.context;
        etPass.setTypeface(ResourcesCompat.getFont(fontContext, R.font.copperplate_regular));
        etPass.setSelection(etPass.getText().length());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pass);
        // The data binding inflates the layout and becomes the content view, and its result is
        // cast to the screen's generated binding class that the toggles read their views from.
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView((Activity) this, R.layout.activity_change_pass);
        this.binding = (ChangePassBinding) viewDataBinding;
        ChangePassBinding changePassBinding = this.binding;
        changePassBinding.g();
        // Both helpers load drawables and fonts through this field, so it has to be set before any
        // toggle is called.
        this.context = this;
    }

    public final void noOp() {
    }

    /**
     * The old-password toggle: when the field is visible, the flag is cleared and the field is
     * masked; otherwise the flag is set and the field is revealed. The other two toggles follow
     * the same pattern for their own fields.
     */
    public final void toggleOldPasswordVisibility() {
        if (this.isOldPasswordVisible) {
            this.isOldPasswordVisible = false;
            ChangePassBinding eyeBinding = this.binding;
            AppCompatImageView eyeView = eyeBinding.ivOldPasswordEye;
            ChangePassBinding fieldBinding = this.binding;
            EditText passwordField = fieldBinding.etOldPassword;
            hidePassword(eyeView, passwordField);
            return;
        }
        this.isOldPasswordVisible = true;
        ChangePassBinding eyeBinding = this.binding;
        AppCompatImageView eyeView = eyeBinding.ivOldPasswordEye;
        ChangePassBinding fieldBinding = this.binding;
        EditText passwordField = fieldBinding.etOldPassword;
        showPassword(eyeView, passwordField);
    }

    public final void toggleNewPasswordVisibility() {
        if (this.isNewPasswordVisible) {
            this.isNewPasswordVisible = false;
            ChangePassBinding eyeBinding = this.binding;
            AppCompatImageView eyeView = eyeBinding.ivNewPasswordEye;
            ChangePassBinding fieldBinding = this.binding;
            EditText passwordField = fieldBinding.etNewPassword;
            hidePassword(eyeView, passwordField);
            return;
        }
        this.isNewPasswordVisible = true;
        ChangePassBinding eyeBinding = this.binding;
        AppCompatImageView eyeView = eyeBinding.ivNewPasswordEye;
        ChangePassBinding fieldBinding = this.binding;
        EditText passwordField = fieldBinding.etNewPassword;
        showPassword(eyeView, passwordField);
    }

    public final void toggleConfirmPasswordVisibility() {
        if (this.isConfirmPasswordVisible) {
            this.isConfirmPasswordVisible = false;
            ChangePassBinding eyeBinding = this.binding;
            AppCompatImageView eyeView = eyeBinding.ivConfirmPasswordEye;
            ChangePassBinding fieldBinding = this.binding;
            EditText passwordField = fieldBinding.etConfirmNewPassword;
            hidePassword(eyeView, passwordField);
            return;
        }
        this.isConfirmPasswordVisible = true;
        ChangePassBinding eyeBinding = this.binding;
        AppCompatImageView eyeView = eyeBinding.ivConfirmPasswordEye;
        ChangePassBinding fieldBinding = this.binding;
        EditText passwordField = fieldBinding.etConfirmNewPassword;
        showPassword(eyeView, passwordField);
    }
}
