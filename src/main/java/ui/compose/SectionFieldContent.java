/*
 * A Function2 that stores the section-field composable's arguments and calls it with the Composer
 * it receives. Four flag words are kept: changedFlags and changedFlags2 go before the Composer
 * unchanged, changedFlags3 is rebuilt through updateChangedFlags and placed after it, and
 * changedFlags4 goes last.
 */
package ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.stripe.android.uicore.elements.IdentifierSpec;
import com.stripe.android.uicore.elements.SectionFieldElement;
import com.stripe.android.uicore.elements.SectionFieldElementUIKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionFieldContent implements Function2 {
	public final boolean enabled;
	public final SectionFieldElement fieldElement;
	public final Modifier modifier;
	public final Set hiddenIds;
	public final IdentifierSpec identifier;
	public final int changedFlags;
	public final int changedFlags2;
	public final int changedFlags3;
	public final int changedFlags4;

	/**
	 * Follow the assignments rather than the parameter names: the Modifier fills modifier, the Set
	 * fills hiddenIds, and the first int fills changedFlags.
	 */
	public SectionFieldContent(boolean otp, SectionFieldElement id, Modifier state, Set fieldElement, IdentifierSpec modifier, int hiddenIds, int value4, int value5, int value6) {
		this.enabled = otp;
		this.fieldElement = id;
		this.modifier = state;
		this.hiddenIds = fieldElement;
		this.identifier = modifier;
		this.changedFlags = hiddenIds;
		this.changedFlags2 = value4;
		this.changedFlags3 = value5;
		this.changedFlags4 = value6;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		p2 = (Integer)p2;
		p2.getClass();
		// With changedFlags3 of 4, the value sent to updateChangedFlags is 5.
		p2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags3 | 1);
		int changedFlags2 = this.changedFlags2;
		int changedFlags4 = this.changedFlags4;
		SectionFieldElementUIKt.a(enabled, fieldElement, modifier, hiddenIds, identifier, changedFlags, changedFlags2, (Composer) p1, (Integer) p2, changedFlags4);
		return Unit.INSTANCE;
	}
}
