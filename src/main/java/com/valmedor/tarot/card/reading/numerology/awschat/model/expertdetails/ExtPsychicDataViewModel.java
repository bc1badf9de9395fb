/*
 * Holds the extra profile data of one psychic as read from JSON: a list of category ids,
 * experience text, an id, and long and short descriptions.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.expertdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import base.BaseModel;

public class ExtPsychicDataViewModel extends BaseModel {

    /**
     * Set to null explicitly, so when the CategoryIds key is missing the getter returns null, not
     * an empty list.
     */
    @SerializedName("CategoryIds")
    @Expose
    private ArrayList<Integer> categoryIds = null;
    @SerializedName("Experience")
    @Expose
    private String experience;
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("LongDesc")
    @Expose
    private String longDesc;
    /**
     * Typed as Object, so Gson stores whatever JSON value arrives: a string as String, a number as
     * Double and an object as a Map, and callers must check the type before casting.
     */
    @SerializedName("ShortDesc")
    @Expose
    private Object shortDesc;

    public ArrayList<Integer> getCategoryIds() {
        return categoryIds;
    }

    public String getExperience() {
        return experience;
    }

    public Integer getId() {
        return id;
    }

    public String getLongDesc() {
        return longDesc;
    }

    public Object getShortDesc() {
        return shortDesc;
    }

    public void setCategoryIds(ArrayList<Integer> categoryIds) {
        this.categoryIds = categoryIds;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLongDesc(String longDesc) {
        this.longDesc = longDesc;
    }

    public void setShortDesc(Object shortDesc) {
        this.shortDesc = shortDesc;
    }
}
