// Stand-in for Stripe Android's PaymentResult (stripe-android is not served by the registries here):
// the three outcomes a PaymentLauncher reports; the stand-in launcher only ever reports Failed.
package com.stripe.android.payments.paymentlauncher;

public abstract class PaymentResult {

    PaymentResult() {
    }

    public static final class Completed extends PaymentResult {
        public static final Completed INSTANCE = new Completed();

        private Completed() {
        }
    }

    public static final class Canceled extends PaymentResult {
        public static final Canceled INSTANCE = new Canceled();

        private Canceled() {
        }
    }

    public static final class Failed extends PaymentResult {
        private final Throwable throwable;

        public Failed(Throwable throwable) {
            this.throwable = throwable;
        }

        public Throwable getThrowable() {
            return throwable;
        }

        /** As the SDK's data class prints it (the app shows it as the failure's reason). */
        @Override
        public String toString() {
            return "Failed(throwable=" + throwable + ")";
        }
    }
}
