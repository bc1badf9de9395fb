/*
 * Declares the one call that injects dependencies into an AstroRemedyFrag instance.
 */
package com.valmedor.puja;

public interface AstroRemedyFrag_GeneratedInjector {
    void injectAstroRemedyFrag(AstroRemedyFrag astroRemedyFrag);
}
