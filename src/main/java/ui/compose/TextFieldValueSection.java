/*
 * Calls TextFieldUIKt.e with fourteen captured text-field arguments and the composer supplied at
 * call time. The constructor stores each argument in a field of the same name. invoke() copies
 * those fields into locals and passes them in constructor order, followed by the composer and a
 * flags value.
 */
package ui.compose;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import com.stripe.android.uicore.elements.TextFieldIcon;
import com.stripe.android.uicore.elements.TextFieldUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldValueSection implements Function2 {
   /**
    * A Compose TextFieldValue, which carries the text together with its selection and composition
    * ranges, passed on exactly as captured.
    */
   public final TextFieldValue value;
   /**
    * enabled, readOnly, isError and hasFocus are all booleans, so a caller that swaps two of them
    * still compiles; their order in the constructor call has to match exactly.
    */
   public final boolean enabled;
   public final boolean readOnly;
   public final String label;
   public final String placeholder;
   public final TextFieldIcon trailingIcon;
   public final boolean isError;
   public final boolean hasFocus;
   public final Modifier modifier;
   public final VisualTransformation visualTransformation;
   public final KeyboardOptions keyboardOptions;
   public final KeyboardActions keyboardActions;
   /**
    * The two Function1 callbacks are kept in this order, onFocusChanged then onValueChange;
    * swapping them at construction would also compile, since both share one erased type.
    */
   public final Function1 onFocusChanged;
   public final Function1 onValueChange;

   /**
    * changed is accepted but not stored, so invoke() cannot forward it and passes
    * updateChangedFlags(1) instead.
    */
   public TextFieldValueSection(TextFieldValue value,
                                boolean enabled,
                                boolean readOnly,
                                String label,
                                String placeholder,
                                TextFieldIcon trailingIcon,
                                boolean isError,
                                boolean hasFocus,
                                Modifier modifier,
                                VisualTransformation visualTransformation,
                                KeyboardOptions keyboardOptions,
                                KeyboardActions keyboardActions,
                                Function1 onFocusChanged,
                                Function1 onValueChange,
                                int changed) {
      this.value = value;
      this.enabled = enabled;
      this.readOnly = readOnly;
      this.label = label;
      this.placeholder = placeholder;
      this.trailingIcon = trailingIcon;
      this.isError = isError;
      this.hasFocus = hasFocus;
      this.modifier = modifier;
      this.visualTransformation = visualTransformation;
      this.keyboardOptions = keyboardOptions;
      this.keyboardActions = keyboardActions;
      this.onFocusChanged = onFocusChanged;
      this.onValueChange = onValueChange;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // changedArg is unboxed and discarded above, which throws if it is not an Integer; only bit
      // 0 is passed on.
      int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      TextFieldValue value = this.value;
      boolean enabled = this.enabled;
      boolean readOnly = this.readOnly;
      String label = this.label;
      String placeholder = this.placeholder;
      TextFieldIcon trailingIcon = this.trailingIcon;
      boolean isError = this.isError;
      boolean hasFocus = this.hasFocus;
      Modifier modifier = this.modifier;
      VisualTransformation visualTransformation = this.visualTransformation;
      KeyboardOptions keyboardOptions = this.keyboardOptions;
      KeyboardActions keyboardActions = this.keyboardActions;
      Function1 onFocusChanged = this.onFocusChanged;
      Function1 onValueChange = this.onValueChange;
      TextFieldUIKt.e(value, enabled, readOnly, label, placeholder, trailingIcon, isError, hasFocus, modifier, visualTransformation, keyboardOptions, keyboardActions, onFocusChanged, onValueChange, composer, changed);
      return Unit.INSTANCE;
   }
}
