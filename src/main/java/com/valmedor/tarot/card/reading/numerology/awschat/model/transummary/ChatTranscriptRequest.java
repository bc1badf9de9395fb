/*
 * Holds one chat session's billing summary: contact id, start and end dates, duration, free and
 * paid minutes, amount paid, rate, currency and agent. Gson maps the fields to JSON keys through
 * their annotations, and Android's Parcelable turns the same object into a Parcel and back.
 * writeToParcel and the Parcel constructor must keep the same field order and the same null
 * markers. The CREATOR field is how Android rebuilds instances from a Parcel. Every field can also
 * be set through its setter after construction.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.transummary;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatTranscriptRequest implements Parcelable {

    @SerializedName("AbsoluteTime")
    @Expose
    private String absoluteTime;
    /**
     * Boxed, so it can be null; the Parcel code keeps a null here as null by writing a marker byte
     * before the value.
     */
    @SerializedName("AgentId")
    @Expose
    private Integer agentId;
    /**
     * Primitive, so it reads as 0.0 when the JSON has no ChargePerMinutes key, and no null marker
     * is written for it in the Parcel.
     */
    @Expose
    @SerializedName("ChargePerMinutes")
    private double chargePerMinutes;
    /**
     * When writing JSON, Gson uses the primary name, so the key carries a trailing space; when
     * reading, it accepts either "Currency " or "Currency".
     */
    @Expose
    @SerializedName(value = "Currency ", alternate = {"Currency"})
    private String currency;
    @Expose
    @SerializedName("Duration")
    private Double duration;
    @Expose
    @SerializedName("EndDate")
    private String endDate;
    @Expose
    @SerializedName("FreeMinutes")
    private Integer freeMinutes;
    @Expose
    @SerializedName("PaidAmount")
    private Double paidAmount;
    @Expose
    @SerializedName("PaidMinutes")
    private Integer paidMinutes;
    @Expose
    @SerializedName("PsychicName")
    private String psychicName;
    @Expose
    @SerializedName("ContactId")
    private String contactId;
    @Expose
    @SerializedName("StartDate")
    private String startDate;

    /**
     * Android calls createFromParcel to rebuild one instance through the Parcel constructor, and
     * calls newArray when it needs a typed array, whose slots start out null.
     */
    public final static Parcelable.Creator<ChatTranscriptRequest> CREATOR = new Parcelable.Creator<ChatTranscriptRequest>() {


        @SuppressWarnings({
                "unchecked"
        })
        public ChatTranscriptRequest createFromParcel(Parcel in) {
            return new ChatTranscriptRequest(in);
        }

        public ChatTranscriptRequest[] newArray(int size) {
            return (new ChatTranscriptRequest[size]);
        }

    };

    public ChatTranscriptRequest() {
    }

    /**
     * Sets nine fields only; chargePerMinutes stays 0.0, and paidMinutes and psychicName stay null
     * until their setters are called.
     */
    public ChatTranscriptRequest(String contactId, String startDate, String endDate, Double duration, Integer freeMinutes, Double paidAmount, Integer agentId, String currency, String absoluteTime) {
        super();
        this.contactId = contactId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.duration = duration;
        this.freeMinutes = freeMinutes;
        this.paidAmount = paidAmount;
        this.agentId = agentId;
        this.currency = currency;
        this.absoluteTime = absoluteTime;
    }


    public String getAbsoluteTime() {
        return absoluteTime;
    }

    public void setAbsoluteTime(String absoluteTime) {
        this.absoluteTime = absoluteTime;
    }

    public Integer getAgentId() {
        return agentId;
    }

    public void setAgentId(Integer agentId) {
        this.agentId = agentId;
    }

    public double getChargePerMinutes() {
        return chargePerMinutes;
    }

    public void setChargePerMinutes(double chargePerMinutes) {
        this.chargePerMinutes = chargePerMinutes;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Double getDuration() {
        return duration;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Integer getFreeMinutes() {
        return freeMinutes;
    }

    public void setFreeMinutes(Integer freeMinutes) {
        this.freeMinutes = freeMinutes;
    }

    public Double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(Double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public Integer getPaidMinutes() {
        return paidMinutes;
    }

    public void setPaidMinutes(Integer paidMinutes) {
        this.paidMinutes = paidMinutes;
    }

    public String getPsychicName() {
        return psychicName;
    }

    public void setPsychicName(String psychicName) {
        this.psychicName = psychicName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }


    /**
     * The write order here is the wire format: strings, then four flagged numbers, then two
     * strings, then a flagged int, a double and a string. The Parcel constructor reads in exactly
     * this order, so adding or moving a field means changing both methods the same way.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contactId);
        dest.writeString(startDate);
        dest.writeString(endDate);
        // Writes a presence byte before each nullable number. For example, a null duration writes
        // only 0x00, while 12.5 writes 0x01 and then 12.5. This avoids unboxing a null, which
        // would throw.
        if (duration == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeDouble(duration);
        }
        if (freeMinutes == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(freeMinutes);
        }
        if (paidAmount == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeDouble(paidAmount);
        }
        if (agentId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(agentId);
        }
        // writeString takes null directly, so these strings need no marker byte.
        dest.writeString(currency);
        dest.writeString(absoluteTime);
        if (paidMinutes == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(paidMinutes);
        }
        // No marker here, because a primitive can't be null.
        dest.writeDouble(chargePerMinutes);
        dest.writeString(psychicName);
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors writeToParcel step by step; reading a field out of order would shift every later
     * read and corrupt the values.
     */
    public ChatTranscriptRequest(Parcel in) {
        contactId = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        // A 0x00 marker means nothing follows for this field. Any other byte means the value comes
        // next, so a 0x01 followed by 30 gives freeMinutes = 30.
        if (in.readByte() == 0x00) {
            duration = null;
        } else {
            duration = in.readDouble();
        }
        if (in.readByte() == 0x00) {
            freeMinutes = null;
        } else {
            freeMinutes = in.readInt();
        }
        if (in.readByte() == 0x00) {
            paidAmount = null;
        } else {
            paidAmount = in.readDouble();
        }
        if (in.readByte() == 0x00) {
            agentId = null;
        } else {
            agentId = in.readInt();
        }
        currency = in.readString();
        absoluteTime = in.readString();
        if (in.readByte() == 0x00) {
            paidMinutes = null;
        } else {
            paidMinutes = in.readInt();
        }
        chargePerMinutes = in.readDouble();
        psychicName = in.readString();
    }

}
