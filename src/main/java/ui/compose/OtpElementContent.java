/*
 * A Function2 that holds every argument of the OTP element composable and passes them in one call,
 * adding the Composer it receives. The first flags word is rebuilt from changedFlags. The second,
 * changedFlags2, is passed unchanged as the last argument.
 */
package ui.compose;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.text.TextStyle;

import com.stripe.android.uicore.elements.OTPElement;
import com.stripe.android.uicore.elements.OTPElementColors;
import com.stripe.android.uicore.elements.OTPElementUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OtpElementContent implements Function2 {
	public final boolean enabled;
	public final OTPElement element;
	public final Modifier modifier;
	public final CornerBasedShape shape;
	public final TextStyle textStyle;
	public final float spacing;
	public final float cellSize;
	public final String value;
	public final OTPElementColors colors;
	public final FocusRequester focusRequester;
	public final int changedFlags;
	public final int changedFlags2;

	/**
	 * The constructor's parameter order matches both the field order and the argument order of the
	 * composable call.
	 */
	public OtpElementContent(boolean id, OTPElement element, Modifier modifier, CornerBasedShape shape, TextStyle style, float spacing, float cellSize, String value, OTPElementColors colors, FocusRequester focusRequester, int value2, int value3) {
		this.enabled = id;
		this.element = element;
		this.modifier = modifier;
		this.shape = shape;
		this.textStyle = style;
		this.spacing = spacing;
		this.cellSize = cellSize;
		this.value = value;
		this.colors = colors;
		this.focusRequester = focusRequester;
		this.changedFlags = value2;
		this.changedFlags2 = value3;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		p2 = (Integer)p2;
		// Null flags from the caller end in a NullPointerException here.
		p2.getClass();
		// For example, stored flags of 48 become 49 after the bit-or with 1, and that value goes
		// through updateChangedFlags. The caller's own flags are only null-checked.
		p2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
		FocusRequester focusRequester = this.focusRequester;
		int changedFlags2 = this.changedFlags2;
		OTPElementUIKt.a(enabled, element, modifier, shape, textStyle, spacing, cellSize, value, colors, focusRequester, (Composer) p1, (Integer) p2, changedFlags2);
		return Unit.INSTANCE;
	}
}
