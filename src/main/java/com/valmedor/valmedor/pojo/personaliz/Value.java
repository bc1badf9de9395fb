package com.valmedor.valmedor.pojo.personaliz;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Prediction content returned under one GetPredictionResult key.
 */
public class Value {

    /**
     * Gets Prediction text.
     *
     * @return the Prediction text.
     */
    public final String getPredictionText() {
        return this.predictionText;
    }

    /**
     * Gets Score.
     *
     * @return the Score.
     */
    public final Long getScore() {
        // Null when Score is missing, and unboxing it to long then throws NullPointerException.
        return this.score;
    }

    /**
     * Gets Auspicious times.
     *
     * @return the Auspicious times.
     */
    public final ArrayList getAuspiciousTimes() {
        // This is a raw ArrayList, but Gson fills it with AuspiciousTime items from the field's
        // declared type. It is null when AuspiciousTimes is absent or JSON null, so check before
        // iterating.
        return auspiciousTimes;
    }

    /**
     * Gets Color.
     * @return the Color.
     */
    public final String getColor() {
        return this.color;
    }

    /**
     * Gets Image Path.
     * @return the Image Path.
     */
    public final String getImagePath() {
        return this.ImagePath;
    }

    @SerializedName("Category")
    private Long category;

    @SerializedName("NormalizedScore")
    private Long normalizedScore;

    @SerializedName("PredictionText")
    private String predictionText;

    @SerializedName("PredictionTextResourceKey")
    private String predictionTextResourceKey;

    @SerializedName("Score")
    private Long score;

    @SerializedName("AuspiciousTimes")
    private ArrayList<AuspiciousTime> auspiciousTimes = null;

    @SerializedName("Color")
    private String color;

    @SerializedName("ImagePath")
    private String ImagePath;


}
