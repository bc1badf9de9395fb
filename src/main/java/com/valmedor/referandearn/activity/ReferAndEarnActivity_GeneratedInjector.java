/*
 * Declares the one call that injects dependencies into a ReferAndEarnActivity instance.
 */
package com.valmedor.referandearn.activity;

public interface ReferAndEarnActivity_GeneratedInjector {
    void injectReferAndEarnActivity(ReferAndEarnActivity referAndEarnActivity);
}
