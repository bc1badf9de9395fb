/*
 * Holds one transcript entry as Gson reads it: its content, display name, participant and picture
 * strings, plus a time given both as text and as a number.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.UserChatTranscriptByContactId;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TranscriptForContant {
    /**
     * The two time fields are filled independently from their own keys; nothing here derives one
     * from the other or checks that they agree.
     */
    @SerializedName("AbsoluteTime")
    @Expose
    private String absoluteTime;
    /**
     * Primitive long, so an absent or null key leaves 0, which sorts ahead of any positive
     * timestamp when entries are ordered by this value.
     */
    @SerializedName("AbsoluteTimeUnix")
    @Expose
    private long absoluteTimeUnix;
    @SerializedName("Content")
    @Expose
    private String content;
    @SerializedName("DisplayName")
    @Expose
    private String displayName;
    /**
     * Kept as the raw string from the JSON; this class enforces no set of allowed values.
     */
    @SerializedName("Participant")
    @Expose
    private String participant;
    @SerializedName("Picture")
    @Expose
    private String picture;

    public String getAbsoluteTime() {
        return absoluteTime;
    }

    public long getAbsoluteTimeUnix() {
        return absoluteTimeUnix;
    }

    public String getContent() {
        return content;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getParticipant() {
        return participant;
    }

    public String getPicture() {
        return picture;
    }

    public void setAbsoluteTime(String absoluteTime) {
        this.absoluteTime = absoluteTime;
    }

    public void setAbsoluteTimeUnix(long absoluteTimeUnix) {
        this.absoluteTimeUnix = absoluteTimeUnix;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setParticipant(String participant) {
        this.participant = participant;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

}
