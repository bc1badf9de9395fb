/*
 * Replays a signup composable with a stored view model, expanded flag, event callback, modifier
 * and changed mask, and kind decides which of two c functions receives them. On invoke it takes a
 * Composer and a non-null Integer, sets the mask's low bit and refreshes it through
 * updateChangedFlags, then makes the call and returns Unit.
 */
package app.linksignup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.stripe.android.link.ui.inline.InlineSignupViewModel;
import com.stripe.android.link.ui.inline.LinkInlineSignupKt;
import com.stripe.android.link.ui.inline.LinkOptionalInlineSignupKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OptionalInlineSignupComposable implements Function2 {

    /**
     * Fixed at construction; both branches pass identical arguments, so kind alone decides the
     * target.
     */
    public final int kind;
    public final int changedFlags;
    public final Modifier modifier;
    public final boolean isExpanded;
    public final Function1 onEvent;
    public final InlineSignupViewModel viewModel;

    public OptionalInlineSignupComposable(
            final InlineSignupViewModel viewModel,
            final boolean isExpanded,
            final Function1 onEvent,
            final Modifier modifier,
            final int changedFlags,
            final int kind
    ) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.isExpanded = isExpanded;
        this.onEvent = onEvent;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // kind 0 renders the regular inline signup, any other kind the optional one
        switch (this.kind) {
            case 0:
                final Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                final int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                final InlineSignupViewModel viewModel = this.viewModel;
                final Function1 onEvent = this.onEvent;
                final Modifier modifier = this.modifier;
                // The Integer argument is only null-checked; its value reaches neither call.
                LinkInlineSignupKt.c(viewModel, this.isExpanded, onEvent, modifier, composer, $changed);
                return Unit.INSTANCE;
            default:
                final Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                // Same mask handling as kind 0: a stored mask of 4 goes in as 5 before
                // updateChangedFlags.
                final int $changed2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);
                final InlineSignupViewModel viewModel2 = this.viewModel;
                final Function1 onEvent2 = this.onEvent;
                final Modifier modifier2 = this.modifier;
                LinkOptionalInlineSignupKt.c(viewModel2, this.isExpanded, onEvent2, modifier2, composer2, $changed2);
                return Unit.INSTANCE;
        }
    }
}
