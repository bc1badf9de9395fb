/*
 * Returns, on each invoke(), the current result of state.a.d() for a captured
 * StripeBottomSheetState, without caching it.
 */
package link.screens;

import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState;

import kotlin.jvm.functions.Function0;

public final class SheetStateGetter implements Function0 {
   public final StripeBottomSheetState state;
   public final int kind;

   public SheetStateGetter(StripeBottomSheetState state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      // Both cases make the same call, so kind does not change the result.
      switch (this.kind) {
         case 0:
            return state.a.d();
         default:
            return state.a.d();
      }
   }
}
