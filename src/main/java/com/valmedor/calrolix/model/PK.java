/*
 * Mutable holder for panchang values. It has getters and setters for the month, karan, Shaka
 * samvat, tithi and yoga names and for four rise and set times stored as doubles.
 * GetCalrolixResult.getPanchang creates one empty PK on first use and returns that same PK
 * afterwards, so values set through it are seen by every later reader. A name read before its
 * setter has run is null, and a time is 0.0.
 */
package com.valmedor.calrolix.model;

public class PK {


    public final String getAmantaMonthName() {
        return amantaMonthName;
    }

    public final String getFirstKaranName() {
        return firstKaranName;
    }

    public final double getHinduMoonRise() {
        return hinduMoonRise;
    }

    public final double getHinduMoonSet() {
        return hinduMoonSet;
    }

    public final double getHinduSunRise() {
        return hinduSunRise;
    }

    public final double getHinduSunSet() {
        return hinduSunSet;
    }

    public final String getSecondKaranName() {
        return secondKaranName;
    }

    public final String getShakaSamvatName() {
        return shakaSamvatName;
    }

    public final String getTithiName() {
        return tithiName;
    }

    public final String getYogaName() {
        return yogaName;
    }

    /**
     * Reports true for a fresh PK, because the field starts as true. Only setDataSet(false)
     * changes it.
     */
    public final boolean isDataSet() {
        return isDataSet;
    }

    public final void setAmantaMonthName(String amantaMonthName) {
        this.amantaMonthName = amantaMonthName;
    }

    public final void setDataSet(boolean dataSet) {
        isDataSet = dataSet;
    }

    public final void setFirstKaranName(String firstKaranName) {
        this.firstKaranName = firstKaranName;
    }

    public final void setHinduMoonRise(double hinduMoonRise) {
        this.hinduMoonRise = hinduMoonRise;
    }

    public final void setHinduMoonSet(double hinduMoonSet) {
        this.hinduMoonSet = hinduMoonSet;
    }

    public final void setHinduSunRise(double hinduSunRise) {
        this.hinduSunRise = hinduSunRise;
    }

    public final void setHinduSunSet(double hinduSunSet) {
        this.hinduSunSet = hinduSunSet;
    }

    public final void setSecondKaranName(String secondKaranName) {
        this.secondKaranName = secondKaranName;
    }

    public final void setShakaSamvatName(String shakaSamvatName) {
        this.shakaSamvatName = shakaSamvatName;
    }

    public final void setTithiName(String tithiName) {
        this.tithiName = tithiName;
    }

    public final void setYogaName(String yogaName) {
        this.yogaName = yogaName;
    }

    /**
     * These counters and the other names without accessors keep their defaults, since nothing in
     * this class assigns them.
     */
    private int firstKaran,secondKaran,shakaSamvat,sunSign,moonSign,tithi,nakshtra;
    private String firstKaranName,shakaSamvatName,secondKaranName,amantaMonthName,moonSignName,nakshtraName,tithiName;
    private double hinduSunRise,hinduSunSet,hinduMoonRise,hinduMoonSet;
    private int skippedTithi,skippedNakshtra,skippedYoga,dayOfWeek,skippedKaran,amantaMonth,purnimantaMonth,yoga,hinduDay,shakaSamvatYear;
    private long gregDate;
    private String yogaName,sunSignName,purnimantaMonthName;
    /**
     * Starts true, so a newly created empty PK still reports its data as set.
     */
    private boolean isDataSet=true;
    private Object skippedKaranName;
    private Object skippedTithiName;
    private Object skippedNakshtraName;
    private Object skippedYogaName;
    private String paksha;
    private float tithiEndsOn;
    /**
     * Assigns nothing. Every field keeps its initial value until a setter runs.
     */
    public PK() {

    }

}
