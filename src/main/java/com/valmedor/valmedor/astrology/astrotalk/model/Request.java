/*
 * Describes the birth data and report choices for a birth chart: date and time split into separate
 * integer fields, location as a GeoId plus latitude and longitude, a name and email, and four
 * Boolean report flags. Every field is a boxed type or String, so any left null is dropped from
 * Gson's JSON output by default rather than sent as zero or false.
 */
package com.valmedor.valmedor.astrology.astrotalk.model;

import com.google.gson.annotations.SerializedName;

public  class Request {

    @SerializedName("Day")
    private Integer Day;

    @SerializedName("Email")
    private String Email;

    @SerializedName("GeoId")
    private Integer GeoId;

    @SerializedName("Hour")
    private Integer Hour;

    @SerializedName("IsMahaKundali")
    private Boolean IsMahaKundali;

    @SerializedName("Latitude")
    private Double Latitude;

    @SerializedName("Longitude")
    private Double Longitude;

    @SerializedName("LoveLifeReportRequied")
    private Boolean LoveLifeReportRequied;

    @SerializedName("Minute")
    private Integer Minute;

    @SerializedName("Month")
    private Integer Month;

    @SerializedName("Name")
    private String Name;

    @SerializedName("Second")
    private Integer Second;

    @SerializedName("StarPredictionReportRequied")
    private Boolean StarPredictionReportRequied;

    @SerializedName("VedicChartsReportRequied")
    private Boolean VedicChartsReportRequied;

    @SerializedName("Year")
    private Integer Year;

    /**
     * The fifteen arguments follow the alphabetical order of the JSON keys rather than date order,
     * so day comes first and year last; swapping two Integer arguments still compiles.
     */
    public Request(Integer day, String email, Integer geoId, Integer hour, Boolean isMahaKundali, Double latitude, Double longitude, Boolean loveLifeReportRequied, Integer minute, Integer month, String name, Integer second, Boolean starPredictionReportRequied, Boolean vedicChartsReportRequied, Integer year) {
        Day = day;
        Email = email;
        GeoId = geoId;
        Hour = hour;
        IsMahaKundali = isMahaKundali;
        Latitude = latitude;
        Longitude = longitude;
        LoveLifeReportRequied = loveLifeReportRequied;
        Minute = minute;
        Month = month;
        Name = name;
        Second = second;
        StarPredictionReportRequied = starPredictionReportRequied;
        VedicChartsReportRequied = vedicChartsReportRequied;
        Year = year;
    }
}
