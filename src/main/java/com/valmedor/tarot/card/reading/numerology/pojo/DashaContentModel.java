/*
 * Gson model for one entry of the "dasha" array that DashaMainModel holds. It has five string
 * fields, bg, img, msg, title and url, and a boxed Integer id.
 */
package com.valmedor.tarot.card.reading.numerology.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashaContentModel {
    @SerializedName("bg")
    @Expose
    private String bg;
    /**
     * id is boxed, so a missing "id" key reads as null rather than 0. A caller that needs an int
     * must check for null first.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * String fields are stored exactly as received, with no trimming or validation here.
     */
    @SerializedName("url")
    @Expose
    private String url;

    public String getBg() {
        return bg;
    }

    public Integer getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getMsg() {
        return msg;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
