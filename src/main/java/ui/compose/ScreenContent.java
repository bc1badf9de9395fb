/*
 * Calls one of four composables (TextFieldUIKt.f, LinkAppBarKt.c, VerificationScreenKt.a or
 * WalletScreenKt.f) with captured values, an enabled flag and a composer supplied at call time.
 * The two generic slots, content and callback, change type with kind, and invoke() casts them
 * back. A slot holding the wrong type for its kind therefore throws ClassCastException.
 */
package ui.compose;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.stripe.android.link.ui.LinkAppBarKt;
import com.stripe.android.link.ui.verification.VerificationScreenKt;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.model.ConsumerPaymentDetails;
import com.stripe.android.uicore.elements.TextFieldIcon;
import com.stripe.android.uicore.elements.TextFieldUIKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
   /**
    * Its type depends on kind: TextFieldIcon.Dropdown for 0, RowScopeInstance for 1, String for 2,
    * or ConsumerPaymentDetails.PaymentDetails for any other kind.
    */
   public final Object content;
   /**
    * Holds the String title for kind 1; for other kinds it holds a Function1 (kind 0) or a
    * Function0 (kind 2 and above).
    */
   public final Object callback;
   public final boolean enabled;
   // Selects which composable invoke() renders.
   public final int kind;

   /**
    * Fixes kind to 1 and stores title in callback; changed is not kept.
    */
   public ScreenContent(RowScopeInstance rowScope, String title, boolean enabled, int changed) {
      this.kind = 1;
      this.content = rowScope;
      this.callback = title;
      this.enabled = enabled;
   }

   /**
    * changed is dropped here as well, because each branch of invoke() supplies its own constant
    * flags.
    */
   public ScreenContent(Object content, boolean enabled, Function callback, int changed, int kind) {
      this.kind = kind;
      this.content = content;
      this.enabled = enabled;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer;
      int changed;
      String text;
      switch(this.kind) {
         case 0: {
            composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            changed = RecomposeScopeImplKt.updateChangedFlags(1);
            boolean enabled = this.enabled;
            Function1 onSelected = (Function1)this.callback;
            TextFieldUIKt.f((TextFieldIcon.Dropdown)this.content, enabled, onSelected, composer, changed);
            return Unit.INSTANCE;
         }
         case 1: {
            composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            // Passes 7 (bits 0, 1 and 2 set) where every other kind passes 1.
            changed = RecomposeScopeImplKt.updateChangedFlags(7);
            text = (String)this.callback;
            boolean enabled = this.enabled;
            LinkAppBarKt.c((RowScopeInstance)this.content, text, enabled, composer, changed);
            return Unit.INSTANCE;
         }
         case 2: {
            composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            changed = RecomposeScopeImplKt.updateChangedFlags(1);
            text = (String)this.content;
            boolean enabled = this.enabled;
            Function0 onClick = (Function0)this.callback;
            VerificationScreenKt.a(text, enabled, onClick, composer, changed);
            return Unit.INSTANCE;
         }
         // Any kind outside 0 to 2 falls through to this branch.
         default: {
            composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            changed = RecomposeScopeImplKt.updateChangedFlags(1);
            boolean enabled = this.enabled;
            Function0 onClick = (Function0)this.callback;
            WalletScreenKt.f((ConsumerPaymentDetails.PaymentDetails)this.content, enabled, onClick, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }
}
