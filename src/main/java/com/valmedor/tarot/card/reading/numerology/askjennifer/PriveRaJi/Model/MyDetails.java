/*
 * Wraps one GuruJiPredictionRequest under the key "MY Details". The nested MyPartnerDetails wraps
 * another under "MY Partner Details", but MyDetails holds no field of that type. So serializing a
 * MyDetails writes only "MY Details", and a partner wrapper appears in JSON only when serialized
 * itself or placed in another object.
 */
package com.valmedor.tarot.card.reading.numerology.askjennifer.PriveRaJi.Model;

import com.google.gson.annotations.SerializedName;

public class MyDetails {
    @SerializedName("MY Details")
    private GuruJiPredictionRequest myDetails;

    public static class MyPartnerDetails {
        @SerializedName("MY Partner Details")
        private GuruJiPredictionRequest myPartnerDetails;

        public  MyPartnerDetails(GuruJiPredictionRequest myPartnerDetails){
            this.myPartnerDetails = myPartnerDetails;
        }

        public GuruJiPredictionRequest getMyPartnerDetails() {
            return myPartnerDetails;
        }

        public void setMyPartnerDetails(GuruJiPredictionRequest myPartnerDetails) {
            this.myPartnerDetails = myPartnerDetails;
        }
    }

    public MyDetails(GuruJiPredictionRequest myDetails){
        this.myDetails = myDetails;
    }

    public GuruJiPredictionRequest getMyDetails() {
        return myDetails;
    }

    public void setMyDetails(GuruJiPredictionRequest myDetails) {
        this.myDetails = myDetails;
    }
}
