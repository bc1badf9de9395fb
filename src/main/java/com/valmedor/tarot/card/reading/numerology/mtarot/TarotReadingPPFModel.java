/*
 * Holds one card's text for a past, present and future reading next to the card name, with a
 * no-argument constructor and plain accessors. @Keep stops code shrinkers from removing or
 * renaming the class and its members, so code that finds them by name still works.
 */
package com.valmedor.tarot.card.reading.numerology.mtarot;

import androidx.annotation.Keep;

@Keep
public class TarotReadingPPFModel {
    private String Card;
    private String Future;
    private String Past;
    private String Present;

    public TarotReadingPPFModel() {
    }

    public String getCard() {
        return this.Card;
    }

    public String getFuture() {
        return this.Future;
    }

    public String getPast() {
        return this.Past;
    }

    public String getPresent() {
        return this.Present;
    }

    public void setCard(String str) {
        this.Card = str;
    }

    public void setFuture(String str) {
        this.Future = str;
    }

    public void setPast(String str) {
        this.Past = str;
    }

    public void setPresent(String str) {
        this.Present = str;
    }
}
