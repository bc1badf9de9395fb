/*
 * Maps a JSON object with keys "1" and "2" onto two string fields; Java names cannot begin with a
 * digit, so the fields are called _1 and _2 and @SerializedName binds them to those keys.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.expert_category_language;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Locale{
    @SerializedName("1")
    @Expose
    private String _1;
    @SerializedName("2")
    @Expose
    private String _2;

    public String get_1() {
        return _1;
    }

    public String get_2() {
        return _2;
    }

    public void set_1(String _1) {
        this._1 = _1;
    }

    public void set_2(String _2) {
        this._2 = _2;
    }

}
