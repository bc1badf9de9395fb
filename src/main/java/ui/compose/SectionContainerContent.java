/*
 * A Function2 that stores the section container composable's modifier, shape, enabled flag, color,
 * border and content, and calls it with the Composer it receives. changedFlags is rebuilt through
 * updateChangedFlags and passed after the Composer. changedFlags2 is passed last, unchanged.
 */
package ui.compose;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.stripe.android.uicore.elements.SectionUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionContainerContent implements Function2 {
	public final Modifier modifier;
	public final CornerBasedShape shape;
	public final boolean enabled;
	public final long color;
	public final BorderStroke border;
	public final ComposableLambdaImpl content;
	public final int changedFlags;
	public final int changedFlags2;

	/**
	 * Go by the assignments below rather than the parameter names: the long becomes color, the
	 * lambda becomes content, and the first int becomes changedFlags.
	 */
	public SectionContainerContent(Modifier modifier, CornerBasedShape value2, boolean id, long modifier2, BorderStroke value3, ComposableLambdaImpl changedFlags, int shape, int changedFlags2) {
		this.modifier = modifier;
		this.shape = value2;
		this.enabled = id;
		this.color = modifier2;
		this.border = value3;
		this.content = changedFlags;
		this.changedFlags = shape;
		this.changedFlags2 = changedFlags2;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		p2 = (Integer)p2;
		p2.getClass();
		// The low bit is set first, so 2 becomes 3 before the update.
		p2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
		ComposableLambdaImpl content = this.content;
		int changedFlags2 = this.changedFlags2;
		SectionUIKt.b(modifier, shape, enabled, color, border, content, (Composer) p1, (Integer) p2, changedFlags2);
		return Unit.INSTANCE;
	}
}
