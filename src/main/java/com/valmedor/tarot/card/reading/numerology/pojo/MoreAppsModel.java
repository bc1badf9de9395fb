/*
 * Holds a title, an image string and a rating. The setters replace null with "" or 0 so the
 * getters never return null.
 */
package com.valmedor.tarot.card.reading.numerology.pojo;

public final class MoreAppsModel {

    public MoreAppsModel(String img, Integer rating, String title) {
    }

    /**
     * Fields start as empty strings, and setImg and setTitle turn null into "".
     */
    private String title = "";
    private String img = "";

    public final String getImg() {
        return this.img;
    }

    private int rating;

    /**
     * Boxes the primitive rating, so it returns 0 rather than null when no rating was set.
     */
    public final Integer getRating() {
        return this.rating;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setImg(String value) {
        this.img = value == null ? "" : value;
    }

    public final void setRating(Integer value) {
        this.rating = value != null ? value : 0;
    }

    public final void setTitle(String value) {
        this.title = value == null ? "" : value;
    }
}
