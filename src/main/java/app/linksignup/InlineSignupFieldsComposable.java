/*
 * Captures every argument of LinkInlineSignupFieldsKt.a so the call can be replayed later as a
 * two-argument function taking a Composer and an Integer. Each invoke casts the first argument to
 * Composer, requires the second to be a non-null Integer whose value is ignored, recomputes the
 * two changed masks and calls a with the stored values plus the composer, returning Unit. The
 * object keeps no state of its own between calls, so replaying it any number of times passes
 * identical values.
 */
package app.linksignup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import com.stripe.android.link.ui.ErrorMessage;
import com.stripe.android.link.ui.inline.LinkInlineSignupFieldsKt;
import com.stripe.android.link.ui.signup.SignUpState;
import com.stripe.android.uicore.elements.PhoneNumberController;
import com.stripe.android.uicore.elements.TextFieldController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InlineSignupFieldsComposable implements Function2 {

    /**
     * Bit masks handed back to the composable; the first gets its low bit set on every replay, the
     * second does not.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final FocusRequester focusRequesterName;
    public final FocusRequester focusRequesterEmail;
    public final FocusRequester focusRequesterPhone;
    public final boolean isExpanded;
    public final boolean isEnabled;
    public final boolean showError;
    public final Modifier.Companion modifier;
    public final Function0 onEvent;
    public final boolean isLoading;
    public final ErrorMessage errorMessage;
    public final Integer phoneCountryCode;
    public final PhoneNumberController phoneController;
    public final SignUpState signUpState;
    public final TextFieldController emailController;
    public final TextFieldController fieldsController;
    /**
     * Passed through unchanged on every replay, unlike the two changed masks.
     */
    public final int defaultFlags;

    /**
     * Parameter order matches the argument order of a; the two TextFieldController, three
     * FocusRequester and four boolean parameters share types, so swapping any of them still
     * compiles but misroutes the value.
     */
    public InlineSignupFieldsComposable(
            final Integer phoneCountryCode,
            final TextFieldController fieldsController,
            final PhoneNumberController phoneController,
            final TextFieldController emailController,
            final SignUpState signUpState,
            final boolean isExpanded,
            final boolean isEnabled,
            final boolean showError,
            final ErrorMessage errorMessage,
            final boolean isLoading,
            final Function0 onEvent,
            final Modifier.Companion modifier,
            final FocusRequester focusRequesterEmail,
            final FocusRequester focusRequesterPhone,
            final FocusRequester focusRequesterName,
            final int changedFlags,
            final int changedFlags2,
            final int defaultFlags
    ) {
        this.phoneCountryCode = phoneCountryCode;
        this.fieldsController = fieldsController;
        this.phoneController = phoneController;
        this.emailController = emailController;
        this.signUpState = signUpState;
        this.isExpanded = isExpanded;
        this.isEnabled = isEnabled;
        this.showError = showError;
        this.errorMessage = errorMessage;
        this.isLoading = isLoading;
        this.onEvent = onEvent;
        this.modifier = modifier;
        this.focusRequesterEmail = focusRequesterEmail;
        this.focusRequesterPhone = focusRequesterPhone;
        this.focusRequesterName = focusRequesterName;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // ORing in 0x1 sets the lowest bit before updateChangedFlags, so a stored mask of 6 goes
        // in as 7; Compose reads that bit as a forced update, so the replayed call is not skipped.
        final int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
        final int updatedChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        final FocusRequester focusRequesterName = this.focusRequesterName;
        final int defaultFlags = this.defaultFlags;
        // The composer and the masks come after focusRequesterName, the last of the fifteen stored
        // values, in the positions a expects.
        LinkInlineSignupFieldsKt.a(
                this.phoneCountryCode,
                this.fieldsController,
                this.phoneController,
                this.emailController,
                this.signUpState,
                this.isExpanded,
                this.isEnabled,
                this.showError,
                this.errorMessage,
                this.isLoading,
                this.onEvent,
                this.modifier,
                this.focusRequesterEmail,
                this.focusRequesterPhone,
                this.focusRequesterName,
                composer,
                updatedChangedFlags,
                updatedChangedFlags2,
                defaultFlags
        );
        return Unit.INSTANCE;
    }
}
