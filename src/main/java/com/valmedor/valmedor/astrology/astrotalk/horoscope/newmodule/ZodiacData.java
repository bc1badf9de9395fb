/*
 * Immutable pair of two int values that ZodiacView.setForecast takes as its argument.
 */
package com.valmedor.valmedor.astrology.astrotalk.horoscope.newmodule;

public class ZodiacData {
    public final int firstValue;
    public final int secondValue;

    public ZodiacData(int firstValue, int secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
