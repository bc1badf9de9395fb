/*
 * Receives a run response from Gson, mapping the lowercase keys ans, id and thrid onto fields of
 * the same names. Boxed id stays null when the key is missing.
 */
package com.valmedor.tarot.card.reading.numerology.askjennifer.RequestModel.ExecuteRunModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExecuteRunResult {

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
