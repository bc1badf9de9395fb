/*
 * Models one prediction entry that Gson fills from JSON keys such as "Category", "Score",
 * "NormalizedScore" and "PredictionText", plus a list of AuspiciousTime entries. The getters and
 * setters pass values through without checks, conversion or derived values, so the object holds
 * exactly what the response carried. Every numeric field is a boxed Long and every other field is
 * an object type, so an absent key leaves null rather than 0.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.personaliz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Value {

    @SerializedName("AuspiciousTimes")
    @Expose
    private ArrayList<AuspiciousTime> auspiciousTimes = null;
    @SerializedName("Category")
    @Expose
    private Long category;
    @SerializedName("Color")
    @Expose
    private String color;
    @SerializedName("ImagePath")
    @Expose
    private String ImagePath;
    /**
     * Score and NormalizedScore are kept as separate values, and nothing in this class derives one
     * from the other.
     */
    @SerializedName("NormalizedScore")
    @Expose
    private Long normalizedScore;
    @SerializedName("PredictionText")
    @Expose
    private String predictionText;
    /**
     * The text and its resource key arrive side by side, and this class does not choose between
     * them.
     */
    @SerializedName("PredictionTextResourceKey")
    @Expose
    private String predictionTextResourceKey;
    @SerializedName("Score")
    @Expose
    private Long score;

    public ArrayList<AuspiciousTime> getAuspiciousTimes() {
        return auspiciousTimes;
    }

    public void setAuspiciousTimes(ArrayList<AuspiciousTime> auspiciousTimes) {
        this.auspiciousTimes = auspiciousTimes;
    }

    public Long getCategory() {
        return category;
    }

    public void setCategory(Long category) {
        this.category = category;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String imagePath) {
        this.ImagePath = imagePath;
    }


    public Long getNormalizedScore() {
        return normalizedScore;
    }

    public void setNormalizedScore(Long normalizedScore) {
        this.normalizedScore = normalizedScore;
    }

    public String getPredictionText() {
        return predictionText;
    }

    public void setPredictionText(String predictionText) {
        this.predictionText = predictionText;
    }

    public String getPredictionTextResourceKey() {
        return predictionTextResourceKey;
    }

    public void setPredictionTextResourceKey(String predictionTextResourceKey) {
        this.predictionTextResourceKey = predictionTextResourceKey;
    }

    public Long getScore() {
        return score;
    }

    public void setScore(Long score) {
        this.score = score;
    }


}
