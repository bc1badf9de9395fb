/*
 * Declares the single hook through which the generated component fills EvreNorActivity's
 * dependencies.
 */
package com.valmedor.evreNor.activity;

public interface EvreNorActivity_GeneratedInjector {
    void injectEvreNorActivity(EvreNorActivity evreNorActivity);
}
