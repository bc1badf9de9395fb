package com.valmedor.tarot.card.reading.numerology.mtarot;

import androidx.annotation.Keep;

@Keep
public class TarotReadingSAOModel {
    private String Action;
    private String Card;
    private String Issue;
    private String Outcome;

    public void setCard(String str) {
        this.Card = str;
    }

    public void setIssue(String str) {
        this.Issue = str;
    }

    public void setAction(String str) {
        this.Action = str;
    }

    public void setOutcome(String str) {
        this.Outcome = str;
    }

    public String getCard() {
        return this.Card;
    }

    public String getIssue() {
        return this.Issue;
    }

    public String getAction() {
        return this.Action;
    }

    public String getOutcome() {
        return this.Outcome;
    }
}
