/*
 * A Function2 that captures the phone-number composable's arguments and calls it again with the
 * Composer it is given. Of the three stored flag words, changedFlags2 is rebuilt through
 * updateChangedFlags and placed after the Composer. changedFlags goes before the Composer and
 * changedFlags3 goes last, both unchanged.
 */
package ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import com.stripe.android.uicore.elements.PhoneNumberController;
import com.stripe.android.uicore.elements.PhoneNumberElementUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PhoneNumberContent implements Function2 {
	public final boolean isEnabled;
	public final PhoneNumberController controller;
	public final Modifier modifier;
	public final ComposableLambdaImpl trailingContent;
	public final boolean isReadOnly;
	public final boolean hasError;
	public final FocusRequester focusRequester;
	public final ComposableLambdaImpl labelContent;
	public final int changedFlags;
	public final int changedFlags2;
	public final int changedFlags3;

	public PhoneNumberContent(boolean isEnabled, PhoneNumberController controller, Modifier modifier, ComposableLambdaImpl trailingContent, boolean isReadOnly, boolean hasError, FocusRequester focusRequester, ComposableLambdaImpl labelContent, int value, int value2, int value3) {
		this.isEnabled = isEnabled;
		this.controller = controller;
		this.modifier = modifier;
		this.trailingContent = trailingContent;
		this.isReadOnly = isReadOnly;
		this.hasError = hasError;
		this.focusRequester = focusRequester;
		this.labelContent = labelContent;
		this.changedFlags = value;
		this.changedFlags2 = value2;
		this.changedFlags3 = value3;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		p2 = (Integer)p2;
		p2.getClass();
		// The low bit is set first, so 16 becomes 17. The caller's flags value is dropped after
		// its null check.
		p2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2 | 1);
		int changedFlags = this.changedFlags;
		int changedFlags3 = this.changedFlags3;
		// Argument order matters here: the unchanged changedFlags sits in the slot before the
		// Composer, not next to the rebuilt flags.
		PhoneNumberElementUIKt.c(isEnabled, controller, modifier, trailingContent, isReadOnly, hasError, focusRequester, labelContent, changedFlags, (Composer) p1, (Integer) p2, changedFlags3);
		return Unit.INSTANCE;
	}
}
