/*
 * Groups the Categories and Languages arrays of the configuration JSON into two lists, which Gson
 * fills with Category and Language objects. A list whose key is absent stays null rather than
 * empty, so check for null before iterating.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.expert_category_language;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MasterConfigs {

    @SerializedName("Categories")
    @Expose
    private ArrayList<Category> categories;
    @SerializedName("Languages")
    @Expose
    private ArrayList<Language> languages;

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public ArrayList<Language> getLanguages() {
        return languages;
    }

    public void setCategories(ArrayList<Category> categories) {
        this.categories = categories;
    }

    public void setLanguages(ArrayList<Language> languages) {
        this.languages = languages;
    }
}
