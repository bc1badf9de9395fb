/*
 * A Function1 that maps an Integer index to a String from a dropdown controller. Mode 0 calls get
 * on b directly, and other modes look the index up through CollectionsKt.E on a.h().
 */
package ui.compose;

import com.stripe.android.uicore.elements.DropdownFieldController;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class DropdownItemMapper implements Function1 {
	public final int mode;
	public final DropdownFieldController controller;

	public DropdownItemMapper(DropdownFieldController controller, int value) {
		this.mode = value;
		this.controller = controller;
	}

	@Override
	public final Object invoke(Object value) {
		int mode = this.mode;
		// A null argument throws NullPointerException during unboxing.
		int intValue = ((Integer) value).intValue();

		switch (mode) {
			case 0:
				return (String) controller.b.get(intValue);
			case 1:
			default:
				return (String) CollectionsKt.E(intValue, controller.a.h());
		}
	}
}
