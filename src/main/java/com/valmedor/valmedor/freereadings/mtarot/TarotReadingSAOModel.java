/*
 * Gson model for one card's reading in issue, action and outcome parts; TarotReadingPPFUtils$3
 * gives Gson the matching list type. With Gson's default naming, the JSON keys are the field names
 * Card, Issue, Action and Outcome, and @Keep stops shrinking from renaming them.
 */
package com.valmedor.valmedor.freereadings.mtarot;

import androidx.annotation.Keep;

@Keep
public class TarotReadingSAOModel {
   private String Card;
   private String Issue;
   private String Action;
   private String Outcome;

   public String getCard() {
      return Card;
   }

   public void setCard(String Card) {
      this.Card = Card;
   }

   public String getIssue() {
      return Issue;
   }

   public void setIssue(String Issue) {
      this.Issue = Issue;
   }

   public String getAction() {
      return Action;
   }

   public void setAction(String Action) {
      this.Action = Action;
   }

   public String getOutcome() {
      return Outcome;
   }

   public void setOutcome(String Outcome) {
      this.Outcome = Outcome;
   }

}
