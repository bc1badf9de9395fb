/*
 * Holds a two-field status record read from the JSON keys "t" and "s". s has a getter but no
 * setter, so only deserialization sets it, while t can also be overwritten through setT.
 */
package com.valmedor.tarot.card.reading.numerology.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class FirebaseExpertStatus implements Serializable {
    @SerializedName("t")
    @Expose
    private long t;
    @SerializedName("s")
    @Expose
    private int s;

    public final int getS() {
        return this.s;
    }

    public final long getT() {
        return this.t;
    }

    public final void setT(long t) {
        this.t = t;
    }
}
