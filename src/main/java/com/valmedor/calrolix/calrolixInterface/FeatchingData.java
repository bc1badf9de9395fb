package com.valmedor.calrolix.calrolixInterface;

/**
 * Gives the chart string stored at an index of the loaded calrolix result.
 */
public interface FeatchingData {
    String getCalrolix(int calrolixIndex);
}
