/*
 * Declares one injection method that takes a CheckoutStripeActivityNew instance.
 */
package com.valmedor.activities;

public interface CheckoutStripeActivityNew_GeneratedInjector {
    void injectCheckoutStripeActivityNew(CheckoutStripeActivityNew checkoutAllPayments);
}
