/*
 * A Function2 that calls composable a of the single-choice dropdown with the stored label,
 * selected index, enabled flag, text color and expand callback, plus the Composer it receives.
 */
package ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.stripe.android.uicore.elements.SingleChoiceDropdownUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SingleChoiceDropdownFieldContent implements Function2 {
	public final String label;
	public final Integer selectedIndex;
	public final boolean enabled;
	public final long textColor;
	public final Function0 onExpand;

	public SingleChoiceDropdownFieldContent(String str, Integer i, boolean id, long color, Function0 onExpand, int flags) {
		this.label = str;
		this.selectedIndex = i;
		this.enabled = id;
		this.textColor = color;
		this.onExpand = onExpand;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		p2 = (Integer)p2;
		// A null flags argument throws NullPointerException before the composable runs.
		p2.getClass();
		// The flags sent on are always updateChangedFlags(1), whatever value the caller passes.
		p2 = RecomposeScopeImplKt.updateChangedFlags(1);
		long textColor = this.textColor;
		Function0 onExpand = this.onExpand;
		SingleChoiceDropdownUIKt.a(label, selectedIndex, enabled, textColor, onExpand, (Composer) p1, (Integer) p2);
		return Unit.INSTANCE;
	}
}
