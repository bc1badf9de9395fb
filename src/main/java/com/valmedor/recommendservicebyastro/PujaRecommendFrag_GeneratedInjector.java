/*
 * Marker type with no methods; the fragment base only casts to it.
 */
package com.valmedor.recommendservicebyastro;

public interface PujaRecommendFrag_GeneratedInjector {
}
