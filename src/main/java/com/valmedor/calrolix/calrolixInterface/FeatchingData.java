package com.valmedor.calrolix.calrolixInterface;

/**
 * Marker interface with no members; implementing it adds no methods.
 */
public interface FeatchingData {
}
