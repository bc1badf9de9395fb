/*
 * Calls TextFieldUIKt.a with a captured message list and showError flag, using the composer
 * supplied at call time.
 */
package ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.stripe.android.uicore.elements.TextFieldUIKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorTextContent implements Function2 {
   public final int flags;
   public final List messages;
   public final boolean showError;

   /**
    * The changed argument is not stored, so invoke() always passes updateChangedFlags(1), with
    * only bit 0 set, whatever value was given here.
    */
   public ErrorTextContent(int changed, int flags, List messages, boolean showError) {
      this.flags = flags;
      this.messages = messages;
      this.showError = showError;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int flags = this.flags;
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Both branches make the same call, so the value of flags does not change what gets passed
      // on.
      switch (flags) {
         case 0: {
            int changed = RecomposeScopeImplKt.updateChangedFlags(1);
            TextFieldUIKt.a(this.messages, this.showError, composer, changed);
            return Unit.INSTANCE;
         }
         default: {
            int changed = RecomposeScopeImplKt.updateChangedFlags(1);
            TextFieldUIKt.a(this.messages, this.showError, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }
}
