/*
 * A Function2 that calls dropdown composable b with the stored label, enabled flag, color and tap
 * callback, plus the Composer it receives. The flags passed on are always updateChangedFlags(1),
 * whatever the caller sent.
 */
package ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.stripe.android.uicore.elements.DropdownFieldUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DropdownFieldLambda implements Function2 {
	public final String label;
	public final boolean enabled;
	public final long color;
	public final Function0 onTap;

	public DropdownFieldLambda(String label, boolean id, long color, Function0 onTap, int value) {
		this.label = label;
		this.enabled = id;
		this.color = color;
		this.onTap = onTap;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		p2 = (Integer)p2;
		// Null flags from the caller throw NullPointerException here.
		p2.getClass();
		p2 = RecomposeScopeImplKt.updateChangedFlags(1);
		DropdownFieldUIKt.b(label, enabled, color, onTap, (Composer) p1, (Integer) p2);
		return Unit.INSTANCE;
	}
}
