/*
 * Stores the arguments of LinkInlineSignupKt.d so the call can be repeated as a two-argument
 * function over a Composer and an Integer. Invoke casts the first argument to Composer, rejects a
 * null or non-Integer second argument, refreshes both changed masks and calls d with the twelve
 * stored values, the composer, the masks and defaultFlags, then returns Unit. Nothing changes
 * between calls, so repeated invokes pass the same values.
 */
package app.linksignup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.stripe.android.link.ui.ErrorMessage;
import com.stripe.android.link.ui.inline.LinkInlineSignupKt;
import com.stripe.android.link.ui.signup.SignUpState;
import com.stripe.android.uicore.elements.PhoneNumberController;
import com.stripe.android.uicore.elements.SectionController;
import com.stripe.android.uicore.elements.TextFieldController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LinkInlineSignupComposable implements Function2 {

    public final int changedFlags;
    public final int changedFlags2;
    public final Modifier modifier;
    public final boolean isExpanded;
    public final boolean isEnabled;
    public final boolean showError;
    public final Function0 onEvent;
    public final String merchantName;
    public final ErrorMessage errorMessage;
    public final PhoneNumberController phoneController;
    public final SectionController sectionController;
    public final SignUpState signUpState;
    public final TextFieldController emailController;
    public final TextFieldController nameController;
    /**
     * Passed to d exactly as stored; invoke never alters it.
     */
    public final int defaultFlags;

    /**
     * Argument order follows d's parameters; emailController and nameController share a type, as
     * do the three booleans, so swapping any of them compiles but misroutes the value.
     */
    public LinkInlineSignupComposable(
            final String merchantName,
            final SectionController sectionController,
            final TextFieldController emailController,
            final PhoneNumberController phoneController,
            final TextFieldController nameController,
            final SignUpState signUpState,
            final boolean isExpanded,
            final boolean isEnabled,
            final boolean showError,
            final ErrorMessage errorMessage,
            final Function0 onEvent,
            final Modifier modifier,
            final int changedFlags,
            final int changedFlags2,
            final int defaultFlags

    ) {

        this.merchantName = merchantName;
        this.sectionController = sectionController;
        this.emailController = emailController;
        this.phoneController = phoneController;
        this.nameController = nameController;
        this.signUpState = signUpState;
        this.isExpanded = isExpanded;
        this.isEnabled = isEnabled;
        this.showError = showError;
        this.errorMessage = errorMessage;
        this.onEvent = onEvent;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // A first argument that is not a Composer throws ClassCastException here, before the
        // second argument is checked.
        final Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Only this mask gets the low bit, so a stored 0 goes in as 1 before updateChangedFlags;
        // the second mask is refreshed exactly as stored.
        final int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);
        final int $changed1 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        final Modifier modifier = this.modifier;
        final int defaultFlags = this.defaultFlags;
        LinkInlineSignupKt.d(
                merchantName,
                sectionController,
                emailController,
                phoneController,
                nameController,
                signUpState,
                isExpanded,
                isEnabled,
                showError,
                errorMessage,
                onEvent,
                modifier,
                composer,
                $changed,
                $changed1,
                defaultFlags
        );
        return Unit.INSTANCE;
    }
}
