package com.valmedor.valmedor.pojo.personaliz;

import com.google.gson.annotations.SerializedName;

/**
 * One time window inside a prediction Value.
 */
public class AuspiciousTime {
    /**
     * Gets end time.
     *
     * @return the end time
     */
    public final long getEndTime() {
        // Returns 0 when EndTime was absent, because the field is a primitive long. The same holds
        // for StartTime.
        return this.endTime;
    }

    /**
     * Gets Start time.
     *
     * @return the Start time
     */
    public final long getStartTime() {
        return this.startTime;
    }

    /**
     * The End time.
     */
    @SerializedName("EndTime")
    private long endTime;


    /**
     * The Start time.
     */
    @SerializedName("StartTime")
    private long startTime;
}
