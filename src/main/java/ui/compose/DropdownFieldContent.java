/*
 * A Function2 that calls dropdown composable c with the stored index, enabled flag, label, color
 * and error flag, plus the Composer it receives. The caller's flags are null-checked and then
 * replaced by flags derived from changedFlags.
 */
package ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.stripe.android.uicore.elements.DropdownFieldUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DropdownFieldContent implements Function2 {
	public final Integer selectedIndex;
	public final boolean enabled;
	public final String label;
	public final long textColor;
	public final boolean showError;
	public final int changedFlags;

	public DropdownFieldContent(Integer i, boolean id, String str, long color, boolean bl, int flags) {
		selectedIndex = i;
		enabled = id;
		label = str;
		textColor = color;
		showError = bl;
		changedFlags = flags;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		p2 = (Integer)p2;
		p2.getClass();
		// The low bit is set before the update, so stored flags of 6 become 7.
		p2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
		DropdownFieldUIKt.c(selectedIndex, enabled, label, textColor, showError, (Composer) p1, (Integer) p2);
		return Unit.INSTANCE;
	}
}
