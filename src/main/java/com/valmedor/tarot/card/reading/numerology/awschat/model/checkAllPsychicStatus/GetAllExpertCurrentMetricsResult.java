/*
 * Same AEC, EC, ISEX and RV keys as the chat-summary result, except that RV is read as a JSON
 * array into a list of Rv.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.checkAllPsychicStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAllExpertCurrentMetricsResult {

        /**
         * A missing AEC yields 0 from the primitive, while absent EC or ISEX stay null, so
         * unboxing those without a null check throws.
         */
        @SerializedName("AEC")
        @Expose
        private int AEC;
        @SerializedName("EC")
        @Expose
        private Integer ec;
        @SerializedName("ISEX")
        @Expose
        private Boolean isex;
        /**
         * Null if RV is absent or JSON null, an empty list for an empty array; the getter hands
         * back this same list, not a copy.
         */
        @SerializedName("RV")
        @Expose
        private List<Rv> rv;

        public int getAEC() {
            return AEC;
        }

        public Integer getEc() {
            return ec;
        }

        public Boolean getIsex() {
            return isex;
        }

        public List<Rv> getRv() {
            return rv;
        }

        public void setAEC(int AEC) {
            this.AEC = AEC;
        }

        public void setEc(Integer ec) {
            this.ec = ec;
        }

        public void setIsex(Boolean isex) {
            this.isex = isex;
        }

        public void setRv(List<Rv> rv) {
            this.rv = rv;
        }

}
