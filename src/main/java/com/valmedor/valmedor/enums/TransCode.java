package com.valmedor.valmedor.enums;

/**
 * Transaction codes of the paid products, sent as "transcode" and used as the key of their plan
 * lists. The codes follow the ones the thank-you screen reports (BirthChart 0, LoveCompatibility 1,
 * Timeline 10, Question 11, YearlyPrediction 15); Resolution takes its own code.
 */
public enum TransCode {
    BirthChart(0),
    LoveCompatibility(1),
    Timeline(10),
    Question(11),
    Resolution(12),
    YearlyPrediction(15);

    private final int val;

    TransCode(int val) {
        this.val = val;
    }

    public int getVal() {
        return val;
    }
}
