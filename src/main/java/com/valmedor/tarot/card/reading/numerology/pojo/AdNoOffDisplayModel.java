/*
 * Gson model that reads eight integer JSON keys into boxed Integer fields. Each field has a plain
 * getter and setter, and the class does nothing beyond storing the values.
 */
package com.valmedor.tarot.card.reading.numerology.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdNoOffDisplayModel {
    @SerializedName("astro_ad_show")
    @Expose
    private Integer astroAdShow;
    @SerializedName("birth_tarot")
    @Expose
    private Integer birthTarot;
    @SerializedName("card_dis")
    @Expose
    private Integer cardDis;
    @SerializedName("daily_tarot")
    @Expose
    private Integer dailyTarot;
    @SerializedName("love_tarot")
    @Expose
    private Integer loveTarot;
    @SerializedName("numero_ad_show")
    @Expose
    private Integer numeroAdShow;
    /**
     * astro_ad_show, numero_ad_show and tarot_ad_show use the same JSON names as
     * HomeAdDisplayModel. Gson ignores keys a class does not map, so one JSON object can be parsed
     * into either class.
     */
    @SerializedName("tarot_ad_show")
    @Expose
    private Integer tarotAdShow;
    @SerializedName("yes_no_tarot")
    @Expose
    private Integer yesNoTarot;

    /**
     * Getters return the boxed value as stored, so each returns null when its key was absent. A
     * comparison such as getAstroAdShow() == 1 auto-unboxes and throws NullPointerException in
     * that case.
     */
    public Integer getAstroAdShow() {
        return astroAdShow;
    }

    public Integer getBirthTarot() {
        return birthTarot;
    }

    public Integer getCardDis() {
        return cardDis;
    }

    public Integer getDailyTarot() {
        return dailyTarot;
    }

    public Integer getLoveTarot() {
        return loveTarot;
    }

    public Integer getNumeroAdShow() {
        return numeroAdShow;
    }

    public Integer getTarotAdShow() {
        return tarotAdShow;
    }

    public Integer getYesNoTarot() {
        return yesNoTarot;
    }

    public void setAstroAdShow(Integer astroAdShow) {
        this.astroAdShow = astroAdShow;
    }

    public void setBirthTarot(Integer birthTarot) {
        this.birthTarot = birthTarot;
    }

    public void setCardDis(Integer cardDis) {
        this.cardDis = cardDis;
    }

    public void setDailyTarot(Integer dailyTarot) {
        this.dailyTarot = dailyTarot;
    }

    public void setLoveTarot(Integer loveTarot) {
        this.loveTarot = loveTarot;
    }

    public void setNumeroAdShow(Integer numeroAdShow) {
        this.numeroAdShow = numeroAdShow;
    }

    public void setTarotAdShow(Integer tarotAdShow) {
        this.tarotAdShow = tarotAdShow;
    }

    public void setYesNoTarot(Integer yesNoTarot) {
        this.yesNoTarot = yesNoTarot;
    }

}
