// Stand-in for Stripe Android's PaymentConfiguration (stripe-android is not served by the registries here):
// holds the publishable key given to init(); like the SDK, getInstance() fails until init() was called.
package com.stripe.android;

import android.content.Context;

public final class PaymentConfiguration {

    /** Java callers reach the companion as {@code PaymentConfiguration.Companion.getInstance(ctx)}. */
    public static final Companion Companion = new Companion();

    private static PaymentConfiguration instance;

    private final String publishableKey;

    public PaymentConfiguration(String publishableKey) {
        this.publishableKey = publishableKey;
    }

    public String getPublishableKey() {
        return publishableKey;
    }

    public static void init(Context context, String publishableKey) {
        Companion.init(context, publishableKey);
    }

    public static PaymentConfiguration getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public static final class Companion {
        private Companion() {
        }

        public void init(Context context, String publishableKey) {
            synchronized (PaymentConfiguration.class) {
                instance = new PaymentConfiguration(publishableKey);
            }
        }

        public PaymentConfiguration getInstance(Context context) {
            synchronized (PaymentConfiguration.class) {
                if (instance == null) {
                    throw new IllegalStateException(
                            "PaymentConfiguration was not initialized. Call PaymentConfiguration.init().");
                }
                return instance;
            }
        }
    }
}
