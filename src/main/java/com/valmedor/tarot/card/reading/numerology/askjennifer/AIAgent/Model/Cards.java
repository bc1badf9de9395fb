/*
 * Gson model of one card, holding an id and a title read from and written to the JSON keys "Id"
 * and "ttl".
 */
package com.valmedor.tarot.card.reading.numerology.askjennifer.AIAgent.Model;

import com.google.gson.annotations.SerializedName;

public class Cards {

    @SerializedName("Id")
    private int id;

    @SerializedName("ttl")
    private String ttl;

    public Cards(int id, String title) {
        this.id = id;
        this.ttl = title;
    }

    public int getId() {
        return this.id;
    }

    /**
     * Returns the ttl field, the value stored under the JSON key "ttl".
     */
    public String getTitle() {
        return this.ttl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String ttl) {
        this.ttl = ttl;
    }

}
