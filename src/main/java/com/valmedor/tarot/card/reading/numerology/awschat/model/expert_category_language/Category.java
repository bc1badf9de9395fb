/*
 * Holds one category entry that Gson reads from JSON, filling each field from the short key named
 * in its @SerializedName. The nested Lcl object carries five strings keyed de, en, fr, ja and ru.
 * Instances arrive inside the Categories list of MasterConfigs, and the only value not taken from
 * the JSON keys is a selection flag that callers change through setSelected.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.expert_category_language;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category {

    @SerializedName("bimg")
    @Expose
    private String bimg;
    @SerializedName("bt")
    @Expose
    private String bt;
    /**
     * Primitive int fields such as culid, id and odr stay 0 when their key is missing from the
     * JSON, so a missing value cannot be told apart from a real zero.
     */
    @SerializedName("culid")
    @Expose
    private int culid;
    @SerializedName("icn")
    @Expose
    private String icn;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("lcl")
    @Expose
    private Lcl lcl;
    @SerializedName("nm")
    @Expose
    private String nm;
    @SerializedName("odr")
    @Expose
    private int odr;
    private boolean isSelected = true;

    public String getBimg() {
        return bimg;
    }

    public String getBt() {
        return bt;
    }

    public int getCulid() {
        return culid;
    }

    public String getIcn() {
        return icn;
    }

    public int getId() {
        return id;
    }

    public Lcl getLcl() {
        return lcl;
    }

    public String getNm() {
        return nm;
    }

    public int getOdr() {
        return odr;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBimg(String bimg) {
        this.bimg = bimg;
    }

    public void setBt(String bt) {
        this.bt = bt;
    }

    public void setCulid(int culid) {
        this.culid = culid;
    }

    public void setIcn(String icn) {
        this.icn = icn;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLcl(Lcl lcl) {
        this.lcl = lcl;
    }

    public void setNm(String nm) {
        this.nm = nm;
    }

    public void setOdr(int odr) {
        this.odr = odr;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * A key missing from the JSON leaves its field here null, so callers must handle a null string
     * for any of the five.
     */
    public static class Lcl {
        @SerializedName("de")
        @Expose
        private String de;
        @SerializedName("en")
        @Expose
        private String en;
        @SerializedName("fr")
        @Expose
        private String fr;
        @SerializedName("ja")
        @Expose
        private String ja;
        @SerializedName("ru")
        @Expose
        private String ru;

        public String getDe() {
            return de;
        }

        public String getEn() {
            return en;
        }

        public String getFr() {
            return fr;
        }

        public String getJa() {
            return ja;
        }

        public String getRu() {
            return ru;
        }

        public void setDe(String de) {
            this.de = de;
        }

        public void setEn(String en) {
            this.en = en;
        }

        public void setFr(String fr) {
            this.fr = fr;
        }

        public void setJa(String ja) {
            this.ja = ja;
        }

        public void setRu(String ru) {
            this.ru = ru;
        }

    }
}
