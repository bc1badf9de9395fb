/*
 * Gson model of the answer returned after a chat question is inserted. It holds the answer text,
 * an id and a thrid value, each marked @Expose.
 */
package com.valmedor.tarot.card.reading.numerology.askjennifer.AIAgent.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InsertAIChatQuestionResult {

    @Expose
    @SerializedName("ans")
    private String ans;

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("thrid")
    private String thrid;

    public String getAns() {
        return ans;
    }

    public Integer getId() {
        return id;
    }

    public String getThrid() {
        return thrid;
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
