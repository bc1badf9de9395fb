/*
 * Declares the one call that injects dependencies into a PujaFormActivity instance.
 */
package com.valmedor.puja;

public interface PujaFormActivity_GeneratedInjector {
    void injectPujaFormActivity(PujaFormActivity pujaFormActivity);
}
