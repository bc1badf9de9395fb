package com.valmedor.tarot.card.reading.numerology.mtarot;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class TarotReadingYYYModel {
    private String Card;
    private String You;
    @Expose
    @SerializedName("Your Path")
    private String Your_Path;
    @Expose
    @SerializedName("Your Potential")
    private String Your_Potential;

    public void setCard(String str) {
        this.Card = str;
    }

    public void setYou(String str) {
        this.You = str;
    }

    public void setYour_Path(String str) {
        this.Your_Path = str;
    }

    public void setYour_Potential(String str) {
        this.Your_Potential = str;
    }

    public String getCard() {
        return this.Card;
    }

    public String getYou() {
        return this.You;
    }

    public String getYour_Path() {
        return this.Your_Path;
    }

    public String getYour_Potential() {
        return this.Your_Potential;
    }
}
