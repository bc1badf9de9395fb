/*
 * Holds one card's text for a three-part reading as Body, Mind and Spirit alongside the card name,
 * with a no-argument constructor and plain accessors. @Keep stops code shrinkers from removing or
 * renaming the class and its members, so code that finds them by name still works.
 */
package com.valmedor.tarot.card.reading.numerology.mtarot;

import androidx.annotation.Keep;

@Keep
public class TarotReadingABCModel {
    private String Body;
    private String Card;
    private String Mind;
    private String Spirit;

    public TarotReadingABCModel() {
    }

    public String getBody() {
        return this.Body;
    }

    public String getCard() {
        return this.Card;
    }

    public String getMind() {
        return this.Mind;
    }

    public String getSpirit() {
        return this.Spirit;
    }

    public void setBody(String str) {
        this.Body = str;
    }

    public void setCard(String str) {
        this.Card = str;
    }

    public void setMind(String str) {
        this.Mind = str;
    }

    public void setSpirit(String str) {
        this.Spirit = str;
    }
}
