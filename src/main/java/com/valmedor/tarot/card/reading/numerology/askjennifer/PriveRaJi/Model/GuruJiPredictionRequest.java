/*
 * Request body describing one person: a name, birth location, marital status and a nested
 * BirthDetails object holding date, time, place id, coordinates and gender. Gson writes the keys
 * from @SerializedName, including the ones that contain spaces, and the Java field names play no
 * part in the output. No value is checked, so day, month, hour or coordinates go out exactly as
 * the caller passes them.
 */
package com.valmedor.tarot.card.reading.numerology.askjennifer.PriveRaJi.Model;

import com.google.gson.annotations.SerializedName;

public class GuruJiPredictionRequest {
    @SerializedName("BirthDetails")
    private BirthDetails birthDetails;

    /**
     * The key contains a space, as does "Marital Status" below; JSON allows this, and the exact
     * string, case and space included, is what gets sent.
     */
    @SerializedName("Birth Location")
    private String birth_location;

    @SerializedName("Marital Status")
    private String marital_status;

    /**
     * The empty-string default is overwritten by the constructor's name argument, so passing null
     * leaves Name null.
     */
    @SerializedName("Name")
    private String Name= "";

    /**
     * Being static, a BirthDetails can be created without an outer request and then passed to the
     * constructor below.
     */
    public static class BirthDetails {

        @SerializedName("Day")
        private int Day;

        @SerializedName("Month")
        private int Month;

        @SerializedName("Year")
        private int Year;
        @SerializedName("Hour")
        private int Hour;

        @SerializedName("Minute")
        private int Minute;

        @SerializedName("Second")
        private int Second;

        @SerializedName("GeoId")
        private int GeoId;

        /**
         * Latitude and Longitude are boxed Doubles, so they may be null, unlike the int fields,
         * which always hold a number.
         */
        @SerializedName("Latitude")
        private Double Latitude;

        @SerializedName("Longitude")
        private Double Longitude;

        @SerializedName("Gender")
        private String Gender;

        /**
         * Arguments are positional: day, month, year, then hour, minute, second, then geo id,
         * latitude, longitude and gender. Swapping day and month still compiles, since both are
         * int.
         */
        public BirthDetails(int day, int month, int year, int hour, int minute, int second, int geoId, Double latitude, Double longitude, String gender) {
            Day = day;
            Month = month;
            Year = year;
            Hour = hour;
            Minute = minute;
            Second = second;
            GeoId = geoId;
            Latitude = latitude;
            Longitude = longitude;
            Gender = gender;
        }

        public int getDay() {
            return Day;
        }

        public String getGender() {
            return Gender;
        }

        public int getGeoId() {
            return GeoId;
        }

        public int getHour() {
            return Hour;
        }

        public Double getLatitude() {
            return Latitude;
        }

        public Double getLongitude() {
            return Longitude;
        }

        public int getMinute() {
            return Minute;
        }

        public int getMonth() {
            return Month;
        }

        public int getSecond() {
            return Second;
        }

        public int getYear() {
            return Year;
        }

        public void setDay(int day) {
            Day = day;
        }

        public void setGender(String gen) {
            Gender = gen;
        }

        public void setGeoId(int geoId) {
            GeoId = geoId;
        }

        public void setHour(int hr) {
            Hour = hr;
        }

        public void setLatitude(Double lat) {
            Latitude = lat;
        }

        public void setLongitude(Double long_i) {
            Longitude = long_i;
        }

        public void setMinute(int min) {
            Minute = min;
        }

        public void setMonth(int month) {
            Month = month;
        }

        public void setSecond(int sc) {
            Second = sc;
        }

        public void setYear(int year) {
            Year = year;
        }
    }
    /**
     * Argument order is name, birth location, birth details, then marital status, which differs
     * from the field order above.
     */
    public GuruJiPredictionRequest(String name, String birthLocation, BirthDetails birthDetails,String maritalStatus){

        this.Name = name;
        this.birth_location = birthLocation;
        this.birthDetails = birthDetails;
        this.marital_status = maritalStatus;
    }
    public BirthDetails getBirthDetails() {
        return birthDetails;
    }

    public String getBirth_location() {
        return birth_location;
    }

    public String getMarital_status() {
        return marital_status;
    }

    public String getName() {
        return Name;
    }

    public void setBirthDetails(BirthDetails birthDetails){
        this.birthDetails = birthDetails;
    }

    public void setBirth_location(String birth_location) {
        this.birth_location = birth_location;
    }

    public void setMarital_status(String marital_status) {
        this.marital_status = marital_status;
    }

    public void setName(String name) {
        this.Name = name;
    }
}
