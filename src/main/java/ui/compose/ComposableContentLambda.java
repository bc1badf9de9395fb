/*
 * A Function2 that takes a Composer and an Integer of changed flags, then calls one of two
 * composables with the stored content and long value. Mode 0 passes a Function2 to the
 * checkbox-field composable, and other modes pass a Modifier to the icon composable. Both return
 * Unit.
 */
package ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.stripe.android.link.ui.LinkIconKt;
import com.stripe.android.uicore.elements.CheckboxFieldUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda implements Function2 {
	public final int mode;
	public final Object content;
	public final long flags;

	public ComposableContentLambda(Object content, int value, int mode, long flags) {
		this.mode = mode;
		this.content = content;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		int mode = this.mode;
		Composer composer = (Composer) p1;
		Integer changed = (Integer)p2;
		// The incoming flags are only null-checked. Each branch passes fresh flags from
		// updateChangedFlags(1) instead.
		changed.getClass();

		switch (mode) {
			case 0:
				{
					changed = RecomposeScopeImplKt.updateChangedFlags(1);
					CheckboxFieldUIKt.c((Function2)content, flags, (Composer) p1, changed);
					return Unit.INSTANCE;
				}
			default:
				{
					changed = RecomposeScopeImplKt.updateChangedFlags(1);
					LinkIconKt.a((Modifier) content, flags, (Composer) p1, changed);
					return Unit.INSTANCE;
				}
		}
	}
}
