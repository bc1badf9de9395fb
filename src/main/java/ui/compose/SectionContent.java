/*
 * A Function2 with two constructors that choose which composable it calls when invoked with a
 * Composer. The SectionElement constructor sets mode 0 and the section-element composable. The
 * TextFieldController constructor sets mode 1 and the optional inline signup composable. Both
 * modes share the same Object-typed fields, so each field holds a different argument per mode and
 * is cast back in invoke.
 */
package ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import com.stripe.android.link.ui.inline.LinkOptionalInlineSignupKt;
import com.stripe.android.link.ui.signup.SignUpState;
import com.stripe.android.uicore.elements.IdentifierSpec;
import com.stripe.android.uicore.elements.SectionElement;
import com.stripe.android.uicore.elements.SectionElementUIKt;
import com.stripe.android.uicore.elements.TextFieldController;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionContent implements Function2 {
	public final int mode;
	public final boolean enabled;
	public final Object section;
	public final Object modifier;
	public final Object hiddenIds;
	public final Object identifier;
	public final int changedFlags;
	public final int changedFlags2;
	public final int changedFlags3;

	/**
	 * In mode 0, section holds the element, hiddenIds the Set, identifier the IdentifierSpec and
	 * modifier the Modifier. changedFlags3 feeds updateChangedFlags, and the other two flag words
	 * pass through.
	 */
	public SectionContent(boolean otp, SectionElement identifier, Set hiddenIds, IdentifierSpec modifier, Modifier value2, int value3, int value4, int value5) {
		this.mode = 0;

		this.enabled = otp;
		this.section = identifier;
		this.hiddenIds = hiddenIds;
		this.identifier = modifier;
		this.modifier = value2;
		this.changedFlags = value3;
		this.changedFlags2 = value4;
		this.changedFlags3 = value5;
	}

	/**
	 * In mode 1, hiddenIds holds the SignUpState, identifier the FocusRequester and modifier the
	 * composable lambda. changedFlags is an extra int argument, changedFlags2 feeds
	 * updateChangedFlags, and changedFlags3 goes last.
	 */
	public SectionContent(boolean otp, TextFieldController identifier, SignUpState value4, int content, FocusRequester modifier, ComposableLambdaImpl hiddenIds, int identifier2, int state) {
		this.mode = 1;

		this.enabled = otp;
		this.section = identifier;
		this.hiddenIds = value4;
		this.changedFlags = content;
		this.identifier = modifier;
		this.modifier = hiddenIds;
		this.changedFlags2 = identifier2;
		this.changedFlags3 = state;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		int mode = this.mode;
		Composer composer = (Composer) p1;
		// Unboxing rejects null flags. The value is then replaced in both branches.
		int changed = ((Integer)p2).intValue();

		switch (mode) {
			case 0:
				{
					changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags3 | 1);
					int changedFlags = this.changedFlags;
					int changedFlags2 = this.changedFlags2;
					SectionElementUIKt.a(enabled, (SectionElement) section, (Set) hiddenIds, (IdentifierSpec) identifier, (Modifier) modifier, changedFlags, changedFlags2, (Composer) p1, changed);
					return Unit.INSTANCE;
				}
			case 1:
			default:
				{
					p2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2 | 1);
					ComposableLambdaImpl compose = (ComposableLambdaImpl) modifier;
					int changedFlags = this.changedFlags3;
					LinkOptionalInlineSignupKt.a(enabled, (TextFieldController)section, (SignUpState)hiddenIds, this.changedFlags, (FocusRequester) identifier, compose, (Composer) p1, (Integer) p2, changedFlags);
					return Unit.INSTANCE;
				}
		}
	}
}
