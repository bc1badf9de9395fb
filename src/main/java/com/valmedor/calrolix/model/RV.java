/*
 * Public-field holder for basic chart results: chart strings, planets, coordinates, signs,
 * nakshatra and time zone.
 */
package com.valmedor.calrolix.model;

import com.valmedor.calrolix.model.calrolixResultBasicModel.Planet;

import java.util.ArrayList;

public class RV
{
    /**
     * Read by index in FetchDataClass.getCalrolix; starts empty.
     */
    public ArrayList<String> kundlis = new ArrayList<>();
    public ArrayList<Planet> planetses = new ArrayList<>();
    public int transactionId = 0;
    /**
     * Starts as null, unlike moonSign, sunSign, nakshatra and timeZoneName, which start as empty
     * strings.
     */
    public String karakamsaascendent;
    public double latitude;
    public double longitude;
    public int mangalDosha = 0;
    public String moonSign = "";
    public String sunSign = "";
    public String nakshatra = "";
    public String timeZoneName = "";
    public float timeZoneHour;
}
