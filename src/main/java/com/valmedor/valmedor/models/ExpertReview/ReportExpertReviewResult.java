/*
 * Gson-mapped reply: the keys RV, EC, AEC and ISEX fill the fields below, which are read through
 * final getters and have no setters.
 */
package com.valmedor.valmedor.models.ExpertReview;

import com.google.gson.annotations.SerializedName;

public class ReportExpertReviewResult {

        @SerializedName("RV")
        private Boolean rv;

        @SerializedName("EC")
        private Integer ec;

        /**
         * AEC is a primitive int, so a reply without this key reads back as 0 rather than null.
         */
        @SerializedName("AEC")
        private int AEC;

        @SerializedName("ISEX")
        private Boolean isex;

        public final Boolean getRv() {
            return rv;
        }

        public final Integer getEc() {
            return ec;
        }

        public final int getAEC() {
            return AEC;
        }

    }
