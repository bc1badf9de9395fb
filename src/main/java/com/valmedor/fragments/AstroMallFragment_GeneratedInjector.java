/*
 * Declares no methods; Hilt_AstroMallFragment only casts its generated component to it.
 */
package com.valmedor.fragments;

public interface AstroMallFragment_GeneratedInjector {
}
