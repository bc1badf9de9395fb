/*
 * Declares one injection method that takes a DoDoPaymentActivity instance.
 */
package com.valmedor.activities;

public interface DoDoPaymentActivity_GeneratedInjector {
    void injectDoDoPaymentActivity(DoDoPaymentActivity doDoPaymentActivity);
}
