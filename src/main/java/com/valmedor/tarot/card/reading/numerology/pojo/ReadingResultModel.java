/*
 * Maps the JSON keys "Id" and "ReadingResult" onto an int and a String.
 */
package com.valmedor.tarot.card.reading.numerology.pojo;

import com.google.gson.annotations.SerializedName;

public class ReadingResultModel {
    @SerializedName("Id")
    private int id;

    @SerializedName("ReadingResult")
    private String readingResult;

    public int getId() {
        return this.id;
    }

    public String getReadingResult() {
        return this.readingResult;
    }

    public void setId(int Id) {
        this.id = Id;
    }

    public void setReadingResult(String ReadingResult) {
        this.readingResult = ReadingResult;
    }

}
