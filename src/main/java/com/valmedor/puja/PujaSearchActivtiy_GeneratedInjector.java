/*
 * Declares the one call that injects dependencies into a PujaSearchActivtiy instance.
 */
package com.valmedor.puja;

public interface PujaSearchActivtiy_GeneratedInjector {
    void injectPujaSearchActivtiy(PujaSearchActivtiy pujaSearchActivtiy);
}
