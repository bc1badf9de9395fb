/*
 * Gson model for three Integer JSON keys, astro_ad_show, numero_ad_show and tarot_ad_show, which
 * AdNoOffDisplayModel maps under the same names.
 */
package com.valmedor.tarot.card.reading.numerology.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeAdDisplayModel {
    /**
     * Boxed Integer fields stay null when a key is absent, and unboxing a getter result without a
     * null check throws NullPointerException.
     */
    @SerializedName("astro_ad_show")
    @Expose
    private Integer astroAdShow;
    @SerializedName("numero_ad_show")
    @Expose
    private Integer numeroAdShow;
    @SerializedName("tarot_ad_show")
    @Expose
    private Integer tarotAdShow;

    public Integer getAstroAdShow() {
        return astroAdShow;
    }

    public Integer getNumeroAdShow() {
        return numeroAdShow;
    }

    public Integer getTarotAdShow() {
        return tarotAdShow;
    }

    public void setAstroAdShow(Integer astroAdShow) {
        this.astroAdShow = astroAdShow;
    }

    public void setNumeroAdShow(Integer numeroAdShow) {
        this.numeroAdShow = numeroAdShow;
    }

    public void setTarotAdShow(Integer tarotAdShow) {
        this.tarotAdShow = tarotAdShow;
    }

}
