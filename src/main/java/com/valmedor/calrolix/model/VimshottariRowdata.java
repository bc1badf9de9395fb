/*
 * A date string and a planet string, fixed in the constructor, used as the cells of the VD and YD
 * tables.
 */
package com.valmedor.calrolix.model;

public class VimshottariRowdata {
    private String date;
    private String planet;

    public VimshottariRowdata(String date, String planet) {
        this.date = date;
        this.planet = planet;
    }

    public final String getDate() {
        return date;
    }

    public final String getPlanet() {
        return planet;
    }
}
