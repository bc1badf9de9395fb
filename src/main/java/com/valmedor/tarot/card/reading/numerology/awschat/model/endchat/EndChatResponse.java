/*
 * Reply to an end-chat call, read from the keys AEC, EC, EM, ISEX and RV; all five fields are
 * reference types, so any omitted key leaves null.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.endchat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EndChatResponse {

        /**
         * Integer here, unlike the int AEC in the result classes, so an absent AEC gives null, not
         * 0.
         */
        @Expose
        @SerializedName("AEC")
        private Integer aec;
        @Expose
        @SerializedName("EC")
        private Integer ec;
        /**
         * Declared as Object, so Gson picks the type from the JSON: a string becomes String, a
         * number Double, an object a Map.
         */
        @Expose
        @SerializedName("EM")
        private Object em;
        @Expose
        @SerializedName("ISEX")
        private Boolean isex;
        @Expose
        @SerializedName("RV")
        private RV rv;

        public Integer getAec() {
            return aec;
        }

        public Integer getEc() {
            return ec;
        }

        public Object getEm() {
            return em;
        }

        public Boolean getIsex() {
            return isex;
        }

        public RV getRv() {
            return rv;
        }

        public void setAec(Integer aec) {
            this.aec = aec;
        }

        public void setEc(Integer ec) {
            this.ec = ec;
        }

        public void setEm(Object em) {
            this.em = em;
        }

        public void setIsex(Boolean isex) {
            this.isex = isex;
        }

        public void setRv(RV rv) {
            this.rv = rv;
        }


}
