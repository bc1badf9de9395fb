/*
 * Gson model with three string fields, content, contentType and topic, mapped to lowercase JSON
 * keys.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AwsMainModel {

    @Expose
    @SerializedName("content")
    private String content;

    @Expose
    @SerializedName("contentType")
    private String contentType;

    @Expose
    @SerializedName("topic")
    private String topic;

    public String getContent() {
        return this.content;
    }

    public String getContentType() {
        return this.contentType;
    }

    public String getTopic() {
        return this.topic;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }
}
