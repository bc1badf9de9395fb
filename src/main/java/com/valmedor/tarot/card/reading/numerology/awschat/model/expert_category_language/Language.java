/*
 * Holds one entry of the Languages list, with Id, Lang and a locale map that Gson fills from a
 * JSON object of string keys to string values, plus a selection flag that starts true.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.expert_category_language;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class Language {


    @SerializedName("Id")
    @Expose
    private int id;
    @SerializedName("Lang")
    @Expose
    private String lang;
    /**
     * The field is public and getLocale returns this same map, so any change a caller makes to it
     * shows up in the entry.
     */
    @SerializedName("locale")
    @Expose
    public HashMap<String, String> locale;
    private boolean isSelected = true;

    public int getId() {
        return id;
    }

    public String getLang() {
        return lang;
    }

    public HashMap<String, String> getLocale() {
        return locale;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setLocale(HashMap<String, String> locale) {
        this.locale = locale;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
