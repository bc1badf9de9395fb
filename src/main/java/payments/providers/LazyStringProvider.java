/*
 * Implements javax.inject Provider so that each get() reads a static member of one of four classes
 * chosen by kind. It then returns the supplier's result as a String, and nothing is cached between
 * calls.
 */
package payments.providers;

import com.stripe.android.link.injection.NativeLinkModule;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import com.stripe.android.payments.PaymentIntentFlowResultProcessor;
import com.stripe.android.payments.SetupIntentFlowResultProcessor;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

public final class LazyStringProvider implements Provider {
   // Selects which owner class get() reads before supplying the value.
   public final int kind;

   public final Function0 supplier;

   public LazyStringProvider(Function0 supplier, int kind) {
      this.kind = kind;
      this.supplier = supplier;
   }

   /**
    * The static values land in unused locals, and any kind above 2 takes the default branch. The
    * String cast throws ClassCastException if the supplier returns another type, while a null
    * result passes through.
    */
   @Override
   public final Object get() {
      switch (this.kind) {
         case 0:
            NativeLinkModule.Companion companion = NativeLinkModule.Companion.a;
            return (String)this.supplier.invoke();
         case 1:
            int factoryValue = PaymentAnalyticsRequestFactory.l;
            return (String)this.supplier.invoke();
         case 2:
            int paymentIntentValue = PaymentIntentFlowResultProcessor.i;
            return (String)this.supplier.invoke();
         default:
            int setupIntentValue = SetupIntentFlowResultProcessor.i;
            return (String)this.supplier.invoke();
      }
   }
}
