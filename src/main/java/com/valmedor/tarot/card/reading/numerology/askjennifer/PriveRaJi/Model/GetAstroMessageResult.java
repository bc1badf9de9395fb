/*
 * Gson model with keys "ans", "id" and "thrid". Because id is a boxed Integer, a missing or null
 * id stays null, and assigning it to an int throws a NullPointerException.
 */
package com.valmedor.tarot.card.reading.numerology.askjennifer.PriveRaJi.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAstroMessageResult {

    @SerializedName("ans")
    @Expose
    private String ans;

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("thrid")
    @Expose
    private String thrid;

    public String getAns() {
        return this.ans;
    }

    public Integer getId() {
        return this.id;
    }

    public String getThrid() {
        return this.thrid;
    }

    public void setAns(String ans) {
        this.ans = ans;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setThrid(String thrid) {
        this.thrid = thrid;
    }
}
