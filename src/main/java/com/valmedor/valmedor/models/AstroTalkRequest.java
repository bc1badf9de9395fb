/*
 * Builds a Gson request body holding a name, an email, a date and time down to the second, a
 * location given as coordinates and GeoId, and boolean flags choosing reports. Every field is
 * private and has no accessor, so the constructor is the only place values are set. The JSON keys
 * come from the annotation strings: renaming a Java field leaves the wire format unchanged, but
 * editing an annotation string changes it.
 */
package com.valmedor.valmedor.models;

import com.google.gson.annotations.SerializedName;

public class AstroTalkRequest {
    @SerializedName("Email")
    private String email;
    @SerializedName("Minute")
    private int minute;
    @SerializedName("Latitude")
    private double latitude;
    @SerializedName("StarPredictionReportRequied")
    private boolean starPredictionReportRequied;
    @SerializedName("Day")
    private int day;
    @SerializedName("Year")
    private int year;
    @SerializedName("LoveLifeReportRequied")
    private boolean loveLifeReportRequied;
    @SerializedName("Second")
    private int second;
    @SerializedName("GeoId")
    private int geoId;
    @SerializedName("Longitude")
    private double longitude;
    @SerializedName("Name")
    private String name;
    @SerializedName("Month")
    private int month;
    @SerializedName("Hour")
    private int hour;
    @SerializedName("IsMahaKundali")
    private boolean isMahaKundali;
    @SerializedName("VedicChartsReportRequied")
    private boolean vedicChartsReportRequied;

    /**
     * Parameters follow neither field nor JSON order, since hour comes second and day last. For
     * example, new AstroTalkRequest(email, 14, true, lat, lon, name, 3, 1990, 30, 0, geo, false,
     * true, false, 21) sets hour 14, month 3, year 1990 and day 21. Swapping same-typed ints still
     * compiles.
     */
    public AstroTalkRequest(String email,
                            int hour,
                            boolean vedicChartsReportRequied,
                            double latitude,
                            double longitude,
                            String name,
                            int month,
                            int year,
                            int minute,
                            int second,
                            int geoId,
                            boolean loveLifeReportRequied,
                            boolean starPredictionReportRequied,
                            boolean isMahaKundali,
                            int day) {
        this.email = email;
        this.hour = hour;
        this.vedicChartsReportRequied = vedicChartsReportRequied;
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
        this.month = month;
        this.year = year;
        this.minute = minute;
        this.second = second;
        this.geoId = geoId;
        this.loveLifeReportRequied = loveLifeReportRequied;
        this.starPredictionReportRequied = starPredictionReportRequied;
        this.isMahaKundali = isMahaKundali;
        this.day = day;
    }
}
