/*
 * A Function2 that stores a single-choice dropdown's enabled flag, label, selected item, item
 * list, selection callback, two colors and expand callback. It calls composable b with them and
 * the Composer it receives. The flags passed on come from changedFlags with the low bit set, not
 * from the caller.
 */
package ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.stripe.android.core.strings.IdentifierResolvableString;
import com.stripe.android.uicore.elements.SingleChoiceDropdownItem;
import com.stripe.android.uicore.elements.SingleChoiceDropdownUIKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SingleChoiceDropdownContent implements Function2 {
	public final boolean enabled;
	public final IdentifierResolvableString label;
	public final SingleChoiceDropdownItem selectedItem;
	/**
	 * This is stored as Object and cast back to List in invoke.
	 */
	public final Object items;
	public final long iconColor;
	public final long textColor;
	public final Function1 onSelect;
	public final Function0 onExpand;
	public final int changedFlags;

	/**
	 * Go by the assignments: the first long fills textColor, the second fills iconColor, and the
	 * Function1 fills onSelect.
	 */
	public SingleChoiceDropdownContent(boolean id, IdentifierResolvableString str, SingleChoiceDropdownItem state, List identifier, Function1 items, long onSelect, long iconColor, Function0 changedFlags, int textColor) {
		this.enabled = id;
		this.label = str;
		this.selectedItem = state;
		this.items = identifier;
		this.onSelect = items;
		this.textColor = onSelect;
		this.iconColor = iconColor;
		this.onExpand = changedFlags;
		this.changedFlags = textColor;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		p2 = (Integer)p2;
		p2.getClass();
		p2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
		Object items = this.items;
		long iconColor = this.iconColor;
		Function0 onExpand = this.onExpand;
		// textColor is passed before iconColor, in the same order as the constructor.
		SingleChoiceDropdownUIKt.b(enabled, label, selectedItem, (List)items, onSelect, textColor, iconColor, onExpand, (Composer) p1, (Integer) p2);
		return Unit.INSTANCE;
	}
}
