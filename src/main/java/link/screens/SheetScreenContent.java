/*
 * Calls one of three composables with arguments captured at construction and a composer supplied
 * at call time: StripeBottomSheetLayoutKt.a, SignUpScreenKt.c or WalletScreenKt.h. The
 * constructors fill four generic slots plus onDismiss, and kind decides how invoke() casts those
 * slots back to concrete types. Each slot must therefore hold the type its kind expects, or
 * invoke() throws ClassCastException.
 */
package link.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.stripe.android.link.ui.signup.SignUpScreenKt;
import com.stripe.android.link.ui.signup.SignUpScreenState;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.link.ui.wallet.WalletUiState;
import com.stripe.android.uicore.elements.PhoneNumberController;
import com.stripe.android.uicore.elements.TextFieldController;
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetLayoutInfo;
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetLayoutKt;
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SheetScreenContent implements Function2 {
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Function0 onDismiss;
   /**
    * Compose changed-flags of the original call; invoke() sets bit 0 on them before refreshing
    * them with updateChangedFlags.
    */
   public final int changedBits;
   // Selects which composable invoke() renders.
   public final int kind;

   /**
    * Fixes kind to 1, so invoke() passes the three controllers and the state to SignUpScreenKt.c
    * in this same order.
    */
   public SheetScreenContent(TextFieldController emailController, PhoneNumberController phoneController, TextFieldController nameController, SignUpScreenState state, Function0 onDismiss, int changedBits) {
      this.kind = 1;
      this.first = emailController;
      this.second = phoneController;
      this.third = nameController;
      this.fourth = state;
      this.onDismiss = onDismiss;
      this.changedBits = changedBits;
   }

   /**
    * General form for the other kinds: kind 0 expects a StripeBottomSheetState,
    * StripeBottomSheetLayoutInfo and Modifier in the first three slots and a ComposableLambdaImpl
    * in fourth; any other kind expects a WalletUiState, two Function1 values and a Function0 in
    * fourth.
    */
   public SheetScreenContent(Object first, Object second, Object third, Function0 onDismiss, Function fourth, int changedBits, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.onDismiss = onDismiss;
      this.fourth = fourth;
      this.changedBits = changedBits;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.kind) {
         case 0: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            // changedArg is unboxed and dropped above, so a non-Integer argument throws there; the
            // flags come from changedBits with bit 0 set, e.g. 6 becomes 7.
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
            ComposableLambdaImpl content = (ComposableLambdaImpl)this.fourth;
            StripeBottomSheetLayoutKt.a((StripeBottomSheetState)this.first, (StripeBottomSheetLayoutInfo)this.second, (Modifier)this.third, this.onDismiss, content, composer, changed);
            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
            SignUpScreenKt.c((TextFieldController)this.first, (PhoneNumberController)this.second, (TextFieldController)this.third, (SignUpScreenState)this.fourth, this.onDismiss, composer, changed);
            return Unit.INSTANCE;
         }
         // Every kind other than 0 and 1 lands here, so an unexpected kind still casts the slots
         // for WalletScreenKt.h.
         default: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
            Function0 onDismiss = this.onDismiss;
            Function0 onSecondaryAction = (Function0)this.fourth;
            WalletScreenKt.h((WalletUiState)this.first, (Function1)this.second, (Function1)this.third, onDismiss, onSecondaryAction, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }
}
