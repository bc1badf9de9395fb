/*
 * Calls TextFieldUIKt.b with a text-field controller, nine more stored arguments and the composer
 * supplied at call time, then returns Unit.
 */
package ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import com.stripe.android.uicore.elements.TextFieldController;
import com.stripe.android.uicore.elements.TextFieldUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldSection implements Function2 {
   public final TextFieldController controller;
   public final boolean enabled;
   public final int visualFlags;
   public final Modifier modifier;
   public final Function1 onValueChange;
   public final int keyboardFlags;
   public final int imeFlags;
   public final FocusRequester focusRequester;
   /**
    * Compose changed-flags of the original call; invoke() sets bit 0 on them before calling
    * updateChangedFlags.
    */
   public final int changedBits;
   /**
    * Passed through untouched as the last argument, after the composer and the refreshed flags;
    * unlike changedBits, it is not run through updateChangedFlags.
    */
   public final int defaultBits;

   public TextFieldSection(TextFieldController controller,
                           boolean enabled,
                           int visualFlags,
                           Modifier modifier,
                           Function1 onValueChange,
                           int keyboardFlags,
                           int imeFlags,
                           FocusRequester focusRequester,
                           int changedBits,
                           int defaultBits) {
      this.controller = controller;
      this.enabled = enabled;
      this.visualFlags = visualFlags;
      this.modifier = modifier;
      this.onValueChange = onValueChange;
      this.keyboardFlags = keyboardFlags;
      this.imeFlags = imeFlags;
      this.focusRequester = focusRequester;
      this.changedBits = changedBits;
      this.defaultBits = defaultBits;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // changedArg is only unboxed, which throws if it is not an Integer; the flags come from
      // changedBits instead, so for example 4 becomes 5.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
      FocusRequester focusRequester = this.focusRequester;
      int defaultBits = this.defaultBits;
      // The argument order follows the constructor's order, except that composer and changed sit
      // between focusRequester and defaultBits.
      TextFieldUIKt.b(this.controller, this.enabled, this.visualFlags, this.modifier, this.onValueChange, this.keyboardFlags, this.imeFlags, focusRequester, composer, changed, defaultBits);
      return Unit.INSTANCE;
   }
}
