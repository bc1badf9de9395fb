// Stand-in for Stripe Android's PaymentSheetResult (stripe-android is not served by the registries here):
// the three outcomes of a payment sheet; the stand-in sheet only ever reports Failed.
package com.stripe.android.paymentsheet;

public abstract class PaymentSheetResult {

    PaymentSheetResult() {
    }

    public static final class Completed extends PaymentSheetResult {
        public static final Completed INSTANCE = new Completed();

        private Completed() {
        }
    }

    public static final class Canceled extends PaymentSheetResult {
        public static final Canceled INSTANCE = new Canceled();

        private Canceled() {
        }
    }

    public static final class Failed extends PaymentSheetResult {
        private final Throwable error;

        public Failed(Throwable error) {
            this.error = error;
        }

        public Throwable getError() {
            return error;
        }
    }
}
