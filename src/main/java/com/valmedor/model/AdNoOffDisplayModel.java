/*
 * Holds ad and display settings that Gson maps from the JSON keys named in the annotations,
 * exposed only through read-only getters. Every field is a boxed Integer, so a key absent from the
 * JSON leaves null rather than 0, and callers must null-check before unboxing.
 */
package com.valmedor.model;

import com.google.gson.annotations.SerializedName;

public class AdNoOffDisplayModel {

    @SerializedName("astro_ad_show")
    private Integer astroAdShow;

    @SerializedName("card_dis")
    private Integer cardDis;

    @SerializedName("numero_ad_show")
    private Integer numeroAdShow;

    @SerializedName("tarot_ad_show")
    private Integer tarotAdShow;

    @SerializedName("love_tarot")
    private Integer loveTarot;

    @SerializedName("yes_no_tarot")
    private Integer yesNoTarot;

    @SerializedName("daily_tarot")
    private Integer dailyTarot;

    @SerializedName("birth_tarot")
    private Integer birthTarot;

    @SerializedName("banner_ad_show")
    private Integer bannerAdShow;

    @SerializedName("chat_ad_show")
    private Integer chatAdShow;

    /**
     * Each getter is final and returns the raw Integer, which may be null; a comparison such as ==
     * 1 auto-unboxes and throws NullPointerException on null.
     */
    public final Integer getAstroAdShow() {
        return astroAdShow;
    }

    public final Integer getCardDis() {
        return cardDis;
    }

    public final Integer getTarotAdShow() {
        return tarotAdShow;
    }

    public final Integer getNumeroAdShow() {
        return numeroAdShow;
    }

    public final Integer getLoveTarot() {
        return loveTarot;
    }

    public final Integer getYesNoTarot() {
        return yesNoTarot;
    }

    public final Integer getDailyTarot() {
        return dailyTarot;
    }

    public final Integer getBirthTarot() {
        return birthTarot;
    }

    public final Integer getBannerAdShow() {
        return bannerAdShow;
    }

    public final Integer getChatAdShow() {
        return chatAdShow;
    }
}
