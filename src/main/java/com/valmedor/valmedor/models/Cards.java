/*
 * Holds an id and a title read through getters. The int argument is boxed, so getId never returns
 * null for a constructed instance.
 */
package com.valmedor.valmedor.models;

import com.google.gson.annotations.SerializedName;

public class Cards {

    @SerializedName("Id")
    private Integer id;
    @SerializedName("Title")
    private String title;

    public Cards(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }
}
