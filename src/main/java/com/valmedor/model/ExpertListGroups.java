/*
 * Holds the expert-list configuration that Gson maps from JSON keys, grouped into filter lists,
 * recommended, time-wise and busy lists, priority rules and settings. Several range settings
 * arrive as "start-end" strings; parseAllRanges, called on a deserialized instance, turns each
 * into integer start and end index fields, using parseInjectRange for inject elements and the same
 * steps inline for price ranges. Until that call the index fields hold whatever the JSON or the
 * field defaults gave them, so code reading them depends on the call having run.
 */
package com.valmedor.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ExpertListGroups {
    @SerializedName("ver")
    public int ver;

    /**
     * These lists and the nested objects below have no initializer, so they stay null when their
     * key is absent from the JSON.
     */
    @SerializedName("groups")
    public ArrayList<ExpertGroupFilters> groups;

    @SerializedName("pgroups")
    public ArrayList<ExpertGroupFilters> pgroups;

    @SerializedName("lpgroups")
    public ArrayList<ExpertGroupFilters> lpGroup;

    @SerializedName("vgroups")
    public ArrayList<ExpertGroupFilters> vgroups;

    @SerializedName("rastro")
    public RecommendedAstrologerList recommendedAstrologerList;

    @SerializedName("timewise")
    public TimeWiseList timeWiseList;

    @SerializedName("bsyl")
    public BusyAstrologerList busyAstrologerList;

    @SerializedName("priority")
    public ArrayList<PriorityFilters> priority;

    @SerializedName("settings")
    public Settings settings;

    /**
     * Every int and double field starts at -1, and because the class has an implicit no-arg
     * constructor Gson runs these initializers, so a key missing from the JSON reads as -1 rather
     * than 0.
     */
    public static class ExpertGroupFilters {
        @SerializedName("hsd")
        public int hsd = -1;

        @SerializedName("frnk")
        public int frnk = -1;

        @SerializedName("lprnk")
        public int lprnk = -1;

        @SerializedName("fme")
        public int fme = -1;

        @SerializedName("inh")
        public int inh = -1;

        @SerializedName("top")
        public int top = -1;

        @SerializedName("tot")
        public int tot = -1;

        @SerializedName("badge") // badge
        public int badge = -1;

        @SerializedName("pri")
        public int pri = -1;

        @SerializedName("rnk")
        public int rnk = -1;

        @SerializedName("srt")
        public int srt = -1;

        @SerializedName("sfe")
        public int sfe = -1;

        @SerializedName("mip")
        public double mip = -1;

        @SerializedName("mxp")
        public double mxp = -1;

        @SerializedName("hlp")
        public int hlp = -1;

        @SerializedName("sfl")
        public int sfl = -1;

        @SerializedName("rst")
        public int rst = -1;

        @SerializedName("ren")
        public int ren = -1;

        @SerializedName("cst")
        public int cst = -1;

        @SerializedName("mwt")
        public int mwt = -1;

        @SerializedName("hhe")
        public int hhe = -1;

        /**
         * Both string lists start empty rather than null, but an explicit JSON null for the key
         * replaces them with null.
         */
        @SerializedName("tmr")
        public ArrayList<String> arrTmr = new ArrayList<>();

        @SerializedName("src")
        public ArrayList<String> arrSrc = new ArrayList<>(); //source
    }

    public static class RecommendedAstrologerList {
        @SerializedName("fxshfl")
        public int shuffle;

        @SerializedName("rgroups")
        public ArrayList<ExpertGroupFilters> recommendedPsychicGroups;

        @SerializedName("rngshfl")
        public ArrayList<String> rangeShuffle;

        @SerializedName("tot")
        public int total;
    }

    public static class TimeWiseList {
        @SerializedName("tgroups")
        public ArrayList<ExpertGroupFilters> groups;
    }

    public static class BusyAstrologerList {
        @SerializedName("lst")
        public ArrayList<ExpertGroupFilters> busyPsychicGroups;
    }

    /**
     * Unlike the filter groups, a missing key here leaves fac at 1 and the counters at 0.
     */
    public static class PriorityFilters {
        @SerializedName("eids")
        public ArrayList<Integer> eids;

        @SerializedName("fac")
        public double fac = 1;

        @SerializedName("shf")
        public int shf = 0;

        @SerializedName("rsf")
        public int rsf = 0;

        @SerializedName("tot")
        public int tot = 0;
    }

    /**
     * group and rest are single elements and eids is a list; parseAllRanges runs parseInjectRange
     * on each of them.
     */
    public static class Inject {

        @SerializedName("group")
        public InjectElement group;

        @SerializedName("rest")
        public InjectElement rest;

        @SerializedName("eids")
        public ArrayList<InjectElement> eids;

        public static class InjectElement {
            /**
             * parseInjectRange first sets both index fields to -1, so values sent under these JSON
             * keys do not survive parseAllRanges.
             */
            @SerializedName("indexStartInject")
            public int indexStartInject;

            @SerializedName("indexEndInject")
            public int indexEndInject;

            @SerializedName("eid")
            public int eid;

            @SerializedName("off")
            public int off;

            @SerializedName("bsy")
            public int bsy;

            @SerializedName("rng") // e.g. 4-5
            public String rng;
        }
    }

    /**
     * These indexes default to 0 and parseAllRanges does not change them.
     */
    public static class ExpInject {
        @SerializedName("eid")
        public ArrayList<Integer> eid;

        @SerializedName("rng") // e.g. 4-5
        public String rng;

        @SerializedName("indexStartInject")
        public int indexStartInject = 0;

        @SerializedName("indexEndInject")
        public int indexEndInject = 0;
    }

    public static class Settings {
        @SerializedName("tuck_free_exp")
        public int tuck_free_exp;

        @SerializedName("shf")
        public ArrayList<String> shf;

        @SerializedName("gshfl")
        public ArrayList<String> gshfl;

        @SerializedName("blshufflepriority")
        public int blshufflepriority;

        @SerializedName("groupsort") // group sort range
        public String groupsort;

        /**
         * Filled from groupsort by parseAllRanges, which replaces any value sent under this key.
         */
        @SerializedName("indexStartGSort") // group sort start
        public int indexStartGSort;

        @SerializedName("indexEndGSort") // group sort end
        public int indexEndGSort;

        @SerializedName("inject") // Inject elements
        public Inject inject;

        @SerializedName("lsinj")
        public int lastSessionInjectCount = 0;

        @SerializedName("ein")
        public ExpInject ein;

        @SerializedName("showfreeoffer")
        public int showFreeOffer;

        @SerializedName("freebatchcount")
        public int freebatchcount;

        @SerializedName("lpobatchcount")
        public int lpobatchcount;

        @SerializedName("blrntmpricechange")
        public int blrntmpricechange;

        @SerializedName("blrntmpricefilter")
        public int blrntmpricefilter;

        @SerializedName("rntmpricethreshold")
        public double rntmpricethreshold;

        @SerializedName("rntmpricevariance")
        public double rntmpricevariance;

        @SerializedName("rntmpricerange")
        public ArrayList<PriceChangeElement> rntmpricerange;

        public static class PriceChangeElement {
            @SerializedName("rng") // e.g. 4-5
            public String rng;

            @SerializedName("fac")
            public float fac; //float number

            @SerializedName("indexStartInject")
            public int indexStartInject;

            @SerializedName("indexEndInject")
            public int indexEndInject;
        }
    } //Setting

    /**
     * Parses the element's "start-end" range into its start and end indexes; both stay -1 when no range is given.
     */
    public static void parseInjectRange(Inject.InjectElement objElement) {
        // Resetting first means a missing, blank or single-number range leaves -1 on both ends,
        // even if the element held earlier values.
        objElement.indexStartInject = -1;
        objElement.indexEndInject = -1;

        if (objElement.rng != null && !objElement.rng.trim().isEmpty()) {
            // For "4-5" the split gives "4" and "5", so start is 4 and end 5; " 4 - 5 " works too
            // because each part is trimmed; "4" gives one part and keeps -1; "4-5-6" uses only 4
            // and 5; a non-numeric part makes Integer.valueOf throw NumberFormatException.
            String[] strInjectIndexes = objElement.rng.split("-");
            if (strInjectIndexes.length > 1) {
                objElement.indexStartInject = Integer.valueOf(strInjectIndexes[0].trim());
                objElement.indexEndInject = Integer.valueOf(strInjectIndexes[1].trim());
            }
        }
    }

    /**
     * Must be called on a deserialized instance before any index field is read; with settings null
     * it does nothing, and each null nested part is skipped. Group sort, every inject element and
     * every price range element are reset to -1 and then filled from their strings, so calling it
     * twice gives the same result.
     */
    public final void parseAllRanges() {

        if (settings != null) {
            settings.indexStartGSort = -1;
            settings.indexEndGSort = -1;
            if (settings.groupsort != null && !settings.groupsort.trim().isEmpty()) {
                String[] strGroupSort = settings.groupsort.split("-");
                if (strGroupSort.length > 1) {
                    // For groupsort "2-8", indexStartGSort becomes 2 and indexEndGSort becomes 8.
                    settings.indexStartGSort = Integer.valueOf(strGroupSort[0].trim());
                    settings.indexEndGSort = Integer.valueOf(strGroupSort[1].trim());
                }
            }
        }

        if (settings != null) {
            if (settings.inject != null) {
                if (settings.inject.group != null) {
                    parseInjectRange(settings.inject.group);
                }
                if (settings.inject.rest != null) {
                    parseInjectRange(settings.inject.rest);
                }
                if (settings.inject.eids != null) {
                    for (Inject.InjectElement elementInject : settings.inject.eids) {
                        parseInjectRange(elementInject);
                    }
                }
            }

            if (settings.rntmpricerange != null) {
                // parseInjectRange accepts only InjectElement, so price range elements get the
                // same reset, split and trim steps inline here.
                for (Settings.PriceChangeElement objElement : settings.rntmpricerange) {
                    objElement.indexStartInject = -1;
                    objElement.indexEndInject = -1;

                    if (objElement.rng != null && !objElement.rng.trim().isEmpty()) {
                        String[] strInjectIndexes = objElement.rng.split("-");
                        if (strInjectIndexes.length > 1) {
                            objElement.indexStartInject = Integer.valueOf(strInjectIndexes[0].trim());
                            objElement.indexEndInject = Integer.valueOf(strInjectIndexes[1].trim());
                        }
                    }
                }
            }
        }
    }
}
